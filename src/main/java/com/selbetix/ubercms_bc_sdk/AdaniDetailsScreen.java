/*
 * Shows the bill fetched by the previous screen from Globals.adaniGasBillDetailsResponse and
 * collects the depositor's name, mobile number and amount. After a yes/no confirmation it posts a
 * payment request with QrPostTask. On success it stores the response in
 * Globals.adaniPaymentOtpResponse and opens AdaniOtpScreen, forwarding the coordinates. Failures
 * follow the same path as the previous screen: the background step writes Globals.lastErrMsg, and
 * onPostExecute shows it through showErrorDialog instead of moving on.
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
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.AdaniGasPaymentRequestData;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniDetailsScreen extends Activity{

    private EditText nameEt, numEt, amountEt;
    private Button payBtn;
    private TextView tv3, tv4, tv5, tv6, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, versionTv;

    /**
     * Taken from the "AMOUNT" extra; when present, onCreate locks the amount field.
     */
    private String amount;
    private CustomDialogRnfi errDlg;
    private Context context;
    private DataSource dataSource;
    private Gson gson = new Gson();

    private Double latitude,longitude;
    private boolean isLogout;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_pay) {
                String name = nameEt.getText().toString().trim();
                String number = numEt.getText().toString().trim();
                String amt = amountEt.getText().toString().trim();

                if(Utils.isValidString(name)){

                    // The mobile number must be exactly 10 characters; only its length is checked
                    // here.
                    if (Utils.isValidString(number)&&number.length()==10) {

                        // Only an invalid string or the exact texts "0" and "." are rejected, so
                        // for example "0.0" or "00" pass to the confirmation step.
                        if (!Utils.isValidString(amt)||amt.equalsIgnoreCase("0")||amt.equalsIgnoreCase(".")) {
                            Utils.showSimpleAlert(AdaniDetailsScreen.this, getString(R.string.valid_amount));
                        } else {
                            // Nothing is sent yet; the request is built only when the popup's yes
                            // button is pressed.
                            showPopup("Are you sure you want to proceed");
                        }
                    } else {
                        Utils.showSimpleAlert(AdaniDetailsScreen.this, getString(R.string.valid_mobile));
                    }
                }else {
                    Utils.showSimpleAlert(AdaniDetailsScreen.this, getString(R.string.valid_name));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_adani_screen);
        context = this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE",0.0);
            longitude = intent.getDoubleExtra("LONGITUDE",0.0);
        }


        tv3 = (TextView)findViewById(R.id.tv_email_id);
        tv4 = (TextView)findViewById(R.id.tv_bill_num);
        tv5 = (TextView)findViewById(R.id.tv_bill_date);
        tv6 = (TextView)findViewById(R.id.tv_due_date);
        tv8 = (TextView)findViewById(R.id.tv_coa);
        tv9 = (TextView)findViewById(R.id.tv_partner_type);
        tv10 = (TextView)findViewById(R.id.tv_message_flag);
        tv11 = (TextView)findViewById(R.id.tv_message);
        tv12 = (TextView)findViewById(R.id.tv_time_diff);
        tv13 = (TextView)findViewById(R.id.tv_fpid);
        tv14 = (TextView)findViewById(R.id.tv_customer_id);
        tv15 = (TextView)findViewById(R.id.tv_cust_name);

        nameEt = (EditText) findViewById(R.id.et_name);
        numEt = (EditText) findViewById(R.id.et_num);
        amountEt = (EditText) findViewById(R.id.et_amount);

        payBtn = (Button) findViewById(R.id.btn_pay);
        payBtn.setOnClickListener(listener);


        // A preset amount is shown disabled at half opacity so it cannot be edited; without one
        // the field stays editable and fully opaque.
        if (Utils.isValidString(amount)) {

            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);

        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1f);
        }

        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        // setData must run after the views are bound. It needs Globals.adaniGasBillDetailsResponse
        // to be non-null, which AdaniCustomerIdScreen ensures before it opens this screen.
        setData();

    }


    class QrPostTask extends AsyncTask<AdaniGasPaymentRequestData,Object,String>{
        protected void onPreExecute() {

            Utils.dismissProgressDialog();
            // Cleared so that a message left from an earlier run does not stop the screen from
            // moving on.
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        protected String doInBackground(AdaniGasPaymentRequestData... params) {
            try {

                String reqUrl = FingPayUtils.getAdaniOtpUrl();
                String data = "";
                AdaniGasPaymentRequestData request = params[0];
                // If the URL is invalid or no request was passed, data stays empty and no request
                // is posted.
                if (Utils.isValidString(reqUrl) && request != null) {
                    data = gson.toJson(request);
                }

                if (Utils.isValidString(data)) {
                    Utils.logD(data);

                    InputStream content = HttpRequest.postData(reqUrl, data, context);
                    if (content != null) {
                        AdaniPaymentOtpResponse response = Utils.parseResponse(content, AdaniPaymentOtpResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());

                            long statusCode = response.getStatusCode();
                            // Here these two codes are checked before the status flag, so they
                            // raise isLogout whatever the flag says.
                            if (statusCode == 10006 || statusCode == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {

                                boolean status = response.isStatus();
                                if (status) {
                                    AdaniPaymentOtpResponseModel data1 = response.getData();
                                    if (data1 != null) {
                                        // Kept in Globals for the OTP screen, since goNext passes
                                        // only coordinates in the intent.
                                        Globals.adaniPaymentOtpResponse = response;
                                        Utils.logD("response :" + response);
                                        AdaniPaymentOtpResponseModel model = response.getData();
                                        if (model != null) {
                                            Utils.logD("response data :" + model);

                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }
                                    } else {
                                        Globals.lastErrMsg = getString(R.string.response_null);
                                    }
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception eX) {
                // As on the customer ID screen, an earlier server message is not overwritten by
                // the exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = eX.toString();
                }
            }
            return null;
        }

        protected void onPostExecute(String result) {
            // The screen moves to the OTP step only when no error message is pending.
            boolean flag = showErrorDialog();
            if(flag){
                Utils.dismissProgressDialog();
                goNext();
            }

            super.onPostExecute(result);

        }

    }

    private void goNext(){
        Utils.logD("gonext");
        Intent mIntent = new Intent(context, AdaniOtpScreen.class);
        // Forwards the result target so the OTP screen replies to this screen's caller once
        // finish() removes this one.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        mIntent.putExtra("LATITUDE",latitude);
        mIntent.putExtra("LONGITUDE",longitude);

        startActivity(mIntent);
        finish();
    }

    /**
     * Each field is written only when its value passes Utils.isValidString, so the layout's
     * default text stays otherwise. The customer name is the one exception and is cleared to an
     * empty string.
     */
    private void setData(){

        String emailId = Globals.adaniGasBillDetailsResponse.getEmail_ID();
        if(Utils.isValidString(emailId)){
            tv3.setText(emailId);
        }

        String billNum = Globals.adaniGasBillDetailsResponse.getBill_No();
        if(Utils.isValidString(billNum)){
            tv4.setText(billNum);
        }

        String billDate = Globals.adaniGasBillDetailsResponse.getBill_Date();
        if(Utils.isValidString(billDate)){
            tv5.setText(billDate);
        }

        String dueDate = Globals.adaniGasBillDetailsResponse.getDue_Date();
        if(Utils.isValidString(dueDate)){
            tv6.setText(dueDate);
        }

        // This overwrites any amount from the "AMOUNT" extra with the bill's amount; the enabled
        // state set in onCreate is left as it was.
        String amount = Globals.adaniGasBillDetailsResponse.getAmount();
        if(Utils.isValidString(amount)){
            amountEt.setText(amount);
        }

        String coa = Globals.adaniGasBillDetailsResponse.getCurrent_Outstanding_Amount();
        if(Utils.isValidString(coa)){
            tv8.setText(coa);
        }

        String partnerType = Globals.adaniGasBillDetailsResponse.getPartner_Type();
        if(Utils.isValidString(partnerType)){
            tv9.setText(partnerType);
        }

        String msgFlag = Globals.adaniGasBillDetailsResponse.getMsg_Flag();
        if(Utils.isValidString(msgFlag)){
            tv10.setText(msgFlag);
        }

        String msg = Globals.adaniGasBillDetailsResponse.getMessage();
        if(Utils.isValidString(msg)){
            tv11.setText(msg);
        }

        String timeDiff = Globals.adaniGasBillDetailsResponse.getTime_diff();
        if(Utils.isValidString(timeDiff)){
            tv12.setText(timeDiff);
        }

        String fpId = String.valueOf(Globals.adaniGasBillDetailsResponse.getFpPkId());
        if(Utils.isValidString(fpId)){
            tv13.setText(fpId);
        }

        String custId = Globals.adaniGasBillDetailsResponse.getCustomerId();
        if(Utils.isValidString(custId)){
            tv14.setText(custId);
        }

        String name = Globals.adaniGasBillDetailsResponse.getName();
        Utils.logD("cust name :"+name);
        if(Utils.isValidString(name)){
            tv15.setText(name);
        }else {
            tv15.setText("");
        }

    }


    /**
     * isLogout is reset once it has been used, so it affects only the next dialog; otherwise this
     * works like the customer screen's version, with no exception handling.
     */
    private boolean showErrorDialog() {
        boolean flag = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            flag = false;
        }
        return flag;
    }


    /**
     * A modal confirmation dialog; its yes button builds and sends the payment request, and its no
     * button just closes it.
     */
    public class CustomPopUp extends Dialog {
        private TextView messageTv;
        private Button yesBtn, noBtn, okBtn;
        private String msg;

        public CustomPopUp(String msg) {
            super(AdaniDetailsScreen.this, R.style.CustomAlertDialog);

            this.msg = msg;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The title feature must be requested before setContentView adds content, or the
            // window framework rejects it.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);

            messageTv = (TextView) findViewById(R.id.tv_message);
            messageTv.setText("Are you sure you want to proceed?");

            yesBtn = (Button) findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    try {
                        AdaniGasPaymentRequestData requestData = new AdaniGasPaymentRequestData();
                        // The values are read again from the fields when the user confirms and are
                        // sent as trimmed text.
                        requestData.setAmount(amountEt.getText().toString().trim());
                        requestData.setDepositorMobileNumber(numEt.getText().toString().trim());
                        requestData.setDepositorName(nameEt.getText().toString().trim());
                        // The fpPkId from the fetched bill ties this payment to that bill.
                        requestData.setFpPkId(Globals.adaniGasBillDetailsResponse.getFpPkId());

                        requestData.setLatitude(latitude);
                        requestData.setLongitude(longitude);

                        // A new task is created for each confirmation because an AsyncTask runs
                        // only once.
                        new AdaniDetailsScreen.QrPostTask().execute(requestData);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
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

    private void showPopup(String msg) {
        try {
            // The popup is skipped while the activity is finishing, and any exception from showing
            // it is only logged.
            if (!isFinishing()) {
                AdaniDetailsScreen.CustomPopUp exitdialog = new AdaniDetailsScreen.CustomPopUp(msg);
                exitdialog.show();
                // Once it is non-cancelable, back or outside touches don't close it, so only yes
                // or no does.
                exitdialog.setCancelable(false);
            }
        } catch (Exception eX) {
            Utils.logE(eX.toString());
        }
    }
    
}
