/*
 * Shows an AEPS ledger in a paged RecyclerView, optionally filtered by a date range. onCreate
 * wires the views and the date dialog, reads the auth key, user id and token from preferences, and
 * requests page 0 through loadUser. Each Success response appends its records to the shared
 * records list, rebuilds the adapter through showRecords and advances the static page counter. The
 * scroll listener from setupPagination requests the next page once the last row is reached.
 * Refresh, the filter's close button and the dialog's submit all reset page to 0 and clear records
 * before reloading, with fromParam and toParam carrying the range.
 */
package com.payment.fullpay.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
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

import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.aeps_ledger_req;
import com.payment.fullpay.Dto.Response.aeps_ledger_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.adapters.AepsLedgerAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class aeps_ledger extends AppCompatActivity {


    LinearLayoutManager layoutManager;
    List<aeps_ledger_res.Record> records = new ArrayList<>();
    RecyclerView ledgerList;
    RelativeLayout closeLayout, rootLayout, backLayout, dateTextLayout, loadingLayout;
    LinearLayout dateLayout;
    TextView dateText, countText;
    LoadingDialog loadingDialog;
    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    String fromDate, toDate, fromDateFull, toDateFull;
    /**
     * Number shown in countText; submit adds one, the close button subtracts one and refresh sets
     * it back to 0.
     */
    int filterCount = 0;
    DateDialog dateDialog;
    /**
     * Keeps page requests from overlapping: the scroll listener clears it before calling loadUser,
     * and every callback path sets it back to true.
     */
    private boolean canLoadMore = true;
    /**
     * Static, so it outlives a single activity instance; it holds the index of the next page to
     * request and only grows after a Success response.
     */
    static int page;
    /**
     * Layout-manager state captured on each scroll and reapplied by showRecords after a new
     * adapter is set.
     */
    Parcelable listState;
    SwipeRefreshLayout refreshLayout;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_ledger);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.applyFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        dateDialog = new DateDialog(this, R.style.ThemeDialogCustom);

        ledgerList = (RecyclerView) findViewById(R.id.rv);
        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        closeLayout = (RelativeLayout) findViewById(R.id.close1);
        dateLayout = (LinearLayout) findViewById(R.id.date_ll);
        dateText = (TextView) findViewById(R.id.date);
        dateTextLayout = (RelativeLayout) findViewById(R.id.datetxt);
        countText = (TextView) findViewById(R.id.c_count);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);


        if (records != null)
            records.clear();
        countText.setText(String.valueOf(filterCount));


        layoutManager = new LinearLayoutManager(getApplicationContext());
        ledgerList.setLayoutManager(layoutManager);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

            }
        });

        refreshLayout.setColorSchemeResources(R.color.colorApp);
        // Pull-to-refresh drops the date filter, brings back the date button and reloads from the
        // first page; the spinner stops at once because loadingDialog shows progress instead.
        refreshLayout.setOnRefreshListener(() -> {
            fromParam = "";
            toParam = "";
            filterCount = 0;
            dateTextLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
            page = 0;
            if (records != null)
                records.clear();
            countText.setText(String.valueOf(filterCount));
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                loadingDialog.show();

                loadUser();
            } else {
                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_ledger.this);
            }
            refreshLayout.setRefreshing(false);
        });

        // Only the dialog's labels are reset to the placeholder here; fromDate and toDate keep any
        // earlier values.
        dateLayout.setOnClickListener(view -> {
            dateDialog.toDateText.setText("DD/MM/YYYY");
            dateDialog.fromDateText.setText("DD/MM/YYYY");
            dateDialog.show();
        });

        // Removing the date filter empties both params, decrements filterCount and reloads from
        // page 0 with no range.
        closeLayout.setOnClickListener(view -> {


            fromParam = "";
            toParam = "";
            filterCount--;
            dateTextLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(filterCount));
            page = 0;
            if (records != null)
                records.clear();
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                loadingDialog.show();

                loadUser();
            } else {
                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_ledger.this);
            }
        });

        dateDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both dates must be set; otherwise only a toast appears and the dialog stays
                // open.
                if (fromDate != null && toDate != null) {

                    filterCount++;
                    dateDialog.dismiss();
                    // Paging restarts at 0 and the list is cleared so rows from the earlier query
                    // are not mixed with the filtered ones.
                    page = 0;
                    if (records != null)
                        records.clear();
                    dateLayout.setVisibility(View.GONE);
                    dateTextLayout.setVisibility(View.VISIBLE);
                    dateText.setText("Date : " + fromDate + " - " + toDate);
                    countText.setText(String.valueOf(filterCount));
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        loadingDialog.show();

                        loadUser();
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_ledger.this);
                    }
                    refreshLayout.setRefreshing(false);



                } else {
                    Toast.makeText(getApplicationContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        dateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });


        // Separate calendars keep the from and to picks apart; both pickers start at the current
        // date because every initial year, month and day is read from myCalendar1.
        final Calendar myCalendar = Calendar.getInstance();
        final Calendar myCalendar1 = Calendar.getInstance();
        int year = myCalendar1.get(Calendar.YEAR);
        int month = myCalendar1.get(Calendar.MONTH);
        int day = myCalendar1.get(Calendar.DAY_OF_MONTH);

        int year1 = myCalendar1.get(Calendar.YEAR);
        int month1 = myCalendar1.get(Calendar.MONTH);
        int day1 = myCalendar1.get(Calendar.DAY_OF_MONTH);

        dateDialog.fromLayout.setOnClickListener(new AepsLedgerFromDateClickListener(this, myCalendar, year, month, day));

        dateDialog.toLayout.setOnClickListener(new AepsLedgerToDateClickListener(this, myCalendar1, year1, month1, day1));


        // page is static, so it is reset here before the first request; a value left by an earlier
        // instance would otherwise skip pages.
        page = 0;
        // Created after the listeners are attached but before any request; the listeners that show
        // it only run after this assignment.
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getApplicationContext().getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        if (records != null)
            records.clear();
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            loadingDialog.show();

            loadUser();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_ledger.this);
        }

        // Pagination is attached after the first page has been requested.
        setupPagination();
    }


    /**
     * Range values that loadUser sends, in dd-MM-yyyy form; refresh and the close button reset
     * them to empty.
     */
    String fromParam = "", toParam = "";

    /**
     * Formats the picked from-date: stores the full label and the API parameter,
     * returns the short "dd-MMM" text
     */
    final String formatFromDate(Calendar calendar) {
        // On API 24 and above the full label uses an abbreviated month name, below that a numeric
        // month; Locale.US keeps month abbreviations in English whatever the device language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromDateFull = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        } else {
            fromDateFull = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        }
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM", Locale.US);
        // The request parameter always uses the numeric day-month-year pattern, whichever label
        // format was chosen above.
        fromParam = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return format.format(calendar.getTime());
    }

    /**
     * Formats the picked to-date: stores the full label and the API parameter,
     * returns the short "dd-MMM" text
     */
    final String formatToDate(Calendar calendar) {
        // Same scheme as formatFromDate for the end of the range, writing toDateFull and toParam.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            toDateFull = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        } else {
            toDateFull = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        }
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM", Locale.US);
        toParam = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return format.format(calendar.getTime());
    }

    private void loadUser() {
        // The page index is sent as text; since page only advances on Success, a failed request
        // asks for the same page again next time.
        String pageTxt = Integer.toString(page);

        HashMap<String, String> headers = new HashMap<>();
        // The stored auth key travels in an Authentication header alongside the request body.
        headers.put("Authentication", authKey);

        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The body bundles user id, both range parameters, page and token.
        aeps_ledger_req.MOBILEAPPLICATION aepsLedgerReq = new aeps_ledger_req.MOBILEAPPLICATION(userId, fromParam, toParam, pageTxt, tokenNumber);
        Call<aeps_ledger_res> call = paymentApi.getAepsLedgerReport(headers, new aeps_ledger_req(aepsLedgerReq));

        // enqueue runs the call off the main thread; Retrofit on Android delivers these callbacks
        // on the main thread, so they can update views directly.
        call.enqueue(new Callback<aeps_ledger_res>() {
            @Override
            public void onFailure(Call<aeps_ledger_res> call, Throwable t) {
                // A failed call hides both progress indicators and re-enables paging so a later
                // scroll can try again.
                loadingDialog.cancel();

                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;

            }


            @Override
            public void onResponse(Call<aeps_ledger_res> call, Response<aeps_ledger_res> response) {
                // Retrofit returns a null body for non-2xx responses; that case is handled like a
                // failure, with no message shown.
                aeps_ledger_res aepsLedgerRes = response.body();
                if (aepsLedgerRes == null) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                Gson gson = new Gson();


                Log.i("aeps_leder", gson.toJson(aepsLedgerRes));
                // Only the Success and Fail response strings are acted on.
                if (aepsLedgerRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes the balance synchronously before the records are shown.
                    prefs.edit().putString("currentBalance", aepsLedgerRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Records are appended rather than replacing the list, so the adapter gets
                    // every page loaded since the last reset.
                    for (int i = 0; i < aepsLedgerRes.getMOBILEAPPLICATION().getRecords().size(); i++) {
                        records.add(aepsLedgerRes.getMOBILEAPPLICATION().getRecords().get(i));
                    }
                    showRecords(records);
                    // page advances even when a Success response holds no records.
                    page++;
                } else if (aepsLedgerRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();

                    loadingLayout.setVisibility(View.GONE);
                    String failResponse = aepsLedgerRes.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, failResponse, aeps_ledger.this);
                }
                // Re-enabled after either result so the next downward scroll can request another
                // page.
                canLoadMore = true;
            }
        });
    }

    /**
     * Setup Pagination for AepsLedger API
     */
    private void setupPagination() {
        ledgerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll so showRecords can restore this position after replacing
                // the adapter.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // Only downward scrolls can trigger loading.
                    if (dy > 0) {
                        // firstVisibleItem receives the attached child count and visibleItemCount
                        // the first visible position; their sum reaching the item count means the
                        // last row is on screen. Example: 8 children, first visible position 42
                        // and 50 items give 50 >= 50, so a load starts.
                        firstVisibleItem = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                        if (canLoadMore) {
                            if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                                // Cleared before the request so later scroll events do nothing
                                // until a callback sets it back; the footer loading layout shows
                                // meanwhile.
                                canLoadMore = false;
                                loadingLayout.setVisibility(View.VISIBLE);
                                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                                    loadUser();
                                } else {
                                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", aeps_ledger.this);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Show Records in RecyclerView Adapter
     *
     * @param records List of aeps_ledger_res.Record
     */

    private void showRecords(final List<aeps_ledger_res.Record> records) {

        // A new adapter is built over the whole accumulated list on each page, which resets the
        // scroll position; the restore below puts it back.
        final AepsLedgerAdapter adapter = new AepsLedgerAdapter(getApplicationContext(), records);
        ledgerList.setAdapter(adapter);
        loadingDialog.cancel();

        loadingLayout.setVisibility(View.GONE);

        ledgerList.getLayoutManager().onRestoreInstanceState(listState);

    }


    /**
     * Date-range dialog whose views sit in static fields, so each new instance replaces the views
     * reached through the class, and the activity's listeners land on whichever instance was built
     * last.
     */
    public static class DateDialog extends Dialog {

        public static LinearLayout toLayout, fromLayout;
        public static Button submitButton;

        public static TextView fromDateText, toDateText;
        public static RelativeLayout backLayout;

        public DateDialog(Context context, int themeDialogCustom) {
            super(context, themeDialogCustom);

            setContentView(R.layout.dialog_date);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);

        }
    }
}
