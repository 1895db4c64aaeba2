/*
 * Collects DTH service details (a name typed into amountRangeTv, a mobile number, an address, an
 * amount prefilled from the last operator tag, and a transfer PIN when required) and posts them to
 * createDthConnection, opening a thank-you screen on success. onCreateView binds the views, reads
 * stored credentials from the "Mypreference" preferences and sets up the PIN row from the
 * billPaymentResponse flag in Dynamic_operator. The debounced submit handler runs validateField
 * over the fields in a fixed order and calls submitRecharge only when every check passes. All the
 * edit_* labels are shared, so a failing check writes its own message and blanks the others,
 * leaving one error shown at a time.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.AadharScanner;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Thankyou_recharge;
import com.payment.fullpay.Dto.Request.get_dthconn_dto;
import com.payment.fullpay.Dto.Response.get_dthconn_res_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import app.api.PaymentApi;
import app.ui.LoadingDialog;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.SnackbarUtil;
import app.ui.AppUtils;

import java.util.HashMap;

import retrofit2.Call;

/**
 * A fragment hosted by Mobile_Recharge, whose static headerText and operatorId it reads directly,
 * so it needs that activity's static state to be set first.
 */
public class DthServiceFragment extends Fragment {

    RelativeLayout rl;
    RelativeLayout oprl;
    View rootView;
    /**
     * These views are static so code outside the fragment can reach them; each onCreateView call
     * overwrites them with the newest instance's views.
     */
    public static TextView operator;
    public static TextInputEditText mobile;
    TextInputEditText amt;
    public static TextInputEditText pin;
    public static TextInputEditText amountRangeTv;
    public static TextInputEditText address;
    public static RelativeLayout pinrl;
    RelativeLayout scan;
    TextView edit_mob;
    TextView edit_op;
    TextView edit_amnt;
    TextView edit_name;
    TextView edit_address,edit_pin;
    Button submit;
    SharedPreferences preferences;

    TextInputLayout layout_Name;
    TextInputLayout layout_amount;
    TextInputLayout layout_mobile;
    TextInputLayout layout_address;
    TextInputLayout layout_pin;

    ProgressBar progressBar;
    LoadingDialog loadingDialog;
    DthInfoDialog infoDialog;
    /**
     * The three credentials are read once in onCreateView and are null when their preference keys
     * are absent; submitRecharge sends them as they are.
     */
    String auth_key;
    String userId;
    String token;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the rootView built in onCreateView, so fonts are applied after the
        // whole hierarchy exists.
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dth_service, container,false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        infoDialog = new DthInfoDialog(getContext(), R.style.ThemeDialogCustom);
        operator = rootView.findViewById(R.id.operator);
        oprl = rootView.findViewById(R.id.oprl);
        rl = rootView.findViewById(R.id.rl);
        submit = rootView.findViewById(R.id.login);
        mobile = rootView.findViewById(R.id.mobile);
        amt = rootView.findViewById(R.id.amt);
        pin = rootView.findViewById(R.id.pin);
        amountRangeTv = rootView.findViewById(R.id.amountRangeTv);
        address = rootView.findViewById(R.id.address);
        pinrl = rootView.findViewById(R.id.pinrl);
        scan = rootView.findViewById(R.id.scan);
        progressBar = rootView.findViewById(R.id.loaderSmall);
        edit_mob = rootView.findViewById(R.id.edit_mobile);
        edit_op = rootView.findViewById(R.id.edit_op);
        edit_amnt = rootView.findViewById(R.id.edit_amt);
        edit_name = rootView.findViewById(R.id.edit_name);
        edit_address = rootView.findViewById(R.id.edit_address);
        edit_pin = rootView.findViewById(R.id.edit_pin);
        layout_mobile = rootView.findViewById(R.id.layout_mob);
        layout_amount = rootView.findViewById(R.id.layout_amt);
        layout_Name = rootView.findViewById(R.id.layout_name);
        layout_address = rootView.findViewById(R.id.layout_address);
        layout_pin = rootView.findViewById(R.id.layout_pin);
        // Assumes the host activity has already set its static headerText; if not, this line
        // throws.
        Mobile_Recharge.headerText.setText("DTH Services");
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The key names must match those used by the code that stores the login data, or these
        // return null.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // Operator name and amount come from the static values left by the last operator choice,
        // and the amount field is disabled so its value cannot be edited here.
        operator.setText(Dynamic_operator.lastOperatorName);
        operator.setSelected(true);
        amt.setText(Dynamic_operator.lastTag);
        amt.setEnabled(false);
        // contentEquals throws if the flag is null. "on" shows an empty PIN row, "off" hides it
        // and stores "0", and any other value leaves the row's layout visibility and the pin text
        // unchanged.
        if (Dynamic_operator.billPaymentResponse.
                getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
            pinrl.setVisibility(View.VISIBLE);
            pin.setText("");
        }
        // Without a transfer PIN the field stays hidden and "0" is sent
        if (Dynamic_operator.billPaymentResponse.
                getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
            pinrl.setVisibility(View.GONE);
            pin.setText("0");
        }

