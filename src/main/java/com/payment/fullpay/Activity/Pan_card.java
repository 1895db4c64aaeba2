/*
 * Drives a PAN service screen that asks the server which of two forms to show and then submits
 * that form. loadPanDetails makes the choice: a registration-form reply of "No" opens the coupon
 * form in noScroll, and any other reply opens the registration form in yesScroll. The registration
 * branch then chains loadStates, and a state spinner selection in turn triggers loadDistricts. The
 * pay button checks whichever form is visible through validateField, one field at a time, then
 * calls submitPanActivation or submitPanPayment. Every request sends the stored auth key as a
 * header, stores the returned balance on success and cancels the progressDialog shown before it.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.R;
import com.payment.fullpay.Dto.Request.getStates_req_dto;
import com.payment.fullpay.Dto.Request.get_paniddetails_dto;
import com.payment.fullpay.Dto.Request.getdistrict_req_dto;
import com.payment.fullpay.Dto.Request.panActivation_req;
import com.payment.fullpay.Dto.Request.panCard_req;
import com.payment.fullpay.Dto.Response.getStates_res_dto;
import com.payment.fullpay.Dto.Response.get_planid_res;
import com.payment.fullpay.Dto.Response.getdistrict_res_dto;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Dto.Response.panres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

/**
 * Values read from shared preferences in onCreate go with every request, and the ids and amounts
 * filled in by the server replies and spinner listeners are read later by the two submit methods.
 */
public class Pan_card extends AppCompatActivity {

    /**
     * Sent as the "Authentication" header on every request; it is null when the preference was
     * never stored.
     */
    String authKey;
    SharedPreferences prefs;
    String userId;
    String tokenNumber;
    Button payButton;
    TextInputEditText nameInput;
    TextInputEditText panInput;
    TextInputEditText aadharInput;
    TextInputEditText addressInput;
    TextInputEditText pincodeInput;

    /**
     * Both adapters are rebuilt on each load, and each wraps the list that its load method fills.
     */
    ArrayAdapter<StateItem> stateAdapter;
    ArrayAdapter<DistrictItem> districtAdapter;

    Spinner stateSpinner;
    Spinner districtSpinner;

    /**
     * Created on the first state selection and cleared on later ones, so districts of a previous
     * state never mix with new ones; the district adapter wraps this same list.
     */
    List<DistrictItem> districts;
    /**
     * Static, so the list is shared by every instance of this activity; loadPanDetails clears it
     * before refilling instead of relying on a new instance.
     */
    public static List<StateItem> stateItems;

    /**
     * Set only by the spinner listeners; each stays null until its spinner reports a selection,
     * and validateField rejects null.
     */
    String stateId;
    String districtId;

    /**
     * Holds the chosen coupon count as text, such as "3"; the empty default makes the "coupon"
     * check fail until the user picks a real count.
     */
    String selectedCoupon = "";
    Spinner couponSpinner;
    TextInputEditText amountInput;
    TextInputEditText pinInput;
    LoadingDialog progressDialog;
    RelativeLayout rootLayout;

    String balance;
    TextView balanceText;
    RelativeLayout backLayout;
    /**
     * loadPanDetails makes one of these visible, and the pay button decides which flow to run by
     * checking their visibility.
     */
    ScrollView yesScroll;
    ScrollView noScroll;
    RelativeLayout pinRow;
    TextView operatorLabel;
    /**
     * operatorId and serviceAmount are filled only in the registration branch, and
     * couponOperatorId and couponAmount only in the coupon branch; the empty defaults remain in
     * the other branch.
     */
    String operatorId = "";
    String serviceAmount = "";
    String couponOperatorId = "";
    String couponAmount = "";
    RelativeLayout operatorLayout;

    TextView nameError;
    TextView panError;
    TextView aadharError;
    TextView addressError;
    TextView pincodeError;
    TextView districtError;
    TextView stateError;
    TextView couponError;
    TextView amountError;
    TextView pinNumberError;
    RelativeLayout stateRow;
    RelativeLayout districtRow;

