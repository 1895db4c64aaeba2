/*
 * Shows a paged list of payment transaction records fetched from a remote API, narrowed by up to
 * four optional filters: transaction type, status, date range, and mobile or account number.
 * onCreateView binds the views, builds the four nested dialogs, starts the first load and installs
 * every listener. Each filter change, chip removal or swipe refresh resets the page index and the
 * shared records list, then calls loadTransactions. That callback appends the returned page and
 * rebuilds the adapter through showRecords, while a scroll listener asks for the next page near
 * the end of the list. The dialogs expose their widgets through static fields, so they must be
 * built before the listeners that use those fields are attached.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.transactionhistory_dto;
import com.payment.fullpay.Dto.Response.transaction_historyres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.TransactionHistoryAdapter2;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all filter state in instance fields that loadTransactions reads each time it builds a
 * request, so any handler that changes a filter value must do so before calling it. The page
 * counter is the one static piece of state and is shared by every instance of this fragment.
 */
public class TransactionHistoryFragment extends Fragment {

    View rootView;
    /**
     * Scratch values for the pagination check. In the scroll listener, firstVisibleItem receives
     * the layout manager's attached child count, visibleItemCount receives the adapter position of
     * the first visible row, and totalItemCount receives the item count. The first two are summed
     * and compared with the third.
     */
    int totalItemCount, visibleItemCount, firstVisibleItem;
    /**
     * Zero-based page number sent with each request. Being static, it is shared across instances
     * and survives view recreation, which is why onCreateView and every fresh-load path set it
     * back to 0 explicitly. It only advances after a page comes back with a "Success" response.
     */
    static int pageIndex = 0;
    /**
     * Gates scroll-triggered paging. The scroll listener sets it false just before it requests a
     * page, and both callback paths set it back to true. Until a response or failure arrives,
     * further scrolling cannot queue another page request.
     */
    private boolean canLoadMore = true;
    RelativeLayout loadingLayout, statusCloseLayout, backLayout, typeCloseLayout, dateCloseLayout, mobileCloseLayout;
    RecyclerView historyList;
    String toDisplayDate;
    /**
     * Accumulates records across pages for the current filter set. It is cleared before each fresh
     * first-page load and appended to by the response handler. The whole list is handed to a new
     * adapter each time, so the adapter always reflects every page loaded so far.
     */
    List<transaction_historyres_dto.Record> records = new ArrayList<>();
    /**
     * selectedType holds the option last tapped in the type dialog and only becomes typeFilter
     * when that dialog is submitted; while it is null, submit is refused. fromDate and toDate are
     * tested by the date dialog's submit handler, which rejects the range if either is null.
     * fromDisplayDate is written by formatFromDate.
     */
    String selectedType, fromDate, toDate, fromDisplayDate;
    public LinearLayout toolbar;
    /**
     * Read from preferences under "tokenNumber" and sent as the last field of every history
     * request; it is null if the key is absent.
     */
    String token;
    /**
     * One translucent full-screen dialog is shown before each fresh first-page load. It is
     * cancelled by showRecords and by the failure and error paths of the callback.
     */
    LoadingDialog loadingDialog;
    RelativeLayout dateFilterLayout, typeFilterLayout, statusFilterLayout, mobileFilterLayout;
    LinearLayout statusLayout, typeLayout, dateLayout, mobileLayout;
    TextView dateText, typeText, statusText, countText, mobileText;
    /**
     * Each of these is created once per onCreateView. Their constructors also fill the static
     * widget fields that the listeners below attach to.
     */
    StatusFilterDialog statusDialog;
    HistoryTypeDialog typeDialog;
    DateRangeDialog dateDialog;
    MobileFilterDialog mobileDialog;
    SwipeRefreshLayout refreshLayout;
    /**
     * authKey goes into the request header and userId into the request body; both are read once
     * per view creation from the "Mypreference" file and are null when their keys are missing.
     */
    String authKey, userId;
    /**
     * Layout manager state captured on every scroll event and restored in showRecords after the
     * adapter is replaced, so appending a page keeps the list where the user left it.
     */
    Parcelable listState;
    LinearLayoutManager layoutManager;
    /**
     * Set by the swipe-refresh handler and cleared when any response arrives, whether or not it
     * had a body.
     */
    Boolean refreshing = false;
    /**
     * Number of filter chips applied, shown in countText. Each filter apply path adds one and each
     * chip close handler subtracts one, while a swipe refresh sets it back to 0.
     */
    int filterCount = 0;
    /**
     * Values sent with each request. "All" for type and the empty string for the others are the
     * values that swipe refresh and the chip close handlers restore, so they are what a request
     * carries when that filter is not set.
     */
    String typeFilter = "All", statusFilter = "", fromDateParam = "", toDateParam = "", mobileFilter = "";
    /**
     * Opened in onCreateView. Besides supplying credentials it receives the balance returned with
     * each successful page.
     */
    SharedPreferences prefs;

