/*
 * An Android activity that looks up an annexure number over the network, shows the returned
 * details for the user to confirm, and then sends a payment request before opening CmsOtpScreen.
 * Two AsyncTask subclasses do the posting in the background. Their results reach the UI thread
 * through fields: detailModel holds the lookup result, trResponse holds the payment reply, and
 * isLogout flags status code 10006. Error text travels through Globals.lastErrMsg, which
 * showErrorDialog reads and clears. The amount fields and the next button only become visible
 * after a lookup succeeds and the Yes radio button is chosen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.HeroReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.HeroEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.data.HeroResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsHeroScreen extends Activity {
    private EditText annexureEt;
    private EditText amountEt;
    private EditText mobileEt;
    private Context context;
    private Gson gson;
    private DataSource dataSource;
    private CustomDialogRnfi errDlg;
    private ImageView goIv;
    /**
     * Set by PaymentTask on its background thread and read in its onPostExecute to decide between
     * moving on and showing an error.
     */
    private PaymentResponse trResponse;
    private double tradeBalance;
    private LinearLayout annexureLayout;
    private LinearLayout amountLayout;
    /**
     * Comes from the AMOUNT intent extra; when non-empty, onCreate fills the amount field with it
     * and locks that field.
     */
    private String amount;
    private TextView agencyEmailTv, agencyNameTv, agencyMobileTv, annexureNoTv, annexureDate, annexureAmount;
    private TextView tradeBalTv;
    private RadioGroup radioGroup;
    private Button nextBtn;
    /**
     * Cleared in EmpDetailsTask.onPreExecute and set only when a lookup returns data, so it is
     * null after any failed lookup; the Yes branch of changeListener does nothing while it is
     * null.
     */
    private HeroEmpDetailModel detailModel;

    /**
     * Set by either task when the server answers with status code 10006; showErrorDialog reads it
     * once to pick the dialog variant and then resets it.
     */
    private boolean isLogout;

    private TextView screenTv;
    private TextView versionTv;

    /**
     * Read from the intent with a default of 0.0 when an extra is absent, and copied unchanged
     * into the payment request.
     */
    private Double latitude, longitude;


    public CmsHeroScreen() {
        gson = new Gson();
        isLogout = false;
        tradeBalance = 0.0;
    }

    /**
     * One listener serves both the go icon and the next button and branches on the clicked view
     * id; any other id falls through and does nothing.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onClick(View v) {
            int id = v.getId();
            String mob, amt;
            PaymentReqModel paymentReqModel;

            if (id == R.id.iv_go) {
                String annexureNo = annexureEt.getText().toString().trim();
                HeroReqModel heroReqModel;
                // When Utils.isValidString rejects the trimmed annexure number, an alert is shown
                // and no lookup is started.
                if (Utils.isValidString(annexureNo)) {
                    Utils.dismissKeyboard(annexureEt);
                    heroReqModel = new HeroReqModel();
                    heroReqModel.setSapCode(annexureNo);
                    // The same fixed merchant id 665 is also set on the payment request below.
                    heroReqModel.setCorporateSuperMerchantId(665);
                    new EmpDetailsTask().execute(heroReqModel);
                } else {
                    Utils.showSimpleAlert(CmsHeroScreen.this, getString(R.string.valid_annexure));
                    return;
                }

            } else if (id == R.id.btn_next) {
                amt = amountEt.getText().toString().trim();
                mob = mobileEt.getText().toString().trim();
                // The zero test compares text, so it matches only the literal string 0; a
                // non-numeric amount passes here and is caught by the parse inside the try block.
                if (!Utils.isValidString(amt) || amt.equalsIgnoreCase("0")) {
                    Utils.showSimpleAlert(CmsHeroScreen.this, getString(R.string.valid_amount));
                    return;
                } else {
                    // The mobile number must be exactly 10 characters after trimming; this check
                    // does not look at which characters they are.
                    if (!Utils.isValidString(mob) || mob.length() != 10) {
                        Utils.showSimpleAlert(CmsHeroScreen.this, getString(R.string.valid_mobile));
                        return;
                    } else {
                        // Any Throwable, such as the NumberFormatException from Double.valueOf on
                        // "12a", is only printed; no alert is shown and no request is sent.
                        try {
                            // parsed once up front so a malformed amount fails before the request is built
                            Double.valueOf(amt);
                            Utils.dismissKeyboard(amountEt);
                            paymentReqModel = new PaymentReqModel();
                            paymentReqModel.setAmount(Double.valueOf(amt));
                            // The agency code is read again from the annexure field at submit time
                            // rather than taken from detailModel.
                            String angn = annexureEt.getText().toString().trim();
                            if (Utils.isValidString(angn)) {
                                paymentReqModel.setAgencyCode(angn);
                            }
                            paymentReqModel.setCorporateSuperMerchantId(665);
                            paymentReqModel.setMobileNumber(mob);
                            String agName = detailModel.getEmployeeName();
                            if (Utils.isValidString(agName)) {
                                paymentReqModel.setAgencyName(agName);
                            }
                            // The BC login id comes from the USERNAME_PREF shared preference and
                            // is left unset when missing or invalid.
                            String bc = dataSource.shardPreferences.getValue("USERNAME_PREF");
                            if (Utils.isValidString(bc)) {
                                paymentReqModel.setBcLoginId(bc);
                            }
                            paymentReqModel.setBcLatitude(latitude);
                            paymentReqModel.setBcLongitude(longitude);
                            // The timestamp uses a day-month-year pattern with a 24-hour clock and
                            // seconds.
                            paymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));

                            // The request is kept in Globals as well as being handed to the task.
                            Globals.paymentReqModel = paymentReqModel;
                            new PaymentTask().execute(paymentReqModel);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            }
        }
    };
    /**
     * Yes reveals the amount section and pre-fills it from the looked-up record; No wipes the
     * entry and hides every result section so the user must type the annexure number again.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_yes && detailModel != null) {
                amountLayout.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
                String amountStr = detailModel.getAmount();

                // The field shows the integer from Utils.round, not the raw amount string from the
                // server.
                int amt = Utils.round(Double.parseDouble(amountStr));
                String moblii = detailModel.getMobileNumber();
                // If either the amount or the mobile number is missing, the section that was just
                // shown is hidden again.
                if (Utils.isValidString(amountStr) && Utils.isValidString(moblii)) {
                    amountEt.setText(String.valueOf(amt));
                    mobileEt.setText(moblii);
                } else {
                    amountLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                }

            } else if (checkedId == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.reenter_annexure));
                annexureEt.setText("");
                // clearCheck calls this listener again with checkedId -1; that value matches
                // neither branch, so the call ends without doing anything.
                radioGroup.clearCheck();
                annexureLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);

                Utils.showSimpleAlert(CmsHeroScreen.this, getString(R.string.reenter_annexure));
            }
        }
    };

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to CmsOtpScreen, and
     * finish removes this screen from the back stack.
     */
    private void goNext() {
        Intent intent = new Intent(this, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();

    }

    // display error dialog
    private boolean showErrorDialog() {
        // Returns true when no error is pending so the caller goes on; otherwise it shows the
        // dialog, clears the message so it is not shown twice, and returns false.
        if (Globals.lastErrMsg == null || Globals.lastErrMsg.length() <= 0)
            return true;

        // The fourth constructor argument is true only for the logout case, and the flag is
        // consumed here.
        if (isLogout) {
            isLogout = false;
            errDlg = new CustomDialogRnfi(CmsHeroScreen.this, Globals.lastErrMsg, false, true);
        } else {
            errDlg = new CustomDialogRnfi(CmsHeroScreen.this, Globals.lastErrMsg, false, false);
        }
        errDlg.setTitle(getString(R.string.alert_dialog_title));
        errDlg.setCancelable(false);
        Globals.lastErrMsg = "";
        Utils.dismissProgressDialog();
        errDlg.show();

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_hero_screen);
        context = this;
        // DataSource is created here, before any click can happen, because the next-button handler
        // reads shared preferences through it.
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0d);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0d);
        }
        annexureLayout = findViewById(R.id.layout_annexure);
        annexureEt = findViewById(R.id.et_annexure_no);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.hero));
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        amountLayout = findViewById(R.id.layout_amount);
        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        annexureAmount = findViewById(R.id.tv_annexure_amount);
        annexureDate = findViewById(R.id.tv_annexure_date);
        agencyMobileTv = findViewById(R.id.tv_agency_mobile);
        agencyEmailTv = findViewById(R.id.tv_agency_email);
        agencyNameTv = findViewById(R.id.tv_agency_name);
        annexureNoTv = findViewById(R.id.tv_annexure_no);
        amountEt = findViewById(R.id.et_amount);

        mobileEt = findViewById(R.id.et_mobile);
        // A pre-supplied amount is shown disabled and at half opacity so it cannot be edited;
        // otherwise the field stays editable at full opacity.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1.0f);
        }
        tradeBalTv = findViewById(R.id.tv_trade_bal);
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        radioGroup = findViewById(R.id.rg_annexure);
        radioGroup.setOnCheckedChangeListener(changeListener);


    }


    /**
     * Posts the payment request as JSON to FingPayUtils.getAmulPaymentUrl and parses the reply
     * into trResponse.
     */
    class PaymentTask extends AsyncTask<PaymentReqModel, Object, String> {

        @Override
        protected String doInBackground(PaymentReqModel... paymentRequestModels) {
            try {
                String response = null;
                String url = FingPayUtils.getAmulPaymentUrl();
                String req = "";
                PaymentReqModel crRequestModel = paymentRequestModels[0];
                // When the URL or the request is missing, req stays empty, nothing is posted and
                // no error message is recorded.
                if (Utils.isValidString(url)) {
                    if (crRequestModel != null) {
                        req = gson.toJson(crRequestModel);
                    }
                }
                if (Utils.isValidString(req)) {
                    Utils.logD(req);
                    InputStream inputStream = HttpRequest.postData(url, req, context);
                    if (inputStream != null) {
                        trResponse = Utils.parseResponse(inputStream, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status code 10006 turns the reply message into an error. Any other
                            // reply is stored in Globals.paymentResponse and returns without an
                            // error, leaving onPostExecute to check isStatus.
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                            } else {
                                Globals.paymentResponse = trResponse;
                                return null;
                            }
                            response = trResponse.getMessage();
                        } else {
                            response = getString(R.string.response_null);
                        }
                        Globals.lastErrMsg = response;
                    }
                }
            } catch (Exception e) {
                // The exception text is used only when no more specific message was recorded
                // before the failure.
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
                // Success needs both a true status and a non-empty message; that message becomes
                // Globals.fingpayTransactionId before the screen advances.
                if ((trResponse != null) && (trResponse.isStatus())) {/**Network call succeeded**/
                    String fingpayTrans = trResponse.getMessage();
                    if (Utils.isValidString(fingpayTrans)) {
                        Globals.fingpayTransactionId = fingpayTrans;
                        goNext();
                    }

                } else {
                    // The error is cleared first so showErrorDialog shows only the reply's own
                    // message, and no dialog appears when that message is empty.
                    Globals.lastErrMsg = "";
                    String errMsg = trResponse != null ? trResponse.getMessage() : null;
                    if (Utils.isValidString(errMsg)) {
                        Globals.lastErrMsg = errMsg;
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work: it closes any progress dialog
            // still open, clears stale error text, and opens a new progress dialog.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }

    /**
     * Posts the annexure lookup as JSON to FingPayUtils.getMuthootReqUrl and, on success, stores
     * the returned record in detailModel for the UI thread.
     */
    class EmpDetailsTask extends AsyncTask<HeroReqModel, Object, String> {

        @Override
        protected String doInBackground(HeroReqModel... heroReqModels) {
            try {
                String response = null;
                String url = FingPayUtils.getMuthootReqUrl();
                String req = "";
                HeroReqModel crRequestModel = heroReqModels[0];
                if (Utils.isValidString(url)) {
                    if (crRequestModel != null) {
                        req = gson.toJson(crRequestModel);
                    }
                }
                if (Utils.isValidString(req)) {
                    Utils.logD(req);
                    InputStream inputStream = HttpRequest.postData(url, req, context);
                    if (inputStream != null) {
                        HeroResponse empResp = Utils.parseResponse(inputStream, HeroResponse.class);
                        if (empResp != null) {
                            Utils.logD(empResp.toString());
                            // Logout status, a false status, and a true status with no data each
                            // end up as an error message; only a true status with data returns
                            // without one.
                            if (empResp.getStatusCode() == 10006L) {
                                isLogout = true;
                                response = empResp.getMessage();
                            } else if (empResp.isStatus()) {
                                HeroEmpDetailModel data = empResp.getData();
                                if (data != null) {
                                    detailModel = data;
                                    return null;
                                }
                                response = "No data";
                            } else {
                                response = empResp.getMessage();
                            }

                        } else {
                            response = getString(R.string.response_null);
                        }
                        Globals.lastErrMsg = response;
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
                if (detailModel != null) {
                    // Clearing the radio group means a Yes chosen for an earlier lookup does not
                    // carry over, so the user must confirm the new record.
                    radioGroup.clearCheck();
                    int visi = LinearLayout.GONE;
                    String anno = detailModel.getSapCode();
                    String agname = detailModel.getEmployeeName();
                    String agmobii = detailModel.getMobileNumber();
                    String agemai = detailModel.getEmailId();
                    String annexdate = detailModel.getLoanDate();
                    String amount = detailModel.getAmount();
                    // All six fields must be valid for the details section to show; if any one is
                    // missing, the section is hidden even though detailModel is set.
                    if (Utils.isValidString(anno)
                            && Utils.isValidString(agmobii)
                            && Utils.isValidString(agname)
                            && Utils.isValidString(agemai)
                            && Utils.isValidString(annexdate)
                            && Utils.isValidString(amount)) {
                        annexureNoTv.setText(anno);
                        agencyNameTv.setText(agname);
                        agencyMobileTv.setText(agmobii);
                        agencyEmailTv.setText(agemai);
                        annexureDate.setText(annexdate);
                        annexureAmount.setText(amount);
                        visi = LinearLayout.VISIBLE;
                    }
                    annexureLayout.setVisibility(visi);
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            // Resetting detailModel before the request means a failed lookup cannot leave an
            // earlier record in place for the Yes branch or the payment request.
            detailModel = null;
        }
    }
}