        // Choosing another operator restarts Dynamic_operator with from_ "DTHService" and finishes
        // the host activity, so the current form is discarded and no result is awaited.
        oprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), Dynamic_operator.class);
                in.putExtra("from_", "DTHService");
                startActivity(in);
                getActivity().finish();
            }
        });
        // Taps within 1500 ms of the previous accepted tap are ignored, which limits duplicate
        // recharge requests from repeated presses.
        submit.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                if (Dynamic_operator.billPaymentResponse.
                        getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                    // The && chain stops at the first failure, so only the first bad field gets a
                    // message. For example, name "A", mobile "98765" and an empty address: name
                    // passes, mobile fails its 10-character check, and address is never checked.
                    boolean v_name = validateField("name", amountRangeTv.getText().toString());
                    boolean v_mobile = v_name && validateField("mobile", mobile.getText().toString());
                    boolean v_address = v_mobile && validateField("address", address.getText().toString());
                    if (v_name && v_mobile && v_address) {
                        // Amount is checked only after the first three pass; because the field is
                        // prefilled and disabled, it fails only when lastTag gave empty text.
                        boolean v_amt = validateField("amt", amt.getText().toString());
                        if (v_amt) {
                            // When the PIN is required it must be at least 4 characters, as
                            // enforced in validateField.
                            boolean v_pin = validateField("pin", pin.getText().toString());
                            if (v_pin) {
                                // The loading dialog is shown only when the network check passes,
                                // and every callback path in submitRecharge cancels it.
                                if (AppUtils.isNetworkAvailable(getContext())) {
                                    loadingDialog.show();
                                    submitRecharge();
                                } else {
                                    SnackbarUtil.showSnackbar(rl, "No Internet Connection", getActivity());
                                }
                            }
                        }
                    }
                } else {
                    // This branch covers "off" and any other flag value; the PIN is not validated,
                    // and its current text ("0" when off) is sent.
                    boolean v_name = validateField("name", amountRangeTv.getText().toString());
                    boolean v_mobile = v_name && validateField("mobile", mobile.getText().toString());
                    boolean v_address = v_mobile && validateField("address", address.getText().toString());
                    if (v_name && v_mobile && v_address) {
                        boolean v_amt = validateField("amt", amt.getText().toString());
                        if (v_amt) {
                            if (AppUtils.isNetworkAvailable(getContext())) {
                                loadingDialog.show();
                                submitRecharge();
                            } else {
                                SnackbarUtil.showSnackbar(rl, "No Internet Connection", getActivity());
                            }
                        }
                    }
                }
            }
        });

        // The scanner opens on top of this screen with from_ "service", and the host activity is
        // left running.
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i2 = new Intent(getContext(), AadharScanner.class);
                i2.putExtra("from_", "service");
                startActivity(i2);
            }
        });
        return rootView;
    }

    // Checks one form field, shows its error text and returns whether it passed
    public boolean validateField(String field, String value) {
        // Empty input goes through a per-field branch that shows a red message, tints the field's
        // box stroke to rgb(230, 106, 106), moves focus to the field, blanks the other labels and
        // returns false. An unrecognised field name with an empty value only blanks the labels.
        if (value.isEmpty()) {
            if (field.contentEquals("name")) {
                edit_name.setTextColor(Color.RED);
                edit_name.setText("Enter the name");
                edit_name.setVisibility(View.VISIBLE);
                layout_Name.setBoxStrokeColor(Color.rgb(230, 106, 106));
                amountRangeTv.clearFocus();
                amountRangeTv.requestFocus();
                edit_amnt.setText("");
                edit_op.setText("");
                edit_mob.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                return false;
            } else if (field.contentEquals("mobile")) {
                edit_mob.setTextColor(Color.RED);
                edit_mob.setText("Enter mobile number");
                edit_mob.setVisibility(View.VISIBLE);
                layout_mobile.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobile.clearFocus();
                mobile.requestFocus();
                edit_amnt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                return false;
            } else if (field.contentEquals("address")) {
                edit_address.setTextColor(Color.RED);
                edit_address.setText("Enter address");
                edit_address.setVisibility(View.VISIBLE);
                layout_address.setBoxStrokeColor(Color.rgb(230, 106, 106));
                address.clearFocus();
                address.requestFocus();
                edit_mob.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_amnt.setText("");
                edit_pin.setText("");
                return false;
            } else if (field.contentEquals("oid")) {
                edit_op.setTextColor(Color.RED);
                edit_op.setText("Select operator");
                edit_op.setVisibility(View.VISIBLE);
                oprl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_amnt.setText("");
                edit_mob.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                return false;
            } else if (field.contentEquals("amt")) {
                edit_amnt.setText("Enter Amount");
                edit_amnt.setTextColor(Color.RED);
                edit_amnt.setVisibility(View.VISIBLE);
                amt.clearFocus();
                amt.requestFocus();
                layout_amount.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_mob.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                return false;
            } else if (field.contentEquals("pin")) {
                edit_pin.setText("Enter PIN");
                edit_pin.setTextColor(Color.RED);
                edit_pin.setVisibility(View.VISIBLE);
                pin.clearFocus();
                pin.requestFocus();
                layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_amnt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_mob.setText("");
                return false;
            } else {
                edit_amnt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                edit_mob.setText("");
                return false;
            }
        }
        // A non-empty mobile fails below 10 characters ("98765" fails, "9876543210" passes). A
        // passing mobile returns at once, without the shared label reset and stroke reset at the
        // end of the method.
        if (field.contentEquals("mobile")) {
            if (value.length() < 10) {
                edit_mob.setText("Enter valid mobile number");
                edit_mob.setVisibility(View.VISIBLE);
                layout_mobile.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobile.clearFocus();
                mobile.requestFocus();
                edit_mob.setTextColor(Color.RED);
                edit_amnt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                return false;
            }
            return true;
        }
        // A non-empty PIN fails below 4 characters ("123" fails, "1234" passes), and a passing PIN
        // likewise returns without the shared reset below.
        if (field.contentEquals("pin")) {
            if (value.length() < 4) {
                edit_pin.setText("Enter valid PIN");
                edit_pin.setTextColor(Color.RED);
                edit_pin.setVisibility(View.VISIBLE);
                pin.clearFocus();
                pin.requestFocus();
                edit_amnt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_mob.setText("");
                layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;
            }
            return true;
        }
        // Reached for a non-empty name, address or amount. It blanks every label and resets only
        // the mobile, amount and PIN strokes to grey rgb(169, 169, 169); the name and address
        // strokes keep whatever tint they had.
        edit_amnt.setText("");
        edit_op.setText("");
        edit_name.setText("");
        edit_address.setText("");
        edit_mob.setText("");
        edit_pin.setText("");
        layout_mobile.setBoxStrokeColor(Color.rgb(169, 169, 169));
        layout_amount.setBoxStrokeColor(Color.rgb(169, 169, 169));
        layout_pin.setBoxStrokeColor(Color.rgb(169, 169, 169));
        return true;
    }

    /**
     * Sends auth_key in an "Authentication" header and a MOBILEAPPLICATION body in the order
     * userId, name text, mobile, address, amount, pin, operatorId, token. The call is queued
     * asynchronously, and Retrofit on Android delivers the callbacks on the main thread.
     */
    private void submitRecharge() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<get_dthconn_res_dto> call = api.createDthConnection(headerMap,
                new get_dthconn_dto(new get_dthconn_dto.MOBILEAPPLICATION(
                        userId, amountRangeTv.getText().toString(),
                        mobile.getText().toString(), address.getText().toString(),
                        amt.getText().toString(), pin.getText().toString(),
                        Mobile_Recharge.operatorId, token
                )));
        call.enqueue(new retrofit2.Callback<get_dthconn_res_dto>() {
            @Override
            public void onFailure(retrofit2.Call<get_dthconn_res_dto> call, Throwable t) {
                // Failure covers transport and parsing errors, and the request may still have
                // reached the server, so the message points the user to their transactions. The
                // try block discards any exception from showing the snackbar, for example when the
                // fragment is no longer attached.
                loadingDialog.cancel();
                try{
                    SnackbarUtil.showSnackbar(rl, "Recharge status unknown, please check your transactions", getActivity());
                }catch (Exception e){}
            }

            @Override
            public void onResponse(retrofit2.Call<get_dthconn_res_dto> call, retrofit2.Response<get_dthconn_res_dto> response) {
                // Retrofit gives a null body for non-2xx responses, and that case only closes the
                // dialog, with no message.
                get_dthconn_res_dto rootResponse = response.body();
                if (rootResponse == null) {
                    loadingDialog.cancel();
                    return;
                }
                // The match is exact and case-sensitive. The new balance is written with commit(),
                // which blocks until stored, before navigation, so it is kept even when the
                // isAdded check below stops the screen change.
                if (rootResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", rootResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loadingDialog.cancel();
                    // If the fragment has been detached while the request was running,
                    // getContext() would be null, so navigation is skipped.
                    if (!isAdded()) return;

                    Intent ii = new Intent(getContext(), Thankyou_recharge.class);
                    ii.putExtra("currentBalance", rootResponse.getMOBILEAPPLICATION().getCurrentBalance());
                    ii.putExtra("RequestAmount", rootResponse.getMOBILEAPPLICATION().getTransactionAmount());
                    ii.putExtra("PaymentStatus", rootResponse.getMOBILEAPPLICATION().getRechargeStatus());
                    ii.putExtra("TransactionId", rootResponse.getMOBILEAPPLICATION().getTransactionNumber());
                    ii.putExtra("Mobile Number", rootResponse.getMOBILEAPPLICATION().getAccountNumber());
                    // The date passed on is the device clock when the response arrived, not a time
                    // sent by the server.
                    ii.putExtra("date", System.currentTimeMillis());
                    ii.putExtra("Message", rootResponse.getMOBILEAPPLICATION().getMessage());
                    ii.putExtra("Crdr", rootResponse.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(ii);
                } else {
                    // Any response other than "Success" shows the server's message text in a
                    // snackbar, with the same guard around showing it.
                    loadingDialog.cancel();
                    String errorstatus = rootResponse.getMOBILEAPPLICATION().getMessage();
                    try{
                        SnackbarUtil.showSnackbar(rl, errorstatus, getActivity());
                    }catch (Exception e){}
                }
            }
        });
    }


    /**
     * Inflates dialog_dthinfo in its constructor and publishes its views as static fields, so
     * constructing another instance replaces them with the newer dialog's views.
     */
    public static class DthInfoDialog extends Dialog {
        public static RelativeLayout back;
        public static RelativeLayout rl;
        public static TextView amountRangeTv;
        public static TextView tid;
        public static TextView stat;
        public static TextView bal;
        public static TextView rech;
        public static TextView rcdate;
        public static TextView plan;

        public DthInfoDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_dthinfo);
            // Sets the same SERIF default font the fragment uses, so the dialog text matches the
            // form.
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            back = findViewById(R.id.back);
            rl = findViewById(R.id.rl);
            tid = findViewById(R.id.id);
            stat = findViewById(R.id.status);
            amountRangeTv = findViewById(R.id.amountRangeTv);
            bal = findViewById(R.id.bal);
            rech = findViewById(R.id.rech);
            rcdate = findViewById(R.id.rcdate);
            plan = findViewById(R.id.plan);
        }
    }
}
