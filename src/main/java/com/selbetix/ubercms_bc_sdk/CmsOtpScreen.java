/*
 * Runs the OTP step of a collection payment. It shows the amount, mobile number and agent or group
 * code taken from request models held in Globals, runs a cooldown timer on the resend button, and
 * posts the entered OTP to an endpoint chosen per corporate. The integer Globals.selectedCorporate
 * decides both which model fills the screen in onCreate and which model and URL PaymentTask turns
 * into JSON with Gson. OtpTask and PaymentTask do their network work in doInBackground and report
 * failure only through Globals.lastErrMsg and isLogout, which showErrorDialog reads later on the
 * UI thread. After a payment goes through, the response is kept in Globals.paymentResponse, the
 * shared request models are cleared and CmsSuccessScreen opens.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.ReSendOtpModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * The launching code must set Globals.selectedCorporate and the matching Globals request model
 * before starting this screen. The intent adds only the optional "request" JSON and three boolean
 * flags.
 */
public class CmsOtpScreen extends Activity {
    private Context context;
    private Gson gson = new Gson();

    private EditText otpEt;

    private Button resendBtn, collectBtn;
    private TextView screenTv, versionTv, timerTv, mobileTv, amountTv, codeTv, memberIdTv, codeLabelTv, custNameTv, amount_text;

    private LinearLayout codeLayout, layoutCustomerName, layoutMobileNumber;

    /**
     * Holds the most recent error dialog. showErrorDialog builds a new one each time it has a
     * message to show.
     */
    private CustomDialogRnfi errDlg;

    /**
     * Set to true in either task's background thread when a response carries status code 10006.
     * showErrorDialog reads it on the UI thread, resets it and then builds the dialog with its
     * last argument true instead of false.
     */
    private boolean isLogout = false;

    /**
     * Both durations are in milliseconds. With 30000 total and 1000 per tick, the resend button
     * stays disabled for about 30 seconds after the screen opens and again after each successful
     * resend.
     */
    private final long startTime;
    private final long interval;
    private CountDownTimer countDownTimer;
    /**
     * Zero-padded minutes and seconds for the countdown label, so 29 seconds left shows as
     * "00:29".
     */
    private static final String FORMAT = "%02d:%02d";
    ReSendOtpModel reSendOtpModel;
    SvatantraPaymentRequestFromDeviceDataModel reqSvat;
    /**
     * Parsed from the "request" extra in onCreate. Gson's fromJson returns null for a null string,
     * so this is null when the extra is absent.
     */
    PaymentReqModel request;
    /**
     * All three are read from intent extras and default to false when an extra is missing.
     */
    private boolean isCustomer = false, isCenter = false, agentFlow = false;

    /**
     * Android creates activities through this no-argument constructor, so the final timer
     * durations are fixed here.
     */
    public CmsOtpScreen() {
        startTime = 30000;
        interval = 1000;
    }

