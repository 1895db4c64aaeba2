/*
 * Shows a searchable list of DMT banks, loaded from either the express or the regular bank
 * endpoint depending on the "from" extra. onCreate binds the views, stores that extra in the
 * static fromScreen, and reads the auth key, user id and token from "Mypreference". When a network
 * is available, it shows the loading dialog and calls fetchBanks. A "Success" reply fills bankList
 * and installs a BankSelectAdapter, while a "Fail" reply shows the server message. Each text
 * change clears filteredBanks and refills it from the stored response.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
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

import app.adapters.BankSelectAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Dto.Request.bank_req;
import com.payment.fullpay.Dto.Response.bank_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Select_bankdmt extends AppCompatActivity {

    /**
     * Static. onCreate sets it and fetchBanks reads it to choose the endpoint. A missing extra is
     * stored as an empty string.
     */
    public static String fromScreen;
    bank_res bankResponse;
    RecyclerView recyclerView;
    List<bank_res.Bank> bankList = new ArrayList<>();
    /**
     * A per-instance list of matches. It is cleared on every text change before filterBanks
     * appends to it.
     */
    List<bank_res.Bank> filteredBanks = new ArrayList<>();
    EditText searchEditText;
    LoadingDialog progressDialog;
    RelativeLayout searchLayout,backLayout;

    LinearLayout searchBar;

    LinearLayout rootLayout;
    String  userId, tokenNumber;
    String authoKey;

    SharedPreferences preferences;

    /**
     * Checks for a substring without regard to case, lowercasing with the default locale. Example:
     * "hdfc" matches "HDFC Bank". An empty search string matches every name, and a null argument
     * throws.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }
    private void fetchBanks(){
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication",authoKey);
        PaymentApi paymentApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        bank_req.MOBILEAPPLICATION bankRequest =new bank_req.MOBILEAPPLICATION(userId,tokenNumber);
        bank_req bankRequest1 = new bank_req(bankRequest);
        // contentEquals is case-sensitive, so only exactly "express" selects getExpressDmtBanks.
        // Values such as "" or "Express" fall back to getDmtBanks. Both calls take the same header
        // and body.
        Call<bank_res> bankList1 = fromScreen.contentEquals("express")?paymentApi.getExpressDmtBanks(header,bankRequest1):paymentApi.getDmtBanks(header,bankRequest1);
        bankList1.enqueue(new Callback<bank_res>() {
            @Override
            public void onResponse(Call<bank_res> call, Response<bank_res> response) {
                // Retrofit returns a null body for a non-success HTTP status. The dialog then
                // closes and nothing is listed.
                bankResponse = response.body();
                if (bankResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // On "Success", every returned bank is appended to bankList, which onCreate
                // emptied before the request.
                if (bankResponse.getMobileApplication().getResponse().equals("Success")){
                    progressDialog.cancel();

                    for(int i=0; i < bankResponse.getMobileApplication().getBankList().size(); i++){
                        bankList.add(bankResponse.getMobileApplication().getBankList().get(i));

                    }
                    setBankAdapter(bankList);
                }else if (bankResponse.getMobileApplication().getResponse().equals("Fail"))
                {
                    // On "Fail", the server's message is shown in a snackbar after the dialog
                    // closes.
                    String message = bankResponse.getMobileApplication().getMessage();
                    progressDialog.cancel();
                    SnackbarUtil.showSnackbar(rootLayout, message,Select_bankdmt.this);

                }
            }
            @Override
            public void onFailure(Call<bank_res> call, Throwable t) {
                // On a transport or conversion failure the dialog closes with no message.
                progressDialog.cancel();

            }
        });

    }



    private void closeActivity(View v) {
        finish();

    }

    /**
     * Slides the bar in from 1500 pixels to the right over 700 ms, and fill-after keeps it there.
     * The listener then focuses the field and raises the keyboard.
     */
    private void showSearchBar(View v) {
        TranslateAnimation animate = new TranslateAnimation(1500, 0, 0, 0);
        animate.setDuration(700);
        animate.setFillAfter(true);
        searchBar.startAnimation(animate);
        searchBar.setVisibility(View.VISIBLE);
        // Create an animation listener
        animate.setAnimationListener(new Select_bankdmt.SearchFocusListener(Select_bankdmt.this));
    }

    /**
     * Creates a new BankSelectAdapter on every call, so each keystroke rebinds the full list. It
     * also closes the loading dialog.
     */
    private void setBankAdapter(List<bank_res.Bank> list) {
        progressDialog.cancel();
        BankSelectAdapter adapter = new BankSelectAdapter(this, list,this);
        recyclerView.setAdapter(adapter);
    }

    static class SearchFocusListener implements Animation.AnimationListener {

        private final Select_bankdmt activity;
        SearchFocusListener(Select_bankdmt activity) {
            this.activity = activity;
        }
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Focus is requested first, because the keyboard call takes its window token from the
            // view that now has focus.
            activity.searchEditText.requestFocus();
            android.view.inputmethod.InputMethodManager inputMgr = (android.view.inputmethod.InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.toggleSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), android.view.inputmethod.InputMethodManager.SHOW_FORCED, 0);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
    /**
     * Matches against the stored response rather than the list on screen, so removing characters
     * restores banks. Example: "ban" keeps "Bank of Baroda" and "Bandhan Bank". If no response
     * with banks has arrived yet, nothing is shown or changed.
     */
    private void filterBanks() {
        String searchTerm = searchEditText.getText().toString();

        if (bankResponse != null && bankResponse.getMobileApplication().getBankList() != null && bankResponse.getMobileApplication().getBankList().size() > 0) {
            for (int i = 0; i < bankResponse.getMobileApplication().getBankList().size(); i++) {
                if (containsIgnoreCase(bankResponse.getMobileApplication().getBankList().get(i).getBankName(), searchTerm)) {
                    filteredBanks.add(bankResponse.getMobileApplication().getBankList().get(i));

                }
            }
            // Installed even when nothing matched, leaving an empty list on screen.
            setBankAdapter(filteredBanks);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bankdmt);
        rootLayout = findViewById(R.id.rl);
        recyclerView = findViewById(R.id.recyclerView);
        backLayout =  findViewById(R.id.back_s);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        searchLayout = findViewById(R.id.srch);
        searchBar = findViewById(R.id.searchbar);
        searchEditText = findViewById(R.id.search_et);
        // A missing "from" extra becomes "", so fetchBanks can call contentEquals on it.
        fromScreen = getIntent().hasExtra("from")?getIntent().getStringExtra("from"):"";
        preferences  = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authoKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber=preferences.getString("tokenNumber",null);

        if (bankList != null) {
            bankList.clear();
        }

        backLayout.setOnClickListener(this::closeActivity);
        if (bankList != null) {
            bankList.clear();
        }

        // Checks connectivity with the application context. Without a network no request is made
        // and only a snackbar appears.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            fetchBanks();
        }
        else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",this);

        }


        searchLayout.setOnClickListener(this::showSearchBar);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Cleared first because filterBanks only appends. Without this, earlier matches
                // would pile up.
                filteredBanks.clear();
                filterBanks();


            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    }
