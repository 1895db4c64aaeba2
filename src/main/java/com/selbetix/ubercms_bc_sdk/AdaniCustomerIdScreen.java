/*
 * Takes a customer ID and remarks, sends them as JSON with the coordinates from the launching
 * intent, and on success hands the parsed bill details to AdaniDetailsScreen through Globals. The
 * click listener builds the request, and AdaniCustTask posts it off the UI thread, recording any
 * failure in Globals.lastErrMsg. Its onPostExecute then either shows that message in a dialog or
 * moves to the next screen. The message is the only channel from the background step to the UI
 * step: it is cleared before each request and again once it is shown.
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
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.AdaniGasBillDetailsResponse;
import com.selbetix.ubercms_bc_sdk.data.AdaniGasGetBillDetails;
import com.selbetix.ubercms_bc_sdk.data.AdaniResponse;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniCustomerIdScreen extends Activity {

    private EditText custIdEt, remarksEt;
    private Button nextBtn;
    private TextView versionTv;

    private CustomDialogRnfi errDlg;
    private Context context;
    private DataSource dataSource;
    private Gson gson = new Gson();

    /**
     * Read from the intent with 0.0 as the default when an extra is absent, and passed on
     * unchanged to the next screen; they stay null if there is no intent.
     */
    private Double latitude,longitude;
    /**
     * Set by AdaniCustTask when a failed response carries one of two status codes, and handed to
     * the error dialog's constructor.
     */
    private boolean isLogout;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_next) {
                String custId = custIdEt.getText().toString().trim();
                String remarks = remarksEt.getText().toString().trim();
                // A request is built only when the trimmed ID passes Utils.isValidString;
                // otherwise an alert asks for it and nothing is sent.
                if (Utils.isValidString(custId)) {
                    try {
                        AdaniGasGetBillDetails billDetails = new AdaniGasGetBillDetails();
                        billDetails.setCustomerId(custId);
                        billDetails.setRemarks(remarks);
                        billDetails.setLatitude(latitude);
                        billDetails.setLongitude(longitude);
                        // This merchant id is fixed here, not taken from user input, so every
                        // request carries the same value.
                        billDetails.setCorporateSuperMerchantId(945);

                        // An AsyncTask instance can run only once, so each click creates a new
                        // task.
                        new AdaniCustTask().execute(billDetails);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showSimpleAlert(AdaniCustomerIdScreen.this, getString(R.string.cust_id_enter));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adani_customer_screen);
        context = this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getDoubleExtra("LATITUDE",0.0);
            longitude = intent.getDoubleExtra("LONGITUDE",0.0);
        }

        custIdEt = (EditText) findViewById(R.id.et_cust_id);
        remarksEt = (EditText) findViewById(R.id.et_remarks);

        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

    }

    /**
     * Returns true when no error is pending, which tells the caller to go on; after it shows a
     * dialog it returns false so the caller stays on this screen.
     */
    private boolean showErrorDialog() {
        boolean flag = true;
        try {
            if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, isLogout);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                // Cleared before the dialog shows so that a later check does not show the same
                // message again.
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                flag = false;
                errDlg.show();
            }
        } catch (Exception eX) {
            Utils.logD(eX.toString());
        }
        return flag;
    }

    public class AdaniCustTask extends AsyncTask<AdaniGasGetBillDetails, Object, String> {
        /**
         * Clearing the message first keeps an old error from blocking this run; any open progress
         * dialog is replaced rather than stacked.
         */
        protected void onPreExecute() {
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            Utils.getProgressDialog(context);
        }

        protected String doInBackground(AdaniGasGetBillDetails... params) {
            try {
                InputStream content = null;
                // Only the first argument is used.
                AdaniGasGetBillDetails billDetails = params[0];
                String data = "";
                if (billDetails != null) {
                    data = gson.toJson(billDetails);
                }
                if (Utils.isValidString(data)) {
                    String reqUrl = FingPayUtils.getAdaniReqUrl();

                    if (Utils.isValidString(reqUrl) && Utils.isValidString(data)) {
                        content = HttpRequest.postData(reqUrl, data, context);
                        if (content != null) {
                            AdaniResponse adaniResponse = Utils.parseResponse(content, AdaniResponse.class);
                            if (adaniResponse != null) {
                                Utils.logD(adaniResponse.toString());
                                boolean status = adaniResponse.isStatus();
                                if (status) {
                                    AdaniGasBillDetailsResponse data1 = adaniResponse.getData();
                                    if (data1 != null) {
                                        // Both responses are kept in Globals because
                                        // AdaniDetailsScreen.setData reads the bill details from
                                        // there and gets no data through the intent.
                                        Globals.adaniGasBillDetailsResponse = data1;
                                        Globals.adaniResponse = adaniResponse;

                                    } else {
                                        Globals.lastErrMsg = getString(R.string.response_null);
                                    }
                                } else {
                                    long statusCode = adaniResponse.getStatusCode();
                                    // These two codes also raise isLogout; any other failure
                                    // passes only the server's message on.
                                    if (statusCode == 10006 || statusCode == 10018) {
                                        isLogout = true;
                                        Globals.lastErrMsg = adaniResponse.getMessage();
                                    } else {
                                        Utils.logD("null");
                                        Globals.lastErrMsg = adaniResponse.getMessage();
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception eX) {
                // An exception message is used only when nothing was recorded, so a server message
                // set before the exception is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = eX.toString();
                }
            }
            // The return value is always null; the outcome is carried by Globals.lastErrMsg alone.
            return null;
        }

        protected void onPostExecute(String result) {
            boolean flag = showErrorDialog();
            if (flag) {
                Utils.dismissProgressDialog();

                goNext();
            }

            super.onPostExecute(result);

        }

    }

    private void goNext(){
        Intent mIntent = new Intent(context, AdaniDetailsScreen.class);
        // With FLAG_ACTIVITY_FORWARD_RESULT and the finish() below, the details screen replies to
        // whoever started this one, and this screen leaves the back stack.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        mIntent.putExtra("LATITUDE",latitude);
        mIntent.putExtra("LONGITUDE",longitude);

        startActivity(mIntent);
        finish();
    }
}
