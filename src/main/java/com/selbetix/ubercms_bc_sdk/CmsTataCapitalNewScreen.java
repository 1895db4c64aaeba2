/*
 * Runs a repayment screen with two modes, customer and agent, chosen by a radio group that swaps
 * the visible layout. In customer mode the user either looks up a loan account number or scans a
 * QR code. In agent mode the user enters batch, mCollect, mobile and optional email details. Each
 * request runs in an AsyncTask that posts the request model as JSON through HttpRequest, parses
 * the reply, and stores the result in a field or in Globals, writing Globals.lastErrMsg on any
 * failure. Each onPostExecute first calls showErrorDialog, and only when that finds no message
 * does it fill the screen or start the next activity. Status code 10006 (and 10018 on the scan
 * endpoint) sets isLogout, so the error dialog is built with its logout argument set.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.AppUtils;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.PGSCustData;
import com.selbetix.ubercms_bc_sdk.data.PGSCustDataResponse;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapAgentResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapDemandResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalsDemandFetchReqModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * Expects the SUPER_MERCHANTID, LATITUDE, LONGITUDE and IMEI extras. Every successful path starts
 * the next screen with FLAG_ACTIVITY_FORWARD_RESULT and then finishes this one, so a result set
 * further on is returned to whichever activity started this one.
 */
public class CmsTataCapitalNewScreen extends Activity {

    private DataSource dataSource;
    private TextView screenTv, versionTv;
    private Gson gson = new Gson();
    private EditText et_loan_id, et_outstanding_amount, et_outstanding_charges,
            et_mobile, et_email;
    private Button btn_next;
    private int superMerchantId;
    private ImageView iv_go;
    private TextView tv_outstanding, tv_outstanding_total, tv_employee_name, tv_outstanding_charges;
    private Double latitude, longitude;
    private String imei;
    /**
     * Written only by CustLoanTask after a successful fetch. The next-button check reads its
     * amount and charges as upper limits, and goNext passes the whole object on, so a lookup must
     * succeed before btn_next is used.
     */
    PGSCustData pgsCustData;
    private LinearLayout layout_customer_ml, layout_amount_mobile, layout_customer, agentLayout;
    private Button btn_scan_qr;
    private TextView or_txt, total_outstanding_txt, total_outstanding_txt_colon;
    private RadioGroup rg_type, customerRg, agentRg;
    private EditText mCollectEt, batchEt, mobileEt, emailEt;
    private Button proceedBtn;

