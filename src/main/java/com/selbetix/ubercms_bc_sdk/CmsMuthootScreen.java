/*
 * Drives a cash-collection screen: the user looks up an employee by ID, confirms the returned name
 * and mobile number with a yes/no choice, then enters an amount, receipt number and receipt date.
 * The entries are built into a payment request and posted to the server. On success the returned
 * message is stored as the transaction ID and the flow moves to the OTP screen. Two AsyncTasks do
 * the network work and report failures only through Globals.lastErrMsg, which showErrorDialog
 * reads on the UI thread. The detailModel field carries the looked-up employee from the first task
 * into the payment request.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

public class CmsMuthootScreen extends Activity{

    private Context context;
    private TextView tradeBalTv, screenTv, versionTv;
    private ImageView goIv;
    private RadioGroup radioGroup;
    private TextView receiptDateTv;

    private EditText employeeIdEt, amountEt;
    private EditText receiptEt;
    private TextView employeeNameTv, employeeNumberTv;

    private LinearLayout amountLayout, employeeLayout;
    private Button nextBtn;

    private DataSource dataSource;

    private String amount;
    private CustomDialogRnfi errDlg;
    private Double latitude, longitude;

    /**
     * One Gson instance is shared by both tasks to serialize their request bodies to JSON.
     */
    private Gson gson = new Gson();
    /**
     * Set on the background thread when a response has status code 10006. It is consumed once by
     * showErrorDialog, which picks the other dialog variant and resets it.
     */
    private boolean isLogout = false;
    /**
     * Written in PaymentTaskMuthoot.doInBackground and read in its onPostExecute; it holds the
     * most recently parsed payment response.
     */
    private PaymentResponse trResponse;
    /**
     * Cleared in EmpDetailsTask.onPreExecute and set only when a lookup succeeds with non-null
     * data. The payment request takes its mobile number and name from here.
     */
    private MuthootEmpDetailModel detailModel;
    private double tradeBalance = 0.0;

    /**
     * Hold today's date so the date picker opens on it.
     */
    private int mYear, mMonth, mDay;
    private CheckBox checkBox;
    private TextView termsTv;
    /**
     * Defaults to 611 and is replaced by the SUPER_MERCHANTID extra when present. It is sent in
     * both requests and also chooses the screen title.
     */
    int superMerchantID = 611;

    /**
     * One listener serves the go icon, the receipt-date field and the next button, and branches on
     * the clicked view's id.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Collects at most one validation error for the next-button branch, which shows it in
            // a single alert at the end.
            String message="";
            int stringID;
            if (id == R.id.iv_go) {
                String employeeId = employeeIdEt.getText().toString().trim();
                // When Utils.isValidString rejects the trimmed ID, an alert is shown and no
                // request is sent.
                if (Utils.isValidString(employeeId)) {
                    Utils.dismissKeyboard(employeeIdEt);
                    MuthootReqModel reqModel = new MuthootReqModel();
                    reqModel.setSapCode(employeeId);
                    reqModel.setCorporateSuperMerchantId(superMerchantID);
                    // The lookup runs off the UI thread; its onPostExecute fills in the employee
                    // views.
                    new EmpDetailsTask().execute(reqModel);

                } else {
                    stringID = R.string.valid_employee;
                    Utils.showSimpleAlert(CmsMuthootScreen.this, getString(stringID));
                }
            } else if (id == R.id.et_receipt_date) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so one is added, and no zero
                                // padding is applied. For example, dayOfMonth 5 and monthOfYear 2
                                // produce text beginning "5-3-".
                                receiptDateTv.setText(Integer.toString(dayOfMonth) + "-"
                                        + Integer.toString(monthOfYear + 1) + "-" + Integer.toString(year));

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            } else if (id == R.id.btn_next) {

                String amountStr = amountEt.getText().toString().trim();
                String receiptNo = receiptEt.getText().toString().trim();
                String dateStr = receiptDateTv.getText().toString().trim();
                // Checks run in the order amount, receipt number, date, and the first failure sets
                // the message. Only the exact text "0" is rejected here, so "0.0" passes this
                // check.
                if (Utils.isValidString(amountStr) && !amountStr.equalsIgnoreCase("0")) {
                    if (Utils.isValidString(receiptNo)) {
                        if (Utils.isValidString(dateStr)) {
                            try {
                                // Parsing first makes non-numeric input such as "12a" throw
                                // NumberFormatException before any request is built, which yields
                                // the valid_amount alert.
                                Double.valueOf(amountStr);
                                Utils.dismissKeyboard(amountEt);
                                PaymentReqModel reqModel = new PaymentReqModel();
                                reqModel.setAmount(Double.valueOf(amountStr));
                                // The agency code is read from the employee ID field at submit
                                // time.
                                String agencyCode = employeeIdEt.getText().toString().trim();
                                if(Utils.isValidString(agencyCode))
                                    reqModel.setAgencyCode(agencyCode);
                                reqModel.setReceiptNumber(receiptNo);
                                reqModel.setReceiptDate(dateStr);
                                reqModel.setCorporateSuperMerchantId(superMerchantID);;
                                reqModel.setMobileNumber(detailModel.getMobileNumber());
                                String empNameStr = detailModel.getEmployeeName();
                                if (Utils.isValidString(empNameStr))
                                    reqModel.setAgencyName(empNameStr);

                                // The BC login ID comes from the shared preference stored under
                                // USERNAME_PREF and is set only if non-empty.
                                String bcLoginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                if (Utils.isValidString(bcLoginId))
                                    reqModel.setBcLoginId(bcLoginId);
                                // These coordinates come from the launching intent and are 0.0
                                // when its extras are absent.
                                reqModel.setBcLatitude(latitude);
                                reqModel.setBcLongitude(longitude);
                                // The request timestamp uses the device clock in day-month-year,
                                // 24-hour format.
                                String currentDateTimeString = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
                                reqModel.setDate(currentDateTimeString);

                                // The request is kept in Globals, and that same object is passed
                                // to the payment task.
                                Globals.paymentReqModel = reqModel;
                                new PaymentTaskMuthoot().execute(Globals.paymentReqModel);
                            } catch (NumberFormatException e) {
                                message = getString(R.string.valid_amount);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        } else {
                            message = getString(R.string.valid_date);
                        }
                    } else {
                        message = getString(R.string.valid_receipt);
                    }
                } else {
                    message = getString(R.string.valid_amount);
                }
                if (Utils.isValidString(message)) {
                    Utils.showSimpleAlert(CmsMuthootScreen.this, message);
                }
            }
        }
    };



    /**
     * Choosing yes reveals the amount section and next button. Choosing no clears the ID, hides
     * every section and asks for the employee again.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            String message;
            if (i == R.id.rb_yes) {
                amountLayout.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
            } else if (i == R.id.rb_no) {
                // The prompt is shown twice, first as a toast and then as an alert.
                message = getString(R.string.reenter_employee);
                Utils.showToast(context, getString(R.string.reenter_employee));
                employeeIdEt.setText("");
                // clearCheck fires this listener again with id -1, which matches neither branch
                // and so does nothing.
                radioGroup.clearCheck();
                employeeLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                Utils.showSimpleAlert(CmsMuthootScreen.this, message);
            }
        }
    };

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the OTP screen.
     * finish() then removes this screen from the back stack.
     */
    private void goNext()
    {
        Intent intent = new Intent(this, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }


    /**
     * Returns true when no error is pending. Otherwise it shows a non-cancelable dialog, clears
     * the message and returns false, so callers continue only on true.
     */
    private boolean showErrorDialog() {
        boolean ok = true;
        String errMsg = Globals.lastErrMsg;
        if ((errMsg != null) && (errMsg.length() > 0)) {
            // The logout case builds the dialog with its last flag set to true; the flag is reset
            // so it affects only one dialog.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg,
                        false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg,
                        false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before showing so the same error is not displayed again by a
            // later call.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            ok = false;
        }
        return ok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_muthoot);
        context = this;
        dataSource = new DataSource(this);

        final Intent intent = getIntent();
        if (intent != null) {
            // A non-empty AMOUNT extra fills in the amount and locks the field.
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            if (intent.hasExtra("SUPER_MERCHANTID")) {
                // 611 is the fallback only if the extra exists but holds no int.
                superMerchantID = intent.getIntExtra("SUPER_MERCHANTID", 611);
            }
        }
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        // The title switches to rnvp_tch only when superMerchantID is 1131.
        int screedID = superMerchantID == 1131 ? R.string.rnvp_tch : R.string.muthoot;
        screenTv.setText(getString(screedID));
        versionTv = (TextView)findViewById(R.id.tv_version);
        String versionName = Utils.getVersion(context);
        if(Utils.isValidString(versionName)){
            String text = "Version : " + versionName;
            versionTv.setText(text);
        }
        tradeBalTv = (TextView) findViewById(R.id.tv_trade_bal);
        employeeIdEt = (EditText) findViewById(R.id.et_employee_id);

        goIv = (ImageView) findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        radioGroup = (RadioGroup) findViewById(R.id.rg_employee);
        radioGroup.setOnCheckedChangeListener(changeListener);

        employeeLayout = (LinearLayout) findViewById(R.id.layout_employee);
        employeeNameTv = (TextView) findViewById(R.id.tv_employee_name);
        employeeNumberTv = (TextView) findViewById(R.id.tv_employee_number);

        amountLayout = (LinearLayout) findViewById(R.id.layout_amount);
        amountEt = (EditText) findViewById(R.id.et_amount);
        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        // A prefilled amount is disabled and dimmed to half opacity; otherwise the field stays
        // editable at full opacity.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1f);
        }
        receiptEt = (EditText) findViewById(R.id.et_receipt);
        receiptDateTv = (TextView)findViewById(R.id.et_receipt_date);
        receiptDateTv.setOnClickListener(listener);

    }



    /**
     * Posts the employee lookup and leaves its result in detailModel, or leaves an error in
     * Globals.lastErrMsg.
     */
    class EmpDetailsTask extends AsyncTask<MuthootReqModel, Object, String> {
        @Override
        protected String doInBackground(MuthootReqModel... params) {

            try {
                String url = FingPayUtils.getMuthootReqUrl();
                // jsonReq stays empty when the URL or model is invalid. In that case nothing is
                // posted and no error is set, so the screen shows neither a dialog nor any
                // details.
                String jsonReq = "";
                MuthootReqModel detailReq = params[0];
                if (Utils.isValidString(url) && detailReq != null) {
                    jsonReq = gson.toJson(detailReq);
                }
                if (Utils.isValidString(jsonReq)) {
                    Utils.logD(jsonReq);
                    InputStream is = HttpRequest.postData(url, jsonReq, context);
                    // A null stream sets no error message, so onPostExecute ends quietly with
                    // detailModel still null.
                    if (is != null) {
                        MuthootResponse response = Utils.parseResponse(is,MuthootResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            // 10006 marks a logout response
                            if (response.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                // Success requires both a true status and non-null data; a true
                                // status with null data becomes the "No data" error.
                                if (response.isStatus()) {
                                    MuthootEmpDetailModel detailModel2 = response.getData();
                                    if(detailModel2 != null) {
                                        detailModel = detailModel2;
                                    }else{
                                        Globals.lastErrMsg = "No data";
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

            }  catch (Exception e) {
                // The exception text is used only if no message was set earlier, so a server
                // message recorded before the failure is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The result string is unused; outcomes travel through detailModel and
            // Globals.lastErrMsg.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // On success the radio group is cleared, so the user must choose yes again for each
            // looked-up employee. The details section appears only when both name and number are
            // non-empty.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if(detailModel != null){
                    radioGroup.clearCheck();
                    String empName = detailModel.getEmployeeName();
                    String empNumber = detailModel.getMobileNumber();

                    if(Utils.isValidString(empName) && Utils.isValidString(empNumber)){
                        employeeNameTv.setText(empName);
                        employeeNumberTv.setText(empNumber);
                        employeeLayout.setVisibility(View.VISIBLE);
                    }else{
                        employeeLayout.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work. It replaces any open progress
            // dialog, clears the old error and nulls detailModel so a previous employee is not
            // reused.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            detailModel = null;
        }
    }

    /**
     * Posts the payment request built by the next button and decides whether to move to the OTP
     * screen.
     */
    class PaymentTaskMuthoot extends AsyncTask<PaymentReqModel, Object, String> {

        @Override
        protected String doInBackground(PaymentReqModel... params) {
            try {
                String url = FingPayUtils.getMuthootPaymentUrl();
                String jsonReq = "";
                PaymentReqModel reqModel = params[0];
                if (Utils.isValidString(url) && reqModel != null) {
                    jsonReq = gson.toJson(reqModel);
                }
                if (Utils.isValidString(jsonReq)) {
                    Utils.logD(jsonReq);
                    InputStream is = HttpRequest.postData(url, jsonReq, context);
                    if (is != null) {
                        trResponse = Utils.parseResponse(is, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            if (trResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                // Every non-logout response is stored, including one whose status
                                // is false.
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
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
        protected void onPostExecute(String s) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // The success path needs a true status and a non-empty message, which is taken as
                // the transaction ID. If the message is empty, the screen simply stays open.
                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }
                } else {
                    // On failure the server's message is put into lastErrMsg, and the second
                    // showErrorDialog call displays it. A null response or empty message shows
                    // nothing.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }

                }
            }
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            // As in the lookup task, this clears the previous error and shows a fresh progress
            // dialog before the request runs.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }
}
