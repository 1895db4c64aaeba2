/*
 * Shows a paged, filterable list of received payment records fetched from a remote API, with date
 * range, mobile number and status filters picked through three dialogs. onCreateView wires the
 * views and dialog buttons, reads auth values from shared preferences and starts the first fetch.
 * fetchPayments sends the current filter fields plus pageIndex and appends each successful page to
 * records, which showRecords binds to a fresh adapter. Each filter change, filter removal or swipe
 * refresh resets pageIndex to 0 and clears records before fetching. A scroll listener asks for the
 * next page near the end of the list, and canLoadMore keeps that to one request at a time.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getrcvpaymentreq_dto;
import com.payment.fullpay.Dto.Response.getrcvpaymentreqres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.ReceivedPaymentAdapter;
import app.api.PaymentApi;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.AppUtils;
import app.ui.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReceivedPaymentFragment extends Fragment {

    View rootView;

    /**
     * The filter dialogs are built once per onCreateView; their constructors also fill the static
     * view fields that the listeners below attach to.
     */
    StatusFilterDialog statusDialog;
    MobileFilterDialog mobileDialog;
    DateRangeDialog dateDialog;
    LoadingDialog progressDialog;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    RelativeLayout loadingLayout;
    /**
     * Gate for scroll paging: set to false when a next-page request starts and back to true in
     * every callback path, so fast scrolling cannot queue duplicate requests for the same page.
     */
    private boolean canLoadMore = true;

    /**
     * Accumulates every page fetched since the last reset; it is cleared before any request for
     * page 0 so new filters never mix with old rows.
     */
    List<getrcvpaymentreqres_dto.Record> records = new ArrayList<>();

    SwipeRefreshLayout swipeRefresh;
    /**
     * Set by swipe refresh but not read anywhere in this class.
     */
    Boolean refreshing = false;

    RelativeLayout backLayout;

    RelativeLayout dateClose, mobileClose, statusClose;

    LinearLayout statusLayout, mobileLayout, dateLayout;

    TextView dateText, mobileText, statusText;

    RelativeLayout dateTextLayout, mobileTextLayout, statusTextLayout;

    TextView countText;

    /**
     * Zero-based page number sent with each request and increased after each successful page. It
     * is static, so all instances of this fragment share one counter.
     */
    static int pageIndex = 0;
    int visibleCount;

    // Filter Params
    String tokenNumber, authKey, userId;
    /**
     * Filter values sent with every request; an empty string means that filter is not applied.
     */
    String mobileNumber = "";
    String statusFilter = "";
    String fromDateParam = "";
    String toDateParam = "";

    /**
     * The short strings decide whether a date range can be applied; the label strings hold the
     * longer display form written by formatFromDate and formatToDate.
     */
    String fromDateShort, toDateShort, fromDateLabel, toDateLabel;

    /**
     * Number of active filters shown in the badge text; incremented when a filter is applied and
     * decremented when one of the close buttons is tapped.
     */
    int filterCount = 0;

    /**
     * Scroll position captured on every scroll event and restored after each adapter rebuild so
     * appending a page does not jump the list back to the top.
     */
    Parcelable listState;
    int firstVisibleItem, totalItemCount;
    SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) getView();
        FontUtils.applyFontToAll(viewGroup);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        rootView = inflater.inflate(R.layout.received_payment_req, container, false);

        FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        dateDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        mobileDialog = new MobileFilterDialog(getContext(), R.style.ThemeDialogCustom);
        statusDialog = new StatusFilterDialog(getContext(), R.style.ThemeDialogCustom);

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        recyclerView = rootView.findViewById(R.id.rv);

        dateClose = rootView.findViewById(R.id.close3);
        mobileClose = rootView.findViewById(R.id.close2);
        statusClose = rootView.findViewById(R.id.close1);

        statusLayout = rootView.findViewById(R.id.status_ll);
        mobileLayout = rootView.findViewById(R.id.mobile_ll);
        dateLayout = rootView.findViewById(R.id.date_ll);

        dateText = rootView.findViewById(R.id.date);
        dateTextLayout = rootView.findViewById(R.id.datetxt);

        mobileText = rootView.findViewById(R.id.mobile);
        mobileTextLayout = rootView.findViewById(R.id.mobile_txt);

        statusText = rootView.findViewById(R.id.status);
        statusTextLayout = rootView.findViewById(R.id.status_txt);

        countText = rootView.findViewById(R.id.c_count);

        backLayout = rootView.findViewById(R.id.back);

        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);

        // The fragment instance and its records list can outlive its view, so rows from an earlier
        // view are dropped before the new view is set up.
        if (records != null) records.clear();
        countText.setText(String.valueOf(filterCount));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Refresh Layout
        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Pull to refresh removes all filters at once: it empties the four filter fields, zeroes
        // the badge, shows each filter button instead of its chip, and reloads page 0.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        refreshing = true;

                        mobileNumber = "";
                        fromDateParam = "";
                        toDateParam = "";
                        statusFilter = "";
                        filterCount = 0;

                        dateTextLayout.setVisibility(View.GONE);
                        dateLayout.setVisibility(View.VISIBLE);

                        mobileTextLayout.setVisibility(View.GONE);
                        mobileLayout.setVisibility(View.VISIBLE);

                        statusTextLayout.setVisibility(View.GONE);
                        statusLayout.setVisibility(View.VISIBLE);

                        pageIndex = 0;

                        if (records != null)
                            records.clear();

                        countText.setText(String.valueOf(filterCount));

                        if (AppUtils.isNetworkAvailable(getContext())) {

                            progressDialog.show();

                            fetchPayments();
                        } else {
                            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                        }

                        // The spinner is stopped right away because the loading dialog shown above
                        // tracks the request instead.
                        swipeRefresh.setRefreshing(false);
                    }
                }
        );

        // Dialog Functions
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both date texts are reset to the placeholder each time the dialog opens, so it
                // never shows a range picked earlier.
                DateRangeDialog.toText.setText("DD/MM/YYYY");
                DateRangeDialog.fromText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });


        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mobile field is emptied before showing, so the apply button reads only what
                // is typed this time.
                mobileDialog.mobileInput.setText("");
                mobileDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.show();
            }
        });

        // Clears fromDateParam and toDateParam, shows the date button again in place of its chip,
        // lowers the badge count by one and reloads from page 0.
        statusClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fromDateParam = "";
                toDateParam = "";

                filterCount--;

                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadPayments();
            }
        });

        // Clears the mobile filter, restores the mobile button in place of its chip, lowers the
        // badge count and reloads from page 0.
        mobileClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mobileNumber = "";

                filterCount--;

                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadPayments();
            }
        });

        // Clears statusFilter, restores the status button in place of its chip, lowers the badge
        // count and reloads from page 0.
        dateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                statusFilter = "";

                filterCount--;

                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadPayments();

            }
        });

        // Inner Dialog Click Listeners : DateRangeDialog
        DateRangeDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (fromDateShort == null || toDateShort == null) {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                } else {

                    // The date params themselves are already set by formatFromDate and
                    // formatToDate; applying only counts the filter, swaps in the chip and
                    // restarts paging at page 0.
                    filterCount++;

                    dateDialog.dismiss();
                    pageIndex = 0;

                    if (records != null) records.clear();


                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    dateText.setText("Date : " + fromDateShort + " - " + toDateShort);

                    countText.setText(String.valueOf(filterCount));

                    if (AppUtils.isNetworkAvailable(getContext())) {
                        progressDialog.show();
                        fetchPayments();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                    }

                    swipeRefresh.setRefreshing(false);

                }
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.dismiss();
            }

        });

        // Inner Dialog Click Listeners : MobileFilterDialog
        MobileFilterDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Whatever is typed is stored before validation, so an empty entry leaves
                // mobileNumber empty and the request sends no mobile filter.
                mobileNumber = mobileDialog.mobileInput.getText().toString();

                if (mobileNumber.length() == 0) {
                    Toast.makeText(getContext(), "Enter Mobile No.", Toast.LENGTH_SHORT).show();
                } else {

                    filterCount++;

                    mobileDialog.dismiss();
                    pageIndex = 0;

                    if (records != null) records.clear();

                    mobileLayout.setVisibility(View.GONE);
                    mobileTextLayout.setVisibility(View.VISIBLE);
                    mobileText.setText(mobileNumber);

                    countText.setText(String.valueOf(filterCount));

                    if (AppUtils.isNetworkAvailable(getContext())) {
                        progressDialog.show();
                        fetchPayments();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                    }

                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        MobileFilterDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileDialog.dismiss();
            }

        });

        // Inner Dialog Click Listeners : StatusFilterDialog
        StatusFilterDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);

                statusText.setText("Approved");
                countText.setText(String.valueOf(filterCount));

                if (AppUtils.isNetworkAvailable(getContext())) {

                    pageIndex = 0;
                    if (records != null) records.clear();

                    // The status sent to the API is read back from the chip text, so the display
                    // word and the request value always match.
                    statusFilter = statusText.getText().toString();
                    progressDialog.show();
                    fetchPayments();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                }

                swipeRefresh.setRefreshing(false);
            }
        });

        StatusFilterDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);

                statusText.setText("Rejected");

                countText.setText(String.valueOf(filterCount));

                if (AppUtils.isNetworkAvailable(getContext())) {

                    pageIndex = 0;
                    if (records != null) records.clear();

                    statusFilter = statusText.getText().toString();

                    progressDialog.show();
                    fetchPayments();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                }

                swipeRefresh.setRefreshing(false);
            }
        });

        StatusFilterDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);

                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));

                if (AppUtils.isNetworkAvailable(getContext())) {

                    pageIndex = 0;
                    if (records != null) records.clear();

                    statusFilter = statusText.getText().toString();

                    progressDialog.show();
                    fetchPayments();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                }

                swipeRefresh.setRefreshing(false);

            }
        });

        StatusFilterDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.dismiss();
            }

        });

        // Inner Dialog Click Listeners : DateRangeDialog pickers
        Calendar getCalender = Calendar.getInstance();
        Calendar getCal = Calendar.getInstance();

        int year1 = getCal.get(Calendar.YEAR);
        int month1 = getCal.get(Calendar.MONTH);
        int day1 = getCal.get(Calendar.DAY_OF_MONTH);

        int year2 = getCal.get(Calendar.YEAR);
        int month2 = getCal.get(Calendar.MONTH);
        int day2 = getCal.get(Calendar.DAY_OF_MONTH);

        DateRangeDialog.fromLayout.setOnClickListener(new ReceivedPaymentFromDateClickListener(this, getCalender, year1, month1, day1));
        DateRangeDialog.toLayout.setOnClickListener(new ReceivedPaymentToDateClickListener(this, getCal, year2, month2, day2));

        // first call
        pageIndex = 0;

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Authentication values saved elsewhere in the app are read here; they are used in every
        // request fetchPayments builds. A missing key gives null.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        if (records != null) records.clear();

        if (AppUtils.isNetworkAvailable(getContext())) {

            progressDialog.show();

            fetchPayments();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }

        // The scroll listener is attached after the first fetch starts; canLoadMore starts true,
        // so a scroll that reaches the end before page 0 returns can start a second request.
        attachPagination();

        return rootView;
    }

    /**
     * Shared by the three close buttons: restarts the list from page 0 with whatever filters are
     * still set.
     */
    private void reloadPayments() {
        pageIndex = 0;
        if (records != null) records.clear();
        if (AppUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            fetchPayments();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }
    }

    /**
     * Builds one request for the page in pageIndex with all current filter fields and the values
     * read from preferences, and sends it asynchronously. The callbacks run later on the main
     * thread, so pageIndex and records can change between sending and receiving.
     */
    private void fetchPayments() {

        // The page number travels as a string; with pageIndex 0 the first request sends "0", and
        // after one successful response the next scroll sends "1".
        String pageCount = Integer.toString(pageIndex);

        HashMap<String, String> header = new HashMap<>();

        // The stored auth key is sent as an Authentication header; the user id and token travel in
        // the request body instead.
        header.put("Authentication", authKey);

        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        getrcvpaymentreq_dto.MOBILEAPPLICATION mob = new getrcvpaymentreq_dto.MOBILEAPPLICATION(userId, fromDateParam, toDateParam, mobileNumber, statusFilter, pageCount, tokenNumber);

        Call<getrcvpaymentreqres_dto> check = paymentApi.getFundOrderReceivedHistory(header, new getrcvpaymentreq_dto(mob));

        check.enqueue(new Callback<getrcvpaymentreqres_dto>() {
            @Override
            public void onResponse(Call<getrcvpaymentreqres_dto> call, Response<getrcvpaymentreqres_dto> response) {
                getrcvpaymentreqres_dto dto = response.body();
                // A missing body, such as from an error status code, only hides the loaders and
                // re-enables paging; records and pageIndex stay unchanged, so the next scroll asks
                // for the same page again.
                if (dto == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Each successful page also stores the reported current balance in
                    // preferences, where other screens can read it.
                    preferences.edit().putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int i = 0; i < dto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // The whole accumulated list is rebound rather than just the new rows, and
                    // pageIndex rises only here, so a failed page is never skipped.
                    showRecords(records);
                    pageIndex++;
                } else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);

                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, msg, getActivity());
                }
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getrcvpaymentreqres_dto> call, Throwable t) {
                // Network or parsing failures only hide the loaders; the page is retried on the
                // next scroll that reaches the end.
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }

    private void attachPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The layout state is saved on every scroll so showRecords can put the list back
                // at the same position after it swaps adapters.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isConnected = AppUtils.isNetworkAvailable(getContext());
                if (isConnected) {
                    // Only downward scrolls can request more, so scrolling up near the end never
                    // fires a request.
                    if (dy > 0) {
                        visibleCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        if (canLoadMore) {
                            // Fires when the last child on screen reaches the end of the data:
                            // with 5 children showing, first visible position 15 and 20 items, 5 +
                            // 15 = 20 triggers a request.
                            if ((visibleCount + firstVisibleItem) >= totalItemCount) {
                                // The gate is closed before the request is sent, and each callback
                                // path in fetchPayments opens it again.
                                canLoadMore = false;
                                loadingLayout.setVisibility(View.VISIBLE);
                                if (AppUtils.isNetworkAvailable(getContext())) {
                                    fetchPayments();
                                } else {
                                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates a new adapter over the shared records list on each page, then hides both the dialog
     * and the footer loader before restoring the saved scroll position.
     */
    private void showRecords(List<getrcvpaymentreqres_dto.Record> records) {
        ReceivedPaymentAdapter adapter = new ReceivedPaymentAdapter(getContext(), records);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

    /**
     * Formats the picked from-date three ways: a longer display label (day, short month name and
     * year on API 24 and up, all numbers below that), the request value always as two-digit day,
     * month and four-digit year with hyphens, and the returned short form of day plus short month
     * name. Locale.US keeps month names and digits in English form whatever the device language.
     */
    final String formatFromDate(Calendar getCal) {
        String dateLabel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateLabel = new SimpleDateFormat("dd-MMM-yyyy", Locale.US ).format(getCal.getTime());
        } else {
            dateLabel = new SimpleDateFormat("dd-MM-yyyy", Locale.US ).format(getCal.getTime());
        }

        fromDateLabel = dateLabel;
        fromDateParam = new SimpleDateFormat("dd-MM-yyyy", Locale.US ).format(getCal.getTime());
        return new SimpleDateFormat("dd-MMM", Locale.US ).format(getCal.getTime());
    }

    /**
     * Same three formats as formatFromDate, written to the to-date fields instead; the two are
     * independent, so nothing checks that the to-date falls after the from-date.
     */
    final String formatToDate(Calendar getCal) {

        String dateLable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateLable = new SimpleDateFormat("dd-MMM-yyyy", Locale.US ).format(getCal.getTime());
        } else {
            dateLable = new SimpleDateFormat("dd-MM-yyyy", Locale.US ).format(getCal.getTime());
        }

        toDateLabel = dateLable;
        toDateParam = new SimpleDateFormat("dd-MM-yyyy", Locale.US ).format(getCal.getTime());
        return new SimpleDateFormat("dd-MMM", Locale.US ).format(getCal.getTime());
    }

    // Dialogs

    // Date Filter Dialog
    public static class DateRangeDialog extends Dialog {
        public static LinearLayout fromLayout, toLayout;
        public static RelativeLayout backLayout;
        public static Button applyButton;
        public static TextView fromText, toText;

        public DateRangeDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_date);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            applyButton = findViewById(R.id.transferBtn);
            fromText = findViewById(R.id.fromdd);
            toText = findViewById(R.id.todd);

        }

    }

    // Mobile Filter
    public static class MobileFilterDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button applyButton;
        public static TextInputEditText mobileInput;

        public MobileFilterDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_rcvd_pymnt_mobile);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            applyButton = findViewById(R.id.transferBtn);
            mobileInput = findViewById(R.id.amount_edt);
        }

    }

    // Status Filter Dialog
    public static class StatusFilterDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout successLayout, failLayout, pendingLayout;

        public StatusFilterDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_status_rcvdpayment);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            successLayout = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);
        }

    }

}
