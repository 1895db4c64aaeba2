/*
 * Shows a daily transaction summary for either banking services or prepaid recharges, fetched from
 * a payment API. onCreate reads the auth key, user id and token from shared preferences, sets the
 * query date to today and loads the banking summary at once. The search button, pull-to-refresh
 * and the two filter chips then change performerType and date and fetch again. Both fetch methods
 * send the same header and request shape, and their callbacks cancel the shared loading dialog and
 * swap which of the bank and prepaid panels is visible.
 */
package com.payment.fullpay.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.R;
import com.payment.fullpay.Dto.Request.summary_pre_req;
import com.payment.fullpay.Dto.Request.summary_req;
import com.payment.fullpay.Dto.Response.SummaryBankRes;
import com.payment.fullpay.Dto.Response.SummaryPreRes;
import com.payment.fullpay.Dto.Response.performer_res;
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

public class Summary extends AppCompatActivity {

    RelativeLayout rootLayout, closeTypeLayout, closeDateLayout;
    public LinearLayout toolbarLayout, searchLayout ;
    LinearLayout dateLayout, typeLayout, bankLayout, prepaidLayout;
    TextView dateText, typeLabel, aepsTransaction, matmTransaction, payoutTransaction, rechargeTransaction;
    TextView aepsCTransaction, matmCTransaction, payoutCTransaction, rechargeCTransaction;
    TextView aepsCommission, matmCommission, payoutSurcharge, rechargeCommission;
    TextView aepsCCommission, matmCCommission, payoutCSurcharge, rechargeCCommission;
    SwipeRefreshLayout swipeRefreshLayout;
    Boolean refreshing = false;
    RelativeLayout dateTextLayout, typeTextLayout, backButton;
    DateDialog dateDialog;
    PerformerTypeDialog typeDialog;
    /**
     * performerType decides which endpoint the search button calls: "Banking" runs the bank
     * summary and any other value the prepaid one. selectedType holds the dialog's pending choice
     * until confirmType copies it over.
     */
    String performerType = "Banking", selectedType,authKey, userId, tokenNumber,currentDate;
    /**
     * date is the value sent in both requests, in dd-MM-yyyy form; onCreate and pull-to-refresh
     * set it to today. formatDate writes dateDisplay and transactionDate.
     */
    String fromDate = "",transactionDate="", toDate = "", date, dateDisplay, reportDate = "";
    SharedPreferences prefs;
    List<performer_res.Record> records = new ArrayList<>();
    /**
     * Shown before every fetch and cancelled by the fetch callbacks, so it covers the whole
     * network wait.
     */
    LoadingDialog progressDialog;


    private boolean initialLoad = true;

    /**
     * overridePendingTransition takes effect only right after the activity finishes, so it must
     * follow the super call that finishes it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * The views are static so the activity can reach them through the class name; each new
     * instance overwrites them, so the listeners wired in onCreate bind to the dialog built just
     * before.
     */
    public static class PerformerTypeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout rechargeLayout, bankingLayout;
        public static Button transferButton;
        public static ImageView rechargeImage, bankingImage;
        TextView rechargeText;



