/*
 * Shows the user's paged list of payment requests and lets them narrow it by a date range and by
 * one status, fetching each page with a Retrofit call. Applying a date range or status, clearing a
 * filter, or pulling to refresh resets the static pageNumber to 0 and empties records before
 * loadPayments runs again; scrolling down to the end fetches the next page, guarded by
 * canLoadMore. A successful reply appends its records, rebuilds the adapter over the whole list,
 * restores the saved scroll position and advances pageNumber. Replies also refill the public
 * static lookup lists of payment modes, banks and account data. The two nested dialogs publish
 * their views through static fields, so each must be built before onCreateView attaches listeners
 * to those fields.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getpaymentreq_dto;
import com.payment.fullpay.Dto.Response.getpaymentreqres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.PaymentRequestAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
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

public class SendPaymentRequestFragment extends Fragment {

    LinearLayout statusLayout, dateLayout;
    TextView dateText, countText, statusText;
    /**
     * Scratch values written by the scroll listener each time it checks whether the last loaded
     * item is on screen.
     */
    int visibleItemCount, firstVisibleItem, totalItemCount;
    Dashboard dashboard;
    FloatingActionButton fab;
    RelativeLayout clearDateButton, dateTextLayout, clearStatusButton, statusTextLayout,
            backLayout, loadingLayout;

    SharedPreferences prefs;
    /**
     * authKey is sent as a request header, and userId and tokenNumber go in the request body; all
     * three are read from preferences in onCreateView and are null if the key is absent.
     */
    String authKey, userId, tokenNumber;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Scroll position captured on every scroll event and reapplied after each adapter swap in
     * showRecords.
     */
    Parcelable layoutState;

    LinearLayoutManager layoutManager;
    /**
     * Filter values placed in every request; each is empty until the user applies that filter, and
     * is emptied again when it is cleared or the list is refreshed.
     */
    String statusFilter = "", fromDateParam = "", toDateParam = "";

    /**
     * Refilled on each reply that carries MOBILEAPPLICATION; being public and static, these lists
     * are shared by all instances and outlive the fragment.
     */
    public static List<PaymentModeItem> paymentModes = new ArrayList<>();
    public static List<BankItem> banks = new ArrayList<>();
    /**
     * accountNumbers, recordIds and bankIds are parallel lists built from the same account list in
     * the same order, so index i in each belongs to the same account; they stay null until the
     * first reply creates them.
     */
    public static List<String> accountNumbers;
    public static List<String> recordIds;
    public static List<String> bankIds;

    /**
     * The date dialog's done button accepts the range only when both pickedFromDate and
     * pickedToDate are non-null.
     */
    String pickedFromDate, pickedToDate, fromDateLabel, toDateLabel;

    DateRangeDialog dateDialog;
    StatusFilterDialog statusDialog;

    /**
     * Number of applied filters shown in countText: raised when a date range or status is applied,
     * lowered by each clear button, and set back to 0 on refresh.
     */
    int filterCount = 0;
    LoadingDialog loadingDialog;
    /**
     * Static, so shared by every instance: the next page to request, reset to 0 whenever the list
     * restarts and incremented only after a successful reply.
     */
    static int pageNumber = 0;
    /**
     * False while a scroll-triggered request is in flight, so repeated scroll events don't start
     * duplicate loads; every reply and failure path sets it back to true.
     */
    private boolean canLoadMore = true;
    Boolean isRefreshing = false;
    /**
     * Accumulates rows across pages; each adapter is built over this same list.
     */
    List<getpaymentreqres_dto.Record> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    /**
     * Inflates the list, wires the filter, refresh and navigation listeners, and starts loading
     * page 0.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.send_payment_req, viewGroup, false);
        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialogs are created first because their constructors fill the static view fields
        // that the listener registrations below dereference.
        dateDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        statusDialog = new StatusFilterDialog(getContext(), R.style.ThemeDialogCustom);

        recyclerView = view.findViewById(R.id.rv);
        clearStatusButton = view.findViewById(R.id.close3);
        clearDateButton = view.findViewById(R.id.close1);
        statusLayout = view.findViewById(R.id.status_ll);
        dateLayout = view.findViewById(R.id.date_ll);
        dateText = view.findViewById(R.id.date);
        dateTextLayout = view.findViewById(R.id.datetxt);
        statusText = view.findViewById(R.id.status);
        statusTextLayout = view.findViewById(R.id.status_txt);
        countText = view.findViewById(R.id.c_count);
        backLayout = view.findViewById(R.id.back);
        fab = view.findViewById(R.id.fab);
        loadingLayout = view.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);

        // The host activity must be a Dashboard; its replaceFragmentWithBackStack is used by the
        // fab.
        dashboard = (Dashboard) getActivity();
        countText.setText(String.valueOf(filterCount));
        // pageNumber is static, so a value left by an earlier instance would otherwise make this
        // view start mid-list.
        pageNumber = 0;

        loadingDialog = new LoadingDialog(getContext(),
                android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The fragment object can outlive its view when it comes back from the back stack, so rows
        // from the previous view are dropped before page 0 is loaded again.
        if (records != null) records.clear();
        // Without a network no request is made and no dialog is shown; the list stays empty until
        // a refresh or filter change.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadingDialog.show();
            loadPayments();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection" ,getActivity());
        }

        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops both filters and the count, shows the two filter buttons again in
                // place of their labels, and restarts from page 0.
                isRefreshing = true;
                fromDateParam = "";
                toDateParam = "";
                statusFilter = "";
                filterCount = 0;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                pageNumber = 0;
                if (records != null) records.clear();
                countText.setText(String.valueOf(filterCount));
                if (AppUtils.isNetworkAvailable(getContext()) == true) {
                    loadingDialog.show();
                    loadPayments();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection" ,getActivity());
                }
                // The swipe spinner stops at once; loadingDialog shows progress instead while the
                // request runs in the background.
                swipeRefresh.setRefreshing(false);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.replaceFragmentWithBackStack(new AddRequestFragment());
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date fields are reset to placeholders each time before the dialog is shown,
                // so a previously picked range isn't displayed.
                DateRangeDialog.toDateText.setText("DD/MM/YYYY");
                DateRangeDialog.fromDateText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.show();
            }
        });

        clearDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing one filter keeps the other; reloadPayments restarts from page 0 using
                // only the remaining filter values.
                fromDateParam = "";
                toDateParam = "";
                filterCount--;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadPayments();
            }
        });

        clearStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusFilter = "";
                filterCount--;
                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadPayments();
            }
        });

        // The done button is a static field of DateRangeDialog, set by the constructor called
        // above.
        DateRangeDialog.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must be picked; otherwise a toast is shown, the dialog stays open and
                // no filter state changes. fromDateParam and toDateParam are not set here, and
                // loadPayments reads them from the fields as they stand.
                if (pickedFromDate != null && pickedToDate != null) {
                    filterCount++;
                    dateDialog.dismiss();
                    // pageNumber and records are reset even when offline, so the next load starts
                    // from the first page of the new range.
                    pageNumber = 0;
                    if (records != null) records.clear();
                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    dateText.setText("Date : " + pickedFromDate + " - " + pickedToDate);
                    countText.setText(String.valueOf(filterCount));
                    if (AppUtils.isNetworkAvailable(getContext()) == true) {
                        loadingDialog.show();
                        loadPayments();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection" ,getActivity());
                    }
                    swipeRefresh.setRefreshing(false);
                } else {
                    Toast.makeText(getContext(), "Select valid date range."
                            , Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        StatusFilterDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the request value: statusFilter is copied from
                // statusText, so "Accepted" is what gets sent. statusFilter is only updated inside
                // the network branch, so offline the label changes while the previous statusFilter
                // value stays.
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Accepted");
                countText.setText(String.valueOf(filterCount));
                if (AppUtils.isNetworkAvailable(getContext()) == true) {
                    pageNumber = 0;
                    if(records != null) records.clear();
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadPayments();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection" ,getActivity());
                }
                swipeRefresh.setRefreshing(false);
            }
        });

        StatusFilterDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the Accepted option, sending "Rejected" as the status value.
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Rejected");
                countText.setText(String.valueOf(filterCount));
                if (AppUtils.isNetworkAvailable(getContext()) == true) {
                    pageNumber = 0;
                    if(records != null) records.clear();
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadPayments();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection" ,getActivity());
                }
                swipeRefresh.setRefreshing(false);
            }
        });

        StatusFilterDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the Accepted option, sending "Pending" as the status value.
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));
                if (AppUtils.isNetworkAvailable(getContext()) == true) {
                    pageNumber = 0;
                    if(records != null) records.clear();
                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadPayments();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection" ,getActivity());
                }
                swipeRefresh.setRefreshing(false);
            }
        });

        StatusFilterDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });

        // Calendar for To And From Date
        Calendar fromCalendar = Calendar.getInstance();
        // Both calendars start at the current date; the start and end year, month and day are all
        // read from calendar1 and handed, with this fragment, to the two click listeners.
        Calendar calendar1 = Calendar.getInstance();
        int s_year = calendar1.get(Calendar.YEAR);
        int s_month = calendar1.get(Calendar.MONTH);
        int s_day = calendar1.get(Calendar.DAY_OF_MONTH);
        int e_year = calendar1.get(Calendar.YEAR);
        int e_month = calendar1.get(Calendar.MONTH);
        int e_day = calendar1.get(Calendar.DAY_OF_MONTH);

        DateRangeDialog.fromLayout.setOnClickListener(
                new DateFilterFromClickListener(this, fromCalendar, s_year, s_month, s_day));

        DateRangeDialog.toLayout.setOnClickListener(
                new DateFilterToClickListener(this, calendar1, e_year, e_month, e_day));

        // Registered once per view, after layoutManager is set, because the scroll listener reads
        // layoutManager.
        attachPagingListener();
        return view;
    }

    /**
     * Loads the next page when the user scrolls down and the last item is on screen. Example: with
     * 20 items loaded, first visible position 14 and 6 attached children, 14 + 6 = 20 >= 20, so
     * canLoadMore turns false, the footer spinner appears and loadPayments asks for pageNumber;
     * the next trigger waits until that call returns.
     */
    private void attachPagingListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, including upward ones, so showRecords can restore
                // the latest position.
                layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (AppUtils.isNetworkAvailable(getContext()) == true) {
                    // Only downward scrolls (dy > 0) can start a page load.
                    if (dy > 0) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        if (canLoadMore) {
                            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                                canLoadMore = false;
                                loadingLayout.setVisibility(View.VISIBLE);
                                if (AppUtils.isNetworkAvailable(getContext()) == true) {
                                    loadPayments();
                                } else {
                                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,
                                            "No Internet Connection", getActivity());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // Dialog For Date Selection
    public static class DateRangeDialog extends Dialog {
        /**
         * Static view fields filled by the constructor so the fragment can attach listeners
         * without holding the dialog; each new instance overwrites them, so they point at the most
         * recently built dialog.
         */
        public static LinearLayout toLayout, fromLayout;
        public static Button doneButton;
        public static RelativeLayout backLayout;
        public static TextView fromDateText, toDateText;

        public DateRangeDialog(Context context, int styleXml) {
            // setContentView runs before the findViewById calls; without it they would find no
            // views.
            super(context, styleXml);
            setContentView(R.layout.dialog_date);

            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            doneButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }

    // Dialog For Status Selection
    public static class StatusFilterDialog extends Dialog {
        /**
         * The three status options and back button, published statically the same way as in
         * DateRangeDialog and overwritten by each new instance.
         */
        public static LinearLayout successLayout, failLayout, pendingLayout;
        public static RelativeLayout backLayout;

        public StatusFilterDialog(Context context, int styleXml) {
            super(context, styleXml);
            setContentView(R.layout.dialog_status_rcvdpayment);

            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            successLayout = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);
        }
    }

    /**
     * Restarts the list from page 0 with the current filter fields; the clear buttons call it
     * after blanking their filter.
     */
    private void reloadPayments() {
        pageNumber = 0;
        if (records != null) records.clear();
        if (AppUtils.isNetworkAvailable(getContext()) == true) {
            loadingDialog.show();
            loadPayments();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection" ,getActivity());
        }
    }

    /**
     * Sends one page request with the current filters and pageNumber, and handles the reply
     * asynchronously through enqueue. Every path of the callback re-enables paging. Only the
     * Success path advances pageNumber, so after a Fail reply or a failed call the next scroll
     * trigger asks for the same page again.
     */
    private void loadPayments() {
        String pageNo = Integer.toString(pageNumber);
        HashMap<String, String> headerMap = new HashMap<>();
        // The key goes in a header named Authentication; user id, dates, status, page number and
        // token go in the body object.
        headerMap.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);

        Call<getpaymentreqres_dto> call = api.getFundOrderHistory(headerMap,
                new getpaymentreq_dto(
                        new getpaymentreq_dto.MOBILEAPPLICATION(userId, fromDateParam, toDateParam, statusFilter,
                                pageNo, tokenNumber)));

        call.enqueue(new Callback<getpaymentreqres_dto>() {
            @Override
            public void onResponse(@NonNull Call<getpaymentreqres_dto> call,
                                   @NonNull Response<getpaymentreqres_dto> response) {
                getpaymentreqres_dto metaData = response.body();
                if (isRefreshing == true) isRefreshing = false;
                // With no body (Retrofit's body() is null for non-2xx replies) or no
                // MOBILEAPPLICATION, the callback only hides the progress views and re-enables
                // paging; records and lookup lists keep their contents.
                if (metaData == null || metaData.getMOBILEAPPLICATION() == null) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                if (metaData.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance synchronously before the lists are rebuilt.
                    prefs.edit().putString("currentBalance",
                            metaData.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Each lookup list is cleared and refilled rather than appended to, so after
                    // any page it holds only the latest reply's values.
                    if (SendPaymentRequestFragment.paymentModes != null)
                        SendPaymentRequestFragment.paymentModes.clear();
                    for (int i = 0; i < metaData.getMOBILEAPPLICATION().getPaymentMode().size(); i++) {
                        SendPaymentRequestFragment.paymentModes.add(new PaymentModeItem(
                                metaData.getMOBILEAPPLICATION().getPaymentMode().get(i).getModeId(),
                                metaData.getMOBILEAPPLICATION().getPaymentMode().get(i).getPaymentMode()));
                    }
                    if (SendPaymentRequestFragment.banks != null)
                        SendPaymentRequestFragment.banks.clear();
                    for (int i = 0; i < metaData.getMOBILEAPPLICATION().getBanks().size(); i++) {
                        SendPaymentRequestFragment.banks.add(new BankItem(
                                metaData.getMOBILEAPPLICATION().getBanks().get(i).getBankId(),
                                metaData.getMOBILEAPPLICATION().getBanks().get(i).getBankName()));
                    }
                    if (accountNumbers == null) accountNumbers = new ArrayList<>();
                    else accountNumbers.clear();
                    for (int i = 0; i < metaData.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                        accountNumbers.add(metaData.getMOBILEAPPLICATION().getAccountNumbers().get(i).getAccountNumber());
                    }
                    if (recordIds == null) recordIds = new ArrayList<>();
                    else recordIds.clear();
                    for (int i = 0; i < metaData.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                        recordIds.add(metaData.getMOBILEAPPLICATION().getAccountNumbers().get(i).getRecordId());
                    }
                    if (bankIds == null) bankIds = new ArrayList<>();
                    else bankIds.clear();
                    for (int i = 0; i < metaData.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                        bankIds.add(metaData.getMOBILEAPPLICATION().getAccountNumbers().get(i).getBankId());
                    }

                    // Records are appended, not replaced, so page n lands after the pages 0 to n-1
                    // already in the list.
                    for (int i = 0; i < metaData.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(metaData.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    // showRecords also closes the loading dialog and footer; then pageNumber
                    // advances. Example: after page 0 succeeds pageNumber becomes 1, and the next
                    // scroll trigger sends "1".
                    showRecords(records);
                    pageNumber++;
                } else if (metaData.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    if (SendPaymentRequestFragment.paymentModes != null)
                        SendPaymentRequestFragment.paymentModes.clear();
                    if (metaData.getMOBILEAPPLICATION().getPaymentMode() != null) {
                        for (int i = 0; i < metaData.getMOBILEAPPLICATION().getPaymentMode().size(); i++) {
                            SendPaymentRequestFragment.paymentModes.add(new PaymentModeItem(
                                    metaData.getMOBILEAPPLICATION().getPaymentMode().get(i).getModeId(),
                                    metaData.getMOBILEAPPLICATION().getPaymentMode().get(i).getPaymentMode()));
                        }
                    }

                    if (SendPaymentRequestFragment.banks != null)
                        SendPaymentRequestFragment.banks.clear();
                    if (metaData.getMOBILEAPPLICATION().getBanks() != null) {
                        for (int i = 0; i < metaData.getMOBILEAPPLICATION().getBanks().size(); i++) {
                            SendPaymentRequestFragment.banks.add(new BankItem(
                                    metaData.getMOBILEAPPLICATION().getBanks().get(i).getBankId(),
                                    metaData.getMOBILEAPPLICATION().getBanks().get(i).getBankName()));
                        }
                    }

                    if (accountNumbers == null) accountNumbers = new ArrayList<>();
                    else accountNumbers.clear();

                    if (metaData.getMOBILEAPPLICATION().getAccountNumbers() != null) {
                        for (int i = 0; i < metaData.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                            accountNumbers.add(metaData.getMOBILEAPPLICATION().getAccountNumbers().get(i).getAccountNumber());
                        }
                    }
                    if (recordIds == null) recordIds = new ArrayList<>();
                    else recordIds.clear();
                    if (metaData.getMOBILEAPPLICATION().getAccountNumbers() != null) {
                        for (int i = 0; i < metaData.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                            recordIds.add(metaData.getMOBILEAPPLICATION().getAccountNumbers().get(i).getRecordId());
                        }
                    }
                    if (bankIds == null) bankIds = new ArrayList<>();
                    else bankIds.clear();
                    if (metaData.getMOBILEAPPLICATION().getAccountNumbers() != null) {
                        for (int i = 0; i < metaData.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                            bankIds.add(metaData.getMOBILEAPPLICATION().getAccountNumbers().get(i).getBankId());
                        }
                    }

                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String msg = metaData.getMOBILEAPPLICATION().getMessage();
                    // An exception while showing the snackbar is swallowed, so the callback still
                    // reaches canLoadMore = true.
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, msg, getActivity());
                    } catch (Exception e) {
                    }
                }
                // Reached after Success, Fail and any other response value; for any other value
                // the progress views are left as they are.
                canLoadMore = true;
            }

            @Override
            public void onFailure(@NonNull Call<getpaymentreqres_dto> call,
                                  @NonNull Throwable t) {
                // On a failed call the progress views are hidden, paging is re-enabled and a
                // generic message is shown; pageNumber is unchanged.
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
                try {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,
                            "Unable to load requests. Please try again.", getActivity());
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sets a fresh adapter over the whole accumulated list, which would start the list at the top;
     * reapplying layoutState afterwards keeps the position saved by the last scroll event.
     */
    private void showRecords(List<getpaymentreqres_dto.Record> response1) {
        PaymentRequestAdapter adapter = new PaymentRequestAdapter(
                getContext(), response1);
        recyclerView.setAdapter(adapter);

        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
    }

    //methods to format the selected Date and store it as a request parameter
    final String formatFromDate(Calendar c) {
        // Formats the picked start date three ways: fromDateLabel (dd-MMM-yyyy from API 24 up,
        // dd-MM-yyyy below), fromDateParam in dd-MM-yyyy, which loadPayments sends, and a short
        // dd-MMM string returned to the caller. Example: the 5th of March gives a param of
        // "05-03-" plus the year and returns "05-Mar"; Locale.US keeps month abbreviations in
        // English whatever the device language.
        SimpleDateFormat simpleDate;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            simpleDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        } else {
            simpleDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        fromDateLabel = simpleDate.format(c.getTime());
        SimpleDateFormat simpleDate2 = new SimpleDateFormat("dd-MMM", Locale.US);

        SimpleDateFormat simpleDate3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fromDateParam = simpleDate3.format(c.getTime());

        return simpleDate2.format(c.getTime());
    }

    final String formatToDate(Calendar c) {
        // Same three formats for the end date, writing toDateLabel and toDateParam and returning
        // the short dd-MMM form.
        SimpleDateFormat simpleDate;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            simpleDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        } else {
            simpleDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        toDateLabel = simpleDate.format(c.getTime());

        SimpleDateFormat simpleDate2 = new SimpleDateFormat("dd-MMM", Locale.US);

        SimpleDateFormat simpleDate3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        toDateParam = simpleDate3.format(c.getTime());
        return simpleDate2.format(c.getTime());
    }

    /**
     * Pairs a payment mode id with its name; toString returns the name, so a view that renders
     * items through toString, such as an ArrayAdapter, shows the name while the id stays in the
     * object.
     */
    class PaymentModeItem {

        String paymentMode, modeId;

        public PaymentModeItem(String modeId, String paymentMode) {
            this.modeId = modeId;
            this.paymentMode = paymentMode;
        }

        @NonNull
        @Override
        public String toString() {
            return paymentMode;
        }
    }

    /**
     * Pairs a bank id with its name; toString returns the name, so a view that renders items
     * through toString shows the bank name while the id stays in the object.
     */
    class BankItem {

        String bankId, bankName;

        public BankItem(String bankId, String bankName) {
            this.bankId = bankId;
            this.bankName = bankName;
        }

        @NonNull
        @Override
        public String toString() {
            return bankName;
        }
    }
}
