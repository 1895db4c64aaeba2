/*
 * Lists bill-payment operators of one type, chosen by the caller through the from_ intent extra,
 * in a three-column grid with a slide-in search bar. onCreate reads credentials from shared
 * preferences, empties the static records list, shows a loading dialog and calls fetchOperators.
 * The reply is stored statically and the current balance is saved back to preferences. Only
 * records whose operator type equals the extra are kept and shown. Typing in the search box
 * filters those kept records by operator name into filteredRecords.
 */
package com.payment.fullpay.Activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OperatorAdapter2;
import app.api.PaymentApi;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui.AppUtils;

import com.payment.fullpay.Dto.Request.getBillPayment_req_dto;
import com.payment.fullpay.Dto.Response.billPayment_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dynamic_operator extends AppCompatActivity {

    /**
     * These static fields outlive this activity; without the clear in onCreate, a new fetch would
     * append to records left from an earlier opening.
     */
    public static billPayment_res billPaymentResponse;
    public static int selectedTab;
    public static int listPosition;
    public static List<billPayment_res.Record> records = new ArrayList<>();
    public static List<billPayment_res.OperatorParam> operatorParams = new ArrayList<>();
    /**
     * Operator type taken from the from_ extra; it is sent in the request and also compared
     * against each record's type.
     */
    public static String fromSource;
    public static String lastOperatorName;
    public static String lastSearchText;
    public static String lastFilter;
    public static String lastTag;
    public static LinearLayout rootLayout;

    RecyclerView operatorRecycler;
    String userId;
    String tokenNumber;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    String authKey;
    RelativeLayout searchButton, backButton, backSearchButton;
    EditText searchEditText;
    LinearLayout searchBar;

    /**
     * Case-insensitive substring test; an empty searchStr matches any str, for example "" against
     * "Airtel" is true.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    /**
     * Sends the user id, operator type and token, with the auth key in a separate map, and
     * enqueues the call. The loading dialog shown by onCreate is cancelled on the null-body, Fail,
     * no-match and failure paths, and by showOperators on success.
     */
    private void fetchOperators() {
        HashMap<String, String> reqBody = new HashMap<>();
        reqBody.put("Authentication", this.authKey);
        PaymentApi apiService = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
        getBillPayment_req_dto.MOBILEAPPLICATION mobileApplication = new getBillPayment_req_dto.MOBILEAPPLICATION(this.userId, fromSource, this.tokenNumber);
        Call<billPayment_res> call = apiService.getBillPaymentOperator(reqBody, new getBillPayment_req_dto(mobileApplication));
        call.enqueue(new Callback<billPayment_res>() {
            @Override
            public void onResponse(Call<billPayment_res> call, Response<billPayment_res> response) {
                billPaymentResponse = response.body();
                if (billPaymentResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (billPaymentResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Saves the balance with commit, which writes synchronously, before the
                    // records are filtered.
                    preferences.edit().putString("currentBalance", billPaymentResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Appends to the static records list, emptied by onCreate, only those records
                    // whose operator type exactly equals fromSource.
                    for (int i = 0; i < billPaymentResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        if (billPaymentResponse.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(fromSource))
                            records.add(billPaymentResponse.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // When no record matches, the user sees No data found rather than an empty
                    // grid.
                    if (records.size() > 0) {
                        showOperators(records);
                    } else {
                        progressDialog.cancel();
                        SnackbarUtil.showSnackbar(rootLayout, "No data found", Dynamic_operator.this);
                    }
                } else if (billPaymentResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = billPaymentResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, Dynamic_operator.this);
                }
            }

            @Override
            public void onFailure(Call<billPayment_res> call, Throwable t) {
                // A transport or parsing failure only dismisses the dialog.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Dismisses the dialog and replaces the grid adapter; used for both the full list and the
     * filtered list.
     */
    private void showOperators(List<billPayment_res.Record> record) {
        progressDialog.cancel();
        OperatorAdapter2 operatorAdapter = new OperatorAdapter2(getApplicationContext(), record, Dynamic_operator.this);
        operatorRecycler.setAdapter(operatorAdapter);
    }

    /**
     * Matches for the current query; the text watcher clears it before each run because
     * filterOperators only appends to it.
     */
    public static List<billPayment_res.Record> filteredRecords = new ArrayList<>();

    /**
     * Appends every kept record whose operator name contains the query, ignoring case, and shows
     * the result; an empty query matches all, restoring the full grid. If records is empty the
     * grid is left unchanged.
     */
    private void filterOperators() {
        String query = this.searchEditText.getText().toString();

        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                if (containsIgnoreCase(records.get(i).getOperatorName(), query)) {
                    filteredRecords.add(records.get(i));
                }
            }
            showOperators(filteredRecords);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_operator);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.setFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(Dynamic_operator.this, android.R.style.Theme_Translucent_NoTitleBar);
        backButton = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        operatorRecycler = findViewById(R.id.recyclerView);
        searchButton = findViewById(R.id.srch);
        searchBar = findViewById(R.id.searchbar);
        searchEditText = findViewById(R.id.search_et);
        backSearchButton = findViewById(R.id.back_s);
        // The caller must start this activity with extras that include from_; getExtras returns
        // null otherwise, and the call on it throws.
        fromSource = getIntent().getExtras().getString("from_");
        this.preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        this.authKey = this.preferences.getString("authoKey", null);
        this.userId = this.preferences.getString("userId", null);
        this.tokenNumber = this.preferences.getString("tokenNumber", null);
        // Three operators per row.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
        operatorRecycler.setLayoutManager(manager);
        // records is static and may still hold an earlier opening's results.
        if (records != null) {
            records.clear();
        }
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            // The dialog stays up until one of the fetch paths cancels it.
            progressDialog.show();
            fetchOperators();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Dynamic_operator.this);
        }
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the search bar in from 1500 px to the right over 700 ms; when the slide
                // ends, the field is focused and the keyboard is forced open.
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


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Emptied first because filterOperators appends to it.
                filteredRecords.clear();
                filterOperators();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        backSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the bar 1500 px out to the right; at the end the held transform is
                // cleared, the bar is hidden and the keyboard is dismissed.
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
            public void onClick(View v) {
                // Closes the screen with the slide-out-to-right exit animation.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
    }
}
