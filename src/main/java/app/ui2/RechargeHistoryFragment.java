/*
 * Shows the user's recharge history as a paged list and lets them narrow it by date range,
 * mobile/DTH number and status. Each filter is picked in one of three dialogs whose views sit in
 * static fields, so those dialogs are built before any listener is attached to them. Every filter
 * change resets the static page index and the shared records list, then calls loadRecords, which
 * sends the current filter fields and page index to the report API. Each successful response is
 * appended to records, the whole list is rebound and the page index moves on. A scroll listener
 * asks for the next page when the list end is reached, and the canLoadMore flag keeps that to one
 * request at a time.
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

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getrechargereport_dto;
import com.payment.fullpay.Dto.Response.getrechargereportres_dto;
import com.payment.fullpay.Dto.Response.getrechargereportres_dto.Record;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.RechargeHistoryAdapter;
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
 * Fragment that holds the filter state, the accumulated records and the paging counters for the
 * recharge report screen.
 */
public class RechargeHistoryFragment extends Fragment {

    View rootView;

    RecyclerView recyclerView;
    /**
     * The ...TextLayout views are the chips that show an active filter, the ...Layout views are
     * the buttons that open a filter dialog, and the ...CloseLayout views clear a filter; for each
     * filter, only the chip or only the button is visible at a time.
     */
    RelativeLayout dateTextLayout, mobileTextLayout, statusTextLayout, backLayout, loadingLayout, dateCloseLayout, mobileCloseLayout, statusCloseLayout;
    LinearLayout dateLayout, mobileLayout, statusLayout;
    public LinearLayout toolbar;
    TextView dateText, countText, mobileText, statusText;
    /**
     * Scroll metrics, refreshed on each downward scroll and used only to detect that the last item
     * is on screen.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    SwipeRefreshLayout refreshLayout;
    /**
     * Number of active filters shown in countText; each accepted submit adds one and each chip
     * close takes one away.
     */
    int filterCount = 0;
    /**
     * Lets only one page request run at a time from scrolling; the scroll trigger sets it to false
     * and every callback path sets it back to true.
     */
    private boolean canLoadMore = true;
    LinearLayoutManager layoutManager;
    /**
     * Layout manager state saved on each scroll and restored after showRecords swaps the adapter,
     * so the list keeps its position instead of jumping to the top.
     */
    Parcelable listState;
    /**
     * Static, so its value outlives a single fragment instance; onCreateView sets it back to 0
     * before the first load.
     */
    static int pageIndex;

    //post parameters
    String tokenNumber, authKey, userId;
    /**
     * An empty string in fromDateApi, toDateApi, mobileNumber or statusFilter is sent as-is and
     * stands for no filter on that field.
     */
    String fromDisplayDate, toDisplayDate, toDisplayDateRange, fromDisplayDateText, mobileNumber = "", statusFilter = "",
            fromDateApi = "", toDateApi = "";

    /**
     * Set by swipe-to-refresh and cleared by the next response; nothing else in this class reads
     * it.
     */
    Boolean isRefreshingFlag = false;
    /**
     * All pages fetched so far for the current filters; every response is appended here and the
     * whole list is rebound.
     */
    List<Record> records= new ArrayList<>();

    LoadingDialog loadingDialog;

    /**
     * Each dialog's constructor fills that dialog class's static view fields, which the listeners
     * below use.
     */
    DateRangeDialog rangeDialog;
    MobileDialog mobileDialog;
    StatusDialog statusDialog;

    SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView() still returns null this early in the lifecycle, because the view is only
        // inflated later in onCreateView.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.recharge_history, container, false);

        FontUtils.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialogs must be built first, because the listeners attached further down go on the
        // static views that these constructors assign.
        rangeDialog = new DateRangeDialog(getContext(),R.style.ThemeDialogCustom);
        mobileDialog = new MobileDialog(getContext(),R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(getContext(),R.style.ThemeDialogCustom);

        recyclerView = rootView.findViewById(R.id.rv);

        statusCloseLayout = rootView.findViewById(R.id.close3);
        mobileCloseLayout = rootView.findViewById(R.id.close2);
        dateCloseLayout = rootView.findViewById(R.id.close1);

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
        toolbar = rootView.findViewById(R.id.toolbar);

        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);

