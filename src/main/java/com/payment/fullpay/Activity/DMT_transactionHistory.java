/*
 * Shows a paged list of DMT transaction history loaded from the server, narrowed by three optional
 * filters: a date range, a status and a mobile/account number. Each filter lives in a string
 * field, and every request sends all three. Applying or clearing a filter, or a swipe refresh,
 * resets pageNumber to 0, empties records and fetches page 0. A successful response appends its
 * records, rebuilds the adapter over the whole list and advances pageNumber. The scroll listener
 * asks for the next page when the last loaded row is visible, and the isLoading flag keeps it to
 * one such request at a time.
 */
package com.payment.fullpay.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.R;
import com.payment.fullpay.Dto.Request.transactionhistory_dto;
import com.payment.fullpay.Dto.Response.transaction_historyres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.TransactionHistoryAdapter2;
import app.api.PaymentApi;

import app.ui.FontUtils;
import app.ui.SnackbarUtil;
import app.ui.AppUtils;
import app.ui.LoadingDialog;

public class DMT_transactionHistory extends AppCompatActivity {
    DateDialog dateDialog;
    StatusDialog statusDialog;
    MobileDialog mobileDialog;
    LinearLayoutManager layoutManager;

    /**
     * Number of active filter chips shown in countText: incremented when a filter is applied,
     * decremented when its close button is clicked, and set back to 0 by swipe refresh.
     */
    int filterCount = 0;
    /**
     * Static, so its value outlives any single instance of this activity; onCreate resets it to 0.
     * It holds the page number sent in the next request and advances only after a "Success"
     * response.
     */
    static int pageNumber;
    /**
     * True when scrolling may start a page request. The scroll listener sets it false before
     * fetching, and every callback path of fetchTransactions sets it back to true.
     */
    private boolean isLoading = true;

    RecyclerView recyclerView;
    LinearLayout statusLayout, dateLayout, mobileLayout;
    TextView dateText, typeText, statusText, countText, mobileText;
    RelativeLayout statusTextLayout, backLayout, dateTextLayout, mobileTextLayout;
    RelativeLayout closeDateFilter, closeStatusFilter, closeMobileFilter;
    RelativeLayout rootLayout, loadingLayout;

    public LinearLayout toolbar;

    /**
     * Layout metrics written by the scroll listener on each downward scroll and compared to decide
     * whether the end of the list is reached.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    LoadingDialog progressDialog;

    SwipeRefreshLayout refreshLayout;

    /**
     * Set by swipe refresh and cleared when the next response arrives.
     */
    Boolean refreshing = false;
    /**
     * Layout manager state saved on every scroll event and restored in showRecords. Because the
     * adapter is replaced after each page, this keeps the user's position instead of jumping back
     * to the top.
     */
    Parcelable scrollState;

    /**
     * Accumulates the records of every page loaded since the last reset; showRecords hands this
     * same list to each new adapter.
     */
    List<transaction_historyres_dto.Record> records = new ArrayList<>();

    String authKey, userId, tokenNumber;
    SharedPreferences preferences;

    /**
     * Request filter values. An empty string is what is sent while a filter is inactive, and each
     * clear or refresh path writes an empty string back.
     */
    String
            statusFilter = "",
            fromDateParam = "", toDateParam = "",
            mobileFilter = "";
    /**
     * Short range labels shown in the date chip; the date submit button requires both to be
     * non-null before applying the filter.
     */
    String
            fromDateLabel,
            toDateLabel;

