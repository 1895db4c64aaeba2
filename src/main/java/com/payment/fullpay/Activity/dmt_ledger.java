/*
 * Shows the user's ledger as a list that grows with downward scrolling and can be narrowed to a
 * date range. fetchLedger sends the user id, the from and to date parameters and the page number;
 * the date parameters stay empty until formatFromDate and formatToDate fill them. Pulling to
 * refresh, removing the filter and confirming a range each reset the page counter to 0 and clear
 * the records before fetching again, while scrolling only requests the next page. DateRangeDialog
 * exposes its views through static fields, so onCreate must build the dialog before attaching
 * listeners to them.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.payment.fullpay.Dto.Request.getledgerrep_dto;
import com.payment.fullpay.Dto.Response.getledgerrepres_dto;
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

import app.adapters.LedgerAdapter2;

import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import app.api.PaymentApi;

public class dmt_ledger extends androidx.appcompat.app.AppCompatActivity {

    LoadingDialog progressDialog;
    String authKey;
    String userId;
    String toDate, fromDate, toDisplay, fromDisplay;
    String tokenNumber;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Number of active filters shown in countText. Confirming a range adds one, the close button
     * subtracts one, and a refresh sets it back to 0.
     */
    int filterCount=0;
    Boolean refreshing = false;
    SharedPreferences preferences;
    /**
     * Holds every page received since the last reset. The refresh, close and confirm handlers
     * clear it and set pageNumber to 0 before refetching, so page 0 starts a new list.
     */
    List<getledgerrepres_dto.Record> records = new ArrayList<>();
    private boolean loadingAllowed = true;
    RelativeLayout backLayout,dateTextLayout, rootLayout,loadItemsLayout,closeButton;
    SwipeRefreshLayout swipeRefresh;
    int firstVisibleItem ;
    int visibleItemCount ;
    int totalItemCount ;
    /**
     * Layout-manager state captured during scrolling and restored after the adapter is replaced.
     */
    Parcelable scrollState;
    LinearLayout dateLayout;
    TextView dateText,countText;
    /**
     * Static page counter, reset to 0 in onCreate and by every action that starts a new list.
     */
    static int pageNumber ;
    // date range sent with the request, empty when no filter is set
    String fromDateParam="", toDateParam="";
    DateRangeDialog dateDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_ledger);

        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Must run before the DateRangeDialog static views are used below, since those fields are
        // assigned only inside this constructor.
        dateDialog = new DateRangeDialog(dmt_ledger.this, R.style.ThemeDialogCustom);
        recyclerView = findViewById(R.id.rv);
        rootLayout = findViewById(R.id.rl);
        closeButton =  findViewById(R.id.close1);
        dateLayout = findViewById(R.id.date_ll);
        dateText = findViewById(R.id.date);
        dateTextLayout = findViewById(R.id.datetxt);
        countText = findViewById(R.id.c_count);
        backLayout = findViewById(R.id.back);
        loadItemsLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefresh=findViewById(R.id.swipe_refresh_layout);
        countText.setText(String.valueOf(filterCount));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new LoadingDialog(dmt_ledger.this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        // onCreate starts at page 0 with empty date parameters, so the first request is for the
        // unfiltered ledger.
        pageNumber=0;
        if (records != null) {
            records.clear();
        }
        if (AppUtils.isNetworkAvailable(dmt_ledger.this)) {
            progressDialog.show();
            fetchLedger();

        } else {
            SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",this);
        }
        setScrollListener();
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorApp);

        // Pull to refresh drops any date filter, shows the date picker entry again, resets the
        // count and the page, and fetches page 0.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshing = true;
                fromDateParam="";
                toDateParam="";
                filterCount=0;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                pageNumber=0;
                if (records != null) {
                    records.clear();
                }
                countText.setText(String.valueOf(filterCount));
                if (AppUtils.isNetworkAvailable(dmt_ledger.this)) {
                    progressDialog.show();
                    fetchLedger();

                } else {
                    SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",dmt_ledger.this);
                }
                // Hides the swipe spinner right after starting the request; the loading dialog
                // shows progress instead.
                swipeRefresh.setRefreshing(false);
            }
        });



        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets only the dialog's labels to the placeholder; fromDate, toDate and the
                // date parameters keep their previous values.
                DateRangeDialog.toDateText.setText("DD/MM/YYYY");
                DateRangeDialog.fromDateText.setText("DD/MM/YYYY");

                dateDialog.show();

            }

        });

        // Removing the filter clears both date parameters and reloads from page 0 without any
        // range.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fromDateParam="";
                toDateParam="";
                // Decrements instead of resetting, so with one range applied the count goes from 1
                // to 0.
                filterCount=filterCount-1;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(filterCount));
                pageNumber=0;
                records.clear();
                if (AppUtils.isNetworkAvailable(dmt_ledger.this)) {
                    progressDialog.show();
                    fetchLedger();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",dmt_ledger.this);
                }

            }

        });

        // Applies the chosen range only when both fromDate and toDate are set. The request uses
        // fromDateParam and toDateParam, while fromDate and toDate serve only for this check and
        // the label.
        DateRangeDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromDate!=null&&toDate!=null) {
                    filterCount = filterCount + 1;
                    dateDialog.dismiss();
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    dateText.setText("Date : " + fromDate + " - " + toDate);
                    countText.setText(String.valueOf(filterCount));
                    if (AppUtils.isNetworkAvailable(dmt_ledger.this)) {
                        progressDialog.show();
                        fetchLedger();

                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", dmt_ledger.this);
                    }
                    swipeRefresh.setRefreshing(false);
                }
                else {
                    Toast.makeText(dmt_ledger.this, "Select valid date range.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Closes the dialog without changing any filter or reloading.
        DateRangeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        // Both calendars start at the current time, and each is handed to its own click listener
        // together with a year, month and day.
        final Calendar fromDate1 = Calendar.getInstance();
        final Calendar toDate1 = Calendar.getInstance();

        // All six values are read from toDate1; both calendars were created together, so both
        // pickers start from the same day.
        final int syear = toDate1.get(Calendar.YEAR);
        final int smonth = toDate1.get(Calendar.MONTH);
        final int sday = toDate1.get(Calendar.DAY_OF_MONTH);

        final int eyear = toDate1.get(Calendar.YEAR);
        final int emonth = toDate1.get(Calendar.MONTH);
        final int eday = toDate1.get(Calendar.DAY_OF_MONTH);

        DateRangeDialog.fromLayout.setOnClickListener(new DmtLedgerFromDateClickListener(this, fromDate1, syear, smonth, sday));

        DateRangeDialog.toLayout.setOnClickListener(new DmtLedgerToDateClickListener(this, toDate1, eyear, emonth, eday));


    }


    /**
     * Builds the request from userId, fromDateParam, toDateParam, the page number as a string and
     * tokenNumber, adds the auth key as the Authentication header, and processes the reply
     * asynchronously.
     */
    private void fetchLedger() {

        String pageNumberStr = Integer.toString(pageNumber);
        HashMap<String, String> headers = new HashMap<>();

        headers.put("Authentication", authKey);

        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getledgerrep_dto.MOBILEAPPLICATION mobileapplication = new getledgerrep_dto.MOBILEAPPLICATION(userId, fromDateParam,toDateParam, pageNumberStr, tokenNumber);
        getledgerrep_dto getledgerrepDto = new getledgerrep_dto(mobileapplication);
        Call<getledgerrepres_dto> call = service.getdmtledger(headers, getledgerrepDto);

        call.enqueue(new Callback<getledgerrepres_dto>() {
            @Override
            public void onResponse(Call<getledgerrepres_dto> call, Response<getledgerrepres_dto> response) {
                getledgerrepres_dto responseBody = response.body();
                // A null body, as Retrofit returns for a non-success HTTP status, hides the dialog
                // and footer and re-enables loading without showing a message.
                if (responseBody == null) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    loadingAllowed = true;
                    return;
                }
                // Only "Success" and "Fail" are handled; on "Fail" pageNumber is not advanced, so
                // the next request asks for the same page.
                if (responseBody.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", responseBody.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int i = 0; i < responseBody.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(responseBody.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    showRecords(records);
                    // After pages 0, 1 and 2 succeed, pageNumber is 3 and the next scroll asks for
                    // page 3.
                    pageNumber=pageNumber+1;


                } else if (responseBody.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    String message = responseBody.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message,dmt_ledger.this);
                }
                loadingAllowed = true;

            }

            // A failed call hides the dialog and the footer and shows no message.
            @Override
            public void onFailure(Call<getledgerrepres_dto> call, Throwable t) {
                progressDialog.cancel();
                loadItemsLayout.setVisibility(View.GONE);}


        });
    }

    /**
     * Requests the next page on a downward scroll with a connection when the attached row count
     * plus the first visible position reaches the item count, e.g. 8 rows shown from position 32
     * of 40 gives 40 >= 40.
     */
    private void setScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, even when no page is requested, so the restored
                // position is the most recent one.
                scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isConnected=AppUtils.isNetworkAvailable(dmt_ledger.this);

                if(isConnected&&dy > 0) //check for scroll down
                {
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    if(loadingAllowed) {
                        // near the end of the list: request the next page
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                            loadingAllowed = false;
                            loadItemsLayout.setVisibility(View.VISIBLE);
                            if(AppUtils.isNetworkAvailable(dmt_ledger.this)) {
                                fetchLedger();

                            }else {
                                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",dmt_ledger.this);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces the adapter with one over the whole accumulated list, then hides the loading
     * indicators and puts back the scroll position saved in onScrolled.
     */
    private void showRecords(List<getledgerrepres_dto.Record> records) {
        LedgerAdapter2 ledgerAdapter = new LedgerAdapter2(this, records);
        recyclerView.setAdapter(ledgerAdapter);
        progressDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
    }

    /**
     * Dialog for picking a date range. Its view references are static fields that each new
     * instance overwrites.
     */
    public static class DateRangeDialog extends Dialog {
        public static LinearLayout fromLayout, toLayout;
        public static TextView fromDateText, toDateText;
        public static Button confirmButton;
        public static RelativeLayout backLayout;


        /**
         * Inflates dialog_date and then looks up the back, from, to and confirm views and the two
         * labels; the lookups depend on setContentView having run first.
         */
        public DateRangeDialog(Context context, int theme) {

            super(context, theme);

            setContentView(R.layout.dialog_date);

            FontUtils.applyFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            confirmButton = (Button) findViewById(R.id.transferBtn);
            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);



        }


    }

    /**
     * Records the chosen start day in three forms. fromDisplay uses dd-MMM-yyyy on Android N and
     * later and dd-MM-yyyy before that, fromDateParam, which is sent to the server, uses
     * dd-MM-yyyy, and the returned short label uses dd-MMM. For day 5 of the third month, the
     * parameter begins 05-03- and the label is 05-Mar.
     */
    final String formatFromDate(Calendar calendar) {
        SimpleDateFormat format1;
        SimpleDateFormat formatter;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            format1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);} else {
            format1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        fromDisplay = format1.format(calendar.getTime());
        formatter = new SimpleDateFormat("dd-MMM", Locale.US);
        // Locale.US keeps the parameter in ASCII digits whatever the device locale.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());

        fromDateParam = date;


        return formatter.format(calendar.getTime());

    }

    /**
     * Counterpart of formatFromDate for the end of the range: fills toDisplay and toDateParam and
     * returns the dd-MMM label.
     */
    final String formatToDate(Calendar calendar) {
        SimpleDateFormat format1;
        SimpleDateFormat formatter;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            format1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);} else {
            format1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        toDisplay = format1.format(calendar.getTime());
        formatter = new SimpleDateFormat("dd-MMM", Locale.US);
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());

        toDateParam = date;


        return formatter.format(calendar.getTime());


    }

}
