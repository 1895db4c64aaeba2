/*
 * Shows the members of one group from Globals.fetchList as a checkable list, lets the agent change
 * each member's collected amount through an in-screen popup, and starts a payment collection for
 * the checked members. The SparseBooleanArray mChecked and the static count connect the list rows,
 * the select-all box and setTotal. Every check change or amount edit calls refresh, which redraws
 * the rows and writes the new total into amountEt. The Collect button checks the input, builds a
 * SvatantraPaymentRequestFromDeviceDataModel and posts it through PaymentInitiateTask. Errors from
 * the background step pass through Globals.lastErrMsg: onPostExecute shows them in a dialog, and
 * with no error it sends the request to CmsOtpScreen as JSON and closes this screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraInitiateResnewModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraInitiateResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.ReSendOtpModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmsSvatantraCustNewScreen extends Activity
{
    private Button cancelBtn;
    private RelativeLayout amountLayout;
    private Button saveBtn;
    private EditText depAmtEt;
    private TextView actualTv;
    private TextView errorTv;
    private View blurView;
    private String imei, superMerchId, amount;
    private Double latitude, longitude;
    private TextView grpNameTv;
    private CheckBox allCb;
    private ListView customersLv;
    private Button collectBtn;
    private MyAdapter adapter;
    private EditText amountEt, mobileEt;

    /**
     * Rows shown by MyAdapter; getCount reads this field directly, so reassigning it changes what
     * the list reports even before a new adapter is set.
     */
    private List<SvatantraDemandFetchResponseModel> list = new ArrayList<SvatantraDemandFetchResponseModel>();
    private ArrayList<SvatantraDemandFetchResponseModel> selectedList = new ArrayList<>();

    /**
     * Number of rows, shared by all instances because it is static; set in onCreate and again on
     * every getCount, and used as the loop bound for select-all, isAllValuesChecked and setTotal.
     */
    private static int count;
    private Context context;
    private DataSource dataSource;
    private String merchantid, mobileNumber;
    private String name;
    private CustomDialogRnfi errDlg;
    /**
     * Keyed by row position; true means checked, and a missing key reads as false. Unchecking a
     * row deletes its key, while the select-all box stores explicit false values.
     */
    SparseBooleanArray mChecked = new SparseBooleanArray();
    private double totalListAmount = 0;
    private TextView screenTv, versionTv;

    /**
     * Built by the Collect click, replaced by the server's data when initiation succeeds, then
     * serialized to JSON in goNext.
     */
    SvatantraPaymentRequestFromDeviceDataModel request;


    private Gson gson = new Gson();
    private String txnId, uniqueid, secretkey;
    private boolean isCustomer = true;
    private Boolean isAllChecked;
    SvatantraDemandFetchResponseModel selData;
    private SvatantraInitiateResponseModel trResponse;
    ReSendOtpModel resendotpcms;

    /**
     * Swaps in a fresh empty list instead of clearing the old one, so any adapter still holding
     * the previous list keeps its data, then refreshes the list view and the total.
     */
    private void clearList() {
        if (list != null) {
            //clear added record if any:
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        refresh();
    }

    /**
     * One listener serves the Collect button, the select-all box and the popup's Save and Cancel
     * buttons, branching on the clicked view's id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_collect) {
                // Gathers the checked rows by looking up each true key of mChecked in the
                // ListView, and sums their demand amounts to confirm the selection is worth more
                // than zero.
                double selectedTotal = 0;
                ArrayList<SvatantraDemandFetchResponseModel> list = new ArrayList<SvatantraDemandFetchResponseModel>();
                if (mChecked != null && mChecked.size() > 0) {
                    for (int i = 0; i < mChecked.size(); i++) {
                        if (mChecked.valueAt(i)) {
                            SvatantraDemandFetchResponseModel o = (SvatantraDemandFetchResponseModel) customersLv.getItemAtPosition(mChecked.keyAt(i));
                            if (o != null) {
                                selectedTotal += o.getDemandAmount();
                                Utils.logD("request" + o.toString());
                                list.add(o);

                            }
                        }
                    }
                }
                String mobile = mobileEt.getText().toString().trim();
                String amount = amountEt.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure: the total in amountEt
                // (empty or "0" fails), then a non-empty selection with a positive demand sum,
                // then a mobile number of exactly 10 characters.
                if (!Utils.isValidString(amount) || amount.equalsIgnoreCase("0")) {
                    Utils.showSimpleAlert(CmsSvatantraCustNewScreen.this, getString(R.string.sel_one));
                } else if (!Utils.isValidArrayList(list) || selectedTotal <= 0) {
                    Utils.showSimpleAlert(CmsSvatantraCustNewScreen.this, getString(R.string.amt_invalid));
                } else if (!Utils.isValidString(mobile) || mobile.length() != 10) {
                    Utils.showSimpleAlert(CmsSvatantraCustNewScreen.this, getString(R.string.valid_mobile));
                } else {

                    //initiate transaction

                    try {
                        Utils.dismissKeyboard(mobileEt);
                        request = new SvatantraPaymentRequestFromDeviceDataModel();
                        // Group code and name come from the first fetched record, on the basis
                        // that every record on this screen belongs to the same group.
                        SvatantraDemandFetchResponseModel model = Globals.fetchList.get(0);
                        if (model != null) {
                            String groupCode = String.valueOf(model.getGroupCode());
                            if (Utils.isValidString(groupCode)) {
                                request.setGroupCode(groupCode);
                            }
                            String groupName = model.getGroupName();
                            if (Utils.isValidString(groupName)) {
                                request.setGroupName(groupName);
                            }
                        }
                        request.setMobileNumber(mobile);
                        request.setCorporateSuperMerchantId(Globals.selectedCorporate);
                        request.setTargetUserType("G");

                        String date = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
                        request.setDate(date);
                        Utils.logD("date : "+date);
                        request.setBcLatitude(latitude);
                        request.setBcLongitude(longitude);
                        request.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                        // The drop amount is the sum of the collected amounts of the checked rows,
                        // skipping nulls; for example rows edited to 500 and 750 give 1250.
                        double drop = 0;
                        for (SvatantraDemandFetchResponseModel m : list) {
                            Double paidAmt = m.getCollectedAmount();
                            if (paidAmt != null) {
                                drop = drop + paidAmt;
                            }
                        }
                        request.setDropAmount(drop);
                        request.setRequestedCustomersData(list);

                        // The request is stored globally before the task runs, because
                        // doInBackground replaces this global with the server's version.
                        Globals.svatantraPaymentRequestFromDeviceDataModel = request;
                        Utils.logD("model :" + request);
                        new PaymentInitiateTask().execute(Globals.svatantraPaymentRequestFromDeviceDataModel);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }


                }
            } else if (id == R.id.cb_all) {
                // Writes the select-all state to every position from 0 to count-1, storing false
                // rather than deleting keys, then redraws so each row's checkbox picks up the new
                // state.
                for (int i = 0; i < CmsSvatantraCustNewScreen.count; i++)
                    mChecked.put(i, allCb.isChecked());

                refresh();
            } else if (id == R.id.btn_save) {
                String newAmountStr = depAmtEt.getText().toString().trim();
                if (!Utils.isValidString(newAmountStr) || newAmountStr.equalsIgnoreCase("0")) {
                    errorTv.setText(getString(R.string.valid_amount));
                    errorTv.setVisibility(View.VISIBLE);
                } else {
                    // Reads the selected row's demand amount only as a null check; when it is null
                    // the method returns and the popup stays open.
                    Double newPaidAmount = selData.getDemandAmount();
                    if (newPaidAmount == null) {
                        return;
                    }
                    double enteredAmt = Double.valueOf(newAmountStr);


                    errorTv.setVisibility(View.INVISIBLE);

                    Utils.dismissKeyboard(depAmtEt);
                    // The entered value becomes the row's collected amount and leaves the demand
                    // amount as it was; refresh then redraws the row and recomputes the total from
                    // collected amounts.
                    selData.setCollectedAmount(enteredAmt);
                    amountLayout.setVisibility(View.GONE);

                    refresh();
                }
            } else if (id == R.id.btn_cancel) {
                amountLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Stamps the request with the current time again, since the server round trip may have
     * replaced it, before handing it to the OTP screen.
     */
    private void goNext() {
        String date = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
        request.setDate(date);
        Utils.logD("Go to otp"+request.toString());

        Intent signature = new Intent(context, CmsOtpScreen.class);
        signature.putExtra("request", gson.toJson(request));
        signature.putExtra("IS_CUSTOMER", isCustomer);
        signature.putExtra("resendotpcms", Globals.reSendOtpModel);

        // FLAG_ACTIVITY_FORWARD_RESULT sends any result from CmsOtpScreen to the activity that
        // started this one, which fits because this screen finishes right after.
        signature.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(signature);
        this.finish();
    }

    /**
     * Returns nothing useful; its outcome travels through Globals.lastErrMsg, the isLogout flag
     * and the request field, which onPostExecute reads on the main thread.
     */
    public class PaymentInitiateTask extends AsyncTask<SvatantraPaymentRequestFromDeviceDataModel, Object, String> {
        @Override
        protected void onPreExecute() {

            // Closes any progress dialog left open and clears the previous error before showing a
            // new dialog, so an old message cannot stop this run.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(SvatantraPaymentRequestFromDeviceDataModel... params) {
            try {
                // The request is posted as Gson JSON to the Svatantra payment URL; an empty URL or
                // empty JSON body records the response_null message instead.
                SvatantraPaymentRequestFromDeviceDataModel requestModel = params[0];
                String reqsterData = gson.toJson(requestModel);


                String baseUrl = FingPayUtils.getSvatantraPaymentNewUrl();
                if (Utils.isValidString(baseUrl) && Utils.isValidString(reqsterData)) {
                    Utils.logD(reqsterData);
                    InputStream inputStream = HttpRequest.postData(baseUrl, reqsterData, context);
                    if (inputStream != null) {
                        SvatantraInitiateResnewModel responseModel = Utils.parseResponse(inputStream, SvatantraInitiateResnewModel.class);
                        if (responseModel != null) {
                            Utils.logD("response :" + responseModel.toString());

                            if (responseModel.getData() != null) {
                                Globals.svatantraInitiateResnewModel = responseModel;
                                Utils.logD("Initiate"+responseModel.toString());
                                Utils.logD("torture :" + Globals.svatantraInitiateResnewModel);
                                // Status code 10006 marks the error for the logout form of the
                                // dialog; any other status with data present is treated as success
                                // and its data becomes the new request.
                                if (responseModel.getStatusCode() == 10006) {
                                    isLogout = true;
                                    Globals.lastErrMsg = responseModel.getMessage();
                                } else {
                                    Utils.logD("assigngin to payment response");
                                    SvatantraPaymentRequestFromDeviceDataModel response = responseModel.getData();
                                    Globals.svatantraPaymentRequestFromDeviceDataModel = responseModel.getData();
                                    Globals.fingpayTransactionId = response.getFingpayTransactionId();
                                    if (response != null) {
                                        request = response;

                                    }
                                }
                            } else {
                                Globals.lastErrMsg = responseModel.getMessage();

                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception e) {
                // An exception keeps any message already set and falls back to the exception text,
                // so onPostExecute always sees an error when one was thrown.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;


        }

        @Override
        protected void onPostExecute(String responseStr) {
            // showErrorDialog returns true only when no message was recorded; only then does the
            // flow continue to the OTP screen.
            if (showErrorDialog()) {
                Utils.logD("post execute");

                Utils.dismissProgressDialog();
                // trResponse is read from Globals.svatantraInitiateResponseModel, a different
                // global from the svatantraInitiateResnewModel that doInBackground fills.
                trResponse = Globals.svatantraInitiateResponseModel;
                goNext();
            }

            super.onPostExecute(responseStr);
        }
    }

    private void refresh() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setTotal();

    }

    /**
     * Set on the background thread when the server returns status 10006 and read, then reset, by
     * showErrorDialog on the main thread.
     */
    private boolean isLogout = false;

    /**
     * With a pending message, builds a non-cancelable dialog whose fourth argument is true only
     * for the logout case, then clears the message and closes the progress dialog; returns false
     * so the caller stops.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsSvatantraCustNewScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsSvatantraCustNewScreen.this, Globals.lastErrMsg, false, false);
            }


            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }


    /**
     * Rebuilds the rows from fetchList, skipping null records, adds up their demand amounts into
     * totalListAmount, and attaches a new adapter over the new list.
     */
    private void reloadData(List<SvatantraDemandFetchResponseModel> fetchList) {

        clearList();
        totalListAmount = 0;
        // The cast requires fetchList to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        if (Utils.isValidArrayList((ArrayList<SvatantraDemandFetchResponseModel>) fetchList)) {
            for (SvatantraDemandFetchResponseModel model : fetchList) {
                if (model != null) {

                    totalListAmount = totalListAmount + model.getDemandAmount();

                    list.add(model);
                }

            }
        }
        Utils.logD("reload data: " + list.size());
        adapter = new MyAdapter(context, R.layout.customer_child, list);

        customersLv.setAdapter(adapter);

        refresh();
    }

    /**
     * True only when every position from 0 to count-1 has a true entry; with count 0 it returns
     * true.
     */
    protected boolean isAllValuesChecked() {
        for (int i = 0; i < CmsSvatantraCustNewScreen.count; i++)
            if (!mChecked.get(i))
                return false;
        return true;
    }

    /**
     * Sums the collected amounts of the checked positions, indexing Globals.fetchList rather than
     * the adapter's list, and writes the total into amountEt.
     */
    private void setTotal() {

        double total = 0;
        ArrayList<SvatantraDemandFetchResponseModel> checkedList = new ArrayList<>();
        // An empty mChecked skips the loop and yields a total of 0; when it is not empty,
        // positions stored as false by select-all are still skipped by get.
        if (mChecked.size() > 0) {
            for (int i = 0; i < count; i++) {
                if (mChecked.get(i)) {
                    checkedList.add(Globals.fetchList.get(i));
                }
            }
            if (Utils.isValidArrayList(checkedList)) {
                Utils.logD(checkedList.toString());
                for (SvatantraDemandFetchResponseModel m : checkedList) {
                    Utils.logD("pd " + m.getCollectedAmount());
                    // Unboxing needs a non-null collected amount; onCreate copies every demand
                    // amount into it first.
                    total += m.getCollectedAmount();

                }

            }
        }

        // A zero total is shown as "0", which the Collect check rejects; any other total is
        // formatted with the "#####.00" pattern, for example 1250 becomes "1250.00".
        String valueStr = "0";
        if (total != 0) {
            valueStr = Utils.getFormattedPrice(total, "#####.00");
            amountEt.setText(valueStr);
        } else {
            amountEt.setText(valueStr);
        }
    }


    /**
     * Binds each record to a row with the customer name, a tappable amount and a checkbox backed
     * by mChecked.
     */
    public class MyAdapter extends ArrayAdapter<SvatantraDemandFetchResponseModel> {
        private LayoutInflater inflater;
        private int layoutId;


        public MyAdapter(Context context, int layoutId, List<SvatantraDemandFetchResponseModel> data) {
            super(context, 0, data);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Refreshes the static count each time the ListView asks for the size, so count
            // follows the current list.
            count = list.size();
            return list.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call and convertView is ignored; the position tags
            // on the checkbox and amount let their listeners find the row's record.
            View rowView = inflater.inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.name = (TextView) rowView.findViewById(R.id.tv_customer_name_child);
            holder.amount = (TextView) rowView.findViewById(R.id.tv_amount_child);
            holder.cb = (CheckBox) rowView.findViewById(R.id.cb_customer);


            //			set the tag
            holder.cb.setTag(position);
            holder.amount.setTag(position);
            rowView.setTag(holder);
            SvatantraDemandFetchResponseModel model = getItem(position);

            String nameVal = model.getCustName();
            if (Utils.isValidString(nameVal)) {
                holder.name.setText(nameVal);
            } else {
                holder.name.setText("");
            }
            // Tapping the amount records the row's record as selData, which Save in the popup
            // later updates.
            holder.amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    selData = getItem(index);

                    showAmountPopup();
                }
            });

            Double demand = model.getDemandAmount();
            Double paidAmount = model.getCollectedAmount();
            Utils.logD("paid amount holder:" + paidAmount);
            // Shows the collected amount when set, otherwise the demand amount, and " 0.00" when
            // both are null.
            if (paidAmount != null) {
                String amountStr = Utils.getFormattedPrice2(paidAmount);
                holder.amount.setText(amountStr);
            } else {
                String demandStr = " 0.00";
                if (demand != null) {
                    demandStr = Utils.getFormattedPrice2(demand);
                }
                holder.amount.setText(demandStr);
            }


            // The checked state is set before the listener is attached, so restoring the state
            // does not fire onCheckedChanged and start another refresh.
            holder.cb.setChecked(mChecked.get(position));
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int tag = (Integer) buttonView.getTag();

                    // Checking adds the key and ticks select-all once all rows are checked;
                    // unchecking deletes the key and always clears select-all. setChecked does not
                    // fire the select-all click listener, so this does not rerun the loop over all
                    // rows.
                    if (isChecked) {
                        mChecked.put(tag, isChecked);
                        if (isAllValuesChecked())
                            allCb.setChecked(isChecked);
                    } else {
                        mChecked.delete(tag);
                        allCb.setChecked(isChecked);
                    }
                    refresh();
                }
            });
            return rowView;
        }


    }

    /**
     * Pre-fills both the read-only label and the edit field with the record's demand amount, not
     * its current collected amount, and places the cursor after the text.
     */
    private void showAmountPopup() {
        // When the demand amount is null both fields keep whatever text the previous popup left.
        Double amt = selData.getDemandAmount();
        if (amt != null) {
            String amountVal = Utils.getFormattedPrice2(amt);
            if (Utils.isValidString(amountVal)) {
                actualTv.setText(amountVal);
                depAmtEt.setText(amountVal);
                depAmtEt.setSelection(amountVal.length());
            } else {
                actualTv.setText(" 0.00");
                depAmtEt.setText(" 0.00");
            }
        }
        // Focuses the amount field and asks for the soft keyboard before showing the popup layout.
        depAmtEt.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(depAmtEt, InputMethodManager.SHOW_IMPLICIT);
        amountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the launch extras, fills the header, prepares the rows from Globals.fetchList with
     * every row checked, and wires the popup controls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.logD("abc");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_svatantra_customer_new_screen);
        context = CmsSvatantraCustNewScreen.this;
        dataSource = new DataSource(CmsSvatantraCustNewScreen.this);
        Intent intent = getIntent();
        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            amount = intent.getStringExtra("AMOUNT");
            // Latitude and longitude fall back to 0 when the extras are missing; both are copied
            // into the payment request.
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);

        CorporateMasterModel mModel = Globals.selectedCorporateModel;

        if (mModel != null) {
            String name = mModel.getSuperMerchantName();
            if (Utils.isValidString(name)) {
                screenTv.setText(name);
            }
        }


        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            version = "Version : " + version;
            versionTv.setText(version);
        }
        grpNameTv = (TextView) findViewById(R.id.tv_grp_name);
        allCb = (CheckBox) findViewById(R.id.cb_all);
        allCb.setOnClickListener(listener);
        customersLv = (ListView) findViewById(R.id.lv_customers);
        // amountEt must be bound before reloadData runs, because its refresh call makes setTotal
        // write into this field.
        amountEt = (EditText) findViewById(R.id.et_amount);
        mobileEt = (EditText) findViewById(R.id.et_mobile);

        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        // A null fetchList runs neither branch, so the screen stays open without an adapter; an
        // empty one shows a toast and closes the screen.
        if (Globals.fetchList != null) {
            if (Utils.isValidArrayList(Globals.fetchList)) {
                for (SvatantraDemandFetchResponseModel model : Globals.fetchList) {
                    // The label is set once per record, so the last record's group name, or blank,
                    // is what stays shown.
                    String groupName = model.getGroupName();
                    if (Utils.isValidString(groupName)) {
                        grpNameTv.setText(groupName);
                    } else {
                        grpNameTv.setText("");
                    }
                    // Each collected amount starts at the demand amount, so the first total equals
                    // the full demand of the group.
                    model.setCollectedAmount(model.getDemandAmount());
                    Utils.logD("pd " + model.getCollectedAmount());

                }
                count = Globals.fetchList.size();
                Utils.logD("count" + count);
                // Every row starts checked, and select-all is ticked to match before the adapter
                // is built.
                for (int i = 0; i < count; i++) {
                    mChecked.put(i, true);
                }
                allCb.setChecked(true);


                Utils.logD(mChecked.toString());
                reloadData(Globals.fetchList);
            } else {
                Utils.showToast(context, getString(R.string.no_data));
                this.finish();
            }
        }
        //popup
        actualTv = (TextView) findViewById(R.id.tv_actual_amt_details);
        errorTv = (TextView) findViewById(R.id.tv_error);
        depAmtEt = (EditText) findViewById(R.id.et_deposit_amount);
        saveBtn = (Button) findViewById(R.id.btn_save);
        saveBtn.setOnClickListener(listener);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);

        amountLayout = (RelativeLayout) findViewById(R.id.layout_amount_svat_popup);
        blurView = findViewById(R.id.view_blur_amount);

        // swallow touches behind the amount popup
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });
        // An AMOUNT extra fills the total field and locks it, dimmed to half opacity; without it
        // the field stays editable at full opacity.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            this.amountEt.setEnabled(false);
            amountEt.setAlpha((float) 0.5);


        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1);
        }


        refresh();
    }

    /**
     * Holds one row's name label, amount label and checkbox; getView creates one for each row it
     * inflates and stores it as the row's tag.
     */
    public class ViewHolder {
        public TextView name;
        public TextView amount;
        public CheckBox cb;


    }
}
