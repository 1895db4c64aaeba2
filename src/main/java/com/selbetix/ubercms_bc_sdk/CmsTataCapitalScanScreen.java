/*
 * Scans a QR code, posts it with location, login and device details to a scan endpoint, and opens
 * the next screen with the returned data. onCreate reads the location and IMEI extras and labels
 * the screen by corporate. The scan button starts a ZXing scan whose result arrives in
 * onActivityResult, which builds a QrRequestModel and runs AmountTask. On a background thread the
 * task stores either the response data in responseModel or a message in Globals.lastErrMsg.
 * onPostExecute then shows the error dialog or calls goNext. isLogout, set by the task for
 * invalid-session codes, picks which dialog variant is built.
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsTataCapitalScanScreen extends Activity {

    private int superMerchantID;
    private boolean goBack = false;
    private boolean isLogout;
    private Gson gson = new Gson();
    private Context context;
    private Double latitude;
    private Double longitude;
    private String imei;
    private TextView screenTv;
    private Button scanBtn;
    private DataSource dataSource;
    private TextView versionTv;

    private CustomDialogRnfi errDlg;
    /**
     * Written by AmountTask on its background thread and read by goNext on the main thread after
     * onPostExecute.
     */
    TataCapitalQrResponseModel responseModel;

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands any result of the next screen to the activity that
     * started this one. finish then removes this scan screen from the back stack.
     */
    private void goNext() {
        Intent registrationIntent = new Intent(context, CmsTataCapitalScreen.class);
        registrationIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        registrationIntent.putExtra("RESP_MODEL", responseModel);
        startActivity(registrationIntent);
        finish();
    }

    /*
     * Shows the pending error, if any, and logs out on dismiss when the session was invalid.
     * Returns true when there was no error.
     */
    private boolean showErrorDialog() {
        boolean allWell = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the shared message here keeps a later task run from showing the same error
            // again.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            allWell = false;
        }
        return allWell;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // A cancelled scan clears goBack. A successful scan with content sets it again below.
        if (resultCode == RESULT_CANCELED) {
            goBack = false;
        }

        // Returns null when the request code does not belong to the scanner, so unrelated results
        // are ignored.
        IntentResult scanResult =
                IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanResult != null) {
            String scanContent = scanResult.getContents();


            // An empty or missing scan sends no request and shows nothing.
            if (Utils.isValidString(scanContent)) {
                goBack = true;
                // Each double quote becomes a backslash followed by a quote. For example, a"b is
                // sent as a\"b inside the scannedQr field.
                scanContent = scanContent.replaceAll("\"", "\\\\\"");
                Utils.logD("Scan Content : " + scanContent);
                QrRequestModel qrRequestModel = new QrRequestModel();
                qrRequestModel.setBcLatitude(latitude);
                qrRequestModel.setBcLongitude(longitude);
                // The login ID and IMEI are set only when non-empty; otherwise those fields keep
                // the model's defaults.
                String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");
                if (Utils.isValidString(userName)) {
                    qrRequestModel.setBcLoginId(userName);
                }
                qrRequestModel.setScannedQr(scanContent);
                if (Utils.isValidString(imei)) {
                    qrRequestModel.setImei(imei);
                }
                new AmountTask().execute(qrRequestModel);
            }

        }

    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            final int id = v.getId();
            if (id == R.id.btn_scan_qr) {
                // Catching Throwable keeps a failure to launch the scanner from crashing the
                // screen. The failure is only printed.
                try {
                    IntentIntegrator scanIntegrator = new IntentIntegrator(CmsTataCapitalScanScreen.this);
                    scanIntegrator.addExtra("SAVE_HISTORY", false);
                    scanIntegrator.initiateScan();

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_scan_screen);
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave the coordinates at 0.0 and superMerchantID at -1.
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
            imei = intent.getStringExtra("IMEI");
            superMerchantID = intent.getIntExtra("SUPER_MERCHANTID", -1);

        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        int selectedCorporate = Globals.selectedCorporate;

        String selectedCorporateStr = null;
        // Four fixed corporate IDs map to fixed display names. Any other ID takes the name from
        // Globals.selectedCorporateModel, which must then be non-null.
        if (selectedCorporate == 1099)
            selectedCorporateStr = "Tata Capital";
        else if (selectedCorporate == 1108)
            selectedCorporateStr = "Leyan Global";
        else if (selectedCorporate == 1117)
            selectedCorporateStr = "NIF";
        else if (selectedCorporate == 1131) {
            selectedCorporateStr = getString(R.string.rnvp_tch);
        } else {
            selectedCorporateStr = Globals.selectedCorporateModel.getSuperMerchantName();
        }

        screenTv.setText(selectedCorporateStr);

        versionTv = (TextView) findViewById(R.id.tv_version);
        String verselectedCorporate = Utils.getVersion(context);
        if (Utils.isValidString(verselectedCorporate)) {
            versionTv.setText("Version : " + verselectedCorporate);
        }

        scanBtn = (Button) findViewById(R.id.btn_scan_qr);
        scanBtn.setOnClickListener(listener);

    }


    class AmountTask extends AsyncTask<QrRequestModel, Object, String> {
        @Override
        protected String doInBackground(QrRequestModel... params) {


            try {
                // The payload is built only when both the URL and the model are valid. Otherwise
                // payloadStr stays empty, no request is sent and no error message is set.
                String scanUrl = FingPayUtils.getTataCapitalScanUrl();
                String payloadStr = "";

                QrRequestModel qrRequestModel = params[0];
                if (Utils.isValidString(scanUrl) && qrRequestModel != null) {
                    payloadStr = gson.toJson(qrRequestModel);
                }

                if (Utils.isValidString(payloadStr)) {
                    Utils.logD(payloadStr);
                    InputStream stream = HttpRequest.postData(scanUrl, payloadStr, context);
                    // A null stream leaves lastErrMsg as onPreExecute cleared it.
                    if (stream != null) {
                        TataCapitalQrResponse qrResponse = Utils.parseResponse(stream, TataCapitalQrResponse.class);
                        String errMsg = "";
                        if (qrResponse != null) {
                            Utils.logD(qrResponse.toString());
                            long statusCode = qrResponse.getStatusCode();
                            // 10006 and 10018 mean the session is no longer valid
                            if (!(statusCode == 10006L || statusCode == 10018L)) {
                                // A status of false passes the server's message through as the
                                // error, which may itself be empty.
                                if (qrResponse.isStatus()) {
                                    TataCapitalQrResponseModel responseObj = qrResponse.getData();
                                    if (responseObj != null) {
                                        // Returning here leaves lastErrMsg empty, which is what
                                        // makes onPostExecute take the goNext path.
                                        responseModel = responseObj;
                                        return null;
                                    } else {
                                        errMsg = "No data";
                                    }
                                } else {
                                    errMsg = qrResponse.getMessage();
                                }
                            } else {
                                // Setting the flag makes showErrorDialog build the logout variant
                                // of the dialog and then reset the flag.
                                isLogout = true;
                                errMsg = qrResponse.getMessage();
                            }
                        } else {
                            errMsg = getString(R.string.response_null);
                        }
                        // Every non-success branch with a stream ends here, so exactly one message
                        // is recorded per response.
                        Globals.lastErrMsg = errMsg;
                    }
                }
            } catch (Exception e) {
                // An exception's text is used only when no message was recorded first. For
                // example, a parse failure with no earlier message shows e.toString().
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            // showErrorDialog returns true only when lastErrMsg is empty, so goNext runs only when
            // no error was recorded.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Any existing progress dialog is dismissed before a new one is created. The error
            // message and logout flag are reset so state from an earlier run cannot leak into this
            // one.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            isLogout = false;
        }
    }

}
