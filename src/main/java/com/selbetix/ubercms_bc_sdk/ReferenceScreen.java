/*
 * Runs the cash-collection reference lookup and confirmation: a reference id, either passed in the
 * starting Intent or typed by the user, is posted with the merchant id and location to the
 * reference URL. The reply is stored in Globals and then either opens the denominations screen or
 * fills the details panel. The confirm button posts the stored transaction and reference ids to
 * the details URL and opens the success screen. Both background tasks share Globals.lastErrMsg: it
 * is cleared in onPreExecute, may be set in doInBackground, and is consumed by showErrorDialog in
 * onPostExecute, which decides whether to move on.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.ReferenceConfirmationReqModel;
import com.selbetix.ubercms_bc_sdk.data.ReferenceModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateResponseModel;
import com.selbetix.ubercms_bc_sdk.data.ValidateResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class ReferenceScreen extends Activity {

    /**
     * One Gson instance serializes the request models for both background tasks.
     */
    private Gson gson = new Gson();

    private EditText refEt;
    private Button nextBtn, confirmBtn;
    private Context context;
    /**
     * Passed with superMerchId to every HttpRequest.postDataLogin call in this screen, next to the
     * JSON body.
     */
    private String imei;
    /**
     * Both default to 0 when the Intent lacks the extras; they go into the lookup request and are
     * forwarded to the denominations screen.
     */
    private double latitude, longitude;
    private String merchantid;
    private String secretkey;
    private String superMerchId;
    private TextView versionTv;
    private String referenceId;
    private LinearLayout detailslayout;
    private LinearLayout referencelayout;
    private ScrollView scrollView;
    private TextView nameTv;
    private TextView amountTv;
    private TextView refidTv;
    private CustomDialog errDlg;
    private String name;
    private String amount;
    private String mobileNumber;
    private String txnId;
    private DataSource dataSource;
    private String uniqueid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reference_screen);
        context = this;
        dataSource = new DataSource(this);


        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        refEt = (EditText) findViewById(R.id.et_refernceid);

        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

        confirmBtn = (Button) findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(listener);

        amountTv = (TextView) findViewById(R.id.tv_amount);

        nameTv = (TextView) findViewById(R.id.tv_name);

        refidTv = (TextView) findViewById(R.id.tv_refid);

        detailslayout = (LinearLayout) findViewById(R.id.details_layout);
        referencelayout = (LinearLayout) findViewById(R.id.ref_lv);


        Intent intent = getIntent();

        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:"+merchantid);
            imei = intent.getStringExtra("IMEI");
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            referenceId = intent.getStringExtra("REFERENCE_ID");

        }
        // A reference id supplied by the caller locks the field: it is disabled and drawn at half
        // opacity so the user can only submit it as given.
        if (Utils.isValidString(referenceId)) {
            refEt.setText(referenceId);
            refEt.setEnabled(false);
            refEt.setAlpha(0.5f);
        } else {
            refEt.setEnabled(true);
            refEt.setAlpha(1.0f);
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                // Input is trimmed first, so a value of only spaces counts as empty and shows the
                // alert without any request.
                String refId = refEt.getText().toString().trim();
                if (Utils.isValidString(refId)) {
                    ReferenceModel referenceModel = new ReferenceModel();
                    referenceModel.setReferenceId(refId);
                    referenceModel.setBcLatitude(latitude);
                    referenceModel.setBcLongitude(longitude);
                    referenceModel.setBcLoginId(merchantid);
                    // A new task is created on each click because an AsyncTask instance can be
                    // executed only once.
                    new RefTask().execute(referenceModel);
                } else {
                    Utils.showSimpleAlert(ReferenceScreen.this, "Please enter a valid Reference Id", false, true, false, false, false);
                }
            } else if (v.getId() == R.id.btn_confirm) {
                goNext();
            }
        }
    };


    class RefTask extends AsyncTask<ReferenceModel, Object, Object> {

        @Override
        protected Object doInBackground(ReferenceModel... params) {
            InputStream is = null;
            try {

                // Any step that yields an invalid URL, empty body or null stream skips the rest
                // without setting a message; only a null parsed response, a false status or an
                // exception records one.
                String refUrl =  FingPayUtils.getRefUrl();
                ReferenceModel referenceModel = params[0];
                if (Utils.isValidString(refUrl) && referenceModel!=null) {
                    String data = gson.toJson(referenceModel);
                    Utils.logD("data :" + data.toString());
                    if (Utils.isValidString(data)) {
                        is = HttpRequest.postDataLogin(refUrl, data, context, imei, superMerchId);
                        if (is != null) {
                            ValidateResponse mresponse = Utils.parseResponseLogin(is, ValidateResponse.class, Utils.isGzipEnabled(context), context);
                            if (mresponse != null) {
                                Utils.logD(mresponse.toString());
                                // Success needs both a true status and non-null data; the stored
                                // model is read later by onPostExecute and by goNext.
                                if (mresponse.isStatus() && mresponse.getData()!=null) {
                                   UberCmsValidateResponseModel data1 = mresponse.getData();
                                    if (data1 != null) {
                                        Globals.uberCmsValidateResponseModel = data1;

                                    }

                                } else {
                                    Globals.lastErrMsg = mresponse.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception's text is used only when no message was already recorded during
                // this run.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            // The result is not used; outcomes travel through the Globals fields instead.
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Clears any message left from an earlier run so it is not shown again for this
            // request.
            Globals.lastErrMsg = "";

            try {
                // Dismisses any open progress dialog before creating a new one, so only one is
                // ever on screen.
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }


        @Override
        protected void onPostExecute(Object data) {
            try {
                // The dialog is not touched when the activity is already finishing.
                if (!ReferenceScreen.this.isFinishing()) {
                    Utils.dismissProgressDialog();
                }
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
            // A true result means no error was pending, so the stored lookup reply is acted on.
            if (showErrorDialog()) {
                int type = Globals.uberCmsValidateResponseModel.getShowDenominationsFlag();
                // Flag value 1 hands off to the denominations screen with the same merchant
                // context; FLAG_ACTIVITY_FORWARD_RESULT sends that screen's result to this
                // activity's caller, which is why this one can finish.
                if(type == 1){
                    Intent intent = new Intent(context, CmsIciciDenominationsScreen.class);
                    intent.putExtra("LATITUDE", latitude);
                    intent.putExtra("LONGITUDE", longitude);
                    intent.putExtra("MERCHANT_ID", merchantid);
                    intent.putExtra("IMEI", imei);
                    intent.putExtra("SUPER_MERCHANTID", superMerchId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                }else{
                    // Any other flag value swaps the entry panel for the details panel showing the
                    // returned name, amount and reference id.
                    referencelayout.setVisibility(View.GONE);
                    detailslayout.setVisibility(View.VISIBLE);
                    nameTv.setText(Globals.uberCmsValidateResponseModel.getName());
                    String amount = String.valueOf(Globals.uberCmsValidateResponseModel.getDropAmount());
                    amountTv.setText(amount);
                    refidTv.setText(Globals.uberCmsValidateResponseModel.getReferenceId());

                }

            }

            super.onPostExecute(data);
        }
    }

    /**
     * Builds the confirmation from the model stored by the last successful lookup, so it relies on
     * RefTask having run first.
     */
    private void goNext() {
        Utils.logD("go next");

        ReferenceConfirmationReqModel referenceConfirmationReqModel = new ReferenceConfirmationReqModel();
        referenceConfirmationReqModel.setFingpayTransactionId(Globals.uberCmsValidateResponseModel.getFingPayTransactionId());
        referenceConfirmationReqModel.setReferenceId(Globals.uberCmsValidateResponseModel.getReferenceId());
        new confirmationTask().execute(referenceConfirmationReqModel);
    }

    /**
     * Follows the same pattern as RefTask, but posts to the details URL, checks only the status
     * flag, and stores the whole PaymentResponse in Globals.paymentResponse.
     */
    class confirmationTask extends AsyncTask<ReferenceConfirmationReqModel, Object, Object> {

        @Override
        protected Object doInBackground(ReferenceConfirmationReqModel... params) {
            InputStream is = null;
            try {
                String paymentUrl =  FingPayUtils.getDetailsUrl();
                ReferenceConfirmationReqModel referenceConfirmationReqModel = params[0];
                if (Utils.isValidString(paymentUrl) && referenceConfirmationReqModel!=null) {
                    String data = gson.toJson(referenceConfirmationReqModel);
                    if (Utils.isValidString(data)) {
                        is = HttpRequest.postDataLogin(paymentUrl, data, context, imei, superMerchId);
                        if (is != null) {
                            PaymentResponse mresponse = Utils.parseResponseLogin(is, PaymentResponse.class, Utils.isGzipEnabled(context), context);
                            if (mresponse != null) {
                                Utils.logD(mresponse.toString());
                                if (mresponse.isStatus()) {
                                    Globals.paymentResponse = mresponse;

                                } else {
                                    Globals.lastErrMsg = mresponse.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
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
        protected void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected void onPostExecute(Object data) {

            // With no pending error, the success screen opens and receives the forwarded result,
            // and this activity finishes.
            if (showErrorDialog()) {
                Intent intent = new Intent(context, Successscreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
            // Dismissal runs in both paths; after an error, showErrorDialog has already dismissed
            // the progress dialog.
            Utils.dismissProgressDialog();
            super.onPostExecute(data);
        }

    }


    /**
     * Returns true when the activity is finishing, when no message is pending, or when an
     * exception occurs; returns false only after building a dialog for the pending message. For
     * example, a message of "Invalid reference" yields a dialog and false, so the caller stays on
     * this screen. The message is cleared before the dialog is shown, so each one appears only
     * once.
     */
    private boolean showErrorDialog() {
        try {
            if (isFinishing()) {
                return true;
            }

            if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                errDlg = new CustomDialog(this, Globals.lastErrMsg, true, false, false, false, true, false);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                try {
                    errDlg.show();
                } catch (Exception e2) {
                    Utils.logE(e2);

                }
            } else {
                return true;
            }
        } catch (Exception e1) {
            Utils.logE(e1);
            return true;
        }
        return false;
    }

    /**
     * Ends the screen with a failure result: TRANS_STATUS false, the message and txnId. A
     * non-empty message is sent with RESULT_OK, and an empty or null one with RESULT_CANCELED.
     */
    public void closeError(String msg) {
        Utils.logD("closeError");
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", false);
        Utils.logD("TRANS_STATUS : false");
        intent.putExtra("MESSAGE", msg);
        Utils.logD("MESSAGE : " + msg);
        intent.putExtra("TXN_ID", txnId);
        Utils.logD("TXN ID :" + txnId);
        if (Utils.isValidString(msg)) {
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED, intent);
        }
        finish();
    }
}
