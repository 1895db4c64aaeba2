/*
 * Runs the DTH recharge screen: it collects a customer number, an operator chosen on another
 * screen, an amount and, when enabled, a PIN, then validates them, shows a confirmation dialog and
 * posts the recharge through Retrofit, opening a receipt screen on success. A second path sends
 * the number and operator to a customer-info endpoint and shows the first returned record in an
 * info dialog. The two dialogs are built in onCreateView, and their constructors fill static view
 * fields that the fragment then wires up and writes to, so those dialogs must exist before any
 * listener or text is set on them. Selection state comes from static fields on Mobile_Recharge and
 * operator, and the credentials come from shared preferences.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Browse_plan;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Activity.operator;
import com.payment.fullpay.Dto.Request.get_infodth_dto;
import com.payment.fullpay.Dto.Request.getmobilerecharge_dto;
import com.payment.fullpay.Dto.Response.dthinfo_res;
import com.payment.fullpay.Dto.Response.getmobilerechargeres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DthRechargeFragment extends Fragment{
    View rootView;
    RelativeLayout snackbarAnchor;
    /**
     * These views are static, so each onCreateView overwrites them with the views of the newest
     * instance, and the dialogs and callbacks reach whichever instance created its view last.
     */
    public static TextInputEditText mobileInput, amountInput, pinInput;
    public static TextView operatorText;
    Button submitButton;
    TextView planButton, offerButton;
    RelativeLayout operatorContainer;
    public static RelativeLayout pinContainer;
    /**
     * Both dialogs are created once per view creation. Callbacks write to their static views
     * rather than through these references.
     */
    ConfirmDialog confirmDialog;
    DthInfoDialog infoDialog;
    /**
     * Read from shared preferences in onCreateView. They can be null if those keys were never
     * stored, and they are sent unchanged in the header and body of both requests.
     */
    String authKey, userId, token;
    ProgressBar loader;
    TextView mobileError, operatorError, amountError, pinError;
    TextInputLayout mobileLayout, amountLayout, pinInputLayout;

    /**
     * A snapshot of the form taken when the confirmation dialog opens, so the dialog shows what
     * was validated.
     */
    public static String savedMobile, savedAmount, savedOperator, operatorImageUrl;
    LoadingDialog progressDialog;

    SharedPreferences preferences;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        rootView = inflater.inflate(R.layout.dth, container, false);

        FontUtils.overrideFont(getContext(), "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialogs must be built before the proceed and back listeners below, because their
        // constructors assign the static buttons those listeners are attached to.
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        confirmDialog = new ConfirmDialog(getContext(), R.style.ThemeDialogCustom);
        infoDialog = new DthInfoDialog(getContext(), R.style.ThemeDialogCustom);

        // Initialize views

        operatorText = rootView.findViewById(R.id.operator);
        operatorContainer = rootView.findViewById(R.id.oprl);
        planButton = rootView.findViewById(R.id.plan);
        offerButton = rootView.findViewById(R.id.offer);
        snackbarAnchor = rootView.findViewById(R.id.rl);

        submitButton = rootView.findViewById(R.id.login);
        mobileInput = rootView.findViewById(R.id.mobile);
        amountInput = rootView.findViewById(R.id.amt);
        pinInput = rootView.findViewById(R.id.pin);
        pinContainer = rootView.findViewById(R.id.pinrl);
        loader = rootView.findViewById(R.id.loaderSmall);
        mobileError = rootView.findViewById(R.id.edit_mobile);
        operatorError = rootView.findViewById(R.id.edit_op);
        amountError = rootView.findViewById(R.id.edit_amt);
        pinError = rootView.findViewById(R.id.edit_pin);

        mobileLayout = rootView.findViewById(R.id.layout_mob);
        amountLayout = rootView.findViewById(R.id.layout_amt);
        pinInputLayout = rootView.findViewById(R.id.layout_pin);


        // Writes the host activity's static header view, which assumes this fragment is shown
        // inside Mobile_Recharge after that header has been set.
        Mobile_Recharge.headerText.setText("DTH Recharge");

        preferences =  getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Prefills the number carried back from the operator picker. The operator-picker click
        // below sends the current number out as an extra, so it survives the round trip.
        if(operator.cstNumber!=null)// from another activity
        {
            String cstNumber = operator.cstNumber;
            mobileInput.setText(cstNumber);
        }


        // Shows the chosen operator's name, read from Mobile_Recharge.selectedAmount. Calling
        // setSelected(true) lets a TextView set up for marquee scroll long names.
        operatorText.setText(Mobile_Recharge.selectedAmount);
        operatorText.setSelected(true);

        // Set initial visibility based on selectedPlan
        if (Mobile_Recharge.selectedPlan.length() != 0) {
            if (Mobile_Recharge.selectedPlan.contentEquals("on")) {
                pinContainer.setVisibility(View.VISIBLE);
                pinInput.setText("");
            }
            if (Mobile_Recharge.selectedPlan.contentEquals("off")) {
                pinContainer.setVisibility(View.GONE);
                pinInput.setText("0");
            }
        }

        // Opens the operator picker, tagged "DTH" and with the typed number attached, and finishes
        // the host activity so the screen is rebuilt with the new selection.
        operatorContainer.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), operator.class);
            intent.putExtra("cstNumber", mobileInput.getText().toString());
            intent.putExtra("from_", "DTH");
            startActivity(intent);
            getActivity().finish();
        });

        // The number must be 5 to 18 characters inclusive. For example, "1234" or a 19-character
        // entry gets "Enter valid customer number". An operator must also be chosen (non-empty
        // operatorId), and the network must be up before the plan browser opens.
        planButton.setOnClickListener(v -> {
            AppUtils.hideKeyboard(getActivity());
            if (mobileInput.getText().toString().isEmpty()) {
                SnackbarUtil.showSnackbar(snackbarAnchor, "Enter customer number", getActivity());

            } else if (mobileInput.getText().toString().length() >= 5 && mobileInput.getText().toString().length() <= 18) {
                if (Mobile_Recharge.operatorId.length() == 0) {
                    SnackbarUtil.showSnackbar(snackbarAnchor, "Select Operator", getActivity());
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        Intent intent = new Intent(getContext(), Browse_plan.class);
                        intent.putExtra("plan", "plan");
                        intent.putExtra("mobile", mobileInput.getText().toString());
                        intent.putExtra("from_", "dth");
                        startActivity(intent);
                    } else {
                        SnackbarUtil.showSnackbar(snackbarAnchor, "No Internet Connection", getActivity());
                    }
                }
            } else {
                SnackbarUtil.showSnackbar(snackbarAnchor, "Enter valid customer number", getActivity());
            }
        });

        // Runs the same checks as the plan button, then shows the loading dialog and calls
        // loadDthInfo, whose callbacks close it.
        offerButton.setOnClickListener(v -> {
            AppUtils.hideKeyboard(getActivity());
            if (mobileInput.getText().toString().isEmpty()) {
                SnackbarUtil.showSnackbar(snackbarAnchor, "Enter customer number", getActivity());

            } else if (mobileInput.getText().toString().length() >= 5 && mobileInput.getText().toString().length() <= 18) {
                if (Mobile_Recharge.operatorId.length() == 0) {
                    SnackbarUtil.showSnackbar(snackbarAnchor, "Select any operator", getActivity());

                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        progressDialog.show();
                        loadDthInfo();

                    } else {
                        SnackbarUtil.showSnackbar(snackbarAnchor, "No Internet Connection", getActivity());
                    }
                }
            } else {
                SnackbarUtil.showSnackbar(snackbarAnchor, "Enter valid customer number", getActivity());
            }
        });

        // Submit goes through DebouncedClickListener, which calls onDebouncedClick instead of
        // onClick.
        submitButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                // With an empty number, validateField is called only to show the "Enter the
                // customer Id" error, and nothing else is checked.
                if (mobileInput.getText().toString().isEmpty()) {
                    validateField("mobile", mobileInput.getText().toString());
                } else {
                    // The checks are chained with &&, so they run in the order mobile, operator,
                    // amount, PIN, and stop at the first failure, leaving only that field's error
                    // visible. Here the number only has to be at least 5 characters.
                    if (Mobile_Recharge.selectedPlan.contentEquals("on")) {
                        if (validateField("mobile", mobileInput.getText().toString()) &&
                                validateField("oid", Mobile_Recharge.operatorId.toString()) &&
                                validateField("amt", amountInput.getText().toString()) &&
                                validateField("pin", pinInput.getText().toString())) {

                            savedMobile = mobileInput.getText().toString();
                            savedAmount = amountInput.getText().toString();
                            savedOperator = operatorText.getText().toString();

                            // The dialog's views exist from its constructor, so they can be filled
                            // after show().
                            confirmDialog.show();
                            confirmDialog.mobileNumberText.setText(savedMobile);
                            confirmDialog.operatorText.setText(savedOperator);
                            confirmDialog.amountText.setText(savedAmount);
                            // operator icons
                            Picasso.get().load("" + operatorImageUrl).into(confirmDialog.operatorImage);
                        }
                    } else {
                        // With the PIN turned off, the PIN check is skipped, and pinInput already
                        // holds "0" from the setup above.
                        if (validateField("mobile", mobileInput.getText().toString()) &&
                                validateField("oid", Mobile_Recharge.operatorId.toString()) &&
                                validateField("amt", amountInput.getText().toString())) {

                            savedMobile = mobileInput.getText().toString();
                            savedAmount = amountInput.getText().toString();
                            savedOperator = operatorText.getText().toString();

                            confirmDialog.show();
                            confirmDialog.mobileNumberText.setText(savedMobile);
                            confirmDialog.operatorText.setText(savedOperator);
                            confirmDialog.amountText.setText(savedAmount);
                            // operator icons
                            Picasso.get().load("" + operatorImageUrl).into(confirmDialog.operatorImage);
                        }
                    }
                }
            }
        });

        // The listener goes on the static proceed button of the most recently built ConfirmDialog.
        // When offline, the dialog stays open and a message is shown. When online, the loader is
        // shown before rechargeDth, whose callbacks cancel it.
        ConfirmDialog.proceedButton.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(getContext())) {
                progressDialog.show();
                rechargeDth();
                confirmDialog.dismiss();

            } else {
                SnackbarUtil.showSnackbar(snackbarAnchor, "No Internet Connection", getActivity());
            }
        });
        ConfirmDialog.backLayout.setOnClickListener(view -> confirmDialog.dismiss());

        return rootView; // Must return the inflated layout
    }
    /**
     * Sends the authKey as the "Authentication" header and a body with userId, the typed number,
     * operatorId and token. The call is enqueued asynchronously, and Retrofit on Android delivers
     * the callbacks on the main thread, where the dialog views can be touched.
     */
    private void loadDthInfo() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        PaymentApi apiInterface;
        apiInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        get_infodth_dto.MOBILEAPPLICATION mobileapplication_ob = new get_infodth_dto.MOBILEAPPLICATION(userId, mobileInput.getText().toString(), Mobile_Recharge.operatorId, token);
        get_infodth_dto getDthInfo = new get_infodth_dto(mobileapplication_ob);
        Call<dthinfo_res> gg = apiInterface.getDthCustomerInfo(headerMap, getDthInfo);

        gg.enqueue(new Callback<dthinfo_res>() {
            @Override
            public void onResponse(Call<dthinfo_res> call, Response<dthinfo_res> response) {
                dthinfo_res responseDto = response.body();
                // A null body, as Retrofit returns for non-2xx responses, or a missing wrapper,
                // closes the loader and shows a generic message.
                if (responseDto == null || responseDto.getMOBILEAPPLICATION() == null) {
                    progressDialog.cancel();
                    SnackbarUtil.showSnackbar(snackbarAnchor, "Unable to fetch customer info", getActivity());
                    return;
                }
                // The response string is compared exactly, so only "Success" and "Fail" are
                // handled, and only the first record of the list is displayed.
                if(responseDto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    DthInfoDialog.customerIdText.setText(mobileInput.getText().toString());
                    // The customer name is shown in amountRangeText, and the balance and monthly
                    // recharge are prefixed with the rupee sign.
                    DthInfoDialog.amountRangeText.setText(responseDto.getMOBILEAPPLICATION().getRecord().get(0).getCustomerName());
                    DthInfoDialog.balanceText.setText("\u20B9 " +responseDto.getMOBILEAPPLICATION().getRecord().get(0).getBalance());
                    DthInfoDialog.rechargeText.setText("\u20B9 " +responseDto.getMOBILEAPPLICATION().getRecord().get(0).getMonthlyRecharge());
                    DthInfoDialog.statusText.setText(responseDto.getMOBILEAPPLICATION().getRecord().get(0).getStatus());
                    DthInfoDialog.rechargeDateText.setText(responseDto.getMOBILEAPPLICATION().getRecord().get(0).getNextRechargeDate());
                    DthInfoDialog.planText.setText(responseDto.getMOBILEAPPLICATION().getRecord().get(0).getplanname());

                    // The info dialog appears before the loader is cancelled, so the screen is not
                    // left bare between the two.
                    infoDialog.show();
                    progressDialog.cancel();
                }
                else if(responseDto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    progressDialog.cancel();
                    String msg = responseDto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(snackbarAnchor, msg, getActivity());

                }

            }

            @Override
            public void onFailure(Call<dthinfo_res> call, Throwable t) {
                progressDialog.cancel();


            }
        });

        // The back handler is attached on every call, after the request has been enqueued, to the
        // static back layout of the current info dialog.
        DthInfoDialog.backLayout.setOnClickListener(v -> {
            infoDialog.dismiss();
        });
    }
    /**
     * Builds the recharge body from userId, the typed number, operatorId, the amount, the fixed
     * "1", the PIN ("0" when the PIN is off) and token, and sends it with the same
     * "Authentication" header as loadDthInfo.
     */
    private void rechargeDth() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        PaymentApi apiInterface;
        apiInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getmobilerecharge_dto.MOBILEAPPLICATION mobileapplication_ob = new getmobilerecharge_dto.MOBILEAPPLICATION(userId, mobileInput.getText().toString(),
                Mobile_Recharge.operatorId,  amountInput.getText().toString(), "1", pinInput.getText().toString(), token);
        getmobilerecharge_dto sendOtpDto = new getmobilerecharge_dto(mobileapplication_ob);
        Call<getmobilerechargeres_dto> gg = apiInterface.mobileRecharge(headerMap, sendOtpDto);

        gg.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto responseDto = response.body();
                // A missing body is reported as an unknown status rather than a failure, since the
                // server may still have processed the recharge. The try/catch swallows any
                // exception thrown while showing the message.
                if (responseDto == null || responseDto.getMOBILEAPPLICATION() == null) {
                    progressDialog.cancel();
                    try {
                        SnackbarUtil.showSnackbar(snackbarAnchor, "Recharge status unknown, please check your transactions", getActivity());
                    } catch (Exception e) {

                    }
                    return;
                }
                // On "Success" the returned balance is written synchronously with commit() under
                // "currentBalance" before any navigation.
                if(responseDto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // save the balnce
                    preferences.edit().putString("currentBalance", responseDto.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    progressDialog.cancel();
                    // The response can arrive after the fragment is detached. In that case the
                    // balance is still saved, but the receipt screen is not opened, because
                    // getContext() would be null.
                    if (!isAdded()) return;
                    // These extra keys, including "Mobile Number" with its space, are what
                    // Thankyou_recharge receives. "date" is the device's current time in
                    // milliseconds, not a server time.
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", responseDto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", responseDto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", responseDto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", responseDto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", responseDto.getMOBILEAPPLICATION().getAccountNumber());
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", responseDto.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", responseDto.getMOBILEAPPLICATION().getCrDrAmountt());

                    startActivity(intent);

                }
                else if(responseDto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    // On "Fail" the server's own message is shown, guarded by the same swallowing
                    // try/catch as above.
                    progressDialog.cancel();
                    String msg = responseDto.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(snackbarAnchor, msg, getActivity());
                    } catch (Exception e) {

                    }

                }

            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A network failure also counts as unknown status, because the request may have
                // reached the server before the connection broke.
                progressDialog.cancel();
                try {
                    SnackbarUtil.showSnackbar(snackbarAnchor, "Recharge status unknown, please check your transactions", getActivity());
                } catch (Exception e) {

                }

            }
        });
    }
    /**
     * Validates one field by key ("mobile", "oid", "amt", "pin"). On failure it shows that field's
     * error in red and clears the other error texts. An empty value always returns false, even for
     * an unknown key. A non-empty "mobile" under 5 characters or "pin" under 4 characters returns
     * false. Any other non-empty key clears every error, resets the strokes to gray and returns
     * true.
     */
    public boolean validateField(String fld, String value) {
        if (value.isEmpty()) {
            if (fld.contentEquals("mobile")) {
                mobileError.setTextColor(Color.RED);
                mobileError.setText("Enter the customer Id");

                // A red stroke marks the failed field. The later success branch sets it back to
                // gray (169,169,169).
                mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                // Clearing focus first and then requesting it moves the cursor onto the offending
                // field.
                mobileInput.clearFocus();
                mobileInput.requestFocus();
                amountError.setText("");
                operatorError.setText("");
                pinError.setText("");

                return false;
            } else if (fld.contentEquals("oid")) {
                operatorError.setTextColor(Color.RED);
                operatorError.setText("Select operator");
                // The operator row has no stroke colour of its own, so it is marked by swapping
                // its background to a red-bordered drawable.
                operatorContainer.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));

                mobileError.setText("");
                amountError.setText("");
                pinError.setText("");

                return false;
            } else if (fld.contentEquals("amt")) {
                amountError.setText("Enter Amount");
                amountError.setTextColor(Color.RED);

                amountInput.clearFocus();
                amountInput.requestFocus();
                amountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                mobileError.setText("");
                pinError.setText("");
                operatorError.setText("");

                return false;
            } else if (fld.contentEquals("pin")) {
                pinError.setText("Enter PIN");
                pinError.setTextColor(Color.RED);

                pinInput.clearFocus();
                pinInput.requestFocus();
                pinInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                mobileError.setText("");
                amountError.setText("");
                operatorError.setText("");

                return false;
            } else {
                // empty
                mobileError.setText("");
                // An unknown key with an empty value clears every error and still fails.
                amountError.setText("");
                operatorError.setText("");
                pinError.setText("");
                return false;
            }
        } else {
            // check if field is not empty but not 100% valid
            if (fld.contentEquals("mobile")) {
                // For example, "1234" fails here, while "12345" passes. A passing number falls
                // through to the final return without clearing the error views.
                if (value.length() < 5) {

                    mobileError.setText("Enter valid customer Id");
                    mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobileInput.clearFocus();
                    mobileInput.requestFocus();

                    mobileError.setTextColor(Color.RED);
                    amountError.setText("");
                    operatorError.setText("");
                    pinError.setText("");

                    return false;
                }
            } else if (fld.contentEquals("pin")) {
                // For example, "123" fails, while "1234" passes and falls through to the final
                // return without touching the error views.
                if (value.length() < 4) {

                    pinError.setText("Enter valid PIN");
                    pinError.setTextColor(Color.RED);

                    pinInput.clearFocus();
                    pinInput.requestFocus();

                    amountError.setText("");
                    operatorError.setText("");
                    mobileError.setText("");
                    pinInputLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                    return false;
                }

            } else {
                // Reached for non-empty "oid" or "amt" values (or unknown keys). This is the step
                // that clears errors left by earlier checks in the submit chain, for example after
                // the number "12345" passes, the operator check clears everything.
                amountError.setText("");
                operatorError.setText("");
                mobileError.setText("");
                pinError.setText("");

                mobileLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                amountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pinInputLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return true;
            }
        }
        return true;
    }
    /* ************************************************** confirm dialog *******************************************************/
    public static class ConfirmDialog extends Dialog {
        /**
         * These are static, so each new ConfirmDialog replaces them, and the fragment always wires
         * and fills the most recently constructed dialog.
         */
        public static Button proceedButton;
        public static RelativeLayout backLayout;
        public static ImageView operatorImage;
        public static TextView mobileNumberText, operatorText, amountText;

        /**
         * Inflates the confirmation layout and stores its views in the static fields. Making the
         * dialog cancelable lets back or an outside tap dismiss it without proceeding.
         */
        @SuppressLint("MissingInflatedId")
        public ConfirmDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // Resizes the window for the keyboard and asks for the keyboard to be shown when the
            // dialog opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            setContentView(R.layout.dth_alertdialog_confirm);
            setCancelable(true);

            proceedButton = (Button) findViewById(R.id.proceedpay);
            backLayout = (RelativeLayout) findViewById(R.id.back_confirm);
            operatorImage = (ImageView) findViewById(R.id.operator_img);
            mobileNumberText = (TextView) findViewById(R.id.mobile_number1);
            operatorText = (TextView) findViewById(R.id.operator1);
            amountText = (TextView) findViewById(R.id.amount1);

        }

    }

    /* ------------------------------------ dialog -----------------------*/
    public static class DthInfoDialog extends Dialog {
        /**
         * Static like ConfirmDialog's fields, so loadDthInfo's callback writes into the views of
         * the last DthInfoDialog built.
         */
        public static RelativeLayout backLayout;
        public static RelativeLayout container; //mainContainer
        public static TextView customerIdText, balanceText, rechargeText, rechargeDateText, planText, statusText, amountRangeText;

        /**
         * Inflates the customer-info layout, applies the same font override as the fragment, and
         * stores each view in a static field for the response callback to fill.
         */
        public DthInfoDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dthinfo);

            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            container = findViewById(R.id.rl);
            customerIdText = findViewById(R.id.id);
            statusText = findViewById(R.id.status);
            amountRangeText = findViewById(R.id.amountRangeTv);
            balanceText = findViewById(R.id.bal);
            rechargeText = findViewById(R.id.rech);
            rechargeDateText = findViewById(R.id.rcdate);
            planText = findViewById(R.id.plan);


        }
    }
}
