/*
 * Changes the user's login password. onCreateView binds the old, new and confirm fields with their
 * error labels and outlined layouts, masks all three inputs, and loads the auth key, user id and
 * token from the "Mypreference" preferences. The save button copies the three texts into fields,
 * hides the keyboard and runs validate on each in turn. Only when all pass and a network is
 * available does it show the loading dialog and call updatePassword. That request posts the user
 * id, old and new passwords and token. On "Success" it stores the returned balance, shows the
 * server message and leaves the screen; on "Fail" it shows the message and stays.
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

public class PasswordChangeFragment extends Fragment {

    String authKey, userId;
    View rootView;
    RelativeLayout backLayout;
    TextInputEditText newPassInput, oldPassInput, confirmPassInput;
    Button saveButton;
    SharedPreferences preferences;
    /**
     * Filled from the inputs on each save tap. validate compares newPass and confirmPass, so these
     * must be set before it runs.
     */
    String newPass, oldPass, confirmPass;
    LoadingDialog progressDialog;
    TextView oldPassError, newPassError, confirmPassError;
    TextInputLayout oldPassLayout, newPassLayout, confirmPassLayout;
    String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyTypeface((ViewGroup) getView());

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.password, container, false);
        backLayout = rootView.findViewById(R.id.back);
        newPassInput = rootView.findViewById(R.id.newp);
        oldPassInput = rootView.findViewById(R.id.oldp);
        confirmPassInput = rootView.findViewById(R.id.cnfmp);
        saveButton = rootView.findViewById(R.id.save);
        oldPassError = rootView.findViewById(R.id.edit_oldpas);
        newPassError = rootView.findViewById(R.id.edit_newpas);
        confirmPassError = rootView.findViewById(R.id.edit_conpas);
        oldPassLayout=rootView.findViewById(R.id.oldpas1);
        newPassLayout=rootView.findViewById(R.id.newpas1);
        confirmPassLayout=rootView.findViewById(R.id.conpas1);

        FontUtils.setTypeface(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        //initializing progressbar
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        // toggle password visible off
        oldPassInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);

        newPassInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);

        confirmPassInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);

        token = preferences.getString("tokenNumber",null);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                oldPass = oldPassInput.getText().toString();
                newPass = newPassInput.getText().toString();
                confirmPass = confirmPassInput.getText().toString();
                // Hides the keyboard whether or not validation passes.
                hideKeyboard(getActivity());
                // && stops at the first failure. With an empty old password only its error shows,
                // and the new and confirm fields are not checked. With all three filled, the
                // confirm step compares new against confirm.
                if (validate("oldpas", oldPass) && validate("newpas", newPass)&&validate("conpas", confirmPass)) {
                    if (AppUtils.isNetworkAvailable(getContext())) {

                        //calling update login password function
                        progressDialog.show();
                        updatePassword();
                    } else {
                        // Offline: nothing is sent and the dialog stays hidden.
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                    }

                }
            }
        });

        return rootView;
    }


    /**
     * Builds the request from the inputs' current text, not from the oldPass/newPass copies taken
     * on the save tap. The callbacks close the dialog that the click handler showed.
     */
    private void updatePassword() {
        //update login password api
        Map<String, String> authKeyHeader = new HashMap();
        // A single Authentication header carries the stored auth key.
        authKeyHeader.put("Authentication", authKey);

        PaymentApi update_login_password = RetrofitClientInstance.getInstance().create(PaymentApi.class);

        // Argument order is user id, old password, new password, token.
        getupdatepass_dto.MOBILEAPPLICATION mOBILEAPPLICATION = new getupdatepass_dto.MOBILEAPPLICATION(
                userId,
                oldPassInput.getText().toString(),
                newPassInput.getText().toString(),
                token);
        getupdatepass_dto getLoginUpdate =
                new getupdatepass_dto(mOBILEAPPLICATION);

        Call<getupdatepassres_dto> call2 = update_login_password.updatePassword(authKeyHeader, getLoginUpdate);

        call2.enqueue(new Callback<getupdatepassres_dto>() {
            @Override
            public void onFailure(Call<getupdatepassres_dto> call, Throwable t) {

                // On a network or parse failure the dialog is dismissed and no message is shown,
                // so the user stays on the form.
                progressDialog.cancel();

            }

            @Override
            public void onResponse(Call<getupdatepassres_dto> call, Response<getupdatepassres_dto> response) {
                getupdatepassres_dto updPassWordReponse = response.body();
                // Guards against both a null body, which Retrofit returns for a non-2xx reply, and
                // a body without the inner MOBILEAPPLICATION object.
                if (updPassWordReponse == null || updPassWordReponse.getMOBILEAPPLICATION() == null) {
                    progressDialog.cancel();
                    return;
                }
                if (updPassWordReponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // On success the server's current balance is saved, written synchronously with
                    // commit.
                    preferences.edit().putString("currentBalance", updPassWordReponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    progressDialog.cancel();
                    //showing succes message on successfull response
                    String toastMessage = updPassWordReponse.getMOBILEAPPLICATION().getMessage();
                    // Any exception thrown while showing the snackbar is swallowed, so the screen
                    // still closes below.
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, toastMessage, getActivity());
                    } catch (Exception e) {
                    }
                    // getActivity is null if the fragment was detached before the reply arrived;
                    // the check avoids calling onBackPressed on null.
                    if (getActivity() != null) {
                        // Going back removes this screen after a successful change.
                        getActivity().onBackPressed();
                    }


                } else if (updPassWordReponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    //showing failure message on Fail response
                    progressDialog.cancel();
                    // On "Fail" the form stays open with its inputs kept, and the server's message
                    // is shown.
                    String toastMessage = updPassWordReponse.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, toastMessage, getActivity());
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    //hiding keyboard
    public void hideKeyboard(Activity activity) {
        // Looks up the input method service through the activity. The keyboard is hidden only when
        // some view in the activity has focus.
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


            if (type.contentEquals("oldpas")) {
                oldPassError.setTextColor(Color.RED);
                oldPassError.setText("Enter the Old Password");
                oldPassLayout.setBoxStrokeColor(Color.rgb(230, 106,106));
                oldPassInput.clearFocus();
                // Calling clearFocus and then requestFocus puts the cursor back on the empty
                // field.
                oldPassInput.requestFocus();
                confirmPassError.setText("");
                newPassError.setText("");
                return false;
            } else if (type.contentEquals("newpas")) {
                newPassError.setTextColor(Color.RED);
                newPassError.setText("Enter the New Password");
                newPassLayout.setBoxStrokeColor(Color.rgb(230, 106,106));
                newPassInput.clearFocus();
                newPassInput.requestFocus();
                confirmPassError.setText("");
                oldPassError.setText("");
                return false;
            }  else if (type.contentEquals("conpas")) {
                confirmPassError.setTextColor(Color.RED);
                confirmPassError.setText("Enter the New Password");
                confirmPassLayout.setBoxStrokeColor(Color.rgb(230, 106,106));
                confirmPassInput.clearFocus();
                confirmPassInput.requestFocus();
                newPassError.setText("");
                oldPassError.setText("");
                return false;
            }
        } else {
            // The confirm branch returns before the grey reset. In the save handler, the newpas
            // call just before has already reset all three borders.
            if (type.contentEquals("conpas")) {
                if (!newPass.equals(confirmPass)) {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,  "Password do not matched" , getActivity());
                    return false;
                }
                return true;
            }
            confirmPassError.setText("");
            newPassError.setText("");
            oldPassError.setText("");
            confirmPassLayout.setBoxStrokeColor(Color.rgb(169, 169,169));
            newPassLayout.setBoxStrokeColor(Color.rgb(169, 169,169));
            oldPassLayout.setBoxStrokeColor(Color.rgb(169, 169,169));

        }

        // Also reached for an empty value whose type matches none of the three names, which then
        // counts as valid.
        return true;

    }
}
