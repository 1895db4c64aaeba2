/*
 * Collects a bank account (holder name, bank, account number, branch, IFSC, account type) on one
 * screen and posts it to the payment API. onCreate inflates the layout, and bindViews resolves the
 * views and loads the saved session values. Tapping submit trims each field and runs validateField
 * on each in a fixed order. It then checks connectivity, shows the loading dialog and calls
 * submitBankDetail, whose callback cancels the dialog and either closes the screen or shows the
 * server's message. accountType is written by the spinner listener and read when the request is
 * built.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.PaymentApi;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.getupdatebank_dto;
import com.payment.fullpay.Dto.Response.getupdatebankres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

/**
 * The activity is its own click listener for the submit and back controls, and its own selection
 * listener for the account-type spinner.
 */
public class AddBankDetail extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    FrameLayout container;
    Button submitButton;
    TextInputEditText holderNameInput, bankNameInput, accountNumberInput, ifscInput, branchNameInput;
    TextView headerText, nameError, bankError, branchError, accountError, ifscError;
    RelativeLayout backButton;
    LinearLayout toolbar;
    Spinner accountTypeSpinner;
    TextInputLayout nameLayout, bankLayout, branchLayout, accountLayout, ifscLayout;
    /**
     * These hold the trimmed text captured in onClick, which is used only for validation.
     */
    String holderName, bankName, accountNumber, branchName,ifscCode;
    /**
     * authKey, userId and tokenNumber come from shared preferences in bindViews, and accountType
     * comes from the spinner. Any of them is null until set, or if it is absent from storage.
     */
    String authKey, userId, tokenNumber, accountType;
    /**
     * onClick shows the dialog just before a request, and each callback path that handles a result
     * cancels it.
     */
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * Builds the request straight from the edit fields, so the values sent are the untrimmed field
     * text, not the trimmed copies that were validated.
     */
    private void submitBankDetail(){
        HashMap<String, String> header = new HashMap<>();
        // The stored auth key is sent as the "Authentication" header, not inside the request body.
        header.put("Authentication",authKey);
        PaymentApi apiInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The argument order must match the MOBILEAPPLICATION constructor: user id, holder, bank,
        // account number, type, branch, IFSC, token.
        getupdatebank_dto.MOBILEAPPLICATION mobileapplication = new getupdatebank_dto.MOBILEAPPLICATION(userId,holderNameInput.getText().toString(),bankNameInput.getText().toString(),accountNumberInput.getText().toString(),accountType,branchNameInput.getText().toString(),ifscInput.getText().toString(),tokenNumber);
        getupdatebank_dto dto = new getupdatebank_dto(mobileapplication);
        Call<getupdatebankres_dto> call = apiInterface.addBankAccount(header,dto);
        // enqueue runs the call asynchronously, and Retrofit delivers the callbacks on Android's
        // main thread, so they can touch views directly.
        call.enqueue(new Callback<getupdatebankres_dto>() {
            @Override
            public void onFailure(Call<getupdatebankres_dto> call, Throwable t) {
                // A transport failure, such as no route or a timeout, shows the exception message
                // and dismisses the loading dialog.
                SnackbarUtil.showSnackbar(container, t.getMessage(), AddBankDetail.this);
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getupdatebankres_dto> call, Response<getupdatebankres_dto> response) {
                // body() is null when the HTTP status is not successful or nothing was parsed, and
                // that case gets a generic retry message.
                getupdatebankres_dto dto1 = response.body();
                if(dto1 == null){
                    progressDialog.cancel();
                    SnackbarUtil.showSnackbar(container, "Something went wrong, please try again", AddBankDetail.this);
                    return;
                }
                // The parsed response is serialised back to JSON only so it can be logged under
                // the "addBank" tag.
                String request = new Gson().toJson(dto1);
                Log.i("addBank",request);
                // Exact, case-sensitive match: "Success" shows the server message as a toast and
                // closes the screen, returning to the previous activity.
                if(dto1.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    String message = dto1.getMOBILEAPPLICATION().getMessage();
                    progressDialog.cancel();
                    Toast.makeText(AddBankDetail.this,message,Toast.LENGTH_SHORT).show();
                    finish();
                }else if(dto1.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String message = dto1.getMOBILEAPPLICATION().getMessage();
                    // Exceptions from showing the snackbar are caught and printed, so a display
                    // error does not crash the callback.
                    try {
                        SnackbarUtil.showSnackbar(container,message,AddBankDetail.this);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

            }
        });
    }
    /**
     * Must run after setContentView, because every lookup depends on the inflated bankaccount
     * layout.
     */
    private void bindViews() {
        holderNameInput = findViewById(R.id.amountRangeTv);
        bankNameInput = findViewById(R.id.bname);
        accountNumberInput = findViewById(R.id.acc);
        ifscInput = findViewById(R.id.ifsc);
        submitButton  = findViewById(R.id.submit);
        accountTypeSpinner = findViewById(R.id.typeacc);
        branchNameInput = findViewById(R.id.bankBranchName);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.back);
        headerText = findViewById(R.id.txtTv);
        container = findViewById(R.id.rl);
        nameError = findViewById(R.id.nameT);
        bankError = findViewById(R.id.bankT);
        branchError = findViewById(R.id.branchT);
        accountError = findViewById(R.id.accountT);
        ifscError = findViewById(R.id.ifscT);
        nameLayout = findViewById(R.id.nameB);
        bankLayout = findViewById(R.id.bankB);
        branchLayout = findViewById(R.id.branchB);
        accountLayout = findViewById(R.id.accountB);
        ifscLayout = findViewById(R.id.ifscB);
        // The translucent no-title theme makes the loading dialog overlay the form instead of
        // opening a separate window frame.
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);


        // Session values are read once here. Later changes to the preferences are not seen until
        // the activity is recreated.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);
    }
    /**
     * Checks one field identified by type ("name", "bank", "account", "branch" or "ifsc"). On
     * failure it marks only that field red, resets the other four to gray, clears their messages
     * and returns false. A non-empty value passes, except IFSC, which must also match a pattern.
     */
    private boolean validateField(String type, String value){
        // An empty value, after trimming by the caller, is a failure for every known type.
        if(value.isEmpty()) {
            if (type.contentEquals("name")) {
                nameError.setVisibility(View.VISIBLE);
                nameError.setTextColor(Color.RED);
                nameError.setText("Enter the Bank holder name");
                nameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                // Clearing focus first makes requestFocus move focus back to this field, even when
                // it already held focus.
                holderNameInput.clearFocus();
                holderNameInput.requestFocus();
                // The other boxes are reset to gray so that only one field is highlighted at a
                // time.
                bankLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankError.setText("");
                branchError.setText("");
                accountError.setText("");
                ifscError.setText("");
                return false;
            } else if (type.contentEquals("bank")) {
                bankError.setVisibility(View.VISIBLE);
                bankError.setTextColor(Color.RED);
                bankError.setText("Enter the Bank name");
                bankLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                bankNameInput.clearFocus();
                bankNameInput.requestFocus();
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameError.setText("");
                branchError.setText("");
                accountError.setText("");
                ifscError.setText("");
                return false;
            } else if (type.contentEquals("account")) {
                accountError.setVisibility(View.VISIBLE);
                accountError.setTextColor(Color.RED);
                accountError.setText("Enter the account number");
                accountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                accountNumberInput.clearFocus();
                accountNumberInput.requestFocus();
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameError.setText("");
                branchError.setText("");
                bankError.setText("");
                ifscError.setText("");
                return false;
            } else if (type.contentEquals("branch")) {
                branchError.setVisibility(View.VISIBLE);
                branchError.setTextColor(Color.RED);
                branchError.setText("Enter the branch name");
                branchLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                branchNameInput.clearFocus();
                branchNameInput.requestFocus();
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameError.setText("");
                accountError.setText("");
                bankError.setText("");
                ifscError.setText("");
                return false;
            } else if (type.contentEquals("ifsc")) {
                ifscError.setVisibility(View.VISIBLE);
                ifscError.setTextColor(Color.RED);
                ifscError.setText("Enter the ifsc code ");
                ifscLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                ifscInput.clearFocus();
                ifscInput.requestFocus();
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameError.setText("");
                accountError.setText("");
                bankError.setText("");
                branchError.setText("");
                return false;
            }
        }else {
            // A non-empty IFSC is also tested against AppConstants.panPattern, using the raw field
            // text rather than the value argument.
            if(type.contentEquals("ifsc")){
                // String.matches needs the whole text to match the pattern, not just a part of it.
                if(ifscInput.getText().toString().matches(AppConstants.panPattern)){
                    return true;
                }else{
                    ifscError.setVisibility(View.VISIBLE);
                    ifscError.setTextColor(Color.RED);
                    ifscError.setText("Enter the valid ifsc code");
                    ifscLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    ifscInput.clearFocus();
                    ifscInput.requestFocus();
                    nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    bankLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    branchLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    nameError.setText("");
                    accountError.setText("");
                    bankError.setText("");
                    branchError.setText("");
                    return false;

                }
            }else {
                // A non-empty field of any other type clears every highlight and message, which
                // removes error marks left by an earlier failed attempt.
                nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscError.setText("");
                nameError.setText("");
                accountError.setText("");
                bankError.setText("");
                branchError.setText("");
            }
            return true;
        }
        // Reached only for an empty value whose type matches none of the five names, and such a
        // value fails.
        return false;
    }


    @Override
    public void onClick(View view) {
        // Views are told apart by reference, since the same listener is attached to both the
        // submit button and the back control.
        if (view == submitButton) {
             holderName = holderNameInput.getText().toString().trim();
             bankName = bankNameInput.getText().toString().trim();
             accountNumber = accountNumberInput.getText().toString().trim();
             branchName = branchNameInput.getText().toString().trim();
             ifscCode = ifscInput.getText().toString().trim();
             // && stops at the first false, so only the first invalid field is flagged. Example:
             // with the name filled and the bank empty, "name" passes and clears all errors, then
             // "bank" fails, and the account, branch and IFSC checks never run.
             if(validateField("name", holderName) && validateField("bank", bankName) && validateField("account", accountNumber) && validateField("branch", branchName) && validateField("ifsc", ifscCode)){
                 // Without a connection nothing is sent and the dialog is not shown, so nothing is
                 // left to cancel.
                 if(AppUtils.isNetworkAvailable(this)){
                     progressDialog.show();
                     submitBankDetail();
                 }else{
                     SnackbarUtil.showSnackbar(container,"No Internet Connection",this);
                 }
             }
        } else if (view == backButton) {
            // The back control closes the screen without sending anything.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankaccount);
        // bindViews has to come before the listener and adapter setup below, because those calls
        // use the fields it assigns.
        bindViews();
        toolbar.setVisibility(View.VISIBLE);
        headerText.setVisibility(View.GONE);
        submitButton.setText("Submit");
        backButton.setOnClickListener(this);
        // The spinner's choices come from the acctype array resource. onItemSelected relies on
        // their order to map positions to type names.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.acctype, R.layout.support_simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(R.layout.outer_spinner);
        accountTypeSpinner.setAdapter(adapter);
        // The selection listener is attached after the adapter is set, so accountType is updated
        // from the entries shown.
        accountTypeSpinner.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
      // Position 0 maps to "Current Account" and position 1 to "Saving Account". Any other
      // position leaves the previous accountType in place.
      if(i == 0){
          accountType = "Current Account";
      } else if (i==1) {
          accountType = "Saving Account";
      }
    }

    /**
     * Nothing is done when the selection is cleared, so accountType keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
