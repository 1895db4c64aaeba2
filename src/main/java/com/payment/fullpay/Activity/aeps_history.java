/*
 * Shows a paged, filterable history of AePS, payout and mATM transactions fetched from a Retrofit
 * endpoint. The screen has four filters: date range, type, status and mobile/account number. Each
 * one is chosen in its own dialog and then shown as a chip with a close button. Applying or
 * clearing a filter resets pageIndex to 0, empties records and calls fetchTransactions, which
 * sends every current filter value in one request. A successful reply appends rows to records,
 * rebuilds the adapter and advances the page. A scroll listener asks for the next page when the
 * user reaches the bottom, with canLoadMore making sure only one page request runs at a time.
 */
package com.payment.fullpay.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.aeps_transaction_req;
import com.payment.fullpay.Dto.Response.aeps_transaction_res;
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

import app.adapters.TransactionHistoryAdapter3;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

/**
 * Activity holding the filter state, the accumulated rows and the paging cursor. The nested
 * dialogs expose their views through static fields, so each dialog is built in onCreate before any
 * listener is attached to those fields.
 */
public class aeps_history extends AppCompatActivity {
    /**
     * Paging gate: set false when a scroll triggers a page load, and set back to true in every
     * path of the Retrofit callback, so at most one scroll-driven request is in flight.
     */
    private boolean canLoadMore = true;
    DateRangeDialog dateDialog;
    PaymentTypeDialog paymentTypeDialog;
    StatusDialog statusDialog;
    MobileDialog mobileDialog;
     LoadingDialog loadingDialog;
     RecyclerView recyclerView;
     RelativeLayout rootLayout;
    public LinearLayout toolbarLayout;
     LinearLayout dateLayout;
     LinearLayout typeLayout;
     LinearLayout statusLayout;
     LinearLayout mobileLayout;
     TextView dateText;
     TextView typeText;
     TextView statusText;
     TextView mobileText;
     TextView countText;
     RelativeLayout dateFilterLayout;
     RelativeLayout typeFilterLayout;
     RelativeLayout statusFilterLayout;
     RelativeLayout mobileFilterLayout;
     RelativeLayout backLayout;
     RelativeLayout loadingLayout;
     RelativeLayout dateCloseLayout;
     RelativeLayout typeCloseLayout;
     RelativeLayout statusCloseLayout;
     RelativeLayout mobileCloseLayout;
     SwipeRefreshLayout swipeRefresh;

