/*
 * Collects a new payee's name, account number, IFSC and mobile number, checks them, and posts them
 * to the payment API through Retrofit. Tapping the bank view opens Select_bankdmt, and the static
 * selectedBankName is read both when asking the server for an IFSC to fill the IFSC box and when
 * registering the beneficiary. Registration uses credentials loaded from the Mypreference
 * SharedPreferences, while the IFSC lookup uses Beneficiary_list's static fields; registration
 * also reads Remitter_number.remitterNumber and Beneficiary_list.senderId. Each network path shows
 * the shared LoadingDialog before its call and cancels it in the callback. On a successful
 * registration the beneficiary list screen is restarted and this form closes.
 */
package com.payment.fullpay.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Dto.Request.addbeneficiary_dto;
import com.payment.fullpay.Dto.Request.ifsc_req;
import com.payment.fullpay.Dto.Response.add_benefres_dto;
import com.payment.fullpay.Dto.Response.ifsc_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import app.api.PaymentApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class Add_beneficiary extends AppCompatActivity {
    RelativeLayout rootLayout, backLayout;
   /**
    * Public and static so it can be reached without a reference to this activity; onCreate assigns
    * it, so it points at the view of the most recently created instance.
    */
   public static TextView bankView;
    LoadingDialog progressDialog;
    Button submitButton;
    TextInputEditText nameInput,accountInput,ifscInput,mobileInput;
    String beneficiaryName,accountNumber,ifscCode,mobileNumber;
    TextView verifyView,fetchIfscView;
   /**
    * Bank name sent in both the IFSC lookup and the registration request; this class reads it but
    * never assigns it, so it keeps its last stored value across instances and is null until
    * something sets it.
    */
   public static String selectedBankName;
    SharedPreferences preferences;
    /**
     * Loaded once in onCreate from the keys authoKey, userId and tokenNumber; each is null when
     * its key is absent, and addBeneficiary uses them without a null check.
     */
    String authKey  ,userId,tokenNumber;
    /**
     * Per-field error labels and outlined boxes; validateField shows a red message and red stroke
     * on the failing field and resets the other three.
     */
    TextView nameErrorText, accountErrorText, ifscErrorText, mobileErrorText;
    TextInputLayout nameLayout, accountLayout, ifscLayout, mobileLayout;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation so the screen slides out to the right, matching the
        // back-arrow handler below.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Only wires views and listeners; no request is sent until the user taps the IFSC, verify or
     * submit control.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        FontUtils.setDefaultFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Called after setContentView so this screen slides in from the right while the previous
        // one leaves to the left.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        rootLayout = findViewById(R.id.rl);
        backLayout = findViewById(R.id.back);
        bankView = findViewById(R.id.bank);
        submitButton = findViewById(R.id.submit);
        nameInput = findViewById(R.id.amountRangeTv);
        fetchIfscView = findViewById(R.id.get_ifsc);
        accountInput = findViewById(R.id.acc);
        mobileInput = findViewById(R.id.mob);
        ifscInput = findViewById(R.id.ifsc);
        verifyView = findViewById(R.id.verify);

        nameErrorText = findViewById(R.id.nameT);
        accountErrorText = findViewById(R.id.accountT);
        ifscErrorText = findViewById(R.id.ifscT);
        mobileErrorText = findViewById(R.id.mobileT);
        nameLayout = findViewById(R.id.nameB);
        accountLayout = findViewById(R.id.accountB);
        ifscLayout = findViewById(R.id.ifscB);
        mobileLayout = findViewById(R.id.mobileB);
        // One dialog is shared by the verify, IFSC and submit actions and is cancelled inside the
        // network callbacks.
        progressDialog = new LoadingDialog(Add_beneficiary.this, android.R.style.Theme_Translucent_NoTitleBar);



        // Fetching data from SharedPreferences
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Click listener for backLayout
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        bankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens bank selection while this activity stays on the back stack, so returning
                // resumes the form with its typed fields.
                Intent intent = new Intent(Add_beneficiary.this, Select_bankdmt.class);
                startActivity(intent);
            }
        });

        fetchIfscView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the dialog is shown, so the dialog is not opened
                // when no request will be sent.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // Show the progress dialog before making the API call

                    progressDialog.show();
                    // The lookup sends only the selected bank name with the user id and token; if
                    // no bank was chosen, selectedBankName may still be null and is sent that way.
                    fetchIfsc(); // Make the API call
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Add_beneficiary.this);
                }

            }
        });



        // Hide the keyboard when mobile number is completed
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No action needed here
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Check if the length of the text is 10 (Mobile number is complete)
                if (s.length() == 10) {
                    try {
                        // Hide the soft keyboard
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // getCurrentFocus returns null when no view has focus; the resulting
                        // exception, like any other failure here, is swallowed by the catch.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        // Keyboard could not be hidden; ignored
                    }
                }
            }
        });


        verifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, account, mobile, IFSC, and only the first empty
                // one is reported, as a snackbar rather than through validateField.
                if(nameInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout,"Enter beneficiary name",Add_beneficiary.this);
                } else if (accountInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout,"Enter account number",Add_beneficiary.this);

                } else if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout,"Enter mobile number",Add_beneficiary.this);

                } else if (ifscInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout,"Enter IFSC",Add_beneficiary.this);

                }else if (AppUtils.isNetworkAvailable(getApplicationContext())){
                    progressDialog.show();
                }
                else {
                    SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",Add_beneficiary.this);

                }
            }
        });

        // Register button click listener
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed copies are stored in fields because validateField's length checks read
                // accountNumber and ifscCode directly rather than its value argument.
                beneficiaryName = nameInput.getText().toString().trim();
                accountNumber = accountInput.getText().toString().trim();
                ifscCode = ifscInput.getText().toString().trim();
                mobileNumber = mobileInput.getText().toString().trim();

                // The && chain stops at the first failing field, so one error is shown at a time;
                // for example, an empty account with an empty IFSC reports only the account.
                if (validateField("name", beneficiaryName)
                        && validateField("account", accountNumber)
                        && validateField("ifsc", ifscCode)
                        && validateField("mobile", mobileNumber)) {
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        progressDialog.show();
                        // addBeneficiary reads the text boxes again, so the values sent are the
                        // untrimmed text rather than the trimmed copies checked above.
                        addBeneficiary();
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Add_beneficiary.this);
                    }
                }
            }
        });

    }

    // Sends the add-beneficiary request and handles the add_benefres_dto response
    private void addBeneficiary() {

        // The only header is Authentication, carrying the auth key read from preferences.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        // Retrofit setup
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        // The constructor is positional, so argument order matters: user id, remitter number,
        // name, IFSC, account, bank name, sender id, mobile, token.
        addbeneficiary_dto.MOBILEAPPLICATION mobileapplication = new addbeneficiary_dto.MOBILEAPPLICATION(userId,
                Remitter_number.remitterNumber,
                nameInput.getText().toString(),
                ifscInput.getText().toString(),
                accountInput.getText().toString(),
                selectedBankName,Beneficiary_list.senderId,
                mobileInput.getText().toString(),
                tokenNumber

        );

        // Creating the request body
        addbeneficiary_dto fetchTopupDto = new addbeneficiary_dto(mobileapplication);

        // Calling the API
        Call<add_benefres_dto> call = paymentApi.registerBeneficiary(headers,fetchTopupDto);
        // enqueue runs the request in the background and Retrofit on Android delivers the
        // callbacks on the main thread, so the handlers can touch views directly.
        call.enqueue(new Callback<add_benefres_dto>() {
            @Override
            public void onFailure(Call<add_benefres_dto> call, Throwable t) {
                // A transport failure only dismisses the dialog; the user gets no message and the
                // form stays filled in.
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<add_benefres_dto> call, Response<add_benefres_dto> response) {
                add_benefres_dto beneficiaryResponse = response.body();
                // body() is null for a non-2xx status or an empty body; the dialog is dismissed
                // and the form stays as it was.
                if (beneficiaryResponse == null) {
                    progressDialog.cancel();
                    return;
                }

                // The status string is compared exactly and case-sensitively; the message shown
                // comes from the same MOBILEAPPLICATION block.
                if (beneficiaryResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    progressDialog.cancel();

                    String message = beneficiaryResponse.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(getApplicationContext(),
                            message,
                            Toast.LENGTH_SHORT).show();


                    // Finishes the earlier list screen through its static instance before starting
                    // a new one, so a single list screen remains rather than two.
                    Beneficiary_list.instance.finish();

                    Intent intent = new Intent(Add_beneficiary.this, Beneficiary_list.class);
                    startActivity(intent);
                    // Finishing this form removes it from the back stack, so pressing back from
                    // the new list does not reopen it.
                    finish();


                } else if (beneficiaryResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = beneficiaryResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, Add_beneficiary.this);
                }
            }
        });
    }
    /**
     * Asks the server for an IFSC of the selected bank and, on Success, writes it into the IFSC
     * box, replacing anything typed there. It authenticates with Beneficiary_list's static
     * authKey, userId and tokenNumber, not the values this activity loaded from preferences; on a
     * Fail reply the server's message appears as a snackbar.
     */
    private void fetchIfsc() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Beneficiary_list.authKey);
        // Retrofit setup
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        ifsc_req.MOBILEAPPLICATION mobileapplication = new ifsc_req.MOBILEAPPLICATION(

                Beneficiary_list.userId,selectedBankName,
                Beneficiary_list.tokenNumber);


        // Creating the request body
        ifsc_req fetchTopupDto = new ifsc_req(mobileapplication);

        // Calling the API
        Call<ifsc_res> call = paymentApi.getIfscCode(headers,fetchTopupDto);

        call.enqueue(new Callback<ifsc_res>() {
            @Override
            public void onFailure(Call<ifsc_res> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<ifsc_res> call, Response<ifsc_res> response) {
                ifsc_res ifscRes = response.body();
                if (ifscRes == null) {
                    progressDialog.cancel();
                    return;
                }

                if (ifscRes.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();

                    // Replaces any text in the box; on submit, validateField still requires at
                    // least 6 characters, so a 5-character value returned here would be rejected.
                    ifscInput.setText(ifscRes.getMobileApplication().getIfsc().toString());


                } else if (ifscRes.getMobileApplication().getResponse().equals("Fail")) {
                    String message = ifscRes.getMobileApplication().getMessage();
                    progressDialog.cancel();
                    SnackbarUtil.showSnackbar(rootLayout, message, Add_beneficiary.this);
                }
            }
        });
    }

    /**
     * Checks one field by name and returns true when valid. An empty value fails for all four
     * names; a non-empty account fails above 20 characters and a non-empty IFSC fails below 6. On
     * failure the field's label shows a red message, the field takes focus, its box stroke becomes
     * rgb(230,106,106), and the other labels are emptied and boxes set to grey rgb(169,169,169).
     * Labels are made visible but never hidden; clearing only sets empty text.
     */
    private boolean validateField(String field, String value) {
        if (value.isEmpty()) {
            if (field.contentEquals("name")) {
                nameErrorText.setVisibility(View.VISIBLE);
                nameErrorText.setTextColor(Color.RED);
                nameErrorText.setText("Enter the name ");
                nameInput.clearFocus();
                nameInput.requestFocus();
                nameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileErrorText.setText("");
                accountErrorText.setText("");
                ifscErrorText.setText("");

                accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return false;

            } else if (field.contentEquals("account")) {
                accountErrorText.setVisibility(View.VISIBLE);
                accountErrorText.setTextColor(Color.RED);
                accountErrorText.setText("Enter the account number ");

                accountInput.clearFocus();
                accountInput.requestFocus();
                accountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileErrorText.setText("");
                ifscErrorText.setText("");
                nameErrorText.setText("");

                ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;

            } else if (field.contentEquals("ifsc")) {
                ifscErrorText.setVisibility(View.VISIBLE);
                ifscErrorText.setTextColor(Color.RED);
                ifscErrorText.setText("Enter the ifsc code ");

                ifscInput.clearFocus();
                ifscInput.requestFocus();
                ifscLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileErrorText.setText("");
                accountErrorText.setText("");
                nameErrorText.setText("");

                accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;

            } else if (field.contentEquals("mobile")) {
                mobileErrorText.setVisibility(View.VISIBLE);
                mobileErrorText.setTextColor(Color.RED);
                mobileErrorText.setText("Enter the mobile number ");

                mobileInput.clearFocus();
                mobileInput.requestFocus();
                mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                accountErrorText.setText("");
                ifscErrorText.setText("");
                nameErrorText.setText("");

                accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;
            }
        } else {
            // Length checks for non-empty account and ifsc values
            if (field.contentEquals("account")) {
                // Reads the accountNumber field, which the submit listener set to the same trimmed
                // value passed in; a 21-character number fails while exactly 20 passes.
                if (accountNumber.length() > 20) {
                    accountErrorText.setVisibility(View.VISIBLE);
                    accountErrorText.setTextColor(Color.RED);
                    accountErrorText.setText("Enter valid account number ");

                    accountInput.clearFocus();
                    accountInput.requestFocus();
                    accountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobileErrorText.setText("");
                    ifscErrorText.setText("");
                    nameErrorText.setText("");

                    ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                    return false;
                }
                // Valid account and IFSC return here without clearing other labels; in the submit
                // chain the preceding name check has already reset them.
                return true;
            } else if (field.contentEquals("ifsc")) {
                // Example: ABC12 has 5 characters and fails, while any six or more pass, since
                // there is no format check or upper bound.
                if (ifscCode.length() < 6) {
                    ifscErrorText.setVisibility(View.VISIBLE);
                    ifscErrorText.setTextColor(Color.RED);
                    ifscErrorText.setText("Enter valid ifsc code ");

                    ifscInput.clearFocus();
                    ifscInput.requestFocus();
                    ifscLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobileErrorText.setText("");
                    accountErrorText.setText("");
                    nameErrorText.setText("");

                    accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                    return false;
                }
                return true;

            }

            // Other fields: reset error messages and colors
            ifscErrorText.setText("");
            mobileErrorText.setText("");
            accountErrorText.setText("");
            nameErrorText.setText("");

            ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

            return true;
        }

        // Reached only for an empty value whose field name matches none of the four branches
        // above.
        return false;
    }

}
