/*
 * Reads a QR code holding a JSON deposit record and checks that the note and coin counts add up to
 * the stated total. It then builds a post model from the record, the location passed in by the
 * launching intent, the logged-in merchant id, the stored login name and the device IMEI, and
 * posts it to the server on a background task. On success the returned status id and transaction
 * id are written onto that model, which is kept in postModelicic and handed as JSON to the next
 * agent screen. Errors travel through Globals.lastErrMsg: the task writes it off the UI thread,
 * and showErrorDialog reads and clears it afterwards, so the next screen opens only when no
 * message is pending.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfo;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfoPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsConfidencePetroleumScanScreen extends Activity {

    /**
     * Set in onCreate and used by the background task for the progress dialog and the HTTP call.
     */
    private Context context;
    /**
     * isLogout is raised by QrPostTask for status codes 10006 or 10018 and consumed once by
     * showErrorDialog to pick the dialog variant.
     */
    private boolean isLogout, goBack = false;
    private TextView screenTv, versionTv;
    private Button scanBtn;
    private DataSource dataSource;

    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    /**
     * Read from the launching intent, defaulting to 0.0 when the extras are absent, then copied
     * into the post model.
     */
    private Double latitude, longitude;
    IciciQrResponse trResponse;
    /**
     * Holds the model of the last scan that passed the total check; the task writes the status
     * fields onto it and goNext serializes it.
     */
    IciciQrPostModel postModelicic;


    /**
     * Passes the model on as a JSON string under "postmodel". FLAG_ACTIVITY_FORWARD_RESULT lets
     * the next screen return its result to whoever started this one, and finish drops this screen
     * from the back stack.
     */
    private void goNext() {


        Intent intent = new Intent(context, CmsConfidencePetroleumAgentScreen.class);
        Gson gson = new Gson();
        String json = gson.toJson(postModelicic);
        intent.putExtra("postmodel", json);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();

    }


    /**
     * Returns true when no message is pending. Otherwise it shows a non-cancelable dialog, closes
     * the progress dialog and returns false; the dialog's fourth argument is true only after a
     * logout status code.
     */
    private boolean showErrorDialog() {
        boolean status = true;
        String msg = Globals.lastErrMsg;
        if (msg != null && msg.length() > 0) {

            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsConfidencePetroleumScanScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsConfidencePetroleumScanScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Cleared before showing so the same message is not shown again by a later call.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            status = false;
        }

        return status;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (resultCode == RESULT_CANCELED) {
            goBack = false;
        }
        // parseActivityResult returns null for results that are not from the scanner, so those are
        // ignored here.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            String scanContent = scanResult.getContents();
            // A cancelled or empty scan yields no content and leaves the screen as it is.
            if (Utils.isValidString(scanContent)) {
                goBack = true;
                Utils.logD("Scan Content : " + scanContent);
                IciciQrInfo qrInfo = null;
                try {
                    // Content that is not valid JSON only shows a toast; qrInfo stays null and
                    // nothing is posted.
                    qrInfo = gson.fromJson(scanContent, IciciQrInfo.class);
                } catch (JsonParseException e) {
                    Utils.showToast(context, "Please Scan Valid QR");
                    e.printStackTrace();
                }
                if (qrInfo != null) {
                    Utils.logD(qrInfo.toString());
                    // the denominations must add up to the stated total
                    double totalCash = qrInfo.getDenominations10() * 10;
                    totalCash += qrInfo.getDenominations20() * 20;
                    totalCash += qrInfo.getDenominations50() * 50;
                    totalCash += qrInfo.getDenominations100() * 100;
                    totalCash += qrInfo.getDenominations200() * 200;
                    totalCash += qrInfo.getDenominations500() * 500;
                    totalCash += qrInfo.getDenominations2000() * 2000;
                    totalCash += qrInfo.getDenominationsCoins();
                    // Only an exact match goes on; any other total shows the mismatch alert and no
                    // request is sent.
                    if (qrInfo.getTotalAmount() == totalCash) {
                        IciciQrPostModel postModel = new IciciQrPostModel();
                        IciciQrInfoPostModel postModelInfo = new IciciQrInfoPostModel();
                        String value = qrInfo.getBank();
                        // Text fields are copied only when valid, so blank ones keep the model's
                        // default. The counts and the total are copied unconditionally.
                        if (Utils.isValidString(value)) postModelInfo.setBank(value);
                        postModelInfo.setDenominationsCoins(qrInfo.getDenominationsCoins());
                        postModelInfo.setDenominations2000(qrInfo.getDenominations2000());
                        postModelInfo.setDenominations500(qrInfo.getDenominations500());
                        postModelInfo.setDenominations200(qrInfo.getDenominations200());
                        postModelInfo.setDenominations100(qrInfo.getDenominations100());
                        postModelInfo.setDenominations50(qrInfo.getDenominations50());
                        postModelInfo.setDenominations20(qrInfo.getDenominations20());
                        postModelInfo.setDenominations10(qrInfo.getDenominations10());
                        value = qrInfo.getStopID();
                        if (Utils.isValidString(value)) postModelInfo.setStopID(value);
                        value = qrInfo.getDivisionCode();
                        if (Utils.isValidString(value)) postModelInfo.setDivisionCode(value);
                        value = qrInfo.getSubCustCode();
                        if (Utils.isValidString(value)) postModelInfo.setSubCustCode(value);
                        value = qrInfo.getDepositSlipNumber();
                        if (Utils.isValidString(value)) postModelInfo.setDepositSlipNumber(value);
                        postModelInfo.setTotalAmount(qrInfo.getTotalAmount());
                        value = qrInfo.getCustCode();
                        if (Utils.isValidString(value)) postModelInfo.setCustCode(value);
                        value = qrInfo.getHierarchyCode();
                        if (Utils.isValidString(value)) postModelInfo.setHierarchyCode(value);
                        value = qrInfo.getAccountNumber();
                        if (Utils.isValidString(value))
                            postModelInfo.setAccountNumber(value);

                        postModel.setQrInfo(postModelInfo);

                        postModel.setBcLatitude(latitude);
                        postModel.setBcLongitude(longitude);

                        MerchantLoginData loginData = Globals.merchantLoginData;
                        // The merchant id is set only when login data exists and holds an id.
                        if (loginData != null) {
                            Integer id = loginData.getMerchantId();
                            if (id != null) postModel.setBcId(id);
                        }

                        // The login name comes from the shared preference stored under
                        // "USERNAME_PREF".
                        postModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                        postModel.setCorporateId(443);
                        postModel.setImei(Utils.getImei(context));

                        // Stored before the task starts; the task's parameter and this field are
                        // then the same object.
                        postModelicic = postModel;

                        Utils.logD("fp postmodel icici:"+postModelicic.toString());

                        // The request runs off the UI thread, and its outcome is handled in
                        // onPostExecute.
                        new QrPostTask().execute(postModel);
                    } else {
                        Utils.showSimpleAlert(this, getString(R.string.total_mismatch));
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_scan_screen);
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getDoubleExtra("LATITUDE", 0d);
            longitude = intent.getDoubleExtra("LONGITUDE", 0d);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.confidence_petroleum));
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version))
            versionTv.setText("Version : " + version);
        scanBtn = findViewById(R.id.btn_scan_qr);
        scanBtn.setOnClickListener(listener);
    }

    /**
     * Starts the scanner; its result arrives in onActivityResult. The "SAVE_HISTORY" extra is set
     * to false, and any throwable from launching is only printed, so the screen stays open.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_scan_qr) {
                try {
                    IntentIntegrator integrator = new IntentIntegrator(CmsConfidencePetroleumScanScreen.this);
                    integrator.addExtra("SAVE_HISTORY", false);
                    integrator.initiateScan();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

        }
    };

    /**
     * Posts the model and, on success, fills in the status fields that the next screen receives.
     */
    class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Closes any open progress dialog before opening a new one, and clears a stale message
            // so it cannot block this run's result.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(IciciQrPostModel... params) {
            try {
                String url = FingPayUtils.getIciciQrPostUrl();
                String data = "";
                IciciQrPostModel model = params[0];
                // If the URL is blank or the model is null, data stays empty, no request is made
                // and no message is set.
                if (Utils.isValidString(url) && model != null)
                    data = gson.toJson(model);
                if (Utils.isValidString(data)) {
                    Utils.logD(data);
                    InputStream is = HttpRequest.postData(url, data, context);
                    // A null stream sets no message, so onPostExecute goes on to the next screen.
                    if (is != null) {
                        String msg = null;
                        IciciQrResponse response = Utils.parseResponse(is, IciciQrResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();
                            // Status codes 10006 and 10018 both take the logout path, which marks
                            // the error dialog.
                            if (statusCode == 10006 || statusCode == 10018) {
                                isLogout = true;
                                msg = response.getMessage();
                            } else if (response.isStatus()) {

                                // On success the response and the QR info are published in Globals
                                // for later screens.
                                Globals.qrResponse = response;
                                String FPTransactionId = response.getData().getFingPayTransactionId();
                                int staus = response.getData().getStatusId();
                                // set status id and FingPay transaction id from response
                                model.setStatusId(staus);
                                postModelicic.setStatusId(staus);
                                model.setFingPayTransactionId(FPTransactionId);
                                postModelicic.setFingPayTransactionId(FPTransactionId);

                                Globals.qrInfo = model.getQrInfo();

                                // Returning without setting a message is what lets onPostExecute
                                // call goNext.
                                return null;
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
                // An exception's text is used only when no message was set earlier, so a server
                // message is not replaced.
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread and moves on only when showErrorDialog finds no message.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(s);
        }
    }
}
