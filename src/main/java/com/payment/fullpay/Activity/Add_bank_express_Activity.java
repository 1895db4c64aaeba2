/*
 * Screen for adding an express bank beneficiary. It collects a name, an account number, an IFSC
 * code and a bank id held in the static selectedBankId field. On submit, the trimmed fields are
 * validated one at a time, in order. If the network is available, a loading dialog opens and a
 * Retrofit request goes out carrying the auth key, user id and token read from shared preferences
 * in onCreate. A "Success" reply replaces the Dmt_express_list screen with a new one and closes
 * this one. A "Fail" reply shows the server message in a snackbar.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Dto.Request.addexpressbeneficiary_dto;
import com.payment.fullpay.Dto.Response.add_benefres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_bank_express_Activity extends AppCompatActivity {

    Button submitButton;

    TextInputEditText nameInput, accountInput, ifscInput;
    TextView nameErrorView,accountErrorView,ifscErrorView, verifyView;
    /**
     * Public and static, and never assigned in this class; submitBeneficiary sends whatever value
     * was last stored here, which may be null.
     */
    public static String selectedBankId;
    /**
     * Static, so other code can reach the bank label; onCreate points it at the view of the newest
     * instance of this screen.
     */
    public static TextView bankSelectView;
    TextInputLayout nameInputLayout, accountInputLayout, ifscInputLayout;

    RelativeLayout rootLayout, backLayout;

    /**
     * Trimmed copies taken on each submit; validateField checks the lengths of accountNumberText
     * and ifscCodeText, not its text argument, so these must be set before it runs.
     */
    String nameText;
    String accountNumberText;
    String ifscCodeText;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * Read once in onCreate; each is null when its key is missing from the "Mypreference" store.
     */
    String authKey, userId, tokenNumber;

    @Override
    public void onBackPressed() {
        // The exit animation must follow super.onBackPressed so it applies to the closing
        // transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_express);

        FontUtils.setFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Called after setContentView so the entry slide-in animation applies as the screen opens.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        rootLayout = findViewById(R.id.rl);
        backLayout = findViewById(R.id.back);
        bankSelectView = findViewById(R.id.bank);
        submitButton = findViewById(R.id.submit);
        nameInput = findViewById(R.id.amountRangeTv);
        accountInput = findViewById(R.id.acc);
        ifscInput = findViewById(R.id.ifsc);
        verifyView = findViewById(R.id.verify);
        nameErrorView = findViewById(R.id.nameT);
        accountErrorView = findViewById(R.id.accountT);
        ifscErrorView = findViewById(R.id.ifscT);
        nameInputLayout = findViewById(R.id.nameB);
        accountInputLayout = findViewById(R.id.accountB);
        ifscInputLayout = findViewById(R.id.ifscB);

        // A single dialog instance; it is shown before the request and cancelled in the network
        // callbacks.
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        // Opens the bank picker with extra "from" = "express".
        bankSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Add_bank_express_Activity.this, Select_bankdmt.class);
                intent.putExtra("from", "express");
                startActivity(intent);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a field of only spaces count as empty, so it fails validation.
                nameText = nameInput.getText().toString().trim();
                accountNumberText = accountInput.getText().toString().trim();
                ifscCodeText = ifscInput.getText().toString().trim();

                // The && short-circuits, so only the first failing field is reported; each error
                // branch also clears the other fields' messages, so at most one error shows at a
                // time.
                if (validateField("name", nameText) && validateField("account", accountNumberText)
                        && validateField("ifsc", ifscCodeText)) {
                    // If there is no network, nothing is sent and the dialog stays hidden.
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        progressDialog.show();
                        submitBeneficiary();
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Add_bank_express_Activity.this);
                    }
                }

            }
        });


    }

    // Checks one input field; on error shows its message, highlights its box and resets the others.
    private boolean validateField(String from, String text) {
        // An empty field reports "Enter the …" for its label, gives its box a red border, greys
        // the other two boxes and moves focus to it.
        if (text.isEmpty()) {
            if (from.contentEquals("name")) {
                nameErrorView.setVisibility(View.VISIBLE);
                nameErrorView.setTextColor(Color.RED);
                nameErrorView.setText("Enter the name ");
                // Clearing focus before requesting it re-focuses the field even when it already
                // has focus.
                nameInput.clearFocus();
                nameInput.requestFocus();
                nameInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                accountErrorView.setText("");
                ifscErrorView.setText("");
                accountInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;

            } else if (from.contentEquals("account")) {
                accountErrorView.setVisibility(View.VISIBLE);
                accountErrorView.setTextColor(Color.RED);
                accountErrorView.setText("Enter the account number ");
                accountInput.clearFocus();
                accountInput.requestFocus();
                accountInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                ifscErrorView.setText("");
                nameErrorView.setText("");
                ifscInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;
            } else if (from.contentEquals("ifsc")) {
                ifscErrorView.setVisibility(View.VISIBLE);
                ifscErrorView.setTextColor(Color.RED);
                ifscErrorView.setText("Enter the ifsc code ");
                ifscInput.clearFocus();
                ifscInput.requestFocus();
                ifscInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                accountErrorView.setText("");
                nameErrorView.setText("");
                accountInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;
            }
        } else {
            // Non-empty input is checked by label: account needs at most 20 characters and ifsc at
            // least 6; the name only needs to be non-empty.
            if (from.contentEquals("account")) {
                // For example, a 21-digit account number fails here and shows "Enter valid account
                // number".
                if (accountNumberText.length() <= 20) {
                    return true;
                } else {
                    accountErrorView.setVisibility(View.VISIBLE);
                    accountErrorView.setTextColor(Color.RED);
                    accountErrorView.setText("Enter valid account number ");
                    accountInput.clearFocus();
                    accountInput.requestFocus();
                    accountInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    ifscErrorView.setText("");
                    nameErrorView.setText("");
                    ifscInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    nameInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                    return false;
                }
            } else if (from.contentEquals("ifsc")) {
                // For example, "AB123" (5 characters) fails, while "AB1234" passes.
                if (ifscCodeText.length() >= 6) {
                    return true;
                } else {
                    ifscErrorView.setVisibility(View.VISIBLE);
                    ifscErrorView.setTextColor(Color.RED);
                    ifscErrorView.setText("Enter valid ifsc code ");
                    ifscInput.clearFocus();
                    ifscInput.requestFocus();
                    ifscInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    accountErrorView.setText("");
                    nameErrorView.setText("");
                    accountInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    nameInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));


                    return false;
                }
            } else {
                ifscErrorView.setText("");
                accountErrorView.setText("");
                nameErrorView.setText("");
                ifscInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return true;
            }
        }

        // Reached only when the text is empty and the label is not "name", "account" or "ifsc".
        return false;
    }

    private void submitBeneficiary() {

        // Request headers; the auth key goes under "Authentication" and may be null if it was
        // never stored.
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);

        PaymentApi mapi = RetrofitClientInstance.getInstance().create(PaymentApi.class);

        // Values are read again from the inputs without trimming, so surrounding spaces that
        // validation ignored are sent as typed.
        addexpressbeneficiary_dto.MOBILEAPPLICATION mobileapplication = new addexpressbeneficiary_dto.MOBILEAPPLICATION(userId,
                nameInput.getText().toString(), ifscInput.getText().toString(), accountInput.getText().toString(),
                selectedBankId, tokenNumber);

        addexpressbeneficiary_dto addGroupDto = new addexpressbeneficiary_dto(mobileapplication);

        // enqueue runs the call in the background; Retrofit on Android delivers both callbacks on
        // the main thread, so views can be updated there.
        final Call<add_benefres_dto> call = mapi.verifyExpressBankAccount(map, addGroupDto);
        call.enqueue(new Callback<add_benefres_dto>() {
            @Override
            public void onResponse(Call<add_benefres_dto> call, Response<add_benefres_dto> response) {
                add_benefres_dto addBeneficiaryResponse = response.body();
                // A missing body, as on a non-2xx reply, or a missing inner object just closes the
                // dialog and shows no message.
                if (addBeneficiaryResponse == null || addBeneficiaryResponse.getMOBILEAPPLICATION() == null) {
                    progressDialog.cancel();
                    return;
                }
                if (addBeneficiaryResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    String message = addBeneficiaryResponse.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    // The list screen already open is closed through its static instance, and a
                    // new one is started so the user returns to a fresh list.
                    Dmt_express_list.instance.finish();
                    Intent i = new Intent(com.payment.fullpay.Activity.Add_bank_express_Activity.this, Dmt_express_list.class);
                    startActivity(i);
                    // This screen is finished after the new list starts, so Back from the list
                    // does not return to the form.
                    finish();
                } else if (addBeneficiaryResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = addBeneficiaryResponse.getMOBILEAPPLICATION().getMessage();
                    // The server's failure text is shown as it arrives, and the form stays filled
                    // so the user can correct it.
                    SnackbarUtil.showSnackbar(rootLayout, message, com.payment.fullpay.Activity.Add_bank_express_Activity.this);
                }
            }

            @Override
            public void onFailure(Call<add_benefres_dto> call, Throwable t) {
                // A transport failure only closes the dialog; the user gets no message and can
                // submit again.
                progressDialog.cancel();
            }
        });

    }
}
