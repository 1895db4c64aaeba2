/*
 * Scans a QR code with the ZXing intent integrator and posts it to one endpoint to fetch an
 * amount. The request also carries the location from the launching intent and the stored username.
 * After the user confirms the amount in a popup, it posts the same kind of request to a second
 * endpoint and shows the outcome. Control runs from onCreate to scanQr, onActivityResult,
 * AmountTask, CustomPopUp, SubmitTask and finally close through the OK button. Static Globals
 * fields carry the error text (lastErrMsg) and the submit result (cmsResponse, cmsResponseModel)
 * between background threads and the UI thread. The isLogout flag, set by the tasks, picks the
 * error dialog's variant.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CmsResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponseModel;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponse;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsScanQrScreen extends Activity {

    private TextView screenTv;
    private TextView versionTv;

    private Context context;
    private DataSource dataSource;

    /**
     * Boxed, so both stay null when onCreate receives no intent; otherwise they default to 0 when
     * the extras are missing.
     */
    private Double latitude;
    private Double longitude;

    private Button scanBtn;

    private String title;

    /**
     * Holds the last non-blank scan after quote escaping; AmountTask.onPostExecute hands it to the
     * confirmation popup.
     */
    private String scanContent;

    private LinearLayout detailsLayout;

    private ImageView statusIv;

    private TextView statusTv;
    private TextView amountTv;

    private Button okBtn;

    /**
     * Set only by AmountTask when a response has a true status and non-null data; its
     * onPostExecute reads the amount from it.
     */
    private CollectCashResponseModel responseModel;

    private Gson gson = new Gson();

    private CustomDialogRnfi errDlg;

    private boolean inProgress;

    private boolean goBack = false;

    /**
     * Set by either task when the response status code is 10006 or 10018; showErrorDialog reads it
     * to pick the dialog variant and then resets it.
     */
    private boolean isLogout = false;

    /**
     * Hides the previous submit result before the scanner opens, and the scan comes back through
     * onActivityResult. Any Throwable from launching the scanner is only printed, so a failed
     * launch leaves the screen unchanged.
     */
    private void scanQr() {

        detailsLayout.setVisibility(View.GONE);

        try {
            IntentIntegrator scanIntegrator = new IntentIntegrator(CmsScanQrScreen.this);

            // Passes the scanner app a flag telling it not to keep this scan in its history.
            scanIntegrator.addExtra("SAVE_HISTORY", false);

            scanIntegrator.initiateScan();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false when it showed a dialog for a pending Globals.lastErrMsg, and true when no
     * message was pending. The last constructor argument follows isLogout, and the flag is reset
     * here so one logout response affects only one dialog.
     */
    private boolean showErrorDialog() {
        boolean isValid = true;
        String errMsg = Globals.lastErrMsg;

        if (errMsg != null && errMsg.length() > 0) {

            if (isLogout) {

                isLogout = false;

                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);

            } else {

                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);

            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);

            // Cleared before showing so a later call does not show the same message again.
            Globals.lastErrMsg = "";

            Utils.dismissProgressDialog();

            errDlg.show();
            isValid = false;
        }
        return isValid;
    }

    /**
     * Like showErrorDialog but passes true for both flags regardless of isLogout. Any exception is
     * only logged, and the method still returns false once a message was found.
     */
    private boolean showErrorDialogSession() {

        boolean isValid = true;

        try {
            String errMsg = Globals.lastErrMsg;

            if (errMsg != null && errMsg.length() > 0) {

                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, true, true);

                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);

                Globals.lastErrMsg = "";

                Utils.dismissProgressDialog();

                // The dialog counts as shown even if show() itself fails
                isValid = false;
                errDlg.show();
            }
        } catch (Exception e) {
            Utils.logD(e.toString());
        }

        return isValid;
    }

    /**
     * show() runs the dialog's onCreate, which builds the layout, so it comes first;
     * setCancelable(false) afterwards still stops back presses from closing the popup.
     */
    private void showPopup(double bal, String scanContent){

        CustomPopUp customPopUp = new CustomPopUp(bal, scanContent);

        customPopUp.show();

        customPopUp.setCancelable(false);

    }

    /**
     * Confirmation dialog for the fetched amount. Yes builds a new request with the same location,
     * username and scanned content and sends it through SubmitTask; No only dismisses.
     */
    public class CustomPopUp extends Dialog {
        private double amt;

        private TextView messageTv;

        private Button yesBtn, noBtn;

        private String cont;

        public CustomPopUp (double amt, String cont) {
            super( CmsScanQrScreen.this, R.style.CustomAlertDialog);
            this.amt = amt;
            this.cont = cont;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);

            messageTv = (TextView) findViewById(R.id.tv_message);

            // The message reads as the cash_drop_amt text, the amount formatted by
            // Utils.getFormattedPrice, then the cash_drop_conf text.
            messageTv.setText(getString(R.string.cash_drop_amt) + " " + Utils.getFormattedPrice(amt) + ". " + getString(R.string.cash_drop_conf));

            yesBtn = (Button) findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first so the popup is gone before SubmitTask's onPreExecute opens
                    // the progress dialog.
                    dismiss();

                    QrRequestModel collectCashModel = new QrRequestModel();

                    collectCashModel.setBcLatitude(latitude);
                    collectCashModel.setBcLongitude(longitude);

                    String lastUserName = dataSource.shardPreferences.getValue("USERNAME_PREF");

                    // The login id is set only for a non-blank stored username; otherwise it stays
                    // unset in the request.
                    if (Utils.isValidString(lastUserName)) {

                        collectCashModel.setBcLoginId(lastUserName);

                    }

                    collectCashModel.setScannedQr(cont);

                    new SubmitTask().execute(collectCashModel);

                }
            });

            noBtn = (Button) findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Shared by the scan and OK buttons and dispatched on view id. OK does nothing until
     * SubmitTask has stored a parsed response in Globals.cmsResponse.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.btn_scan) {
                scanQr();
            } else if (view.getId() == R.id.btn_ok) {
                CmsResponse cmsResponse = Globals.cmsResponse;

                if (cmsResponse != null) {
                    close(cmsResponse);
                }
            }

        }
    };

    /**
     * Returns the submit outcome to the caller: TRANS_STATUS from the response, MESSAGE, and
     * TXN_ID and TRANS_TIMESTAMP only when they are non-blank. The result code is always
     * RESULT_OK, even for a failed status, so the caller has to read TRANS_STATUS.
     */
    public void close(CmsResponse cmsResponse) {

        Utils.logD("close : " + cmsResponse.toString());

        String message = cmsResponse.getMessage();

        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();

        intent.putExtra("TRANS_STATUS", cmsResponse.isStatus());
        Utils.logD("TRANS_STATUS" + " : " + true);

        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE" + " : " + message);

        CmsResponseModel cmsData = cmsResponse.getData();

        if (cmsData != null) {

            String txId = cmsData.getMerchantTxnId();

            if (Utils.isValidString(txId)) {
                intent.putExtra("TXN_ID", txId);
                Utils.logD("TX_ID" + " : " + txId);
            }

            String transDateTime = cmsData.getTransactionTimestamp();

            if (Utils.isValidString(transDateTime)) {
                intent.putExtra("TRANS_TIMESTAMP", transDateTime);
                Utils.logD("TRANS_TIMESTAMP" + " : " + transDateTime);
            }

        }

        Utils.logD("Result ok");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (resultCode == RESULT_CANCELED) {
            goBack = false;
        }

        // parseActivityResult returns null for request codes that do not belong to the integrator,
        // so other results fall through untouched.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanResult != null) {
            scanContent = scanResult.getContents();

            // A cancelled or empty scan gives blank contents and sends no request.
            if (Utils.isValidString(scanContent)) {

                goBack = true;

                // Escape double quotes in the scanned content
                scanContent = scanContent.replaceAll("\"", "\\\\\"");

                Utils.logD("Scan Content : " + scanContent);

                QrRequestModel collectCashModel = new QrRequestModel();

                collectCashModel.setBcLatitude(latitude);
                collectCashModel.setBcLongitude(longitude);

                String lastUserName = dataSource.shardPreferences.getValue("USERNAME_PREF");

                if (Utils.isValidString(lastUserName)) {

                    collectCashModel.setBcLoginId(lastUserName);

                }

                collectCashModel.setScannedQr(scanContent);

                // The amount lookup runs off the UI thread; its result decides whether the
                // confirmation popup appears.
                new AmountTask().execute(collectCashModel);

            }
        }

    }

    /**
     * doInBackground returns null on every path. It reports through responseModel on success and
     * through Globals.lastErrMsg on failure. The codes 10006 and 10018 are checked before the
     * status flag, so they take the logout path even when the status is true. If the URL or
     * request is blank, or postData returns null, neither is set.
     */
    class AmountTask extends AsyncTask<QrRequestModel, Object, String> {

        @Override
        protected String doInBackground(QrRequestModel... params) {
            String responseString = null;

            try {

                String url = FingPayUtils.getAmountUrl();

                String req = "";
                QrRequestModel collectCashModel = params[0];
                if (Utils.isValidString(url) && collectCashModel != null) {
                    req = gson.toJson(collectCashModel);
                }

                if (Utils.isValidString(req)) {

                    Utils.logD(req);

                    InputStream in = null;

                    in = HttpRequest.postData(url, req, context);

                    if (in != null) {

                        CollectCashResponse response =
                                Utils.parseResponse(in, CollectCashResponse.class);

                        if (response != null) {

                            Utils.logD(response.toString());

                            long code = response.getStatusCode();

                            // Either code marks the next error dialog as the logout variant and
                            // uses the server's message as the error text.
                            if (code == 10006 || code == 10018) {

                                isLogout = true;

                                responseString = response.getMessage();

                            } else if (response.isStatus()) {

                                CollectCashResponseModel data = response.getData();

                                if (data != null) {
                                    responseModel = data;
                                    return null;
                                } else {
                                    responseString = "No data";
                                }

                            } else {
                                responseString = response.getMessage();
                            }

                        } else {
                            responseString = getString(R.string.response_null);
                        }

                        // Reached only when a stream arrived and the response was not a success
                        // with data; that case returned early.
                        Globals.lastErrMsg = responseString;

                    }
                }
            } catch (Exception e) {
                // A message already set is kept, so the exception text is used only when nothing
                // else explains the failure.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String responseString) {

            // showErrorDialog returns true only when no error was pending, so the popup path runs
            // only after a clean fetch.
            boolean isError = showErrorDialog();

            if (isError) {

                Utils.dismissProgressDialog();

                double amt = responseModel.getAmount();

                // scanContent here is the escaped value stored by onActivityResult, passed on
                // unchanged as the QR sent to SubmitTask.
                showPopup(amt, scanContent);
            }

            super.onPostExecute(responseString);
        }

        /**
         * Clears any earlier message so only this run's errors reach onPostExecute, and replaces
         * an open progress dialog with a fresh one.
         */
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }

    /**
     * Same request pipeline as AmountTask, but it posts to the submit URL and publishes its result
     * through Globals for onPostExecute and close.
     */
    class SubmitTask extends AsyncTask<QrRequestModel, Object, String> {

        @Override
        protected String doInBackground(QrRequestModel... params) {
            String responseString = null;

            try {

                // Cleared first so a response from an earlier submit cannot reach the UI or close
                // if this one fails.
                Globals.cmsResponseModel = null;
                Globals.cmsResponse = null;

                String url = FingPayUtils.getBcReqUrl();

                String req = "";
                QrRequestModel collectCashModel = params[0];
                if (Utils.isValidString(url) && collectCashModel != null) {
                    req = gson.toJson(collectCashModel);
                }

                if (Utils.isValidString(req)) {

                    Utils.logD(req);

                    InputStream in = null;

                    in = HttpRequest.postData(url, req, context);

                    if (in != null) {

                        CmsResponse response =
                                Utils.parseResponse(in, CmsResponse.class);

                        if (response != null) {

                            // Stored before the code checks, so onPostExecute and the OK button
                            // can tell a failed or logout response apart from no response at all.
                            Globals.cmsResponse = response;

                            Utils.logD(response.toString());

                            long code = response.getStatusCode();

                            if (code == 10006 || code == 10018) {

                                isLogout = true;

                                responseString = response.getMessage();

                            } else if (response.isStatus()) {

                                CmsResponseModel data = response.getData();

                                if (data != null) {
                                    Globals.cmsResponseModel = data;
                                    return null;
                                } else {
                                    responseString = "No data";
                                }

                            } else {
                                responseString = response.getMessage();
                            }

                        } else {
                            responseString = getString(R.string.response_null);
                        }

                        Globals.lastErrMsg = responseString;

                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;
        }

        /**
         * There are three outcomes. A logout code or no response shows the error dialog. A true
         * status with data fills in the status code and amount with the success icon. A false
         * status shows the message with the failure icon. A true status with null data leaves the
         * details hidden.
         */
        @Override
        protected void onPostExecute(String responseString) {

                Utils.dismissProgressDialog();

                CmsResponse cmsResponse = Globals.cmsResponse;

                if (isLogout || cmsResponse == null) {

                    showErrorDialog();

                } else {

                    if (cmsResponse.isStatus()) {

                        if (Globals.cmsResponseModel != null) {

                            String code = Globals.cmsResponseModel.getStatusCode();

                            if (Utils.isValidString(code)) {

                                String text = "Status : " + code;

                                statusTv.setText(text);

                            }

                            // getDropAmount returns a boxed Double, so a missing amount leaves the
                            // amount text as it was.
                            Double amt = Globals.cmsResponseModel.getDropAmount();

                            if (amt != null) {

                                String fmtAmt = Utils.getFormattedPrice(amt);

                                if (Utils.isValidString(fmtAmt)) {

                                    String text = "Drop Amount : " + fmtAmt;

                                    amountTv.setText(text);

                                }
                            }

                            statusIv.setImageResource(R.drawable.right_icon);

                            detailsLayout.setVisibility(View.VISIBLE);

                        }


                    } else {

                        String msg = Globals.cmsResponse.getMessage();

                        // A blank server message falls back to "Failed", so the failure line
                        // always has text.
                        if (!Utils.isValidString(msg)) {
                            msg = "Failed";
                        }

                        String text = "Status : " + msg;

                        statusTv.setText(text);

                        statusIv.setImageResource(R.drawable.failure_icon);

                        detailsLayout.setVisibility(View.VISIBLE);
                    }

                }

            super.onPostExecute(responseString);
        }

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }

    /**
     * Reads the launch extras, wires the views and both buttons to the shared listener, and shows
     * the app version when one is available.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cms_scanqr_screen);

        context = CmsScanQrScreen.this;

        dataSource = new DataSource(CmsScanQrScreen.this);

        Intent intent = getIntent();

        if (intent != null) {

            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);

            title = intent.getStringExtra("title");

        }

        versionTv = (TextView) findViewById(R.id.tv_version);

        String vText = Utils.getVersion(context);

        if (Utils.isValidString(vText)) {
            vText = "Version : " + vText;
            versionTv.setText(vText);
        }

        scanBtn = (Button) findViewById(R.id.btn_scan);

        scanBtn.setOnClickListener(listener);

        detailsLayout = (LinearLayout) findViewById(R.id.layout_details);

        statusIv = (ImageView) findViewById(R.id.iv_status);
        statusTv = (TextView) findViewById(R.id.tv_status);
        amountTv = (TextView) findViewById(R.id.tv_amount);

        okBtn = (Button) findViewById(R.id.btn_ok);

        okBtn.setOnClickListener(listener);

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(title);

        // When the boolean extra is true the scanner opens straight away; otherwise the screen
        // waits for the scan button.
        if (intent.hasExtra("is_from_satya_flow") && intent.getBooleanExtra("is_from_satya_flow", false)) {

            scanQr();

        }

    }

}
