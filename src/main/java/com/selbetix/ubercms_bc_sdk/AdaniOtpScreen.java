/*
 * Shows the OTP-entry screen for a bill payment and submits the entered OTP with the amount,
 * depositor mobile, record ids and device location. Screen data is read from the shared Globals
 * responses, which must be filled before this activity starts, because their getData() results are
 * used without null checks. A click builds the request and runs OtpTask, which posts it as JSON
 * off the main thread. Success or failure comes back only through Globals.lastErrMsg:
 * showErrorDialog either shows that message and stops, or lets goNext open the next screen.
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
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniOtpRequestModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.BcCashDepositionBankResponse;
import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniOtpScreen extends Activity {

    private Gson gson = new Gson();

    /**
     * Set by OtpTask for the logout status codes; showErrorDialog reads and resets it so the flag
     * affects only one dialog.
     */
    private boolean isLogout = false;

    private CustomDialogRnfi errDlg;
    private DataSource dataSource;

    private Button collectBtn;
    private EditText otpEt;

    private TextView amountTv;
    private TextView mobileTv;
    private TextView customerIdTv;
    private TextView customernameTv;
    private TextView screenTv;
    private TextView versionTv;

    /**
     * Filled from the launching intent's extras, defaulting to 0.0 when an extra is absent, and
     * copied into every OTP request.
     */
    private Double latitude;
    private Double longitude;

    private Context context;

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_collect) {
                // Trimmed, so an OTP of only spaces fails the check below and shows the
                // invalid-OTP alert instead.
                String otp = otpEt.getText().toString().trim();
                if (Utils.isValidString(otp)) {
                    // Any exception while building the request, such as from a global response
                    // that was never set, is only printed, and no request is sent.
                    try {
                        AdaniOtpRequestModel adaniOtpRequestModel = new AdaniOtpRequestModel();
                        adaniOtpRequestModel.setOtp(otp);
                        String amount = Globals.adaniPaymentOtpResponse.getData().getAmount();
                        Utils.logD("amount " + Globals.adaniPaymentOtpResponse.getData().getAmount());
                        if (Utils.isValidString(amount))
                            adaniOtpRequestModel.setAmount(amount);
                        String mobile = Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber();
                        if (Utils.isValidString(mobile))
                            adaniOtpRequestModel.setDepositorMobileNumber(mobile);
                        Utils.logD("num :" + Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber());
                        Utils.logD("fpid :" + Globals.adaniGasBillDetailsResponse.getFpPkId());
                        // Both record ids come from the earlier payment-OTP response, not from the
                        // bill-details response logged just above.
                        adaniOtpRequestModel.setFpPkId(Globals.adaniPaymentOtpResponse.getData().getFpPkId());
                        adaniOtpRequestModel.setBillDetailsfpPkId(Globals.adaniPaymentOtpResponse.getData().getBillDetailsfpPkId());
                        adaniOtpRequestModel.setMerchantId("2");
                        Utils.logD("merchantid :2");
                        adaniOtpRequestModel.setLongitude(longitude);
                        adaniOtpRequestModel.setLatitude(latitude);
                        // A new task is created for each click, since an AsyncTask instance can be
                        // executed only once.
                        new OtpTask().execute(adaniOtpRequestModel);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    Utils.showSimpleAlert(AdaniOtpScreen.this, getString(R.string.valid_otp));
                }
            }
        }
    };

    /**
     * Posts the OTP request and stores the parsed result in Globals; doInBackground always returns
     * null, so the outcome reaches onPostExecute only through Globals.lastErrMsg.
     */
    class OtpTask extends AsyncTask<AdaniOtpRequestModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Closes any progress dialog still open and clears the last error before showing a new
            // one, so a message left over from an earlier call is not taken as this call's
            // failure.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            Utils.logD("1");
        }

        @Override
        protected String doInBackground(AdaniOtpRequestModel... adaniOtpRequest) {
            try {
                String postUrl = FingPayUtils.getAdaniDetailsUrl();
                String requestBody = "";
                Utils.logD("2");
                AdaniOtpRequestModel adaniOtpRequestModel = adaniOtpRequest[0];
                // The body stays empty when the URL is invalid or no request was passed, and in
                // that case nothing is posted.
                if (Utils.isValidString(postUrl) && adaniOtpRequestModel != null)
                    requestBody = gson.toJson(adaniOtpRequestModel);
                if (Utils.isValidString(requestBody)) {
                    InputStream response = HttpRequest.postData(postUrl, requestBody, context);
                    if (response != null) {
                        CashDepositResponse commonResponse = Utils
                                .parseResponse(response, CashDepositResponse.class);
                        if (commonResponse != null) {
                            Utils.logD(commonResponse.toString());
                            // Status codes 10006 and 10018 set the logout flag, so the error
                            // dialog is built with its last argument true.
                            if (commonResponse.getStatusCode() == 10006
                                    || commonResponse.getStatusCode() == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = commonResponse.getMessage();
                            } else if (commonResponse.isStatus() && commonResponse.getData() != null) {
                                if (commonResponse.getData() != null) {
                                    // Kept in Globals so later screens can read the deposit
                                    // result; in this branch no error message is set, which
                                    // onPostExecute treats as success.
                                    Globals.cashDepositResponse = commonResponse;
                                    Utils.logD("response :" + commonResponse);
                                    BcCashDepositionBankResponse bcCashDepositionBankResponse = commonResponse.getData();
                                    if (bcCashDepositionBankResponse != null) {
                                        Utils.logD("response data :" + bcCashDepositionBankResponse);
                                        Utils.logD("amount :" + bcCashDepositionBankResponse.getAmount());
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else
                                    Globals.lastErrMsg = getString(R.string.response_null);
                            } else {
                                Globals.lastErrMsg = commonResponse.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // A message already recorded before the exception is kept; otherwise the exception
                // text becomes the error shown to the user.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String successMsg) {
            // showErrorDialog returns true only when no error message was recorded; then the
            // progress dialog is closed and the flow moves on.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(successMsg);
        }
    }

    private void goNext() {
        Utils.logD("gonextAdaniOtpScreen");
        Intent intent = new Intent(context, CmsIciciTestScreen.class);
        // FORWARD_RESULT passes this activity's reply target to the new screen, so that screen's
        // result goes to whoever started this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
    }

    private boolean showErrorDialog() {
        // Starts as true; it turns false only when a non-empty message is shown.
        boolean isScessFull = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before the dialog is shown, so the next task starts with no
            // stale error.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            isScessFull = false;
        }
        return isScessFull;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adani_otp_screen);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            // getDoubleExtra returns a primitive, which is boxed into the Double fields.
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        versionTv = (TextView) findViewById(R.id.tv_version);
        String appVersion = Utils.getVersion(context);
        if (Utils.isValidString(appVersion)) {
            versionTv.setText("Version : " + appVersion);
        }
        otpEt = (EditText) findViewById(R.id.et_otp);
        mobileTv = (TextView) findViewById(R.id.tv_mob_num);
        amountTv = (TextView) findViewById(R.id.tv_amount);
        customerIdTv = (TextView) findViewById(R.id.tv_customer_id);
        customernameTv = (TextView) findViewById(R.id.tv_customer_name);
        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);
        String amount = Globals.adaniPaymentOtpResponse.getData().getAmount();
        if (Utils.isValidString(amount)) {
            amountTv.setText(amount);
        }

        // The customer id comes from the bill-details response, while amount, name and mobile come
        // from the payment-OTP response.
        String customerID = Globals.adaniGasBillDetailsResponse.getCustomerId();
        if (Utils.isValidString(customerID)) {
            customerIdTv.setText(customerID);
        }
        String custname = Globals.adaniPaymentOtpResponse.getData().getDepositorName();
        if (Utils.isValidString(custname)) {
            customernameTv.setText(custname);
        }
        String mobilenumber = Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber();
        if (Utils.isValidString(mobilenumber)) {
            mobileTv.setText(mobilenumber);
        }
    }
}
