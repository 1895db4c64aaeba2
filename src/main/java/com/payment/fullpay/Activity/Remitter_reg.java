/*
 * Runs a remitter sign-up screen in two steps. The OTP link checks the name, mobile and PIN fields
 * and asks the server to send an OTP. The submit button then validates every field, including
 * address and OTP, and posts the registration. Both calls send the auth key, user id and token
 * that onCreate reads from shared preferences, and both build their request bodies from the input
 * views' text. validateField marks one failing field and resets the others. A successful
 * registration opens Beneficiary_list and closes this screen; nothing ties submit to an earlier
 * OTP request, so submit runs once the OTP box holds any text.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Dto.Request.remitter_otp_dto;
import com.payment.fullpay.Dto.Request.remittter_reg_dto;
import com.payment.fullpay.Dto.Response.remitterOtpres_dto;
import com.payment.fullpay.Dto.Response.remitter_regres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class Remitter_reg extends AppCompatActivity
{
    Button submitButton;
    ScrollView scrollView;
    RelativeLayout backLayout,rootLayout;
    SharedPreferences preferences;
    /**
     * Trimmed copies of the inputs, assigned only inside the submit handler. validateField reads
     * mobile and pincode from these fields rather than from its argument, so it must not run
     * before those assignments.
     */
    String authKey, userId, tokenNumber, firstName,lastName, mobile, pincode, address, otp;

    LoadingDialog loadingDialog;

    TextInputEditText addressInput,firstNameInput,lastNameInput,mobileInput,pincodeInput,otpInput;

    TextView addressError,firstNameError,lastNameError,mobileError,pincodeError,otpError,getOtpView;

    TextInputLayout addressLayout,firstNameLayout,lastNameLayout, mobileLayout,pincodeLayout,otpLayout;

    ProgressBar progressBar;
    /**
     * Lets the default back handling finish the activity, then plays the same slide-out-right exit
     * that the back-arrow handler uses.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_remitter_reg);
        // Entry animation for this screen; both exit paths use the reverse pair, nothing then
        // out_from_right.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        FontUtils.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        scrollView = findViewById(R.id.sv);

        backLayout = findViewById(R.id.back);

        submitButton = findViewById(R.id.submit);

        addressInput = findViewById(R.id.addr);
        firstNameInput = findViewById(R.id.fname);
        lastNameInput = findViewById(R.id.lname);
        mobileInput = findViewById(R.id.mob);
        pincodeInput = findViewById(R.id.pin);
        otpInput=findViewById(R.id.otp);

        getOtpView=findViewById(R.id.getotp);

        rootLayout=findViewById(R.id.rl);

        progressBar=findViewById(R.id.loaderSmall);

        firstNameError=findViewById(R.id.fnameT);
        lastNameError=findViewById(R.id.lnameT);
        mobileError=findViewById(R.id.mobT);
        pincodeError=findViewById(R.id.pincodeT);
        addressError=findViewById(R.id.addressT);
        otpError=findViewById(R.id.otpT);

        firstNameLayout=findViewById(R.id.firstnameB);
        lastNameLayout=findViewById(R.id.lastnameB);
        mobileLayout=findViewById(R.id.mobileB);
        pincodeLayout=findViewById(R.id.pincodeB);
        addressLayout=findViewById(R.id.addressB);
        otpLayout=findViewById(R.id.otpB);

        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        // A key that is missing from the preferences file reads as null. That null goes as is into
        // the Authentication header and into both request bodies.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        addressInput.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Stops the scroll view from intercepting this gesture so the address field can
                // handle it itself. Returning false lets the touch continue to the EditText, so
                // cursor placement and focus still work.
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Prefills the number from the static field on Remitter_number, carrying over the mobile
        // entered on that screen.
        mobileInput.setText(Remitter_number.mobileNumber);
        mobileInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
            @Override
            public void afterTextChanged(Editable s)
            {
                // Hides the keyboard when the text length is exactly ten, so an eleventh character
                // does not hide it again. getCurrentFocus() can return null, and the catch absorbs
                // that case.
                if (s.length() == 10)
                {
                    try
                    {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    catch (Exception e)
                    {
                        // no focused view or keyboard service; nothing to hide
                    }
                }
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // finish() comes first, and the transition override then applies to the closing
                // activity's exit.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        getOtpView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks only that each field is non-empty, without trimming, so a field of spaces
                // passes. Address is not required here. The first empty field stops the chain, and
                // only a snackbar appears, not the inline error markers that validateField draws.
                if (firstNameInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter first name", Remitter_reg.this);
                }
                else if (lastNameInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter last name", Remitter_reg.this);
                }
                else if (mobileInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter mobile number", Remitter_reg.this);
                }
                else if (pincodeInput.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter PIN", Remitter_reg.this);
                }
                else
                {
                    if (AppUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        // Swaps the link for the spinner so a second OTP request cannot start
                        // while one is in flight. The callbacks in sendOtp swap them back.
                        progressBar.setVisibility(View.VISIBLE);
                        getOtpView.setVisibility(View.GONE);
                        sendOtp();
                    }
                    else
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Remitter_reg.this);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    // Trimmed values feed validation only; the request methods read the views
                    // again.
                    firstName = firstNameInput.getText().toString().trim();
                    lastName = lastNameInput.getText().toString().trim();
                    mobile = mobileInput.getText().toString().trim();
                    pincode = pincodeInput.getText().toString().trim();
                    address = addressInput.getText().toString().trim();
                    // The OTP is stored untrimmed.
                    otp = otpInput.getText().toString();

                // The && chain short-circuits, so only the first failing field gets its error
                // drawn. A non-empty address or OTP falls into validateField's last branch, which
                // clears every marker, so a fully valid form ends with all boxes grey.
                if (validateField("fname", firstName) && validateField("lname", lastName) && validateField("mobile", mobile) && validateField("pincode", pincode) && validateField("address", address) && validateField("otp", otp))
                {
                    if (AppUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        // The dialog stays up until one of the callbacks in submitRegistration
                        // cancels it.
                        loadingDialog.show();
                        submitRegistration();
                    }
                    else
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Remitter_reg.this);
                }
            }
        });
    }
    /**
     * Posts the sender-registration OTP request asynchronously. The only visible results are
     * restoring the link and, when the server answers Success or Fail, showing the server's
     * message.
     */
    private void sendOtp()
    {
        // The stored auth key goes under the Authentication header; the same header map is built
        // again in submitRegistration.
        Map<String, String> Header_map = new HashMap<>();
        Header_map.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        // Arguments are positional: user id, mobile, first name, last name, pincode, address,
        // token. The values come from the views' raw text because the trimmed fields are set only
        // on submit.
        remitter_otp_dto.MOBILEAPPLICATION transaction_otpDTO = new remitter_otp_dto.MOBILEAPPLICATION(userId, mobileInput.getText().toString(),firstNameInput.getText().toString(),lastNameInput.getText().toString(),pincodeInput.getText().toString(),addressInput.getText().toString(), tokenNumber);
        Call<remitterOtpres_dto> call = api.getSenderRegisterOtp(Header_map, new remitter_otp_dto(transaction_otpDTO));

        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can change views directly.
        call.enqueue(new Callback <remitterOtpres_dto>() {
            @Override
            public void onFailure(Call <remitterOtpres_dto> call, Throwable t)
            {
                // A network or parsing failure restores the link silently, with no message to the
                // user.
                progressBar.setVisibility(View.GONE);
                getOtpView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onResponse(Call <remitterOtpres_dto> call, Response <remitterOtpres_dto> response)
            {
                remitterOtpres_dto otpres_dto = response.body();
                // Retrofit gives a null body for a non-2xx reply, so that case only restores the
                // link.
                if (otpres_dto == null)
                {
                    progressBar.setVisibility(View.GONE);
                    getOtpView.setVisibility(View.VISIBLE);
                    return;
                }

                // The status is matched exactly, case included, against Success and Fail. Any
                // other value falls through both branches and changes nothing on screen.
                if (otpres_dto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    progressBar.setVisibility(View.GONE);
                    getOtpView.setVisibility(View.VISIBLE);

                    // On Success the server's message is shown and the user stays here to type the
                    // OTP.
                    String msg = otpres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Remitter_reg.this);
                }
                else if (otpres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    progressBar.setVisibility(View.GONE);
                    getOtpView.setVisibility(View.VISIBLE);

                    String msg = otpres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Remitter_reg.this);
                }
            }
        });
    }

    /**
     * Sends the full registration, including the OTP, and either moves on to the beneficiary list
     * or shows the server's failure message.
     */
    private void submitRegistration()
    {
        Map<String, String> Header_map = new HashMap<>();
        Header_map.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // Positional arguments: user id, mobile, first name, last name, pincode, address, OTP,
        // token. The OTP sits just before the token, unlike the OTP request body.
        remittter_reg_dto.MOBILEAPPLICATION registerDTO = new remittter_reg_dto.MOBILEAPPLICATION(userId,mobileInput.getText().toString(),firstNameInput.getText().toString(),lastNameInput.getText().toString(),pincodeInput.getText().toString(),addressInput.getText().toString(),otpInput.getText().toString(),tokenNumber);
        Call<remitter_regres_dto> call = api.registerSender(Header_map, new remittter_reg_dto(registerDTO));

        call.enqueue(new Callback <remitter_regres_dto>() {
            @Override
            public void onFailure(Call <remitter_regres_dto> call, Throwable t) {
                // Only the dialog is dismissed; the form keeps its contents so the user can
                // resubmit.
                loadingDialog.cancel();
            }
            @Override
            public void onResponse(Call <remitter_regres_dto> call, Response <remitter_regres_dto> response)
            {
                remitter_regres_dto Response = response.body();
                // A null body, as for a non-2xx reply, just dismisses the dialog.
                if (Response == null)
                {
                    loadingDialog.cancel();
                    return;
                }

                // Same exact, case-sensitive status match as in sendOtp. An unmatched status
                // leaves the dialog showing.
                if (Response.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    loadingDialog.cancel();

                    String msg = Response.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Remitter_reg.this);

                    // Opens the beneficiary list and finishes this screen, so back from there does
                    // not return to the completed form.
                    Intent intent = new Intent(Remitter_reg.this, Beneficiary_list.class);
                    startActivity(intent);
                    finish();
                }
                else if (Response.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loadingDialog.cancel();

                    String msg = Response.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Remitter_reg.this);
                }
            }
        });
    }

    /**
     * Returns false and marks the field when fieldValue is empty, or when the mobile or pincode is
     * too short; otherwise returns true. Marking shows the message in red in the field's error
     * view, sets the box stroke to rgb(230,106,106) and moves focus to the field. It also greys
     * the other boxes to rgb(169,169,169) and blanks their error texts. fieldValue must be
     * non-null.
     */
    private boolean validateField(String fieldCode, String fieldValue)
    {
        if (fieldValue.isEmpty()) {


            // fieldCode must be one of fname, lname, mobile, pincode, address or otp. An empty
            // value with any other code skips every branch and reaches the final return false.
            if (fieldCode.contentEquals("fname")) {

                firstNameError.setVisibility(View.VISIBLE);

                firstNameError.setTextColor(Color.RED);
                firstNameError.setText("Enter the first name");

                firstNameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                firstNameInput.clearFocus();
                firstNameInput.requestFocus();


                lastNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                otpLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));



                // The other error views are blanked rather than set back to GONE, so their
                // visibility stays as it was.
                lastNameError.setText("");
                mobileError.setText("");
                otpError.setText("");
                pincodeError.setText("");
                addressError.setText("");


                return false;
            } else if (fieldCode.contentEquals("lname")) {
                lastNameError.setVisibility(View.VISIBLE);

                lastNameError.setTextColor(Color.RED);
                lastNameError.setText("Enter the last name");

                lastNameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                lastNameInput.clearFocus();
                lastNameInput.requestFocus();


                pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                otpLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));



                pincodeError.setText("");
                firstNameError.setText("");
                mobileError.setText("");
                addressError.setText("");
                otpError.setText("");

                return false;
            } else if (fieldCode.contentEquals("mobile")) {
                mobileError.setVisibility(View.VISIBLE);

                mobileError.setTextColor(Color.RED);
                mobileError.setText("Enter the mobile number");

                mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileInput.clearFocus();
                mobileInput.requestFocus();


                lastNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                otpLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));


                lastNameError.setText("");
                pincodeError.setText("");
                firstNameError.setText("");
                addressError.setText("");
                otpError.setText("");

                return false;
            } else if (fieldCode.contentEquals("pincode")) {
                pincodeError.setVisibility(View.VISIBLE);

                pincodeError.setTextColor(Color.RED);
                pincodeError.setText("Enter the pincode");

                pincodeLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                pincodeInput.clearFocus();
                pincodeInput.requestFocus();

                lastNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                otpLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));



                lastNameError.setText("");
                firstNameError.setText("");
                mobileError.setText("");
                addressError.setText("");
                otpError.setText("");

                return false;
            } else if (fieldCode.contentEquals("address")) {
                addressError.setVisibility(View.VISIBLE);

                addressError.setTextColor(Color.RED);
                addressError.setText("Enter the address");

                addressLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                addressInput.clearFocus();
                addressInput.requestFocus();

                lastNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                otpLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));


                lastNameError.setText("");
                pincodeError.setText("");
                firstNameError.setText("");
                mobileError.setText("");
                otpError.setText("");

                return false;
            }
            else if (fieldCode.contentEquals("otp"))
            {
                otpError.setVisibility(View.VISIBLE);

                otpError.setTextColor(Color.RED);
                otpError.setText("Enter the OTP");

                otpLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                otpInput.clearFocus();
                otpInput.requestFocus();

                lastNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                lastNameError.setText("");
                pincodeError.setText("");
                mobileError.setText("");
                firstNameError.setText("");
                addressError.setText("");
                return false;
            }
        }
        else if (fieldCode.contentEquals("mobile"))
        {
            // Reads the mobile field, not fieldValue. Only a minimum length is enforced:
            // 9876543210 (ten chars) passes, 98765 (five) fails, and a twelve-char value also
            // passes. A pass returns without touching any colours or error texts.
            if (mobile.length() >= 10)
            {
                return true;
            } else {

                mobileError.setVisibility(View.VISIBLE);

                mobileError.setTextColor(Color.RED);
                mobileError.setText("Enter the mobile number");

                mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileInput.clearFocus();
                mobileInput.requestFocus();

                // The short-mobile case resets four other boxes and leaves the OTP box and its
                // error text as they were.
                lastNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                lastNameError.setText("");
                pincodeError.setText("");
                firstNameError.setText("");
                addressError.setText("");
                return false;
            }
        }

        else if (fieldCode.contentEquals("pincode"))
        {
            // Minimum length only, again read from the field: 560001 (six) passes, 56001 (five)
            // fails, and longer values pass. The text content is not checked, only its length.
            if (pincode.length() >= 6)
            {
                return true;
            }
            else
            {
                pincodeError.setVisibility(View.VISIBLE);

                pincodeError.setTextColor(Color.RED);
                pincodeError.setText("Enter valid pincode");

                pincodeLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                pincodeInput.clearFocus();
                pincodeInput.requestFocus();

                // As with mobile, the OTP box and its error text are left untouched here.
                lastNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

                lastNameError.setText("");
                mobileError.setText("");
                firstNameError.setText("");
                addressError.setText("");
                return false;
            }
        }
        else
        {
            // Reached for a non-empty fname, lname, address or otp. It clears every marker, so a
            // pass here also wipes errors left from earlier attempts.
            firstNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            lastNameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            otpLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));



            lastNameError.setText("");
            pincodeError.setText("");
            mobileError.setText("");
            firstNameError.setText("");
            addressError.setText("");
            otpError.setText("");


            return true;
        }
        // Reached only when fieldValue is empty and fieldCode matches none of the six known codes;
        // nothing on screen changes.
        return false;
    }
}
