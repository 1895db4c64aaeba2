/*
 * Signs a merchant in with credentials passed in the launching intent, fetches that merchant's
 * pending requests and shows them in a list, then lets the user accept or reject one request and
 * returns the outcome to the caller. Control runs as a chain of background tasks: onCreate starts
 * LoginTask, its completion calls getPending to start PendingTask, and that task's result fills
 * the list through reloadData. Tapping a row opens a detail popup and records the row's reference
 * id in Globals.refid. Accept, or reject followed by submit, sends that id through
 * confirmationTask, which finishes the activity via close. Every task passes its errors through
 * the shared Globals.lastErrMsg, which showErrorDialog reads and clears.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.HistoryResponse;
import com.selbetix.ubercms_bc_sdk.data.LoginRequestData;
import com.selbetix.ubercms_bc_sdk.data.LoginResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcConfirmationRequestModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcPedingReqResponseModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcPendingRequestsModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HistoryScreen extends Activity {
    private TextView nameTv, appointmentTv, messageTv, transdIdTv, mobileTv, reqTimeTv, amountTv, versionTv;
    private RelativeLayout historyDetailsLayout;
    private LinearLayout historyLayout, remarksly, buttonsLy, transTypeLayout;
    private LinearLayout selectDateLayout;
    private RadioGroup dateRg;
    private TextView screenTv, totalTv, statusTv, fromTv, toTv, remarksTv, dateTimeTv, transTypeTv, bankRrnTv;
    private View blurView;
    private Button acceptBtn, rejectBtn, callBtn;
    private EditText remarksEt;
    /**
     * number holds the mobile number of the most recently tapped request and is what the call
     * button dials; amount and mobileNumber from the intent fall back to empty text when the extra
     * is missing or invalid.
     */
    private String merchantid, mobileNumber, amount, number;
    /**
     * Confirmation flag sent by next: the accept handler sets 0 and the reject/submit handlers set
     * 1 immediately before it is used.
     */
    int flag;
    private String secretkey;
    private String password;
    private String uniqueid, name, imei, superMerchId;
    private NonScrollableListView listView;
    private Context context;
    private DataSource dataSource;
    private CustomDialog errDlg;
    private ImageView goIv;
    private Button okBtn, submitBtn;
    /**
     * Cleared by PendingTask when it completes and read by getMicroAtmHistory to decide whether to
     * hide the history layout.
     */
    private boolean inProgress = false;
    /**
     * Backing list handed to the adapter; clearList empties this same object in place so an
     * adapter already bound to it sees the change after notifyDataSetChanged.
     */
    private List<UberCmsBcPedingReqResponseModel> microAtmList = new ArrayList<>();
    private MyAdapter adapter;
    private Gson gson = new Gson();
    /**
     * fromDate and toDate receive text in day-month-year form from showDatePickerDialog.
     */
    private String fromDate = "", toDate = "", txnId, merchId;

    Map<String, String> additionalParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_screen);

        context = HistoryScreen.this;
        dataSource = new DataSource(context);
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText("Pending Requests");
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        // All extras are optional at this point; the required ones are validated further down
        // before any network call is made.
        Intent intent = getIntent();
        if (intent != null) {
            superMerchId = (intent.getStringExtra("SUPER_MERCHANTID"));
            merchantid = (intent.getStringExtra("MERCHANT_ID"));
            Utils.logD("merchant id:" + merchantid);
            secretkey = (intent.getStringExtra("SECRET KEY"));
            uniqueid = (intent.getStringExtra("UNIQUE_ID"));
            name = (intent.getStringExtra("NAME"));
            mobileNumber = (intent.getStringExtra("MOBILE_NUMBER"));
            name = (intent.getStringExtra("NAME"));
            // Unchecked cast of a serializable extra; the value is null when the extra is absent,
            // and it is forwarded to the login request only when non-null.
            additionalParams = (Map<String, String>) intent.getSerializableExtra("ADDITIONAL_PARAMS");

            if (!Utils.isValidString(mobileNumber)) {
                mobileNumber = "";
            }

            amount = (intent.getStringExtra("AMOUNT"));
            if (!Utils.isValidString(amount)) {
                amount = "";
            }
            imei = (intent.getStringExtra("IMEI"));
        }
        totalTv = (TextView) findViewById(R.id.tv_total);
        remarksEt = (EditText) findViewById(R.id.et_remarks);
        remarksly = (LinearLayout) findViewById(R.id.layout_remarks);
        buttonsLy = (LinearLayout) findViewById(R.id.layout_buttons);


        goIv = (ImageView) findViewById(R.id.iv_go);
        // The go icon re-runs the pending-requests fetch, replacing the list contents with a fresh
        // response.
        goIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPending();
            }
        });
        historyLayout = (LinearLayout) findViewById(R.id.layout_history);
        listView = (NonScrollableListView) findViewById(R.id.lv_history);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The adapter's item is the model itself, so the popup is filled straight from the
                // row's data.
                UberCmsBcPedingReqResponseModel rd = (UberCmsBcPedingReqResponseModel) parent.getAdapter().getItem(position);
                if (rd != null) {
                    itemClickListener(rd);
                }
            }
        });
        historyDetailsLayout = (RelativeLayout) findViewById(R.id.layout_history_popup);
        nameTv = (TextView) findViewById(R.id.tv_name_details);
        appointmentTv = (TextView) findViewById(R.id.tv_trans_time_details);
        transdIdTv = (TextView) findViewById(R.id.tv_tr_id_details);
        messageTv = (TextView) findViewById(R.id.tv_message_details);
        mobileTv = (TextView) findViewById(R.id.tv_mobile_num_details);
        reqTimeTv = (TextView) findViewById(R.id.tv_requested_time_details);
        amountTv = (TextView) findViewById(R.id.tv_amount_details);
        transTypeLayout = (LinearLayout) findViewById(R.id.layout_trans_type);
        blurView = findViewById(R.id.view_blur);
        // swallow touches so the list behind the popup stays inactive
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Accept sends the confirmation at once with flag 0 and whatever text is currently in the
        // remarks field.
        acceptBtn = (Button) findViewById(R.id.btn_accept);
        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = 0;
                next(flag);

            }
        });
        // Reject does not send anything yet; it reveals the remarks box and hides the
        // accept/reject buttons, so the request goes out only when submit is pressed and can carry
        // the typed remarks.
        rejectBtn = (Button) findViewById(R.id.btn_reject);
        rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = 1;
                remarksly.setVisibility(View.VISIBLE);
                buttonsLy.setVisibility(View.GONE);

            }
        });
        submitBtn = (Button) findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = 1;
                next(flag);

            }
        });

        // Dials the number stored by itemClickListener for the request shown in the popup.
        callBtn = (Button) findViewById(R.id.btn_call);
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(number);
            }
        });


        // The shared list may still hold entries from an earlier screen, so it is emptied before
        // this screen loads its own data.
        if (Utils.isValidArrayList(Globals.historyResponse)) {
            Globals.historyResponse.clear();
        }
        // IMEI is checked first, then super merchant id, merchant id and secret key; any empty
        // value shows a toast and finishes before a login is attempted.
        if (!Utils.isValidString(imei)) {
            Utils.showToast(context, "Invalid IMEI");
            finish();
        } else if ((!Utils.isValidString(superMerchId)) || (!Utils.isValidString(merchantid))
                || (!Utils.isValidString(secretkey))) {
            Utils.showToast(context, "Invalid credentials");
            finish();
        } else {
            // Login type 2 request; on success LoginTask.onPostExecute continues to getPending, so
            // pending requests are never fetched without a login first.
            LoginRequestData data = new LoginRequestData();
            data.setLoginType(2);
            data.setSuperMerchantId(superMerchId);
            data.setMerchantId(merchantid);
            data.setSuperMerchantSkey(secretkey);
            if (additionalParams != null)
                data.setAdditionalParams(additionalParams);
            new LoginTask().execute(data);
        }


    }

    /**
     * Back is consumed on key down so that the actual back handling happens only once, in onKeyUp.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * First back press closes the detail popup if it is open, the next one finishes the activity;
     * true is returned for every key, so no key-up reaches the default handling.
     */
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (historyDetailsLayout.getVisibility() == View.VISIBLE) {
                historyDetailsLayout.setVisibility(View.GONE);
            } else
                finish();
        }
        return true;
    }


    /**
     * Returns true only when Globals.lastErrMsg is null or empty. Otherwise it shows the message
     * in a non-cancelable dialog, clears the message so it is not shown twice, dismisses the
     * progress dialog and returns false; callers treat true as success.
     */
    private boolean showErrorDialog() {

        boolean status = false;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            status = false;

            errDlg = new CustomDialog(HistoryScreen.this,
                    Globals.lastErrMsg, false, false, true, false, false,
                    false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";

            Utils.dismissProgressDialog();
            errDlg.show();
        } else {
            status = true;
        }

        return status;
    }

    /**
     * Same contract as showErrorDialog, but builds the dialog with its third flag set to true;
     * used after login.
     */
    private boolean showErrorDialogLogin() {

        boolean status = false;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            status = false;

            errDlg = new CustomDialog(HistoryScreen.this,
                    Globals.lastErrMsg, true, false, true, false, false,
                    false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";

            Utils.dismissProgressDialog();
            errDlg.show();
        } else {
            status = true;
        }

        return status;
    }

    /**
     * onPreExecute resets the shared error and shows a progress dialog, doInBackground posts the
     * request and fills Globals.historyResponse, and onPostExecute either shows the error or loads
     * the list.
     */
    class PendingTask extends AsyncTask<UberCmsBcPendingRequestsModel, Object, Object> {
        @Override
        protected void onPostExecute(Object result) {
            // The list is reloaded only when the fetch left no error message; an error shows the
            // dialog and leaves the list as it was.
            if (showErrorDialog()) {
                reloadData(Globals.historyResponse);
            }
            inProgress = false;

            Utils.dismissProgressDialog();

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();

                Utils.getProgressDialog(context);
            } catch (Exception ex) {
                Utils.logE(ex.toString());
            }
        }

        @Override
        protected Object doInBackground(UberCmsBcPendingRequestsModel... params) {

            // The shared list is rebuilt on every run, so results from a previous fetch are never
            // mixed with the new ones.
            try {
                if (Utils.isValidArrayList(Globals.historyResponse)) {
                    Globals.historyResponse.clear();
                }

                Globals.historyResponse = new ArrayList<UberCmsBcPedingReqResponseModel>();

                String URL = FingPayUtils.getPendingUrl();
                UberCmsBcPendingRequestsModel uberCmsBcPendingRequestsModel = params[0];
                if (Utils.isValidString(URL) && uberCmsBcPendingRequestsModel != null) {

                    String jsonString = gson
                            .toJson(uberCmsBcPendingRequestsModel);

                    if (Utils.isValidString(jsonString)) {
                        // The request body is the Gson JSON of the model; the IMEI and super
                        // merchant id are passed along with it.
                        InputStream is = HttpRequest.postDataLogin(URL, jsonString, context, imei, superMerchId);

                        if (is != null) {

                            HistoryResponse response = (HistoryResponse) Utils.parseResponse(
                                    is, HistoryResponse.class, context);

                            if (response != null) {
                                if (response.isStatus()) {
                                    Utils.logD(response.toString());
                                    Globals.pendingResponse = response;
                                    List<UberCmsBcPedingReqResponseModel> lists = response.getData();
                                    Utils.logD("1");
                                    if (Utils.isValidArrayList((ArrayList<UberCmsBcPedingReqResponseModel>) lists)) {
                                        Utils.logD("2");
                                        // Globals.refid is overwritten on each pass, so after the
                                        // loop it holds the last item's id; with items A, B, C it
                                        // holds C's id, which next would send if confirm is
                                        // triggered before any row is tapped.
                                        for (UberCmsBcPedingReqResponseModel rd : lists) {
                                            Utils.logD("h" + rd.toString());
                                            Globals.historyResponse.add(rd);
                                            Globals.refid = rd.getReferenceId();
                                            Utils.logD("res :" + Globals.historyResponse.toString());
                                        }

                                    } else {
                                        // An empty result counts as an error with the no-history
                                        // text, so onPostExecute shows the dialog instead of
                                        // reloading.
                                        Globals.lastErrMsg = getString(R.string.no_history);
                                    }

                                } else {
                                    Globals.lastErrMsg = response.getMessage();

                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }

                        }
                    }

                }
            } catch (Exception e) {
                // An exception only supplies the message when no earlier step has already set one,
                // so a server message is not replaced.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }
    }

    /**
     * Runs the login request; on success the merchant data is stored in Globals.merchantLoginData
     * for other code to read.
     */
    class LoginTask extends AsyncTask<LoginRequestData, Object, Object> {
        @Override
        protected void onPostExecute(Object result) {
            // Pending requests are loaded only when login left no error message; when a message
            // exists the first check shows it in a dialog.
            if (showErrorDialog()) {
                if (showErrorDialogLogin())
                    getPending();
            }
            Utils.dismissProgressDialog();

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();

                Utils.getProgressDialog(context);
            } catch (Exception ex) {
                Utils.logE(ex.toString());
            }
        }

        @Override
        protected Object doInBackground(LoginRequestData... data) {

            try {
                String URL = FingPayUtils.getLoginUrl();
                LoginRequestData loginRequestData = data[0];
                if (Utils.isValidString(URL)
                        && loginRequestData != null) {

                    String jsonString = gson
                            .toJson(loginRequestData);

                    if (Utils.isValidString(jsonString)) {
                        InputStream is = HttpRequest.postDataLogin(URL, jsonString, context, imei, superMerchId);
                        if (is != null) {
                            // The gzip setting is read from the app's configuration and tells the
                            // login parser how to read the stream.
                            boolean isGzipEnabled = Utils
                                    .isGzipEnabled(context);

                            LoginResponse response = Utils.parseResponseLogin(is,
                                    LoginResponse.class, isGzipEnabled, context);
                            if (response != null) {
                                Utils.logD(response.toString());
                                // Merchant data is stored only when the status is true and data is
                                // present; any other parsed response turns its own message into
                                // the error.
                                if (response.isStatus() && response.getData() != null) {
                                    MerchantLoginData merchantLoginData = response
                                            .getData();
                                    if (merchantLoginData != null) {
                                        Globals.merchantLoginData = merchantLoginData;
                                    }
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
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
    }

    /**
     * Finishes with TRANS_STATUS true and the confirmation message; the result code is RESULT_OK
     * when that message is non-empty, otherwise RESULT_CANCELED. Globals.confirmresponse must
     * already be set by confirmationTask before this runs.
     */
    public void close() {
        Utils.logD("close");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("TRANS_STATUS", true);
        Utils.logD("TRANS_STATUS : " + true + "");
        returnIntent.putExtra("MESSAGE", Globals.confirmresponse.getMessage());
        Utils.logD("MESSAGE : " + Globals.confirmresponse.getMessage());


        int status = Activity.RESULT_CANCELED;
        if (Utils.isValidString(Globals.confirmresponse.getMessage())) {
            status = Activity.RESULT_OK;
        }

        setResult(status, returnIntent);
        finish();
    }

    /**
     * Finishes with TRANS_STATUS false and the given message; an empty or invalid message gives
     * RESULT_CANCELED, any other gives RESULT_OK, so callers must check TRANS_STATUS to tell
     * failure from success.
     */
    public void closeError(String errorMsg) {
        Utils.logD("closeError");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("TRANS_STATUS", false);
        Utils.logD("TRANS_STATUS : " + false + "");
        returnIntent.putExtra("MESSAGE", errorMsg);
        Utils.logD("MESSAGE : " + errorMsg);

        int status = Activity.RESULT_CANCELED;
        if (Utils.isValidString(errorMsg)) {
            status = Activity.RESULT_OK;
        }

        setResult(status, returnIntent);
        finish();
    }


    /**
     * Sends the accept/reject decision for one reference id and finishes the activity with a
     * result once the server answers without error.
     */
    class confirmationTask extends AsyncTask<UberCmsBcConfirmationRequestModel, Object, Object> {
        @Override
        protected void onPostExecute(Object result) {
            // With no error pending, the popup is hidden and the activity is closed with a result;
            // with an error, the dialog is shown and the screen stays open.
            if (showErrorDialog()) {

                historyDetailsLayout.setVisibility(View.GONE);

                if (Utils.isValidString(Globals.lastErrMsg)) {
                    closeError(Globals.pendingResponse.getMessage());
                } else {
                    close();
                }


            }

            Utils.dismissProgressDialog();

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();

                Utils.getProgressDialog(context);
            } catch (Exception ex) {
                Utils.logE(ex.toString());
            }
        }

        @Override
        protected Object doInBackground(UberCmsBcConfirmationRequestModel... params) {

            try {

                String URL = FingPayUtils.getConfirmUrl();
                UberCmsBcConfirmationRequestModel confirmationRequestModel = params[0];
                if (Utils.isValidString(URL) && confirmationRequestModel != null) {

                    String jsonString = gson
                            .toJson(confirmationRequestModel);

                    if (Utils.isValidString(jsonString)) {
                        InputStream is = HttpRequest.postDataLogin(URL, jsonString, context, imei, superMerchId);

                        if (is != null) {
                            // The response is parsed with the application context rather than the
                            // activity.
                            GeneralResponse response = (GeneralResponse) Utils.parseResponse(
                                    is, GeneralResponse.class, getApplicationContext());

                            Utils.logD(response.toString());
                            if (response.isStatus()) {
                                Utils.logD(response.toString());
                                // The response is stored in both branches so close can read its
                                // message; a false status also turns that message into the shared
                                // error.
                                Globals.confirmresponse = response;
                            } else {
                                String message = response.getMessage();
                                Globals.lastErrMsg = response.getMessage();
                                Globals.confirmresponse = response;

                                Utils.logD(message);

                            }
                        } else {
                            // A null response stream is reported with the no-history text.
                            Globals.lastErrMsg = getString(R.string.no_history);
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
    }

    /**
     * Adapter that draws each pending request as a row showing its name, formatted amount and a
     * status icon.
     */
    public class MyAdapter extends ArrayAdapter<UberCmsBcPedingReqResponseModel> {
        private int layoutId;
        private LayoutInflater inflater;

        public MyAdapter(Context context, int resource, List<UberCmsBcPedingReqResponseModel> list) {
            super(context, 0, list);
            layoutId = resource;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused; the holder is
            // attached only as the row's tag.
            View rowView = inflater.inflate(layoutId, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.date = (TextView) rowView.findViewById(R.id.tv_date);
            viewHolder.statusIv = (ImageView) rowView.findViewById(R.id.iv_status);
            viewHolder.amount = (TextView) rowView.findViewById(R.id.tv_am);
            viewHolder.typeIv = (ImageView) rowView.findViewById(R.id.iv_type);
            rowView.setTag(viewHolder);
            UberCmsBcPedingReqResponseModel rd = getItem(position);
            // The row's date field is filled with the request's name, and left unchanged when the
            // name is empty.
            String date = rd.getName();
            if (Utils.isValidString(date)) {
                viewHolder.date.setText(date);

            }


            // The amount is unboxed from the model, so each listed item needs a non-null amount.
            double amount = rd.getAmount().doubleValue();

            viewHolder.amount.setText(Utils.getFormattedPrice(amount));
            // Status icon by activeFlag: 3 shows the cancel icon, 2 the success icon, and anything
            // else, for example 1, the pending icon; itemClickListener uses the same values to
            // choose buttons.
            if (rd.getActiveFlag() == 3) {
                viewHolder.statusIv.setImageResource(R.drawable.cancle_icon);
            } else if (rd.getActiveFlag() == 2)
                viewHolder.statusIv.setImageResource(R.drawable.upi_success);
            else
                viewHolder.statusIv.setImageResource(R.drawable.pending);


            return rowView;
        }
    }

    /**
     * Holds the views of one row; only the date, amount and status views are written by getView.
     */
    public class ViewHolder {
        public TextView date, amount;
        public ImageView statusIv, typeIv;
    }

    /**
     * Copies non-null entries of the given list into the adapter's backing list, creates and binds
     * a new adapter only when at least one entry survived, and shows the history layout in every
     * case.
     */
    private void reloadData(List<UberCmsBcPedingReqResponseModel> microAtmList) {
        clearList();
        if (Utils.isValidArrayList((ArrayList<UberCmsBcPedingReqResponseModel>) microAtmList)) {
            for (UberCmsBcPedingReqResponseModel microMatmData : microAtmList) {
                if (microMatmData != null) {
                    double amount = microMatmData.getAmount();
                    this.microAtmList.add(microMatmData);
                }
            }
        }
        if (Utils.isValidArrayList((ArrayList<UberCmsBcPedingReqResponseModel>) this.microAtmList)) {
            adapter = new MyAdapter(context,
                    R.layout.history_child_new, this.microAtmList);
            listView.setAdapter(adapter);
            refresh();
        }

        historyLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Keeps the same list object when it exists so the bound adapter remains valid, then notifies
     * it.
     */
    private void clearList() {
        if (microAtmList != null) {
            this.microAtmList.clear();
        } else {
            this.microAtmList = new ArrayList<UberCmsBcPedingReqResponseModel>();
        }
        refresh();
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Empties the shared history, refreshes the adapter, and hides the history layout when no
     * fetch is in progress.
     */
    private void getMicroAtmHistory() {

        if (Utils.isValidArrayList(Globals.historyResponse)) {
            Globals.historyResponse.clear();
        }
        refresh();


        if (!inProgress) {
            historyLayout.setVisibility(LinearLayout.GONE);

            return;
        }

    }

    /**
     * superMerchId must be numeric text: Integer.valueOf throws NumberFormatException otherwise,
     * while onCreate only checks that it is non-empty.
     */
    private void getPending() {

        UberCmsBcPendingRequestsModel pendingRequestsModel = new UberCmsBcPendingRequestsModel();

        Integer superMid = Integer.valueOf(superMerchId);
        pendingRequestsModel.setBcLoginId(merchantid);
        pendingRequestsModel.setBcSuperMerchantId(superMid);

        new PendingTask().execute(pendingRequestsModel);
    }


    /**
     * Orders requests newest first by parsing requestedTimestamp as day-month-year with a 24-hour
     * time; it never returns 0, so two equal timestamps compare as 1.
     */
    static final Comparator<UberCmsBcPedingReqResponseModel> byDate = new
            Comparator<UberCmsBcPedingReqResponseModel>() {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

                @Override
                public int compare(UberCmsBcPedingReqResponseModel l, UberCmsBcPedingReqResponseModel r) {
                    Date lDate = null, rDate = null;
                    try {
                        lDate = sdf.parse(l.getRequestedTimestamp());
                        rDate = sdf.parse(r.getRequestedTimestamp());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return lDate.getTime() > rDate.getTime() ? -1 : 1;
                }
            };

    /**
     * Fills the popup from the tapped request and stores its reference id in Globals.refid, so the
     * next accept or reject applies to this request. Name, appointment, message and requested time
     * keep their previous text when the new value is empty, while amount and mobile number are
     * cleared.
     */
    private void itemClickListener(UberCmsBcPedingReqResponseModel rd) {
        if (rd != null) {
            String name = rd.getName();
            String referenceId = rd.getReferenceId();
            Globals.refid = referenceId;
            String appointmentTime = rd.getAppointmentTime();
            String message = rd.getMessage();
            String mobileNumber = rd.getMobileNumber();
            String requestedTimestamp = rd.getRequestedTimestamp();
            double amount = rd.getAmount();
            // String.valueOf on the double always yields digits, for example an amount of 150
            // shows as 150.0.
            String amountS = String.valueOf(amount);
            number = rd.getMobileNumber();
            int activeFlag = rd.getActiveFlag();
            if (Utils.isValidString(name)) {
                nameTv.setText(name);
            }
            if (Utils.isValidString(amountS)) {
                amountTv.setText(amountS);
            } else {
                amountTv.setText("");
            }
            if (Utils.isValidString(appointmentTime)) {
                appointmentTv.setText(appointmentTime);
            }

            if (Utils.isValidString(message)) {
                messageTv.setText(message);
            }
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            } else {
                mobileTv.setText("");
            }
            if (Utils.isValidString(requestedTimestamp)) {
                reqTimeTv.setText(requestedTimestamp);
            }

            // activeFlag 3 shows only the call button, 2 shows neither the call button nor
            // accept/reject, and any other value shows accept/reject without the call button.
            if (activeFlag == 3) {
                buttonsLy.setVisibility(View.GONE);
                callBtn.setVisibility(View.VISIBLE);
            } else if (activeFlag == 2) {
                buttonsLy.setVisibility(View.GONE);
                callBtn.setVisibility(View.GONE);
            } else {
                buttonsLy.setVisibility(View.VISIBLE);
                callBtn.setVisibility(View.GONE);
            }

            historyDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * CALL_PHONE permission is only checked here; when it is not granted a toast is shown and no
     * call is placed.
     */
    private void call(String number) {

        int permissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + number));
            context.startActivity(callIntent);
        } else {
            Utils.showToast(context, "You don't assign permission.");
        }

    }

    /**
     * Remarks are read for accept as well as reject, and the reference id comes from Globals.refid
     * as last set by the list load or a row tap.
     */
    private void next(int con_flag) {
        String remarks = remarksEt.getText().toString();
        String ref_id = Globals.refid;
        Utils.logD("ref id :" + ref_id);

        UberCmsBcConfirmationRequestModel confirmationRequestModel = new UberCmsBcConfirmationRequestModel();
        confirmationRequestModel.setConfirmationFlag(con_flag);
        confirmationRequestModel.setReferenceId(ref_id);
        confirmationRequestModel.setConfirmationRemarks(remarks);

        new confirmationTask().execute(confirmationRequestModel);
    }

    /**
     * Opens a date picker starting at today and writes the chosen date into the from or to label
     * and field, depending on isFrom.
     */
    private void showDatePickerDialog(final boolean isFrom) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1, and no zero padding is applied: day 5
                // with month index 2 becomes 5-3 followed by the year.
                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                if (isFrom) {
                    fromTv.setText(date);
                    fromDate = date;
                } else {
                    toTv.setText(date);
                    toDate = date;
                }


            }
        }, year, month, day);

        // Today is the latest date that can be picked, so a future day cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.show();
    }


}
