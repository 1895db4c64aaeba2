/*
 * Looks up an employee by the id typed on the screen and lets the user confirm the match before
 * moving on. Tapping go posts the trimmed id as the SAP code, together with the super merchant id
 * and an agent flag of 1. EmpDetailsTask stores the returned details in detailModel and
 * Globals.muthootEmpDetailModel, and the screen then shows the employee's name and number with a
 * yes/no choice. Yes reveals the next button, which forwards the id, location, super merchant id
 * and mobile number to the merchant details screen. No clears the input and hides the details.
 * Errors pass through Globals.lastErrMsg, as in the other screens.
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
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsEurekaForbesAgentScreen extends Activity {

    private Context context;
    private DataSource dataSource;
    /**
     * employeeId is set when go is tapped and forwarded when next is tapped.
     */
    private String amount,employeeId;
    /**
     * Raised by the task for status code 10006 and consumed once by showErrorDialog.
     */
    private boolean isLogout = false;
    private EditText employeeIdEt;
    private TextView screenTv, versionTv, tradeBalTv, employeeNameTv, employeeNumberTv;
    private CustomDialogRnfi errDlg;
    private ImageView goIv;
    private Button nextBtn;
    private RadioGroup radioGroup;
    private Double latitude, longitude;
    private Gson gson = new Gson();
    /**
     * Cleared in onPreExecute, set by the task on success, and read in onPostExecute to fill the
     * employee views.
     */
    private MuthootEmpDetailModel detailModel;
    private LinearLayout employeeLayout;
    private TextView receiptDateTv;
    private EditText amountEt, receiptEt;
    /**
     * Defaults to 1251 and is replaced by the "SUPER_MERCHANTID" extra when present. It is sent in
     * the request and forwarded as a string.
     */
    int superMerchantID = 1251;


    /**
     * Yes only shows the next button. No resets the id, the selection and the details. clearCheck
     * calls this listener again with -1, which matches neither branch.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int i) {
            if (i == R.id.rb_yes) {
                nextBtn.setVisibility(View.VISIBLE);
            } else if (i == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.reenter_employee));
                employeeIdEt.setText("");
                radioGroup.clearCheck();
                employeeLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                Utils.showSimpleAlert(CmsEurekaForbesAgentScreen.this, getString(R.string.reenter_employee));
            }
        }
    };

    public View.OnClickListener listener = new View.OnClickListener() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_go) {
                // The id is trimmed, so input made only of spaces shows the invalid-employee alert
                // and sends no request.
                employeeId = employeeIdEt.getText().toString().trim();
                if (Utils.isValidString(employeeId)) {
                    Utils.dismissKeyboard(employeeIdEt);
                    // Stored globally before the lookup, so it is set even if the lookup fails.
                    Globals.employeId = employeeId;
                    MuthootReqModel model = new MuthootReqModel();
                    model.setSapCode(employeeId);
                    model.setCorporateSuperMerchantId(superMerchantID);
                    model.setAgentFlag(1);
                    new EmpDetailsTask().execute(model);
                } else {
                    Utils.showSimpleAlert(CmsEurekaForbesAgentScreen.this, getString(R.string.valid_employee));
                }
            } else if (id == R.id.btn_next) {
                // The mobile number is added only when a lookup has stored employee details.
                Intent intent = new Intent(CmsEurekaForbesAgentScreen.this, EurekaForbesMerchantDetailsScreen.class);
                intent.putExtra("SUPER_MERCHANTID", String.valueOf(superMerchantID));
                intent.putExtra("LATITUDE", latitude);
                intent.putExtra("LONGITUDE", longitude);
                intent.putExtra("EMPLOYEED_ID", employeeId);
                if (Globals.muthootEmpDetailModel != null) {
                    intent.putExtra("MOBILE_NUMBER", Globals.muthootEmpDetailModel.getMobileNumber());
                }
                Utils.logD("employee id in E agent screen " + employeeId);
                intent.putExtra("LONGITUDE", longitude);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }

        }
    };

    /**
     * Returns true when no message is pending. Otherwise it shows the dialog, clears the message,
     * closes the progress dialog and returns false.
     */
    private boolean showErrorDialog() {
        boolean status = true;
        String msg = Globals.lastErrMsg;
        if (msg != null && msg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsEurekaForbesAgentScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsEurekaForbesAgentScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            status = false;
        }

        return status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_eureka_forbes_agent_screen);
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0d);
            longitude = intent.getDoubleExtra("LONGITUDE", 0d);
            // Replaced only when the extra exists; the fallback for getIntExtra is the same 1251.
            if (intent.hasExtra("SUPER_MERCHANTID"))
                superMerchantID = intent.getIntExtra("SUPER_MERCHANTID", 1251);
        }

        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(R.string.Eureka_Forbes);
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version))
            versionTv.setText("Version : " + version);
        employeeIdEt = findViewById(R.id.et_employee_id);
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        radioGroup = findViewById(R.id.rg_employee);
        radioGroup.setOnCheckedChangeListener(changeListener);
        employeeLayout = findViewById(R.id.layout_employee);
        employeeNameTv = findViewById(R.id.tv_employee_name);
        employeeNumberTv = findViewById(R.id.tv_employee_number);
        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

    }

    /**
     * Fetches employee details for the request model and leaves either detailModel or an error
     * message for onPostExecute.
     */
    class EmpDetailsTask extends AsyncTask<MuthootReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            // Reset before each lookup so a failed one cannot display the previous employee's
            // details again.
            detailModel = null;
        }

        @Override
        protected String doInBackground(MuthootReqModel... params) {
            try {
                String url = FingPayUtils.getMuthootReqUrl();
                String data = "";
                MuthootReqModel model = params[0];
                if (Utils.isValidString(url) && model != null)
                    data = gson.toJson(model);
                if (Utils.isValidString(data)) {
                    Utils.logD(data);
                    InputStream is = HttpRequest.postData(url, data, context);
                    if (is != null) {
                        String msg = null;
                        MuthootResponse response = Utils.parseResponse(is, MuthootResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();
                            // Only status code 10006 takes the logout path on this screen.
                            if (statusCode == 10006) {
                                isLogout = true;
                                msg = response.getMessage();
                            } else if (response.isStatus()) {
                                // This local shadows the field, so the field is assigned through
                                // the outer instance.
                                MuthootEmpDetailModel detailModel = response.getData();
                                if (detailModel != null) {
                                    CmsEurekaForbesAgentScreen.this.detailModel = detailModel;
                                    Globals.muthootEmpDetailModel = detailModel;
                                    return null;
                                } else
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
                // Keeps any message set earlier and falls back to the exception's text only when
                // none is pending.
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // On success, clears the previous yes/no choice. The details are shown only when both
            // the name and the number are valid; otherwise that layout is hidden.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (detailModel != null) {
                    radioGroup.clearCheck();
                    String name = detailModel.getEmployeeName();
                    String msisdn = detailModel.getMobileNumber();
                    if (Utils.isValidString(name) && Utils.isValidString(msisdn)) {
                        employeeNameTv.setText(name);
                        employeeNumberTv.setText(msisdn);
                        employeeLayout.setVisibility(View.VISIBLE);
                    } else
                        employeeLayout.setVisibility(View.GONE);
                }


            }
            super.onPostExecute(s);
        }
    }

}
