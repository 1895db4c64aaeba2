/*
 * Runs a prepaid mobile recharge form: typing exactly ten digits triggers fetchOperators, which
 * asks the operator API for this number and fills the Mobile_Recharge static state (recordList,
 * stateList, operatorId, circleId, selectedPlan) and the operator and state labels. The plan and
 * offer links check the same inputs in the same order and then open other screens. The recharge
 * button runs validateField field by field, stores a snapshot in the static saved* fields and
 * shows ConfirmDialog. Its proceed button calls submitRecharge, which opens Thankyou_recharge on
 * "Success". The public static views hold the most recently created view, so they are shared
 * across instances and replaced by each onCreateView.
 */
package app.ui2;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Activity.offers;
import com.payment.fullpay.Activity.operator;
import com.payment.fullpay.Dto.Request.get_opreq;
import com.payment.fullpay.Dto.Request.getmobilerecharge_dto;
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

public class PrepaidRechargeFragment extends Fragment {
    /**
     * Static, so it points at the views of the last fragment that ran onCreateView, not
     * necessarily this instance's views.
     */
    public static TextInputEditText amountInput;
    public static TextView stateText;
    public static TextInputEditText mobileInput;
    TextView editAmountText;
    /**
     * When the server reports the PIN switch as "off", this holds "0", and submitRecharge sends
     * that text as the PIN.
     */
    public static TextInputEditText pinInput;
    View rootView;
    Button rechargeButton;
    /**
     * Shown or hidden by the PIN mode, both in onCreateView and after each successful operator
     * lookup.
     */
    public static RelativeLayout pinRow;
    RelativeLayout stateRow;
    RelativeLayout operatorRow;
    RelativeLayout rootLayout;
    TextView planText;
    TextView offersText;
    /**
     * authKey, userId and tokenNumber are read once from "Mypreference" in onCreateView and are
     * null if the key is absent; both API calls send them as they are.
     */
    String authKey;
    String userId;
    String tokenNumber;
    public static TextView operatorText;
    TextView editMobileText;
    LoadingDialog loadingDialog;
    SharedPreferences prefs;
    TextView editStateText;
    TextView editOperatorText;
    TextView editPinText;
    TextInputLayout mobileLayout;
    TextInputLayout amountLayout;
    TextInputLayout pinLayout;
    /**
     * Set only when the operator lookup preselects an operator; the confirm dialog loads it as an
     * image URL through Picasso.
     */
    public static String operatorIcon;
    /**
     * The four saved* values are copied from the form just before the confirm dialog opens;
     * submitRecharge reads the live inputs instead.
     */
    public static String savedAmount;
    public static String savedState;
    public static String savedMobile;
    public static String savedOperator;

