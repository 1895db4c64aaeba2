/*
 * Runs a postpaid bill payment screen. Typing a full 10-digit number looks up the operator and
 * state. An optional bill fetch fills a dialog whose due amount can be copied into the amount
 * field. Submit validates the inputs and opens a confirmation dialog, and its proceed button sends
 * the payment. All three server calls are asynchronous Retrofit requests with an Authentication
 * header plus the user id and token read from shared preferences; each shows the loading dialog
 * first and cancels it in its callbacks. State is shared through static fields here and on
 * Mobile_Recharge (selectedPlan, operatorId, circleId, recordList, stateList), which feed
 * validation, bill fetch and payment.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Activity.operator;
import com.payment.fullpay.Dto.Request.get_opreq;
import com.payment.fullpay.Dto.Request.postpaid_billPay_req;
import com.payment.fullpay.Dto.Request.postpaidbill_fetch_req;
import com.payment.fullpay.Dto.Response.get_billFetch_res;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Dto.Response.getmoboperatorres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostpaidFragment extends Fragment {
    RelativeLayout rootLayout,operatorLayout,stateLayout;
    /**
     * Shown when the PIN setting is "on" and hidden when it is "off", both at view creation and
     * after each operator lookup.
     */
    public static RelativeLayout pinContainer;
    Button submitButton;
    /**
     * Static, so each onCreateView call points these at the views of the newest layout, and every
     * reader sees that one.
     */
    public static TextInputEditText mobileInput,amountInput,pinInput;
    public static TextView operatorText,stateText;
    /**
     * Read from the "Mypreference" file in onCreateView and sent with every request; a missing key
     * leaves the field null.
     */
    String tokenNumber,authKey,userId;
    TextView mobileErrorText,operatorErrorText,stateErrorText,amountErrorText,pinErrorText,billLink;
    LoadingDialog loadingDialog;
    TextInputLayout mobileInputLayout,amountInputLayout,pinInputLayout;
    /**
     * A snapshot of the inputs taken on a valid submit, shown only in the confirmation dialog;
     * payPostpaidBill reads the live inputs again instead. operatorIcon is set by the operator
     * lookup and loaded as an image address.
     */
    public static String confirmedMobile,confirmedAmount,confirmedState,confirmedOperator,operatorIcon;

    ConfirmDialog confirmDialog;
    /**
     * referenceId is set by a successful bill fetch and sent with the payment, so it stays empty
     * when no bill was fetched. customerMobile holds the number as it was when the bill fetch
     * started.
     */
    String spareText1 = "", referenceId = "", customerMobile = "",spareText2 = "",spareText3 = "",spareText4 = "",spareText5 = "";
    BillDialog billDialog;
    SharedPreferences preferences;
    View rootView;

    /**
     * Its views live in static fields, so the most recently built instance owns them. The fragment
     * must build the dialog before it attaches listeners through ConfirmDialog.proceedButton and
     * ConfirmDialog.backLayout, because those fields are null until this constructor runs.
     */
    public static class ConfirmDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button proceedButton;
        public static TextView mobileNumberText,operatorNameText,amountText,stateText;
        public static ImageView operatorImage;
        @SuppressLint("MissingInflatedId")
        public ConfirmDialog( Context context, int themeResId) {
            super(context,themeResId);
            // Keeps the keyboard visible and resizes the window around it while the dialog is
            // shown.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_payment_confirmation);
            setCancelable(true);
            proceedButton = findViewById(R.id.proceedpay);
            backLayout = findViewById(R.id.back_confirm);
            operatorImage = findViewById(R.id.operator_img);
            mobileNumberText = findViewById(R.id.mobile_number1);
            operatorNameText = findViewById(R.id.operator1);
            amountText = findViewById(R.id.amount1);
            stateText = findViewById(R.id.circle1);
        }
    }

    /**
     * Shows a fetched bill. Like ConfirmDialog, it keeps its views in static fields that are
     * filled by the constructor and then read by the fragment's callbacks and listeners.
     */
    public static class BillDialog extends Dialog {
        public static Button sendButton;
        public static RelativeLayout backButton,rootLayout;
        public static TextView dateText,dueAmountText,billNumberText,amountRangeText;

        public BillDialog(Context context, int themeResId) {
            super(context,themeResId);
            setContentView(R.layout.dialog_postpaid_bill);
            FontUtils.setFont(getContext() ,"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backButton = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            amountRangeText = findViewById(R.id.amountRangeTv);
            dateText = findViewById(R.id.date);
            dueAmountText = findViewById(R.id.Dueamount);
            billNumberText = findViewById(R.id.BillNumber);
            sendButton = findViewById(R.id.send);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so getView() returns the inflated tree and the font is
        // applied to every view in it.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.postpaidnew, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Both dialogs must be built before the static dialog buttons get listeners further down
        // in this method.
        confirmDialog = new ConfirmDialog(getContext(), R.style.ThemeDialogCustom);
        operatorText = rootView.findViewById(R.id.operator);
        billLink = rootView.findViewById(R.id.bill);
        operatorLayout = rootView.findViewById(R.id.oprl);
        rootLayout = rootView.findViewById(R.id.rl);
        submitButton = rootView.findViewById(R.id.login);
        mobileInput = rootView.findViewById(R.id.mobile);
        amountInput = rootView.findViewById(R.id.amt);
        stateText = rootView.findViewById(R.id.statetv);
        stateLayout = rootView.findViewById(R.id.state);
        pinInput = rootView.findViewById(R.id.pin);
        pinContainer = rootView.findViewById(R.id.pinrl);
        mobileErrorText = rootView.findViewById(R.id. edit_mobile);
        operatorErrorText = rootView.findViewById(R.id. edit_op);
        stateErrorText = rootView.findViewById(R.id. edit_circle);
        amountErrorText = rootView.findViewById(R.id. edit_amt);
        pinErrorText = rootView.findViewById(R.id. edit_pin);
        mobileInputLayout = rootView.findViewById(R.id. layout_mob);
        amountInputLayout = rootView.findViewById(R.id. layout_amt);
        pinInputLayout = rootView.findViewById(R.id. layout_pin);
        billDialog = new BillDialog(getContext(), R.style.ThemeDialogCustom);

        // Sets the host screen's static header text, so the host must have set headerText before
        // this fragment is created.
        Mobile_Recharge.headerText.setText("Postpaid Bill");
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The same keys are read here, so the values stored by the login flow are used for every
        // request from this screen.
        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);

        // Restores the PIN mode left by an earlier lookup. "on" shows an empty PIN field that the
        // user must fill. "off" hides it and stores "0", which is what payment then sends. Any
        // other value leaves the field as the layout defines it.
        if(Mobile_Recharge.selectedPlan != null) {
            if (Mobile_Recharge.selectedPlan.contentEquals("on")) {
                pinContainer.setVisibility(View.VISIBLE);
                pinInput.setText("");
            }

            if (Mobile_Recharge.selectedPlan.contentEquals("off")) {
                pinContainer.setVisibility(View.GONE);
                pinInput.setText("0");
            }
        }

        // A view holds only one click listener, so the listener set just below replaces this one.
        // Only the version that adds from_ = "Postpaid" runs.
        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i1 = new Intent(getContext(), operator.class);
                i1.putExtra("cstNumber", mobileInput.getText().toString());
                startActivity(i1);
            }
        });

        operatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i1 = new Intent(getContext(), operator.class);
                i1.putExtra("cstNumber", mobileInput.getText().toString());
                i1.putExtra("from_","Postpaid");
                startActivity(i1);
            }
        });

        // Without a chosen operator, the state row sends the user to the operator picker first.
        // Otherwise it opens Browse_plan.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i1;
                if(operatorText.getText().toString().isEmpty()) {
                     i1 = new Intent(getContext(), operator.class);
                }else{
                    i1 = new Intent(getContext(), Browse_plan.class);
                }
                startActivity(i1);
            }
        });

        // Needs only a non-empty number and a network. The loading dialog is shown before the
        // asynchronous fetch, and the callbacks cancel it.
        billLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mobileInput.getText().toString().isEmpty()){
                    SnackbarUtil.showSnackbar(rootLayout,"Enter mobile number", getActivity());
                }else{
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        loadingDialog.show();
                        customerMobile = mobileInput.getText().toString();
                        fetchBillDetails();
                    }else{
                        SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection", getActivity());
                    }

                }
            }
        });

        // Taps within 1500 ms of an accepted tap are ignored, so the confirmation dialog is not
        // stacked.
        submitButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View view) {
                // An empty number only shows the mobile error, and the other fields are not
                // checked.
                if(mobileInput.getText().toString().isEmpty()){
                    validateInput("mobile",mobileInput.getText().toString());
                }else{
                    // The && chain stops at the first failing check, so only that field's error is
                    // shown. For example, "98765" fails at "mobile" with "Enter valid mobile
                    // number", and the operator is not checked. An operatorId cleared to "" by the
                    // lookup fails at "oid". This branch adds the PIN check of at least four
                    // characters.
                    if(Mobile_Recharge.selectedPlan.contentEquals("on")){
                        if (validateInput("mobile",mobileInput.getText().toString()) &&
                                validateInput("oid",Mobile_Recharge.operatorId.toString()) &&
                                validateInput("sid",Mobile_Recharge.circleId.toString()) &&
                                validateInput("amt",amountInput.getText().toString()) &&
                                validateInput("pin",pinInput.getText().toString())) {

                            // Captured only after every check passes, so the dialog shows exactly
                            // what was validated.
                            confirmedMobile = mobileInput.getText().toString();
                            confirmedAmount = amountInput.getText().toString();
                            confirmedState = stateText.getText().toString();
                            confirmedOperator = operatorText.getText().toString();
                            // The dialog's views already exist from its constructor, so filling
                            // them after show() works.
                            confirmDialog.show();

                            confirmDialog.mobileNumberText.setText(confirmedMobile);
                            confirmDialog.operatorNameText.setText(confirmedOperator);
                            confirmDialog.amountText.setText(confirmedAmount);
                            confirmDialog.stateText.setText(confirmedState);

                            // Concatenating with an empty string makes Picasso receive a String
                            // argument.
                            Picasso.get().load(operatorIcon+"").into( confirmDialog.operatorImage);
                        }
                    }else {
                        // With the PIN hidden, the PIN field holds "0" and is not validated.
                        if (validateInput("mobile", mobileInput.getText().toString()) &&
                                validateInput("oid", Mobile_Recharge.operatorId.toString()) &&
                                validateInput("sid", Mobile_Recharge.circleId.toString()) &&
                                validateInput("amt", amountInput.getText().toString())) {

                            confirmedMobile = mobileInput.getText().toString();
                            confirmedAmount = amountInput.getText().toString();
                            confirmedState = stateText.getText().toString();
                            confirmedOperator = operatorText.getText().toString();

                            confirmDialog.show();

                            confirmDialog.mobileNumberText.setText(confirmedMobile);
                            confirmDialog.operatorNameText.setText(confirmedOperator);
                            confirmDialog.amountText.setText(confirmedAmount);
                            confirmDialog.stateText.setText(confirmedState);

                            Picasso.get().load(operatorIcon+"").into( confirmDialog.operatorImage);

                        }
                    }
                }
            }
        });

        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A complete 10-digit number triggers the operator/state lookup
                if(editable.length() == 10){
                    // Any exception in this block is ignored. Because fetchOperatorDetails is the
                    // last step, it runs only when the keyboard handling before it completes.
                    try {
                        loadingDialog.show();
                        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isAcceptingText()) {
                            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        // Runs each time the text reaches exactly 10 characters, so deleting one
                        // digit and retyping it starts another lookup.
                        fetchOperatorDetails();
                    }catch (Exception e){}
                }
            }
        });

        // Closing the bill dialog this way leaves the amount field unchanged.
        BillDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billDialog.dismiss();
            }
        });

        // Without a network, the confirmation dialog stays open and only a snackbar appears.
        // Otherwise the payment is enqueued and the dialog closes at once, because the call
        // returns before the response arrives.
        ConfirmDialog.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    loadingDialog.show();
                    payPostpaidBill();
                    confirmDialog.dismiss();
                }else{
                    SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection", getActivity());
                }
            }
        });

        ConfirmDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });

        BillDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Use the fetched due amount, rounded, as the amount to pay
                String[] amountSplit = BillDialog.dueAmountText.getText().toString().split("₹");
                // The bill dialog stores the amount as "₹ " plus the due amount, so the last split
                // piece is the number. For example, "₹ 499.60" splits into "" and " 499.60".
                // parseFloat ignores the surrounding spaces and gives 499.6, and Math.round gives
                // 500, so "500" is entered. A value of 499.5 rounds up to 500.
                float value = Float.parseFloat(amountSplit[amountSplit.length - 1]);
                int roundedValue = Math.round(value);
                amountInput.setText(String.valueOf(roundedValue));
                billDialog.dismiss();
            }
        });
        return rootView;
    }

    /**
     * Sends the user id, the current operatorId, the captured customerMobile, "0" and the token.
     * On "Success" it fills and shows the bill dialog and keeps referenceId for the payment. On
     * "Fail" it shows the server message. An empty body, for example from an error status, or a
     * transport failure only cancels the loading dialog.
     */
    private void fetchBillDetails() {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap. put("Authentication",authKey);
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        postpaidbill_fetch_req.MOBILEAPPLICATION mobileApplication = new postpaidbill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.operatorId,customerMobile,"0",tokenNumber);
        Call<get_billFetch_res> billFetch = api.fetchPostpaidBill(headerMap,new postpaidbill_fetch_req(mobileApplication));
        billFetch.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, Response<get_billFetch_res> response) {
                get_billFetch_res dto = response.body();
                if (dto == null) {
                    loadingDialog.cancel();
                    return;
                }
                if(dto.getMobileApplication().getResponse().equals("Success")){
                    // commit() writes the new balance synchronously, so other screens that read
                    // currentBalance next see this value.
                    preferences.edit().putString("currentBalance",dto.getMobileApplication().getCurrentBalance().toString()).commit();
                    // The customer name from the response goes into the amountRangeTv view.
                    BillDialog.amountRangeText.setText(dto.getMobileApplication().getCustomername());
                    BillDialog.billNumberText.setText(dto.getMobileApplication().getBillNumber());
                    BillDialog.dateText.setText(dto.getMobileApplication().getBillDate());
                    // The "₹ " prefix is what the send button splits on to recover the number.
                    BillDialog.dueAmountText.setText("₹ " + dto.getMobileApplication().getDueamount());
                    referenceId = dto.getMobileApplication().getReferenceId();
                    billDialog.show();
                    loadingDialog.cancel();
                }else if(dto.getMobileApplication().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String message = dto.getMobileApplication().getMessage();
                    // Exceptions raised while showing the message are ignored.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, getActivity());
                    }catch (Exception e){}
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Uses the number currently in the input. On "Success" it resets the shared operator and state
     * lists, stores the balance, applies the PIN mode, and refills both lists. It then preselects
     * the operator and state whose codes match the response, setting the shared ids and the
     * labels. On "Fail" it shows the server message.
     */
    private void fetchOperatorDetails() {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap. put("Authentication",authKey);
        PaymentApi checkoperator = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        get_opreq.MOBILEAPPLICATION data1 = new get_opreq.MOBILEAPPLICATION(userId, mobileInput.getText().toString(),tokenNumber);
        Call<getmoboperatorres_dto> checkoperatorcall = checkoperator.checkOperator(headerMap,new get_opreq(data1));
        checkoperatorcall.enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto getmobileoperatorres = response.body();
                if (getmobileoperatorres == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (getmobileoperatorres.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Clearing first keeps the lists from mixing results from an earlier number
                    // with this one.
                    if(Mobile_Recharge.recordList != null)
                        Mobile_Recharge.recordList.clear();

                    if(Mobile_Recharge.stateList != null)
                        Mobile_Recharge.stateList.clear();

                    preferences.edit().putString("currentBalance",getmobileoperatorres.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    // The same "on" and "off" rules as at view creation, stored in
                    // Mobile_Recharge.selectedPlan so that submit and later screens follow them.
                    if(getmobileoperatorres.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                        Mobile_Recharge.selectedPlan = getmobileoperatorres.getMOBILEAPPLICATION().getIsTransferPin();
                        pinContainer.setVisibility(View.VISIBLE);
                        pinInput.setText("");
                    }

                    if(getmobileoperatorres.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")){
                        Mobile_Recharge.selectedPlan = getmobileoperatorres.getMOBILEAPPLICATION().getIsTransferPin();
                        pinContainer.setVisibility(View.GONE);
                        pinInput.setText("0");
                    }

                    // Keeps only records whose operator type equals Mobile_Recharge.fromScreen, so
                    // the preselection below can only pick an operator of this screen's type.
                    for (int i = 0; i < getmobileoperatorres.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        if (getmobileoperatorres.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.fromScreen)) {
                            Mobile_Recharge.recordList.add(getmobileoperatorres.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }

                    for (int i = 0; i < getmobileoperatorres.getMOBILEAPPLICATION().getStateList().size(); i++) {
                        // Every state in the response is copied, with no filtering.
                        Mobile_Recharge.stateList.add(getmobileoperatorres.getMOBILEAPPLICATION().getStateList().get(i));
                    }

                    // A selectOperator of "0" clears both the operator id and its label. Otherwise
                    // the loop does not break, so the last matching record wins. If nothing
                    // matches, operatorId, the label and operatorIcon keep their earlier values.
                    if(getmobileoperatorres.getMOBILEAPPLICATION().getSelectOperator().contentEquals("0")){
                        Mobile_Recharge.operatorId = "";
                        operatorText.setText("");
                    }else {
                        for (int i = 0; i < Mobile_Recharge.recordList.size(); i++) {
                            if (getmobileoperatorres.getMOBILEAPPLICATION().getSelectOperator().contentEquals(Mobile_Recharge.recordList.get(i).getSelectOperator())) {
                                Mobile_Recharge.operatorId = Mobile_Recharge.recordList.get(i).getOperatorId();
                                operatorText.setText(Mobile_Recharge.recordList.get(i).getOperatorName());
                                operatorIcon = Mobile_Recharge.recordList.get(i).getOperatorIcon();
                            }
                        }
                    }

                    // Same rule for the state: "0" clears circleId and the label, the last match
                    // wins, and no match keeps the earlier values.
                    if(getmobileoperatorres.getMOBILEAPPLICATION().getSelectState().contentEquals("0")){
                        Mobile_Recharge.circleId = "";
                        stateText.setText("");
                    }else {
                        for (int i = 0; i < Mobile_Recharge.stateList.size(); i++) {
                            if (getmobileoperatorres.getMOBILEAPPLICATION().getSelectState().contentEquals(Mobile_Recharge.stateList.get(i).getSelectState())) {
                                Mobile_Recharge.circleId = Mobile_Recharge.stateList.get(i).getStateId();
                                stateText.setText(Mobile_Recharge.stateList.get(i).getStateName());
                            }
                        }
                    }

                    loadingDialog.cancel();
                } else if (getmobileoperatorres.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = getmobileoperatorres.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout,message, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Returns whether one field passes and updates the error views as a side effect. An empty
     * value fails for every type with a message for that field and clears the other messages; an
     * unknown type only clears them. A non-empty mobile needs at least 10 characters and a PIN at
     * least 4. Any other non-empty type, including "oid", "sid" and "amt", passes without further
     * checks, clears all messages and resets the three input strokes to grey. For example, an
     * amount of "0" passes.
     */
    public boolean validateInput(String type, String number) {
        if(number.isEmpty()){
            if(type.contentEquals("mobile")) {
                mobileErrorText.setTextColor(Color.RED);
                mobileErrorText.setText("Enter the mobile number");
                // The reddish stroke marks the field in error, and the same color is used for the
                // amount and PIN fields.
                mobileInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileInput.clearFocus();
                mobileInput.requestFocus();
                amountErrorText.setText("");
                stateErrorText.setText("");
                operatorErrorText.setText("");
                pinErrorText.setText("");
                return false;
            }else if(type.contentEquals("oid")){
                operatorErrorText.setTextColor(Color.RED);
                operatorErrorText.setText("Select operator");
                // Operator and state are rows rather than input layouts, so the error is shown by
                // swapping the row background.
                operatorLayout.setBackground( getResources().getDrawable(R.drawable.et_border_layoutred));
                mobileErrorText.setText("");
                amountErrorText.setText("");
                stateErrorText.setText("");
                pinErrorText.setText("");
                return false;
            }else if(type.contentEquals("sid")){
                stateErrorText.setTextColor(Color.RED);
                stateErrorText.setText("Select state");
                stateLayout.setBackground( getResources().getDrawable(R.drawable.et_border_layoutred));
                mobileErrorText.setText("");
                amountErrorText.setText("");
                operatorErrorText.setText("");
                pinErrorText.setText("");
                return false;
            }else if(type.contentEquals("amt")){
                amountErrorText.setText("Enter Amount");
                amountErrorText.setTextColor(Color.RED);
                amountInput.clearFocus();
                amountInput.requestFocus();
                amountInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileErrorText.setText("");
                pinErrorText.setText("");
                stateErrorText.setText("");
                operatorErrorText.setText("");
                return false;
            }else if(type.contentEquals("pin")){
                pinErrorText.setText("Enter PIN");
                pinErrorText.setTextColor(Color.RED);
                pinInput.clearFocus();
                pinInput.requestFocus();
                pinInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileErrorText.setText("");
                amountErrorText.setText("");
                stateErrorText.setText("");
                operatorErrorText.setText("");
                return false;
            }else{
                mobileErrorText.setText("");
                amountErrorText.setText("");
                operatorErrorText.setText("");
                stateErrorText.setText("");
                pinErrorText.setText("");
                return false;
            }
        }else{
            if(type.contentEquals("mobile")) {
                // Only a minimum length is checked here, so any text of 10 or more characters
                // passes.
                if (number.length() < 10) {
                    mobileErrorText.setText("Enter valid mobile number");
                    mobileInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobileInput.clearFocus();
                    mobileInput.requestFocus();
                    mobileErrorText.setTextColor(Color.RED);
                    amountErrorText.setText("");
                    stateErrorText.setText("");
                    operatorErrorText.setText("");
                    pinErrorText.setText("");
                    return false;
                }
                else
                    return true;
            }else if(type.contentEquals("pin")){
                if (number.length() < 4) {
                    pinErrorText.setText("Enter valid PIN");
                    pinErrorText.setTextColor(Color.RED);
                    pinInput.clearFocus();
                    pinInput.requestFocus();
                    amountErrorText.setText("");
                    stateErrorText.setText("");
                    operatorErrorText.setText("");
                    mobileErrorText.setText("");
                    pinInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    return false;
                }
                else
                    return true;
            }  else{
                amountErrorText.setText("");
                stateErrorText.setText("");
                operatorErrorText.setText("");
                mobileErrorText.setText("");
                pinErrorText.setText("");
                mobileInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                amountInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pinInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return true;
            }
        }
    }

    /**
     * Reads the inputs at send time, together with the shared operatorId and circleId, the
     * referenceId from the last bill fetch (empty if none), and the PIN text, which is "0" when
     * the PIN is off. On "Success" it stores the balance and opens Thankyou_recharge with the
     * server's result. On "Fail" it shows the server message.
     */
    private void payPostpaidBill() {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap. put("Authentication",authKey);
        PaymentApi payBills = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        postpaid_billPay_req.MOBILEAPPLICATION data = new postpaid_billPay_req.MOBILEAPPLICATION(userId,Mobile_Recharge.operatorId,Mobile_Recharge.circleId,mobileInput.getText().toString(),amountInput.getText().toString(),referenceId,pinInput.getText().toString(),tokenNumber);
        Call<getmobilerechargeres_dto> call = payBills.payPostpaidBill(headerMap,new postpaid_billPay_req(data));
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto dto = response.body();
                if (dto == null) {
                    loadingDialog.cancel();
                    return;
                }
                if(dto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // Fragment.startActivity throws when the fragment is not attached to an
                    // activity, so a response that arrives after leaving the screen stops here.
                    if (!isAdded()) return;
                    Intent i1 = new Intent(getContext(), Thankyou_recharge.class);
                    i1.putExtra("currentBalance",dto.getMOBILEAPPLICATION().getCurrentBalance());
                    i1.putExtra("RequestAmount",dto.getMOBILEAPPLICATION().getTransactionAmount());
                    i1.putExtra("PaymentStatus",dto.getMOBILEAPPLICATION().getRechargeStatus());
                    i1.putExtra("TransactionId",dto.getMOBILEAPPLICATION().getTransactionNumber());
                    i1.putExtra("Mobile Number",dto.getMOBILEAPPLICATION().getAccountNumber());
                    // The time passed on is the device clock when the response arrived, not a
                    // server timestamp.
                    i1.putExtra("date",System.currentTimeMillis());
                    i1.putExtra("Message",dto.getMOBILEAPPLICATION().getMessage());
                    i1.putExtra("Crdr",dto.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(i1);
                }else if(dto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String message = dto.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, getActivity());
                    }catch (Exception e){}
                }


            }

            // A failed call does not show whether the server processed the payment, so the user is
            // told to check their transactions instead of being told it failed.
            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                loadingDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(rootLayout, "Bill payment status could not be confirmed. Please check your transactions.", getActivity());
                }catch (Exception e){}
            }
        });
    }
}
