/*
 * Shows the user's saved express-transfer beneficiaries in a list loaded from the payment API,
 * with a slide-in search bar that narrows the list as the user types. onCreate binds the views and
 * reads credentials from shared preferences into static fields. The static fetchBeneficiaries then
 * reads those fields, stores the parsed reply in the static response and passes its beneficiary
 * list to showBeneficiaries. Filtering always works from that stored reply, so search has nothing
 * to show until a fetch has succeeded. A shimmer placeholder is started in onResume and stopped by
 * whichever fetch path finishes.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BeneficiaryAdapter2;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.payment.fullpay.Dto.Request.express_list_dto;
import com.payment.fullpay.Dto.Response.express_detailsres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dmt_express_list extends AppCompatActivity {
    /**
     * Static state shared by onCreate, the static fetch and its callback; the fetch reads these
     * values, so onCreate must fill them before calling it.
     */
    public static SharedPreferences preferences;
    public static String authKey;
    public static String userId;
    public static String tokenNumber;
    public static String pendingValue;
    static TextView mobileView, tlimitView, ulimitView, amountRangeView;
    /**
     * Last parsed server reply; the search filter reads its beneficiary list, and it becomes null
     * again after a call that yields no body.
     */
    static express_detailsres_dto response;
    static RecyclerView recyclerView;
    static ShimmerFrameLayout shimmerLayout;
    public static RelativeLayout rootLayout;
    /**
     * Set to on or off by each successful reply and left unchanged for any other value; because it
     * is static, it keeps the last value across openings of this screen.
     */
    public static String transferPinStatus = "";
    public static LoadingDialog progressDialog;
    LinearLayoutManager layoutManager;
    /**
     * The running activity; showBeneficiaries uses it in place of its context argument.
     */
    public static Dmt_express_list instance;
    TextView addTextView;
    /**
     * Page index sent with each list request; onCreate resets it to 0 before the first request.
     */
    public static int pageNumber;
    RelativeLayout searchButton, backButton, backSearchButton;
    LinearLayout searchBar;
    EditText searchEditText;
    /**
     * Collects matches for the current query; the text watcher clears it before each filter run
     * because filterBeneficiaries only appends to it.
     */
    List<express_detailsres_dto.BeneficiaryList> filteredBeneficiaries = new ArrayList<>();

    /**
     * Lowercases both sides before the substring test, so an empty searchStr matches every string;
     * for example, "sbi" matches "SBI Savings".
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    /**
     * Builds the request from the static user id, page number and token, puts the auth key in a
     * separate map and enqueues the call; Retrofit later delivers onResponse or onFailure on the
     * main thread, where results are shown.
     */
    public static void fetchBeneficiaries(Dmt_express_list context) {
        HashMap<String, String> reqBody = new HashMap<>();
        reqBody.put("Authentication", authKey);
        PaymentApi apiService = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
        express_list_dto.MOBILEAPPLICATION mobileApplication = new express_list_dto.MOBILEAPPLICATION(userId, String.valueOf(pageNumber), tokenNumber);
        Call<express_detailsres_dto> call = apiService.getExpressBankAccountList(reqBody, new express_list_dto(mobileApplication));
        call.enqueue(new Callback<express_detailsres_dto>() {
            @Override
            public void onResponse(Call<express_detailsres_dto> call, Response<express_detailsres_dto> response1) {
                // Stored before any check so the search filter sees the newest reply; it is null
                // when the body could not be parsed or the call returned an error status.
                response = response1.body();
                if (response == null) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    return;
                }
                // Only Success and Fail are handled; Success with an empty list just removes the
                // placeholder and leaves the list blank.
                if (response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    if (response.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on"))
                        transferPinStatus = "on";
                    else if (response.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                        transferPinStatus = "off";
                    }
                    if (response.getMOBILEAPPLICATION().getBeneficiaryList().size() > 0)
                        showBeneficiaries(response.getMOBILEAPPLICATION().getBeneficiaryList(), context);
                    else {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                    }
                } else if (response.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    // The server's own failure text is shown to the user in a snackbar on the root
                    // layout.
                    String message = response.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, context);
                }
            }

            @Override
            public void onFailure(Call<express_detailsres_dto> call, Throwable t) {
                // On a network or parse failure only the placeholder is removed, and no message is
                // shown.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Replaces the adapter with a new one over the given list, then hides the shimmer; both the
     * full list and filtered results come through here. It passes the static instance rather than
     * context, so instance must already be set, as onCreate does before fetching.
     */
    public static void showBeneficiaries(List<express_detailsres_dto.BeneficiaryList> beneficiaryList, Dmt_express_list context) {
        BeneficiaryAdapter2 beneficiaryAdapter = new BeneficiaryAdapter2(instance, beneficiaryList, instance);
        recyclerView.setAdapter(beneficiaryAdapter);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the visible list from the stored reply: each beneficiary whose name or account
     * contains the query, ignoring case, is appended to filteredBeneficiaries, which is then
     * shown. An empty query matches every entry, so clearing the box restores the full list.
     */
    private void filterBeneficiaries() {
        String query = searchEditText.getText().toString();
        // Without a stored reply there is nothing to filter, so typing before the fetch completes
        // changes nothing.
        if (response == null) {
            return;
        }
        // If the stored list is empty, the current adapter is left in place.
        if (response.getMOBILEAPPLICATION().getBeneficiaryList().size() > 0) {

            for (int i = 0; i < response.getMOBILEAPPLICATION().getBeneficiaryList().size(); i++) {
                if (containsIgnoreCase(response.getMOBILEAPPLICATION().getBeneficiaryList().get(i).getName(), query) || containsIgnoreCase(response.getMOBILEAPPLICATION().getBeneficiaryList().get(i).getAccount(), query)) {
                    filteredBeneficiaries.add(response.getMOBILEAPPLICATION().getBeneficiaryList().get(i));
                }

            }
            showBeneficiaries(filteredBeneficiaries, instance);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_express_list);
        FontUtils.setFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        addTextView = findViewById(R.id.add);
        amountRangeView = findViewById(R.id.amountRangeTv);
        mobileView = findViewById(R.id.mob);
        tlimitView = findViewById(R.id.tlimit);
        ulimitView = findViewById(R.id.ulimit);
        recyclerView = findViewById(R.id.rv);
        searchButton = findViewById(R.id.srch);
        rootLayout = findViewById(R.id.rl);
        searchBar = findViewById(R.id.searchbar);
        searchEditText = findViewById(R.id.search_et);
        backButton = findViewById(R.id.back);
        backSearchButton = findViewById(R.id.back_s);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        // This, the credentials below and instance must all be set before fetchBeneficiaries runs,
        // because the request and showBeneficiaries read them.
        pageNumber = 0;
        instance = this;
        progressDialog = new LoadingDialog(Dmt_express_list.this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Without a connection no request is made, so the shimmer started in onResume keeps
        // running.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            fetchBeneficiaries(Dmt_express_list.this);
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Dmt_express_list.this);
        }
        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addIntent = new Intent(Dmt_express_list.this, Add_bank_express_Activity.class);
                startActivity(addIntent);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the bar in from 1500 px to the right over 700 ms; fillAfter holds it at
                // its end position.
                TranslateAnimation animate = new TranslateAnimation(1500, 0, 0, 0);
                animate.setDuration(700);
                animate.setFillAfter(true);
                searchBar.startAnimation(animate);
                searchBar.setVisibility(View.VISIBLE);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Runs once the slide has finished, moving focus into the search field and
                        // forcing the soft keyboard open.
                        searchEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                        imm.toggleSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        backSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverse slide: moves the bar 1500 px to the right and hides it when done.
                TranslateAnimation animate = new TranslateAnimation(0, 1500, 0, 0);
                animate.setDuration(700);
                animate.setFillAfter(true);
                searchBar.startAnimation(animate);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the held animation before GONE drops the kept transform, so the
                        // next slide-in starts from the bar's laid-out position.
                        searchBar.clearAnimation();
                        searchBar.setVisibility(View.GONE);
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                            // no focused view, so no keyboard to hide
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen with the same exit animation used for the system back press.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cleared here because filterBeneficiaries appends to the list without emptying
                // it.
                filteredBeneficiaries.clear();
                filterBeneficiaries();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the loading placeholder on each resume; the fetch callbacks and showBeneficiaries
        // stop it and hide its view.
        shimmerLayout.startShimmer();
    }
}