    /**
     * Starts a fresh first-page load with whatever filters remain; the four chip close handlers
     * use it after clearing their own filter value. The records are cleared first because the
     * response handler appends rather than replaces.
     */
    private void reloadTransactions() {
        // Resetting the page before the request means the server is asked for page "0" of the
        // newly filtered result, not the next page of the old one.
        pageIndex = 0;
        records.clear();
        // When offline, no request is sent and only a snackbar is shown on the dashboard's parent
        // layout. The records list has already been emptied at this point.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadingDialog.show();
            loadTransactions();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
        }
    }

    /**
     * Builds and sends one history request for page pageIndex using the current filter fields,
     * then handles the reply asynchronously. Callers set pageIndex, clear records and show a
     * loading indicator beforehand as needed; this method itself only reads state.
     */
    private void loadTransactions() {
        // The page travels as a decimal string; for example, after two successful pages pageIndex
        // is 2, so "2" is sent.
        String pageValue = Integer.toString(pageIndex);
        HashMap<String, String> header = new HashMap<>();
        // The stored auth key rides in a header named "Authentication"; if preferences had no
        // value it is null here.
        header.put("Authentication", authKey);
        // A fresh API proxy is created from the shared Retrofit instance on every call.
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // Arguments are positional, in this order: user id, from date, to date, type, status,
        // page, mobile or account number, token. Reordering them would silently send values in the
        // wrong fields.
        transactionhistory_dto.MOBILEAPPLICATION dto_application = new transactionhistory_dto.MOBILEAPPLICATION(userId, fromDateParam, toDateParam, typeFilter, statusFilter, pageValue, mobileFilter, token);
        // The body is the MOBILEAPPLICATION object wrapped in an outer transactionhistory_dto.
        transactionhistory_dto historydto = new transactionhistory_dto(dto_application);
        Call<transaction_historyres_dto> call = api.getTransactionHistory(header, historydto);

        // enqueue returns at once; on Android, Retrofit's default executor delivers onResponse and
        // onFailure on the main thread, so the callbacks below may touch views directly.
        call.enqueue(new Callback<transaction_historyres_dto>() {
            @Override
            public void onResponse(Call<transaction_historyres_dto> call, Response<transaction_historyres_dto> response) {
                // Retrofit returns a null body for non-2xx responses and when nothing could be
                // converted, which the next check handles along with a body that lacks its
                // MOBILEAPPLICATION part.
                transaction_historyres_dto resource = response.body();
                // With nothing to read, the indicators are cleared and paging is re-enabled.
                // pageIndex is left unchanged, so the next scroll asks for the same page again.
                if (resource == null || resource.getMOBILEAPPLICATION() == null) {
                    refreshing = false;
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                // Any parsed response ends the refresh state.
                if (refreshing) {
                    refreshing = false;
                }
                // The status string is compared exactly and case-sensitively. Only "Success"
                // appends records and advances the page, and only "Fail" shows the server's
                // message.
                if (resource.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The latest balance from the response is saved under "currentBalance". commit
                    // writes synchronously on the main thread before the records are shown.
                    prefs.edit().putString("currentBalance", resource.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // Records are appended in server order after those of earlier pages; an empty
                    // page adds nothing but still advances pageIndex below.
                    for (int j = 0; j < resource.getMOBILEAPPLICATION().getRecord().size(); j++) {
                        records.add(resource.getMOBILEAPPLICATION().getRecord().get(j));
                    }
                    // The whole accumulated list goes to a new adapter, not just the new page.
                    showRecords(records);
                    // Example: the first load sends "0" and moves pageIndex to 1, so the next
                    // scroll-triggered request sends "1".
                    pageIndex += 1;
                } else if (resource.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String mobileRes = resource.getMOBILEAPPLICATION().getMessage();
                    // Any exception thrown while showing the snackbar is swallowed, so the handler
                    // still reaches the canLoadMore reset after it.
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, mobileRes, getContext());
                    } catch (Exception e) {
                    }
                }
                // Reached by both the "Success" and "Fail" branches and by any other status
                // string; scrolling may request a page again from here on.
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<transaction_historyres_dto> call, Throwable t) {
                // Transport or conversion failure: the indicators are hidden and paging is
                // re-enabled with pageIndex unchanged, so a later scroll retries the same page. No
                // message is shown.
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });

    }


    // Requests the next page when the list is scrolled down to its end.
    private void setupPagination() {
        // Registered once per view in onCreateView, after the layout manager field has been set,
        // because the listener reads layoutManager directly.
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, including upward ones, so showRecords restores the
                // most recent position.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                // The connectivity check runs on every scroll event before the direction test.
                Boolean networkChk = AppUtils.isNetworkAvailable(getContext());
                // Only downward movement while online can trigger a load; dy is positive when
                // content moves up under a downward scroll.
                if (networkChk && dy > 0) {
                    // Example: with 10 child views attached, first visible position 40 and an item
                    // count of 50, the sum 10 + 40 reaches 50 and a page is requested; at position
                    // 30 the sum is 40 and nothing happens.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                    // A pending request, whether from scrolling or from a response not yet
                    // received, keeps this false and suppresses duplicate requests.
                    if (canLoadMore) {
                        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                            // Cleared before the request goes out, so scroll events that arrive
                            // while the call is in flight see false.
                            canLoadMore = false;
                            // The footer spinner stays visible until showRecords or one of the
                            // callback paths hides it.
                            loadingLayout.setVisibility(View.VISIBLE);
                            // A second connectivity check just before sending; if it fails, only
                            // the snackbar is shown.
                            if (AppUtils.isNetworkAvailable(getContext())) {
                                loadTransactions();
                            } else {
                                SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces the adapter with one built over the given list, then hides both loading indicators.
     * The layout manager state saved by the scroll listener is restored so the list does not jump
     * after the adapter swap.
     */
    private void showRecords(List<transaction_historyres_dto.Record> records) {
        TransactionHistoryAdapter2 anAdapter = new TransactionHistoryAdapter2(getContext(), records);
        historyList.setAdapter(anAdapter);
        loadingLayout.setVisibility(View.GONE);
        // listState is the last state saved by the scroll listener; on a first load before any
        // scroll it is still null.
        historyList.getLayoutManager().onRestoreInstanceState(listState);
        loadingDialog.cancel();
    }

    /**
     * getView is available here because onCreateView has already returned the inflated root, so
     * the font is applied across the whole view tree.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) this.getView());

    }

    /**
     * Inflates the screen, binds its views, creates the four filter dialogs, reads credentials,
     * starts the first page load and attaches every listener, ending with pagination. The dialogs
     * must be built before any listener that touches their static widgets, and layoutManager must
     * be set before setupPagination.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transaction_history, container, false);
        // Called before the dialogs below are constructed; each dialog constructor repeats the
        // same call.
        FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each constructor inflates its layout and stores its widgets in static fields. The
        // listener setup further down dereferences those fields, so these lines must run first.
        dateDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        typeDialog = new HistoryTypeDialog(getContext(), R.style.ThemeDialogCustom);
        statusDialog = new StatusFilterDialog(getContext(), R.style.ThemeDialogCustom);
        mobileDialog = new MobileFilterDialog(getContext(), R.style.ThemeDialogCustom);
        // close1 to close4 are the remove buttons for the date, type, status and mobile chips; the
        // *_ll layouts open the dialogs and the *_txt layouts are the chips that replace them once
        // a filter is set.
        historyList = rootView.findViewById(R.id.rv_history);
        mobileCloseLayout = rootView.findViewById(R.id.close4);
        statusCloseLayout = rootView.findViewById(R.id.close3);
        typeCloseLayout = rootView.findViewById(R.id.close2);
        dateCloseLayout = rootView.findViewById(R.id.close1);
        statusLayout = rootView.findViewById(R.id.status_ll);
        typeLayout = rootView.findViewById(R.id.type_ll);
        dateLayout = rootView.findViewById(R.id.date_ll);
        mobileLayout = rootView.findViewById(R.id.mob_ll);
        dateText = rootView.findViewById(R.id.date);
        dateFilterLayout = rootView.findViewById(R.id.datetxt);
        typeText = rootView.findViewById(R.id.type);
        typeFilterLayout = rootView.findViewById(R.id.type_txt);
        statusText = rootView.findViewById(R.id.status);
        mobileText = rootView.findViewById(R.id.mobile);
        mobileFilterLayout = rootView.findViewById(R.id.mob_txt);
        statusFilterLayout = rootView.findViewById(R.id.status_txt);
        countText = rootView.findViewById(R.id.c_count);
        backLayout = rootView.findViewById(R.id.back);
        toolbar = rootView.findViewById(R.id.toolbar);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);

        // filterCount is not reset here, so the counter shows the value the fragment instance
        // already held.
        countText.setText(String.valueOf(filterCount));

        // Needed because pageIndex is static and may hold a later page from a previous view or
        // another instance.
        pageIndex = 0;

        countText.setText(String.valueOf(filterCount));

        // Built before the first load below, which shows it.
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials come from the private "Mypreference" file; each key yields null if absent
        // and is passed to the request as it stands.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        token = prefs.getString("tokenNumber", null);

        // Empties any records kept by this instance from an earlier view, so the first page is not
        // appended after stale rows.
        if (records != null) {
            records.clear();
        }

        // Kept in a field because the pagination listener reads item counts and positions from it.
        layoutManager = new LinearLayoutManager(getContext());
        historyList.setLayoutManager(layoutManager);

        // First load, unfiltered unless filter fields already hold values on this instance.
        Boolean networkChk = AppUtils.isNetworkAvailable(getContext());

        if (networkChk) {
            loadingDialog.show();
            loadTransactions();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
        }

        refreshLayout.setColorSchemeResources(R.color.colorApp);

        // Pull to refresh drops every filter: it restores the default filter values, zeroes the
        // counter, hides all four chips and shows their openers again. It then loads page "0" from
        // scratch.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Marks the refresh; any response clears it again.
                refreshing = true;
                typeFilter = "All";
                fromDateParam = "";
                toDateParam = "";
                statusFilter = "";
                mobileFilter = "";
                filterCount = 0;
                dateFilterLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                typeFilterLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                statusFilterLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                mobileFilterLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                pageIndex = 0;

                // Cleared before the request so the first page replaces, rather than extends, the
                // filtered list.
                if (records != null) {
                    records.clear();
                }
                countText.setText(String.valueOf(filterCount));
                Boolean networkChk = AppUtils.isNetworkAvailable(getContext());
                if (networkChk) {
                    loadingDialog.show();
                    loadTransactions();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
                }
                // The pull spinner is stopped at once; progress is shown by the loading dialog
                // instead.
                refreshLayout.setRefreshing(false);
            }
        });

        // Opens the dashboard as a new activity through an Intent, not by swapping fragments.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Dashboard.class);
                startActivity(intent);
            }
        });

        // The placeholder text in both date fields is reset on each opening; the date params
        // already set are not touched here.
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateRangeDialog.toDateText.setText("DD/MM/YYYY");
                DateRangeDialog.fromDateText.setText("DD/MM/YYYY");
                dateDialog.show();

            }
        });

        // The dialog keeps its last checked icon and selectedType between openings, so a previous
        // choice can be submitted again unchanged.
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.show();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is emptied on every opening, so the dialog never shows the previous
                // number.
                MobileFilterDialog.mobileInput.setText("");
                mobileDialog.show();
            }
        });

        // Clears both date bounds together, decrements the counter, swaps the chip back to its
        // opener and reloads from page "0".
        dateCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateParam = "";
                toDateParam = "";
                filterCount -= 1;
                dateFilterLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });

        // Restores the "All" type, decrements the counter and reloads. selectedType is left as it
        // was, so the type dialog still shows the old choice.
        typeCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeFilter = "All";
                filterCount -= 1;
                typeFilterLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });

        // Clears the status filter to the empty string, decrements the counter and reloads from
        // the first page.
        statusCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusFilter = "";
                filterCount -= 1;
                statusFilterLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });

        // Clears the mobile or account number filter, decrements the counter and reloads from the
        // first page.
        mobileCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileFilter = "";
                filterCount -= 1;
                mobileFilterLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });

        // Applies the date range only when both fromDate and toDate are non-null; otherwise a
        // toast is shown and the dialog stays open. The request itself uses fromDateParam and
        // toDateParam, which formatFromDate and formatToDate set, while fromDate and toDate only
        // feed the chip text.
        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromDate == null || toDate == null) {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                } else {
                    // The counter is raised before the network check, so the chip and count appear
                    // even when offline.
                    filterCount += 1;
                    dateDialog.dismiss();
                    pageIndex = 0;

                    if (records != null) {
                        records.clear();
                    }
                    dateLayout.setVisibility(View.GONE);
                    dateFilterLayout.setVisibility(View.VISIBLE);
                    // Chip text is "Date : " followed by the two stored values joined by " - ".
                    dateText.setText("Date : " + fromDate + " - " + toDate);
                    countText.setText(String.valueOf(filterCount));
                    Boolean networkChk = AppUtils.isNetworkAvailable(getContext());

                    if (networkChk) {
                        loadingDialog.show();
                        loadTransactions();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
                    }

                    refreshLayout.setRefreshing(false);
                }
            }
        });

        // Closing the dialog this way leaves every date value as it was.
        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        // Both calendars start at the current moment. The year, month and day for both pickers are
        // read from toCal, so both open on today's date. Calendar.MONTH is zero-based, so January
        // is 0.
        final Calendar fromCal = Calendar.getInstance();
        final Calendar toCal = Calendar.getInstance();
        int fromYear = toCal.get(Calendar.YEAR);
        int fromMonth = toCal.get(Calendar.MONTH);
        int fromDay = toCal.get(Calendar.DAY_OF_MONTH);

        int toYear = toCal.get(Calendar.YEAR);
        int toMonth = toCal.get(Calendar.MONTH);
        int toDay = toCal.get(Calendar.DAY_OF_MONTH);

        // Each picker listener receives this fragment, its own calendar and the starting year,
        // month and day.
        DateRangeDialog.fromLayout.setOnClickListener(new StatementFromDateClickListener(this, fromCal, fromYear, fromMonth, fromDay));

        DateRangeDialog.toLayout.setOnClickListener(new StatementToDateClickListener(this, toCal, toYear, toMonth, toDay));

        // Each type option sets selectedType to its own label and gives only its own icon the
        // check drawable, while the other fifteen of the sixteen icons get the unchecked one, so
        // exactly one option looks selected. Nothing is sent until the dialog's submit button
        // copies selectedType into typeFilter.
        HistoryTypeDialog.prepaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is sent to the server as it stands, so its exact spelling and case
                // matter.
                selectedType = "Prepaid";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Same pattern as the other options, with "Postpaid" as the value and the postpaid icon
        // checked.
        HistoryTypeDialog.postpaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "Postpaid";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "DTH"; the connection and service variants below use the distinct strings
        // "DTHConnection" and "DTHService".
        HistoryTypeDialog.dthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "DTH";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "Electricity" and checks only the electricity icon.
        HistoryTypeDialog.electricityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "Electricity";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // This value contains a space, "Account Validation", unlike the run-together values used
        // for several other options.
        HistoryTypeDialog.accountValidationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "Account Validation";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "Water" and checks only the water icon.
        HistoryTypeDialog.waterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "Water";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "FASTag", whose mixed case is kept exactly in the request.
        HistoryTypeDialog.fastagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "FASTag";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "GAS" in upper case, unlike most of the other option values.
        HistoryTypeDialog.gasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "GAS";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "Insurance" and checks only the insurance icon.
        HistoryTypeDialog.insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "Insurance";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "DTHConnection", written without a space; its icon field is dthConnIcon.
        HistoryTypeDialog.dthConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "DTHConnection";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "DTHService" and checks only dthServiceIcon.
        HistoryTypeDialog.dthServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "DTHService";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "PANCoupon"; its icon field is panIcon.
        HistoryTypeDialog.panCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "PANCoupon";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "LoanRepayment" and checks only loanIcon.
        HistoryTypeDialog.loanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "LoanRepayment";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "Payout" and checks only payoutIcon.
        HistoryTypeDialog.payoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "Payout";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "Shopping" and checks only shoppingIcon.
        HistoryTypeDialog.shoppingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "Shopping";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Selects "DMT" and checks only dmtIcon.
        HistoryTypeDialog.dmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = "DMT";
                HistoryTypeDialog.prepaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.postpaidIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.electricityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.validationIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.waterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.fastagIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.gasIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthConnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dthServiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.panIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.loanIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.payoutIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.shoppingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                HistoryTypeDialog.dmtIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
            }
        });

        // Submit requires a tapped option, since selectedType starts null. On success it copies
        // the choice into typeFilter, raises the counter, shows the type chip and loads page "0"
        // with the new type.
        HistoryTypeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType == null) {
                    Toast.makeText(getContext(), "Select Any Type", Toast.LENGTH_SHORT).show();
                } else {
                    typeFilter = selectedType;
                    filterCount += 1;
                    typeDialog.dismiss();
                    // Reset before the request so the new type's first page replaces the old list.
                    pageIndex = 0;
                    if (records != null) {
                        records.clear();
                    }
                    typeLayout.setVisibility(View.GONE);
                    typeFilterLayout.setVisibility(View.VISIBLE);
                    // The chip shows the exact value being sent, for example "LoanRepayment".
                    typeText.setText(typeFilter);
                    countText.setText(String.valueOf(filterCount));
                    Boolean networkChk = AppUtils.isNetworkAvailable(getContext());
                    if (networkChk) {
                        loadingDialog.show();
                        loadTransactions();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
                    }

                    refreshLayout.setRefreshing(false);
                }
            }
        });

        // Dismissing this way keeps selectedType and the icon marks, but typeFilter stays as it
        // was.
        HistoryTypeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });

        // Choosing a status closes the dialog, shows the chip and raises the counter straight
        // away. Only when online does it reset paging, set statusFilter and load. The filter value
        // is read back from the chip text, so the text set here, "Success", is exactly what is
        // sent.
        StatusFilterDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterCount += 1;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Success");
                countText.setText(String.valueOf(filterCount));
                Boolean networkChk = AppUtils.isNetworkAvailable(getContext());
                if (networkChk) {
                    pageIndex = 0;

                    if (records != null) {
                        records.clear();
                    }

                    // Reading from statusText ties the sent value to the label; changing the label
                    // text would change the request.
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadTransactions();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
                }

                refreshLayout.setRefreshing(false);
            }
        });

        // Same flow as the success option, but the label and sent value are "Failed".
        StatusFilterDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterCount += 1;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Failed");
                countText.setText(String.valueOf(filterCount));
                Boolean networkChk = AppUtils.isNetworkAvailable(getContext());
                if (networkChk) {
                    pageIndex = 0;

                    if (records != null) {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadTransactions();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
                }

                refreshLayout.setRefreshing(false);
            }
        });

        // Same flow again, with the label and sent value "Pending".
        StatusFilterDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterCount += 1;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));
                Boolean networkChk = AppUtils.isNetworkAvailable(getContext());
                if (networkChk) {
                    pageIndex = 0;

                    if (records != null) {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadTransactions();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
                }

                refreshLayout.setRefreshing(false);
            }
        });

        // Closing without a choice leaves statusFilter and the counter unchanged.
        StatusFilterDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });

        MobileFilterDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileDialog.dismiss();
            }
        });

        // The typed text is copied into mobileFilter before validation. An empty input shows a
        // toast and leaves mobileFilter as the empty string, which is also its no-filter value.
        MobileFilterDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileFilter = MobileFilterDialog.mobileInput.getText().toString();
                if (MobileFilterDialog.mobileInput.getText().length() == 0) {
                    Toast.makeText(getContext(), "Enter Mobile/Account No.", Toast.LENGTH_SHORT).show();
                } else {
                    // For a non-empty entry, the counter and chip update straight away; the first
                    // page loads only when online.
                    filterCount += 1;
                    mobileDialog.dismiss();
                    mobileLayout.setVisibility(View.GONE);
                    mobileFilterLayout.setVisibility(View.VISIBLE);
                    // The chip shows the number as typed, the same text stored in mobileFilter
                    // above.
                    mobileText.setText(MobileFilterDialog.mobileInput.getText().toString());
                    countText.setText(String.valueOf(filterCount));
                    Boolean networkChk = AppUtils.isNetworkAvailable(getContext());
                    if (networkChk) {
                        pageIndex = 0;

                        if (records != null) {
                            records.clear();
                        }

                        loadingDialog.show();
                        loadTransactions();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getContext());
                    }

                    refreshLayout.setRefreshing(false);
                }

            }
        });

        // Attached last, after layoutManager and the list have been set up.
        setupPagination();

        return rootView;
    }

    /**
     * Formats the chosen start date three ways: fromDisplayDate uses the device-dependent pattern,
     * fromDateParam always uses numeric day-month-year for the request, and the returned string
     * holds only the day and a short month name. Locale.US fixes English month abbreviations
     * whatever the device language.
     */
    final String formatFromDate(Calendar calendar) {
        String myFormat = "";
        // The two branches cover every SDK level, so myFormat is never left empty: N and above
        // uses a short month name, anything older uses a numeric month.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat serverFormat = new SimpleDateFormat(myFormat, Locale.US);
        fromDisplayDate = serverFormat.format(calendar.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        // This is the value sent as the request's from date. Its pattern does not depend on the
        // SDK level.
        fromDateParam = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Mirrors formatFromDate for the end date, writing toDisplayDate and toDateParam and returning
     * the short day-and-month form.
     */
    final String formatToDate(Calendar calendar) {
        String myFormat = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat serverFormat = new SimpleDateFormat(myFormat, Locale.US);
        toDisplayDate = serverFormat.format(calendar.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        // The value sent as the request's to date, always numeric day-month-year.
        toDateParam = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Each time the fragment resumes, its root view is made focusable and given focus so the key
     * listener below receives hardware key events.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        // The listener returns true for every key code and action, so all keys reaching this view
        // are consumed. A back press swaps in a new DashboardFragment through the hosting
        // Dashboard activity, which assumes getContext is that activity.
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ((Dashboard) getContext()).replaceFragment(new DashboardFragment());
                }
                return true;
            }
        });
    }

    /**
     * Type picker dialog. Its constructor inflates the layout and stores the sixteen option rows,
     * their sixteen icons, the back row and the submit button in static fields. Building another
     * instance overwrites those fields, so listeners attached afterwards go to the newest dialog's
     * widgets.
     */
    public static class HistoryTypeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout prepaidLayout, postpaidLayout, dthLayout, dmtLayout, electricityLayout, shoppingLayout, gasLayout, waterLayout, insuranceLayout, fastagLayout, dthConnectionLayout, panCouponLayout, dthServiceLayout, loanLayout, payoutLayout, accountValidationLayout;
        public static Button submitButton;
        public static ImageView prepaidIcon, postpaidIcon, dthIcon, dmtIcon, electricityIcon, shoppingIcon, gasIcon, waterIcon, insuranceIcon, fastagIcon, dthConnIcon, panIcon, dthServiceIcon, loanIcon, payoutIcon, validationIcon;

        public HistoryTypeDialog(Context context, int themeResId) {
            super(context, themeResId);
            // Content must be set before the findViewById lookups below, or they would find
            // nothing.
            setContentView(R.layout.dialog_history_type);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            submitButton = findViewById(R.id.transferBtn);
            prepaidLayout = findViewById(R.id.prepaid);
            postpaidLayout = findViewById(R.id.postpaid);
            dthLayout = findViewById(R.id.dth);
            dmtLayout = findViewById(R.id.dmt);
            electricityLayout = findViewById(R.id.electricity);
            accountValidationLayout = findViewById(R.id.validation);
            gasLayout = findViewById(R.id.gas);
            waterLayout = findViewById(R.id.water);
            insuranceLayout = findViewById(R.id.insurance);
            fastagLayout = findViewById(R.id.fastag);
            dthConnectionLayout = findViewById(R.id.dth_conn);
            panCouponLayout = findViewById(R.id.pan);
            dthServiceLayout = findViewById(R.id.dthser);
            loanLayout = findViewById(R.id.loan);
            payoutLayout = findViewById(R.id.payout);
            shoppingLayout = findViewById(R.id.shopping);
            prepaidIcon = findViewById(R.id.imgpre);
            postpaidIcon = findViewById(R.id.imgpost);
            dthIcon = findViewById(R.id.imgdth);
            dmtIcon = findViewById(R.id.imgdmt);
            electricityIcon = findViewById(R.id.imgelec);
            validationIcon = findViewById(R.id.imgacc);
            gasIcon = findViewById(R.id.imggas);
            waterIcon = findViewById(R.id.imgwtr);
            insuranceIcon = findViewById(R.id.imgins);
            dthConnIcon = findViewById(R.id.imgdthcon);
            dthServiceIcon = findViewById(R.id.imgdthser);
            panIcon = findViewById(R.id.imgpan);
            loanIcon = findViewById(R.id.imgloan);
            payoutIcon = findViewById(R.id.imgpayout);
            fastagIcon = findViewById(R.id.imgfast);
            shoppingIcon = findViewById(R.id.imgshopping);
        }
    }

    /**
     * Status picker with three option rows and a back row, published through static fields that
     * the fragment's listeners attach to after construction.
     */
    public static class StatusFilterDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout successLayout, failLayout, pendingLayout;

        public StatusFilterDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            successLayout = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);
        }
    }

    /**
     * Date range dialog whose from and to rows open pickers, whose text fields show the chosen
     * dates, and whose submit button applies the range. All of these are static fields filled by
     * the constructor.
     */
    public static class DateRangeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button submitButton;
        public static LinearLayout fromLayout, toLayout;
        public static TextView fromDateText, toDateText;

        public DateRangeDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }

    /**
     * Single-field dialog for a mobile or account number. Its input, back row and submit button
     * are static fields set by the constructor and read by the fragment's handlers.
     */
    public static class MobileFilterDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button submitButton;
        public static TextInputEditText mobileInput;

        public MobileFilterDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile_transactionhistory);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            submitButton = findViewById(R.id.transferBtn);
            // The input comes from the view with id amount_edt; the fragment reads and clears it
            // through this static field.
            mobileInput = findViewById(R.id.amount_edt);
        }
    }
}
