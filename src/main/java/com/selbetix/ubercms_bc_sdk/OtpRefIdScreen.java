/*
 * Screen where the user enters an OTP to confirm a transaction whose mobile number, amount and
 * name it displays. onCreate fills the labels from Globals.addresponse and
 * Globals.uberCmsValidateResponseModel, which must already be set, and reads the merchant, IMEI
 * and super-merchant ids from the launching intent. Pressing collect builds a request from the OTP
 * and the transaction and reference ids in Globals, then runs OtpTask, which posts it off the main
 * thread. Results pass through Globals: a successful PaymentResponse goes to
 * Globals.paymentResponse and a failure to Globals.lastErrMsg. onPostExecute then either shows
 * that message through showErrorDialog or moves on to Successscreen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateOtpRequestModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

import static com.selbetix.ubercms_bc_sdk.utils.Utils.logD;
import static com.selbetix.ubercms_bc_sdk.utils.Utils.logE;

public class OtpRefIdScreen extends Activity {
    private Context context;
    private Gson gson = new Gson();
    /**
     * Chooses the last argument passed to CustomDialogRnfi in showErrorDialog, and is reset to
     * false after use.
     */
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;
    private TextView codeTv;
    private String merchantid;
    private String imei;
    private String superMerchId;
    private EditText otpEt;
    private TextView mobileTv;
    private Button collectBtn;
    private TextView screenTv;
    private TextView versionTv;
    private TextView amountTv;
    private final static String FORMAT = "%02d:%02d";
    private CountDownTimer countDownTimer;
    /**
     * 30 * 1000 ms is 30 seconds and interval is 1 second; FORMAT renders two-digit minutes and
     * seconds.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;
    private TextView timerTv;
    private Button resendBtn;


    /**
     * Returns true when no error is pending, so the caller continues. Otherwise it shows
     * Globals.lastErrMsg in a non-cancelable dialog, clears the message so the same text is not
     * shown twice, dismisses the progress dialog and returns false.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(OtpRefIdScreen.this,
                        Globals.lastErrMsg, true, true);
            } else {
                errDlg = new CustomDialogRnfi(OtpRefIdScreen.this,
                        Globals.lastErrMsg, true, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        } else {
            return true;
        }
    }

    //validate otp and refid call
    class OtpTask extends AsyncTask<UberCmsValidateOtpRequestModel, Object, Object> {

        @Override
        protected Object doInBackground(UberCmsValidateOtpRequestModel... params) {
            {
                try {
                    // The URL comes from FingPayUtils and the body is the Gson JSON of the first
                    // parameter. The imei and superMerchId read from the launching intent are sent
                    // along with it.
                    String url = FingPayUtils.getDetailsUrl();
                    UberCmsValidateOtpRequestModel param = params[0];
                    if (Utils.isValidString(url) && param != null) {
                        String jsonStr = gson.toJson(param);
                        if (Utils.isValidString(jsonStr)) {
                            final InputStream inputStream = HttpRequest.postDataLogin(url, jsonStr, context, imei, superMerchId);
                            if (inputStream != null) {
                                PaymentResponse paymentResponse = Utils.parseResponseLogin(inputStream,
                                        PaymentResponse.class, Utils.isGzipEnabled(context), context);
                                if (paymentResponse != null) {
                                    logD(paymentResponse.toString());
                                    // A true status stores the response for the next screen; a
                                    // false status turns the server message into the pending
                                    // error.
                                    if (paymentResponse.isStatus()) {
                                        Globals.paymentResponse = paymentResponse;
                                    } else {
                                        Globals.lastErrMsg = paymentResponse.getMessage();
                                    }
                                } else {
                                    Globals.lastErrMsg = getString(R.string.response_null);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A message already recorded takes precedence over the exception text.
                    if (!Utils.isValidString(Globals.lastErrMsg)) {
                        Globals.lastErrMsg = e.toString();
                    }
                }
            }
            // The return value is unused, because the outcome is carried in Globals.
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Check response for error

            if (showErrorDialog()) {


                // Reached only when no error was recorded. FLAG_ACTIVITY_FORWARD_RESULT passes any
                // result request made of this activity on to Successscreen, and finish removes the
                // OTP screen from the back stack.
                Intent mainIntent = new Intent(context, Successscreen.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(mainIntent);
                finish();
            }
            // Dismissal runs on both paths; on the error path showErrorDialog has already done it.
            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Clears any earlier error so that onPostExecute reacts only to this request's
            // outcome. A stale progress dialog is dismissed before a new one is shown.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                logE(e.toString());
            }
        }
    }


    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only the collect button is handled; clicks from any other view fall through the
            // switch.
            switch (v.getId()) {

                case R.id.btn_collect:
                    UberCmsValidateOtpRequestModel otpvalidate = null;

                    // trim removes surrounding spaces first, so a blank OTP shows an alert instead
                    // of sending a request.
                    final String otp = otpEt.getText().toString().trim();
                    if (Utils.isValidString(otp)) {
                        otpvalidate = new UberCmsValidateOtpRequestModel();
                        otpvalidate.setOtp(otp);
                        // Both ids come from the earlier validation response held in Globals,
                        // which must be set before the click.
                        otpvalidate.setFingpayTransactionId(Globals.uberCmsValidateResponseModel.getFingPayTransactionId());
                        otpvalidate.setReferenceId(Globals.uberCmsValidateResponseModel.getReferenceId());

                        new OtpTask().execute(otpvalidate);
                    } else {
                        Utils.showSimpleAlert(OtpRefIdScreen.this, getString(R.string.valid_otp));

                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cms_otp_screen);

        // Stored so that OtpTask and the click listener can use the activity as their context.
        context = this;


        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        versionTv = (TextView) findViewById(R.id.tv_version);
        final String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }


        otpEt = (EditText) findViewById(R.id.et_otp);
        timerTv = (TextView) findViewById(R.id.tv_timer);
        mobileTv = (TextView) findViewById(R.id.tv_mob_num);
        amountTv = (TextView) findViewById(R.id.tv_amount);
        codeTv = (TextView) findViewById(R.id.tv_code);
        resendBtn = (Button) findViewById(R.id.btn_resend);
        resendBtn.setOnClickListener(listener);
        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        final Intent intent = getIntent();
        // Missing extras leave these fields null, and they are passed unchanged to the HTTP call.
        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
        }

        logD("data vjhnum :" + Globals.addresponse.getData());

        // Relies on Globals.addresponse and Globals.uberCmsValidateResponseModel having been
        // filled earlier; a null one throws here.
        mobileTv.setText(Globals.addresponse.getData());
        amountTv.setText(String.valueOf(Globals.uberCmsValidateResponseModel.getDropAmount()));
        codeTv.setText(Globals.uberCmsValidateResponseModel.getName());


    }
}
