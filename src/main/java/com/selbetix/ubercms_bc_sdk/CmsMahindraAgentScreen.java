/*
 * Lets a BC user look up an employee by SAP code and then submit a payment for them, using two
 * server calls run as AsyncTasks. Tapping the go icon posts the code through EmpDetailsTask, which
 * stores the result in detailModel and shows the name and mobile number. Choosing yes on the radio
 * group reveals the amount field. Submit then builds a payment request and an OTP model, stores
 * both in Globals and runs PaymentTask. On a successful response the message is kept as
 * Globals.fingpayTransactionId and CmsOtpScreen is opened. Both tasks report errors through
 * Globals.lastErrMsg, which showErrorDialog shows and then clears.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SendOtpModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

/**
 * Activity for Mahindra agent payment screen
 */
public class CmsMahindraAgentScreen extends Activity {

    private Context context;
    /**
     * Supplies the saved login id, read from shared preferences, as the BC login id.
     */
    private DataSource dataSource;
    private Gson gson = new Gson();
    private TextView screenTv, versionTv, empNameTv, mobileTv, tradeBalTv;
    private EditText sapCodeEt, amountEt;
    private ImageView goIv;
    private RadioGroup radioGroup;
    private Button submitBtn;
    private LinearLayout detailsLayout, amountLayout;
    /**
     * Employee found by the last lookup; it is cleared before each lookup and read on submit.
     */
    private MahindraEmpDetailModel detailModel;
    private CustomDialogRnfi errDlg;
    /**
     * Written on the background thread by PaymentTask and read in its onPostExecute.
     */
    private PaymentResponse trResponse;
    /**
     * Set by either task when the response status is 10006; the next showErrorDialog call consumes
     * it and resets it.
     */
    private boolean isLogout = false;
    private double tradeBalance = 0;
    /**
     * Optional preset amount from the launching intent; when present, the amount field is filled
     * and locked.
     */
    private String amount;
    /**
     * Taken from the intent with 0.0 as the default when an extra is absent, and sent as the BC
     * coordinates in the payment request.
     */
    private Double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_mahindra_agent_screen);
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.mahindra));
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tradeBalTv = findViewById(R.id.tv_trade_bal);
        sapCodeEt = findViewById(R.id.et_sap_code);
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        empNameTv = findViewById(R.id.tv_emp_name);
        mobileTv = findViewById(R.id.tv_mob_num);
        radioGroup = findViewById(R.id.rg_employee);
        radioGroup.setOnCheckedChangeListener(changeListener);
        detailsLayout = findViewById(R.id.layout_emp_details);
        amountLayout = findViewById(R.id.layout_amount);
        amountEt = findViewById(R.id.et_amount);
        submitBtn = findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(listener);
        // Clears the global OTP model so that no model from an earlier payment is left in Globals.
        Globals.otpModel = null;
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            // Locked at half opacity so a preset amount cannot be edited.
            amountEt.setEnabled(false);
            amountEt.setAlpha(.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1f);
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Double amt;
            int id = v.getId();
            if (id == R.id.iv_go) {
                String sapCode = sapCodeEt.getText().toString().trim();
                if (Utils.isValidString(sapCode)) {
                    Utils.dismissKeyboard(sapCodeEt);
                    MahindraReqModel model = new MahindraReqModel();
                    model.setSapCode(sapCode);
                    // The corporate super merchant id 522 is sent as a fixed value in the lookup,
                    // payment and OTP models.
                    model.setCorporateSuperMerchantId(522);
                    // Each tap starts a new task; its onPreExecute dismisses any progress dialog
                    // already shown before opening another.
                    new EmpDetailsTask().execute(model);
                } else
                    Utils.showSimpleAlert(CmsMahindraAgentScreen.this, getString(R.string.valid_sap));
            } else if (id == R.id.btn_submit) {
                String amount = amountEt.getText().toString().trim();
                // Only the exact text "0" is rejected here. For example, "0.00" passes and parses
                // to 0.0, while text such as "abc" throws in Double.valueOf and is caught below.
                if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0")) {
                    try {
                        amt = Double.valueOf(amount);
                        Utils.dismissKeyboard(amountEt);
                        PaymentReqModel reqModel = new PaymentReqModel();
                        SendOtpModel optModel = new SendOtpModel();
                        // Uses the employee from the last lookup: the code, name and mobile go
                        // into the payment request, and the code and mobile into the OTP model.
                        String sapCode = detailModel.getSapCode();
                        if (Utils.isValidString(sapCode)) {
                            reqModel.setAgencyCode(sapCode);
                            optModel.setAgencyCode(sapCode);
                        }
                        reqModel.setAmount(amt);
                        optModel.setAmount(amt);
                        reqModel.setAgencyName(detailModel.getEmployeeName());
                        String phNum = detailModel.getMobileNumber();
                        if (Utils.isValidString(phNum)) {
                            reqModel.setMobileNumber(phNum);
                            optModel.setMobileNumber(phNum);
                        }
                        // The stored login id is sent as the BC id in both models; if it is
                        // missing, neither field is set.
                        String bcId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                        if (Utils.isValidString(bcId)) {
                            reqModel.setBcLoginId(bcId);
                            optModel.setBcId(bcId);
                        }
                        reqModel.setBcLatitude(latitude);
                        reqModel.setBcLongitude(longitude);
                        // Both models get the current time formatted as dd-MM-yyyy HH:mm:ss, taken
                        // in two separate calls, so the seconds can differ.
                        optModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                        optModel.setCorporateSuperMerchantId(522);
                        reqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                        reqModel.setCorporateSuperMerchantId(522);
                        // Both models are kept in Globals, and the task is then given the global
                        // request object, which is the same instance as reqModel.
                        Globals.otpModel = optModel;
                        Globals.paymentReqModel = reqModel;
                        Utils.logD("paymentreqmodel" + reqModel.toString());
                        new PaymentTask().execute(Globals.paymentReqModel);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else
                    Utils.showSimpleAlert(CmsMahindraAgentScreen.this, getString(R.string.valid_amount));
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Yes reveals the amount field; No resets the lookup so that a new SAP code has to be
            // entered.
            if (checkedId == R.id.rb_yes) {
                amountLayout.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.re_enter_sap));
                sapCodeEt.setText("");
                // clearCheck fires this listener again with checkedId -1, which matches neither
                // branch.
                radioGroup.clearCheck();
                detailsLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                Utils.showSimpleAlert(CmsMahindraAgentScreen.this, getString(R.string.reenter_sap));
            }
        }
    };

    /**
     * Task to get Employee Details
     */
    class EmpDetailsTask extends AsyncTask<MahindraReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            // Clears the previous error and employee so that a failed lookup never shows stale
            // details.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            detailModel = null;
        }

        @Override
        protected String doInBackground(MahindraReqModel... reqModels) {
            try {
                String url = FingPayUtils.getMahindraReqUrl();
                MahindraReqModel reqModel = reqModels[0];
                String reqStr = "";
                // With no URL or no model, reqStr stays empty, no request is sent and no error is
                // set, so onPostExecute just closes the progress dialog.
                if (Utils.isValidString(url) && reqModel != null) {
                    reqStr = gson.toJson(reqModel);
                }
                if (Utils.isValidString(reqStr)) {
                    Utils.logD(reqStr);
                    InputStream is = HttpRequest.postData(url, reqStr, context);
                    // A null stream also sets no message, so the task ends silently, as in the
                    // empty-request case.
                    if (is != null) {
                        MahindraResponse response = Utils.parseResponse(is, MahindraResponse.class);
                        String msg;
                        if (response != null) {
                            Utils.logD(response.toString());
                            // Logout flag
                            if (response.getStatusCode() == 10006L) {
                                isLogout = true;
                                msg = response.getMessage();
                            } else if (response.isStatus()) {
                                MahindraEmpDetailModel data = response.getData();
                                if (data != null) {
                                    detailModel = data;
                                    // Success returns with no error message, which onPostExecute
                                    // reads as the signal to show the details.
                                    return null;
                                }
                                // A successful status with no data is still reported as an error.
                                msg = "No data";
                            } else {
                                msg = response.getMessage();
                            }
                        } else {
                            msg = getString(R.string.response_null);
                        }
                        Globals.lastErrMsg = msg;
                    }
                }
            } catch (Exception e) {
                // A message that is already set is kept; otherwise the exception text is shown.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // showErrorDialog returns false after showing an error, so the details are filled only
            // when no error was pending.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (detailModel != null) {
                    radioGroup.clearCheck();
                    String name = detailModel.getEmployeeName();
                    String mob = detailModel.getMobileNumber();
                    // Both name and mobile must be valid to show the details; otherwise the block
                    // stays hidden even though detailModel is set.
                    if (Utils.isValidString(name) && Utils.isValidString(mob)) {
                        empNameTv.setText(name);
                        mobileTv.setText(mob);
                        detailsLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailsLayout.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Task to do Payment request
     */
    class PaymentTask extends AsyncTask<PaymentReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            // Cleared before the request so that only this task's errors reach the dialog.
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(PaymentReqModel... reqModels) {
            try {
                String url = FingPayUtils.getAmulPaymentUrl();

                PaymentReqModel reqModel = reqModels[0];
                String reqStr = "";
                if (Utils.isValidString(url) && reqModel != null) {
                    reqStr = gson.toJson(reqModel);
                }
                if (Utils.isValidString(reqStr)) {
                    Utils.logD(reqStr);
                    InputStream is = HttpRequest.postData(url, reqStr, context);
                    if (is != null) {
                        trResponse = Utils.parseResponse(is, PaymentResponse.class);
                        String msg;
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Logout flag
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                            } else {
                                Globals.paymentResponse = trResponse;
                                return null;
                            }
                            msg = trResponse.getMessage();
                        } else {
                            msg = getString(R.string.response_null);
                        }
                        Globals.lastErrMsg = msg;
                    }
                }
            } catch (Exception e) {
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
                // On success the response message is used as the transaction id; an empty message
                // leaves the screen as it is, with no dialog.
                if (trResponse != null && trResponse.isStatus()) {
                    String str = trResponse.getMessage();
                    if (Utils.isValidString(str)) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }
                } else {
                    // A failed status carries its message into a second showErrorDialog call;
                    // without a message, nothing is shown.
                    Globals.lastErrMsg = "";
                    String str = trResponse != null ? trResponse.getMessage() : null;
                    if (Utils.isValidString(str)) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Returns true when no error is pending. Otherwise it builds a non-cancelable dialog, clears
     * the message, closes the progress dialog, shows the dialog and returns false.
     */
    private boolean showErrorDialog() {
        boolean ret = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);

            // Cleared before showing so that a later call does not show the same message twice.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            ret = false;
        }
        return ret;
    }

    private void goNext() {
        Intent intent = new Intent(context, CmsOtpScreen.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes any result this activity was asked for on to the OTP
        // screen, and finish then removes this screen from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

}