    /**
     * Longer display forms of the chosen dates, written by formatFromDate and formatToDate.
     */
    String
            fromDateDisplay, toDateDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_transaction_history);
        FontUtils.applyFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialogs are built before any listener is attached, because the listeners below reach
        // the dialogs' views through these instances.
        dateDialog = new DateDialog(DMT_transactionHistory.this, R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(DMT_transactionHistory.this, R.style.ThemeDialogCustom);
        mobileDialog = new MobileDialog(DMT_transactionHistory.this, R.style.ThemeDialogCustom);

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        rootLayout = (RelativeLayout) findViewById(R.id.rl);

        closeMobileFilter = (RelativeLayout) findViewById(R.id.close4);
        closeStatusFilter = (RelativeLayout) findViewById(R.id.close3);
        closeDateFilter = (RelativeLayout) findViewById(R.id.close1);

        statusLayout = (LinearLayout) findViewById(R.id.status_ll);
        dateLayout = (LinearLayout) findViewById(R.id.date_ll);
        mobileLayout = (LinearLayout) findViewById(R.id.mob_ll);

        dateText = (TextView) findViewById(R.id.date);
        dateTextLayout = (RelativeLayout) findViewById(R.id.datetxt);
        typeText = (TextView) findViewById(R.id.type);
        statusText = (TextView) findViewById(R.id.status);
        mobileText = (TextView) findViewById(R.id.mobile);
        mobileTextLayout = (RelativeLayout) findViewById(R.id.mob_txt);
        statusTextLayout = (RelativeLayout) findViewById(R.id.status_txt);
        countText = (TextView) findViewById(R.id.c_count);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        toolbar = (LinearLayout) findViewById(R.id.toolbar);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        countText.setText(String.valueOf(filterCount));
        // Needed because the static page number may still hold the last page reached by an earlier
        // instance.
        pageNumber = 0;
        countText.setText(String.valueOf(filterCount));
        progressDialog = new LoadingDialog(DMT_transactionHistory.this, android.R.style.Theme_Translucent_NoTitleBar);

        // Credentials saved in the "Mypreference" file; a missing key yields null, which is then
        // placed in the request header or body as is.
        preferences = getApplicationContext().getSharedPreferences("Mypreference", MODE_PRIVATE);

        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        if (records != null) {
            records.clear();
        }

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);


        // First load of page 0. Without a connection only a snackbar appears, and the list stays
        // empty until a refresh or a filter triggers another fetch.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            fetchTransactions();
        } else
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());


        refreshLayout.setColorSchemeResources(R.color.colorApp);
        // Swipe refresh drops all three filters at once, shows the three filter buttons again
        // instead of their chips, zeroes the count and page, and reloads page 0.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                fromDateParam = "";
                toDateParam = "";
                statusFilter = "";
                mobileFilter = "";
                filterCount = 0;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);

                pageNumber = 0;
                if (records != null) {
                    records.clear();
                }
                countText.setText(String.valueOf(filterCount));
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    progressDialog.show();
                    fetchTransactions();
                } else
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());

                // The spinner is stopped at once; the loading dialog shown by the fetch indicates
                // progress instead.
                refreshLayout.setRefreshing(false);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });


        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the placeholder text back into both date fields each time the dialog opens.
                dateDialog.toDateText.setText("DD/MM/YYYY");
                dateDialog.fromDateText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.show();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileDialog.mobileInput.setText("");
                mobileDialog.show();
            }
        });

        // Each close button clears only its own filter, decrements the count, swaps the chip back
        // to its button and reloads page 0 through reloadTransactions with the remaining filters.
        closeDateFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateParam = "";
                toDateParam = "";
                filterCount--;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });
        closeStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusFilter = "";
                filterCount--;
                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });
        closeMobileFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileFilter = "";
                filterCount--;
                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });

        // Applies the date range. The range is sent through fromDateParam and toDateParam as last
        // written by formatFromDate and formatToDate. If either label is still null, only a toast
        // appears and no state changes.
        dateDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (fromDateLabel != null && toDateLabel != null) {
                    filterCount++;

                    dateDialog.dismiss();
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }

                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    // The chip text joins the two short labels, each an abbreviated day-month form
                    // such as "DD-Mon", separated by " - ".
                    dateText.setText("Date : " + fromDateLabel + " - " + toDateLabel );

                    countText.setText(String.valueOf(filterCount));

                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        progressDialog.show();
                        fetchTransactions();
                    } else
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());

                    refreshLayout.setRefreshing(false);

                } else
                    Toast.makeText(getApplicationContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();

            }
        });


        dateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dateDialog.dismiss();

            }
        });

        // Each date picker listener gets its own Calendar, and both start from the current date.
        Calendar fromCal = Calendar.getInstance();
        Calendar toCal = Calendar.getInstance();

        int from_mYear = toCal.get(Calendar.YEAR);
        int from_mMonth = toCal.get(Calendar.MONTH);
        int from_mDay = toCal.get(Calendar.DAY_OF_MONTH);

        int to_mYear = toCal.get(Calendar.YEAR);
        int to_mMonth = toCal.get(Calendar.MONTH);
        int to_mDay = toCal.get(Calendar.DAY_OF_MONTH);

        dateDialog.fromLayout.setOnClickListener(new FromDateClickListener(DMT_transactionHistory.this, fromCal, from_mYear, from_mMonth, from_mDay));
        dateDialog.toLayout.setOnClickListener(new ToDateClickListener(DMT_transactionHistory.this, toCal, to_mYear, to_mMonth, to_mDay));

        // Each status option writes a literal into statusText and then copies it into
        // statusFilter. The value sent in the request is therefore exactly the chip text:
        // "Success", "Failed" or "Pending".
        statusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Success");
                countText.setText(String.valueOf(filterCount));
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    statusFilter = statusText.getText().toString();
                    progressDialog.show();
                    fetchTransactions();
                } else
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());

                refreshLayout.setRefreshing(false);
            }
        });

        statusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Failed");
                countText.setText(String.valueOf(filterCount));

                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    statusFilter = statusText.getText().toString();
                    progressDialog.show();
                    fetchTransactions();
                } else
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());

                refreshLayout.setRefreshing(false);

            }
        });
        statusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    statusFilter = statusText.getText().toString();
                    progressDialog.show();
                    fetchTransactions();
                } else
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());

                refreshLayout.setRefreshing(false);
            }
        });
        statusDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.dismiss();
            }
        });

        mobileDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileDialog.dismiss();
            }
        });
        // The input is copied into mobileFilter before validation. Empty input therefore leaves an
        // empty filter and shows a toast, without changing the count or the chips.
        mobileDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileFilter = mobileDialog.mobileInput.getText().toString();
                if (mobileDialog.mobileInput.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile/Account No.", Toast.LENGTH_SHORT).show();
                } else {
                    filterCount++;
                    mobileDialog.dismiss();
                    mobileLayout.setVisibility(View.GONE);
                    mobileTextLayout.setVisibility(View.VISIBLE);
                    // The chip shows the raw text entered, and the same text goes to the server as
                    // mobileFilter.
                    mobileText.setText(mobileDialog.mobileInput.getText().toString());
                    countText.setText(String.valueOf(filterCount));
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        pageNumber = 0;
                        if (records != null) {
                            records.clear();
                        }
                        progressDialog.show();
                        fetchTransactions();
                    } else
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());

                    refreshLayout.setRefreshing(false);

                }

            }
        });
        // Attached last, after the first fetch has been started, so page 0 is requested by
        // onCreate itself and later pages only by scrolling.
        attachPagination();
    }

    /**
     * Common reload path after a filter is cleared. Without a connection nothing is reset and only
     * a snackbar appears, so the list keeps its current contents.
     */
    private void reloadTransactions() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            pageNumber = 0;
            if (records != null) {
                records.clear();
            }
            progressDialog.show();
            fetchTransactions();
        } else
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());
    }

    /**
     * Builds one request for the current pageNumber with the three filters, the fixed type "DMT",
     * the user id and the token number, and puts the auth key in the "Authentication" header.
     * Retrofit runs the call asynchronously, and on Android its callbacks arrive on the main
     * thread, so they can touch views directly.
     */
    private void fetchTransactions() {
        // The page goes out as a decimal string; for example, pageNumber 2 is sent as "2".
        String str_page = Integer.toString(pageNumber);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        PaymentApi pay = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        transactionhistory_dto.MOBILEAPPLICATION  mobileapplication = new transactionhistory_dto.
                MOBILEAPPLICATION(userId, fromDateParam, toDateParam, "DMT", statusFilter, str_page, mobileFilter, tokenNumber);

        Call<transaction_historyres_dto> moneyTransfer = pay.getDmtTransactionHistory(headers,
                new transactionhistory_dto(mobileapplication));

        moneyTransfer.enqueue(new Callback<transaction_historyres_dto>() {
            @Override
            public void onFailure(Call<transaction_historyres_dto> call, Throwable t) {
                // On a network or parse failure both progress indicators are hidden and pagination
                // is re-enabled. Because pageNumber is unchanged, the next scroll to the end asks
                // for the same page again.
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                isLoading = true;
                SnackbarUtil.showSnackbar(rootLayout, "Unable to load transactions", getApplicationContext());
            }
            @Override
            public void onResponse(Call<transaction_historyres_dto> call, Response<transaction_historyres_dto> response) {

                transaction_historyres_dto dto = response.body();
                if (refreshing)
                    refreshing = false;

                // Retrofit returns a null body for non-2xx responses, so this case also covers
                // server errors. Indicators are hidden and pagination re-enabled, with no message
                // shown.
                if (dto == null || dto.getMOBILEAPPLICATION() == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    isLoading = true;
                    return;
                }

                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Every successful page also saves the current balance that came with it into
                    // shared preferences, written synchronously by commit.
                    preferences.edit().putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    // New records are appended, not substituted. For example, with 10 records
                    // already shown and 10 more on the next page, the list holds 20 and pageNumber
                    // moves from 1 to 2.
                    for (int i = 0; i < dto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    pageNumber = pageNumber + 1;

                } else if (dto.getMOBILEAPPLICATION(). getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String message = dto.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, getApplicationContext());
                    } catch (Exception e) {}
                }

                // Reached by both the "Success" and "Fail" branches and by any other response
                // value, so a new page request can start after every non-null response.
                isLoading = true;

            }
        });
    }

    /**
     * Creates a fresh adapter over the full accumulated list, then restores the last saved scroll
     * position so the new adapter does not reset the view to the top. The loading row and loading
     * dialog are hidden only after the list is in place.
     */
    private void showRecords(List<transaction_historyres_dto.Record> transactions) {
        TransactionHistoryAdapter2 transactionHistoryAdapter1 = new TransactionHistoryAdapter2(DMT_transactionHistory.this, transactions);
        recyclerView.setAdapter(transactionHistoryAdapter1);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
        progressDialog.cancel();
    }

    /**
     * Requests the next page only on a downward scroll (dy > 0), with a connection, while
     * isLoading is true. For example, with 20 rows loaded, the first visible at position 14 and 6
     * rows visible, 14 + 6 >= 20 triggers a fetch.
     */
    private void attachPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {       //pagination
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, upward included, so showRecords restores the most
                // recent position.
                scrollState = recyclerView.getLayoutManager().onSaveInstanceState();

                if (AppUtils.isNetworkAvailable(getApplicationContext()) == true) {
                    if (dy > 0)  //check for scroll down
                    {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        if (isLoading) {
                            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                                // Cleared before the request is started, so the scroll events that
                                // follow cannot fire duplicate requests until a callback sets it
                                // back to true.
                                isLoading = false;
                                loadingLayout.setVisibility(View.VISIBLE);
                                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                                    fetchTransactions();
                                } else
                                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getApplicationContext());
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Date range dialog. Its views are kept in static fields, so they refer to the views of the
     * most recently constructed DateDialog; the activity reaches them through its dateDialog
     * instance.
     */
    static class DateDialog extends Dialog {
        public static Button submitButton;
        public static LinearLayout fromLayout, toLayout;
        public static TextView fromDateText, toDateText;
        public static RelativeLayout backLayout;


        public DateDialog(Context context, int themeResId) {
            super(context, themeResId);
            this.setContentView(R.layout.dialog_date);
            FontUtils.applyFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            submitButton = (Button) findViewById(R.id.transferBtn);
            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);

        }
    }

    // Stores the display and request forms of the date and returns a short label.
    final String formatFromDate(Calendar calendar){

        // From API level 24 (N) the display form uses the pattern "dd-MMM-YYYY", with an
        // abbreviated English month; below that it uses numeric "dd-MM-yyyy".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
            fromDateDisplay = displayFormat.format(calendar.getTime());
        }
        else {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            fromDateDisplay = displayFormat.format(calendar.getTime());
        }
        SimpleDateFormat labelFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat paramFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // The request parameter uses "dd-MM-yyyy" on every API level. Locale.US keeps digits and
        // month names the same whatever the device language is.
        fromDateParam = paramFormat.format(calendar.getTime());
        // Returns the short "dd-MMM" label, which the caller can store as the chip label.
        return labelFormat.format(calendar.getTime());
    }
    final String formatToDate(Calendar calendar){

        // Same as formatFromDate for the end of the range: it writes toDateDisplay and toDateParam
        // and returns the short label.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
            toDateDisplay = displayFormat.format(calendar.getTime());
        }
        else {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            toDateDisplay = displayFormat.format(calendar.getTime());
        }
        SimpleDateFormat labelFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat paramFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        toDateParam = paramFormat.format(calendar.getTime());
        return labelFormat.format(calendar.getTime());
    }

    /**
     * Status picker with three options and a back button. Its views are also static fields,
     * reached through the activity's statusDialog instance.
     */
    public static class StatusDialog extends Dialog {
        public static LinearLayout successLayout, failLayout, pendingLayout;
        public static RelativeLayout backLayout;

        public StatusDialog(Context context, int themeResId) {
            super(context, themeResId);
            this.setContentView(R.layout.dialog_status);
            FontUtils.applyFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            successLayout = (LinearLayout) findViewById(R.id.success);
            failLayout = (LinearLayout) findViewById(R.id.fail);
            pendingLayout = (LinearLayout) findViewById(R.id.pending);
        }
    }

    /**
     * Mobile/account number dialog with one text input and a submit button. Its views are static
     * fields reached through mobileDialog.
     */
    public static class MobileDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static TextInputEditText mobileInput;
        public static Button submitButton;

        public MobileDialog(Context context, int themeResId) {
            super(context, themeResId);
            this.setContentView(R.layout.dialog_mobile_transactionhistory);
            FontUtils.applyFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            submitButton = (Button) findViewById(R.id.transferBtn);
            mobileInput = (TextInputEditText) findViewById(R.id.amount_edt);
        }
    }

    /**
     * Leaves with the same slide-out animation as the toolbar's back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