    /**
     * Binds the views, reads the extras, starts the first cooldown and then fills the amount,
     * mobile and code fields from whichever Globals model matches selectedCorporate. The otpModel
     * and paymentReqModel blocks at the end write the same fields again, so any non-empty value
     * they hold replaces what the branch set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_otp_screen);
        Utils.logD("OTP model +" + Globals.paymentReqModel);
        context = this;
        layoutCustomerName = findViewById(R.id.layout_customer_name);
        // The customer-name row starts hidden and the mobile row visible. Only the customer path
        // of code 442 swaps them.
        layoutCustomerName.setVisibility(View.GONE);
        layoutMobileNumber = findViewById(R.id.layout_mob_num);
        layoutMobileNumber.setVisibility(View.VISIBLE);
        custNameTv = findViewById(R.id.tv_cust_name);
        amount_text = findViewById(R.id.amount);

        Intent intent = getIntent();
        if (intent != null) {
            String jsonreq = intent.getStringExtra("request");
            request = gson.fromJson(jsonreq, PaymentReqModel.class);
            isCustomer = intent.getBooleanExtra("IS_CUSTOMER", false);
            isCenter = intent.getBooleanExtra("IS_CENTER", false);
            // The 326 branch and the default branch of PaymentTask read this same extra again
            // through getIntent() rather than through this field.
            agentFlow = intent.getBooleanExtra("IS_AGENT_FLAG_SATYA", false);
        }

        screenTv = findViewById(R.id.tv_screen_name);
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        // The version label is left unchanged when Utils.getVersion gives no usable string.
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        Utils.logD(""+isCustomer);
        otpEt = findViewById(R.id.et_otp);
        timerTv = findViewById(R.id.tv_timer);
        mobileTv = findViewById(R.id.tv_mob_num);
        amountTv = findViewById(R.id.tv_amount);
        codeTv = findViewById(R.id.tv_code);
        codeLabelTv = findViewById(R.id.tv_code_label);
        codeLayout = findViewById(R.id.layout_code);

        resendBtn = findViewById(R.id.btn_resend);
        resendBtn.setOnClickListener(listener);

        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        // The cooldown starts before any field is filled, so resend stays disabled for the first
        // 30 seconds even on a screen that is about to close.
        countDownTimer = new MyCountDownTimer(startTime, interval);
        countDownTimer.start();

        // Stays 0 when no branch assigns it, for example in the default branch without the agent
        // flag. The later blocks then format 0 into the amount field.
        double amount = 0;
        // Each branch sets the title for one corporate code and picks the model that supplies the
        // amount. Several branches set only the amount and leave mobile and code to the blocks
        // after the chain.
        if (Globals.selectedCorporate == 20) {
            screenTv.setText(getString(R.string.satya));

            // In the agent flow, mobile, amount and agency code all come from
            // Globals.samastaPaymentReqModel.
            if (agentFlow){
                String agentCode = Globals.samastaPaymentReqModel.getAgencyCode();
                String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();
                amount = Globals.samastaPaymentReqModel.getAmount();
                if (Utils.isValidString(mobileNumber)) {
                    mobileTv.setText(mobileNumber);
                }

                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                if (Utils.isValidString(agentCode)) {
                    codeTv.setText(agentCode);
                }
            }else {

                // Without the agent flag, only the drop amount comes from here. The mobile and
                // code come from the paymentReqModel blocks further down.
                if (Globals.paymentReqModel == null) {
                    // finish() only asks the activity to close. The rest of onCreate still runs,
                    // and the null checks on the later blocks skip them while this model is null.
                    finish();
                } else {
                    amount = Globals.paymentReqModel.getDropAmount();

                }
            }

        } else if (Globals.selectedCorporate == 410) {
            screenTv.setText(getString(R.string.svatantra));
            Utils.logE("test1");
            // Code 410 reads from the device request model. Its group code goes into the code
            // field, and a non-customer flow relabels that field as a token number.
            if (Globals.svatantraPaymentRequestFromDeviceDataModel == null) {
                finish();
            } else {
                amount = Globals.svatantraPaymentRequestFromDeviceDataModel.getDropAmount();

                String mobileNumber = Globals.svatantraPaymentRequestFromDeviceDataModel.getMobileNumber();
                String agentCode = Globals.svatantraPaymentRequestFromDeviceDataModel.getGroupCode();
                Utils.logD("amount"+amount  +  mobileNumber + agentCode);
                if (Utils.isValidString(mobileNumber)) {
                    mobileTv.setText(mobileNumber);
                }

                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                if (Utils.isValidString(agentCode)) {
                    codeTv.setText(agentCode);
                }
            }
            if (!isCustomer) {
                codeLabelTv.setText(getString(R.string.token_number));
            }
        } else if (Globals.selectedCorporate == 522) {
            screenTv.setText(getString(R.string.mahindra));
            Utils.logE("test1");
            // Codes 522, 612, 611, 665 and 1131 set only the title and amount here. The mobile and
            // code come from the paymentReqModel blocks after the chain.
            if (Globals.paymentReqModel == null) {
                finish();
            } else {
                amount = Globals.paymentReqModel.getAmount();
            }


        } else if (Globals.selectedCorporate == 612) {
            screenTv.setText(getString(R.string.amul));
            Utils.logE("test1");
            if (Globals.paymentReqModel == null) {
                finish();
            } else {
                amount = Globals.paymentReqModel.getAmount();
            }
        } else if (Globals.selectedCorporate == 611) {
            screenTv.setText(getString(R.string.muthoot));
            if (Globals.paymentReqModel != null) {
                amount = Globals.paymentReqModel.getAmount();

            } else {
                finish();
            }
        } else if (Globals.selectedCorporate == 665) {
            screenTv.setText(getString(R.string.hero));
            if (Globals.paymentReqModel != null) {
                amount = Globals.paymentReqModel.getAmount();

            } else {
                finish();
            }
        } else if (Globals.selectedCorporate == 442) {
            screenTv.setText(getString(R.string.bajaj));
            // Both the scan-initiate model and otpModel must be present. The mobile and drop
            // amount come from the scan-initiate model.
            if (Globals.scanQrInitiatePaymentModel == null || Globals.otpModel == null) {
                finish();
            } else {
                String mobileNumber = Globals.scanQrInitiatePaymentModel.getMobileNumber();
                amount = Globals.scanQrInitiatePaymentModel.getDropAmount();
                // A customer sees the customer name instead of the mobile row, a member or loan id
                // read from the initiate-payment response, and the amount label changed to the
                // total overdue amount.
                if (isCustomer){
                    layoutMobileNumber.setVisibility(View.GONE);
                    layoutCustomerName.setVisibility(View.VISIBLE);
                    custNameTv.setText(Globals.checkAvailabilityDecryptedResponse.getCustomerName());
                    codeLabelTv.setText("Member Id/Loan ID");
                    codeTv.setText(Globals.initiatePaymentResponseModel.getData().getCheckAvailabilityDecryptedResponse().getAgreementNumber());
                    amount_text.setText("Total Overdue Amount");
                }else {
                    layoutMobileNumber.setVisibility(View.VISIBLE);
                    layoutCustomerName.setVisibility(View.GONE);
                    // An agent sees the agency id from the agent response model and the mobile
                    // number from the scan-initiate model.
                    String agentCode = Globals.bajajAgentResponseDataModel.getAgencyId();

                    if (Utils.isValidString(agentCode)) {
                        codeTv.setText(agentCode);
                    }

                    if (Utils.isValidString(mobileNumber)) {
                        mobileTv.setText(mobileNumber);
                    }

                }

                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            }

        } else if (Globals.selectedCorporate == 771) {
            screenTv.setText(getString(R.string.midLand));
            // Code 771 fills every field from the shared agent model and closes the screen when
            // that model is missing.
            if (Globals.samastaPaymentReqModel != null) {
                String agentCode = Globals.samastaPaymentReqModel.getAgencyCode();
                String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();
                amount = Globals.samastaPaymentReqModel.getAmount();
                if (Utils.isValidString(mobileNumber)) {
                    mobileTv.setText(mobileNumber);
                }

                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                if (Utils.isValidString(agentCode)) {
                    codeTv.setText(agentCode);
                }

            } else {
                finish();
            }
        } else if (Globals.selectedCorporate == 326) {
            screenTv.setText(getString(R.string.samasta));

            // With the agent flag set, the shared model is read without a null check.
            if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                String agentCode = Globals.samastaPaymentReqModel.getAgencyCode();
                String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();
                amount = Globals.samastaPaymentReqModel.getAmount();
                if (Utils.isValidString(mobileNumber)) {
                    mobileTv.setText(mobileNumber);
                }

                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                if (Utils.isValidString(agentCode)) {
                    codeTv.setText(agentCode);
                }

            } else {

            // This path runs only when the agent flag is false, so the inner flag check is false
            // here too and the layout depends on isCustomer.
            if (Globals.samastaPaymentReqModel != null) {
                if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                    String agentCode = Globals.samastaPaymentReqModel.getAgencyCode();
                    String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();
                    amount = Globals.samastaPaymentReqModel.getAmount();
                    if (Utils.isValidString(mobileNumber)) {
                        mobileTv.setText(mobileNumber);
                    }

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                    if (Utils.isValidString(agentCode)) {
                        codeTv.setText(agentCode);
                    }
                }else {
                    // A customer hides the whole code row and sees only the mobile and amount. Any
                    // other caller also sees the agency code.
                    if (isCustomer) {
                        String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();
                        amount = Globals.samastaPaymentReqModel.getAmount();
                        if (Utils.isValidString(mobileNumber)) {
                            mobileTv.setText(mobileNumber);
                        }

                        amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                        codeLayout.setVisibility(View.GONE);
                    } else {
                        String agentCode = Globals.samastaPaymentReqModel.getAgencyCode();
                        String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();
                        amount = Globals.samastaPaymentReqModel.getAmount();
                        if (Utils.isValidString(mobileNumber)) {
                            mobileTv.setText(mobileNumber);
                        }

                        amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                        if (Utils.isValidString(agentCode)) {
                            codeTv.setText(agentCode);
                        }
                    }
                }

            } else {
                finish();
            }
        }
        } else if (Globals.selectedCorporate == 1131) {
            screenTv.setText(getString(R.string.rnvp_tch));
            if (Globals.paymentReqModel != null) {
                amount = Globals.paymentReqModel.getAmount();
            } else {
                finish();
            }


        } else {
            // Any other corporate code fills the fields only in the agent flow. The title uses the
            // super-merchant name when a corporate model was selected.
            if (agentFlow) {
                if (null!=Globals.selectedCorporateModel) {
                    screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
                }
                String agentCode = Globals.samastaPaymentReqModel.getAgencyCode();
                String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();
                amount = Globals.samastaPaymentReqModel.getAmount();
                if (Utils.isValidString(mobileNumber)) {
                    mobileTv.setText(mobileNumber);
                }

                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                if (Utils.isValidString(agentCode)) {
                    codeTv.setText(agentCode);
                }
            }

        }


        // When otpModel is set, its non-empty mobile and agency code replace whatever the branch
        // above displayed.
        if (Globals.otpModel != null) {
            String mobileNumber = Globals.otpModel.getMobileNumber();
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            }

            // The amount itself is not read from otpModel. The amount chosen by the branch is
            // formatted again.
            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            String agentCode = Globals.otpModel.getAgencyCode();
            if (Utils.isValidString(agentCode)) {
                codeTv.setText(agentCode);
            }

        }

        // This and the next block write the same agency code from paymentReqModel. For the codes
        // that only set the amount above, these blocks are what fill the mobile and code.
        if (Globals.paymentReqModel != null) {
            String mobileNumber = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            String agentCode = Globals.paymentReqModel.getAgencyCode();
            if (Utils.isValidString(agentCode)) {
                codeTv.setText(agentCode);
            }

        }

        if (Globals.paymentReqModel != null) {
            String mobileNumber = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            String agentCode = Globals.paymentReqModel.getAgencyCode();
            if (Utils.isValidString(agentCode)) {
                codeTv.setText(agentCode);
            }

        }

        // This last block uses the group code. With agency "A1" and group "G7" the field ends as
        // "G7". With an empty group code, "A1" from the block above remains.
        if (Globals.paymentReqModel != null) {
            String mobileNumber = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            String agentCode = Globals.paymentReqModel.getGroupCode();
            if (Utils.isValidString(agentCode)) {
                codeTv.setText(agentCode);
            }

        }
    }

    /**
     * Inner class, so its callbacks reach the activity's resendBtn, timerTv and countDownTimer.
     * CountDownTimer delivers onTick and onFinish on the thread that created it, here the UI
     * thread.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);

        }

        @Override
        public void onFinish() {
            // When the countdown ends, the resend button is enabled again at full opacity.
            resendBtn.setEnabled(true);
            resendBtn.setAlpha(1.0f);
            //set resend button enable
            countDownTimer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Disabling on every tick also covers a restart after a resend, since each tick
            // re-applies the disabled state.
            resendBtn.setEnabled(false);
            resendBtn.setAlpha(0.5f);

            //set resend button disable
            timerTv.setText("" + String.format(FORMAT,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }
    }

    /**
     * Carries only the isCustomer flag. The success screen gets the payment result through
     * Globals.paymentResponse, set in PaymentTask.
     */
    private void goNext() {

        Intent intent = new Intent(context, CmsSuccessScreen.class);
        // Passes this activity's result target on to the success screen, so a result set there
        // reaches whoever started the OTP screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("IS_CUSTOMER", isCustomer);
        startActivity(intent);
        // Closing the OTP screen keeps back navigation from returning to an already used OTP form.
        finish();
    }

