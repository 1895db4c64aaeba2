/*
 * Runs a two-step Amul payment screen: the user looks up a distributor by code, confirms it with a
 * yes/no radio choice, then enters or accepts an amount and posts a payment request. Both network
 * calls run in AsyncTasks. Their results go through fields and Globals, not task return values.
 * Globals.lastErrMsg carries any failure to showErrorDialog, which decides whether onPostExecute
 * continues. The payment click reads detailModel, so a successful lookup must come first. A
 * successful payment stores the transaction id and hands off to CmsOtpScreen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulDetailsModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsAmulScreen extends Activity {

    private CustomDialogRnfi errDlg;

    private Context context;

    private DataSource dataSource;

    private EditText distributorIdEt;

    private LinearLayout distributorLayout;

    private TextView distributorNameTv;

    private TextView distributorNumberTv;

    private LinearLayout amountLayout;

    private EditText amountEt;

    private Gson gson = new Gson();

    private ImageView goIv;

    private TextView tradeBalTv;

    private TextView screenTv;

    private TextView versionTv;

    private String amount;

    private Double latitude;

    private Double longitude;

    private Button nextBtn;

    private RadioGroup radioGroup;

    private RadioGroup distributorRg;

    private boolean isLogout = false;

    private CheckBox checkBox;

    private TextView termsTv;

    private double tradeBalance = 0;

    private AmulResponseModel agentResponseModel = null;

    private AmulDetailsModel detailModel;

    private PaymentResponse trResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_amul_screen);
        // Kept as a field so the background tasks and Utils calls have a Context for HTTP and
        // dialogs.
        this.context = this;
        dataSource = new DataSource(this);
        Intent i = getIntent();
        if (i != null) {
            amount = i.getStringExtra("AMOUNT");
            latitude = i.getDoubleExtra("LATITUDE", 0.0);
            longitude = i.getDoubleExtra("LONGITUDE", 0.0);
        }
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.amul));
        versionTv = (TextView) findViewById(R.id.tv_version);

        String version = Utils.getVersion(context);
        if (Utils.isValidString(version))
            versionTv.setText("Version : " + version);

        tradeBalTv = (TextView) findViewById(R.id.tv_trade_bal);

        distributorIdEt = (EditText) findViewById(R.id.et_distributor_id);
        goIv = (ImageView) findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);

        radioGroup = (RadioGroup) findViewById(R.id.rg_distributor);
        radioGroup.setOnCheckedChangeListener(changeListener);

        distributorLayout = (LinearLayout) findViewById(R.id.layout_distributor);
        distributorNameTv = (TextView) findViewById(R.id.tv_distributor_name);
        distributorNumberTv = (TextView) findViewById(R.id.tv_distributor_number);
        distributorRg = (RadioGroup) findViewById(R.id.rg_distributor);
        distributorRg.setOnCheckedChangeListener(changeListener);

        amountEt = (EditText) findViewById(R.id.et_amount);

        amountLayout = (LinearLayout) findViewById(R.id.layout_amount);
        // A preset amount is shown but disabled and dimmed to half opacity, so the user cannot
        // change it. Without one the field stays editable at full opacity.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1f);
        }

        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

        // Clears request state left in Globals by an earlier run, so the OTP step cannot pick up a
        // previous payment.
        Globals.otpModel = null;
        Globals.paymentReqModel = null;

    }


    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to CmsOtpScreen.
     * finish() removes this screen, so Back from the OTP step does not return here.
     */
    private void goNext() {
        Intent intent = new Intent(CmsAmulScreen.this, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * One listener serves both the lookup icon and the Next button, branching on the clicked
     * view's id.
     */
    public View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            int id = view.getId();

            if (id == R.id.iv_go) {
                String sapCode = distributorIdEt.getText().toString().trim();

                // Only a non-blank trimmed code triggers the lookup. The request always carries
                // the corporate super merchant id 612, which is also sent with the payment.
                if (Utils.isValidString(sapCode)) {
                    Utils.dismissKeyboard(distributorIdEt);
                    AmulReqModel amulReq = new AmulReqModel();
                    amulReq.setSapCode(sapCode);
                    amulReq.setCorporateSuperMerchantId(612);
                    new AmulDetailsTask().execute(amulReq);
                } else {
                    Utils.showSimpleAlert(CmsAmulScreen.this,
                            getString(R.string.valid_distributor));
                }
            } else if (id == R.id.btn_next) {
                String amountStr = amountEt.getText().toString().trim();

                // Only the exact text "0" is rejected here. Other zero spellings such as "0.0"
                // reach the parse below.
                if (Utils.isValidString(amountStr) && !amountStr.equalsIgnoreCase("0")) {

                    try {
                        Double.valueOf(amountStr).doubleValue();
                        Utils.dismissKeyboard(amountEt);
                        PaymentReqModel paymentModel = new PaymentReqModel();
                        paymentModel.setAmount(Double.valueOf(amountStr)
                                .doubleValue());
                        String agentId = distributorIdEt.getText().toString()
                                .trim();
                        if (Utils.isValidString(agentId))
                            paymentModel.setAgencyCode(agentId);
                        paymentModel.setCorporateSuperMerchantId(612);

                        // Reads the distributor found by AmulDetailsTask. It depends on a lookup
                        // having completed since the last "no" answer.
                        paymentModel.setMobileNumber(detailModel.getMobileNumber());
                        String employeeName = detailModel.getEmployeeName();
                        if (Utils.isValidString(employeeName))
                            paymentModel.setAgencyName(employeeName);

                        // The BC login id comes from the shared preference stored under
                        // USERNAME_PREF. It is left unset when blank.
                        String userName = dataSource.shardPreferences
                                .getValue("USERNAME_PREF");
                        if (Utils.isValidString(userName))
                            paymentModel.setBcLoginId(userName);

                        paymentModel.setBcLatitude(latitude);
                        paymentModel.setBcLongitude(longitude);
                        // Timestamp pattern is day-month-year followed by 24-hour time with
                        // seconds.
                        paymentModel.setDate(Utils.getDate(new Date(),
                                "dd-MM-yyyy HH:mm:ss"));

                        // Published before the request is sent, so later screens can read the same
                        // request.
                        Globals.paymentReqModel = paymentModel;
                        new PaymentTaskAmul().execute(paymentModel);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showSimpleAlert(CmsAmulScreen.this,
                            getString(R.string.valid_amount));
                }
            }
        }
    };

    /**
     * "Yes" reveals the amount field and Next. "No" discards the looked-up distributor and asks
     * for a new code.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if (checkedId == R.id.rb_yes) {
                amountLayout.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);

            } else if (checkedId == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.reenter_distributor));
                distributorIdEt.setText("");
                // clearCheck fires this listener again with checkedId -1, which matches neither
                // branch. The recursion therefore stops.
                radioGroup.clearCheck();
                distributorLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                // Dropping the model means Next cannot be used until another lookup succeeds.
                detailModel = null;
                Utils.showSimpleAlert(CmsAmulScreen.this,
                        getString(R.string.reenter_distributor));
            }

        }
    };

    /**
     * Displays a popup if an error message is pending.
     *
     * @return true if there was no error to show
     */
    private boolean showErrorDialog() {

        // Returns false and shows a dialog when a message is pending. Callers then skip their
        // success handling.
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // isLogout is set by PaymentTaskAmul on status code 10006. It is reset here so only
            // that one dialog is built with the last flag true.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsAmulScreen.this,
                        Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsAmulScreen.this,
                        Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message makes a second call return true, so each error is shown once.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }

        return true;
    }

    /**
     * onPreExecute clears the previous distributor and error and shows progress. doInBackground
     * posts the request and leaves either detailModel or Globals.lastErrMsg set. onPostExecute
     * fills the distributor views only when no error is pending.
     */
    class AmulDetailsTask extends AsyncTask<AmulReqModel, Object, String> {
        @Override
        protected String doInBackground(AmulReqModel... params) {
            try {
                String url = FingPayUtils.getAmulReqUrl();
                InputStream is = null;
                String jsonReqStr = "";
                AmulReqModel txnreqModel = params[0];
                // If the URL is blank or no model was passed, the JSON stays empty and no request
                // is made. No error message is set, so onPostExecute shows nothing.
                if (Utils.isValidString(url) && txnreqModel != null)
                    jsonReqStr = gson.toJson(txnreqModel);

                if (Utils.isValidString(jsonReqStr)) {
                    Utils.logD(jsonReqStr);
                    is = HttpRequest.postData(url, jsonReqStr, context);

                    // A null stream leaves both detailModel and the error message empty. The
                    // screen then only dismisses the progress dialog.
                    if (is != null) {
                        AmulResponse txnresModel = Utils.parseResponse(is,
                                AmulResponse.class);

                        if (txnresModel != null) {
                            Utils.logD(txnresModel.toString());
                            // A false status surfaces the server message. A true status with no
                            // data is reported as "No data".
                            if (txnresModel.isStatus()) {
                                AmulDetailsModel data = txnresModel.getData();
                                if (data != null) {
                                    detailModel = data;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else
                                Globals.lastErrMsg = txnresModel.getMessage();
                        } else
                            Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }

            } catch (Exception e) {
                // Keeps a message already set inside the try rather than replacing it with the
                // exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            // The return value is unused; outcomes travel through detailModel and
            // Globals.lastErrMsg.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();

                if (detailModel != null) {
                    // Unchecks the yes/no choice so the new distributor must be confirmed again
                    // before the amount is used.
                    radioGroup.clearCheck();

                    String employeeName = detailModel.getEmployeeName();
                    String mobileNumber = detailModel.getMobileNumber();
                    // The details panel appears only when both name and number are non-blank.
                    // Otherwise it stays hidden even though detailModel is set.
                    if (Utils.isValidString(employeeName) && Utils.isValidString(mobileNumber)) {

                        distributorNameTv.setText(employeeName);
                        distributorNumberTv.setText(mobileNumber);
                        distributorLayout.setVisibility(View.VISIBLE);
                    } else
                        distributorLayout.setVisibility(View.GONE);
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Order matters: any old progress dialog is closed and the error cleared before the
            // new dialog is shown. detailModel is nulled so a failed lookup cannot leave the
            // previous distributor usable.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            detailModel = null;
        }
    }

    /**
     * Posts the payment built in the Next handler and stores the parsed reply in trResponse. On
     * success it moves to the OTP screen. Otherwise it shows the reply's message.
     */
    class PaymentTaskAmul extends AsyncTask<PaymentReqModel, Object, String> {
        @Override
        protected String doInBackground(PaymentReqModel... params) {
            try {
                String url = FingPayUtils.getAmulPaymentUrl();
                InputStream is = null;
                String jsonReqStr = "";
                PaymentReqModel txnreqModel = params[0];
                if (Utils.isValidString(url) && txnreqModel != null)
                    jsonReqStr = gson.toJson(txnreqModel);

                if (Utils.isValidString(jsonReqStr)) {
                    Utils.logD(jsonReqStr);
                    is = HttpRequest.postData(url, jsonReqStr, context);

                    if (is != null) {
                        trResponse = Utils.parseResponse(is,
                                PaymentResponse.class);

                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status code 10006 is handled apart from all others. It marks the
                            // next dialog with isLogout and shows the server message. Any other
                            // code is kept in Globals.paymentResponse for later screens.
                            if (trResponse.getStatusCode() != 10006L) {
                                Globals.paymentResponse = trResponse;
                            } else {
                                isLogout = true;
                                String message = trResponse.getMessage();
                                Globals.lastErrMsg = message;
                            }
                        } else
                            Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }

            } catch (Exception e) {
                // Same rule as the lookup task: an earlier message wins over the exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();

                // On a true status the reply's message is taken as the transaction id. If that
                // message is blank, the screen stays put with no feedback.
                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }
                } else {
                    // On a false status or missing reply, the message is reset and then set from
                    // the reply. showErrorDialog is called again so the dialog appears. With no
                    // message, nothing is shown.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Unlike AmulDetailsTask, this does not reset trResponse. It also leaves the
            // distributor in detailModel untouched, so the user can retry payment without
            // repeating the lookup.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }

}