    /**
     * Returns false and shows a red message for the named field when value is empty. Otherwise it
     * returns false only for a mobile shorter than 10 characters or a PIN shorter than 4. Field
     * names must match exactly: "mobile", "oid", "sid", "amt", "pin". Each failing branch blanks
     * the other fields' error texts, so only one message is visible. Example: field "mobile",
     * value "98765" has length 5 < 10, so the method shows "Enter valid mobile number" and returns
     * false.
     */
    public boolean validateField(String field, String value) {
        if (value.isEmpty()) {
            if (field.contentEquals("mobile")) {
                editMobileText.setTextColor(Color.RED);
                editMobileText.setVisibility(View.VISIBLE);
                editMobileText.setText("Enter the mobile number");
                mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                // Clearing and then requesting focus puts the cursor back in the mobile field that
                // failed.
                mobileInput.clearFocus();
                mobileInput.requestFocus();
                editAmountText.setText("");
                editStateText.setText("");
                editOperatorText.setText("");
                editPinText.setText("");
            } else if (field.contentEquals("oid")) {
                editOperatorText.setTextColor(Color.RED);
                editOperatorText.setText("Select operator");
                editOperatorText.setVisibility(View.VISIBLE);
                // Operator and state are picker rows, not TextInputLayouts, so the error is shown
                // by swapping in a red-bordered background instead of a stroke colour.
                operatorRow.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                editMobileText.setText("");
                editAmountText.setText("");
                editStateText.setText("");
                editPinText.setText("");
            } else if (field.contentEquals("sid")) {
                editStateText.setTextColor(Color.RED);
                editStateText.setVisibility(View.VISIBLE);
                editStateText.setText("Select state");
                stateRow.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                editMobileText.setText("");
                editAmountText.setText("");
                editOperatorText.setText("");
                editPinText.setText("");
            } else if (field.contentEquals("amt")) {
                editAmountText.setText("Enter Amount");
                editAmountText.setVisibility(View.VISIBLE);
                editAmountText.setTextColor(Color.RED);
                amountInput.clearFocus();
                amountInput.requestFocus();
                amountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                editMobileText.setText("");
                editPinText.setText("");
                editStateText.setText("");
                editOperatorText.setText("");
            } else if (field.contentEquals("pin")) {
                editPinText.setText("Enter PIN");
                editPinText.setVisibility(View.VISIBLE);
                editPinText.setTextColor(Color.RED);
                pinInput.clearFocus();
                pinInput.requestFocus();
                pinLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                editMobileText.setText("");
                editAmountText.setText("");
                editStateText.setText("");
                editOperatorText.setText("");
            } else {
                editMobileText.setText("");
                editAmountText.setText("");
                editOperatorText.setText("");
                editStateText.setText("");
                editPinText.setText("");
            }
            return false;
        } else {
            if (field.contentEquals("mobile")) {
                // Only the length is checked here, with 10 as the minimum; there is no upper limit
                // or digit check.
                if (value.length() < 10) {
                    editMobileText.setText("Enter valid mobile number");
                    mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobileInput.clearFocus();
                    mobileInput.requestFocus();
                    editMobileText.setTextColor(Color.RED);
                    editAmountText.setText("");
                    editStateText.setText("");
                    editOperatorText.setText("");
                    editPinText.setText("");
                    return false;
                }
                // Returns before the grey reset below, so a red stroke set earlier on any layout
                // stays until a later call reaches that reset.
                return true;
            } else if (field.contentEquals("pin")) {
                // A PIN passes with 4 or more characters, so the "0" stored in PIN-off mode would
                // fail, but that mode never validates the PIN.
                if (value.length() < 4) {
                    editPinText.setText("Enter valid PIN");
                    editPinText.setTextColor(Color.RED);
                    pinInput.clearFocus();
                    pinInput.requestFocus();
                    editAmountText.setText("");
                    editStateText.setText("");
                    editOperatorText.setText("");
                    editMobileText.setText("");
                    pinLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    return false;
                }
                return true;
            } else {
                editAmountText.setText("");
                editStateText.setText("");
                editOperatorText.setText("");
                editMobileText.setText("");
                editPinText.setText("");
            }
            // Returns all three text layouts to grey; only non-empty "oid", "sid" or "amt" checks
            // reach this. The red backgrounds of the operator and state rows are not restored
            // here.
            mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            amountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            pinLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));