    /**
     * Returns true when Globals.lastErrMsg is empty, meaning the caller may go on. Otherwise it
     * shows the message in a non-cancelable dialog and returns false.
     */
    private boolean showErrorDialog() {
        boolean retVal = true;

        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsOtpScreen.this,
                        Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsOtpScreen.this,
                        Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message means the next call shows nothing unless a new error has been
            // written.
            Globals.lastErrMsg = "";

            // The progress dialog opened by a task's onPreExecute is dismissed before the error
            // dialog appears.
            Utils.dismissProgressDialog();
            errDlg.show();
            retVal = false;
        }

        return retVal;
    }
    /**
     * Shows the confirmation dialog that code 771 needs before paying. Any exception from creating
     * or showing it is logged and swallowed.
     */
    private void showPopup(String message) {
        try {
            // Skipped while the activity is finishing, since showing a window for an activity that
            // is closing can fail.
            if (!isFinishing()) {
                CustomPopUp dialog = new CustomPopUp(message);
                dialog.show();
                dialog.setCancelable(false);
            }
        } catch (Exception ex) {
            Utils.logE(ex.toString());
        }
    }
    /**
     * Shared by both buttons and dispatched on the view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String otp;
            int id = v.getId();
            if (id == R.id.btn_resend) {
                Utils.logD("resend + resend otp");
                OtpTask otpTask = new OtpTask();
                // Globals.paymentReqModel may be null here. OtpTask then falls back to the shared
                // agent model for codes 326 and 771.
                otpTask.execute(Globals.paymentReqModel);
            } else if (id == R.id.btn_collect) {
                otp = otpEt.getText().toString().trim();
                if (Utils.isValidString(otp)) {
                    // Code 771 asks for confirmation first. CustomPopUp's yes button reads the OTP
                    // again and starts PaymentTask itself.
                    if(Globals.selectedCorporate == 771){
                        showPopup("Are you sure you want to proceed");
                    }else {
                        PaymentTask paymentTask = new PaymentTask();
                        paymentTask.execute(otp);
                    }
                } else {
                    // An empty or blank OTP never starts a request.
                    Utils.showSimpleAlert(CmsOtpScreen.this, getString(R.string.valid_otp));
                }
            }
        }
    };

    /**
     * Asks the server to resend the OTP. Only failure is recorded, in Globals.lastErrMsg and
     * isLogout, and a success restarts the resend cooldown.
     */
    class OtpTask extends AsyncTask<PaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Dismissing first leaves only one progress dialog. Clearing lastErrMsg keeps a stale
            // message from being taken as this request's error.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            Utils.logD("otp task");


        }

        /**
         * Always returns null. The outcome travels through the Globals fields that onPostExecute
         * checks.
         */
        @Override
        protected String doInBackground(PaymentReqModel... paymentReqModels) {

            try {
                String postUrl = FingPayUtils.getReSendOtpCmsCustUrl();
                String postString = "";
                if (paymentReqModels[0] != null) {
                    // A non-empty global transaction id is stored on the model before it is
                    // serialised.
                    if(Utils.isValidString(Globals.fingpayTransactionId)){
                        paymentReqModels[0].setFingpayTransactionId(Globals.fingpayTransactionId);
                    }
                    postString = gson.toJson(paymentReqModels[0]);
                    // With no transaction id and a request from the intent, the intent's request
                    // is posted in place of the global model.
                    if (!Utils.isValidString(Globals.fingpayTransactionId) && request != null) {
                        postString = gson.toJson(request);
                        Utils.logD("request" + request.toString());
                    }

                } else {
                    // With no model passed in, only codes 326 and 771 build a body. Any other code
                    // leaves postString empty, and nothing is posted.
                    if (Globals.selectedCorporate == 326){

                        if(Globals.samastaPaymentReqModel != null){
                            if(Utils.isValidString(Globals.fingpayTransactionId)){
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                postString = gson.toJson(Globals.samastaPaymentReqModel);
                            }
                            else {
                                postString = gson.toJson(request);
                                Utils.logD("request" + request.toString());
                            }
                        }

                    }
                    else if(Globals.selectedCorporate == 771){
                        if(Globals.samastaPaymentReqModel != null){
                            if(Utils.isValidString(Globals.fingpayTransactionId)){
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                postString = gson.toJson(Globals.samastaPaymentReqModel);
                            }
                            else {
                                postString = gson.toJson(request);
                                Utils.logD("request" + request.toString());
                            }
                        }
                    }
                }


                // When the URL or body is empty, no request is sent and no message is set, so
                // onPostExecute takes the success path and restarts the timer. A null stream has
                // the same effect.
                if (Utils.isValidString(postUrl) && Utils.isValidString(postString)) {
                    InputStream inputStream = HttpRequest.postData(postUrl, postString, context);
                    if (inputStream != null) {
                        GeneralResponse generalResponse = Utils.parseResponse(inputStream, GeneralResponse.class);
                        if (generalResponse != null) {
                            // Status 10006 keeps the server's message and also sets isLogout,
                            // which changes how the error dialog is built.
                            if (generalResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = generalResponse.getMessage();

                            } else {
                                if (!generalResponse.isStatus()) {
                                    Globals.lastErrMsg = generalResponse.getMessage();

                                }

                            }
                        } else {
                            // A stream that cannot be parsed into GeneralResponse is reported with
                            // the response_null string.
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                // An exception overwrites lastErrMsg only when it is still empty, so a server
                // message set earlier in this call is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }

            }
            return null;
        }

        /**
         * Runs on the UI thread. The cooldown restarts only when showErrorDialog found no error.
         */
        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {

                Utils.dismissProgressDialog();
                // A fresh timer instance is needed for another 30 second countdown, so resend is
                // disabled again from its first tick.
                countDownTimer = new MyCountDownTimer(startTime, interval);
                countDownTimer.start();
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Sends the OTP together with the corporate's request model. On success it clears the shared
     * models and opens the success screen; on failure it shows the error and stays here.
     */
    class PaymentTask extends AsyncTask<String, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            // Cleared before the request so that only messages from this run can block the move to
            // the success screen.
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        /**
         * Picks one model and one URL from selectedCorporate, isCustomer and the agent flag. It
         * writes the OTP and, where one exists, the transaction id into that model before
         * serialising it.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                String otp = strings[0];
                Utils.logD("otp");
                String postUrl = "";
                String postString = "";

                // Code 442 posts the scan-initiate model, with different URLs for customer and
                // agent. The corporate id is not set on this model.
                if (Globals.selectedCorporate == 442) {

                    if (Globals.scanQrInitiatePaymentModel != null) {
                        Globals.scanQrInitiatePaymentModel.setOtp(otp);
                        if(Utils.isValidString(Globals.fingpayTransactionId)){
                            Globals.scanQrInitiatePaymentModel.setFingpayTxnId(Globals.fingpayTransactionId);
                        }

                        postString = gson.toJson(Globals.scanQrInitiatePaymentModel);
                        if (isCustomer) {
                            postUrl = FingPayUtils.getBajajCustPostPaymentUrl();
                        } else {
                            postUrl = FingPayUtils.getBajajAgentPostPaymentUrl();

                        }

                    }

                } else {
                    // Code 771 posts the shared agent model in both cases. The customer and agent
                    // paths differ only in the URL getter they call.
                    if (Globals.selectedCorporate == 771) {

                        if (isCustomer) {

                            if (Globals.samastaPaymentReqModel != null) {

                                Globals.samastaPaymentReqModel.setOtp(otp);
                                if(Utils.isValidString(Globals.fingpayTransactionId)){
                                    Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                }
                                postString = gson.toJson(Globals.samastaPaymentReqModel);
                                postUrl = FingPayUtils.getSamastaPostPaymentUrl();
                            }

                        } else {

                            if (Globals.samastaPaymentReqModel != null) {
                                Globals.samastaPaymentReqModel.setOtp(otp);
                                if(Utils.isValidString(Globals.fingpayTransactionId)){
                                    Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                }
                                postString = gson.toJson(Globals.samastaPaymentReqModel);
                                postUrl = FingPayUtils.getAmulPostPaymentUrl();
                            }

                        }

                    } else {

                        // Codes 612, 665 and 522 post paymentReqModel to one shared URL getter.
                        // Each stamps its own code as the corporate super-merchant id before
                        // serialising.
                        if (Globals.selectedCorporate == 612) {
                            if (Globals.paymentReqModel != null) {
                                {
                                    Globals.paymentReqModel.setOtp(otp);

                                    if(Utils.isValidString(Globals.fingpayTransactionId)){
                                        Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                    }
                                    Globals.paymentReqModel.setCorporateSuperMerchantId(612);
                                    postString = gson.toJson(Globals.paymentReqModel);
                                    postUrl = FingPayUtils.getAmulPostPaymentUrl();
                                }
                            }
                        }
                        else if(Globals.selectedCorporate == 665){
                            if (Globals.paymentReqModel != null){
                                Globals.paymentReqModel.setOtp(otp);

                                if(Utils.isValidString(Globals.fingpayTransactionId)){
                                    Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                }
                                Globals.paymentReqModel.setCorporateSuperMerchantId(665);
                                postString = gson.toJson(Globals.paymentReqModel);
                                postUrl = FingPayUtils.getAmulPostPaymentUrl();
                            }
                        }

                        else if (Globals.selectedCorporate == 522) {
                            if (Globals.paymentReqModel != null) {

                                Globals.paymentReqModel.setOtp(otp);
                                if(Utils.isValidString(Globals.fingpayTransactionId)){
                                    Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                }
                                Globals.paymentReqModel.setCorporateSuperMerchantId(522);
                                postString = gson.toJson(Globals.paymentReqModel);
                                postUrl = FingPayUtils.getAmulPostPaymentUrl();
                            }

                        } else if (Globals.selectedCorporate == 611) {
                            // Codes 611 and 1131 post paymentReqModel to a second shared URL
                            // getter, again stamping their own code as the id.
                            if (Globals.paymentReqModel != null) {

                                Globals.paymentReqModel.setOtp(otp);
                                if(Utils.isValidString(Globals.fingpayTransactionId)){
                                    Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                }
                                Globals.paymentReqModel.setCorporateSuperMerchantId(611);
                                postString = gson.toJson(Globals.paymentReqModel);
                                postUrl = FingPayUtils.getMuthootPostPaymentUrl();
                            }
                        } else if (Globals.selectedCorporate == 1131) {
                            if (Globals.paymentReqModel != null) {

                                Globals.paymentReqModel.setOtp(otp);
                                if(Utils.isValidString(Globals.fingpayTransactionId)){
                                    Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                }
                                Globals.paymentReqModel.setCorporateSuperMerchantId(1131);
                                postString = gson.toJson(Globals.paymentReqModel);
                                postUrl = FingPayUtils.getMuthootPostPaymentUrl();
                            }
                        } else if (Globals.selectedCorporate == 410) {
                            // Code 410 stamps id 410 on the device request model. The transaction
                            // id comes from a different source for customers and agents.
                            if (Globals.svatantraPaymentRequestFromDeviceDataModel != null) {

                                Globals.svatantraPaymentRequestFromDeviceDataModel.setOtp(otp);
                                Globals.svatantraPaymentRequestFromDeviceDataModel.setCorporateSuperMerchantId(410);
                                Utils.logD("requestsvat" + Globals.svatantraPaymentRequestFromDeviceDataModel.toString());
                                if(isCustomer){
                                    // A customer's transaction id comes from the data of the
                                    // initiate response stored in Globals rather than from
                                    // Globals.fingpayTransactionId.
                                    String fingpayTrxId = Globals.svatantraInitiateResnewModel.getData().getFingpayTransactionId();
                                    if (Utils.isValidString(fingpayTrxId)) {
                                        Globals.svatantraPaymentRequestFromDeviceDataModel.setFingpayTransactionId(fingpayTrxId);
                                    }
                                }
                                else {
                                    if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                        Globals.svatantraPaymentRequestFromDeviceDataModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                    }
                                }

                                postString = gson.toJson(Globals.svatantraPaymentRequestFromDeviceDataModel);
                                postUrl = FingPayUtils.getSvatantraPostPaymentNewUrl();

                            }
                        } else if (Globals.selectedCorporate == 20) {
                            // Code 20 with the agent flag posts the shared agent model. Without
                            // the flag it posts the request parsed from the intent, stamped with
                            // id 20, and attaches no transaction id.
                            if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)){
                                if (Globals.samastaPaymentReqModel != null) {

                                    Globals.samastaPaymentReqModel.setOtp(otp);
                                    if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                        Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                    }

                                    postString = gson.toJson(Globals.samastaPaymentReqModel);
                                    postUrl = FingPayUtils.getAmulPostPaymentUrl();

                                }
                            }else {
                                if (request != null) {
                                    request.setOtp(otp);
                                    request.setCorporateSuperMerchantId(20);
                                    Utils.logD("request" + request.toString());
                                    postString = gson.toJson(request);
                                    postUrl = FingPayUtils.getSvatantraPostPaymentUrl();

                                }
                            }
                        } else if (Globals.selectedCorporate == 326) {
                            // Code 326 posts the shared agent model either way. Only the non-agent
                            // path stamps id 326 and uses its own URL getter.
                            if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                                if (Globals.samastaPaymentReqModel != null) {
                                    Globals.samastaPaymentReqModel.setOtp(otp);
                                    if (Utils.isValidString(Globals.fingpayTransactionId))
                                    {
                                        Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                    }

                                    postString = gson.toJson(Globals.samastaPaymentReqModel);
                                    postUrl = FingPayUtils.getAmulPostPaymentUrl();
                                }
                            }
                            else {
                                if (Globals.samastaPaymentReqModel != null) {
                                    Globals.samastaPaymentReqModel.setOtp(otp);
                                    Globals.samastaPaymentReqModel.setCorporateSuperMerchantId(326);
                                    if (Utils.isValidString(Globals.fingpayTransactionId))
                                    {
                                        Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                    }

                                    postString = gson.toJson(Globals.samastaPaymentReqModel);
                                    postUrl = FingPayUtils.getSamastaPostPaymentUrl();
                                }
                            }
                        } else {
                            // Any other code builds a body only in the agent flow. Otherwise
                            // postUrl stays empty and the response_null error is raised below.
                            if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                                if (Globals.samastaPaymentReqModel != null){
                                    Globals.samastaPaymentReqModel.setOtp(otp);
                                    if (Utils.isValidString(Globals.fingpayTransactionId))
                                    {
                                        Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                    }

                                    postString = gson.toJson(Globals.samastaPaymentReqModel);
                                    postUrl = FingPayUtils.getAmulPostPaymentUrl();
                                }
                            }

                        }
                    }

                }

                // The body is logged and posted only when both the URL and the body are non-empty.
                if (Utils.isValidString(postUrl) && Utils.isValidString(postString)) {
                    Utils.logD(postString);
                    InputStream inputStream = HttpRequest.postData(postUrl, postString, context);
                    if (inputStream != null) {
                        PaymentResponse paymentResponse = Utils.parseResponse(inputStream, PaymentResponse.class);
                        if (paymentResponse != null) {
                            Utils.logD(paymentResponse.toString());
                            // Status 10006 is treated as an error and sets isLogout. Any other
                            // parsed response counts as a result.
                            if (paymentResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = paymentResponse.getMessage();

                            } else {
                                // Any other status code is stored for the success screen, and no
                                // error is set, so onPostExecute moves on to the next screen.
                                Globals.paymentResponse = paymentResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }

                    } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                        // A null stream keeps any message already in lastErrMsg and otherwise
                        // falls back to response_null.
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                } else {
                    // No branch matched or the model was missing, so there is nothing to post and
                    // the case is reported as a null response.
                    Globals.lastErrMsg = getString(R.string.response_null);
                }


            } catch (Exception e) {

                // As in OtpTask, an exception's text is used only when no message has been set
                // yet.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }

            }
            return null;
        }

        /**
         * Runs on the UI thread. When showErrorDialog shows an error, the models are kept so the
         * user can correct the OTP and try again.
         */
        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // The request models are cleared only after a successful post. The next payment
                // flow then has to fill them again, and a second submit from this screen would
                // find them null.
                Globals.otpModel = null;
                Globals.bajajPaymentReqModel = null;
                Globals.mahindraPaymentReqModel = null;
                Globals.paymentReqModel = null;
                Globals.svatantraPaymentReqModel = null;
                Globals.muthootPaymentReqModel = null;
                Globals.heroPaymentReqModel = null;
                Globals.samastaPaymentReqModel = null;
                Globals.svatantraPaymentRequestFromDeviceDataModel = null;
                goNext();
            }

            super.onPostExecute(result);
        }
    }
    /**
     * Yes/no confirmation dialog built on this activity, so its buttons can read otpEt and start
     * PaymentTask.
     */
    public class CustomPopUp extends Dialog {
        private Button yesBtn, noBtn;
        private String msg;

        private TextView messageTv;
        private Button okBtn;

        public CustomPopUp(String message) {
            // The CustomAlertDialog style is applied through the Dialog constructor, and the
            // no-title feature is requested in onCreate before the content view is set.
            super(CmsOtpScreen.this, R.style.CustomAlertDialog);
            msg = message;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);

            messageTv = findViewById(R.id.tv_message);
            // The text shown is this fixed question, not the message passed to the constructor.
            String message = "Are you sure you want to proceed?";
            messageTv.setText(message);

            yesBtn = findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // The OTP is read again at the moment of confirmation, so an edit made while
                    // the dialog was open is used, and a cleared field sends nothing.
                    String otp = otpEt.getText().toString().trim();
                    if (Utils.isValidString(otp)) {
                        PaymentTask paymentTask = new PaymentTask();
                        paymentTask.execute(otp);

                    }
                }
            });
            noBtn = findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No only closes the dialog. The OTP stays in the field and collect can be
                    // pressed again.
                    dismiss();

                }
            });

        }
    }
}