    TextInputLayout nameLayout;
    TextInputLayout panLayout;
    TextInputLayout aadharLayout;
    TextInputLayout addressLayout;
    TextInputLayout pincodeLayout;
    TextInputLayout amountLayout;
    TextInputLayout pinNumberLayout;
    /**
     * Filled once by loadPanDetails with a placeholder at index 0 followed by the counts.
     */
    ArrayList<String> couponOptions=new ArrayList<>();

    /**
     * Lets the default back handling close the screen, then plays the same slide-out animation
     * that the back row uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // Shown before each request and cancelled inside that request's callbacks.
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        operatorLabel=(TextView) findViewById(R.id.operator);
        backLayout=(RelativeLayout) findViewById(R.id.back);
        yesScroll=(ScrollView)findViewById(R.id.sv_yes);
        noScroll=(ScrollView)findViewById(R.id.sv_no);
        nameInput=(TextInputEditText)findViewById(R.id.amountRangeTv);
        panInput=(TextInputEditText)findViewById(R.id.pan);
        aadharInput=(TextInputEditText)findViewById(R.id.aadhar);
        addressInput=(TextInputEditText)findViewById(R.id.address);
        pincodeInput=(TextInputEditText)findViewById(R.id.pincode);
        stateSpinner=(Spinner)findViewById(R.id.st);
        districtSpinner=(Spinner)findViewById(R.id.dist);
        operatorLayout=(RelativeLayout)findViewById(R.id.oprl);
        rootLayout=(RelativeLayout)findViewById(R.id.rl);

        couponSpinner=(Spinner)findViewById(R.id.coupons);
        amountInput=(TextInputEditText)findViewById(R.id.amt);
        pinInput=(TextInputEditText)findViewById(R.id.pin);
        pinRow=(RelativeLayout)findViewById(R.id.pinrl);
        payButton=(Button)findViewById(R.id.login);
        balanceText=(TextView)findViewById(R.id.bal);

        nameError=(TextView)findViewById(R.id.edit_name);
        panError=(TextView)findViewById(R.id.edit_pan);
        aadharError=(TextView)findViewById(R.id.edit_aadhar);
        addressError=(TextView)findViewById(R.id.edit_address);
        stateError=(TextView)findViewById(R.id.edit_state);
        districtError=(TextView)findViewById(R.id.edit_dist);
        pincodeError=(TextView)findViewById(R.id.edit_pin);

        couponError=(TextView)findViewById(R.id.edit_coupon);
        pinNumberError=(TextView)findViewById(R.id.edit_pin_no);
        amountError=(TextView)findViewById(R.id.edit_amt);

        nameLayout=(TextInputLayout) findViewById(R.id.layout_name);
        panLayout=(TextInputLayout) findViewById(R.id.layout_pan);
        aadharLayout=(TextInputLayout) findViewById(R.id.layout_aadhar);
        addressLayout=(TextInputLayout) findViewById(R.id.layout_address);
        pincodeLayout=(TextInputLayout) findViewById(R.id.layout_pin);
        amountLayout=(TextInputLayout) findViewById(R.id.layout_amt);
        pinNumberLayout=(TextInputLayout) findViewById(R.id.layout_pin_no);

        stateRow=(RelativeLayout)findViewById(R.id.state_rl);
        districtRow=(RelativeLayout)findViewById(R.id.dist_rl);

        // Any key that is missing from the preferences gives null, and that null is then sent as
        // is in the requests.
        prefs  = getSharedPreferences("Mypreference", MODE_PRIVATE);
        balance = prefs.getString("currentBalance", null);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // A stored "250" shows as "₹ 250". The label is set only here: later calls store a new
        // balance in preferences but do not update this text.
        balanceText.setText("\u20B9 "+balance);

        // Without a network, nothing is requested, neither form becomes visible, and the spinners
        // stay empty.
        if(AppUtils.isNetworkAvailable(getApplicationContext())){
            progressDialog.show();
            loadPanDetails();

        }else {
            SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",this);
        }

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) view).setTextSize(getResources().getDimension(R.dimen._6sdp));
                StateItem selectedState = (StateItem) adapterView.getItemAtPosition(i);
                // The id comes from the StateItem itself; the spinner displays only the name
                // through toString.
                stateId = selectedState.stateId;
                progressDialog.show();
                // The list is reset before the request, because loadDistricts only appends.
                if(districts==null){
                    districts=new ArrayList<>();
                }else {
                    districts.clear();
                }
                // loadDistricts reads the stateId field, so the field must be assigned before this
                // call.
                loadDistricts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) view).setTextSize(getResources().getDimension(R.dimen._6sdp));
                DistrictItem selectedDist= (DistrictItem) adapterView.getItemAtPosition(i);
                // districtId changes only here; after a state change it keeps the old value until
                // the new district spinner reports a selection.
                districtId=selectedDist.districtId;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });


        couponSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView)view).setTextSize(getResources().getDimension(R.dimen._6sdp));

                // Position 0 is the "No. of coupons" placeholder, so choosing it leaves
                // selectedCoupon and the amount as they were.
                if (i != 0) {
                    selectedCoupon = adapterView.getItemAtPosition(i).toString();
                    // The amount is the count times the per-coupon price: 3 coupons at a
                    // couponAmount of "50" gives 150. couponAmount must parse as an integer.
                    int amt=Integer.parseInt(selectedCoupon)*Integer.parseInt(couponAmount);
                    amountInput.setText(String.valueOf(amt));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        payButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                AppUtils.hideKeyboard(Pan_card.this);
                // The visible scroll view decides the flow; if neither is visible, a click does
                // nothing.
                if (yesScroll.getVisibility() == View.VISIBLE) {
                    // Checks run in screen order and stop at the first invalid field, so only one
                    // error is shown at a time.
                    if (!validateField("name", nameInput.getText().toString())) return;
                    if (!validateField("pan", panInput.getText().toString())) return;
                    if (!validateField("aadhar", aadharInput.getText().toString())) return;
                    if (!validateField("address", addressInput.getText().toString())) return;
                    // stateId and districtId are checked as values, not as view text, so a spinner
                    // that never reported a selection fails here.
                    if (!validateField("sid", stateId)) return;
                    if (!validateField("dis_id", districtId)) return;
                    if (!validateField("pincode", pincodeInput.getText().toString())) return;
                    if (AppUtils.isNetworkAvailable(Pan_card.this)) {
                        progressDialog.show();
                        // The dialog shown here is cancelled in the callbacks of
                        // submitPanActivation.
                        submitPanActivation();

                    }
                    else {
                        SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",Pan_card.this);
                    }

                }else if (noScroll.getVisibility() == View.VISIBLE) {
                    // Only the count is required; an amount is typed in by the coupon listener,
                    // but the user can still edit or clear it.
                    if (!validateField("coupon", selectedCoupon)) return;
                    if (!validateField("amt", amountInput.getText().toString())) return;
                    // The PIN is required only when the server reply made the PIN row visible.
                    if (pinRow.getVisibility() == View.VISIBLE && !validateField("pin", pinInput.getText().toString())) return;
                    if (AppUtils.isNetworkAvailable(Pan_card.this)) {
                        progressDialog.show();
                        submitPanPayment();

                    }
                    else {
                        SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",Pan_card.this);
                    }
                }
            }

        });
}


/**
 * Requests which form applies to this user and prepares the screen for it. The coupon branch
 * closes the dialog itself, while the registration branch leaves it open for the state and
 * district loads.
 */
private void loadPanDetails() {

    HashMap<String,String> headerMap=new HashMap<>();
    headerMap.put("Authentication",authKey);


    PaymentApi apiService = RetrofitClientInstance.getClient().create(PaymentApi.class);
    get_paniddetails_dto.MOBILEAPPLICATION ma=new get_paniddetails_dto.MOBILEAPPLICATION(userId,tokenNumber);
    get_paniddetails_dto sta=new  get_paniddetails_dto(ma);
    Call<get_planid_res> call = apiService.getPanIdDetail(headerMap,sta);

    call.enqueue(new Callback<get_planid_res>() {
        @Override
        public void onResponse(Call<get_planid_res> call, Response<get_planid_res> response) {
            // An empty body, as with an HTTP error status, only closes the dialog and shows
            // nothing.
            get_planid_res array = response.body();
            if (array == null) {
                progressDialog.cancel();
                return;
            }

            if (array.getMobileApplication().getResponse().equals("Success")) {
                // Only a "Success" or "Fail" response acts; any other value leaves the dialog
                // showing and the forms hidden.
                prefs.edit().putString("currentBalance", array.getMobileApplication().getCurrentBalance().toString()).commit();

                // "No" shows the coupon purchase form, otherwise the PAN registration form
                if (array.getMobileApplication().getRegistrationForm().contentEquals("No")) {
                    // The placeholder plus the counts 1 to 100 give 101 entries. The list is not
                    // cleared, because this method runs only once per onCreate.
                    couponOptions.add(0, "No. of coupons");

                    for (int i = 1; i <= 100; i++) {
                        couponOptions.add(String.valueOf(i));
                    }
                    // Coupon counts are plain strings, so the spinner shows them directly, and the
                    // coupon listener parses them back.
                    couponAdapter = new ArrayAdapter<>(Pan_card.this, R.layout.support_simple_spinner_dropdown_item, couponOptions);
                    couponAdapter.setDropDownViewResource(R.layout.outer_spinner);
                    couponSpinner.setAdapter(couponAdapter);

                    // "off" hides the PIN row and "on" shows it; any other value keeps the
                    // visibility set in the layout.
                    if (array.getMobileApplication().getIsTransferPin().contentEquals("off")) {
                        pinRow.setVisibility(View.GONE);
                    }
                    if (array.getMobileApplication().getIsTransferPin().contentEquals("on")) {
                        pinRow.setVisibility(View.VISIBLE);
                    }
                    // Both values come from this reply. They are used later by the coupon listener
                    // to compute the amount and by submitPanPayment.
                    couponOperatorId = array.getMobileApplication().getCouponOperatorId();
                    couponAmount = array.getMobileApplication().getCouponAmount();
                    noScroll.setVisibility(View.VISIBLE);
                    progressDialog.cancel();

                } else {
                    yesScroll.setVisibility(View.VISIBLE);
                    operatorId = array.getMobileApplication().getOperatorId();
                    serviceAmount = array.getMobileApplication().getServiceAmount();
                    // With a serviceAmount of "100", the button reads "Pay ₹ 100".
                    payButton.setText("Pay ₹ " + serviceAmount);

                    // The static list is cleared first, because loadStates appends to it.
                    if (stateItems == null) {
                        stateItems=new ArrayList<>();
                    } else {
                        stateItems.clear();
                    }
                    // The dialog stays open: loadStates does not cancel it on success, and the
                    // district load that follows the first state selection does.
                    loadStates();
                }

            } else if (array.getMobileApplication().getResponse().equals("Fail")) {
                // On "Fail", the server's message is shown as a snackbar.
                progressDialog.cancel();
                String errormsg = array.getMobileApplication().getMessage();
                // Any exception thrown while showing the snackbar is caught and discarded, so the
                // callback finishes quietly.
                try {
                    SnackbarUtil.showSnackbar(rootLayout,errormsg,Pan_card.this);
                }catch(Exception e){}
            }
        }

        // A network failure only closes the dialog, with no message, and leaves both forms hidden.
        @Override
        public void onFailure(Call<get_planid_res> call, Throwable t) {
            progressDialog.cancel();

        }
    });
}

