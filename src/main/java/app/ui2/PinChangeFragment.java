/*
 * Changes the user's PIN. There are three masked inputs for the old, new and confirm PIN,
 * per-field validation, and then a request. On "Success" the request saves the returned balance,
 * shows the server message and leaves the screen. onCreateView binds the views, reads the auth
 * key, user id and token from the "Mypreference" preferences, and keeps the host Dashboard so the
 * forgot-PIN link can open ForgotPinFragment. The save button copies the texts into fields, hides
 * the keyboard, and calls updatePin only when all three validate calls pass and a network is
 * available.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getupdatepass_dto;
import com.payment.fullpay.Dto.Response.getupdatepassres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.api.PaymentApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.HashMap;
import java.util.Map;

public class PinChangeFragment extends Fragment {
    TextInputEditText newPinInput, oldPinInput, confirmPinInput;
    Button saveButton;
    TextView forgotPinText, oldPinError, newPinError, confirmPinError;
    View rootView;
    /**
     * The host activity, cast in onCreateView; the cast throws if the host is not a Dashboard.
     * Used only by the forgot-PIN link.
     */
    Dashboard dashboard;
    /**
     * Set on each save tap. validate compares newPin with confirmPin, so these must be assigned
     * before it runs.
     */
    String newPin, oldPin, confirmPin;
    LoadingDialog progressDialog;
    String authKey, userId, token;
    SharedPreferences preferences;
    RelativeLayout backLayout;
    LinearLayout mainLayout;
    TextInputLayout oldPinLayout,newPinLayout,confirmPinLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyTypeface((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.pin_update, container, false);
        backLayout = rootView.findViewById(R.id.back);
        newPinInput = rootView.findViewById(R.id.newp);
        oldPinInput = rootView.findViewById(R.id.oldp);
        confirmPinInput = rootView.findViewById(R.id.cnfmp);
        saveButton = rootView.findViewById(R.id.save);
        forgotPinText = rootView.findViewById(R.id.f_pin);
        oldPinError = rootView.findViewById(R.id.oldpin);
        newPinError = rootView.findViewById(R.id.newpin);
        confirmPinError = rootView.findViewById(R.id.conpin);
        mainLayout = rootView.findViewById(R.id.mainlayout);
        oldPinLayout=rootView.findViewById(R.id.oldpin1);
        newPinLayout=rootView.findViewById(R.id.newpin1);
        confirmPinLayout=rootView.findViewById(R.id.conpin1);

        FontUtils.setTypeface(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        //initializing progressbar
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        //getting authkey,userid,token from preferences
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        dashboard = (Dashboard)getActivity();
        // Masks the typed PIN like a password. Because the class is TEXT, any characters can be
        // typed, not only digits.
        oldPinInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);

        newPinInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);

        confirmPinInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);

        // A missing token reads as null.
        token = preferences.getString("tokenNumber",null);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        forgotPinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses Dashboard's replaceFragmentWithBackStack to show ForgotPinFragment in place
                // of this screen.
                dashboard.replaceFragmentWithBackStack(new ForgotPinFragment());
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                oldPin = oldPinInput.getText().toString();
                newPin = newPinInput.getText().toString();
                confirmPin = confirmPinInput.getText().toString();
                hideKeyboard(getActivity());
                // Checks run in the order old, new, confirm and stop at the first false. For
                // example, old "1234", new "5678" and confirm "5679" pass the first two checks,
                // then fail with the mismatch snackbar.
                if (validate("oldpin", oldPin) && validate("newpin", newPin)&&validate("conpin", confirmPin)) {
                    if (AppUtils.isNetworkAvailable(getContext())) {

                        //calling update pin function
                        progressDialog.show();
                        updatePin();
                    } else {
                        // Offline: nothing is sent and the dialog stays hidden.
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                    }

                }
            }
        });

        return rootView;
    }

    //hiding keyboard
    public void hideKeyboard(Activity activity) {
        // Looks up the input method service through the activity. The keyboard is hidden only when
        // some view has focus.
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(getContext().INPUT_METHOD_SERVICE);
        // check if a view has focus
        View view = activity.getCurrentFocus();
        if (view != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
        }
    }

    //validating edittects
    public boolean validate(String type, String s) {

        if (s.isEmpty()) {


            if (type.contentEquals("oldpin")) {
                oldPinError.setTextColor(Color.RED);
                oldPinError.setText("Enter the Old Pin");
                oldPinLayout.setBoxStrokeColor(Color.rgb(230, 106,106));
                oldPinInput.clearFocus();
                // Calling clearFocus and then requestFocus moves the cursor onto the empty field.
                oldPinInput.requestFocus();
                confirmPinError.setText("");
                newPinError.setText("");
                return false;
            } else if (type.contentEquals("newpin")) {
                newPinError.setTextColor(Color.RED);
                newPinError.setText("Enter the New Pin");
                newPinLayout.setBoxStrokeColor(Color.rgb(230, 106,106));
                newPinInput.clearFocus();
                newPinInput.requestFocus();
                confirmPinError.setText("");
                oldPinError.setText("");
                return false;
            }  else if (type.contentEquals("conpin")) {
                confirmPinError.setTextColor(Color.RED);
                confirmPinError.setText("Enter Confirm pin");
                confirmPinLayout.setBoxStrokeColor(Color.rgb(230, 106,106));
                confirmPinInput.clearFocus();
                confirmPinInput.requestFocus();
                oldPinError.setText("");
                newPinError.setText("");
                return false;
            }
        } else {
            // Returns before the grey reset. In the save handler, the newpin call just before has
            // already reset every border.
            if (type.contentEquals("conpin")) {
                if (!newPin.equals(confirmPin)) {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,  "PIN do not matched" , getActivity());
                    return false;
                }
                return true;
            }
            oldPinError.setText("");
            newPinError.setText("");
            confirmPinError.setText("");
            confirmPinLayout.setBoxStrokeColor(Color.rgb(169, 169,169));
            newPinLayout.setBoxStrokeColor(Color.rgb(169, 169,169));
            oldPinLayout.setBoxStrokeColor(Color.rgb(169, 169,169));
        }

        // Also reached for an empty value with an unrecognised type, which then counts as valid.
        return true;

    }

    /**
     * Reuses the password-change request and response types, putting the old and new PIN in the
     * old and new password slots. The values are read again from the inputs, not from the copies
     * taken on tap.
     */
    private void updatePin() {
        //update pin api
        Map<String, String> authKeyHeader = new HashMap();
        // A single Authentication header carries the stored auth key.
        authKeyHeader.put("Authentication", authKey);

        PaymentApi update_login_password = RetrofitClientInstance.getInstance().create(PaymentApi.class);

        getupdatepass_dto.MOBILEAPPLICATION mOBILEAPPLICATION = new getupdatepass_dto.MOBILEAPPLICATION(
                userId,
                oldPinInput.getText().toString(),
                newPinInput.getText().toString(),
                token);
        getupdatepass_dto getLoginUpdate =
                new getupdatepass_dto(mOBILEAPPLICATION);

        // Same payload shape as the password screen, but sent through the PIN endpoint.
        Call<getupdatepassres_dto> call2 = update_login_password.updatePin(authKeyHeader, getLoginUpdate);

        call2.enqueue(new Callback<getupdatepassres_dto>() {
            @Override
            public void onFailure(Call<getupdatepassres_dto> call, Throwable t) {

                // A network or parse failure only dismisses the dialog; no message is shown and
                // the form stays.
                progressDialog.cancel();

            }

            @Override
            public void onResponse(Call<getupdatepassres_dto> call, Response<getupdatepassres_dto> response) {
                getupdatepassres_dto updPinReponse = response.body();
                // Retrofit returns a null body for a non-2xx reply; the dialog is closed and
                // nothing else happens.
                if (updPinReponse == null) {
                    progressDialog.cancel();
                    return;
                }
                if (updPinReponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // On success the returned balance is written synchronously with commit.
                    preferences.edit().putString("currentBalance", updPinReponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    progressDialog.cancel();
                    //showing succes message on successfull response
                    String toastMessage = updPinReponse.getMOBILEAPPLICATION().getMessage();
                    // Any exception thrown while showing the snackbar is swallowed, so the screen
                    // still closes below.
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, toastMessage, getActivity());
                    } catch (Exception e) {
                    }
                    // Read once so the check and the call use the same reference. It is null if
                    // the fragment was detached while the call was in flight.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }


                } else if (updPinReponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    //showing failure message on Fail response
                    progressDialog.cancel();
                    // On "Fail" the form stays open with its inputs kept, and the server's message
                    // is shown.
                    String toastMessage = updPinReponse.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, toastMessage, getActivity());
                    } catch (Exception e) {
                    }

                }
            }
        });
    }
}