            return true;
        }
    }

    /**
     * Its view fields are static and assigned in the constructor, so each new dialog replaces
     * them. The fragment reaches them through the class name, which works only after confirmDialog
     * has been built in onCreateView.
     */
    public static class ConfirmDialog extends Dialog {
        public static TextView mobileText;
        public static TextView operatorNameText;
        public static TextView amountText;
        public static TextView circleText;
        public static ImageView operatorImage;
        public static Button proceedButton;
        public static RelativeLayout backRow;

        //Prepaid Confirm Dialog Constructor
        @SuppressLint("MissingInflatedId")
        public ConfirmDialog(Context context, int themeResId) {
            super(context, themeResId);
            // Resizes the window for the keyboard and asks for the keyboard to be visible when the
            // dialog opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            setContentView(R.layout.dialog_payment_confirmation);
            // Cancelable, so back or an outside tap closes it the same way the back row does.
            setCancelable(true);

            proceedButton = findViewById(R.id.proceedpay);
            backRow = findViewById(R.id.back_confirm);
            operatorImage = findViewById(R.id.operator_img);

            mobileText = findViewById(R.id.mobile_number1);
            operatorNameText = findViewById(R.id.operator1);
            amountText = findViewById(R.id.amount1);
            circleText = findViewById(R.id.circle1);
        }
    }

    /**
     * Built once per onCreateView; the proceed and back listeners are attached through the static
     * fields it just assigned.
     */
    ConfirmDialog confirmDialog;

    /**
     * Runs after onCreateView, so getView() returns the inflated layout the default font is
     * applied to.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Apply default font to entire fragment
        FontUtils.applyDefaultFont((ViewGroup) this.getView());
    }

    /**
     * Inflates the form, creates both dialogs, binds the views, reads the stored credentials, sets
     * the PIN row from the current mode and attaches every listener. The ConfirmDialog must be
     * constructed before the proceedButton and backRow listeners are set, because those static
     * fields are null until then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.prepaid_recharge, container, false);
        // Applies a font from the app's assets under the name "SERIF" before any views are bound.
        FontUtils.applyFont(getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        confirmDialog = new ConfirmDialog(getContext(), R.style.ThemeDialogCustom);

        operatorText = rootView.findViewById(R.id.operator);
        stateText = rootView.findViewById(R.id.statetv);
        operatorRow = rootView.findViewById(R.id.oprl);
        stateRow = rootView.findViewById(R.id.state);
        planText = rootView.findViewById(R.id.plan);
        offersText = rootView.findViewById(R.id.offer);
        rootLayout = rootView.findViewById(R.id.rl);
        rechargeButton = rootView.findViewById(R.id.login);
        mobileInput = rootView.findViewById(R.id.mobile);
        amountInput = rootView.findViewById(R.id.amt);
        pinInput = rootView.findViewById(R.id.pin);
        pinRow = rootView.findViewById(R.id.pinrl);
        editMobileText = rootView.findViewById(R.id.edit_mobile);
        editOperatorText = rootView.findViewById(R.id.edit_op);
        editStateText = rootView.findViewById(R.id.edit_circle);
        editAmountText = rootView.findViewById(R.id.edit_amt);
        editPinText = rootView.findViewById(R.id.edit_pin);
        mobileLayout = rootView.findViewById(R.id.layout_mob);
        amountLayout = rootView.findViewById(R.id.layout_amt);
        pinLayout = rootView.findViewById(R.id.layout_pin);
        // Private preferences shared with fetchOperators and submitRecharge, which write
        // "currentBalance" back into them.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // Relies on Mobile_Recharge having already set its static headerText.
        Mobile_Recharge.headerText.setText("Prepaid Recharge");
        // Restores the PIN mode from an earlier lookup: "on" shows the row with an empty PIN,
        // "off" hides it and fills "0". Any other value leaves the row as the layout defines it.
        if (Mobile_Recharge.selectedPlan != null) {
            if (Mobile_Recharge.selectedPlan.contentEquals("on")) {
                pinRow.setVisibility(View.VISIBLE);
                pinInput.setText("");
            }
            if (Mobile_Recharge.selectedPlan.contentEquals("off")) {
                pinRow.setVisibility(View.GONE);
                pinInput.setText("0");
            }
        }
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the length is exactly 10. An 11th character does not trigger it,
                // but deleting back to 9 and retyping to 10 starts a new lookup.
                if (s.length() == 10) {
                    try {
                        // The loading dialog is cancelled in fetchOperators' callbacks. An
                        // exception thrown while hiding the keyboard or starting the call is
                        // swallowed.
                        loadingDialog.show();
                        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                        // Hides the keyboard only while an input method is active, using the
                        // window token of the currently focused view.
                        if (inputManager.isAcceptingText()) {
                            inputManager.hideSoftInputFromWindow(PrepaidRechargeFragment.this.getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        fetchOperators();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        //OperatorRow
        operatorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), operator.class);
                intent.putExtra("cstNumber", mobileInput.getText().toString());
                intent.putExtra("from_", "Prepaid");
                startActivity(intent);

            }
        });
        //stateRow
        stateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (operatorText.getText().toString().isEmpty()) {
                    intent = new Intent(getContext(), operator.class);
                } else {
                    intent = new Intent(getContext(), Browse_plan.class);
                }
                startActivity(intent);
            }
        });
        //planText
        planText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = PrepaidRechargeFragment.this.getActivity();
                AppUtils.hideKeyboard(activity);
                if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter mobile number", PrepaidRechargeFragment.this.getActivity());
                } else if (mobileInput.getText().toString().length() < 10) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter a valid mobile number", PrepaidRechargeFragment.this.getActivity());
                } else if (Mobile_Recharge.operatorId.length() == 0) {
                    SnackbarUtil.showSnackbar(rootLayout, "Select Operator", PrepaidRechargeFragment.this.getActivity());
                } else if (Mobile_Recharge.circleId.length() == 0) {
                    SnackbarUtil.showSnackbar(rootLayout, "Select Circle Code", PrepaidRechargeFragment.this.getActivity());
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        Intent i = new Intent(getContext(), Browse_plan.class);
                        // Browse_plan receives "plan_pre" as the plan type, plus the number and
                        // "prepaid" as the origin.
                        i.putExtra("plan", "plan_pre");
                        i.putExtra("mobile", mobileInput.getText().toString());
                        i.putExtra("from_", "prepaid");
                        startActivity(i);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", PrepaidRechargeFragment.this.getActivity());
                    }
                }
            }
        });
        //offersText
        offersText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = PrepaidRechargeFragment.this.getActivity();
                AppUtils.hideKeyboard(activity);
                if (mobileInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter mobile number", PrepaidRechargeFragment.this.getActivity());
                } else if (mobileInput.getText().toString().length() < 10) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter a valid mobile number", PrepaidRechargeFragment.this.getActivity());
                } else if (Mobile_Recharge.operatorId.length() == 0) {
                    SnackbarUtil.showSnackbar(rootLayout, "Select Operator", PrepaidRechargeFragment.this.getActivity());
                } else if (Mobile_Recharge.circleId.length() == 0) {
                    SnackbarUtil.showSnackbar(rootLayout, "Select circle Code", PrepaidRechargeFragment.this.getActivity());
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        Intent intent = new Intent(getContext(), offers.class);
                        intent.putExtra("mobile", mobileInput.getText().toString());
                        intent.putExtra("from_", "prepaid");
                        startActivity(intent);

                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", PrepaidRechargeFragment.this.getActivity());
                    }
                }
            }
        });
        // Wrapped in DebouncedClickListener with 1500L, so the handler is onDebouncedClick rather
        // than onClick.
        rechargeButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                FragmentActivity activity = PrepaidRechargeFragment.this.getActivity();
                AppUtils.hideKeyboard(activity);
                // An empty mobile skips the mode branches and calls validateField only to show the
                // mobile message.
                if (!mobileInput.getText().toString().isEmpty()) {
                    // selectedPlan must be non-null here, because contentEquals is called on it.
                    // In "on" mode the nesting checks mobile, operator, state, amount and PIN in
                    // that order and stops at the first failure.
                    if (Mobile_Recharge.selectedPlan.contentEquals("on")) {
                        if (validateField("mobile", mobileInput.getText().toString())) {
                            if (validateField("oid", Mobile_Recharge.operatorId.toString())) {
                                if (validateField("sid", Mobile_Recharge.circleId.toString())) {
                                    if (validateField("amt", amountInput.getText().toString())) {
                                        if (validateField("pin", pinInput.getText().toString())) {
                                            // The snapshot is taken only after every check has
                                            // passed.
                                            savedMobile = mobileInput.getText().toString();
                                            savedAmount = amountInput.getText().toString();
                                            savedState = stateText.getText().toString();
                                            savedOperator = operatorText.getText().toString();
                                            confirmDialog.show();
                                            ConfirmDialog.mobileText.setText(savedMobile);
                                            ConfirmDialog.operatorNameText.setText(savedOperator);
                                            ConfirmDialog.amountText.setText(savedAmount);
                                            ConfirmDialog.circleText.setText(savedState);
                                            // The operator logo comes from the operatorIcon set by
                                            // the last lookup that matched an operator.
                                            Picasso.get().load("" + operatorIcon).into(ConfirmDialog.operatorImage);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (validateField("mobile", mobileInput.getText().toString())) {
                            if (validateField("oid", Mobile_Recharge.operatorId)) {
                                if (validateField("sid", Mobile_Recharge.circleId)) {
                                    if (validateField("amt", amountInput.getText().toString())) {
                                        savedMobile = mobileInput.getText().toString();
                                        savedAmount = amountInput.getText().toString();
                                        savedState = stateText.getText().toString();
                                        savedOperator = operatorText.getText().toString();
                                        confirmDialog.show();

                                        ConfirmDialog.mobileText.setText(savedMobile);
                                        ConfirmDialog.operatorNameText.setText(savedOperator);
                                        ConfirmDialog.amountText.setText(savedAmount);
                                        ConfirmDialog.circleText.setText(savedState);
                                        Picasso.get().load("" + operatorIcon).into(ConfirmDialog.operatorImage);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    validateField("mobile", mobileInput.getText().toString());
                }
            }
        });


        // Requires a network, shows the loading dialog, starts the request and then closes the
        // confirmation. The request reads the current inputs, not the saved* snapshot.
        ConfirmDialog.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    loadingDialog.show();
                    submitRecharge();
                    confirmDialog.dismiss();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", PrepaidRechargeFragment.this.getActivity());
                }
            }

        });
        // Closes the confirmation without sending anything; the form keeps its values.
        ConfirmDialog.backRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        return rootView;
    }

    //API Calling Method
    private void fetchOperators() {
        HashMap<String, String> getoperatorrequest = new HashMap<>();
        getoperatorrequest.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<getmoboperatorres_dto> getmoboperatorres_dtoCall = paymentApi.getMobileOperator(getoperatorrequest, new get_opreq(new get_opreq.MOBILEAPPLICATION(userId, mobileInput.getText().toString(), tokenNumber)));
        getmoboperatorres_dtoCall.enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                // A transport failure only closes the loading dialog; no message is shown and the
                // form is left unchanged.
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto getmoboperatorres_dto = response.body();
                // Retrofit gives a null body for non-2xx replies or an empty body; that case only
                // closes the dialog.
                if (getmoboperatorres_dto == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (getmoboperatorres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The lists are cleared, not replaced, so the adds below need Mobile_Recharge
                    // to have created them already.
                    if (Mobile_Recharge.recordList != null) {
                        Mobile_Recharge.recordList.clear();
                    }
                    if (Mobile_Recharge.stateList != null) {
                        Mobile_Recharge.stateList.clear();
                    }
                    // commit() writes the balance synchronously before the rest of the reply is
                    // applied.
                    prefs.edit().putString("currentBalance", getmoboperatorres_dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // The server's PIN switch becomes the new selectedPlan, which the recharge
                    // button reads to choose its validation path.
                    if (getmoboperatorres_dto.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                        Mobile_Recharge.selectedPlan = getmoboperatorres_dto.getMOBILEAPPLICATION().getIsTransferPin();
                        pinRow.setVisibility(View.VISIBLE);
                        pinInput.setText("");
                    }
                    if (getmoboperatorres_dto.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                        Mobile_Recharge.selectedPlan = getmoboperatorres_dto.getMOBILEAPPLICATION().getIsTransferPin();
                        pinRow.setVisibility(View.GONE);
                        pinInput.setText("0");
                    }
                    // Keeps only operators whose type equals fromScreen, so the picker shows
                    // operators of the current recharge type.
                    for (int i = 0; i < getmoboperatorres_dto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        if (getmoboperatorres_dto.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.fromScreen)) {
                            Mobile_Recharge.recordList.add(getmoboperatorres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }
                    for (int k = 0; k < getmoboperatorres_dto.getMOBILEAPPLICATION().getStateList().size(); k++) {
                        Mobile_Recharge.stateList.add(getmoboperatorres_dto.getMOBILEAPPLICATION().getStateList().get(k));
                    }
                    // "0" means the server has no operator to suggest, which clears any operator
                    // chosen before.
                    if (getmoboperatorres_dto.getMOBILEAPPLICATION().getSelectOperator().contentEquals("0")) {
                        Mobile_Recharge.operatorId = "";
                        operatorText.setText("");
                    } else {
                        // The loop has no break, so if several records carry the same code, the
                        // last one sets the id, name and icon. Records with a null code are
                        // skipped.
                        for (int l = 0; l < Mobile_Recharge.recordList.size(); l++) {
                            if (Mobile_Recharge.recordList.get(l).getSelectOperator() != null) {
                                if (getmoboperatorres_dto.getMOBILEAPPLICATION().getSelectOperator().contentEquals(Mobile_Recharge.recordList.get(l).getSelectOperator())) {
                                    Mobile_Recharge.operatorId = Mobile_Recharge.recordList.get(l).getOperatorId();
                                    operatorText.setText(Mobile_Recharge.recordList.get(l).getOperatorName());
                                    operatorIcon = Mobile_Recharge.recordList.get(l).getOperatorIcon();
                                }
                            }
                        }
                    }
                    // "0" likewise clears any previously chosen state.
                    if (getmoboperatorres_dto.getMOBILEAPPLICATION().getSelectState().contentEquals("0")) {
                        Mobile_Recharge.circleId = "";
                        stateText.setText("");
                    } else {
                        // As with operators, the last matching state wins; state entries have no
                        // null check on their code.
                        for (int m = 0; m < Mobile_Recharge.stateList.size(); m++) {
                            if (getmoboperatorres_dto.getMOBILEAPPLICATION().getSelectState().contentEquals(Mobile_Recharge.stateList.get(m).getSelectState())) {
                                Mobile_Recharge.circleId = Mobile_Recharge.stateList.get(m).getStateId();
                                stateText.setText(Mobile_Recharge.stateList.get(m).getStateName());
                            }
                        }
                    }
                    // The dialog is closed only after both lists and both labels are filled.
                    loadingDialog.cancel();
                } else if (getmoboperatorres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String mesg = getmoboperatorres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, mesg, PrepaidRechargeFragment.this.getActivity());
                }
            }
        });

    }

    //API Calling Method
    private void submitRecharge() {
        HashMap<String, String> rechargeHeaders = new HashMap<>();
        rechargeHeaders.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The constructor takes user id, mobile, operator id, amount, circle id, PIN and token in
        // that order; swapping any two would send wrong values.
        getmobilerecharge_dto.MOBILEAPPLICATION mobileapplication = new getmobilerecharge_dto.MOBILEAPPLICATION(userId,
                mobileInput.getText().toString(), Mobile_Recharge.operatorId, amountInput.getText().toString(),
                Mobile_Recharge.circleId, pinInput.getText().toString(), tokenNumber);
        Call<getmobilerechargeres_dto> getmobilerechargeres_dtoCall = paymentApi.mobileRecharge(rechargeHeaders, new getmobilerecharge_dto(mobileapplication));
        getmobilerechargeres_dtoCall.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                loadingDialog.cancel();
                // Any exception thrown while showing the snackbar is swallowed.
                try {
                    SnackbarUtil.showSnackbar(rootLayout, "Recharge status could not be confirmed. Please check your transactions.", PrepaidRechargeFragment.this.getActivity());
                } catch (Exception imp) {
                }
            }

            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto getmobilerechargeres_dto = response.body();
                if (getmobilerechargeres_dto == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (getmobilerechargeres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The balance is stored before the isAdded check, so it is saved even if the
                    // fragment has left its activity.
                    prefs.edit().putString("currentBalance", getmobilerechargeres_dto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // Without an attached activity, getContext() would be null and startActivity
                    // would fail, so navigation is skipped.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", getmobilerechargeres_dto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", getmobilerechargeres_dto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", getmobilerechargeres_dto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", getmobilerechargeres_dto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", getmobilerechargeres_dto.getMOBILEAPPLICATION().getAccountNumber());
                    // The date is the device clock when the reply arrives, not a time sent by the
                    // server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", getmobilerechargeres_dto.getMOBILEAPPLICATION().getMessage());
                    // The extra is taken from getCrDrAmountt, as the reply object names it.
                    intent.putExtra("Crdr", getmobilerechargeres_dto.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);

                } else if (getmobilerechargeres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // The loading dialog is closed before the message so the snackbar is not
                    // hidden behind it.
                    loadingDialog.cancel();
                    String message = getmobilerechargeres_dto.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackbarUtil.showSnackbar(rootLayout, message, PrepaidRechargeFragment.this.getActivity());
                    } catch (Exception imp) {
                    }
                }
            }
        });

    }

}
