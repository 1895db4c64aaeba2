/*
 * Shows a searchable list of banks fetched from the server and hands the chosen bank back to the
 * activity that started this screen. onCreate reads the auth key, user id and token from the
 * "Mypreference" preferences. If a network is present, it shows the loading dialog and calls
 * fetchBankList, whose callback fills bname and installs a BankListAdapter. Each search keystroke
 * clears the static filteredRecords, refills it from the full record list in the static bankInfo,
 * and installs a new adapter over it. Choosing a row returns the bank name and IIN number as the
 * activity result and closes the screen.
 */
package com.payment.fullpay.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BankListAdapter;
import app.api.PaymentApi;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Dto.Request.BankListReq;
import com.payment.fullpay.Dto.Response.BankListRes;
import com.payment.fullpay.Network.RetrofitClientInstanceAeps;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectBank extends AppCompatActivity implements BankListAdapter.OnBankClickListener{

    /**
     * Holds the last parsed response. It is static, so it outlives this instance, and filterBanks
     * searches it rather than bname.
     */
    public static BankListRes bankInfo;
    String authoKey, userId, tokenNumber, bankType;
    SharedPreferences sp;
    LoadingDialog pd;
    String shared_balaval;
    /**
     * Holds the full list shown after a successful fetch. onCreate empties it before the request,
     * so the callback appends records to an empty list.
     */
    List<BankListRes.Record> bname = new ArrayList<>();
    EditText search;
    LinearLayout l_layout;
    RelativeLayout s_layout,back;

    LinearLayout rootLayout;


    RecyclerView recyclerView;
    /**
     * Checks for a substring without regard to case, using the default locale. Neither argument
     * may be null. Example: "State Bank of India" and "bank" become "state bank of india" and
     * "bank", so they match. An empty search string matches every name.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    private void goBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        rootLayout = findViewById(R.id.rl);
        back = findViewById(R.id.back_s);
        // The request callback and setBankAdapter share this one dialog, and both close it.
        pd = new LoadingDialog(SelectBank.this,android.R.style.Theme_Translucent_NoTitleBar);
        sp = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authoKey = sp.getString("authoKey", null);
        userId = sp.getString("userId", null);
        tokenNumber=sp.getString("tokenNumber",null);
        shared_balaval = sp.getString(AppConstants.aepsBalanceKey, null);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                SelectBank.this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        s_layout = findViewById(R.id.srch);
        l_layout = findViewById(R.id.searchbar);
        search = findViewById(R.id.search_et);
        if (bname != null) {
            bname.clear();
        }
        back.setOnClickListener(SelectBank.this::goBack);

        // Passed through to the request body. It is null when the starting intent has no
        // "bankType" extra.
        bankType = getIntent().getStringExtra("bankType");

        findViewById(R.id.back).setOnClickListener(SelectBank.this::closeActivity);

        // Without a connection no request is made, the list stays empty, and only a snackbar is
        // shown.
        if (AppUtils.isNetworkAvailable(this)) {
            pd.show();
            fetchBankList(userId, bankType, tokenNumber);

        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",SelectBank.this);

        }


        s_layout.setOnClickListener(SelectBank.this::showSearchBar);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Cleared first because filterBanks only appends. Without this, matches from the
                // previous keystroke would stay in the list.
                filteredRecords.clear();
                filterBanks();


            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so each search keystroke
     * rebinds the whole list. It also cancels the loading dialog, since this is where data first
     * becomes visible.
     */
    private void setBankAdapter(List<BankListRes.Record> list) {
        pd.cancel();
        BankListAdapter adapter = new BankListAdapter(this, list,this);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
    }
    private void closeActivity(View v) {
        finish();
    }

    /**
     * Slides the search bar in from 1500 pixels to the right to its laid-out position over 700 ms.
     * Fill-after keeps the bar at its end position. When the slide ends, the listener moves focus
     * to the search field and raises the keyboard.
     */
    private void showSearchBar(View v) {
        TranslateAnimation animate = new TranslateAnimation(
                1500,                 // fromXDelta
                0,                 // toXDelta
                0,  // fromYDelta
                0);                // toYDelta
        animate.setDuration(700);
        animate.setFillAfter(true);
        l_layout.startAnimation(animate);

        l_layout.setVisibility(View.VISIBLE);


        // Create an animation listener
        animate.setAnimationListener(new SearchFocusListener(SelectBank.this));

    }

    void fetchBankList(String userId, String bankType, String tokenNumber) {

        // The auth key read in onCreate goes in an "Authentication" header. The user id, bank type
        // and token go in the request body.
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authoKey);

        PaymentApi paymentApi = RetrofitClientInstanceAeps.getClient().create(PaymentApi.class);
        BankListReq.MobileApplication bankList = new BankListReq.MobileApplication(userId,bankType,tokenNumber);
        Call<BankListRes> call = paymentApi.getBankList(header,new BankListReq(bankList));

        call.enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse(Call<BankListRes> call, Response<BankListRes> response) {

                // Retrofit returns a null body for a non-success HTTP status. In that case the
                // dialog closes and no message is shown.
                bankInfo = response.body();
                if (bankInfo == null) {
                    pd.dismiss();
                    return;
                }


                // Only the exact strings "Success" and "Fail" get their own handling. Any other
                // value only closes the dialog below.
                if (bankInfo.getMobileApplication().getResponse().equals("Success")) {

                    for (int i=0; i < bankInfo.getMobileApplication().getRecord().size(); i++){
                       bname.add(bankInfo.getMobileApplication().getRecord().get(i));
                    }


                    // A successful reply with zero records shows "No data found" instead of an
                    // empty list.
                    if(bname.size()>0){
                        setBankAdapter(bname);
                    }else{
                        SnackbarUtil.showSnackbar(rootLayout, "No data found",SelectBank.this);
                    }
                } else if (bankInfo.getMobileApplication().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, bankInfo.getMobileApplication().getMessage(),SelectBank.this);
                }

                // Runs after both handled branches. The dialog also closes when the response was
                // neither Success nor Fail.
                pd.dismiss();


            }
            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {
                // Retrofit calls this for transport or conversion failures, and the exception
                // message is shown as it is.
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(),SelectBank.this);
                pd.dismiss();

            }
        });
    }


    /**
     * A static nested class that holds an explicit activity reference. It reaches the search field
     * and system services through that reference, not through an implicit outer instance.
     */
    static class SearchFocusListener implements Animation.AnimationListener {

        private final SelectBank activity;
        SearchFocusListener(SelectBank activity) {
            this.activity = activity;
        }
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // Focus must be requested first, because the keyboard call reads its window token from
            // the view that now has focus.
            activity.search.requestFocus();
            android.view.inputmethod.InputMethodManager inputMgr = (android.view.inputmethod.InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.toggleSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), android.view.inputmethod.InputMethodManager.SHOW_FORCED, 0);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Searches the full server response, not the list on screen, so deleting characters widens the
     * results again. Example: with "Axis Bank" and "HDFC Bank" loaded, typing "ax" keeps only Axis
     * Bank, and clearing the field matches both. Before a response with records arrives, nothing
     * changes.
     */
    private void filterBanks() {
        String searchTerm = search.getText().toString();

        if (bankInfo != null && bankInfo.getMobileApplication().getRecord() != null && bankInfo.getMobileApplication().getRecord().size() > 0) {
            for (int i = 0; i < bankInfo.getMobileApplication().getRecord().size(); i++) {
                if (containsIgnoreCase(bankInfo.getMobileApplication().getRecord().get(i).getBankName(), searchTerm)) {
                    filteredRecords.add(bankInfo.getMobileApplication().getRecord().get(i));

                }

            }
            // The adapter is installed even when no record matched, so the screen shows an empty
            // list.
            setBankAdapter(filteredRecords);



        }
    }
    /**
     * A shared static buffer reused across searches. onTextChanged clears it before each
     * filterBanks call.
     */
    public static List<BankListRes.Record> filteredRecords = new ArrayList<>();

    /**
     * Receives the list bound to the adapter, which is either bname or filteredRecords. The
     * position therefore indexes that list, not the full response.
     */
    @Override
    public void onBankSelected(int position, List<BankListRes.Record> listArray) {

        // The caller gets RESULT_OK with the "bankName" and "iinno" extras, both read from the
        // selected record.
        Intent returnIntent = new Intent();

                    String bankname= listArray.get(position).getBankName();
                    returnIntent.putExtra("bankName", bankname);

                    String iinno=listArray.get(position).getIinno();
                    returnIntent.putExtra("iinno",iinno);
        setResult(Activity.RESULT_OK,returnIntent);
        AppUtils.hideKeyboard(this);
        finish();

    }
}
