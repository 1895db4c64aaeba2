/*
 * Drives a payment screen where the user either looks up an agent by id or a customer by agreement
 * number, confirms the returned name, enters an amount and a 10-digit mobile number, and starts a
 * payment before handing off to the OTP screen. Lookups and the payment start run as AsyncTasks
 * that post JSON and keep parsed replies both in Globals fields and in this activity. They report
 * failures through Globals.lastErrMsg, which showErrorDialog reads and clears. One click listener
 * and one radio-group listener control which views are visible, and most later-step views are
 * hidden again whenever an earlier choice or the typed id changes. For customers, the payment type
 * checked before Proceed sets the request's paymentType code, the amount limits, and whether the
 * advance EMI checklist appears, and the checklist's checked rows are summed into the amount.
 */
package com.selbetix.ubercms_bc_sdk;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdvanceEMI;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentResponseDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityDecryptedResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityGeneralResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitialPaymentGeneralResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SendOtpModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CmsBajajAgentScreen extends Activity {
    // local declarations/database
    private Context context;
    /**
     * Local store whose shardPreferences supply the USERNAME_PREF value, which is sent as the BC
     * login id in both the payment-start and OTP request models.
     */
    private DataSource dataSource;
    // gson
    private Gson gson = new Gson();

    private String imei;
    private String superMerchId;
    private String secretkey;
    private String merchantid;
    /**
     * Payment type as a number, set on Proceed: 1 for overdue, 2 for part payment, 3 for
     * foreclosure and 4 for advance EMI.
     */
    private int type;
    private RadioButton selectedPaymentRadioButton;
    private int selectedId;
    private Button nextBtn;
    private Button proceed;
    /**
     * Label of the payment-type radio button, captured on Proceed. In the customer flow, btn_next
     * compares it with the literal labels Part Payment and Advance EMI Payment, so Proceed must
     * have run before Next is pressed.
     */
    private String selectedRdBtnIdStringValue;
    LinearLayout layout_errId;
    TextView tv_error_msgId;
    private LinearLayout customerLayout;
    private LinearLayout custDetailsLayout;

    LinearLayout layoutCust;
    private RadioGroup customerRg;
    private RadioGroup rg_payment_typeId;
    private RadioButton tenureReduction;
    TextView tv_customerId;
    private RadioGroup agentCustRg;
    private ListView customersLv;
    private TextView agentCustTv;
    private ImageView goIv;
    private EditText agencyIdEt;
    private TextView screenTv;
    private TextView versionTv;
    private LinearLayout agencyLayout;
    private TextView agencyNameTv;
    private RadioGroup agencyRg;
    private LinearLayout amountMobileLayout;
    private EditText amountEt;
    private EditText mobileEt;
    private LinearLayout custNameLayout;
    private TextView custNameTv;
    private TextView loanTv;
    private TextView otherTv;
    private TextView totalTv;
    private TextView termsTv;
    private TextView emiOverdueTv;

    private TextView totalAMountTv;

    private double tradeBalance = 0.0d;
    /**
     * Part-payment bounds set by limitOfOtherPayments: a fixed floor of 100 and a ceiling parsed
     * from the response's total overdue.
     */
    private double minimumAmount;
    private double maximumAmount;
    private RadioGroup paymentTypeRg;
    private RadioGroup rgFlex;
    /**
     * Request code sent as paymentType in the availability check (overdue, partpayment,
     * foreclosure or advanceemi). CheckAvailability also reads it to decide whether to copy the
     * advance EMI details into Globals.
     */
    String PaymentType = "";
    private RelativeLayout idsLayout;
    private LinearLayout layoutFlex;
    private LinearLayout advancedEmiTableLayout;
    /**
     * Upper limit used by the overdue-payment watcher, parsed from the response's max value rather
     * than from its total overdue.
     */
    private double overDueFromAPI;
    /**
     * Maps EMI rows to a selected flag and is read by btn_next and updateTotalEMI. The checklist's
     * own tick state is kept in mChecked.
     */
    private Map<AdvanceEMI, Boolean> emiSelectionMap;
    private CheckBox checkBox;
    private TextView tradeBalTv;
    /**
     * True when the response's flexi flag equals Y in any case; reloadData then shows only the
     * first advance EMI row.
     */
    private boolean isSingleSelect;
    /**
     * Switches between the agent and customer flows. It picks the request URLs, decides which
     * lookup control works, and sets how btn_next validates and fills the requests. Only the
     * rg_type branch of the radio listener changes it.
     */
    private boolean isCustomer = false;

    private String mobileNumber ;
    private String amount;
    private String name;
    private String flexiflag;
    private String reductionType;

    /**
     * Advance EMI rows chosen for payment. setTotal rebuilds it from the checked rows, and
     * btn_next replaces it for the Advance EMI type.
     */
    private List<AdvanceEMI> selectedEmis;


    /**
     * Customer lookup result stored by CheckAvailability; btn_next matches the typed id against
     * its agreement number.
     */
    private CheckAvailabilityDecryptedResponse customerResponseModel = null;
    /**
     * Agent lookup result. AgencyTask resets it to null before each lookup, so it holds only a
     * successful reply to the latest one.
     */
    private BajajAgentResponseDataModel agentResponseModel = null;
    private InitialPaymentGeneralResponse initiatePaymentResponse;
    private PaymentResponse trResponse;

    private int countNumberOfTimes=0;
    LinearLayout container;
    /**
     * Rows shown in the advance EMI list; positions in this list are the keys used in mChecked.
     */
    private List<AdvanceEMI> list = new ArrayList<>();
    /**
     * Static loop bound for setTotal and isAllValuesChecked. reloadData sets it to the incoming
     * row count, and MyAdapter.getCount resets it to the displayed row count.
     */
    private static int count;
    private MyAdapter adapter;
    /**
     * Checked state per row position of the advance EMI list. It lives outside the row views
     * because getView builds a new row on each call.
     */
    SparseBooleanArray mChecked = new SparseBooleanArray();
    LayoutInflater inflater;
    /**
     * The amount-range watcher currently attached to amountEt, kept so the radio-group listener
     * can detach it when any choice changes.
     */
    private TextWatcher amountLimitWatcher;




    private String uniqueid;
    private String txnId;


    /**
     * Set when a reply carries status code 10006. showErrorDialog passes it to the dialog and then
     * clears it.
     */
    private boolean isLogout = false;

    /**
     * Location from the launching intent, defaulting to 0.0, sent as the BC latitude and longitude
     * in the payment-start request.
     */
    private Double latitude, longitude;
    // error dialog
    private CustomDialogRnfi errDlg;


    /**
     * Payment-type label copied when the customer confirms the shown name. Any radio change resets
     * it to an empty string, and with that value the limit methods attach no watcher.
     */
    private String selectedPaymentType;
    private boolean clickedYesInCustomer=false;


    // activity methods -----------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views and the shared listeners and clears request models left in Globals. It
        // then reads the launch extras and shows the agent/customer switch only when the selected
        // corporate model allows customers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_bajaj_agent_screen);
        context = CmsBajajAgentScreen.this;
        dataSource = new DataSource(CmsBajajAgentScreen.this);
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.bajaj));

        versionTv = (TextView) findViewById(R.id.tv_version);
        // version
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tradeBalTv = (TextView) findViewById(R.id.tv_trade_bal);
        customersLv = (ListView) findViewById(R.id.lv_customers);
        // agent / customer
        agentCustRg = (RadioGroup) findViewById(R.id.rg_type);
        agentCustRg.setOnCheckedChangeListener(changeListener);
        // agent / customer Id
        agentCustTv = (TextView) findViewById(R.id.tv_agent_customer_text);
        idsLayout = (RelativeLayout) findViewById(R.id.layout_agent_cust_ids);
        layoutCust = (LinearLayout) findViewById(R.id.layout_cust);
        // agent / customer  id
        agencyIdEt = (EditText) findViewById(R.id.et_agency_id);
        // Any edit to the id invalidates an earlier lookup. The watcher hides the name
        // confirmation, details, EMI table, flexi layout, amount fields and Next, and clears the
        // EMI selection. It also shows Proceed again, and the go icon only in the agent flow.
        agencyIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                proceed.setVisibility(VISIBLE);

                if(isCustomer){
                    goIv.setVisibility(GONE);
                }
                else {
                    goIv.setVisibility(VISIBLE);
                }
                custNameLayout.setVisibility(GONE);
                customerLayout.setVisibility(GONE);
                custDetailsLayout.setVisibility(GONE);
                advancedEmiTableLayout.setVisibility(GONE);
                layoutFlex.setVisibility(GONE);
                amountMobileLayout.setVisibility(GONE);
                nextBtn.setVisibility(GONE);
                mChecked.clear();
                list.clear();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // goIv and proceed are assigned after the watcher above is attached. The watcher reads
        // them only when the text changes, which happens after onCreate has bound them.
        goIv = (ImageView) findViewById(R.id.iv_go);
        proceed = (Button) findViewById(R.id.proceed);
        proceed.setOnClickListener(listener);
        goIv.setOnClickListener(listener);

        totalAMountTv = (TextView) findViewById(R.id.total_amount_tv);

        agencyLayout = (LinearLayout) findViewById(R.id.layout_agent);
        agencyNameTv = (TextView) findViewById(R.id.tv_agency_name);
        // agent / customer radio group
        agencyRg = (RadioGroup) findViewById(R.id.rg_agency);
        agencyRg.setOnCheckedChangeListener(changeListener);
        // amount / mobile layout
        amountEt = (EditText) findViewById(R.id.et_amount);
        mobileEt = (EditText) findViewById(R.id.et_mobile);


        advancedEmiTableLayout = findViewById(R.id.advancedEmi_table);
        advancedEmiTableLayout.setVisibility(GONE);
        layoutFlex=findViewById(R.id.layout_flex);
        layoutFlex.setVisibility(GONE);
        emiSelectionMap = new HashMap<>();

        layout_errId = findViewById(R.id.layout_err);
        tv_error_msgId = findViewById(R.id.tv_error_msg);
        tv_customerId = findViewById(R.id.tv_customerId);
        //customer radio group
        customerRg = (RadioGroup) findViewById(R.id.rg_customer);
        customerRg.setOnCheckedChangeListener(changeListener);
        customerLayout = (LinearLayout) findViewById(R.id.layout_customer);
        custNameLayout = (LinearLayout) findViewById(R.id.layout_customer_name);
        custDetailsLayout = (LinearLayout) findViewById(R.id.layout_customer_details);
        amountMobileLayout = (LinearLayout) findViewById(R.id.layout_amount_mobile);
        custNameTv = (TextView) findViewById(R.id.tv_cust_name);
        loanTv = (TextView) findViewById(R.id.tv_loan_num);
        otherTv = (TextView) findViewById(R.id.tv_other_charges);
        totalTv = (TextView) findViewById(R.id.tv_total_overdue);

        //next button
        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

        rg_payment_typeId = (RadioGroup) findViewById(R.id.rg_payment_type);
        tenureReduction = (RadioButton) findViewById(R.id.rb_tenure_reduction);

        // rg_payment_typeId and paymentTypeRg refer to the same rg_payment_type view. The shared
        // listener set here is therefore the one that fires for the group that Proceed reads
        // through rg_payment_typeId.
        paymentTypeRg = (RadioGroup) findViewById(R.id.rg_payment_type);
        rgFlex = (RadioGroup) findViewById(R.id.rg_flex);
        paymentTypeRg.setOnCheckedChangeListener(changeListener);
        checkBox = (CheckBox) findViewById(R.id.cb_terms);
        termsTv = (TextView) findViewById(R.id.tv_terms);
        // Underlines the whole terms label; clicks on it go to the shared click listener, which
        // opens the terms page.
        SpannableString spannableString = new SpannableString(getString(R.string.terms_conditions));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        termsTv.setText(spannableString);
        termsTv.setOnClickListener(listener);


        // get Intent data
        Globals.otpModel = null;
        // Clears request models held in Globals by an earlier visit, so this visit starts without
        // them.
        Globals.bajajPaymentReqModel = null;
        Globals.paymentReqModel = null;
        // Reads the launch extras. A string extra that is absent leaves its field null, and the
        // amount prefill below then skips it.
        Intent in = getIntent();
        if (in != null) {
            //存储intent传入的数据
            merchantid = in.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = in.getStringExtra("IMEI");
            superMerchId = in.getStringExtra("SUPER_MERCHANTID");
            amount = in.getStringExtra("AMOUNT");
            // getDoubleExtra returns the 0.0 default when the launcher sent no location.
            latitude = in.getDoubleExtra("LATITUDE", 0.0);
            longitude = in.getDoubleExtra("LONGITUDE", 0.0);
        }
        // A preset amount from the intent prefills the field; the agency Yes branch writes it
        // again after the field is cleared.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
        }

        amountEt.setEnabled(true);
        amountEt.setFocusable(true);
        amountEt.setFocusableInTouchMode(true);
        // Without a selected corporate model, the switch keeps the visibility set in the layout.
        if(Globals.selectedCorporateModel != null){
            CorporateMasterModel selectedCorpModel = Globals.selectedCorporateModel;
            boolean customerFlag = selectedCorpModel.isCustomerFlag();
            if(customerFlag){
                agentCustRg.setVisibility(VISIBLE);
            }
            else {
                agentCustRg.setVisibility(GONE);
            }
        }

    }

    /**
     * showAdvanceEmiData Method
     */
    public void showAdvanceEmiData() {

        // Fills the loan number and name from the stored availability response, so
        // CheckAvailability must have succeeded first. It then loads the EMI checklist, or shows
        // an alert when no EMI details are stored in Globals.
        loanTv.setText(Globals.checkAvailabilityDecryptedResponse.getAgreementNumber());
        custNameTv.setText(Globals.checkAvailabilityDecryptedResponse.getCustomerName());

        if (Globals.advanceEMI != null) {

            inflater = LayoutInflater.from(this);
            // A flexi flag of Y limits the list to one row, and any other value lists every
            // instalment. For example, a flag of y with three instalments shows only the first.
            flexiflag= Globals.checkAvailabilityDecryptedResponse.getFlexiFlag();
             isSingleSelect= flexiflag.equalsIgnoreCase("Y")? true : false;


            Utils.logD("isSingleSelect before inflater " + isSingleSelect);
            Utils.logD("Globals.advanceEMI " +Globals.advanceEMI);
            Utils.logD("----------------def----------" + Globals.advanceEMI.toString());

            reloadData(Globals.advanceEMI);
        }

        else {
            Utils.showSimpleAlert(this, getString(R.string.AdvaceEMINull));
        }


    }

    /**
     * Rebuilds the checklist. clearList resets list and mChecked, count takes the incoming size,
     * and then either the first row or all rows are copied into list. A new MyAdapter is bound
     * each time, and refresh recomputes the total; with nothing checked, that writes 0 to the
     * amount and disables Next.
     */
    private void reloadData(final List<AdvanceEMI> list) {
        clearList();

        count = list.size();
        Utils.logD("count" + count);
        if (Utils.isValidArrayList((ArrayList<?>) list)) {
            if (isSingleSelect == true) {
                this.list.add(list.get(0));
            } else {
                this.list.addAll(list);
            }
        }

        Utils.logD("reload data: " + list.size());
        adapter = new MyAdapter(context, R.layout.advance_emi_layout_inflater, this.list);
        customersLv.setAdapter(adapter);

        refresh();


    }

    /**
     * Redraws the rows when an adapter exists, then recomputes the amount from the checked rows.
     * Both row taps and list reloads come through here.
     */
    private void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        setTotal();

    }


    /**
     * Shows the overdue details and attaches the overdue amount watcher. It does nothing when no
     * availability response is stored.
     */
    public void showOverDueData() {
        Utils.logD("showOverDueDate Method called");
        if (Globals.checkAvailabilityDecryptedResponse != null) {
            loanTv.setText(Globals.checkAvailabilityDecryptedResponse.getAgreementNumber());
            custNameTv.setText(Globals.checkAvailabilityDecryptedResponse.getCustomerName());
            totalTv.setText(Globals.checkAvailabilityDecryptedResponse.getTotalOverdue());
            limitOfOverdue();
        }
    }

    /**
     * showData Method
     */
    public void showData() {
        // Shows the customer id and loan number, then sets the part-payment bounds. It is used for
        // both part payment and foreclosure, but only part payment gets a watcher from
        // limitOfOtherPayments.
        tv_customerId.setText(Globals.checkAvailabilityDecryptedResponse.getCustomerID());
        loanTv.setText(Globals.checkAvailabilityDecryptedResponse.getAgreementNumber());

        limitOfOtherPayments();

    }




    /**
     * Sets the floor to 100 and the ceiling to the total overdue. Only when the confirmed type is
     * Part Payment does it attach a watcher that checks each edit. For example, with a total
     * overdue of 5000, typing 50 or 6000 shows the range error and disables Next, while 2500 hides
     * the error and enables Next. Text that doesn't parse hides the error and leaves Next as it
     * was. selectedPaymentType must be non-null here, which the radio listener ensures by setting
     * it first.
     */
    public void limitOfOtherPayments() {

        minimumAmount = 100;
        // Parsing happens before any watcher is attached, so a total overdue that isn't numeric
        // throws here and no watcher is added.
        maximumAmount = Double.parseDouble(Globals.checkAvailabilityDecryptedResponse.getTotalOverdue());

        Utils.logD("minimumAmount " + minimumAmount + "maximumAmount" +maximumAmount);
        if (!(selectedPaymentType.equalsIgnoreCase(""))) {
            if (selectedPaymentType.equalsIgnoreCase("Part Payment")) {
                amountEt.addTextChangedListener(amountLimitWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            double userValue = Double.parseDouble(s.toString());
                            if (userValue > maximumAmount || userValue < 100) {
                                Utils.logD(" userValue " + userValue + "maximumAmount " +maximumAmount);
                                layout_errId.setVisibility(VISIBLE);

                                tv_error_msgId.setText("Maximum amount should be equal " +
                                        "\nto the total outstanding amount " +
                                        "\n\nMinimum payable amount should be equal to \nor more than INR 100");

                                nextBtn.setEnabled(false);
                            }

                            else {

                                // If the value is within the range
                                layout_errId.setVisibility(GONE);
                                nextBtn.setEnabled(true);
                            }
                        } catch (NumberFormatException e) {
                            // Hide error layout in case of invalid user input
                            layout_errId.setVisibility(GONE);
                        }


                    }
                });
            }
        }
    }

    /**
     * Takes the ceiling from the response's max value and, only for Overdue Payment, attaches a
     * watcher with no lower bound. For example, with a max of 3200, typing 3300 shows the error
     * and disables Next, while 3200 or 10 hide it. The message text quotes the total overdue
     * field. Unparseable text hides the error without changing Next.
     */
    public void limitOfOverdue() {

        overDueFromAPI = Double.parseDouble(Globals.checkAvailabilityDecryptedResponse.getMaxValue());
        if (!(selectedPaymentType.equalsIgnoreCase(""))) {
            if (selectedPaymentType.equalsIgnoreCase("Overdue Payment")) {
                amountEt.addTextChangedListener(amountLimitWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            double userValue = Double.parseDouble(s.toString());
                            if (userValue > overDueFromAPI) {


                                layout_errId.setVisibility(VISIBLE);

                                tv_error_msgId.setText("The maximum amount should be less than or equal to " + Globals.checkAvailabilityDecryptedResponse.getTotalOverdue());
                                nextBtn.setEnabled(false);
                            } else {

                                // If the value is within the range
                                layout_errId.setVisibility(GONE);
                                nextBtn.setEnabled(true);
                            }
                        } catch (NumberFormatException e) {
                            // Hide error layout in case of invalid user input
                            layout_errId.setVisibility(GONE);
                        }
                    }
                });
            }
        }
    }


    /**
     * MyAdapter Class
     */
    public class MyAdapter extends ArrayAdapter<AdvanceEMI> {
        /**
         * Row layout inflated by getView; the superclass is given resource 0 because this adapter
         * inflates the layout itself.
         */
        private int layoutId;
        private LayoutInflater inflater;

        public MyAdapter(Context context, int layoutId, List<AdvanceEMI> data) {
            super(context, 0, data);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Returns the size of the activity's list field and also stores it in the static count.
         * setTotal and isAllValuesChecked therefore loop over the row count the list view last
         * asked for.
         */
        @Override
        public int getCount() {
            count = list.size();
            return list.size();
        }

        /**
         * Inflates a new row on every call without reusing convertView, and tags each child with
         * its position. The saved check state is applied before the listener is attached, so
         * restoring it doesn't trigger refresh. A user tap then stores the new state in mChecked
         * under the tagged position and calls refresh, which recomputes the total and redraws
         * every row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View itemView = inflater.inflate(layoutId, parent, false);
            final ViewHolder holder = new ViewHolder();
            holder.monthTextView = itemView.findViewById(R.id.monthTextView);
            holder.emiTextView = itemView.findViewById(R.id.emiTextView);
            holder.selectCheckBox = itemView.findViewById(R.id.selectCheckBox);
            holder.monthTextView.setTag(position);
            holder.emiTextView.setTag(position);
            holder.selectCheckBox.setTag(position);
            holder.selectCheckBox.setChecked(mChecked.get(position));
            itemView.setTag(holder);

            final AdvanceEMI advanceEMI = getItem(position);
            // The month label is shown in title case; the EMI text is shown as received.
            String capsMonthName=capitalizeWords(advanceEMI.getPaymonth());
            holder.monthTextView.setText(capsMonthName);
            holder.emiTextView.setText(advanceEMI.getEmi());

            holder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int getPosition = (Integer) buttonView.getTag();
                    holder.selectCheckBox.setChecked(isChecked);
                    mChecked.put(getPosition, isChecked);
                    refresh();
                }
            });

            return itemView;
        }
    }

    /**
     * Title-cases each space-separated word and drops the empty pieces that repeated spaces
     * produce. For example, MARCH  EMI becomes March Emi. Only the first character of each word is
     * upper-cased and the rest is lower-cased, and the trailing space is trimmed.
     */
    private String capitalizeWords(String paymonth) {
        String[] words = paymonth.split(" ");
        StringBuilder capitalizedString = new StringBuilder();
        for (String word : words) {
            if(word.length() > 0){
                capitalizedString.append(Character.toUpperCase(word.charAt(0)));
                capitalizedString.append(word.substring(1).toLowerCase());
                capitalizedString.append(" ");
            }
        }

        return capitalizedString.toString().trim();
    }

    /**
     * ViewHolder Class
     */
    public class ViewHolder {
        /**
         * Row view references, stored as the row's tag; getView creates a fresh holder on each
         * call.
         */
        public TextView monthTextView;
        public TextView emiTextView;
        public CheckBox selectCheckBox;
    }



    /**
     * clearList Method
     */
    private void clearList() {
        // Gives list a new empty ArrayList when it exists and clears all checks. It then
        // recomputes through refresh, which with nothing checked writes 0 to the amount and total
        // and disables Next.
        if (list != null) {
            list = new ArrayList<AdvanceEMI>();
        } else {
            list.clear();
        }
        mChecked.clear();
        refresh();
    }


    // private methods -----------------------------------------------------------------------------------


    // ------------------- Initial Payment -------------------
    class PaymentCustInitiateTask extends AsyncTask<InitiatePaymentRequestModel, Object, String> {
        /**
         * Dismisses any open progress dialog before opening a new one, and clears the last error
         * so only this request's outcome decides whether a dialog appears.
         */
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        /**
         * Posts the payment-start request as JSON to the customer or agent URL, chosen by
         * isCustomer. A reply with status 10006 records its message and marks logout, and any
         * other parsed reply is kept in Globals. An exception becomes the error text only when no
         * message is already set, so an earlier server message is kept over it.
         */
        @Override
        protected String doInBackground(InitiatePaymentRequestModel... args) {

            try {
                InitiatePaymentRequestModel initiatePaymentRequestModel=args[0];
                Utils.logD("--------181894--------"+initiatePaymentRequestModel.toString());
                String initiatAgentPaymentReqUrl = "";

                // FINGPAY WEB SERVICE URL
                if(isCustomer){
                     initiatAgentPaymentReqUrl = FingPayUtils.getPaymentCustInitiateUrlTag();
                }
                else {
                    initiatAgentPaymentReqUrl = FingPayUtils.getPaymentInitiateUrlTag();
                }
                String inputJson = "";
                InitiatePaymentRequestModel inputModel = args[0];
                if (Utils.isValidString(initiatAgentPaymentReqUrl) && inputModel != null) {
                    inputJson = gson.toJson(inputModel);
                }
                if (Utils.isValidString(inputJson)) {
                    Utils.logD(inputJson);
                    InputStream inStream = HttpRequest.postData(initiatAgentPaymentReqUrl, inputJson, context);
                    if (inStream != null) {
                        initiatePaymentResponse = Utils.parseResponse(inStream, InitialPaymentGeneralResponse.class);
                        if (initiatePaymentResponse != null) {
                            Utils.logD(initiatePaymentResponse.toString());
                            if (initiatePaymentResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                            } else {
                                Globals.initiatePaymentResponseModel = initiatePaymentResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        /**
         * Runs its body only when no error is pending. A successful reply with a non-empty message
         * stores its transaction id in Globals and opens the OTP screen. Otherwise the reply's
         * message, or the null-response text, is shown through showErrorDialog, which also
         * dismisses the progress dialog.
         */
        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if(initiatePaymentResponse != null && initiatePaymentResponse.isStatus()){
                    String msg = initiatePaymentResponse.getMessage();
                    if(Utils.isValidString(msg)){
                        Globals.fingpayTransactionId = initiatePaymentResponse.getData().getFingpayTxnId();
                        goNext();
                    }



                }
                else  {
                    Globals.lastErrMsg = "";
                    if(initiatePaymentResponse == null){
                        Globals.lastErrMsg = getString(R.string.response_null);
                        showErrorDialog();
                    }
                    else if(Utils.isValidString(initiatePaymentResponse.getMessage())){
                        Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                        showErrorDialog();
                    }

                }
            }
            super.onPostExecute(result);
        }
    }

    // send OTP payment request
    class PaymentInitiateTask extends AsyncTask<PaymentReqModel, Object, String> {
        /**
         * Follows the same request pattern as the payment start but posts to the send-OTP URL. On
         * success it stores the reply's message as the transaction id in Globals before moving to
         * the OTP screen.
         */
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(PaymentReqModel... args) {

            try {
                String trUrl = FingPayUtils.getSendOtpUrl();
                String inputJson = "";
                PaymentReqModel inputModel = args[0];
                if (Utils.isValidString(trUrl) && inputModel != null) {
                    inputJson = gson.toJson(inputModel);
                }
                if (Utils.isValidString(inputJson)) {
                    Utils.logD(inputJson);
                    InputStream inStream = HttpRequest.postData(trUrl, inputJson, context);
                    if (inStream != null) {
                        trResponse = Utils.parseResponse(inStream, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (trResponse!=null && trResponse.isStatus()) {

                    String msg = trResponse.getMessage();
                    if (Utils.isValidString(msg)) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }

                }
                else {
                    Globals.lastErrMsg = "";
                    if(Utils.isValidString(trResponse.getMessage())){
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }

                }
            }
            super.onPostExecute(result);
        }
    }

    // agency
    class AgencyTask extends AsyncTask<BajajAgentReqModel, Object, String> {
        /**
         * Resets agentResponseModel so that onPostExecute sees only the reply to this lookup.
         */
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            agentResponseModel = null;
        }

        /**
         * Chooses the customer or agent lookup URL, but parses only the agent reply. A 10006
         * status marks logout, and a successful reply with data becomes agentResponseModel and its
         * Globals field. A reply without data, an unsuccessful reply or a null parse leaves an
         * error text for onPostExecute.
         */
        @Override
        protected String doInBackground(BajajAgentReqModel... args) {

            try {
                String bajajCustReqUrl = "";
                if(isCustomer){
                    bajajCustReqUrl = FingPayUtils.getBajaCustReqUrl();
                }
                else {
                    bajajCustReqUrl = FingPayUtils.getBajajCorpAgentReqUrl();
                }
                String inputJson = "";
                BajajAgentReqModel inputModel = args[0];
                if (Utils.isValidString(bajajCustReqUrl) && inputModel != null) {
                    inputJson = gson.toJson(inputModel);
                }
                if (Utils.isValidString(inputJson)) {
                    Utils.logD(inputJson);
                    InputStream inStream = HttpRequest.postData(bajajCustReqUrl, inputJson, context);

                    if (inStream != null) {
                        if(isCustomer){
                            Utils.logD("customer flow in agent Task");
                        }
                        else {
                            BajajAgentResponse agentModel = Utils.parseResponse(inStream, BajajAgentResponse.class);
                            if (agentModel != null) {
                                Utils.logD(agentModel.toString());
                                if (agentModel.getStatusCode() == 10006L) {
                                    isLogout = true;
                                    Globals.lastErrMsg = agentModel.getMessage();
                                } else {
                                    if (agentModel.isStatus()) {
                                        BajajAgentResponseDataModel dataModel = agentModel.getData();
                                        if (dataModel != null) {
                                            agentResponseModel = dataModel;
                                            Globals.bajajAgentResponseDataModel = agentResponseModel;
                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }
                                    } else {
                                        Globals.lastErrMsg = agentModel.getMessage();
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }

            return null;
        }

        /**
         * With no error pending, the customer branch shows the name from customerResponseModel and
         * clears its Yes/No choice. The agent branch shows the agency name with the agency Yes/No
         * group cleared, so the user has to confirm again before the amount fields appear.
         */
        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if(isCustomer){
                    if(customerResponseModel != null){
                        customerRg.clearCheck();
                        String custName = customerResponseModel.getCustomerName();
                        // hide layout
                        custDetailsLayout.setVisibility(GONE);
                        // shows customer name
                        if (Utils.isValidString(custName)) {
                            Utils.logD("test1");
                            custNameTv.setText(custName);
                            customerLayout.setVisibility(VISIBLE);
                            custNameLayout.setVisibility(VISIBLE);
                        } else {
                            Utils.logD("test2");
                            custNameLayout.setVisibility(GONE);
                            customerLayout.setVisibility(GONE);
                        }

                        amountMobileLayout.setVisibility(GONE);
                        advancedEmiTableLayout.setVisibility(GONE);
                        layoutFlex.setVisibility(GONE);
                    }

                }
                else {
                    if (agentResponseModel != null) {
                        agencyRg.clearCheck();
                        String agencyName = agentResponseModel.getAgencyName();
                        if (Utils.isValidString(agencyName)) {
                            agencyNameTv.setText(agencyName);
                            agencyLayout.setVisibility(VISIBLE);
                        } else {
                            agencyLayout.setVisibility(GONE);
                        }
                        amountMobileLayout.setVisibility(GONE);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Posts the agreement number and the payment-type code; postPaymentData returns the
     * already-parsed reply. On success the reply and its data go into Globals and
     * customerResponseModel, and the advance EMI details are copied only when the code is
     * advanceemi. Failures leave the server message, a no-data text or the null-response text in
     * Globals.lastErrMsg.
     */
    class CheckAvailability extends AsyncTask<Object, Object, Object> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected Object doInBackground(Object... args) {
            try {
                CheckAvailabilityReqModel inputModel = (CheckAvailabilityReqModel) args[0];
                String data = gson.toJson(inputModel);
                String checkAvailabilityInputModel = FingPayUtils.getCheckAvailabilityUrl();
                Utils.logD("data in checkAvailabilityInputModel----------------- " + data);
                Utils.logD("checkAvailabilityInputModel " + checkAvailabilityInputModel);
                if (Utils.isValidString(data)) {

                    // call post method
                    CheckAvailabilityGeneralResponse availabilityGeneralResponse = (CheckAvailabilityGeneralResponse) HttpRequest.postPaymentData(checkAvailabilityInputModel, data, context, CheckAvailabilityGeneralResponse.class);
                    if (availabilityGeneralResponse != null) {
                        Utils.logD("checkAvailabilityGeneralResponse  " + availabilityGeneralResponse.toString());


                        if (availabilityGeneralResponse.isStatus()) {

                            Globals.checkAvailabilityGeneralResponse = availabilityGeneralResponse;
                            Utils.logD("general response in globals " + Globals.checkAvailabilityGeneralResponse);
                            if (availabilityGeneralResponse.getData() != null) {

                                Globals.checkAvailabilityDecryptedResponse = availabilityGeneralResponse.getData();
                                customerResponseModel = Globals.checkAvailabilityDecryptedResponse;
                                if (Objects.equals(PaymentType, "advanceemi")) {
                                    if(Globals.checkAvailabilityDecryptedResponse.getAdvanceEMIDetails() !=  null){
                                        Globals.advanceEMI = Globals.checkAvailabilityDecryptedResponse.getAdvanceEMIDetails();
                                        Utils.logD("Globals.advanceEMI from api call " + Globals.advanceEMI);
                                    }

                                }


                                Utils.logD("checkAvailabilityDecryptedResponse " + Globals.checkAvailabilityDecryptedResponse);
                                Utils.logD(gson.toJson(availabilityGeneralResponse));

                            } else {
                                Globals.lastErrMsg = getString(R.string.no_data);
                            }
                        } else {
                            Globals.lastErrMsg = availabilityGeneralResponse.getMessage();

                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        /**
         * Dismisses the progress dialog first. With no error, it shows the customer name with the
         * Yes/No group cleared and hides the go icon, amount fields and EMI layouts. On error the
         * dialog is shown and Proceed comes back, because the Proceed click had hidden it.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Utils.dismissProgressDialog();
            if (showErrorDialog()) {
                if(Globals.checkAvailabilityGeneralResponse != null){

                    paymentTypeRg.getCheckedRadioButtonId();

                    customerRg.clearCheck();
                    String custName = Globals.checkAvailabilityGeneralResponse.getData().getCustomerName();
                    // hide layout
                    custDetailsLayout.setVisibility(GONE);
                    // shows customer name
                    if (Utils.isValidString(custName)) {
                        Utils.logD("test1");
                        custNameTv.setText(custName);
                        showView(customerLayout);
                        hideView(goIv);
                        showView(custNameLayout);
                    } else {
                        Utils.logD("test2");
                        hideView(custNameLayout);
                        hideView(customerLayout);
                    }

                    hideView(amountMobileLayout);
                    advancedEmiTableLayout.setVisibility(GONE);
                    layoutFlex.setVisibility(GONE);




                }
            }
            else {
                proceed.setVisibility(VISIBLE);
            }
        }
    }

    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }


    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands this screen's pending result request to the OTP screen,
     * and finish removes this screen, so the OTP screen's result returns to whoever started this
     * one. IS_CUSTOMER tells the OTP screen which flow ran.
     */
    private void goNext() {
        Intent in = new Intent(context, CmsOtpScreen.class);
        in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        in.putExtra("IS_CUSTOMER",isCustomer);
        startActivity(in);
        finish();
    }



    // error dialog
    private boolean showErrorDialog() {
        // Returns true when no error text is pending. Otherwise it builds a non-cancelable dialog
        // carrying the logout flag and clears both the flag and the text before showing it, so a
        // later check doesn't show the same error again. It also dismisses the progress dialog and
        // returns false.
        Utils.logD("err dialog msg :" + Globals.lastErrMsg);
        if (Globals.lastErrMsg == null || Globals.lastErrMsg.length() <= 0) {
            return true;
        } else {
            // display error dialog
            errDlg = new CustomDialogRnfi(CmsBajajAgentScreen.this, Globals.lastErrMsg, isLogout, false);
            isLogout = false;
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // make last error null
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
    }

    // listeners--------------------------------------------------------------------------
    private View.OnClickListener listener = new View.OnClickListener() {
        // Single handler for the terms label, Next, the agent go icon and Proceed, told apart by
        // view id.
        @Override
        public void onClick(View v) {
            int id = v.getId();
            Activity activity;
            int error;
            if (id == R.id.tv_terms) {
                Intent in = new Intent(context, WebPage.class);
                // A system property can override the terms address; otherwise the base URL
                // followed by terms.pdf is opened in WebPage.
                in.putExtra("URL", System.getProperty("fullpay.bajajTerms", FingPayUtils.baseUrl + "terms.pdf"));
                startActivity(in);
            } else if (id == R.id.btn_next) {
                // Next checks, in order, that the typed id matches the looked-up one ignoring
                // case, that the amount is neither empty nor the literal 0, and that the mobile
                // number is exactly 10 characters. The looked-up id is the agreement number for
                // customers and the agent id for agents. Each failed check shows its own alert.
                String amount = amountEt.getText().toString().trim();
                String mobileNumber = mobileEt.getText().toString().trim();
                String agency = agencyIdEt.getText().toString().trim();
                Utils.logD("agency :" + agency);
                if ((isCustomer && agency.equalsIgnoreCase(customerResponseModel.getAgreementNumber())) || ((!isCustomer) && agency.equalsIgnoreCase(agentResponseModel.getAgentId()))) {

                    if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0")) {

                        double dropAmount = Double.valueOf(amount);
                        if(isCustomer){
                            String total_overdue = Globals.checkAvailabilityDecryptedResponse.getTotalOverdue();
                            double customer_total_overdue = 0;
                            if(Utils.isValidString(total_overdue)){
                                customer_total_overdue = Double.valueOf(total_overdue);
                            }
                        }

                        if (Utils.isValidString(mobileNumber) && mobileNumber.length() == 10) {
                            try {

                                Utils.dismissKeyboard(amountEt);
                                // The stored user name serves as the BC login id; when it is
                                // empty, the payment and OTP models are sent without it.
                                String bcId = dataSource.shardPreferences.getValue("USERNAME_PREF");

                                // Three request models are built from the same amount and mobile
                                // number. The OTP model and the scan model are stored in Globals
                                // for later screens, and the payment-start model is sent now.
                                SendOtpModel otpModel = new SendOtpModel();
                                otpModel.setCorporateSuperMerchantId(442);
                                otpModel.setAmount(dropAmount);
                                otpModel.setMobileNumber(mobileNumber);
                                String date = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
                                otpModel.setDate(date);

                                InitiatePaymentRequestModel initiatePaymentRequestModel=new InitiatePaymentRequestModel();

                                initiatePaymentRequestModel.setDropAmount(dropAmount);
                                initiatePaymentRequestModel.setMobileNumber(mobileNumber);
                                initiatePaymentRequestModel.setCorporateSuperMerchantId(442);
                                initiatePaymentRequestModel.setBcLatitude(latitude);
                                initiatePaymentRequestModel.setBcLongitude(longitude);

                                ScanQrInitiatePaymentModel scanQrInitiatePaymentModel=new ScanQrInitiatePaymentModel();
                                scanQrInitiatePaymentModel.setMobileNumber(mobileNumber);
                                // Reads the transaction id as it stands at this point;
                                // PaymentCustInitiateTask overwrites that global only after its
                                // reply arrives.
                                scanQrInitiatePaymentModel.setFingpayTxnId(Globals.fingpayTransactionId);
                                scanQrInitiatePaymentModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                                scanQrInitiatePaymentModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                                scanQrInitiatePaymentModel.setDropAmount(dropAmount);
                                scanQrInitiatePaymentModel.setTxnRefNum(null);


                                if (Utils.isValidString(bcId)) {
                                    initiatePaymentRequestModel.setBcLoginId(bcId);
                                    otpModel.setBcId(bcId);
                                }

                                if (isCustomer) {
                                    initiatePaymentRequestModel.setIsCustomer(1);

                                    Globals.checkAvailabilityDecryptedResponse.getTotalOverdue();
                                    // For part payment, the reduction type sent is the label of
                                    // the checked flexi radio button.
                                    if(selectedRdBtnIdStringValue.equals("Part Payment")){
                                        Utils.logD("Part Payment");
                                        selectedId = rgFlex.getCheckedRadioButtonId();
                                        Utils.logD("reductionType :" + reductionType);
                                        selectedPaymentRadioButton = (RadioButton) findViewById(selectedId);
                                        reductionType = selectedPaymentRadioButton.getText().toString();
                                        Utils.logD("reductionType :" + reductionType);
                                        initiatePaymentRequestModel.setReductionType(reductionType);
                                    }
                                    // Collects the EMIs marked true in emiSelectionMap and puts
                                    // them on the request's availability response when the list is
                                    // non-empty.
                                    if (selectedRdBtnIdStringValue.equals("Advance EMI Payment") && emiSelectionMap != null) {
                                        // Create a list to store selected AdvanceEMIs
                                        selectedEmis = new ArrayList<>();

                                        for (Map.Entry<AdvanceEMI, Boolean> entry : emiSelectionMap.entrySet()) {
                                            if (entry.getValue()) {
                                                selectedEmis.add(entry.getKey());

                                            }
                                        }
                                        if(Utils.isValidArrayList((ArrayList<?>) selectedEmis)){
                                            initiatePaymentRequestModel.getCheckAvailabilityDecryptedResponse().setAdvanceEMIDetails(selectedEmis);
                                        }

                                    }

                                    if(Globals.checkAvailabilityDecryptedResponse.getTotalOverdue()!=null){
                                        scanQrInitiatePaymentModel.setDropAmount(Double.parseDouble(amount));

                                    }

                                    String customerAgency = customerResponseModel.getAgreementNumber();
                                    if (Utils.isValidString(customerAgency)) {
                                        initiatePaymentRequestModel.setCorporateIdentifier(customerAgency);
                                        otpModel.setAgencyCode(customerAgency);
                                        otpModel.setLoanId(customerAgency);
                                    }
                                    // Gives the Globals availability response selectedEmis as its
                                    // EMI list, attaches it to the request, and records the typed
                                    // amount as the paid amount.
                                    Globals.checkAvailabilityDecryptedResponse.setAdvanceEMIDetails(selectedEmis);
                                    initiatePaymentRequestModel.setCheckAvailabilityDecryptedResponse(Globals.checkAvailabilityDecryptedResponse);
                                    initiatePaymentRequestModel.getCheckAvailabilityDecryptedResponse().setPaidAmount(amountEt.getText().toString());


                                    // Appends each checked checklist row, found by its position in
                                    // list, to the request's EMI list.
                                    for (int i = 0; i < mChecked.size(); i++) {
                                        int key = mChecked.keyAt(i);
                                        if (mChecked.get(key)) {
                                            initiatePaymentRequestModel.getCheckAvailabilityDecryptedResponse().getAdvanceEMIDetails().add(list.get(key));

                                        }
                                    }

                                    otpModel.setCustomerFlag(true);

                                }
                                else {

                                    // Agent requests carry the agent lookup result, with the typed
                                    // agency id as the corporate identifier.
                                    initiatePaymentRequestModel.setIsCustomer(0);
                                    initiatePaymentRequestModel.setBajajAgentResponseModel(agentResponseModel);
                                    initiatePaymentRequestModel.setCorporateIdentifier(agencyIdEt.getText().toString());
                                    otpModel.setCustomerFlag(false);

                                }
                                Globals.scanQrInitiatePaymentModel = scanQrInitiatePaymentModel;
                                // Globals.otpModel is assigned after execute, yet still before
                                // goNext can open the OTP screen. onPostExecute runs on this UI
                                // thread only after onClick returns.
                                new PaymentCustInitiateTask().execute(initiatePaymentRequestModel);
                                Globals.otpModel = otpModel;

                            }
                            catch(Throwable e){
                                e.printStackTrace();
                            }
                        }

                        else{
                            activity = CmsBajajAgentScreen.this;
                            error = R.string.valid_mobile;
                            Utils.showSimpleAlert(activity, activity.getString(error));
                        }

                    }
                    else {
                        activity = CmsBajajAgentScreen.this;
                        error = R.string.valid_amount;
                        Utils.showSimpleAlert(activity, activity.getString(error));
                    }

                } else {
                    activity = CmsBajajAgentScreen.this;
                    if(!isCustomer){
                        error = R.string.valid_agency;
                    }
                    else {
                        error = R.string.valid_appl_id;
                    }
                    Utils.showSimpleAlert(activity, activity.getString(error));
                }



            } else if (id == R.id.iv_go) {
                // The go icon looks up agents only. In the customer flow the icon is hidden, and a
                // non-empty id does nothing here.
                String agency = agencyIdEt.getText().toString().trim();
                if (Utils.isValidString(agency)) {
                    if (!isCustomer) {
                        agencyLayout.setVisibility(GONE);
                        amountMobileLayout.setVisibility(GONE);
                        Utils.dismissKeyboard(agencyIdEt);
                        BajajAgentReqModel reqModel = new BajajAgentReqModel();
                        reqModel.setAgentId(agency);
                        reqModel.setCorporateSuperMerchantId(442);
                        new AgencyTask().execute(reqModel);
                    }
                } else {
                    activity = CmsBajajAgentScreen.this;
                    if(!isCustomer){
                        error = R.string.valid_agency;
                    }
                    else {
                        error = R.string.valid_appl_id;
                    }
                    Utils.showSimpleAlert(activity, activity.getString(error));
                }
            } else if (id == R.id.proceed) {
                // Proceed serves the customer flow. It reads the checked payment type and maps its
                // label to the request code and type number. For foreclosure and advance EMI it
                // makes the amount non-focusable, because those amounts come from the server reply
                // or from the checked rows.
                String agency = agencyIdEt.getText().toString().trim();
                if (Utils.isValidString(agency)) {
                    if(isCustomer){
                        customerLayout.setVisibility(GONE);
                        custDetailsLayout.setVisibility(GONE);
                        amountMobileLayout.setVisibility(GONE);
                        advancedEmiTableLayout.setVisibility(GONE);
                        layoutFlex.setVisibility(GONE);
                        Utils.dismissKeyboard(agencyIdEt);

                        CheckAvailabilityReqModel availabilityReqModel = new CheckAvailabilityReqModel();
                        availabilityReqModel.setAgreementNumber(agency);


                        selectedId = rg_payment_typeId.getCheckedRadioButtonId();
                        selectedPaymentRadioButton = (RadioButton) findViewById(selectedId);
                        selectedRdBtnIdStringValue = selectedPaymentRadioButton.getText().toString();

                        if (selectedRdBtnIdStringValue.equals("Overdue Payment")) {
                            PaymentType = "overdue";
                            amountEt.setFocusable(true);
                            amountEt.setFocusableInTouchMode(true);
                            type = 1;
                        }
                        if (selectedRdBtnIdStringValue.equals("Part Payment")) {
                            PaymentType = "partpayment";
                            amountEt.setFocusable(true);
                            amountEt.setFocusableInTouchMode(true);
                            type = 2;

                        }
                        if (selectedRdBtnIdStringValue.equals("ForeClosure Payment")) {
                            PaymentType = "foreclosure";
                            amountEt.setFocusable(false);
                            amountEt.setFocusableInTouchMode(false);
                            type = 3;

                        }
                        if (selectedRdBtnIdStringValue.equals("Advance EMI Payment")) {

                            PaymentType = "advanceemi";
                            amountEt.setFocusable(false);
                            amountEt.setFocusableInTouchMode(false);
                            type = 4;

                        }

                        availabilityReqModel.setPaymentType(PaymentType);
                        new CheckAvailability().execute(availabilityReqModel);

                        // Proceed stays hidden while the check runs. CheckAvailability shows it
                        // again on error, and editing the id or changing the payment type also
                        // brings it back.
                        proceed.setVisibility(GONE);


                    }
                } else {
                    activity = CmsBajajAgentScreen.this;
                    if(!isCustomer){
                        error = R.string.valid_agency;
                    }
                    else {
                        error = R.string.valid_appl_id;
                    }
                    Utils.showSimpleAlert(activity, activity.getString(error));
                }
            }
        }
    };


    /**
     * Sums the EMI values of entries marked true in emiSelectionMap and writes the sum as text.
     * For example, two entries of 1500 write 3000.0, the String.valueOf form. Each EMI text must
     * parse as a double.
     */
    private void updateTotalEMI() {
        double totalEMI = 0.0;
        for (Map.Entry<AdvanceEMI, Boolean> entry : emiSelectionMap.entrySet()) {
            if (entry.getValue()) {
                totalEMI += Double.parseDouble(entry.getKey().getEmi());
            }
        }

        // Update the TextView
        amountEt.setText(String.valueOf(totalEMI));
    }


    // change listener
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        // Shared by the agency, agent/customer, customer-confirmation and payment-type groups.
        // Every change first clears the mobile number, hides the error and empties
        // selectedPaymentType. It also detaches any amount watcher and re-enables Next, so limits
        // set for one choice don't carry into the next.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int id = group.getId();
            // editText value to ""
            mobileEt.setText("");
            layout_errId.setVisibility(GONE);
            selectedPaymentType="";
            if (amountLimitWatcher != null) {
                amountEt.removeTextChangedListener(amountLimitWatcher);
                amountLimitWatcher = null;
                nextBtn.setEnabled(true);
            }

            // check rg group id
            if (id == R.id.rg_agency) {
                // yes
                if (checkedId == R.id.rb_yes) {
                    // Agent confirmed: shows the amount, mobile and Next fields, restores any
                    // preset amount and keeps the amount editable.
                    amountMobileLayout.setVisibility(VISIBLE);
                    advancedEmiTableLayout.setVisibility(GONE);
                    layoutFlex.setVisibility(GONE);
                    nextBtn.setVisibility(VISIBLE);
                    if (Utils.isValidString(amount)) {
                        amountEt.setText(amount);
                    }
                    amountEt.setFocusable(true);
                    amountEt.setFocusableInTouchMode(true);

                }
                // no
                else if (checkedId == R.id.rb_no) {
                    // Rejecting the agent clears the id and hides everything below it. clearCheck
                    // re-enters this listener with checkedId -1, which matches no button, so only
                    // the common reset above runs again.
                    Utils.showToast(context, getString(R.string.re_enter_agency));
                    agencyIdEt.setText("");
                    agencyRg.clearCheck();
                    agencyLayout.setVisibility(GONE);
                    amountMobileLayout.setVisibility(GONE);
                    advancedEmiTableLayout.setVisibility(GONE);
                    layoutFlex.setVisibility(GONE);
                    nextBtn.setVisibility(GONE);
                }

            }
            //Agent Customer
            else if(id == R.id.rg_type){
                //agent
                if (checkedId == R.id.rb_agent) {

                    // Agent mode hides the payment types and the customer layout, shows the go
                    // icon, and resets every later step.
                    Utils.logD("rb_agent radio button click");
                    rg_payment_typeId.setVisibility(GONE);




                    isCustomer = false;
                    idsLayout.setVisibility(VISIBLE);
                    layoutCust.setVisibility(GONE);
                    goIv.setVisibility(VISIBLE);
                    if(!isCustomer){
                        goIv.setVisibility(VISIBLE);
                    }
                    agentCustTv.setText(getString(R.string.agency_id));
                    agencyIdEt.setText("");
                    customersLv.setVisibility(GONE);
                    agencyRg.clearCheck();
                    agencyLayout.setVisibility(GONE);
                    amountMobileLayout.setVisibility(GONE);
                    advancedEmiTableLayout.setVisibility(GONE);
                    layoutFlex.setVisibility(GONE);
                    customerRg.clearCheck();
                    customerLayout.setVisibility(GONE);
                    custDetailsLayout.setVisibility(GONE);
                    nextBtn.setVisibility(GONE);


                }
                //customer
                else if (checkedId == R.id.rb_customer) {


                    // Customer mode shows the payment types and Proceed instead of the go icon,
                    // and resets later steps as for agents.
                    isCustomer = true;
                    rg_payment_typeId.setVisibility(VISIBLE);
                    idsLayout.setVisibility(VISIBLE);
                    layoutCust.setVisibility(VISIBLE);
                    goIv.setVisibility(GONE);
                    proceed.setVisibility(VISIBLE);
                    agentCustTv.setText(getString(R.string.appl_id));
                    advancedEmiTableLayout.setVisibility(GONE);
                    layoutFlex.setVisibility(GONE);
                    agencyIdEt.setText("");
                    agencyRg.clearCheck();
                    agencyLayout.setVisibility(GONE);
                    amountMobileLayout.setVisibility(GONE);
                    customerRg.clearCheck();
                    customerLayout.setVisibility(GONE);
                    custDetailsLayout.setVisibility(GONE);
                    nextBtn.setVisibility(GONE);

                }
            }
            //Customer Radio Button
            else if(id == R.id.rg_customer){
                if(isCustomer){
                    //yes customer radio button
                    if (checkedId == R.id.rb_cust_yes) {

                        // Yes copies the label saved by Proceed into selectedPaymentType, which
                        // the limit methods need, and shows the matching total. Overdue and part
                        // payment show the total overdue, foreclosure shows the max value, and
                        // advance EMI shows the current amount under a Total Payable label.
                        // setCustomerData then fills the form.
                        totalAMountTv.setText("Total Overdue Amount");
                        selectedPaymentType = selectedPaymentRadioButton.getText().toString();
                        layout_errId.setVisibility(GONE);

                        if(selectedPaymentType.equals("Overdue Payment")){

                            totalTv.setText(Globals.checkAvailabilityDecryptedResponse.getTotalOverdue());

                        }
                        if(selectedPaymentType.equals("Part Payment")){

                            totalTv.setText(Globals.checkAvailabilityDecryptedResponse.getTotalOverdue());

                        }
                        if(selectedPaymentType.equals("ForeClosure Payment")){
                            totalTv.setText(Globals.checkAvailabilityDecryptedResponse.getMaxValue());

                        }
                        if(selectedPaymentType.equals("Advance EMI Payment")){
                            totalAMountTv.setText("Total Payable Amount");
                            totalTv.setText(amountEt.getText().toString());
                        }

                        setCustomerData();

                    } else if (checkedId == R.id.rb_cust_no) {
                        // No clears the agreement number and returns the screen to the Proceed
                        // step.
                        clickedYesInCustomer=false;
                        Utils.showToast(context, getString(R.string.re_enter_appl_id));
                        agencyIdEt.setText("");
                        customerRg.clearCheck();
                        customerLayout.setVisibility(GONE);
                        custDetailsLayout.setVisibility(GONE);
                        amountMobileLayout.setVisibility(GONE);
                        advancedEmiTableLayout.setVisibility(GONE);
                        layoutFlex.setVisibility(GONE);
                        nextBtn.setVisibility(GONE);
                        proceed.setVisibility(VISIBLE);
                    }
                }

            }
            //Radio button of customers
            else if(id==R.id.rg_payment_type){
                // Changing the payment type in the customer flow hides the looked-up details and
                // shows Proceed, so a new availability check runs for the new type.
                if(isCustomer){
                    hideView(custNameLayout);
                    hideView(customerLayout);
                    hideView(amountMobileLayout);
                    proceed.setVisibility(VISIBLE);
                    customersLv.setVisibility(GONE);
                    layoutFlex.setVisibility(GONE);
                    advancedEmiTableLayout.setVisibility(View.GONE);
                    layoutFlex.setVisibility(View.GONE);
                    goIv.setVisibility(GONE);
                    custDetailsLayout.setVisibility(GONE);
                    nextBtn.setVisibility(GONE);
                    tenureReduction.setVisibility(GONE);
                    clickedYesInCustomer=false;
                }

            }
        }

    };


    /**
     * Reveals the details, amount, mobile and Next fields, then prefills the amount by type. Part
     * and overdue payment use the total overdue, foreclosure uses the max value, and advance EMI
     * uses the sum of checked EMIs. Part payment also shows the flexi choice and hides tenure
     * reduction when the flexi flag is Y. Limit watchers are attached only after the prefill, so
     * they don't check the prefilled text.
     */
    private void setCustomerData() {

        if (Globals.checkAvailabilityDecryptedResponse != null) {

            customersLv.setVisibility(VISIBLE);
            amountMobileLayout.setVisibility(VISIBLE);
            custDetailsLayout.setVisibility(VISIBLE);
            nextBtn.setVisibility(VISIBLE);
            String loanNo = Globals.checkAvailabilityDecryptedResponse.getAgreementNumber();

            if (Utils.isValidString(loanNo)) {
                loanTv.setText(loanNo);
            } else {
                loanTv.setText("");
            }

            if (selectedPaymentType.equals("Part Payment")) {
                layoutFlex.setVisibility(VISIBLE);
                advancedEmiTableLayout.setVisibility(GONE);

                if (Globals.checkAvailabilityDecryptedResponse.getFlexiFlag().equals("Y")) {
                    tenureReduction.setVisibility(GONE);
                } else {
                    tenureReduction.setVisibility(VISIBLE);
                }

                amountEt.setText(Globals.checkAvailabilityDecryptedResponse.getTotalOverdue());

                showData();

            } else if (selectedPaymentType.equals("Overdue Payment")) {
                Utils.logD("----------overdurep ayment------------");
                layoutFlex.setVisibility(GONE);
                advancedEmiTableLayout.setVisibility(GONE);
                amountEt.setText(Globals.checkAvailabilityDecryptedResponse.getTotalOverdue());
                showOverDueData();
            } else if (selectedPaymentType.equals("Advance EMI Payment")) {

                layoutFlex.setVisibility(GONE);

                Utils.logD("-------Advance EMI Payment advancedEmiTableLayout check------");
                Utils.logD("----------count------------" + count++);

                advancedEmiTableLayout.setVisibility(View.VISIBLE);
                showAdvanceEmiData();

            } else if (selectedPaymentType.equals("ForeClosure Payment")) {

                layoutFlex.setVisibility(GONE);
                advancedEmiTableLayout.setVisibility(GONE);
                amountEt.setText(Globals.checkAvailabilityDecryptedResponse.getMaxValue());
                showData();

            }

            // Runs after the type branch, so a non-empty EMI value from the response replaces any
            // prefilled amount and locks the field at half opacity. Otherwise the field is
            // editable at full opacity.
            String emi = Globals.checkAvailabilityDecryptedResponse.getEMI();
            if (Utils.isValidString(emi)) {
                amountEt.setText(emi);
                amountEt.setEnabled(false);
                amountEt.setAlpha(.5f);
            } else {
                amountEt.setEnabled(true);
                amountEt.setAlpha(1f);
            }
        mobileEt.setText("");

        }
    }

    /**
     * Rebuilds selectedEmis from the rows in positions 0 to count-1 that are checked, and sums
     * their EMI values. For example, checking rows of 1200 and 1300 gives 2500, which is written
     * with the #####.00 pattern into the amount, copied into the total and enables Next. A zero
     * total writes 0 to both fields and disables Next.
     */
    private void setTotal() {
        Utils.logD("set Total method");
        double total = 0;
        selectedEmis = new ArrayList<>();
        Utils.logD("set  mChecked.size()" +mChecked.size());
        if (mChecked.size() > 0) {
            for (int i = 0; i < count; i++) {
                if (mChecked.get(i)) {

                    selectedEmis.add(list.get(i));
                }
            }
            if (Utils.isValidArrayList((ArrayList<?>) selectedEmis)) {
                Utils.logD(selectedEmis.toString());
                for (AdvanceEMI e : selectedEmis) {
                    Utils.logD("pd " + e.getEmi());
                    total += Double.parseDouble(e.getEmi());
                }
            }
        }

        if (total != 0) {
            amountEt.setText(Utils.getFormattedPrice(total, "#####.00"));
            totalTv.setText(amountEt.getText().toString());
            nextBtn.setEnabled(true);



        } else {
            amountEt.setText("0");
            totalTv.setText("0");
            nextBtn.setEnabled(false);
        }
    }

    /**
     * Returns true when every position below count is checked; with count 0 the loop doesn't run
     * and the result is true.
     */
    protected boolean isAllValuesChecked() {
        for (int i = 0; i < count; i++) {
            if (!mChecked.get(i)) {
                return false;
            }
        }
        return true;
    }

}