        public PerformerTypeDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_performer_type);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            transferButton = (Button) findViewById(R.id.transferBtn);
            rechargeLayout = (LinearLayout) findViewById(R.id.recharge);
            bankingLayout = (LinearLayout) findViewById(R.id.Banking);
            rechargeText = (TextView) findViewById(R.id.rechargetv);
            rechargeImage = (ImageView) findViewById(R.id.rechargeimg);
            bankingImage = (ImageView) findViewById(R.id.bankingimg);
            // Labels the recharge option "Prepaid", the same value selectPrepaid stores.
            rechargeText.setText("Prepaid");

        }
    }

    /**
     * Like PerformerTypeDialog, keeps its views in static fields that every new instance replaces.
     */
    public static class DateDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toDateLayout;
        public static TextView fromDateText, toDateText;
        public static Button transferButton;


        public DateDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_date);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toDateLayout = (LinearLayout) findViewById(R.id.todate);
            transferButton = (Button) findViewById(R.id.transferBtn);
            fromDateText = (TextView) findViewById(R.id.fromdd);
            toDateText = (TextView) findViewById(R.id.todd);


        }
    }

    /**
     * Only records the pending choice and moves the check icon to the recharge option;
     * performerType stays unchanged until the user confirms.
     */
    private void selectPrepaid(View view) {
        selectedType = "Prepaid";
        PerformerTypeDialog.rechargeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
        PerformerTypeDialog.bankingImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

    }

    private void selectBanking(View view) {
        selectedType = "Banking";
        PerformerTypeDialog.rechargeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        PerformerTypeDialog.bankingImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));

    }

    /**
     * On confirm, the choice becomes performerType and the type chip swaps to a text label showing
     * it, so the next search uses the new endpoint.
     */
    private void confirmType(View view) {
        if (selectedType == null) {
            Toast.makeText(this, "Select Any Type", Toast.LENGTH_SHORT).show();
        } else {
            performerType = selectedType;
            typeDialog.dismiss();
            typeLayout.setVisibility(View.GONE);
            typeTextLayout.setVisibility(View.VISIBLE);
            typeLabel.setText(performerType);


        }
    }

    /**
     * Dismissing leaves selectedType at whatever was last tapped, so a later confirm still applies
     * that choice.
     */
    private void cancelType(View view) {
        typeDialog.dismiss();
    }


    // Stores the display form in dateDisplay and returns the form sent with requests.
    final String formatDate(Calendar calendar) {
        final String myFormat = "dd-MM-yyyy";
        final String myFormatDisplay = "dd-MM-YYYY";
        SimpleDateFormat sdf;
        // The "Y" pattern letter is accepted by SimpleDateFormat only from API 24 on, so older
        // versions use the "yyyy" pattern for the display text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat(myFormatDisplay, Locale.US);
            dateDisplay = sdf.format(calendar.getTime());
        } else {
            sdf = new SimpleDateFormat(myFormat, Locale.US);
            dateDisplay = sdf.format(calendar.getTime());
        }
        // The request form always uses the "yyyy" pattern, whichever branch built the display
        // text.
        final SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat, Locale.US);
        transactionDate = sdf2.format(calendar.getTime());
        return transactionDate;
    }


    public void fetchPrepaidSummary() {
        // The auth key read from preferences goes in the "Authentication" header, and both fetch
        // methods send it.
        final HashMap<String, String> headerdata = new HashMap<String, String>()
        {{
            put("Authentication",authKey);
        }};
        PaymentApi retrofitInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The request carries userId, date and tokenNumber; any of the three is null if
        // preferences lack its key.
        summary_pre_req.MOBILEAPPLICATION data = new summary_pre_req.MOBILEAPPLICATION(userId ,date, tokenNumber);
        // enqueue runs the call in the background; on Android, Retrofit delivers both callbacks on
        // the main thread, so they can touch views directly.
        retrofitInterface.getTodayPrepaidSummary(headerdata, new summary_pre_req(data)).enqueue(new Callback<SummaryPreRes>() {
            @Override
            public void onFailure(Call<SummaryPreRes> call, Throwable t) {
                // A network failure only closes the loading dialog; the panels keep their previous
                // values.
                progressDialog.cancel();

            }

            @Override
            public void onResponse(Call<SummaryPreRes> call, Response<SummaryPreRes> response) {
                SummaryPreRes registrationResponseData = response.body();
                // Retrofit gives a null body when the HTTP status is not successful or the body is
                // empty, so the dialog is closed and nothing is shown.
                if(registrationResponseData == null){
                    progressDialog.cancel();
                    return;
                }
                // The match against "Success" is exact and case-sensitive.
                if(registrationResponseData.getMobileApplication().getResponse().equals("Success")){
                    progressDialog.cancel();
                    rechargeTransaction.setText("Transaction: \u20B9 "+registrationResponseData.getMobileApplication().getTransactionAmount());
                    rechargeCommission.setText("Commission: \u20B9 "+registrationResponseData.getMobileApplication().getCommissionAmount());
                    rechargeCTransaction.setText("Transaction: \u20B9 "+registrationResponseData.getMobileApplication().getcTransactionAmount());
                    rechargeCCommission.setText("Commission: \u20B9 "+registrationResponseData.getMobileApplication().getcCommissionAmount());
                    // A prepaid result hides the bank panel so only one summary is visible at a
                    // time.
                    bankLayout.setVisibility(View.GONE);
                    prepaidLayout.setVisibility(View.VISIBLE);

                }
                else if(registrationResponseData.getMobileApplication().getResponse().equals("Fail")){
                    progressDialog.cancel();
                }
            }
        });
    }
    public void fetchBankSummary() {
        final HashMap<String, String> headerdata = new HashMap<String, String>()
        {{
            put("Authentication",authKey);
        }};
        PaymentApi retrofitInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        summary_req.MOBILEAPPLICATION data = new summary_req.MOBILEAPPLICATION(userId ,date, tokenNumber);
        retrofitInterface.getTodaySummary(headerdata, new summary_req(data)).enqueue(new Callback<SummaryBankRes>() {
            @Override
            public void onFailure(Call<SummaryBankRes> call, Throwable t) {
                progressDialog.cancel();

            }

            @Override
            public void onResponse(Call<SummaryBankRes> call, Response<SummaryBankRes> response) {
                SummaryBankRes registrationResponseData = response.body();
                if(registrationResponseData == null){
                    progressDialog.cancel();
                    return;
                }
                // On success, every label of the AEPS, MATM and payout sections is filled from the
                // matching block of the response.
                if(registrationResponseData.getMobileApplication().getResponse().equals("Success")){
                    progressDialog.cancel();
                    aepsTransaction.setText("Transaction: \u20B9 "+registrationResponseData.getMobileApplication().getAeps().getTransactionAmount());
                    aepsCommission.setText("Commission: \u20B9 "+registrationResponseData.getMobileApplication().getAeps().getCommissionAmount());
                    aepsCTransaction.setText("Transaction: \u20B9 "+registrationResponseData.getMobileApplication().getAeps().getcTransactionAmount());
                    aepsCCommission.setText("Commission: \u20B9 "+registrationResponseData.getMobileApplication().getAeps().getcCommissionAmount());

                    matmTransaction.setText("Transaction: \u20B9 "+registrationResponseData.getMobileApplication().getMatm().getTransactionAmount());
                    matmCommission.setText("Commission: \u20B9 "+registrationResponseData.getMobileApplication().getMatm().getCommissionAmount());
                    matmCTransaction.setText("Transaction: \u20B9 "+registrationResponseData.getMobileApplication().getMatm().getcTransactionAmount());
                    matmCCommission.setText("Commission: \u20B9 "+registrationResponseData.getMobileApplication().getMatm().getcCommissionAmount());

                    payoutTransaction.setText("Transaction: \u20B9 "+registrationResponseData.getMobileApplication().getPayout().getTransactionAmount());
                    // The payout labels show surcharge rather than commission; the second one
                    // takes getcCommissionAmount from the payout block.
                    payoutSurcharge.setText("Surcharge: \u20B9 "+registrationResponseData.getMobileApplication().getPayout().getSurchargeAmount());
                    payoutCTransaction.setText("Transaction: \u20B9 "+registrationResponseData.getMobileApplication().getPayout().getcTransactionAmount());
                    payoutCSurcharge.setText("Surcharge: \u20B9 "+registrationResponseData.getMobileApplication().getPayout().getcCommissionAmount());

                    // A bank result shows the bank panel and hides the prepaid one, the reverse of
                    // fetchPrepaidSummary.
                    bankLayout.setVisibility(View.VISIBLE);
                    prepaidLayout.setVisibility(View.GONE);

                }
                else if(registrationResponseData.getMobileApplication().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    // Shows the server's own failure message in a short toast.
                    Toast.makeText(Summary.this, registrationResponseData.getMobileApplication().getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);

        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Both dialogs must exist before the static view fields are wired to listeners at the end
        // of onCreate.
        dateDialog = new DateDialog(this, R.style.ThemeDialogCustom);
        typeDialog = new PerformerTypeDialog(this, R.style.ThemeDialogCustom);

        rootLayout = (RelativeLayout) findViewById(R.id.rlparent);
        closeTypeLayout = (RelativeLayout) findViewById(R.id.close2);
        closeDateLayout = (RelativeLayout) findViewById(R.id.close1);
        typeLayout = (LinearLayout) findViewById(R.id.type_ll);
        dateLayout = (LinearLayout) findViewById(R.id.date_ll );
        searchLayout = (LinearLayout) findViewById(R.id.search_ll);
        dateText = (TextView) findViewById(R.id.date);
        dateTextLayout = (RelativeLayout) findViewById(R.id.datetxt);
        typeLabel = (TextView) findViewById(R.id.type);
        typeTextLayout = (RelativeLayout) findViewById(R.id.type_txt);
        backButton = (RelativeLayout) findViewById(R.id.back);
        toolbarLayout = (LinearLayout) findViewById(R.id.toolbar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        prepaidLayout = (LinearLayout) findViewById(R.id.ll_pre);
        bankLayout = (LinearLayout) findViewById(R.id.ll_bank);

        backButton = (RelativeLayout) findViewById(R.id.back);

        rechargeTransaction = (TextView) findViewById(R.id.transaction_rech);
        rechargeCTransaction = (TextView) findViewById(R.id.c_transaction_rech);
        rechargeCCommission = (TextView) findViewById(R.id.c_commission_rech);
        rechargeCommission = (TextView) findViewById(R.id.commission_rech);

        aepsTransaction = (TextView) findViewById(R.id.transaction_aeps);
        aepsCTransaction = (TextView) findViewById(R.id.c_transaction_aeps);
        aepsCCommission = (TextView) findViewById(R.id.c_commission_aeps);
        aepsCommission = (TextView) findViewById(R.id.commission_aeps);

        matmTransaction = (TextView) findViewById(R.id.transaction_matm);
        matmCTransaction = (TextView) findViewById(R.id.c_transaction_matm);
        matmCCommission = (TextView) findViewById(R.id.c_commission_matm);
        matmCommission = (TextView) findViewById(R.id.commission_matm);

        payoutTransaction = (TextView) findViewById(R.id.transaction_payout);
        payoutCTransaction = (TextView) findViewById(R.id.c_transaction_payout);
        payoutCSurcharge = (TextView) findViewById(R.id.c_commission_payout);
        payoutSurcharge = (TextView) findViewById(R.id.commission_payout);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        // Session values come from the "Mypreference" file; a missing key yields null, and that
        // null is then sent in the request.
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);
        if(records != null){
            records.clear();
        }

        // calandar2 and its year, month and day fields are handed to the date listener further
        // down.
        Calendar calandar2 = Calendar.getInstance();
        int cYear = calandar2.get(Calendar.YEAR);
        int cMonth = calandar2.get(Calendar.MONTH);
        int cDay = calandar2.get(Calendar.DAY_OF_MONTH);
        Calendar calendar = Calendar.getInstance();
        // Today's date in dd-MM-yyyy becomes both currentDate, kept for refresh, and the date of
        // the first request.
        currentDate = new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
        date = currentDate;
        // Presetting the choice to "Banking" means confirming the type dialog without tapping an
        // option selects Banking.
        selectedType = "Banking";
        // The fetch runs only when a network is available; otherwise a snackbar is shown and the
        // panels stay empty.
        if (AppUtils.isNetworkAvailable(Summary.this)) {
            progressDialog.show();
            fetchBankSummary();
        }else{
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Summary.this);
        }


        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        // Pull-to-refresh resets every filter to its default (Banking, today) and shows both
        // picker chips again before reloading the bank summary.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                performerType = "Banking";
                date = currentDate;
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                typeTextLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                if(records != null){
                    records.clear();
                }
                if (AppUtils.isNetworkAvailable(Summary.this)) {
                    progressDialog.show();
                    fetchBankSummary();
                }else{
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Summary.this);
                }
                // The swipe spinner stops at once; the loading dialog stands in for progress until
                // the callback closes it.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Search reuses the current filters, date and performerType, and calls the endpoint that
        // matches the type.
        searchLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(Summary.this)) {
                    progressDialog.show();
                    if(performerType == "Banking"){
                        fetchBankSummary();
                    }else {
                        fetchPrepaidSummary();
                    }
                }else{
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Summary.this);
                }
            }
        });

        // The date listener gets this activity together with today's calendar and its year, month
        // and day.
        dateLayout.setOnClickListener(new DateClickListener(this, calandar2, cYear, cMonth, cDay));


        typeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                typeDialog.show();
            }
        });

        // Clears the stored date strings and shows the date picker chip again; date itself is left
        // as is, so the next search still sends it.
        closeDateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                transactionDate = "";
                toDate = "";
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
            }
        });

        // Removing the type filter falls back to "Banking", but selectedType keeps the last dialog
        // choice.
        closeTypeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                performerType = "Banking";
                typeTextLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
            }
        });

        // Method references bind the dialog's static views to this activity's handlers, so the
        // dialog built earlier in onCreate must already exist here.
        PerformerTypeDialog.rechargeLayout.setOnClickListener(this::selectPrepaid);
        PerformerTypeDialog.bankingLayout.setOnClickListener(this::selectBanking);
        PerformerTypeDialog.transferButton.setOnClickListener(this::confirmType);
        PerformerTypeDialog.backLayout.setOnClickListener(this::cancelType);


    }
}