        countText.setText(String.valueOf(filterCount));
        // Resets the shared static counter so that a recreated view starts again at the first
        // page.
        pageIndex = 0;
        countText.setText(String.valueOf(filterCount));

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Credentials saved elsewhere under these keys; a missing key gives null, which is passed
        // into the request as-is.
        authKey = prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);

        // When the dashboard's own history section hosts this fragment, its toolbar is hidden.
        if(Dashboard.selectedSection.contentEquals("history"))
        {
            toolbar.setVisibility(View.GONE);
        }

        // When the view is recreated on the same instance, records still holds the earlier pages,
        // so it is emptied to stop the first load from appending to them.
        if(records != null)
        {
            records.clear();
        }

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
        {
            loadingDialog.show();
            loadRecords();
        }
        else
        {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }

        refreshLayout.setColorSchemeResources(R.color.colorApp);

        // Swipe-to-refresh drops every filter, restores all three filter buttons and reloads from
        // page 0.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                isRefreshingFlag = true;
                mobileNumber = "";
                fromDateApi = "";
                toDateApi = "";
                statusFilter = "";
                filterCount = 0;

                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);

                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                pageIndex = 0;

                if(records != null)
                {
                    records.clear();
                }

                countText.setText(String.valueOf(filterCount));

                if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
                {
                    loadingDialog.show();
                    loadRecords();
                }
                else
                {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                }

                // The swipe spinner is stopped at once; loadingDialog shows progress while the
                // request runs.
                refreshLayout.setRefreshing(false);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                getActivity().onBackPressed();
            }
        });

        // The from and to labels go back to their placeholder text each time the dialog opens.
        dateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                DateRangeDialog.toDateText.setText("DD/MM/YYYY");
                DateRangeDialog.fromDateText.setText("DD/MM/YYYY");

                rangeDialog.show();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The input is cleared so the dialog opens empty each time.
                MobileDialog.mobileInput.setText("");
                mobileDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                statusDialog.show();
            }
        });

        // Each close handler clears its own filter field, takes one off the counter, swaps the
        // chip back to its button and reloads from page 0 through reloadRecords.
        dateCloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                fromDateApi = "";
                toDateApi = "";
                filterCount--;

                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadRecords();

            }
        });

        mobileCloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mobileNumber = "";
                filterCount--;

                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadRecords();

            }
        });

        statusCloseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                statusFilter = "";
                filterCount--;

                statusTextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                countText.setText(String.valueOf(filterCount));
                reloadRecords();
            }
        });

        // The date range is accepted only once both fromDisplayDate and toDisplayDateRange are
        // non-null; otherwise a toast is shown and nothing else changes.
        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(fromDisplayDate != null && toDisplayDateRange != null)
                {
                    filterCount++;
                    rangeDialog.dismiss();

                    // The page index and the list are reset so that the filtered result replaces
                    // the old list instead of being appended to it.
                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);

                    // The chip shows the two display strings joined with " - "; fromDateApi and
                    // toDateApi are the values actually sent to the server.
                    dateText.setText("Date : " + fromDisplayDate + " - " + toDisplayDateRange);

                    countText.setText(String.valueOf(filterCount));

                    if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
                    {
                        loadingDialog.show();
                        loadRecords();
                    }
                    else
                    {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                    }

                    refreshLayout.setRefreshing(false);
                }
                else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rangeDialog.dismiss();
            }
        });

        MobileDialog.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The field is read before it is checked, so an empty input leaves mobileNumber as
                // "" and only shows the toast; filterCount and the list stay as they were.
                mobileNumber = MobileDialog.mobileInput.getText().toString();

                if(mobileNumber.length() == 0)
                    Toast.makeText(getContext(), "Enter Mobile/DTH No.", Toast.LENGTH_SHORT).show();
                else {
                    filterCount++;
                    mobileDialog.dismiss();

                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    mobileLayout.setVisibility(View.GONE);
                    mobileTextLayout.setVisibility(View.VISIBLE);

                    mobileText.setText(mobileNumber);

                    countText.setText(String.valueOf(filterCount));

                    if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
                    {
                        loadingDialog.show();
                        loadRecords();
                    }
                    else
                    {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                    }

                    refreshLayout.setRefreshing(false);
                }

            }
        });

        MobileDialog.backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mobileDialog.dismiss();
            }
        });

        // Status choices: statusFilter is copied from the label text just set, so the server
        // receives exactly "Success", "Failure" or "Pending". The counter and the chip change even
        // when offline, but statusFilter is set only when the network check passes.
        StatusDialog.successLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                filterCount++;
                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Success");

                countText.setText(String.valueOf(filterCount));
                if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
                {
                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadRecords();
                }
                else
                {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                }

                refreshLayout.setRefreshing(false);
            }
        });

        // Same flow as the success choice, with the label "Failure".
        StatusDialog.failLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                filterCount++;
                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Failure");

                countText.setText(String.valueOf(filterCount));
                if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
                {
                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadRecords();
                }
                else
                {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                }

                refreshLayout.setRefreshing(false);

            }
        });

        // Same flow as the success choice, with the label "Pending".
        StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                filterCount++;
                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusTextLayout.setVisibility(View.VISIBLE);
                statusText.setText("Pending");

                countText.setText(String.valueOf(filterCount));
                if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
                {
                    pageIndex = 0;

                    if(records != null)
                    {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();
                    loadingDialog.show();
                    loadRecords();
                }
                else
                {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                }

                refreshLayout.setRefreshing(false);

            }
        });

        StatusDialog.backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                statusDialog.dismiss();

            }
        });

        // Both calendars start at the current time, and the initial year, month and day for both
        // openers are read from toCalendar.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();

        final int fromYear = toCalendar.get(Calendar.YEAR);
        final int fromMonth = toCalendar.get(Calendar.MONTH);
        final int fromDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        final int toYear = toCalendar.get(Calendar.YEAR);
        final int toMonth = toCalendar.get(Calendar.MONTH);
        final int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        // The from opener gets fromCalendar and the to opener gets toCalendar, so each side keeps
        // its own calendar.
        DateRangeDialog.fromLayout.setOnClickListener(new DatePickerOpener(this,fromCalendar,fromYear,fromMonth,fromDay));

        DateRangeDialog.toLayout.setOnClickListener(new DatePickerOpenerAlt(this,toCalendar,toYear,toMonth,toDay));

        // The scroll listener is added once per created view, after the layout manager has been
        // set.
        setupPagination();

        return rootView;
    }

    /**
     * Used by the chip-close handlers: it empties the list, returns to page 0 and fetches again
     * with the remaining filters.
     */
    private void reloadRecords()
    {
        pageIndex = 0;
        records.clear();
        if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
        {
            loadingDialog.show();
            loadRecords();
        }
        else
        {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }
    }

    /**
     * Sends one page request built from the fields as they are at call time: userId, date range,
     * mobile number, status, pageIndex as a string, and tokenNumber, with authKey in the
     * Authentication header. The call is asynchronous, and Retrofit on Android runs the callback
     * on the main thread, so the callbacks touch views directly.
     */
    private void loadRecords()
    {
        String pIndex = Integer.toString(pageIndex);
        final HashMap<String, String> user = new HashMap<String, String>();
        user.put("Authentication", authKey);

        final PaymentApi apiServices = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        getrechargereport_dto.MOBILEAPPLICATION mobileapplication = new getrechargereport_dto.MOBILEAPPLICATION(userId,
                fromDateApi,toDateApi,mobileNumber,statusFilter,pIndex,tokenNumber);
        getrechargereport_dto requestData = new getrechargereport_dto(mobileapplication);

        Call<getrechargereportres_dto> call = apiServices.getRechargeReport(user,requestData);
        call.enqueue(new Callback<getrechargereportres_dto>() {

            @Override
            public void onResponse(Call<getrechargereportres_dto> call, Response<getrechargereportres_dto> response) {

                // body() is null when the HTTP response is not successful or has no body.
                getrechargereportres_dto mDisplayModel = response.body();

                if(isRefreshingFlag)
                {
                    isRefreshingFlag = false;
                }

                // With no body, the loaders are hidden and paging is unlocked, but the page index
                // stays the same, so the next scroll asks for the same page again.
                if (mDisplayModel == null) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }

                if (mDisplayModel.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // The balance that comes with each successful page is saved synchronously
                    // through commit() for other screens to read.
                    prefs.edit().putString("currentBalance", mDisplayModel.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int i = 0; i < mDisplayModel.getMOBILEAPPLICATION().getRecord().size(); i++)
                    {
                        records.add(mDisplayModel.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    // The adapter is rebuilt over the whole accumulated list; an empty page still
                    // reaches this point and still moves the index on.
                    showRecords(records);

                    // The index moves forward only on success: a request with "0" that succeeds
                    // sets pageIndex to 1, and the next scroll sends "1".
                    pageIndex = pageIndex + 1;
                }
                else if (mDisplayModel.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);

                    String resFail = mDisplayModel.getMOBILEAPPLICATION().getMessage();
                    try
                    {
                        // Any exception from showing the snackbar, for example if the fragment is
                        // no longer attached to an activity, is caught and ignored.
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, resFail, getActivity());
                    }
                    catch(Exception e){}
                }

                // Any other response value reaches this point without hiding the loaders and only
                // unlocks paging.
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getrechargereportres_dto> call, Throwable t) {
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
                try
                {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Unable to load records. Please try again.", getActivity());
                }
                catch(Exception e){}
            }
        });
    }

    /**
     * Adds the infinite-scroll trigger to the list.
     */
    private void setupPagination()
    {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView mrv, int dx, int dy)
            {
                // The position is saved on each scroll so that showRecords can restore it after
                // the adapter is replaced.
                listState = mrv.getLayoutManager().onSaveInstanceState();

                if (Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
                {
                    // Only downward scrolls (dy > 0) can trigger the next page.
                    if (dy > 0)
                    {
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        totalItemCount = layoutManager.getItemCount();
                        visibleItemCount = layoutManager.getChildCount();

                        if (canLoadMore == true)
                        {
                            // Example: if the first visible item is 10, 5 items are visible and 15
                            // are loaded, then 10 + 5 >= 15 and the next page is requested.
                            if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                                // The flag is cleared before the request starts, so further scroll
                                // events do nothing until a callback sets it back to true.
                                canLoadMore = false;
                                //call the method here to paginate items

                                loadingLayout.setVisibility(View.VISIBLE);

                                if (Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())))
                                {
                                    loadRecords();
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
     * A new adapter is created over the full list on each call, which is why the saved scroll
     * state has to be restored afterwards; it also closes both loading indicators.
     */
    private void showRecords(List<Record> records)
    {
        RechargeHistoryAdapter mAdapter = new RechargeHistoryAdapter(getContext(), records);
        recyclerView.setAdapter(mAdapter);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        loadingDialog.cancel();
    }

    /**
     * Formats the start date three ways: fromDisplayDateText uses a month abbreviation on API 24
     * and above and a numeric month below that, fromDateApi is always dd-MM-yyyy, and the returned
     * value is dd-MMM. For example, the seventh day of the third month returns "07-Mar" and sets
     * fromDateApi to "07-03-" followed by the year.
     */
    final String formatFromDate(Calendar c)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            fromDisplayDateText = date.format(c.getTime());
        } else {
            SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            fromDisplayDateText = date.format(c.getTime());
        }

        SimpleDateFormat dateAfterFormatDisplay = new SimpleDateFormat("dd-MMM", Locale.US);

        SimpleDateFormat dateAfterFormatAPI = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fromDateApi = dateAfterFormatAPI.format(c.getTime());

        return dateAfterFormatDisplay.format(c.getTime());
    }

    /**
     * Does the same as formatFromDate for the end date, but writes toDisplayDate and toDateApi and
     * returns the short dd-MMM form.
     */
    final String formatToDate(Calendar c)
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            toDisplayDate = date.format(c.getTime());
        } else {
            SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            toDisplayDate = date.format(c.getTime());
        }

        SimpleDateFormat dateAfterFormatDisplay = new SimpleDateFormat("dd-MMM", Locale.US);

        SimpleDateFormat dateAfterFormatAPI = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        toDateApi = dateAfterFormatAPI.format(c.getTime());

        return dateAfterFormatDisplay.format(c.getTime());
    }

    /**
     * The dialog views are static, so each new instance replaces the previous one's references,
     * and the fragment's listeners always attach to the most recently built dialog.
     */
    public static class DateRangeDialog extends Dialog
    {

        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;

        public static RelativeLayout backLayout;

        public static Button submitButton;

        public static TextView fromDateText;
        public static TextView toDateText;

        public DateRangeDialog (Context context, int themeResId) {
            super(context, themeResId);

            // The content view must be set before findViewById, because Dialog searches only the
            // views in its content.
            setContentView(R.layout.dialog_date);

            FontUtils.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }

    /**
     * Holds the mobile number input; the fragment reads mobileInput on submit and clears it each
     * time the dialog opens.
     */
    public static class MobileDialog extends Dialog
    {
        public static RelativeLayout backLayout;
        public static Button submitButton;
        public static TextInputEditText mobileInput;

        public MobileDialog (Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_mobile);

            FontUtils.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            submitButton = findViewById(R.id.transferBtn);
            mobileInput = findViewById(R.id.amount_edt);
        }

    }

    /**
     * Three tappable rows, one for each status; the fragment handles each tap, and the dialog
     * itself sets no listeners.
     */
    public static class StatusDialog extends Dialog
    {
        public static RelativeLayout backLayout;
        public static LinearLayout successLayout;
        public static LinearLayout failLayout;
        public static LinearLayout pendingLayout;

        public StatusDialog (Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_status);

            FontUtils.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            successLayout = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);
        }
    }
}
