/*
 * Shows a center's demand rows taken from Globals, lets the user tick rows and edit the amount for
 * each row in a popup, and keeps the sum of the ticked rows in the amount field. When the user
 * taps Collect, it checks the mobile number and the selection, builds a payment request and posts
 * it on a background task. If the server accepts it, the screen moves to the OTP screen. The list,
 * the position-keyed mChecked map, count and selData are shared by the adapter, the popup and the
 * total calculation. Globals carries the error message and the response from the background thread
 * back to the UI thread.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterSubmitData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmsSamastaCenterScreen extends Activity {

    private Context context;
    private ListView listView;
    /**
     * Rows shown by the adapter; clearList replaces this reference, so reloadData must build a new
     * adapter after clearing.
     */
    private List<SamastaCenterData> list = new ArrayList<>();
    private List<SamastaCenterSubmitData> selectedList = new ArrayList<>();
    private Gson gson = new Gson();
    private DataSource dataSource;
    private Button collectBtn;
    private EditText mobileEt, amountEt;
    private TextView versionTv, screenTv;
    private MyAdapter adapter;
    /**
     * Keyed by row position, not by row object; a key is present only while its box is ticked,
     * because unticking deletes it.
     */
    SparseBooleanArray mChecked = new SparseBooleanArray();
    private boolean isLogout;
    /**
     * Mirrors the last list size reported to the ListView through getCount; setTotal uses it as
     * its loop bound.
     */
    private int count;
    private RelativeLayout amountLayout;
    private View blurView;
    private TextView custDtlsTv, loanTv, actualTv, errorTv;
    private EditText paidAmtEt;
    private Button saveBtn, cancelBtn;
    /**
     * Row currently open in the amount popup, set by the edit icon and read by the Save button.
     */
    private SamastaCenterData selData;
    private CustomDialogRnfi errDlg;
    private double totalListAmount = 0;
    private Double latitude, longitude;
    private String centerId;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean isOk = true;
            int id = view.getId();
            String erMsg = null;
            // Collect: sums the user amounts of ticked rows and turns each into a submit entry for
            // this center.
            if (id == R.id.btn_collect) {
                Double totalAmt = 0.0;
                String mobile = mobileEt.getText().toString().trim();
                // Cleared first so repeated taps do not send rows from an earlier attempt.
                selectedList.clear();
                if (mChecked != null && mChecked.size() > 0) {
                    totalAmt=0.0;
                    double amt;
                    for (int i = 0; i < mChecked.size(); i++) {
                        if (mChecked.valueAt(i)) {
                            // mChecked keys are row positions, so the row is looked up by its
                            // position in the ListView.
                            Object object = listView.getItemAtPosition(mChecked.keyAt(i));
                            if (object != null) {
                                SamastaCenterData samastaCenterData = (SamastaCenterData) object;
                                String samastaUserAmt = samastaCenterData.getUserAmt();
                                // A ticked row with an empty user amount is skipped entirely; it
                                // adds nothing to the total and is not submitted.
                                if (Utils.isValidString(samastaUserAmt)) {
                                    amt = Double.parseDouble(samastaUserAmt);
                                    totalAmt += amt;
                                    Utils.logD("request" + samastaCenterData.toString());
                                    SamastaCenterSubmitData submitData = new SamastaCenterSubmitData(samastaCenterData, centerId);
                                    selectedList.add(submitData);
                                }
                            }
                        }
                    }
                }
                // The mobile check runs first, so a bad number hides a missing selection. Example:
                // mobile "98765" fails here even if rows are ticked; with ten digits and ticked
                // rows of 500 and 250, totalAmt is 750 and the request is sent.
                if (!Utils.isValidString(mobile) || mobile.length() != 10) {
                    isOk = false;
                    erMsg = getString(R.string.valid_mobile);
                } else if (!Utils.isValidArrayList((ArrayList) selectedList) || totalAmt <= 0) {
                    isOk = false;
                    erMsg = getString(R.string.select_data);
                }
                if (isOk) {
                    Utils.dismissKeyboard(mobileEt);
                    SamastaPaymentReqModel reqModel = new SamastaPaymentReqModel();
                    reqModel.setAgencyCode(centerId);
                    reqModel.setMobileNumber(mobile);
                    // The request carries fixed values for the super merchant id and the center
                    // flag, together with this screen's center id and the location from the
                    // intent.
                    reqModel.setCorporateSuperMerchantId(326);
                    reqModel.setDate(Utils.getDate(new Date(),"dd-MM-yyyy HH:mm:ss"));
                    reqModel.setBcLatitude(latitude);
                    reqModel.setBcLongitude(longitude);
                    reqModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                    reqModel.setAmount(totalAmt);
                    reqModel.setSamastaCenterDemand(selectedList);
                    reqModel.setIsCenter(1);
                    new PaymentTask().execute(reqModel);
                } else Utils.showSimpleAlert(CmsSamastaCenterScreen.this, erMsg);
            } else if (id == R.id.btn_save) {
                isOk = true;
                String amount = paidAmtEt.getText().toString().trim();
                if (!Utils.isValidString(amount) || amount.equalsIgnoreCase("0")) {
                    isOk = false;
                    errorTv.setText(getString(R.string.valid_amount));
                    errorTv.setVisibility(View.VISIBLE);
                } else {
                    String totalAmount = selData.getTotalAmount();
                    // Returns silently with the popup still open if the row has no usable total.
                    if (!Utils.isValidString(totalAmount)) return;
                    double totalAmt = Double.parseDouble(totalAmount);
                    // Example: total "1200" with entry "800" stores "800" as the user amount and
                    // closes the popup. Entry "1500" shows the over-total error instead.
                    if (Double.valueOf(amount) <= totalAmt) {
                        errorTv.setVisibility(View.INVISIBLE);
                        Utils.dismissKeyboard(paidAmtEt);
                        selData.setUserAmt(amount);
                        amountLayout.setVisibility(View.GONE);
                        // Recomputes the displayed sum; the edit counts toward it only if the row
                        // is ticked.
                        refresh();
                    } else {
                        errorTv.setText(getString(R.string.amt_total));
                        errorTv.setVisibility(View.VISIBLE);
                    }
                }
            } else if (id == R.id.btn_cancel) {
                // Cancel only hides the popup; the row keeps its previous user amount.
                amountLayout.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_samasta_center_screen);
        context = this;
        dataSource = new DataSource(this);
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        CorporateMasterModel corporateMasterModel = Globals.selectedCorporateModel;
        if (corporateMasterModel != null) {
            String name = corporateMasterModel.getSuperMerchantName();
            if (Utils.isValidString(name))
                screenTv.setText(name);
        }
        // The center id and coordinates come from the launching intent; missing coordinates
        // default to 0.0 and go into the payment request.
        Intent intent = getIntent();
        if(null != intent){
            centerId = intent.getStringExtra("CENTER_ID");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }

        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            String ver = "Version : " + version;
            versionTv.setText(ver);
        }
        mobileEt = (EditText) findViewById(R.id.et_mobile);
        amountEt = (EditText) findViewById(R.id.et_amt);
        listView = (ListView) findViewById(R.id.lv_centers);
        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);
        amountLayout = (RelativeLayout) findViewById(R.id.layout_amount_popup_samasta_center);
        blurView = findViewById(R.id.view_blur_amount);
        // Returning true consumes every touch on the dimmed backdrop, so rows behind the popup
        // cannot be tapped while it is open.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        custDtlsTv = (TextView) findViewById(R.id.tv_client_name_dtls);
        loanTv = (TextView) findViewById(R.id.tv_loan_id_dtls);
        actualTv = (TextView) findViewById(R.id.tv_actual_amt_details);
        errorTv = (TextView) findViewById(R.id.tv_error);
        paidAmtEt = (EditText) findViewById(R.id.et_paid_amount);
        saveBtn = (Button) findViewById(R.id.btn_save);
        saveBtn.setOnClickListener(listener);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);
        setData();
    }


    /**
     * Replaces the list with a fresh empty one and redraws whatever adapter is currently set.
     */
    private void clearList() {
        if (list != null)
            list = new ArrayList<>();
        else list.clear();
        refresh();
    }

    /**
     * Loads rows from the response cached in Globals.samastaCenterResponse; nothing is shown when
     * it is null or Utils.isValidArrayList rejects its data.
     */
    private void setData() {
        SamastaCenterResponse samastaCenterResponse = Globals.samastaCenterResponse;
        if (samastaCenterResponse != null) {
            List<SamastaCenterData> data = samastaCenterResponse.getData();
            if (Utils.isValidArrayList((ArrayList) data))
                reloadData(data);
        }
    }


    /**
     * Each non-null row starts with its user amount equal to its total amount, or "0" when the
     * total is missing. The rows are then bound to a new adapter so the adapter points at the
     * replaced list.
     */
    private void reloadData(List<SamastaCenterData> data) {
        clearList();
        if (Utils.isValidArrayList((ArrayList) data)) {
            for (SamastaCenterData samastaCenterData : data) {
                if (null != samastaCenterData) {
                    String userInput = samastaCenterData.getTotalAmount();
                    if (!Utils.isValidString(userInput))
                        userInput = "0";
                    samastaCenterData.setUserAmt(userInput);
                    this.list.add(samastaCenterData);
                }
            }
        }
        Utils.logD("reload data: " + data.size());
        adapter = new MyAdapter(context, R.layout.samasta_center_child, list);
        listView.setAdapter(adapter);
        refresh();
    }

    /***
     * redraws the list and recalculates the total amount
     */
    private void refresh() {
        // The adapter is null until reloadData has run, so only the total is recomputed before
        // then.
        if (adapter != null) adapter.notifyDataSetChanged();
        setTotal();
    }

    /**
     * Adapter that inflates a new row view on every call instead of reusing convertView, so
     * listeners and tags never carry over from another row.
     */
    public class MyAdapter extends ArrayAdapter<SamastaCenterData> {

        private int layoutId;
        private LayoutInflater inflater;


        public MyAdapter(Context context, int layoutId, List<SamastaCenterData> list) {
            super(context, 0, list);
            this.layoutId = layoutId;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Side effect: updates the activity's count field, which setTotal later uses as its
            // loop bound.
            count = list.size();
            return list.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view=inflater.inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.clientNameTv = (TextView) view.findViewById(R.id.tv_client_name);
            holder.loanIdTv = (TextView) view.findViewById(R.id.tv_loan_id);
            holder.amountChildTv = (TextView) view.findViewById(R.id.tv_amount_child);
            holder.editIv = (ImageView) view.findViewById(R.id.iv_edit);
            // The position is stored as a tag so the click and check listeners can read which row
            // they belong to.
            holder.editIv.setTag(position);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_center);
            holder.checkBox.setTag(position);

            // Even positions get the darker shade and odd positions the lighter one.
            String bgColor = "#FDECE9"; // alternating row colors
            if ((position %2) == 0) {
                bgColor = "#FAD7CE";
            }
            view.setBackgroundColor(Color.parseColor(bgColor));

            final SamastaCenterData data = getItem(position);
            String name = data.getName();
            if (Utils.isValidString(name)) {
                holder.clientNameTv.setText(name);
            } else holder.clientNameTv.setText("");
            String seriesId = data.getLoanSeries();
            if (Utils.isValidString(seriesId)) holder.loanIdTv.setText(seriesId);
            else holder.loanIdTv.setText("");
            String userAmount = data.getUserAmt();
            // Unlike name and loan id, the amount text is left as inflated when the user amount is
            // empty.
            if (Utils.isValidString(userAmount))
                holder.amountChildTv.setText(userAmount);

            holder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // This reads the position back from the tag and shadows the outer position.
                    final int position = (int) view.getTag();
                    Object object = getItem(position);
                    if (null != object) {
                        selData = (SamastaCenterData) object;
                        showAmountPopup();
                    }
                }
            });


            // The saved state is applied before the listener is attached; on this freshly inflated
            // box that means restoring the state cannot fire onCheckedChanged.
            holder.checkBox.setChecked(mChecked.get(position));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = (Integer) buttonView.getTag();
                    SamastaCenterData object = getItem(position);

                    if (isChecked) {
                        mChecked.put(position, true);
                    } else {
                        // Unticking removes the key and resets the row's user amount to its full
                        // total, formatted with the whole-number pattern, so an edited amount is
                        // discarded.
                        mChecked.delete(position);
                        String totalAmount = object.getTotalAmount();
                        if (Utils.isValidString(totalAmount)) {
                            double totalAmt = Double.parseDouble(totalAmount);
                            object.setUserAmt(Utils.getFormattedPrice(totalAmt,"#######0"));
                            object.setChecked(false);
                        }
                    }
                    // Redraws the rows and updates the running total after every tick change.
                    refresh();
                }
            });
            return view;
        }
    }

    public class ViewHolder {
        public TextView clientNameTv;
        public TextView loanIdTv;
        public TextView amountChildTv;
        public CheckBox checkBox;
        public ImageView editIv;

    }

    /**
     * Fills the popup from selData and pre-fills the paid amount with the row's total. The cursor
     * is placed after the text and the keyboard is shown before the popup becomes visible.
     */
    private void showAmountPopup() {
        if (selData != null) {
            String clientId = selData.getClientId();
            if (Utils.isValidString(clientId)) custDtlsTv.setText(clientId);
            String loanId = selData.getLoanSeries();
            if (Utils.isValidString(loanId)) loanTv.setText(loanId);
            String amount = selData.getTotalAmount();
            // If the total is missing, both fields keep whatever the previous popup left in them.
            if (Utils.isValidString(amount)) {
                double dueAmt = Double.parseDouble(amount);
                String formattedPrice = Utils.getFormattedPrice(dueAmt, "#######0");
                if (Utils.isValidString(formattedPrice)) {
                    actualTv.setText(formattedPrice);
                    paidAmtEt.setText(formattedPrice);
                    paidAmtEt.setSelection(formattedPrice.length());
                } else {
                    actualTv.setText(" 0.00");
                    paidAmtEt.setText(" 0.00");
                }
            }
            paidAmtEt.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(paidAmtEt, InputMethodManager.SHOW_IMPLICIT);
            amountLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rebuilds the sum from scratch: it walks positions 0 to count-1, keeps those ticked in
     * mChecked and adds their user amounts. Example: rows 0 and 2 ticked with "500" and "250" give
     * 750, shown using the "#####.00" pattern; with no ticked rows the field shows "0".
     */
    private void setTotal() {
        List<SamastaCenterData> checkedValues = new ArrayList<>();
        double value = 0;
        if (mChecked.size() > 0) {
            for (int i = 0; i < count; i++) {
                if (mChecked.get(i)) {
                    SamastaCenterData samastaCenterData = list.get(i);
                    checkedValues.add(samastaCenterData);
                }
            }
            if (Utils.isValidArrayList((ArrayList) checkedValues)) {
                Utils.logD(checkedValues.toString());
                double inputAmt;
                for (SamastaCenterData samastaCenterData : checkedValues) {
                    String input = samastaCenterData.getUserAmt();
                    // A ticked row whose user amount is empty adds nothing to the sum.
                    if (Utils.isValidString(input)) {
                        String due = samastaCenterData.getTotalAmount();
                        Utils.logD("Due " + due);
                        Utils.logD("User Input " + input);
                        inputAmt = Double.parseDouble(input);
                        value += inputAmt;
                    }
                }
            }
        }
        String formattedPrice = value != 0 ? Utils.getFormattedPrice(value,"#####.00") : "0";
        amountEt.setText(formattedPrice);
    }

    // returns true when there is no pending error to show
    private boolean showErrorDialog() {
        // Shows the pending Globals.lastErrMsg at most once, because the message is cleared before
        // the dialog opens. The progress dialog is dismissed so it does not sit over the error.
        boolean isOk = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            isOk = false;
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return isOk;
    }

    /**
     * Posts the payment request off the UI thread and passes its outcome back through Globals
     * rather than through the return value, which is always null.
     */
    class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Closes any earlier progress dialog and clears the old error before opening a new
            // one, so a stale message cannot be shown for this request.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(SamastaPaymentReqModel... param) {
            try {
                String url = FingPayUtils.getSamastaPaymentNewUrl();
                SamastaPaymentReqModel reqModel = param[0];
                String json = "";
                // No request is sent when the URL or the model is missing; json stays empty and
                // the task ends without setting an error.
                if (Utils.isValidString(url) && null != reqModel) {
                    json = gson.toJson(reqModel);
                }
                if (Utils.isValidString(json)) {
                    Utils.logD(json);
                    // The request is cached in Globals before posting so later screens can read
                    // it.
                    Globals.samastaPaymentReqModel = reqModel;
                    InputStream inputStream = HttpRequest.postData(url, json, context);
                    if (null != inputStream) {
                        PaymentResponse parsedResponse = Utils.parseResponse(inputStream, PaymentResponse.class);
                        String errMsg = "";
                        if (null != parsedResponse) {
                            Utils.logD(parsedResponse.toString());
                            // Status code 10006 sets isLogout and keeps the server message as the
                            // error; otherwise a true status stores the response and returns
                            // without setting any error.
                            if (parsedResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                errMsg = parsedResponse.getMessage();
                            } else if (parsedResponse.isStatus()) {
                                Globals.paymentResponse = parsedResponse;
                                return null;
                            } else errMsg = parsedResponse.getMessage();
                        } else errMsg = getString(R.string.response_null);
                        // Reached only on a failed or unparsable response; a null stream leaves
                        // lastErrMsg empty.
                        Globals.lastErrMsg = errMsg;
                    }
                }
            } catch (Exception err) {
                // An error message already set is kept; the exception text is used only when none
                // exists.
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = err.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String errMsg) {

            // When an error was pending, the dialog shows it and the navigation below is skipped.
            boolean isOk = showErrorDialog();
            if (isOk) {
                Utils.dismissProgressDialog();
                PaymentResponse paymentResponse = Globals.paymentResponse;
                if (null != paymentResponse) {
                    // Only a successful response with a non-empty message moves on; that message
                    // is stored as the transaction id used by the OTP step.
                    if (paymentResponse.isStatus()) {
                        String message = Globals.paymentResponse.getMessage();
                        if (Utils.isValidString(message)) {
                            Globals.fingpayTransactionId = message;
                            goNextOtp();
                        }
                    }
                }
            }
            super.onPostExecute(errMsg);
        }
    }

    /**
     * Opens the OTP screen flagged for a customer at a center. FLAG_ACTIVITY_FORWARD_RESULT passes
     * the OTP screen's result to whoever started this activity, and finishing removes this screen
     * from the back stack.
     */
    private void goNextOtp() {
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("IS_CUSTOMER", true);
        intent.putExtra("IS_CENTER", true);
        startActivity(intent);
        finish();
    }
}
