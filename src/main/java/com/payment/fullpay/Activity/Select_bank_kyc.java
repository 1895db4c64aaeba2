/*
 * Loads a bank list from the server and shows it in a searchable list. onCreate reads the auth
 * key, user id and token from the "Mypreference" preferences. When a network is available, it
 * shows the loading dialog and calls fetchBanks. fetchBanks posts the user id and token and, on
 * "Success", copies the banks into bankList and installs a BankAdapter. Each change to the search
 * text clears the static filteredBanks, and filterBanks refills it from the stored response. The
 * bank-selected callback only closes the screen and sets no result.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BankAdapter;
import app.adapters.BankListAdapter;
import app.api.PaymentApi;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.bank_req;
import com.payment.fullpay.Dto.Response.BankListRes;
import com.payment.fullpay.Dto.Response.bank_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Select_bank_kyc extends AppCompatActivity implements BankListAdapter.OnBankClickListener{
    /**
     * The whole response is stored so filterBanks can search the full bank list even while the
     * adapter shows a filtered one.
     */
    bank_res bankResponse;
    String  userId, tokenNumber;
    List<bank_res.Bank> bankList = new ArrayList<>();
    EditText searchEditText;
    LoadingDialog progressDialog;
    RelativeLayout searchLayout,backLayout;

    LinearLayout searchBar;

    LinearLayout rootLayout;
    String bankType;
    String shared_balaval;
    RecyclerView recyclerView;
    String authoKey;

    SharedPreferences sp;

    /**
     * A static list shared by all instances. It is cleared on every text change before filterBanks
     * appends matches.
     */
    public static List<bank_res.Bank> filteredBanks = new ArrayList<>();
    /**
     * Checks for a substring after lowercasing both strings with the default locale. Example:
     * "sbi" matches "SBI Bank" because both sides become lowercase. An empty search string matches
     * every bank, and a null name throws.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }





    private void fetchBanks(){
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication",authoKey);
        PaymentApi paymentApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        bank_req.MOBILEAPPLICATION bankRequest = new bank_req.MOBILEAPPLICATION(userId,tokenNumber);
        // Calls the DMT bank endpoint, with the auth key sent as an "Authentication" header and
        // the user id and token in the body.
        Call<bank_res> call = paymentApi.getDmtBanks(header,new bank_req(bankRequest));
        call.enqueue(new Callback<bank_res>() {
            @Override
            public void onResponse(Call<bank_res> call, Response<bank_res> response) {
                // Logs the whole parsed body as JSON under the tag "kok---". When there is no
                // body, the logged value is null.
                Log.d("kok---", "-list-" + new Gson().toJson(response.body()));
                bankResponse = response.body();
                // Retrofit returns a null body for a non-success HTTP status. The dialog then
                // closes and the list stays empty.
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
                    // A "Fail" reply closes the dialog without showing the server message.
                    progressDialog.cancel();

                }
            }
            @Override
            public void onFailure(Call<bank_res> call, Throwable t) {
                // On a transport or conversion failure the dialog closes and no message is shown.
                progressDialog.cancel();

            }
        });

    }

    private void goBack(View v) {
        finish();

    }

    private void closeActivity(View v) {
        finish();
    }

    /**
     * Slides the bar in from 1500 pixels to the right over 700 ms and keeps it at its end
     * position. The listener then focuses the search field and raises the keyboard.
     */
    private void showSearchBar(View v) {
        TranslateAnimation animate = new TranslateAnimation(1500, 0, 0, 0);
        animate.setDuration(700);
        animate.setFillAfter(true);
        searchBar.startAnimation(animate);

        searchBar.setVisibility(View.VISIBLE);

        // Create an animation listener
        animate.setAnimationListener(new Select_bank_kyc.SearchFocusListener(Select_bank_kyc.this));

    }

    /**
     * Replaces the adapter on every call, so each filter pass rebuilds the whole list. BankAdapter
     * receives this activity as its third argument.
     */
    private void setBankAdapter(List<bank_res.Bank> list) {
        progressDialog.cancel();
        BankAdapter adapter = new BankAdapter(this, list,this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A static nested class, so it holds only the activity reference passed to its constructor.
     */
    static class SearchFocusListener implements Animation.AnimationListener {

        private final Select_bank_kyc activity;
        SearchFocusListener(Select_bank_kyc activity) {
            this.activity = activity;
        }
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Focus is requested first, because the keyboard call reads its window token from
            // whichever view now has focus.
            activity.searchEditText.requestFocus();
            android.view.inputmethod.InputMethodManager inputMgr = (android.view.inputmethod.InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.toggleSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), android.view.inputmethod.InputMethodManager.SHOW_FORCED, 0);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
    /**
     * Filters from the stored response, not the shown list, so shortening the query brings banks
     * back. Nothing happens until a response with banks has arrived. Example: "pun" keeps "Punjab
     * National Bank" and drops "Canara Bank".
     */
    private void filterBanks() {
        String searchTerm = searchEditText.getText().toString();

        if (bankResponse != null && bankResponse.getMobileApplication().getBankList() != null && bankResponse.getMobileApplication().getBankList().size() > 0) {
            for (int i = 0; i < bankResponse.getMobileApplication().getBankList().size(); i++) {
                if (containsIgnoreCase(bankResponse.getMobileApplication().getBankList().get(i).getBankName(), searchTerm)) {
                    filteredBanks.add(bankResponse.getMobileApplication().getBankList().get(i));
                }
            }
            // Installed even when empty, so a query with no matches shows a blank list.
            setBankAdapter(filteredBanks);
        }
    }

    /**
     * The signature receives BankListRes records, and this screen does not read them. It only
     * finishes.
     */
    @Override
    public void onBankSelected(int position, List<BankListRes.Record> listArray) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_kyc);
        rootLayout = findViewById(R.id.rl);
        backLayout = (RelativeLayout) findViewById(R.id.back_s);


        progressDialog = new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        sp = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authoKey = sp.getString("authoKey", null);
        userId = sp.getString("userId", null);
        tokenNumber=sp.getString("tokenNumber",null);
        shared_balaval = sp.getString(AppConstants.aepsBalanceKey, null);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        searchLayout = findViewById(R.id.srch);
        searchBar = findViewById(R.id.searchbar);
        searchEditText = findViewById(R.id.search_et);
        // Empties the list so the banks from the response are appended to a clean list.
        if (bankList != null) {
            bankList.clear();
        }

        backLayout.setOnClickListener(this::goBack);
        bankType = getIntent().getStringExtra("bankType");

        findViewById(R.id.back).setOnClickListener(this::closeActivity);

        // Without a network no request is made, and the snackbar is the only feedback.
        if (AppUtils.isNetworkAvailable(this)) {
            progressDialog.show();
            fetchBanks();

        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",Select_bank_kyc.this);

        }


        searchLayout.setOnClickListener(this::showSearchBar);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cleared before filterBanks runs, because filterBanks only appends.
                filteredBanks.clear();
                filterBanks();


            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    }
