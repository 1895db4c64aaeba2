/*
 * Collects a name, mobile number, address, a fixed amount and an optional transfer PIN for a new
 * DTH connection. It checks the fields one at a time and submits them to the payment API. On
 * success it opens a thank-you screen; on failure it shows a snackbar. The operator name, amount
 * tag, operator id and transfer-PIN switch come from static state on Dynamic_operator and
 * Mobile_Recharge, so those must be filled before this view is created. Credentials are read from
 * shared preferences once in onCreateView and reused by sendRechargeRequest. Several inputs are
 * public static, so code outside this class can reach the current view's fields.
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

import java.util.HashMap;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DthConnectionFragment extends Fragment
{
    View rootView;
    SharedPreferences prefs;
    Button submitButton;
    String authKey;
    String userId;
    LoadingDialog progressDialog;
    DthInfoDialog infoDialog;
    /**
     * Static, so each newly created view replaces the reference held from the previous one.
     */
    public static TextView operatorText;
    public static TextInputEditText mobileInput;
    TextInputEditText amountInput;
    public static TextInputEditText pinInput;
    public static RelativeLayout pinRow;
    RelativeLayout operatorRow;
    RelativeLayout rootLayout;
    TextView amountError;
    TextView pinError;
    RelativeLayout scanButton;
    public static TextInputEditText nameInput;
    /**
     * Sent with every connection request alongside userId, and read from preferences in
     * onCreateView.
     */
    String tokenNumber;
    ProgressBar loader;
    TextView mobileError;
    TextView operatorError;
    TextView nameError;
    TextView addressError;
    public static TextInputEditText addressInput;
    TextInputLayout mobileLayout;
    TextInputLayout amountLayout;
    TextInputLayout nameLayout;
    TextInputLayout addressLayout;
    TextInputLayout pinLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToViewGroup((ViewGroup) getView());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        // Uses attachToRoot false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dth_connection,
            container, false);

        FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Both dialogs are built per view creation with the current context, so they are tied to
        // the host activity.
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        infoDialog = new DthInfoDialog(getContext(), R.style.ThemeDialogCustom);

        operatorText = rootView.findViewById(R.id.operator);
        operatorRow = rootView.findViewById(R.id.oprl);
        rootLayout = rootView.findViewById(R.id.rl);
        submitButton = rootView.findViewById(R.id.login);
        mobileInput = rootView.findViewById(R.id.mobile);
        amountInput = rootView.findViewById(R.id.amt);
        pinInput = rootView.findViewById(R.id.pin);
        nameInput = rootView.findViewById(R.id.amountRangeTv);
        addressInput = rootView.findViewById(R.id.address);
        pinRow = rootView.findViewById(R.id.pinrl);
        scanButton = rootView.findViewById(R.id.scan);
        loader = rootView.findViewById(R.id.loaderSmall);
        mobileError = rootView.findViewById(R.id.edit_mobile);
        operatorError = rootView.findViewById(R.id.edit_op);
        amountError = rootView.findViewById(R.id.edit_amt);
        nameError = rootView.findViewById(R.id.edit_name);
        addressError = rootView.findViewById(R.id.edit_address);
        pinError = rootView.findViewById(R.id.edit_pin);
        mobileLayout = rootView.findViewById(R.id.layout_mob);
        amountLayout = rootView.findViewById(R.id.layout_amt);
        nameLayout = rootView.findViewById(R.id.layout_name);
        addressLayout = rootView.findViewById(R.id.layout_address);
        pinLayout = rootView.findViewById(R.id.layout_pin);

        // Writes into the host screen's static header, so Mobile_Recharge must already have set
        // headerText.
        Mobile_Recharge.headerText.setText("DTH Connection");
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Any of these may be null if never stored; the values are passed unchanged into the
        // request header and body.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        operatorText.setText(Dynamic_operator.lastOperatorName);
        // Selecting the label lets it scroll as a marquee, if the layout enables that, for long
        // operator names.
        operatorText.setSelected(true);

        // The amount comes from the plan tag chosen on the operator screen and is locked, so the
        // user cannot edit it.
        amountInput.setText(Dynamic_operator.lastTag);
        amountInput.setEnabled(false);

        // When the flag is "on", the PIN row is shown empty and the user must type a PIN.
        if(Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on"))
        {
            pinRow.setVisibility(View.VISIBLE);
            pinInput.setText("");
        }
        // When the flag is "off", the row is hidden and the PIN is preset to "0", so the request
        // still carries a value. Any other flag value leaves both the row and the text as they
        // were.
        if(Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off"))
        {
            pinRow.setVisibility(View.GONE);
            pinInput.setText("0");
        }

        operatorRow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reopens the operator picker and finishes the host activity, so this screen is
                // not left underneath it.
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "DTHConnection");
                startActivity(intent);

                getActivity().finish();
            }
        });

        // Clicks go through DebouncedClickListener with a 1500 ms interval, guarding against
        // duplicate submissions of a payment request.
        submitButton.setOnClickListener(new DebouncedClickListener(1500L)
        {
            @Override
            public void onDebouncedClick(View v)
            {
                AppUtils.hideKeyboard(getActivity());

                // The flag is re-read at click time. The two branches differ only in whether the
                // PIN is checked.
                if(Dynamic_operator.billPaymentResponse.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on"))
                {
                    // The checks short-circuit in the order name, mobile, address, so only the
                    // first failing field shows an error.
                    if(!validateInput("name", nameInput.getText().toString()) ||
                        !validateInput("mobile", mobileInput.getText().toString()) ||
                        !validateInput("address", addressInput.getText().toString()))
                    {
                        return;
                    }

                    // The amount field is disabled and prefilled, so this fails only when the plan
                    // tag was empty.
                    if(!validateInput("amt", amountInput.getText().toString()))
                    {
                        return;
                    }

                    // Requires at least 4 characters, as enforced in validateInput.
                    if(!validateInput("pin", pinInput.getText().toString()))
                    {
                        return;
                    }

                    // Connectivity is checked after validation, so field errors still appear while
                    // offline.
                    if(!AppUtils.isNetworkAvailable(getContext()))
                    {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                        return;
                    }

                    // The loading dialog is shown before the request starts, and the response
                    // callbacks cancel it.
                    progressDialog.show();
                    sendRechargeRequest();
                }

                else
                {
                    // Covers "off" and any other flag value. No PIN is checked here, and the
                    // preset "0" (or whatever the field holds) is sent.
                    if(!validateInput("name", nameInput.getText().toString()) ||
                        !validateInput("mobile", mobileInput.getText().toString()) ||
                        !validateInput("address", addressInput.getText().toString()))
                    {
                        return;
                    }

                    if(!validateInput("amt", amountInput.getText().toString()))
                    {
                        return;
                    }

                    if(!AppUtils.isNetworkAvailable(getContext()))
                    {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                        return;
                    }

                    progressDialog.show();
                    sendRechargeRequest();
                }
            }
        });

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner and tags the launch with from_ set to "connection".
                Intent intent = new Intent(getContext(), AadharScanner.class);
                intent.putExtra("from_", "connection");
                startActivity(intent);
            }
        });

        return rootView;
    }


    /**
     * case_ names the field being checked. An empty value fails for every case. After that, mobile
     * needs at least 10 characters and pin at least 4; other non-empty values pass. Each failure
     * shows only that field's error in red, clears the other error texts, reddens that field's box
     * and moves focus to it. For example, mobile "98765" has length 5, which is under 10, so it
     * shows "Enter valid mobile number" and returns false; pin "1234" passes.
     */
    public boolean validateInput(String case_, String value)
    {
        if(value.isEmpty())
        {
            if(case_.contentEquals("name"))
            {
                nameError.setTextColor(Color.RED);
                nameError.setText("Enter the name");
                nameError.setVisibility(View.VISIBLE);
                nameLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                // Clearing and then requesting focus moves the cursor to the field even if it
                // already had focus.
                nameInput.clearFocus();
                nameInput.requestFocus();
                amountError.setText("");
                operatorError.setText("");
                mobileError.setText("");
                addressError.setText("");
                pinError.setText("");

                return false;
            }

            if(case_.contentEquals("mobile"))
            {
                mobileError.setTextColor(Color.RED);
                mobileError.setText("Enter mobile number");
                mobileError.setVisibility(View.VISIBLE);
                mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileInput.clearFocus();
                mobileInput.requestFocus();
                amountError.setText("");
                operatorError.setText("");
                nameError.setText("");
                addressError.setText("");
                pinError.setText("");

                return false;
            }

            if(case_.contentEquals("address"))
            {
                addressError.setTextColor(Color.RED);
                addressError.setText("Enter address");
                addressError.setVisibility(View.VISIBLE);
                addressLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                addressInput.clearFocus();
                addressInput.requestFocus();
                mobileError.setText("");
                operatorError.setText("");
                nameError.setText("");
                amountError.setText("");
                pinError.setText("");

                return false;
            }

            if(case_.contentEquals("oid"))
            {
                operatorError.setTextColor(Color.RED);
                operatorError.setText("Select operator");
                operatorError.setVisibility(View.VISIBLE);
                operatorRow.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                amountError.setText("");
                mobileError.setText("");
                nameError.setText("");
                addressError.setText("");
                pinError.setText("");

                return false;
            }

            if(case_.contentEquals("amt"))
            {
                amountError.setText("Enter Amount");
                amountError.setTextColor(Color.RED);
                amountError.setVisibility(View.VISIBLE);
                amountInput.clearFocus();
                amountInput.requestFocus();
                amountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileError.setText("");
                operatorError.setText("");
                nameError.setText("");
                addressError.setText("");
                pinError.setText("");

                return false;
            }

            if(case_.contentEquals("pin"))
            {
                pinError.setText("Enter PIN");
                pinError.setTextColor(Color.RED);
                pinError.setVisibility(View.VISIBLE);
                pinInput.clearFocus();
                pinInput.requestFocus();
                pinLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                amountError.setText("");
                operatorError.setText("");
                nameError.setText("");
                addressError.setText("");
                mobileError.setText("");

                return false;
            }
            // An unknown case_ with an empty value clears every error text and still returns
            // false.
            amountError.setText("");
            operatorError.setText("");
            nameError.setText("");
            addressError.setText("");
            pinError.setText("");
            mobileError.setText("");

            return false;
        }

        // Only length is checked, so any 10 or more characters pass. This branch returns before
        // the gray reset below, so earlier red strokes stay.
        if(case_.contentEquals("mobile"))
        {
            if(value.length() < 10)
            {
                mobileError.setText("Enter valid mobile number");
                mobileError.setVisibility(View.VISIBLE);
                mobileLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileInput.clearFocus();
                mobileInput.requestFocus();
                mobileError.setTextColor(Color.RED);
                amountError.setText("");
                operatorError.setText("");
                nameError.setText("");
                addressError.setText("");
                pinError.setText("");

                return false;
            }

            return true;
        }

        // The same early return applies: a valid PIN does not reset other fields' styling.
        if(case_.contentEquals("pin"))
        {
            if(value.length() < 4)
            {
                pinError.setText("Enter valid PIN");
                pinError.setTextColor(Color.RED);
                pinError.setVisibility(View.VISIBLE);
                pinInput.clearFocus();
                pinInput.requestFocus();
                amountError.setText("");
                operatorError.setText("");
                nameError.setText("");
                addressError.setText("");
                mobileError.setText("");
                pinLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));

                return false;
            }

            return true;
        }

        // Reached only for non-empty values of cases other than mobile and pin. It clears all
        // errors and turns the mobile, amount and PIN boxes back to gray. The name and address
        // boxes keep whatever color they had.
        amountError.setText("");
        operatorError.setText("");
        nameError.setText("");
        addressError.setText("");
        mobileError.setText("");
        pinError.setText("");
        mobileLayout.setBoxStrokeColor(Color.rgb(169,169,169));
        amountLayout.setBoxStrokeColor(Color.rgb(169,169,169));
        pinLayout.setBoxStrokeColor(Color.rgb(169,169,169));

        return true;
    }

    /**
     * The dialog's views are held in static fields, so the most recently constructed dialog's
     * views can be reached without an instance.
     */
    public static class DthInfoDialog extends Dialog
    {
        public static RelativeLayout backRow;
        public static TextView idText;
        public static TextView statusText;
        public static TextView amountRangeText;
        public static RelativeLayout rootRow;
        public static TextView balanceText;
        public static TextView rechargeText;
        public static TextView rechargeDateText;
        public static TextView planText;

        public DthInfoDialog(Context context, int themeResId)
        {
            super(context, themeResId);

            // The layout must be set before the findViewById calls below, or they find nothing.
            setContentView(R.layout.dialog_dthinfo);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backRow = findViewById(R.id.back);
            rootRow = findViewById(R.id.rl);
            idText = findViewById(R.id.id);
            statusText = findViewById(R.id.status);
            amountRangeText = findViewById(R.id.amountRangeTv);
            balanceText = findViewById(R.id.bal);
            rechargeText = findViewById(R.id.rech);
            rechargeDateText = findViewById(R.id.rcdate);
            planText = findViewById(R.id.plan);
        }
    }

    private void sendRechargeRequest()
    {
        // authKey is sent under the "Authentication" header, exactly as read from preferences.
        final HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        // The request is built from the field texts at send time, plus the static operator id
        // chosen on Mobile_Recharge and the stored user and token.
        get_dthconn_dto.MOBILEAPPLICATION mb1 = new get_dthconn_dto.MOBILEAPPLICATION(
            userId, nameInput.getText().toString(), mobileInput.getText().toString(),
            addressInput.getText().toString(), amountInput.getText().toString(),
            pinInput.getText().toString(), Mobile_Recharge.operatorId, tokenNumber);

        get_dthconn_dto requestDto = new get_dthconn_dto(mb1);

        api.createDthConnection(headerMap, requestDto).enqueue(new Callback<get_dthconn_res_dto>()
        {
            @Override
            public void onResponse(Call<get_dthconn_res_dto> call,
                Response<get_dthconn_res_dto> response)
            {
                // Retrofit gives a null body for non-2xx responses. In that case the dialog is
                // closed and nothing is shown.
                get_dthconn_res_dto responseDto = response.body();

                if(responseDto == null)
                {
                    progressDialog.cancel();
                    return;
                }

                // An exact, case-sensitive match on "Success" selects the success path.
                if(responseDto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit writes the new balance synchronously, so it is stored before the next
                    // screen starts.
                    prefs.edit().putString("currentBalance",
                        responseDto.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    progressDialog.cancel();
                    // The response may arrive after the fragment is detached. In that case there
                    // is no context to start the next screen from, so it stops here.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance",
                        responseDto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount",
                        responseDto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus",
                        responseDto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId",
                        responseDto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number",
                        responseDto.getMOBILEAPPLICATION().getAccountNumber());
                    // The timestamp is the device time when the response arrived, not a server
                    // value.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", responseDto.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", responseDto.getMOBILEAPPLICATION().getCrDrAmountt());

                    startActivity(intent);
                }
                else if(responseDto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    progressDialog.cancel();
                    String message = responseDto.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the snackbar, for example once the fragment has
                    // lost its activity, is swallowed.
                    try
                    {
                        SnackbarUtil.showSnackbar(rootLayout, message, getActivity());
                    }
                    catch (Exception e) {}
                }
            }

            @Override
            public void onFailure(Call<get_dthconn_res_dto> call, Throwable t)
            {
                progressDialog.cancel();
                try
                {
                    SnackbarUtil.showSnackbar(rootLayout, "Recharge status unknown, please check your transactions", getActivity());
                }
                catch (Exception e) {}
            }
        });
    }

}
