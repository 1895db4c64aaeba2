/*
 * Collects an OTP for a payment whose amount and employee id arrive in the launching intent, then,
 * for agent flows, posts the request model from the intent, with that OTP added, on a background
 * task. The task reports its outcome only through shared Globals fields: a successful response
 * goes to Globals.tataAgentPostResponse, while failure messages and forced-logout messages go to
 * Globals.lastErrMsg. Back on the UI thread, showErrorDialog reads and clears that message, and
 * the screen moves on to the success screen only when no message was pending and a response is
 * stored. onPreExecute clears the message first, so an error left over from another screen cannot
 * block this request.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class EurekaForbesOTPScreen extends Activity {

    TextView amountValueTextView;
    TextView employeeIdValueTextView;
    Button btn_proceed;
    TextView versionTv;
    TextView screenTv;

    private EditText otpEt;
    private Context context;
    private boolean isAgent;
    private boolean isLogout = false;
    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    private ScanQrInitiatePaymentModel agentReqModel;
    private double totalAmount;
    private String employeeId;
    private String superMerchId;

    private void goNext() {
        Utils.logD("go next of success screen called");
        Intent successActivity = new Intent(context, CmsSuccessScreen.class);
        successActivity.putExtra("EUREKAFORBES_SUCCES_FLAG", true);
        // FORWARD_RESULT hands this activity's result target to the success screen, and finish()
        // then drops the OTP screen from the back stack so Back does not return to it.
        successActivity.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(successActivity);
        finish();

    }

    /**
     * Returns true when no error is pending, so the caller may continue; otherwise it shows a
     * non-cancelable dialog with the message and returns false. The dialog's last argument follows
     * isLogout, which is reset here so the next error dialog is built with false.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg == null || Globals.lastErrMsg.length() == 0) {
            return true;
        } else {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(EurekaForbesOTPScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(EurekaForbesOTPScreen.this, Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Cleared before the dialog is shown, so a later call does not display the same
            // message a second time.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            Utils.logD("onCreate method called at eureka forbes otp screen");
            super.onCreate(savedInstanceState);
            setContentView(R.layout.eureka_forbes_otp_screen);
            context = this;
            amountValueTextView = (TextView) findViewById(R.id.amountValueTextView);
            employeeIdValueTextView = (TextView) findViewById(R.id.employeeIdValueTextView);
            otpEt = (EditText) findViewById(R.id.et_otp);
            btn_proceed = (Button) findViewById(R.id.btn_proceed);

            versionTv = (TextView) findViewById(R.id.tv_version);
            String version = Utils.getVersion(EurekaForbesOTPScreen.this);
            if (Utils.isValidString(version)) {
                versionTv.setText("Version : " + version);
            }

            screenTv=(TextView) findViewById(R.id.tv_screen_name);
            screenTv.setText(R.string.Eureka_Forbes);

            final Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // The request model is read only in agent flows; otherwise agentReqModel stays null
            // and the proceed button never starts a task.
            isAgent = intent.getBooleanExtra("IS_AGENT_FLAG_SATYA", false);
            if (isAgent) {
                agentReqModel = (ScanQrInitiatePaymentModel) intent.getSerializableExtra("postmodel");
            }
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            Utils.logD("superMerchId id: in Eureka otp screen " + superMerchId);
            employeeId = intent.getStringExtra("EMPLOYEED_ID");
            // Any exception during setup, including a missing extras bundle, is caught below and
            // only printed, which leaves the screen partly initialised.
            totalAmount = bundle.getDouble("TotalAmount");
            Utils.logD("TotalAmount " + totalAmount);
            Utils.logD("employeeId  in otp screen " + employeeId);

            amountValueTextView.setText(String.valueOf(totalAmount));
            employeeIdValueTextView.setText(employeeId);

            btn_proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Utils.logD("onClick method in otp screen");
                    String otp = otpEt.getText().toString().trim();
                    Utils.logD("otp length " + otp.length());
                    // The trim above makes a whitespace-only OTP count as invalid, so no request
                    // is sent and no message is shown.
                    if (Utils.isValidString(otp) && isAgent) {
                        Utils.logD("isAgent if condition success ");
                        // The OTP is written into the same model instance on every tap, so a
                        // second tap overwrites the first value before its task is executed.
                        agentReqModel.setOtp(otp);
                        AgentPostPaymentTask paymentTask = new AgentPostPaymentTask();
                        paymentTask.execute(agentReqModel);

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //------------------------------------------------------------Tata agent Post task-----------------------------------
    class AgentPostPaymentTask extends AsyncTask<ScanQrInitiatePaymentModel, Object, String> {
        /**
         * Stays empty when the URL or the model is invalid, which skips the network call and
         * records no error message.
         */
        String requestBody = "";

        @Override
        protected String doInBackground(ScanQrInitiatePaymentModel... params) {
            try {
                String post_payment_url = FingPayUtils.getTataAgentPostPaymentUrl();
                Utils.logD("url in otp screen " + post_payment_url);
                ScanQrInitiatePaymentModel requestModel = params[0];
                Utils.logD("requestModel " + requestModel);
                if (Utils.isValidString(post_payment_url) && requestModel != null) {
                    Utils.logD("otp screen :" + requestModel.toString());
                    requestBody = gson.toJson(requestModel);
                }
                if (Utils.isValidString(requestBody)) {
                    Utils.logD("request body length " + requestBody.length());
                    InputStream stream = HttpRequest.postData(post_payment_url, requestBody, context);
                    Utils.logD(stream.toString());
                    TataAgentPostResponse response = Utils.parseResponse(stream, TataAgentPostResponse.class);
                    if (response!=null) {
                        Utils.logD(response.toString());
                        // 10006 and 10018 force a logout
                        if (response.getStatusCode() == 10006L || response.getStatusCode() == 10018L) {
                            isLogout = true;
                            Globals.lastErrMsg=response.getMessage();
                        } else {
                            if (response.isStatus()) {
                                // Storing the response here is the only way onPostExecute will
                                // call goNext. The other post-payment global is cleared at the
                                // same time.
                                Globals.tataAgentPostResponse = response;
                                Globals.tataCapitalPostPaymentResponse = null;
                            } else {
                                Globals.lastErrMsg = response.getMessage();

                            }
                        }

                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }

                }

            } catch (Exception e) {
                // An exception supplies the message only when none was recorded before it, so a
                // message already taken from the response is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {

                    Globals.lastErrMsg = e.toString();

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // For example, a response with status true leaves lastErrMsg empty and stores the
            // response, so the progress dialog is dismissed and goNext runs. A status of 10006
            // sets the message, so the dialog is shown instead.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (Globals.tataAgentPostResponse != null) {
                    goNext();
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            // Reset before the request so that only errors from this task can make showErrorDialog
            // return false.
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }
}