    /**
     * Fetches the state list and binds it to the state spinner. Binding the adapter makes the
     * spinner report its first selection, which starts loadDistricts.
     */
    private void loadStates() {

        HashMap<String,String> headerMap=new HashMap<>();
        headerMap.put("Authentication",authKey);


        PaymentApi apiService = RetrofitClientInstance.getClient().create(PaymentApi.class);
        getStates_req_dto.MOBILEAPPLICATION ma=new getStates_req_dto.MOBILEAPPLICATION(userId,tokenNumber);
        getStates_req_dto sta=new  getStates_req_dto(ma);
        Call<getStates_res_dto> call = apiService.getAepsStates(headerMap,sta);

        call.enqueue(new Callback<getStates_res_dto>() {
            @Override
            public void onResponse(Call<getStates_res_dto> call, Response<getStates_res_dto> response) {
                getStates_res_dto array = response.body();
                if (array == null) {
                    progressDialog.cancel();
                    return;
                }

                if (array.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", array.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // Each server state becomes a StateItem with the server's id and name, in the
                    // order the server returns them.
                    for (int j = 0; j < array.getMOBILEAPPLICATION().getStates().size(); j++) {
                        stateItems.add(new StateItem(array.getMOBILEAPPLICATION().getStates().get(j).getStateid(),
                                array.getMOBILEAPPLICATION().getStates().get(j).getStatename()));
                    }

                    // The adapter wraps the static stateItems list, so the entries built just
                    // above are the ones shown.
                    stateAdapter = new ArrayAdapter<>(Pan_card.this, R.layout.support_simple_spinner_dropdown_item, Pan_card.stateItems);
                    stateAdapter.setDropDownViewResource(R.layout.outer_spinner);
                    stateSpinner.setAdapter(stateAdapter);

                } else if (array.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errormsg = array.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout,errormsg,Pan_card.this);
                    }catch(Exception e){}
                }
            }

            @Override
            public void onFailure(Call<getStates_res_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });

    }

    /**
     * Fetches the districts of the state in stateId and binds them to the district spinner; this
     * is the step that finally closes the dialog in the registration flow.
     */
    private void loadDistricts() {
        HashMap<String,String> headerMap=new HashMap<>();
        headerMap.put("Authentication",authKey);


        PaymentApi apiService = RetrofitClientInstance.getClient().create(PaymentApi.class);
        getdistrict_req_dto.MOBILEAPPLICATION ma=new getdistrict_req_dto.MOBILEAPPLICATION(userId,stateId,tokenNumber);
        getdistrict_req_dto sta=new  getdistrict_req_dto(ma);
        Call<getdistrict_res_dto> call = apiService.getDistrictByState(headerMap,sta);

        call.enqueue(new Callback<getdistrict_res_dto>() {
            @Override
            public void onResponse(Call<getdistrict_res_dto> call, Response<getdistrict_res_dto> response) {
                getdistrict_res_dto array = response.body();
                if (array == null) {
                    progressDialog.cancel();
                    return;
                }

                if (array.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", array.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    for (int i = 0; i < array.getMOBILEAPPLICATION().getDistrict().size(); i++) {
                        // Appends to districts, which the state listener has already created or
                        // cleared.
                        districts.add(new DistrictItem(array.getMOBILEAPPLICATION().getDistrict().get(i).getDistrictid(),
                                array.getMOBILEAPPLICATION().getDistrict().get(i).getDistrictname()));
                    }

                    districtAdapter = new ArrayAdapter<>(Pan_card.this, R.layout.support_simple_spinner_dropdown_item, districts);
                    districtAdapter.setDropDownViewResource(R.layout.outer_spinner);
                    districtSpinner.setAdapter(districtAdapter);
                    // Success closes the dialog here because this is the last request in the chain
                    // started by loadPanDetails.
                    progressDialog.cancel();

                } else if (array.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errormsg = array.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout,errormsg,Pan_card.this);
                    }catch(Exception e){}
                }
            }

            @Override
            public void onFailure(Call<getdistrict_res_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }
    /**
     * Raw adapter over couponOptions, set only in the coupon branch of loadPanDetails.
     */
    ArrayAdapter couponAdapter;

    /**
     * Pairs a server state id with its display name. toString returns the name so the ArrayAdapter
     * shows it, while the listener reads stateId.
     */
    public class StateItem{

        String stateName;
        public String stateId;

        public StateItem(String stateId, String stateName) {
            this.stateId=stateId;
            this.stateName = stateName;
        }
        @Override
        public String toString(){
            return stateName;
        }
    }

    /**
     * Same pairing for districts: the spinner shows districtName and the listener reads
     * districtId.
     */
    public class DistrictItem{

        String districtName;
        public String districtId;

        public DistrictItem(String disId,String disName) {

            this.districtId=disId;
            this.districtName = disName;
        }
        @Override
        public String toString(){
            return districtName;
        }
    }

    /**
     * Sends the registration form fields, the chosen state and district ids and operatorId to the
     * server. All of these have already passed validateField on the pay button.
     */
    private void submitPanActivation() {
        HashMap<String,String> headerMap=new HashMap<>();
        headerMap.put("Authentication",authKey);

        PaymentApi apiService = RetrofitClientInstance.getClient().create(PaymentApi.class);
        panActivation_req.MOBILEAPPLICATION ma=new panActivation_req.MOBILEAPPLICATION(userId,operatorId,
                nameInput.getText().toString(),panInput.getText().toString(),aadharInput.getText().toString(),
                addressInput.getText().toString(),stateId,districtId,
                pincodeInput.getText().toString(),tokenNumber);
        panActivation_req sta=new panActivation_req(ma);
        Call<panres_dto> call = apiService.activatePan(headerMap,sta);

        call.enqueue(new Callback<panres_dto>() {
            @Override
            public void onResponse(Call<panres_dto> call, Response<panres_dto> response) {
                panres_dto array = response.body();
                if (array == null) {
                    progressDialog.cancel();
                    return;
                }

                // On success, the new balance is stored, and Dashboard opens on top of this
                // activity, which is not finished.
                if (array.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                        prefs.edit().putString("currentBalance", array.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                        progressDialog.cancel();
                        Intent in=new Intent(Pan_card.this,Dashboard.class);
                        startActivity(in);

                } else if (array.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errormsg = array.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout,errormsg,Pan_card.this);
                    }catch(Exception e){}
                }
            }

            // A failed call is reported as an unknown outcome rather than as a failure, since no
            // reply arrived to say whether the request was applied.
            @Override
            public void onFailure(Call<panres_dto> call, Throwable t) {
                progressDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(rootLayout,"Payment status unknown, please check your transactions",Pan_card.this);
                }catch(Exception e){}
            }
        });
    }

    /**
     * Sends the coupon purchase. The request carries couponOperatorId and the coupon count, not
     * the amount shown in amountInput, plus the PIN field text even when the PIN row is hidden.
     */
    private void submitPanPayment() {
        HashMap<String,String> headerMap=new HashMap<>();
        headerMap.put("Authentication",authKey);

        PaymentApi apiService = RetrofitClientInstance.getClient().create(PaymentApi.class);
        panCard_req.MOBILEAPPLICATION ma=new panCard_req.MOBILEAPPLICATION(userId,
                couponOperatorId,selectedCoupon,pinInput.getText().toString(),tokenNumber);
        panCard_req sta=new panCard_req(ma);
        Call<getmobilerechargeres_dto> call = apiService.requestPancardCoupon(headerMap,sta);

        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto array = response.body();
                if (array == null) {
                    progressDialog.cancel();
                    return;
                }

                // Only on "Success" does the screen move on; the reply values are passed as extras
                // to Thankyou_recharge.
                if (array.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance",array.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    Intent in=new Intent(Pan_card.this, Thankyou_recharge.class);
                    in.putExtra("currentBalance",array.getMOBILEAPPLICATION().getCurrentBalance());
                    in.putExtra("RequestAmount",array.getMOBILEAPPLICATION().getTransactionAmount());
                    in.putExtra("PaymentStatus",array.getMOBILEAPPLICATION().getRechargeStatus());
                    in.putExtra("TransactionId",array.getMOBILEAPPLICATION().getTransactionNumber());
                    // The key string includes a space, and Thankyou_recharge must read it with
                    // exactly this key.
                    in.putExtra("Mobile Number",array.getMOBILEAPPLICATION().getAccountNumber());
                    // The time stored is the device clock when the reply arrived, in milliseconds,
                    // not a server time.
                    in.putExtra("date",System.currentTimeMillis());
                    in.putExtra("Message",array.getMOBILEAPPLICATION().getMessage());
                    in.putExtra("Crdr",array.getMOBILEAPPLICATION().getCrDrAmountt());

                    startActivity(in);

                } else if (array.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errormsg = array.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout,errormsg,Pan_card.this);
                    }catch(Exception e){}
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                progressDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(rootLayout,"Payment status unknown, please check your transactions",Pan_card.this);
                }catch(Exception e){}
            }
        });

    }

    /**
     * Returns false and marks the field when the value is null or empty, or when a pincode or PIN
     * is too short. Each error case clears the texts of the other errors in the same form, which
     * leaves those views visible but blank.
     */
    public boolean validateField(String type,String value){

        // Null and empty are handled alike, which covers spinner ids that were never set.
        if (value == null || value.isEmpty()){

            if (type.contentEquals("name")) {

                nameError.setTextColor(Color.RED);
                nameError.setText("Enter the name");
                nameError.setVisibility(View.VISIBLE);

                // Error fields get a red box stroke, rgb(230, 106, 106); the pass branch at the
                // end puts it back to grey.
                nameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                nameInput.clearFocus();
                nameInput.requestFocus();

                panError.setText("");
                aadharError.setText("");
                addressError.setText("");
                pincodeError.setText("");
                stateError.setText("");
                districtError.setText("");

            }
            else if (type.contentEquals("pan")) {

                panError.setTextColor(Color.RED);
                panError.setText("Enter PAN number");
                panError.setVisibility(View.VISIBLE);

                panLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                panInput.clearFocus();
                panInput.requestFocus();

                nameError.setText("");
                aadharError.setText("");
                addressError.setText("");
                pincodeError.setText("");
                stateError.setText("");
                districtError.setText("");

            }
            else if (type.contentEquals("aadhar")) {

                aadharError.setTextColor(Color.RED);
                aadharError.setText("Enter aadhar number");
                aadharError.setVisibility(View.VISIBLE);

                aadharLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                aadharInput.clearFocus();
                aadharInput.requestFocus();

                nameError.setText("");
                panError.setText("");
                addressError.setText("");
                pincodeError.setText("");
                stateError.setText("");
                districtError.setText("");

            }
            else if (type.contentEquals("address")) {

                addressError.setTextColor(Color.RED);
                addressError.setText("Enter address");
                addressError.setVisibility(View.VISIBLE);

                addressLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                addressInput.clearFocus();
                addressInput.requestFocus();

                nameError.setText("");
                panError.setText("");
                aadharError.setText("");
                pincodeError.setText("");
                stateError.setText("");
                districtError.setText("");

            }
            else if (type.contentEquals("sid")) {

                // Spinners have no TextInputLayout, so the state and district rows show an error
                // by switching the row background drawable instead.
                stateError.setTextColor(Color.RED);
                stateError.setText("Select state");
                stateError.setVisibility(View.VISIBLE);

                stateRow.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));

                nameError.setText("");
                panError.setText("");
                aadharError.setText("");
                pincodeError.setText("");
                addressError.setText("");
                districtError.setText("");


            }
            else if (type.contentEquals("dis_id")) {

                districtError.setText("Enter District");
                districtError.setTextColor(Color.RED);
                districtError.setVisibility(View.VISIBLE);

                districtRow.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));

                nameError.setText("");
                panError.setText("");
                aadharError.setText("");
                pincodeError.setText("");
                addressError.setText("");
                stateError.setText("");

            }
            else if (type.contentEquals("pincode")) {

                pincodeError.setText("Enter pincode");
                pincodeError.setTextColor(Color.RED);
                pincodeError.setVisibility(View.VISIBLE);

                pincodeInput.clearFocus();
                pincodeInput.requestFocus();

                pincodeLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));


                nameError.setText("");
                panError.setText("");
                aadharError.setText("");
                districtError.setText("");
                addressError.setText("");
                stateError.setText("");

            }

            else if (type.contentEquals("coupon")) {

                couponError.setText("Select coupon");
                couponError.setTextColor(Color.RED);
                couponError.setVisibility(View.VISIBLE);

                // The coupon error outlines operatorLayout and clears only the errors of the
                // coupon form.
                operatorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));

                amountError.setText("");
                pinNumberError.setText("");

            }
            else if (type.contentEquals("amt")) {

                amountError.setText("Enter amount");
                amountError.setTextColor(Color.RED);
                amountError.setVisibility(View.VISIBLE);

                amountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));


                couponError.setText("");
                pinNumberError.setText("");

            }
            else if (type.contentEquals("pin")) {

                pinNumberError.setText("Enter PIN");
                pinNumberError.setTextColor(Color.RED);
                pinNumberError.setVisibility(View.VISIBLE);

                pinInput.clearFocus();
                pinInput.requestFocus();

                pinNumberLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));


                amountError.setText("");
                couponError.setText("");

            }
            else {
                nameError.setText("");
                panError.setText("");
                aadharError.setText("");
                districtError.setText("");
                addressError.setText("");
                stateError.setText("");
                pincodeError.setText("");
                couponError.setText("");
                amountError.setText("");
                pinNumberError.setText("");
            }
            return false;
        }else if(type.contentEquals("pincode")) {
            if (value.length()<6){

                pincodeError.setText("Enter valid pincode");
                pincodeError.setTextColor(Color.RED);
                pincodeError.setVisibility(View.VISIBLE);

                pincodeInput.clearFocus();
                pincodeInput.requestFocus();

                pincodeLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                nameError.setText("");
                panError.setText("");
                aadharError.setText("");
                districtError.setText("");
                addressError.setText("");
                stateError.setText("");
                return false;
            }

        }else if(type.contentEquals("pin")) {

            // A non-empty PIN needs at least 4 characters; "123" fails and "1234" passes.
            if (value.length()<4){

                pinNumberError.setText("Enter valid PIN");
                pinNumberError.setTextColor(Color.RED);
                pinNumberError.setVisibility(View.VISIBLE);

                pinInput.clearFocus();
                pinInput.requestFocus();

                pinNumberLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                amountError.setText("");
                couponError.setText("");
                return false;

            }

        }else {
            nameError.setText("");
            panError.setText("");
            aadharError.setText("");
            districtError.setText("");
            addressError.setText("");
            stateError.setText("");
            pincodeError.setText("");
            couponError.setText("");
            amountError.setText("");
            pinNumberError.setText("");

            // The grey stroke, rgb(169, 169, 169), is the normal border colour that the error
            // branches replace with red.
            nameLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            panLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            aadharLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            addressLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            pincodeLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

            stateRow.setBackground(getResources().getDrawable(R.drawable.et_border_layout));
            districtRow.setBackground(getResources().getDrawable(R.drawable.et_border_layout));
            operatorLayout.setBackground(getResources().getDrawable(R.drawable.et_border_layout));

            pinNumberLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            amountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));


        }

        // A pincode or PIN that is long enough reaches this point without clearing any error
        // marks.
        return true;
    }

}
