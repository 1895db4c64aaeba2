/*
 * Shows a ranked list of top performers from the payment API for one transaction type and one
 * date. onCreate reads the stored credentials, sets the date to today and the type to "Banking",
 * and calls fetchRecords. The async callback appends the results to the shared records list, and
 * showRecords binds them through a new PerformerAdapter. Search and swipe-refresh clear records
 * before fetching again. The type dialog holds a pending choice that confirmType copies into
 * transactionType. progressDialog must be shown before fetchRecords, because each callback path
 * cancels it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.PerformerAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.R;
import com.payment.fullpay.Dto.Request.performer_request;
import com.payment.fullpay.Dto.Response.performer_res;
import com.payment.fullpay.Network.RetrofitClientInstance;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Top_performer extends AppCompatActivity {

    /**
     * Loaded from the "Mypreference" SharedPreferences in onCreate and null when a key is absent;
     * authKey becomes the Authentication header and the other two go into the request body.
     */
    String userId,tockenNumber1,authKey;

    RelativeLayout closeDateLayout,closeTypeLayout;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    LoadingDialog progressDialog ;
    LinearLayout dateLayout,typeLayout;
    public LinearLayout searchLayout, toolbar;
    RelativeLayout dateTextLayout,typeTextLayout,backLayout,parentLayout;
    TextView dateText,typeText;
    /**
     * todayDate is fixed as dd-MM-yyyy when the activity is created and is the value refresh
     * restores; displayDate is only written by formatDate.
     */
    String todayDate,displayDate;
    /**
     * date is what fetchRecords sends; selectedType is the dialog's pending choice and affects
     * requests only after confirmType copies it.
     */
    String date,selectedType;
    SwipeRefreshLayout swipeRefreshLayout;
    DateDialog dateDialog;
    PerformerTypeDialog typeDialog;
    Boolean refreshing=false;
    /**
     * Default type, restored by swipe-refresh and by the close-type button.
     */
    String transactionType="Banking";
    String filterKey ="",fromDate="",toDate="",extraFilter="";
    /**
     * The one list handed to every adapter; fetchRecords only appends, so callers clear it first
     * or results from earlier fetches stay in the list.
     */
    List<performer_res.Record> records = new ArrayList<>();
    SharedPreferences preferences;
    private boolean requestIdle  = true;


    /**
     * Inflates dialog_date and keeps its views in static fields, so each new DateDialog overwrites
     * them and they refer to the most recently built instance.
     */
    public static class DateDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout fromLayout, toDateLayout;
        public static Button transferButton;
        public static TextView fromDayText,toDayText;

        public DateDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout)findViewById(R.id.back);
            fromLayout = (LinearLayout)findViewById(R.id.from);
            toDateLayout = (LinearLayout)findViewById(R.id.todate);
            transferButton  =(Button) findViewById(R.id.transferBtn);
            fromDayText = (TextView)findViewById(R.id.fromdd);
            toDayText = (TextView)findViewById(R.id.todd);
        }
    }

    /**
     * Same static-field pattern as DateDialog; onCreate wires these views to selectRecharge,
     * selectBanking, confirmType and cancelType through the typeDialog instance.
     */
    public static class PerformerTypeDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout rechargeLayout, bankingLayout;
        public static Button transferButton;
        public static ImageView rechargeImage,bankingImage;

        public PerformerTypeDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_performer_type);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout)findViewById(R.id.back);
            transferButton  =(Button) findViewById(R.id.transferBtn);
            rechargeLayout = (LinearLayout)findViewById(R.id.recharge);
            bankingLayout = (LinearLayout)findViewById(R.id.Banking);
            rechargeImage = (ImageView)findViewById(R.id.rechargeimg);
            bankingImage = (ImageView)findViewById(R.id.bankingimg);
        }
    }

    /**
     * Builds the request from userId, transactionType, date and the token, then enqueues it;
     * Retrofit on Android runs the callbacks on the main thread, so they can touch views directly.
     */
    private void fetchRecords(){
        HashMap<String,String> headerMap1=new HashMap<>();
        headerMap1.put("Authentication",authKey);

        PaymentApi apiInterface = RetrofitClientInstance.getClient().create(PaymentApi.class);
        performer_request.MOBILEAPPLICATION mobileApplication = new performer_request.MOBILEAPPLICATION(userId,transactionType,date,tockenNumber1);
        performer_request refund_request=new performer_request(mobileApplication);
        Call<performer_res> call = apiInterface.getTopPerformers(headerMap1,refund_request);
        call.enqueue( new Callback<performer_res>() {
            @Override
            public void onFailure(Call<performer_res> call, Throwable t) {
                // On a network or conversion failure only the loader closes; records keeps what it
                // had, already emptied by the caller.
                progressDialog.cancel();
            }
            @Override
            public void onResponse(Call<performer_res> call, Response<performer_res> response) {
                // body() is null for a non-2xx HTTP reply, which is handled the same way as a body
                // without MOBILEAPPLICATION.
                performer_res receipt_response = response.body();
                if(receipt_response == null || receipt_response.getMobileApplication() == null){
                    progressDialog.cancel();
                    requestIdle=true;
                    return;
                }
                // Each returned record is appended and then rebound. For example, two searches
                // returning 3 records each give 3 rows only because the search handler clears the
                // list first; without that they would give 6.
                if("Success".equals(receipt_response.getMobileApplication().getResponse())){
                    for (int i=0;i<receipt_response.getMobileApplication().getRecord().size();i++)
                        records.add(receipt_response.getMobileApplication().getRecord().get(i));
                    showRecords(records,receipt_response.getMobileApplication().getMessage());
                }else if ("Fail".equals(receipt_response.getMobileApplication().getResponse())) {
                    progressDialog.cancel();
                        SnackbarUtil.showSnackbar(parentLayout, receipt_response.getMobileApplication().getMessage(), Top_performer.this);
                }else {
                    // Any other response string closes the loader and shows nothing.
                    progressDialog.cancel();
                }
                requestIdle=true;
            }
        });
    }

    /**
     * Sets the pending type and swaps icons: the check drawable goes on Recharge and
     * ic_dry_clean_1 on Banking; nothing is sent until a search runs after confirmation.
     */
    private void selectRecharge(View v){
        selectedType = "Recharge";
        typeDialog.rechargeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
        typeDialog.bankingImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

    }
    /**
     * Mirror of selectRecharge, with the check drawable on Banking.
     */
    private void selectBanking(View v){
        selectedType="Banking";
        typeDialog.rechargeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        typeDialog.bankingImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
    }

    /**
     * Applies the pending type, swaps the type button for a text label showing it, and closes the
     * dialog; no fetch starts here, so the new type is used by the next search or refresh.
     */
    private void confirmType(View v){
        if(selectedType==null){
            Toast.makeText(this, "Select Any Type", Toast.LENGTH_SHORT).show();
        }else {
            transactionType =  selectedType;
            typeDialog.dismiss();
            typeLayout.setVisibility(View.GONE);
            typeTextLayout.setVisibility(View.VISIBLE);
            typeText.setText(transactionType);
        }
    }

    /**
     * Leaves transactionType unchanged, but selectedType and the icons keep the last tap, so the
     * dialog reopens in that state.
     */
    private void cancelType(View v){
        typeDialog.dismiss();
    }

    /**
     * A new adapter is made on every call with the shared list and the server message; this is
     * where the success path dismisses the loader.
     */
    private void showRecords(List<performer_res.Record> records,String message){
        PerformerAdapter adapter = new PerformerAdapter(getApplicationContext(), records,message);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
    }

    /**
     * Writes displayDate and fromDate from the same Calendar and returns fromDate; the dd-MM-yyyy
     * pattern zero-pads day and month to two digits and gives a four-digit year.
     */
    final String formatDate(Calendar calendar) {
        final SimpleDateFormat sdf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MM-YYYY", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        displayDate = sdf.format(calendar.getTime());
        final SimpleDateFormat sdf1;
        sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fromDate = sdf1.format(calendar.getTime());
        return fromDate;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation runs only on the system back press; the toolbar back button just
        // calls finish().
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_performer);
        FontUtils.setFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Both dialogs are built before the listener wiring at the end of onCreate, which
        // dereferences typeDialog's static views.
        dateDialog = new DateDialog(Top_performer.this, R.style.ThemeDialogCustom);
        typeDialog = new PerformerTypeDialog(Top_performer.this,R.style.ThemeDialogCustom);
        /**Defining the view*/
        recyclerView= findViewById(R.id.rv);
        parentLayout = findViewById(R.id.rlparent);
        closeTypeLayout = findViewById(R.id.close2);
        closeDateLayout = findViewById(R.id.close1);
        typeLayout = findViewById(R.id.type_ll);
        dateLayout = findViewById(R.id.date_ll);
        searchLayout = findViewById(R.id.search_ll);
        dateText = findViewById(R.id.date);
        dateTextLayout = findViewById(R.id.datetxt);
        typeText = findViewById(R.id.type);
        typeTextLayout = findViewById(R.id.type_txt);
        backLayout = findViewById(R.id.back);
        toolbar = findViewById(R.id.toolbar);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        progressDialog = new LoadingDialog(Top_performer.this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tockenNumber1 = preferences.getString("tokenNumber", null);

        // records is created non-null, so this only guarantees the first load starts empty.
        if (records !=null)
            records.clear();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // c, year, month and day are handed to DatePickerClickListener; the request date itself
        // comes from myCalendar below.
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        final Calendar myCalendar = Calendar.getInstance();
        // Uses the default locale, unlike formatDate's Locale.US patterns.
        final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        todayDate = dateFormat.format(myCalendar.getTime());
        date = todayDate;
        // Matches the default transactionType, so confirming the dialog without a tap keeps
        // "Banking".
        selectedType="Banking";
        // Without a network the first load is skipped and the list stays empty; the loader is
        // never shown, so nothing needs cancelling.
        if(AppUtils.isNetworkAvailable(Top_performer.this)){
            progressDialog.show();
            fetchRecords();
        }
        else{
            SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", this);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // This method performs the actual data-refresh operation.
                        // The method calls setRefreshing(false) when it's finished.
                        refreshing=true;
                        transactionType="Banking";
                        date = todayDate;
                        dateTextLayout.setVisibility(View.GONE);
                        dateLayout.setVisibility(View.VISIBLE);
                        typeTextLayout.setVisibility(View.GONE);
                        typeLayout.setVisibility(View.VISIBLE);
                        if(records!=null){
                            records.clear();
                        }
                        if(AppUtils.isNetworkAvailable(Top_performer.this)){
                            progressDialog.show();
                            fetchRecords();
                        } else {
                            SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", Top_performer.this);
                        }
                        // The swipe spinner is hidden at once, without waiting for the response,
                        // because progressDialog covers the wait.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search uses whatever transactionType and date are current, including a type
                // confirmed in the dialog.
                if(AppUtils.isNetworkAvailable(Top_performer.this)){
                    // Start from an empty list so a new search does not append to the previous results
                    if(records!=null){
                        records.clear();
                    }
                    progressDialog.show();
                    fetchRecords();
                } else {
                    SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", Top_performer.this);
                }
            }
        });

        /**添加日期和显示*/
        dateLayout.setOnClickListener(new DatePickerClickListener(this, c, year, month, day));
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.show();
            }
        });

        closeDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears fromDate and toDate and restores the date button, but leaves date, the
                // value fetchRecords sends, unchanged.
                fromDate = "";
                toDate = "";
                dateTextLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
            }
        });

        closeTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets only transactionType; selectedType and the dialog's icons keep their last
                // state.
                transactionType="Banking";
                typeTextLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
            }
        });
        // Registered after typeDialog exists, since these static views are set only when a
        // PerformerTypeDialog is constructed.
        typeDialog.rechargeLayout.setOnClickListener(v -> selectRecharge(v));
        typeDialog.bankingLayout.setOnClickListener(v -> selectBanking(v));
        typeDialog.transferButton.setOnClickListener(v -> confirmType(v));
        typeDialog.backLayout.setOnClickListener(v -> cancelType(v));
    }

}
