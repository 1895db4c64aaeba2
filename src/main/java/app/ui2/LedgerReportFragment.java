/*
 * Lists the user's ledger page by page: fetchLedger requests page pageIndex from
 * PaymentApi.getLedgerReport, appends the returned records to records and rebuilds the adapter
 * over the whole list. onCreateView wires the views and loads page 0. Scrolling down near the end
 * loads the next page, swipe-to-refresh and the close button reload from page 0 without a date
 * filter, and submitting the date dialog reloads from page 0 with one. Date picks go through
 * formatFromDate and formatToDate, which fill the display strings and the fromApiDate and
 * toApiDate values that fetchLedger sends.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.LedgerAdapter2;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getledgerrep_dto;
import com.payment.fullpay.Dto.Request.getledgerrep_dto.MOBILEAPPLICATION;
import com.payment.fullpay.Dto.Response.getledgerrepres_dto;
import com.payment.fullpay.Dto.Response.getledgerrepres_dto.Record;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LedgerReportFragment extends Fragment {

    TextView dateText, countText;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Static, so the next page number is shared by every instance of this fragment. onCreateView
     * and each reload set it back to 0, and fetchLedger advances it only after a successful page.
     */
    static int  pageIndex;
    String authKey, userId, tokenNumber;
    SharedPreferences prefs;
    View rootView;
    RelativeLayout backLayout, closeLayout, dateTextLayout, loadingLayout;
    LinearLayout dateButtonLayout;
    DateRangeDialog dateRangeDialog;
    /**
     * pageCount is what countText shows: a date submit adds one, close subtracts one and refresh
     * sets it to 0. The other three are overwritten by the scroll listener on each downward
     * scroll.
     */
    int pageCount = 0, firstVisibleItem, totalItemCount, lastVisibleItem;
    String fromDate, toDate, fromDisplayDate, toDisplayDate;
    /**
     * Paging gate where true means no scroll-triggered request is pending. The scroll listener
     * clears it before fetching, and every fetchLedger callback path sets it back, so only one
     * such load runs at a time.
     */
    private boolean isLoading = true;
    LoadingDialog loadingDialog;
    Boolean isRefreshing = false;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Every record loaded since the last reset, in page order. Each successful page is appended,
     * and the whole list is handed to a new adapter.
     */
    List<Record> records = new ArrayList<>();
    /**
     * Filter dates in dd-MM-yyyy form sent in each request. Refresh and close set them back to
     * empty strings, and formatFromDate and formatToDate fill them.
     */
    String fromApiDate = "", toApiDate = "";
    /**
     * Layout manager state captured on every scroll and restored after each adapter swap, so
     * appending a page does not send the list back to the top.
     */
    Parcelable scrollState;

    /**
     * Date range dialog whose views are static fields. Each construction overwrites them, so any
     * read of DateRangeDialog.fromDateText or toDateText, even through an instance, reaches the
     * views of the most recently built dialog.
     */
    public static class DateRangeDialog extends Dialog {

        public static TextView fromDateText, toDateText;
        public static Button submitButton;
        public static RelativeLayout backButton;
        public static LinearLayout fromLayout, toLayout;

        public DateRangeDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_date);

            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            submitButton = (Button) findViewById(R.id.transferBtn);
            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.ledger_report, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        dateRangeDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);

        closeLayout = (RelativeLayout)rootView.findViewById(R.id.close1);
        dateButtonLayout = (LinearLayout)rootView.findViewById(R.id.date_ll);
        dateText = (TextView)rootView.findViewById(R.id.date);
        dateTextLayout = (RelativeLayout)rootView.findViewById(R.id.datetxt);

        countText = (TextView) rootView.findViewById(R.id.c_count);
        backLayout = (RelativeLayout)rootView.findViewById(R.id.back);
        loadingLayout = (RelativeLayout)rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        countText.setText(String.valueOf(pageCount));

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Reset here because pageIndex is static and may still hold a later page from a previous
        // instance.
        pageIndex = 0;
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Read once per view creation. fetchLedger sends authKey as the Authentication header and
        // userId and tokenNumber in the body, and any of them is null if its key is absent.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Drops pages this fragment instance still holds if its view is being recreated, so the
        // list starts again from page 0.
        if(records!=null) {
            records.clear();
        }

        // The first page is fetched only when online. Otherwise only a snackbar appears and the
        // list stays empty until a refresh or filter action.
        if(AppUtils.isNetworkAvailable(getContext())){
            loadingDialog.show();
            fetchLedger();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection", getActivity());
        }

        setupScrollListener();

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Drops any date filter and starts again from page 0. The swipe spinner is stopped
                // at once because loadingDialog shows progress instead.
                isRefreshing = true;
                fromApiDate="";
                toApiDate="";
                pageCount = 0;
                dateTextLayout.setVisibility(View.GONE);
                dateButtonLayout.setVisibility(View.VISIBLE);

                pageIndex = 0;
                if(records!=null) {
                    records.clear();
                }

                countText.setText(String.valueOf(pageCount));

                if(AppUtils.isNetworkAvailable(getContext())){
                    loadingDialog.show();
                    fetchLedger();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection", getActivity());
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        dateButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The placeholders are reset each time, but fromDate and toDate keep earlier
                // picks, so submitting straight away reuses the previous range.
                dateRangeDialog.toDateText.setText("DD/MM/YYYY");
                dateRangeDialog.fromDateText.setText("DD/MM/YYYY");
                dateRangeDialog.show();
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the API dates, leaving fromDate and toDate set, then reloads
                // unfiltered from page 0.
                fromApiDate="";
                toApiDate="";
                pageCount--;
                dateTextLayout.setVisibility(View.GONE);
                dateButtonLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(pageCount));

                pageIndex = 0;
                if(records!=null) {
                    records.clear();
                }

                if(AppUtils.isNetworkAvailable(getContext())){
                    loadingDialog.show();
                    fetchLedger();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection", getActivity());
                }
            }
        });

        dateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both values are set only by the date picker callbacks, so the range is accepted
                // once each end has been picked at least once. The two dates are not compared with
                // each other.
                if(fromDate!=null && toDate!=null) {

                    pageCount++;
                    dateRangeDialog.dismiss();

                    pageIndex = 0;
                    if(records!=null) {
                        records.clear();
                    }

                    dateButtonLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    // Shows the short dd-MMM forms returned by formatFromDate and formatToDate.
                    dateText.setText("Date : "+fromDate+" - "+toDate);
                    countText.setText(String.valueOf(pageCount));

                    if(AppUtils.isNetworkAvailable(getContext())){
                        loadingDialog.show();
                        fetchLedger();
                    } else {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection", getActivity());
                    }
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dateRangeDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateRangeDialog.dismiss();
            }
        });

        // Separate calendars keep a pick at one end from moving the other. Year, month and day are
        // read once here, so each picker opens on the day the view was created. Calendar.MONTH is
        // zero-based, matching the monthOfYear that DatePickerDialog takes and returns.
        final Calendar fromCal = Calendar.getInstance();
        Calendar Cal = Calendar.getInstance();

        final int c_year = Cal.get(Calendar.YEAR);
        final int c_month = Cal.get(Calendar.MONTH);
        final int c_Date = Cal.get(Calendar.DAY_OF_MONTH);

        final int year = Cal.get(Calendar.YEAR);
        final int month = Cal.get(Calendar.MONTH);
        final int Date = Cal.get(Calendar.DAY_OF_MONTH);

        dateRangeDialog.fromLayout.setOnClickListener(new FromDateClickListener(this, fromCal, c_year, c_month, c_Date));

        dateRangeDialog.toLayout.setOnClickListener(new ToDateClickListener(this, Cal, year, month, Date));

        return rootView;
    }

    /**
     * Requests page pageIndex with the current filter and appends the result. The page number goes
     * out as a string and advances only in the success branch, so a failed or rejected page is
     * requested again with the same number. Example: after two successful pages pageIndex is 2,
     * and the next scroll sends "2".
     */
    private void fetchLedger() {

        String pageNumber = Integer.toString(pageIndex);
        HashMap<String,String> headrs = new HashMap<>();
        headrs.put("Authentication", authKey);

        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getledgerrep_dto dataDTO = new getledgerrep_dto(new MOBILEAPPLICATION(userId, fromApiDate, toApiDate, pageNumber, tokenNumber));

        Call<getledgerrepres_dto> call = service.getLedgerReport(headrs, dataDTO);

        // Runs asynchronously. Each callback path below hides the loading dialog or footer and
        // re-arms isLoading.
        call.enqueue(new Callback<getledgerrepres_dto>() {
            @Override
            public void onResponse(Call<getledgerrepres_dto> call, Response<getledgerrepres_dto> response) {

                getledgerrepres_dto result = response.body();

                // Retrofit leaves the body null for non-2xx responses, so those are handled here
                // like a network failure.
                if(result == null){
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    isLoading = true;
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,"Something went wrong. Please try again.", getActivity());
                    return;
                }

                // Only "Success" and "Fail" are branched on. isLoading is re-armed after the check
                // whatever the response string.
                if(result.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    // Stores the balance from each successful page. commit writes synchronously
                    // before the records are shown.
                    prefs.edit().putString("currentBalance", result.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Appends in server order behind the pages already loaded.
                    for(int i = 0; i < result.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(result.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    // showRecords cancels the dialog and hides the footer, so this branch does not
                    // do that itself.
                    showRecords(records);
                    pageIndex = pageIndex + 1;

                } else if(result.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String failureResponse = result.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,failureResponse, getActivity());
                }

                isLoading = true;
            }

            @Override
            public void onFailure(Call<getledgerrepres_dto> call, Throwable t) {
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                isLoading = true;
                SnackbarUtil.showSnackbar(Dashboard.parentLayout,"Something went wrong. Please try again.", getActivity());
            }
        });
    }

    /**
     * Loads the next page when a downward scroll brings the end of the list into view.
     */
    private void setupScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recylerViewObj, int dx, int dy) {

                // Saved on every scroll so showRecords can restore it after replacing the adapter.
                scrollState = recylerViewObj.getLayoutManager().onSaveInstanceState();

                Boolean networkStatus = AppUtils.isNetworkAvailable(getContext());

                if(networkStatus && dy > 0) { //check for scroll down
                    // These hold the attached child count, the total item count and the first
                    // visible position. Example: 8 children, first visible 42 and total 50 give 8
                    // + 42 >= 50, which triggers a load.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // near the end of the list: load the next page
                    if (isLoading) {
                        if ((firstVisibleItem + lastVisibleItem) >= totalItemCount) {
                            // Cleared before fetching so further scroll events do nothing until
                            // the request's callback re-arms it.
                            isLoading = false;
                            loadingLayout.setVisibility(View.VISIBLE);
                            if(AppUtils.isNetworkAvailable(getContext())){
                                fetchLedger();
                            } else {
                                SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection", getActivity());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter over the whole accumulated list instead of updating the old one, then
     * restores the saved scroll state so the user stays at the same place.
     */
    private void showRecords(List<Record> listdata) {

        LedgerAdapter2 adapter = new LedgerAdapter2(getContext(), listdata);
        recyclerView.setAdapter(adapter);
        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
    }

    /**
     * Derives three strings from fromCal: fromDisplayDate for the dialog (dd-MMM-yyyy on API 24
     * and above, dd-MM-yyyy below), fromApiDate in dd-MM-yyyy for the request, and the returned
     * dd-MMM form that the caller stores as fromDate. Locale.US keeps month abbreviations in
     * English whatever the device locale.
     */
    final String formatFromDate(Calendar fromCal) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            fromDisplayDate = sdfDate.format(fromCal.getTime());
        }
        else  {
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            fromDisplayDate = sdfDate.format(fromCal.getTime());
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fromApiDate = sdf1.format(fromCal.getTime());
        return sdf.format(fromCal.getTime());
    }

    /**
     * Same steps as formatFromDate for the end of the range: it fills toDisplayDate and toApiDate
     * and returns the dd-MMM form stored as toDate.
     */
    final String formatToDate(Calendar toCal) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            toDisplayDate = sdfDate.format(toCal.getTime());
        }
        else  {
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            toDisplayDate = sdfDate.format(toCal.getTime());
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        toApiDate = sdf1.format(toCal.getTime());
        return sdf.format(toCal.getTime());
    }

    /**
     * Runs after onCreateView, so getView() returns the inflated layout passed to
     * FontUtils.applyFont.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FontUtils.applyFont((ViewGroup) getView());
    }
}