    /**
     * Type picked in PaymentTypeDialog but not yet applied; it is copied into typeFilter only when
     * the dialog's button is pressed, and it stays set between openings of the dialog.
     */
    String selectedType;
    Boolean isRefreshing =false;
    /**
     * Type value sent with every request; "All" means no type filter and is restored by the type
     * chip's close button and by swipe-refresh.
     */
    String typeFilter="All";
    /**
     * Zero-based page number sent as a string in each request. It is static, so all instances of
     * this activity share it; onCreate therefore resets it to 0, and it goes up by one only after
     * a "Success" reply.
     */
    static int pageIndex;
    /**
     * Status sent to the server; empty means unfiltered, otherwise it is the chip label text
     * ("Success", "Failed" or "Pending").
     */
    String statusFilter="";
    String fromDate;
    String toDate;
    String fromDateFull;
    String toDateFull;
    /**
     * Dates in dd-MM-yyyy form that go into the request; both empty means no date filter. They are
     * written by formatFromDate/formatToDate and cleared by the date chip's close button.
     */
    String fromDateRequest ="";
    String toDateRequest ="";
    String mobileFilter ="";
    LinearLayoutManager layoutManager;
     int visibleCount;
     int firstVisiblePosition;
     int totalCount;
    /**
     * Scroll position of the list, saved on every scroll event and restored after each adapter
     * rebuild, so that appending a page does not jump the list back to the top.
     */
    Parcelable listState;
    /**
     * Number of active filter chips shown in countText. Each apply adds 1 and each chip close
     * subtracts 1; for example, applying type and then status gives 2, and closing the type chip
     * then gives 1. Swipe-refresh sets it back to 0.
     */
    int filterCount = 0;
    SharedPreferences preferences;
    String authKey,userId,tokenNumber;
    /**
     * Rows accumulated across pages; each filter change or refresh clears it before page 0 is
     * fetched again.
     */
    List<aeps_transaction_res.Record> records =new ArrayList<>();
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_history);
        FontUtils.setDefaultFont(aeps_history.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The four dialogs must be built here, ahead of the listener wiring below, because their
        // constructors fill the static view fields that the listeners attach to.
        dateDialog  = new DateRangeDialog(aeps_history.this,R.style.ThemeDialogCustom);
        paymentTypeDialog = new PaymentTypeDialog(aeps_history.this,R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(aeps_history.this,R.style.ThemeDialogCustom);
        mobileDialog =new MobileDialog(aeps_history.this,R.style.ThemeDialogCustom);
        recyclerView = findViewById(R.id.rv);
        rootLayout =findViewById(R.id.rlparent);
        mobileCloseLayout=findViewById(R.id.close4);
        statusCloseLayout=findViewById(R.id.close3);
        typeCloseLayout=findViewById(R.id.close2);
        dateCloseLayout=findViewById(R.id.close1);
        statusLayout =findViewById(R.id.status_ll);
        typeLayout =findViewById(R.id.type_ll);
        dateLayout =findViewById(R.id.date_ll);
        mobileLayout =findViewById(R.id.mob_ll);
        dateText=findViewById(R.id.date);
        dateFilterLayout =findViewById(R.id.datetxt);
        typeText=findViewById(R.id.type);
        typeFilterLayout =findViewById(R.id.type_txt);
        statusText=findViewById(R.id.status);
        mobileText=findViewById(R.id.mobile);
        mobileFilterLayout =findViewById(R.id.mob_txt);
        statusFilterLayout =findViewById(R.id.status_txt);
        countText=findViewById(R.id.c_count);
        backLayout =findViewById(R.id.back);
        toolbarLayout =findViewById(R.id.toolbar);
        loadingLayout=findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh=findViewById(R.id.swipe_refresh_layout);
        countText.setText(String.valueOf(filterCount));
        // Resets the shared static page counter so a new activity instance starts at the first
        // page.
        pageIndex = 0;
        countText.setText(String.valueOf(filterCount));
        loadingDialog = new LoadingDialog(aeps_history.this, android.R.style.Theme_Translucent_NoTitleBar);
        // Session values the request needs: authKey goes into the "Authentication" header, while
        // userId and tokenNumber go into the request body. Each is null if it was never stored.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId=preferences.getString("userId", null);
        tokenNumber=preferences.getString("tokenNumber", null);
        if(records!=null){
            records.clear();
        }
        layoutManager = new LinearLayoutManager(aeps_history.this);
        recyclerView.setLayoutManager(layoutManager);
        // The first page is only requested when the network check passes; otherwise a snackbar is
        // shown and the list stays empty until refresh.
        if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
            loadingDialog.show();
            fetchTransactions();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
        }
        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Pull-to-refresh clears all four filters, their chips and the count, then fetches page 0
        // from scratch. The spinner is stopped at once because loadingDialog shows the progress
        // instead.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                isRefreshing=true;
                typeFilter="All";
                fromDateRequest ="";
                toDateRequest ="";
                statusFilter="";
                mobileFilter="";
                filterCount=0;
                dateFilterLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                typeFilterLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                statusFilterLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                mobileFilterLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                pageIndex=0;
                if(records!=null){
                    records.clear();
                }
                countText.setText(String.valueOf(filterCount));
                if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
                    loadingDialog.show();
                    fetchTransactions();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
                swipeRefresh.setRefreshing(false);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aeps_history.this.finish();
            }
        });
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the placeholder text back on both date labels each time the dialog opens.
                DateRangeDialog.toDateText.setText("DD/MM/YYYY");
                DateRangeDialog.fromDateText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentTypeDialog.show();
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
                // Empties the number field so each opening of the dialog starts blank.
                MobileDialog.amountEdit.setText("");
                mobileDialog.show();
            }
        });
        // The four close handlers all follow the same pattern: reset their own filter to its
        // unfiltered value, decrement filterCount, swap the chip back to the selector, then reload
        // from page 0 through reloadTransactions.
        dateCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateRequest ="";
                toDateRequest ="";
                filterCount--;
                dateFilterLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });
        typeCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeFilter ="All";
                filterCount--;
                typeFilterLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });
        statusCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                statusFilter="";
                filterCount--;
                statusFilterLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });
        mobileCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileFilter="";
                filterCount--;
                mobileFilterLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                reloadTransactions();
            }
        });
        // date dialog
        DateRangeDialog.transferButton.setOnClickListener(view ->{
            if (fromDate!=null &&toDate!=null)
            {
                filterCount++;
                dateDialog.dismiss();
                pageIndex=0;
                if(records!=null){
                    records.clear();
                }
                dateLayout.setVisibility(View.GONE);
                dateFilterLayout.setVisibility(View.VISIBLE);
                dateText.setText("Date : "+fromDate+" - "+toDate);
                countText.setText(String.valueOf(filterCount));
                if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
                    loadingDialog.show();
                    fetchTransactions();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
                swipeRefresh.setRefreshing(false);
            }else {
                Toast.makeText(aeps_history.this, "Select valid date range.", Toast.LENGTH_SHORT).show();
            }

        });
        DateRangeDialog.backLayout.setOnClickListener(view -> {
            dateDialog.dismiss();
        });
        // Each picker gets its own Calendar, but both open on the current day as read from
        // myCalendarTo when the activity is created.
        Calendar myCalendarFrom = Calendar.getInstance();
        Calendar myCalendarTo = Calendar.getInstance();

        int Fromyear = myCalendarTo.get(Calendar.YEAR);
        int Frommonth = myCalendarTo.get(Calendar.MONTH);
        int Fromday = myCalendarTo.get(Calendar.DAY_OF_MONTH);

        int Toyear = myCalendarTo.get(Calendar.YEAR);
        int Tomonth = myCalendarTo.get(Calendar.MONTH);
        int Today = myCalendarTo.get(Calendar.DAY_OF_MONTH);

        DateRangeDialog.fromLayout.setOnClickListener(view ->{
            showFromDatePicker(myCalendarFrom,Fromyear,Frommonth,Fromday, view);
        } );

        DateRangeDialog.toLayout.setOnClickListener(view ->{
            showToDatePicker(myCalendarTo,Toyear,Tomonth,Today, view);
        } );

        //payment type dialog
        PaymentTypeDialog.aepsLayout.setOnClickListener(view -> selectAepsType(view));
        PaymentTypeDialog.payoutLayout.setOnClickListener(view -> selectPayoutType(view));
        PaymentTypeDialog.matmLayout.setOnClickListener(view -> selectMatmType(view));
        PaymentTypeDialog.transferButton.setOnClickListener(view -> applyTypeFilter(view));
        PaymentTypeDialog.backLayout.setOnClickListener(view -> closeTypeDialog(view));