    /**
     * This activity itself, used as the Context for alerts, progress dialogs and requests,
     * including from the inner task classes.
     */
    private CmsTataCapitalNewScreen context;
    /**
     * Set by AmountTask from the reply to a scanned QR code, then passed on by goNextScan.
     */
    private TataCapitalQrResponseModel responseModel;
    private boolean goBack;
    private CustomDialogRnfi errDlg;
    /**
     * Raised by a task when the server returns a session status code. showErrorDialog reads it and
     * resets it to false when it builds the dialog.
     */
    private boolean isLogout = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cms_tatacapital);
        context = CmsTataCapitalNewScreen.this;
        versionTv = findViewById(R.id.tv_version);
        String ver = Utils.getVersion(context);
        // The version label is set only when a usable version string is returned, so otherwise the
        // layout's own text stays.
        if (Utils.isValidString(ver)) {
            String ver1 = "Version : " + ver;
            versionTv.setText(ver1);
        }
        et_loan_id = (EditText) findViewById(R.id.et_loan_id);
        dataSource = new DataSource(context);
        iv_go = (ImageView) findViewById(R.id.iv_go);
        tv_outstanding = (TextView) findViewById(R.id.tv_outstanding_amount);
        tv_outstanding_total = (TextView) findViewById(R.id.tv_outstanding_total);
        tv_outstanding_charges = (TextView) findViewById(R.id.tv_outstanding_charges);
        tv_employee_name = (TextView) findViewById(R.id.tv_employee_name);
        layout_customer_ml = (LinearLayout) findViewById(R.id.layout_customer_ml);
        // The fetched-customer block stays hidden until a loan lookup succeeds.
        layout_customer_ml.setVisibility(View.GONE);
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(listener);
        btn_scan_qr = (Button) findViewById(R.id.btn_scan_qr);
        or_txt = (TextView) findViewById(R.id.or_txt);
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        total_outstanding_txt = (TextView) findViewById(R.id.total_outstanding_txt);
        total_outstanding_txt_colon = (TextView) findViewById(R.id.total_outstanding_txt_colon);
        layout_amount_mobile = (LinearLayout) findViewById(R.id.layout_amount_mobile);
        layout_customer = (LinearLayout) findViewById(R.id.layout_customer);
        et_outstanding_amount = (EditText) findViewById(R.id.et_outstanding_amount);
        et_outstanding_charges = (EditText) findViewById(R.id.et_outstanding_charges);
        et_mobile = (EditText) findViewById(R.id.et_cust_mobile);
        et_email = (EditText) findViewById(R.id.et_cust_email);

        // Agent part
        agentLayout = findViewById(R.id.layout_agent);
        batchEt = findViewById(R.id.et_batch_id);
        mCollectEt = findViewById(R.id.et_mcollect_id);
        mobileEt = findViewById(R.id.et_mobile);
        emailEt = findViewById(R.id.et_email);

        agentRg = findViewById(R.id.rg_agent);
        agentRg.setOnCheckedChangeListener(changeListener);
        proceedBtn = findViewById(R.id.btn_proceed);
        proceedBtn.setOnClickListener(listener);
        btn_scan_qr.setOnClickListener(listener);
        iv_go.setOnClickListener(listener);
        customerRg = findViewById(R.id.rg_customer);
        customerRg.setOnCheckedChangeListener(changeListener);
        rg_type.setOnCheckedChangeListener(changeListener);
        screenTv = findViewById(R.id.tv_screen_name);

        // Reads the shared Globals.selectedCorporateModel, so it has to be set before this screen
        // starts.
        screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());

        Intent intent = getIntent();
        if (intent != null) {
            superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            imei = intent.getStringExtra("IMEI");
        }
        System.out.println(superMerchantId + " in tata capital");
    }

    /**
     * A single click handler for four views, dispatched by view id: scan a QR code, look up a
     * loan, validate a customer payment, or validate agent details.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View view) {
            if (view.getId() == R.id.btn_scan_qr) {
                try {
                    // Launches the ZXing scanner activity; its result arrives in onActivityResult.
                    // Throwable is caught, so a failure to launch is only printed and the screen
                    // stays as it is.
                    IntentIntegrator integrator = new IntentIntegrator(CmsTataCapitalNewScreen.this);
                    integrator.addExtra("SAVE_HISTORY", false);
                    integrator.initiateScan();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            } else if (view.getId() == R.id.iv_go) {
                // Only the account number and isCustomer = 1 are sent; CustLoanTask fills the
                // customer block with the result.
                String loanId = et_loan_id.getText().toString();
                if (Utils.isValidString(loanId)) {
                    TataCapitalsDemandFetchReqModel model = new TataCapitalsDemandFetchReqModel();
                    model.setLoanAccountNumber(loanId);
                    model.setIsCustomer(1);
                    new CustLoanTask().execute(model);
                } else {
                    Utils.showSimpleAlert(context, getString(R.string.valid_loan_account_number));
                }
            } else if (view.getId() == R.id.btn_next) {
                String mobile = et_mobile.getText().toString();
                String outstandingAmount = et_outstanding_amount.getText().toString();
                String outstandingCharges = et_outstanding_charges.getText().toString();
                String email = et_email.getText().toString();
                // Each limit stays 0 when the fetched record has no amount or charges, so any
                // positive entry then fails its check below.
                double actAmount = 0;
                String tempAmount = pgsCustData.getOdAmount();
                if (Utils.isValidString(tempAmount)) {
                    actAmount = Double.parseDouble(tempAmount);
                }
                String tempCharges = pgsCustData.getOdCharges();
                double actCharges = 0;
                if (Utils.isValidString(tempCharges)) {
                    actCharges = Double.parseDouble(tempCharges);
                }
                // Checks run in order and stop at the first failure with an alert. First the
                // amount must be numeric and no more than the fetched amount, then the charges the
                // same, then the mobile must be non-empty and the email empty or valid. Example:
                // with a fetched odAmount of "5000", entering 5200 shows the amount alert and 4500
                // goes on to the charges check.
                if (Utils.isValidString(outstandingAmount) && AppUtils.isNumber(outstandingAmount)) {
                    double tempDouble = Double.parseDouble(outstandingAmount);
                    if (tempDouble <= actAmount) {
                        if (Utils.isValidString(outstandingCharges) && AppUtils.isNumber(outstandingCharges)) {
                            double charges = Double.parseDouble(outstandingCharges);
                            if (charges <= actCharges) {
                                // Here the mobile only has to be non-empty, while the agent path
                                // below also requires exactly 10 characters.
                                if (Utils.isValidString(mobile)) {
                                    if (isValidEmail(email)) {
                                        goNext();
                                    } else {
                                        Utils.showSimpleAlert(context, getString(R.string.valid_email));
                                    }
                                } else {
                                    Utils.showSimpleAlert(context, getString(R.string.valid_mobile));
                                }
                            } else {
                                Utils.showSimpleAlert(context, "Please make sure outstanding Charges should not be more than " + pgsCustData.getOdCharges());
                            }
                        } else {
                            Utils.showSimpleAlert(context, getString(R.string.valid_charges));
                        }
                    } else {
                        Utils.showSimpleAlert(context, "Please make sure outstanding amount should not be more than " + pgsCustData.getOdAmount());
                    }
                } else {
                    Utils.showSimpleAlert(context, getString(R.string.valid_amount));
                }
            } else if (view.getId() == R.id.btn_proceed) {
                // All four agent inputs are trimmed, so a value of spaces only counts as empty.
                String batchId = batchEt.getText().toString().trim();
                String mCollectId = mCollectEt.getText().toString().trim();
                String mobile = mobileEt.getText().toString().trim();
                String emailId = emailEt.getText().toString().trim();
                if (!Utils.isValidString(batchId)) {
                    Utils.showSimpleAlert(context, getString(R.string.valid_batch_id));
                } else if (!Utils.isValidString(mCollectId)) {
                    Utils.showSimpleAlert(context, getString(R.string.valid_mcollect_id));
                } else if (!Utils.isValidString(mobile) || mobile.length() != 10) {
                    Utils.showSimpleAlert(context, getString(R.string.valid_mobile));
                } else if (!Utils.isValidString(emailId) || Utils.isValidString(emailId) && Utils.isEmailValid(emailId)) {
                    TataCapitalsDemandFetchReqModel model = new TataCapitalsDemandFetchReqModel();
                    // isCustomer = 0 marks an agent request to the same demand-fetch endpoint the
                    // customer lookup uses.
                    model.setIsCustomer(0);
                    model.setBatchId(batchId);
                    model.setmCollectId(mCollectId);
                    model.setMobileNumber(mobile);
                    // The email is set on the model only when one was entered; otherwise that
                    // field stays unset.
                    if (Utils.isValidString(emailId)) {
                        model.setEmailId(emailId);
                    }

                    new AgentTask().execute(model);
                } else {
                    Utils.showSimpleAlert(context, context.getString(R.string.valid_email));
                }

            }
        }
    };

    /**
     * Passes the fetched record along with the amounts as typed, not the fetched values, then
     * finishes. superMerchantId is sent as a String, so a missing launch extra arrives as "-1".
     * The IMEI comes from Utils.getImei, not the imei extra. pgsCustData has to be Serializable or
     * Parcelable for putExtra to accept it.
     */
    private void goNext() {
        Intent intent = new Intent(CmsTataCapitalNewScreen.this, CmsIciciDenominationsScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("IS_FROM_TATA_CAPITAL", true);
        intent.putExtra("TATA_CAPITAL_MODEL", pgsCustData);
        intent.putExtra("OD_AMOUNT", et_outstanding_amount.getText().toString());
        intent.putExtra("OD_CHARGES", et_outstanding_charges.getText().toString());
        intent.putExtra("EMAIL_ID", et_email.getText().toString());
        intent.putExtra("LOAN_ACC_NUM", et_loan_id.getText().toString());
        Utils.logD("superMerchantId >>> " + superMerchantId);
        intent.putExtra("SUPER_MERCHANTID", String.valueOf(superMerchantId));
        intent.putExtra("MOBILE_NUMBER", et_mobile.getText().toString());
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("IMEI", Utils.getImei(this));
        startActivity(intent);
        finish();
    }

    /**
     * Only the scan reply model is forwarded; no merchant id, location or IMEI goes with it.
     */
    private void goNextScan() {
        Intent intent = new Intent(CmsTataCapitalNewScreen.this, CmsTataCapitalScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("RESP_MODEL", responseModel);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches a customer's loan demand. doInBackground returns null on every path, so success
     * means pgsCustData was set and Globals.lastErrMsg stayed empty.
     */
    class CustLoanTask extends AsyncTask<TataCapitalsDemandFetchReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Closes any open progress dialog before opening a new one, and empties lastErrMsg so
            // only this request's error reaches showErrorDialog.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(TataCapitalsDemandFetchReqModel... params) {

            try {
                String postUrl = FingPayUtils.getTatacapitalDemandFetchURL();
                String postJson = "";
                TataCapitalsDemandFetchReqModel model = params[0];
                // If the URL is blank or no model was passed, postJson stays empty and no request
                // is made.
                if (Utils.isValidString(postUrl) && model != null) {
                    postJson = gson.toJson(model);
                }

                if (Utils.isValidString(postJson)) {
                    Utils.logD(postJson);
                    InputStream isEncResponse = HttpRequest.postData(postUrl, postJson, context);
                    if (isEncResponse != null) {
                        PGSCustDataResponse data = Utils.parseResponse(
                                isEncResponse, PGSCustDataResponse.class);

                        if (data != null) {
                            Utils.logD(data.toString());
                            // Status code 10006 raises isLogout, so the server message is later
                            // shown through the dialog built with the logout argument.
                            if (data.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = data.getMessage();
                            } else {
                                if (data.isStatus()) {
                                    PGSCustData demandData = data.getData();
                                    if (demandData != null) {
                                        // This is the only path that writes pgsCustData; every
                                        // failure branch leaves a message in Globals.lastErrMsg
                                        // instead.
                                        pgsCustData = demandData;
                                        return null;
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = data.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // The exception text is used only when no server message was already recorded.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String integerStringHashMap) {
            // Fills the customer block only when showErrorDialog finds no error. A blank name,
            // amount or charges value clears its field. The total is amount plus charges, each
            // counted as 0 when blank: "5000" and "150.5" give 5150.5, and "5000" with no charges
            // shows "5000.0".
            super.onPostExecute(integerStringHashMap);

            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (pgsCustData != null) {
                    layout_customer_ml.setVisibility(View.VISIBLE);
                    String customerName = pgsCustData.getCustomerName();
                    if (Utils.isValidString(customerName)) {
                        tv_employee_name.setText(customerName);
                    } else {
                        tv_employee_name.setText("");
                    }
                    String customerCharges = pgsCustData.getOdCharges();
                    if (Utils.isValidString(customerCharges)) {
                        tv_outstanding_charges.setText(customerCharges);
                        // The editable fields start at the full dues; the next-button check lets
                        // the user lower these values but not raise them.
                        et_outstanding_charges.setText(customerCharges);
                    } else {
                        tv_outstanding_charges.setText("");
                        et_outstanding_charges.setText("");
                    }
                    String customerAmount = pgsCustData.getOdAmount();
                    if (Utils.isValidString(customerAmount)) {
                        tv_outstanding.setText(customerAmount);
                        et_outstanding_amount.setText(pgsCustData.getOdAmount());
                    } else {
                        tv_outstanding.setText("");
                        et_outstanding_amount.setText("");
                    }
                    String amount = pgsCustData.getOdAmount();
                    String charges = pgsCustData.getOdCharges();
                    double tempAmount = 0;
                    if (Utils.isValidString(amount)) {
                        tempAmount = tempAmount + Double.parseDouble(amount);
                    }
                    if (Utils.isValidString(charges)) {
                        tempAmount = tempAmount + Double.parseDouble(charges);
                    }
                    tv_outstanding_total.setText(String.valueOf(tempAmount));
                }
            }
        }
    }

    /**
     * Sends a scanned QR payload to the scan endpoint. On success it stores the reply model in
     * responseModel and moves on through goNextScan.
     */
    class AmountTask extends AsyncTask<QrRequestModel, Object, String> {


        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            // Also resets isLogout before the request, so a flag left by an earlier task does not
            // decide this dialog.
            isLogout = false;
        }

        @Override
        protected String doInBackground(QrRequestModel... params) {

            try {
                String postUrl = FingPayUtils.getTataCapitalScanUrl();
                String postJson = "";
                QrRequestModel model = params[0];
                if (Utils.isValidString(postUrl) && model != null) {
                    postJson = gson.toJson(model);
                }

                if (Utils.isValidString(postJson)) {
                    Utils.logD(postJson);
                    InputStream isEncResponse = HttpRequest.postData(postUrl, postJson, context);
                    if (isEncResponse != null) {
                        TataCapitalQrResponse data = Utils.parseResponse(
                                isEncResponse, TataCapitalQrResponse.class);

                        if (data != null) {
                            Utils.logD(data.toString());
                            long code = data.getStatusCode();
                            // On this endpoint both 10006 and 10018 raise isLogout.
                            if (code == 10006 || code == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = data.getMessage();
                            } else {
                                if (data.isStatus()) {
                                    TataCapitalQrResponseModel demandData = data.getData();
                                    if (demandData != null) {
                                        responseModel = demandData;
                                        return null;
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = data.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                // The exception is not printed here; its text is only recorded when no other
                // message exists.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String integerStringHashMap) {
            super.onPostExecute(integerStringHashMap);

            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNextScan();
            }
        }
    }

    /**
     * Sends the agent fields to the demand-fetch endpoint. The reply goes into the shared
     * Globals.tataAgentResponse rather than into an intent extra.
     */
    class AgentTask extends AsyncTask<TataCapitalsDemandFetchReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(TataCapitalsDemandFetchReqModel... params) {

            try {
                String postUrl = FingPayUtils.getTatacapitalDemandFetchURL();
                String postJson = "";
                TataCapitalsDemandFetchReqModel model = params[0];
                if (Utils.isValidString(postUrl) && model != null) {
                    postJson = gson.toJson(model);
                }

                if (Utils.isValidString(postJson)) {
                    Utils.logD(postJson);
                    InputStream isEncResponse = HttpRequest.postData(postUrl, postJson, context);
                    if (isEncResponse != null) {
                        TataCapAgentResponse data = Utils.parseResponse(
                                isEncResponse, TataCapAgentResponse.class);

                        if (data != null) {
                            Utils.logD(data.toString());
                            // Only 10006 raises isLogout here, the same as in CustLoanTask.
                            if (data.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = data.getMessage();
                            } else {
                                if (data.isStatus()) {
                                    TataCapDemandResponse demandData = data.getData();
                                    if (demandData != null) {
                                        Globals.tataAgentResponse = demandData;
                                        return null;
                                    } else {
                                        Globals.lastErrMsg = getString(R.string.no_data);
                                    }
                                } else {
                                    Globals.lastErrMsg = data.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String integerStringHashMap) {
            super.onPostExecute(integerStringHashMap);

            // On success, opens the agent denominations screen with the IMEI received at launch,
            // the trimmed mobile, the optional email and the batch id, all re-read from the
            // fields. The mCollect id is not put in the intent.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                Intent intent = new Intent(CmsTataCapitalNewScreen.this, CmsTataDenominationsScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                Log.d("in tata capital post", String.valueOf(superMerchantId));
                intent.putExtra("SUPER_MERCHANTID", String.valueOf(superMerchantId));
                intent.putExtra("IMEI", imei);
                intent.putExtra("LATITUDE", latitude);
                intent.putExtra("LONGITUDE", longitude);
                intent.putExtra("MOBILE_NUMBER", mobileEt.getText().toString().trim());
                String emailId = emailEt.getText().toString().trim();
                if (Utils.isValidString(emailId)) {
                    intent.putExtra("EMAIL_ID", emailId);
                }
                String batchId = batchEt.getText().toString().trim();
                intent.putExtra("BATCH_ID", batchId);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Shared by three radio groups and dispatched on the group id. rg_type swaps the customer and
     * agent layouts. Choosing "no" in either confirmation group clears the entered details and the
     * selection so the user starts over.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int id = group.getId();
            if (id == R.id.rg_type) {
                if (checkedId == R.id.rb_customer) {
                    layout_customer.setVisibility(View.VISIBLE);
                    agentLayout.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_agent) {
                    layout_customer.setVisibility(View.GONE);
                    agentLayout.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.rg_customer) {
                if (checkedId == R.id.rb_customer_yes) {
                    layout_amount_mobile.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_customer_no) {
                    Utils.showToast(context, getString(R.string.re_loan_account_number));
                    et_loan_id.setText("");
                    // clearCheck calls this listener again with checkedId -1. That matches no
                    // branch, so the reset does not repeat itself.
                    customerRg.clearCheck();
                    et_email.setText("");
                    et_mobile.setText("");
                    et_outstanding_amount.setText("");
                    et_outstanding_charges.setText("");
                    layout_amount_mobile.setVisibility(View.GONE);
                    // Hides the fetched block, but pgsCustData keeps the earlier record until the
                    // next successful lookup replaces it.
                    layout_customer_ml.setVisibility(View.GONE);
                }
            } else if (id == R.id.rg_agent) {
                // The proceed button is visible only after the agent confirms with "yes".
                if (checkedId == R.id.rb_agent_yes) {
                    proceedBtn.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_agent_no) {
                    Utils.showToast(context, getString(R.string.re_enter_details));
                    batchEt.setText("");
                    mCollectEt.setText("");
                    mobileEt.setText("");
                    emailEt.setText("");
                    agentRg.clearCheck();
                    proceedBtn.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Treats the email as optional: an empty string passes, and anything else must pass
     * Utils.isEmailValid. The argument is EditText text, so it is never null here.
     */
    private boolean isValidEmail(String email) {
        if (email.isEmpty()) {
            return true;
        } else if (Utils.isEmailValid(email)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            // Handle cancel
            goBack = false;
        }
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            String content = scanResult.getContents();
            if (Utils.isValidString(content)) {
                goBack = true;
                // Puts a backslash before each double quote in the scanned text. In the
                // replacement, the escaped pair yields one literal backslash followed by the
                // quote, so a"b becomes a\"b before it goes into the model.
                String tempContent = content.replaceAll("\"", "\\\\\"");

                Utils.logD("Scan Content : " + tempContent);
                QrRequestModel model = new QrRequestModel();
                model.setBcLatitude(latitude);
                model.setBcLongitude(longitude);
                // The login id comes from the stored USERNAME_PREF value and is left off the model
                // when blank. The IMEI is handled the same way.
                String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                if (Utils.isValidString(username)) {
                    model.setBcLoginId(username);
                }
                Utils.logD("setBcLoginId  " + username);
                model.setScannedQr(tempContent);
                if (Utils.isValidString(imei)) {
                    model.setImei(imei);
                }
                new AmountTask().execute(model);
            }
        }
    }

    /**
     * Returns true when Globals.lastErrMsg is empty, meaning the caller may go on, and on that
     * path the caller dismisses the progress dialog itself. Otherwise it shows a non-cancelable
     * dialog with the message, passing true as the last constructor argument only when isLogout
     * was set, and returns false.
     */
    private boolean showErrorDialog() {
        boolean b = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);

            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before the dialog shows, so a later call does not show the
            // same error again.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            b = false;
        }
        return b;
    }
}
