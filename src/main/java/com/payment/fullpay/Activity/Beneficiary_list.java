/*
 * Loads a sender's details and saved beneficiaries from the payment API and lists them, with a
 * sliding search bar that filters the list by name or account. onCreate sets the layout and calls
 * initViews, which binds views into static fields, reads the auth key, user id and token from
 * shared preferences, and starts fetchRemitterDetails when the network is up. The asynchronous
 * response fills the header texts and static values such as senderId, senderName, commissionAmount
 * and transferPinStatus, caches the whole body in remitterDetails, and hands the list to
 * showBeneficiaries. Each keystroke in the search box rebuilds filteredBeneficiaries from that
 * cached body, so filtering only works after a response has arrived.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.payment.fullpay.Dto.Request.remitterDetails_dto;
import com.payment.fullpay.Dto.Response.remitter_detailsres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.BeneficiaryAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class Beneficiary_list extends AppCompatActivity {

    LinearLayoutManager layoutManager;
    RelativeLayout backButton;
    TextView addButton;
    RelativeLayout searchButton;
    RelativeLayout backSearchButton;
    LinearLayout searchBar;
    EditText searchEditText;
    public static String userId;
    public static String authKey;
    static RecyclerView beneficiaryRecycler;
    static TextView amountRangeText;
    static TextView mobileText;
    static TextView totalLimitText;
    static TextView remainingLimitText;
    public static  RelativeLayout rootLayout;
    public static String tokenNumber;
    /**
     * Starts empty and changes only when the response carries exactly "on" or "off"; any other
     * value leaves the previous setting in place.
     */
    public static String transferPinStatus ="";
    /**
     * Last response body, read by filterBeneficiaries; it stays null until a response arrives, and
     * becomes null again if a response has no body.
     */
    static remitter_detailsres_dto remitterDetails;
    /**
     * One list is reused across searches and handed straight to the adapter, so it is cleared
     * before each rebuild.
     */
    List<remitter_detailsres_dto.BeneficiaryList> filteredBeneficiaries = new ArrayList<>();
    public static String commissionAmount;
    public static String senderId;
    static ShimmerFrameLayout shimmerContainer;
    public static String senderName;
    /**
     * Set in initViews so that the instance method filterBeneficiaries can pass the activity to
     * the static showBeneficiaries.
     */
    public static Beneficiary_list instance;
    public static SharedPreferences preferences;
    public static LoadingDialog progressDialog;


    /**
     * Sends the auth key in an "Authentication" header and builds the request from userId,
     * Remitter_number.E and tokenNumber. All of these must be set first, which initViews does. The
     * call is queued with Retrofit's enqueue, so the method returns at once and the results arrive
     * in the callback below.
     */
    public static void fetchRemitterDetails(Beneficiary_list activity) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        remitterDetails_dto.MOBILEAPPLICATION remitterDetails_dto = new remitterDetails_dto.MOBILEAPPLICATION(userId, Remitter_number.E, tokenNumber);
        service.getSenderInfo(headers, new remitterDetails_dto(remitterDetails_dto)).enqueue(new Callback<remitter_detailsres_dto>() {
            @Override
            public void onResponse(Call<remitter_detailsres_dto> call, Response<remitter_detailsres_dto> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses; in that case only
                // the loading shimmer is hidden and no message is shown.
                remitterDetails = response.body();
                if (remitterDetails == null) {
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    return;
                }
                // Only "Success" and "Fail" are handled; any other response string leaves the
                // shimmer running and the screen unchanged.
                if (remitterDetails.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    if (remitterDetails.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                        transferPinStatus = "on";
                    } else if (remitterDetails.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                        transferPinStatus = "off";
                    }
                    amountRangeText.setText(remitterDetails.getMOBILEAPPLICATION().getSenderDetails().getSenderName());
                    senderName=remitterDetails.getMOBILEAPPLICATION().getSenderDetails().getSenderName();
                    mobileText.setText(remitterDetails.getMOBILEAPPLICATION().getSenderDetails().getSenderMobile());
                    totalLimitText.setText(remitterDetails.getMOBILEAPPLICATION().getSenderDetails().getSenderTotalLimit());
                    // The remaining limit is parsed to a float and printed back, so "1500" shows
                    // as "1500.0". A non-numeric value throws NumberFormatException inside this
                    // callback.
                    remainingLimitText.setText(String.valueOf(Float.parseFloat(remitterDetails.getMOBILEAPPLICATION().getSenderDetails().getSenderRemainingLimit())));
                    commissionAmount=remitterDetails.getMOBILEAPPLICATION().getCommissionAmount();
                    senderId = remitterDetails.getMOBILEAPPLICATION().getSenderDetails().getSenderId();
                    // Overwrites the number used by the next request with the mobile number the
                    // server returned.
                    Remitter_number.E=remitterDetails.getMOBILEAPPLICATION().getSenderDetails().getSenderMobile();
                    // With an empty list only the shimmer is hidden; any adapter set earlier stays
                    // on the recycler.
                    if (remitterDetails.getMOBILEAPPLICATION().getBeneficiaryList().size() > 0) {
                        showBeneficiaries(remitterDetails.getMOBILEAPPLICATION().getBeneficiaryList(),activity);

                    } else {
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);
                    }
                } else if (remitterDetails.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    String message = remitterDetails.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message,activity);
                }


            }

            @Override
            public void onFailure(Call<remitter_detailsres_dto> call, Throwable t) {

            // A network or parsing failure only hides the shimmer; the user sees no message.
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);

            }
        });
    }
    /**
     * Lower-cases both sides before the substring test, so "RAV" matches "ravi". An empty search
     * string matches every value, so clearing the box shows the full list again.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    /**
     * Builds a new adapter on every call rather than updating the existing one. Searching goes
     * through here too, and each call stops the shimmer.
     */
    public static void showBeneficiaries(List<remitter_detailsres_dto.BeneficiaryList> beneficiaries, Beneficiary_list activity) {
        BeneficiaryAdapter adapter = new BeneficiaryAdapter(activity, beneficiaries, activity);
        beneficiaryRecycler.setAdapter(adapter);
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
    }

    /**
     * Views are bound before the fetch starts because the response callback writes to them through
     * the static fields. Any preference key that is missing comes back as null.
     */
    private void initViews() {
        addButton = findViewById(R.id.add);
        amountRangeText = findViewById(R.id.amountRangeTv);
        mobileText = findViewById(R.id.mob);
        totalLimitText = findViewById(R.id.tlimit);
        remainingLimitText = findViewById(R.id.ulimit);
        beneficiaryRecycler = findViewById(R.id.rv);
        searchButton = findViewById(R.id.srch);
        rootLayout = findViewById(R.id.rl);
        searchBar =  findViewById(R.id.searchbar);
        searchEditText =  findViewById(R.id.search_et);
        backButton = findViewById(R.id.back);
        backSearchButton = findViewById(R.id.back_s);
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        instance=this;
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences =  getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        beneficiaryRecycler.setLayoutManager(layoutManager);
        // When offline the shimmer keeps running and the snackbar is the only feedback; there is
        // no retry.
        if (AppUtils.isNetworkAvailable(getApplicationContext()))
            fetchRemitterDetails(com.payment.fullpay.Activity.Beneficiary_list.this);
        else
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(com.payment.fullpay.Activity.Beneficiary_list.this, Add_beneficiary.class);
                startActivity(intent);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the bar in from 1500 pixels to the right over 700 ms. setFillAfter keeps
                // it at its final position.
                TranslateAnimation animate = new TranslateAnimation(1500, 0, 0,
                        0);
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
                        // The keyboard is forced open only after the slide ends, so it appears
                        // once the search field is in place.
                        searchEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(com.payment.fullpay.Activity.Beneficiary_list.this.INPUT_METHOD_SERVICE);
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
                // Slides the bar back out 1500 pixels to the right; it is hidden when the
                // animation ends.
                TranslateAnimation animate = new TranslateAnimation(0, 1500, 0,
                        0);
                animate.setDuration(700);
                animate.setFillAfter(true);
                searchBar.startAnimation(animate);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clears the kept end transform before setting the bar to GONE, so the
                        // next slide-in starts fresh.
                        searchBar.clearAnimation();
                        searchBar.setVisibility(View.GONE);
                        // Any exception while hiding the keyboard is swallowed, for example when
                        // getCurrentFocus returns null because no view has focus.
                        try {
                            InputMethodManager inputManager = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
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
            public void onClick(View v) {
                finish();
                // The exit animation is applied right after finish, the same as in onBackPressed.
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first makes each keystroke rebuild the matches from the full list
                // rather than add to earlier results.
                filteredBeneficiaries.clear();
                filterBeneficiaries();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }
    /**
     * A beneficiary matches if the query is inside its name or its account number, ignoring case.
     * For example, the query "012" keeps an entry whose account is "30012345" even if its name has
     * no digits.
     */
    private void filterBeneficiaries() {
        String searchQuery = searchEditText.getText().toString();
        // Typing before the first successful response does nothing, because there is no list to
        // filter yet.
        if (remitterDetails == null) {
            return;
        }
        // If the full list is empty the recycler is left as it was, even when the query changes.
        if (remitterDetails.getMOBILEAPPLICATION().getBeneficiaryList().size() > 0) {
            for (int i = 0; i < remitterDetails.getMOBILEAPPLICATION().getBeneficiaryList().size(); i++) {
                boolean nameMatches = containsIgnoreCase(remitterDetails.getMOBILEAPPLICATION().getBeneficiaryList().get(i).getName(), searchQuery);
                if (nameMatches || containsIgnoreCase(remitterDetails.getMOBILEAPPLICATION().getBeneficiaryList().get(i).getAccount(), searchQuery)) {
                    filteredBeneficiaries.add(remitterDetails.getMOBILEAPPLICATION().getBeneficiaryList().get(i));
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
        setContentView(R.layout.activity_beneficiary_list);
        // Swaps the SERIF font family for the bundled font file before any views are bound.
        FontUtils.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        initViews();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts on every resume, but the data is fetched only from onCreate through
        // initViews. Returning to this screen therefore does not reload the list.
        shimmerContainer.startShimmer();
    }

}