//status filter dialog

        StatusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Success");
                countText.setText(String.valueOf(filterCount));
                if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
                    pageIndex=0;
                    if(records!=null){
                        records.clear();
                    }
                    statusFilter=statusText.getText().toString();
                    loadingDialog.show();
                    fetchTransactions();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
                swipeRefresh.setRefreshing(false);
            }
        });
        StatusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Failed");
                countText.setText(String.valueOf(filterCount));
                if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
                    pageIndex=0;
                    if(records!=null){
                        records.clear();
                    }
                    statusFilter=statusText.getText().toString();
                    loadingDialog.show();
                    fetchTransactions();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
                swipeRefresh.setRefreshing(false);
            }
        });
        StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterCount++;
                statusDialog.dismiss();
                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);
                statusText.setText("Pending");
                countText.setText(String.valueOf(filterCount));
                if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
                    pageIndex=0;
                    if(records!=null){
                        records.clear();
                    }
                    statusFilter=statusText.getText().toString();
                    loadingDialog.show();
                    fetchTransactions();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
                }
                swipeRefresh.setRefreshing(false);
            }
        });
        StatusDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.dismiss();
            }
        });
   // mobile Filter dialog
        MobileDialog.backLayout.setOnClickListener(view -> closeMobileDialog(view));
        MobileDialog.transferButton.setOnClickListener(view -> applyMobileFilter(view));
        // Attached last, once recyclerView and layoutManager exist.
        setupPagination();
    }
    /**
     * Common reload after a chip is closed: page 0, empty list, then a fetch if online. Unlike the
     * apply paths, it does not touch swipeRefresh.
     */
    private void reloadTransactions() {
        pageIndex=0;
        if(records!=null){
            records.clear();
        }
        if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
            loadingDialog.show();
            fetchTransactions();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
        }
    }
    private void closeMobileDialog(View view) {
        mobileDialog.dismiss();
    }
    /**
     * mobileFilter is assigned before the empty check. An empty entry therefore still leaves it as
     * "" and only shows a toast, while a non-empty entry also adds the chip, counts the filter and
     * reloads page 0.
     */
    private void applyMobileFilter(View view) {
        mobileFilter=MobileDialog.amountEdit.getText().toString();
        if(MobileDialog.amountEdit.getText().length()==0){
            Toast.makeText(aeps_history.this, "Enter Mobile/Account No.", Toast.LENGTH_SHORT).show();
        }else {
            filterCount++;
            mobileDialog.dismiss();
            mobileLayout.setVisibility(View.GONE);
            mobileFilterLayout.setVisibility(View.VISIBLE);
            mobileText.setText(MobileDialog.amountEdit.getText().toString());
            countText.setText(String.valueOf(filterCount));
            if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
                pageIndex=0;
                if(records!=null){
                    records.clear();
                }
                loadingDialog.show();
                fetchTransactions();
            } else {
                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
            }
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Hides the keyboard, then opens a picker whose result goes to FromDateListener, which
     * receives this activity and the from-calendar.
     */
    private void showFromDatePicker(Calendar myCalendarFrom, int year, int month, int day, View view) {
        AppUtils.hideKeyboard(aeps_history.this);
        DatePickerDialog.OnDateSetListener dateFrom = new FromDateListener(aeps_history.this,myCalendarFrom);
        new DatePickerDialog(aeps_history.this, R.style.DialogTheme, dateFrom, year, month, day).show();
    }
    /**
     * Same as showFromDatePicker, but the result goes to ToDateListener with the to-calendar.
     */
    private void showToDatePicker(Calendar myCalendarTo, int year, int month, int day, View view) {
        AppUtils.hideKeyboard(aeps_history.this);
        DatePickerDialog.OnDateSetListener dateTo = new ToDateListener(aeps_history.this,myCalendarTo);
        new DatePickerDialog(aeps_history.this, R.style.DialogTheme, dateTo, year, month, day).show();
    }

    /**
     * The three select methods set selectedType and mark exactly one of the three images with the
     * check drawable, giving the others the unchecked drawable.
     */
    private void selectAepsType(View view) {
        selectedType="AePS";
        PaymentTypeDialog.aepsImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
        PaymentTypeDialog.payoutImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PaymentTypeDialog.matmImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
    }

    private void selectPayoutType(View view) {
        selectedType="Payout";
        PaymentTypeDialog.aepsImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PaymentTypeDialog.payoutImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
        PaymentTypeDialog.matmImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
    }

    private void selectMatmType(View view) {
        selectedType="mATM";
        PaymentTypeDialog.aepsImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PaymentTypeDialog.payoutImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PaymentTypeDialog.matmImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
    }

    /**
     * Refuses to apply until a type has been tapped at least once. On apply it copies selectedType
     * into typeFilter, shows the chip and reloads from page 0.
     */
    private void applyTypeFilter(View view) {
        if(selectedType==null)
        {
            Toast.makeText(aeps_history.this, "Select Any Type", Toast.LENGTH_SHORT).show();
        }else {
            typeFilter=selectedType;
            filterCount++;
            paymentTypeDialog.dismiss();
            pageIndex=0;
            if(records!=null){
                records.clear();
            }
            typeLayout.setVisibility(View.GONE);
            typeFilterLayout.setVisibility(View.VISIBLE);
            typeText.setText(typeFilter);
            countText.setText(String.valueOf(filterCount));
            if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
                loadingDialog.show();
                fetchTransactions();
            } else {
                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_history.this);
            }
            swipeRefresh.setRefreshing(false);
        }

    }

    private void closeTypeDialog(View view) {
        paymentTypeDialog.dismiss();
    }

    /**
     * Pagination trigger, evaluated only on downward scrolls (dy > 0) while online. Example: with
     * 5 rows visible, the first visible row at position 15 and 20 rows loaded, 5 + 15 >= 20, so
     * canLoadMore is cleared, the footer spinner is shown and the next page is requested.
     */
    private void setupPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved before anything else so showRecords can restore this position after it
                // replaces the adapter.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (Boolean.valueOf(AppUtils.isNetworkAvailable(aeps_history.this))) {
                    if (dy > 0) {
                        visibleCount = layoutManager.getChildCount();
                        totalCount = layoutManager.getItemCount();
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        // load the next page once the end of the list is reached
                        if (canLoadMore) {
                            if ((visibleCount + firstVisiblePosition) >= totalCount) {
                                canLoadMore = false;
                                loadingLayout.setVisibility(View.VISIBLE);
                                if (AppUtils.isNetworkAvailable(aeps_history.this)) {
                                    fetchTransactions();
                               } else {
                                      SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",aeps_history.this);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter over the whole accumulated list on every page, rather than notifying
     * the old one. It then hides both loading indicators and restores the last saved scroll state
     * to keep the user's place.
     */
    private void showRecords(List<aeps_transaction_res.Record> records, String message) {
        TransactionHistoryAdapter3 adapter = new TransactionHistoryAdapter3(getApplicationContext(),records,message);
        recyclerView.setAdapter(adapter);
        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }
    /**
     * Produces three forms of the chosen start date from one Calendar: fromDateFull in a
     * month-name form on API 24 and above, fromDateRequest as dd-MM-yyyy for the server, and a
     * short day-month label as the return value.
     */
    final String formatFromDate(Calendar calendar) {
        String format="dd-MM-yyyy";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            format = "dd-MMM-YYYY";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        fromDateFull =sdf.format(calendar.getTime());
        SimpleDateFormat sdfRequest = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fromDateRequest =sdfRequest.format(calendar.getTime());
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM", Locale.US);
        return sdf1.format(calendar.getTime());
    }
    /**
     * Mirror of formatFromDate for the end date, filling toDateFull and toDateRequest and
     * returning the short day-month label.
     */
    final String formatToDate(Calendar calendar) {
        String format="dd-MM-yyyy";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            format = "dd-MMM-YYYY";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        toDateFull =sdf.format(calendar.getTime());
        SimpleDateFormat sdfRequest = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        toDateRequest =sdfRequest.format(calendar.getTime());
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM", Locale.US);
        return sdf1.format(calendar.getTime());
    }
    /**
     * Sends one page request built from the current page index and every filter field, so callers
     * must set those fields before calling. The call runs asynchronously through enqueue, and its
     * callback appends results and advances pageIndex.
     */
    private void fetchTransactions(){
        String pIndex=Integer.toString(pageIndex);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",authKey);
        aeps_transaction_req.MOBILEAPPLICATION mobile = new aeps_transaction_req.MOBILEAPPLICATION
                (userId,fromDateRequest,toDateRequest,typeFilter, statusFilter,pIndex, mobileFilter, tokenNumber);
        aeps_transaction_req aepsTransactionReq=new aeps_transaction_req(mobile);
        PaymentApi paymentApi =RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<aeps_transaction_res> call=paymentApi.getAepsHistory(headers,aepsTransactionReq);

        call.enqueue(new Callback<aeps_transaction_res>() {
            @Override
            public void onResponse(Call<aeps_transaction_res> call, Response<aeps_transaction_res> response) {
                aeps_transaction_res passbookResponseModel =response.body();
                // A reply with no body hides the indicators and re-enables paging, but leaves
                // records and pageIndex unchanged.
                if(passbookResponseModel==null){
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                // On "Success", the server's currentBalance is written to preferences with
                // commit(), which writes synchronously. The page's rows are appended to records
                // and shown, and only then does pageIndex advance, so a failed page is requested
                // again on the next scroll.
                if(passbookResponseModel.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance", passbookResponseModel.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for(int i=0;i<passbookResponseModel.getMOBILEAPPLICATION().getRecords().size();i++){
                        records.add(passbookResponseModel.getMOBILEAPPLICATION().getRecords().get(i));
                    }
                    showRecords(records,passbookResponseModel.getMOBILEAPPLICATION().getMessage());
                    pageIndex=pageIndex+1;
                }else  if(passbookResponseModel.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String failMessage=passbookResponseModel.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout,failMessage,aeps_history.this);
                }
                // Re-enabled after any parsed reply, whatever the outcome, so scrolling can
                // trigger the next request.
                canLoadMore = true;
            }
            @Override
            public void onFailure(Call<aeps_transaction_res> call,Throwable t) {
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }
    /**
     * Date range dialog. Its constructor publishes the views as static fields, so each new
     * instance replaces the references the activity's listeners use.
     */
    public  static class DateRangeDialog  extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;
        public static Button transferButton;
        public static TextView fromDateText;
        public static TextView toDateText;
         public DateRangeDialog(final Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_date);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout =findViewById(R.id.back);
            fromLayout=findViewById(R.id.from);
            toLayout=findViewById(R.id.todate);
            transferButton=findViewById(R.id.transferBtn);
            fromDateText =findViewById(R.id.fromdd);
            toDateText=findViewById(R.id.todd);
        }
    }
    /**
     * Type chooser dialog with three rows, each with its own check image, and an apply button; the
     * views are exposed statically like the other dialogs.
     */
    public  static class PaymentTypeDialog  extends Dialog {
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public static LinearLayout matmLayout;
        public static LinearLayout aepsLayout;
        public static LinearLayout payoutLayout;
        public static ImageView matmImage;
        public static ImageView aepsImage;
        public static ImageView payoutImage;
        public PaymentTypeDialog(final Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_payment_type);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout =findViewById(R.id.back);
            transferButton=findViewById(R.id.transferBtn);
            aepsLayout=findViewById(R.id.aeps);
            payoutLayout=findViewById(R.id.payout);
            matmLayout=findViewById(R.id.matm);
            aepsImage =findViewById(R.id.imgaeps);
            payoutImage=findViewById(R.id.imgpayout);
            matmImage =findViewById(R.id.imgmatm);
        }
    }
    /**
     * Status dialog whose three rows act as both choice and confirmation, plus a back button.
     */
    public  static class StatusDialog  extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout successLayout;
        public static LinearLayout failLayout;
        public static LinearLayout pendingLayout;
        public StatusDialog(final Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_status);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout =findViewById(R.id.back);
            successLayout=findViewById(R.id.success);
            failLayout=findViewById(R.id.fail);
            pendingLayout=findViewById(R.id.pending);
        }
    }
    /**
     * Dialog with a single text field for the mobile or account number filter and an apply button;
     * the field is static so the activity can read and clear it.
     */
    public  static class MobileDialog  extends Dialog {
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public static TextInputEditText amountEdit;
        public MobileDialog(final Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_mobile_transactionhistory);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout =findViewById(R.id.back);
            transferButton=findViewById(R.id.transferBtn);
            amountEdit=findViewById(R.id.amount_edt);
        }
    }
}
