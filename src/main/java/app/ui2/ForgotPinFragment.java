/*
 * Lets a signed-in user reset their PIN with a one-time code: tapping the OTP text asks the server
 * to send a code, and the save button submits the code together with the new PIN. Both requests
 * use authKey, userId and tokenNumber, which onCreateView reads from the "Mypreference"
 * SharedPreferences, so it must run before either request. Each request sends authKey as an
 * "Authentication" header and shows the server's message in a snackbar on the dashboard's root
 * layout. While the OTP request runs, the tappable text is swapped for a small progress bar; the
 * PIN reset shows a full-screen loading dialog instead.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.pin_forgot_dto;
import com.payment.fullpay.Dto.Request.pin_otp_dto;
import com.payment.fullpay.Dto.Response.getforgetpin_res;
import com.payment.fullpay.Dto.Response.getforgetpin_res_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPinFragment extends Fragment
{

    View rootView;
    RelativeLayout backButton;
    /**
     * Read once in onCreateView with a null default, so a missing preference key reaches both
     * requests as null.
     */
    String authKey,tokenNumber,userId;
    TextInputEditText otp,newPin,confirmPin;
    Button saveButton;
    TextView otpText;
    SharedPreferences preferences;
    /**
     * Covers the PIN reset call only; the OTP request uses progressBar instead.
     */
    LoadingDialog progressDialog;
    ProgressBar progressBar;

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the layout built in onCreateView, which has already run by this point,
        // so the whole inflated tree gets the font.
        ViewGroup contextView = (ViewGroup) getView();
        FontUtils.applyFont(contextView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.pin_forgot, container, false);
        backButton=rootView.findViewById(R.id.back);


        newPin=rootView.findViewById(R.id.newp);
        otp=rootView.findViewById(R.id.otp);
        confirmPin=rootView.findViewById(R.id.cnfmp);
        saveButton=rootView.findViewById(R.id.save);

        otpText=rootView.findViewById(R.id.otp_tv);
        progressBar=rootView.findViewById(R.id.loaderSmall);

        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        // The password variation masks each character as it is typed; TYPE_CLASS_TEXT keeps the
        // full keyboard rather than a number pad.
        otp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        tokenNumber = preferences.getString("tokenNumber", null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        otpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Hiding the trigger stops repeat taps while a request is in flight; requestOtp's
               // callbacks show it again after a null body, "Success", "Fail" or a network
               // failure.
               otpText.setVisibility(View.GONE);
               progressBar.setVisibility(View.VISIBLE);
                requestOtp();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure. For example, new "1234",
                // confirm "1243" and an empty OTP shows only "PIN do not matched", because the OTP
                // check is never reached.
                if(newPin.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"Enter new PIN",getActivity());
                }
                else if(confirmPin.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"Enter confirm PIN",getActivity());
                }
             else if(!newPin.getText().toString().contentEquals(confirmPin.getText().toString()))
                {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"PIN do not matched",getActivity());
                }
                else if(otp.getText().toString().isEmpty())
                {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"Enter OTP",getActivity());
                }
                else if(AppUtils.isNetworkAvailable(getContext()))
                {
                    // The dialog is shown before the asynchronous call starts, and resetPin's
                    // callbacks cancel it.
                    progressDialog.show();
                    resetPin();

                }
                else
                {
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
                }
            }
        });

        return rootView;
    }
    /**
     * Wraps userId, the OTP, the new PIN and tokenNumber in a MOBILEAPPLICATION object and sends
     * it to updatePinByOtp. The text fields are read when save is tapped, not when the reply
     * arrives.
     */
    private void resetPin()
    {
        HashMap<String, String> headerParamObject = new HashMap<String, String>();

        headerParamObject.put("Authentication", authKey);

        PaymentApi resetPin = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        pin_forgot_dto.MOBILEAPPLICATION res_pin = new pin_forgot_dto.MOBILEAPPLICATION(userId,otp.getText().toString(),newPin.getText().toString(),tokenNumber);
        pin_forgot_dto respin_dto = new pin_forgot_dto(res_pin);
        Call<getforgetpin_res> rest = resetPin.updatePinByOtp(headerParamObject,respin_dto);
        rest.enqueue(new Callback<getforgetpin_res>() {
            @Override
            public void onResponse(Call<getforgetpin_res> call, Response<getforgetpin_res> response) {

                getforgetpin_res ressetpin_dto = response.body();
                // Retrofit gives a null body when the HTTP status is not successful, so only the
                // dialog is closed and no message is shown.
                if(ressetpin_dto == null)
                {
                    progressDialog.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" show the server message; in both
                // cases the message text comes from the reply itself.
                if(ressetpin_dto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    String status_msg = ressetpin_dto.getMOBILEAPPLICATION().getMessage();
                    // If showing the snackbar throws, the exception is caught and the dialog is
                    // cancelled, and execution still reaches the cancel after the if-chain.
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.rootLayout,status_msg, getActivity());
                    }
                    catch(Exception e)
                    {
                        progressDialog.cancel();

                    }
                }
                else if(ressetpin_dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    String status_msg = ressetpin_dto.getMOBILEAPPLICATION().getMessage();
                    try {


                        SnackbarUtil.showSnackbar(Dashboard.rootLayout,status_msg, getActivity());

                    }
                    catch(Exception e)
                    {
                        progressDialog.cancel();

                    }
                }
                else
                {
                    return;
                }
               // Reached after both the "Success" and the "Fail" branch, so the dialog closes
               // whichever one ran.
               progressDialog.cancel();
            }

            @Override
            public void onFailure(Call<getforgetpin_res> call, Throwable e) {
                // A network or conversion failure closes the dialog without telling the user.
                progressDialog.cancel();
            }
        });




    }
    /**
     * Sends only userId and tokenNumber to submitPinOtp. The reply type differs from resetPin's,
     * but the Response/Message fields are read the same way.
     */
    private void requestOtp()
    {
        HashMap<String, String> headerParamObject = new HashMap<String, String>();

        headerParamObject.put("Authentication", authKey);

        PaymentApi getOtp = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        pin_otp_dto.MOBILEAPPLICATION otp_data = new pin_otp_dto.MOBILEAPPLICATION(userId,tokenNumber);
        pin_otp_dto otp_dto = new pin_otp_dto(otp_data);
        Call<getforgetpin_res_dto> getpin_otp = getOtp.submitPinOtp(headerParamObject,otp_dto);
        getpin_otp.enqueue(new Callback<getforgetpin_res_dto>() {
            @Override
            public void onResponse(Call<getforgetpin_res_dto> call, Response<getforgetpin_res_dto> response) {
                getforgetpin_res_dto responsedto = response.body();
                // On a null body, restores the tappable text so the user can request the code
                // again.
                if(responsedto == null)
                {
                    progressBar.setVisibility(View.GONE);
                    otpText.setVisibility(View.VISIBLE);
                    return;
                }
                if(responsedto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    String status_msg = responsedto.getMOBILEAPPLICATION().getMessage();
                    try {


                        SnackbarUtil.showSnackbar(Dashboard.rootLayout,status_msg, getActivity());

                    }
                    catch(Exception e)
                    {
                        progressBar.setVisibility(View.GONE);
                        otpText.setVisibility(View.VISIBLE);
                         }
                }
                else if(responsedto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    String status_msg = responsedto.getMOBILEAPPLICATION().getMessage();
                    try
                    {
                           SnackbarUtil.showSnackbar(Dashboard.rootLayout,status_msg, getActivity());

                    }
                    catch(Exception e)
                    {
                        progressBar.setVisibility(View.GONE);
                        otpText.setVisibility(View.VISIBLE);

                    }

                }
                else
                {
                    return;
                }
                // Reached after "Success" or "Fail" and puts the progress bar and OTP text back in
                // their idle state.
                progressBar.setVisibility(View.GONE);
                otpText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<getforgetpin_res_dto> call, Throwable e) {
                // A failed request also brings back the OTP text so the user can retry.
                progressBar.setVisibility(View.GONE);
                otpText.setVisibility(View.VISIBLE);

            }
        });

    }


}
