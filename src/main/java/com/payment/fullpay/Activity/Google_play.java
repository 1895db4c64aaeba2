/*
 * Runs the Google Play recharge screen. onCreate loads the saved session values and shows the
 * stored balance, sets the circle id to "1", and starts fetchOperatorDetails. That fetch decides
 * whether the transfer PIN field is shown and sets the static Mobile_Recharge.operatorId. The
 * submit button checks the inputs and then calls submitRecharge, which needs that operator id to
 * be loaded first. On success it opens Thankyou_recharge. Both network calls are asynchronous
 * Retrofit callbacks that run on the activity, and both store the returned balance in shared
 * preferences when they succeed.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.Dto.Request.getmobilerecharge_dto;
import com.payment.fullpay.Dto.Request.getmoboperator_dto;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Dto.Response.getmoboperatorres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import app.api.PaymentApi;

public class Google_play extends AppCompatActivity {

    EditText mobileInput, amountInput, pinInput;
    Button loginButton;
    RelativeLayout rootLayout,backButton;
    /**
     * The preferences file the session values are read from in onCreate; both success callbacks
     * also write the new "currentBalance" back to it.
     */
    SharedPreferences prefs;
    LoadingDialog progressDialog;
    /**
     * Read from preferences in onCreate. Any of them is null when its key was never stored;
     * currentBalance is used only for the first balance text.
     */
    String authKey, userId, tokenNumber, currentBalance;
    TextView balanceText;
    LinearLayout pinLayout;

    /**
     * Loads the operator list and PIN setting for the current session. It is called from onCreate,
     * and submitRecharge calls it again when no operator id has been loaded.
     */
    private void fetchOperatorDetails() {
        // Clearing the static id first means a failed, null or unmatched response leaves it empty,
        // and submitRecharge reads an empty id as "not loaded".
        Mobile_Recharge.operatorId = "";

        Map<String, String> okhttpheader = new HashMap<String, String>();
        // The stored auth key goes in an "Authentication" header. The user id and token go in the
        // request body.
        okhttpheader.put("Authentication", authKey);

        PaymentApi getMobileRechargeOperator = RetrofitClientInstance.getClient().create(PaymentApi.class);

        getmoboperator_dto.MOBILEAPPLICATION chkBal = new getmoboperator_dto.MOBILEAPPLICATION(userId, tokenNumber);
        getmoboperator_dto fetchOperatationtype = new getmoboperator_dto(chkBal);
        getMobileRechargeOperator.getMobileRechargeOperator(okhttpheader, fetchOperatationtype)
                .enqueue(new Callback<getmoboperatorres_dto>() {
                    @Override
                    public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                        // Retrofit gives a null body for unsuccessful HTTP responses, so this
                        // branch just dismisses the dialog and leaves operatorId empty.
                        getmoboperatorres_dto operator_typedto = response.body();
                        if (operator_typedto == null) {
                            progressDialog.cancel();
                            return;
                        }

                        if (operator_typedto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                            // commit() writes the balance synchronously before the rest of the
                            // response is handled.
                            prefs.edit().putString("currentBalance", operator_typedto.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                            // With "on", the PIN row is shown and emptied, so the user has to type
                            // a PIN. With "off", it is hidden and set to "0", so the request still
                            // carries a value and the click handler skips the PIN check. Any other
                            // value leaves the row as it was.
                            if (operator_typedto.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                                pinLayout.setVisibility(View.VISIBLE);
                                pinInput.setText("");
                            }

                            if (operator_typedto.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                                pinLayout.setVisibility(View.GONE);
                                pinInput.setText("0");
                            }

                            // Remember the special operator's id for the recharge request
                            for (int i = 0; i < operator_typedto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                                // Every matching record overwrites the id, so the last one wins.
                                // For example, with isSpecial values off, on, on, the third
                                // record's id is kept. If no record matches, the id stays empty.
                                if (operator_typedto.getMOBILEAPPLICATION().getRecord().get(i).getIsSpecial().contentEquals("on")) {
                                    Mobile_Recharge.operatorId = operator_typedto.getMOBILEAPPLICATION().getRecord().get(i).getOperatorId().toString();
                                }
                            }

                        } else if (operator_typedto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            // Only "Fail" shows the server's message. Any other response string is
                            // ignored without a message.
                            progressDialog.cancel();


                            String fail = operator_typedto.getMOBILEAPPLICATION().getMessage();
                            SnackbarUtil.showSnackbar(rootLayout, fail, Google_play.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                        // On a transport failure the dialog is dismissed with no message, and
                        // operatorId stays empty.
                        progressDialog.cancel();
                    }
                });
    }

    /**
     * Expects the loading dialog to be showing already, because the click handler shows it just
     * before this call. Each path that finishes here cancels it.
     */
    private void submitRecharge() {
        // If the operator details have not loaded, the recharge is not sent. The user is told, the
        // fetch runs again, and they must tap submit once more after it completes.
        if (Mobile_Recharge.operatorId.length() == 0) {
            progressDialog.cancel();
            SnackbarUtil.showSnackbar(rootLayout, "Operator details not loaded, please try again", Google_play.this);
            fetchOperatorDetails();
            return;
        }

        Map<String, String> okhttpheader = new HashMap<String, String>();
        okhttpheader.put("Authentication", authKey);

        PaymentApi getMobilerecharge_dto = RetrofitClientInstance.getClient().create(PaymentApi.class);
        // The fields are sent in this order: user id, mobile number, operator id, amount, circle
        // id (set to "1" in onCreate), PIN text ("0" when the PIN is off) and token. The input
        // text is sent exactly as typed.
        getmobilerecharge_dto chkBal = new getmobilerecharge_dto(new getmobilerecharge_dto.MOBILEAPPLICATION(userId, mobileInput.getText().toString(), Mobile_Recharge.operatorId,
                amountInput.getText().toString(), Mobile_Recharge.circleId, pinInput.getText().toString(), tokenNumber));
        getMobilerecharge_dto.mobileRecharge(okhttpheader, chkBal)
                .enqueue(new Callback<getmobilerechargeres_dto>() {
                    @Override
                    public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {

                        getmobilerechargeres_dto GetMobileRecharge_dto = response.body();
                        if (GetMobileRecharge_dto == null) {
                            progressDialog.cancel();
                            return;
                        }
                        if (GetMobileRecharge_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                            // The new balance is saved before the next screen opens.
                            prefs.edit().putString("currentBalance", GetMobileRecharge_dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                            progressDialog.cancel();
                            Intent intent = new Intent(Google_play.this, Thankyou_recharge.class);

                            // These extras are the values Thankyou_recharge is given. "date" is
                            // the device clock when this response arrives, not a server time.
                            intent.putExtra("from_billpay", "billpay");

                            intent.putExtra("BillName", "Google Play");
                            intent.putExtra("currentBalance", GetMobileRecharge_dto.getMOBILEAPPLICATION().getCurrentBalance());
                            intent.putExtra("RequestAmount", GetMobileRecharge_dto.getMOBILEAPPLICATION().getTransactionAmount());
                            intent.putExtra("PaymentStatus", GetMobileRecharge_dto.getMOBILEAPPLICATION().getRechargeStatus());
                            intent.putExtra("TransactionId", GetMobileRecharge_dto.getMOBILEAPPLICATION().getTransactionNumber());
                            intent.putExtra("AccNumber", GetMobileRecharge_dto.getMOBILEAPPLICATION().getAccountNumber());
                            intent.putExtra("date", System.currentTimeMillis());
                            intent.putExtra("Message", GetMobileRecharge_dto.getMOBILEAPPLICATION().getMessage());
                            intent.putExtra("Crdr", GetMobileRecharge_dto.getMOBILEAPPLICATION().getCrDrAmountt());
                            // The operator name comes from a static field of Dynamic_operator, not
                            // from this response, while "Operatorid" takes the live id from the
                            // response.
                            intent.putExtra("Operator", Dynamic_operator.lastOperatorName);                            intent.putExtra("Operatorid",GetMobileRecharge_dto.getMOBILEAPPLICATION().getLiveId());


                            startActivity(intent);
                        } else if (GetMobileRecharge_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            progressDialog.cancel();
                            String fail = GetMobileRecharge_dto.getMOBILEAPPLICATION().getMessage();
                            // Any exception thrown while showing the failure message is caught and
                            // ignored, so the callback ends quietly.
                            try {
                                SnackbarUtil.showSnackbar(rootLayout, fail, Google_play.this);

                            } catch (Exception e) {

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                        // A network failure only dismisses the dialog; the user gets no message.
                        progressDialog.cancel();
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_play);

        // Slides the screen in from the right; the back button uses the matching slide out to the
        // right.
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        FontUtils.applyFont(Google_play.this, "SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(Google_play.this, android.R.style.Theme_Translucent_NoTitleBar);

        mobileInput = (EditText) findViewById(R.id.mobile);
        amountInput = (EditText) findViewById(R.id.amt);
        loginButton = (Button) findViewById(R.id.login);
        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        pinInput = (EditText) findViewById(R.id.pin);
        pinLayout = (LinearLayout) findViewById(R.id.pinrl);
        balanceText = (TextView) findViewById(R.id.bal);
        backButton = (RelativeLayout) findViewById(R.id.back);

        // The keys read here are "authoKey", "userId", "tokenNumber" and "currentBalance". Each
        // one defaults to null.
        prefs = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        currentBalance = prefs.getString("currentBalance", null);

        balanceText.setText("\u20B9 " + currentBalance);

        // The circle id is set on the shared Mobile_Recharge field before the fetch, and
        // submitRecharge later reads it from there.
        Mobile_Recharge.circleId = "1";
        fetchOperatorDetails();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });

        // The submit handler is wrapped in DebouncedClickListener with 1500 as its argument.
        loginButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                AppUtils.hideKeyboard(Google_play.this);
                // The checks run in order, and the first one that fails shows its message and
                // stops. The number check only requires at least 10 characters: "98765" is
                // rejected, while 11 digits pass.
                if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter mobile number", Google_play.this);
                } else if (mobileInput.getText().toString().length()<10) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter a valid mobile number", Google_play.this);
                } else if (amountInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter some amount", Google_play.this);
                } else if (pinLayout.getVisibility() == View.VISIBLE && pinInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter transfer pin", Google_play.this);
                } else {
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        // The dialog is shown here, before submitRecharge, and is cancelled in
                        // submitRecharge or in its callbacks.
                        progressDialog.show();
                        submitRecharge();
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Google_play.this);
                    }
                }
            }
        });

    }

}
