/*
 * Shows a list of express-transfer beneficiaries as RecyclerView rows and runs two server actions
 * from them: a money transfer and a beneficiary delete. Tapping a row stores its index in the
 * shared position field, fills the transfer dialog's static views and shows that dialog; its
 * submit button checks the amount and inputs and then calls transferMoney. The delete dialog's yes
 * button calls deleteBeneficiary, which removes the row at position on success. Dialog widgets
 * live in static fields of the nested dialog classes, and both network calls read auth, user and
 * token values from static fields of Dmt_express_list.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payment.fullpay.Activity.Dmt_express_list;
import com.payment.fullpay.Activity.Remitter_number;
import com.payment.fullpay.Activity.Thankyou_moneyTransfer;
import com.payment.fullpay.Dto.Request.delete_benef_dto;
import com.payment.fullpay.Dto.Request.expresspaymenttransfer_dto;
import com.payment.fullpay.Dto.Response.delete_benefres_dto;
import com.payment.fullpay.Dto.Response.express_detailsres_dto;
import com.payment.fullpay.Dto.Response.paymnet_transferres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.List;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;
import app.ui.FontUtils;
import app.ui.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryAdapter2 extends RecyclerView.Adapter<BeneficiaryAdapter2.BeneficiaryViewHolder> {

    /**
     * Dialogs are rebuilt in onCreateViewHolder for every new holder, so these fields and the
     * dialogs' static widget fields always point at the most recently built instances.
     */
    MoneyTransferDialog transferDialog;
    DeleteConfirmDialog deleteDialog;
    VerifyDialog verifyDialog;
    PinDialog pinDialog;
    Context context;
    List<express_detailsres_dto.BeneficiaryList> beneficiaries;
    Dmt_express_list activity;
    /**
     * Index of the beneficiary picked by the last row or delete click; transferMoney and
     * deleteBeneficiary read it, so it must be set before either call.
     */
    int position;
    /**
     * Body of the last transfer reply, kept so the success path can pass it to the thank-you
     * screen as the "details" extra.
     */
    paymnet_transferres_dto response = null;
    /**
     * Filled only by the mode spinner's selection listener and sent as the transfer mode; it stays
     * null until the spinner reports a selection.
     */
    String selectedMode;
    String clientId;
    /**
     * Sent as the transfer pin; it is only assigned when transferPinStatus is "on", so with the
     * pin off a fresh adapter sends "".
     */
    String pin = "";

    public BeneficiaryAdapter2(Context context, List<express_detailsres_dto.BeneficiaryList> postList, Dmt_express_list activity1) {
        this.context = context;
        this.beneficiaries = postList;
        this.activity = activity1;
    }

    @NonNull
    @Override
    public BeneficiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beneficiary_customlist_, parent, false);
        FontUtils.overrideFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each dialog constructor reassigns its class's static widget fields, so listeners set
        // later in onBindViewHolder land on the newest dialog's views.
        pinDialog = new PinDialog(parent.getContext(), R.style.ThemeDialogCustom);
        transferDialog = new MoneyTransferDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // getWindow is read after construction, so the animation style and keyboard mode apply to
        // this transfer dialog instance.
        transferDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        transferDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        deleteDialog = new DeleteConfirmDialog(parent.getContext(), R.style.ThemeDialogCustom);
        verifyDialog = new VerifyDialog(parent.getContext(), R.style.ThemeDialogCustom);
        return new BeneficiaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BeneficiaryViewHolder holder, int position) {

        // Both labels are hidden on every bind, so a recycled row never keeps an earlier row's
        // visibility.
        holder.verifyText.setVisibility(View.GONE);
        holder.deleteText.setVisibility(View.GONE);

        holder.nameText.setText(beneficiaries.get(position).getName());
        holder.accountText.setText(beneficiaries.get(position).getAccount());
        holder.ifscText.setText(beneficiaries.get(position).getIfsc());
        holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
        holder.accountText.setTextColor(context.getResources().getColor(R.color.black));
        holder.ifscText.setTextColor(context.getResources().getColor(R.color.txtgrey));
        holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_next));

        // The listener captures the bind-time position; after a delete, notifyDataSetChanged
        // rebinds the rows, so the captured indexes match the shortened list again.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeneficiaryAdapter2.this.position = position;
                clientId = AppUtils.getAndroidId(context);
                // The pin row is shown only when the host screen's transferPinStatus is exactly
                // "on"; any other value hides it.
                if (Dmt_express_list.transferPinStatus.contentEquals("on")) {
                    MoneyTransferDialog.pinRow.setVisibility(View.VISIBLE);
                } else {
                    MoneyTransferDialog.pinRow.setVisibility(View.GONE);
                }
                // The beneficiary name goes into the dialog's amountRangeText view, and the
                // account and IFSC values into the matching views below it.
                MoneyTransferDialog.amountRangeText.setText(beneficiaries.get(position).getName());
                MoneyTransferDialog.accountText.setText(beneficiaries.get(position).getAccount());
                MoneyTransferDialog.ifscText.setText(beneficiaries.get(position).getIfsc());
                transferDialog.show();
                // Focus is requested after show so the always-visible keyboard opens on the amount
                // field.
                MoneyTransferDialog.amountInput.requestFocus();
            }
        });


        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeneficiaryAdapter2.this.position = position;
                deleteDialog.show();
            }
        });

        // The spinner and the dialog buttons are static, so each bind replaces their listeners;
        // only the most recently set listener is active.
        MoneyTransferDialog.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedMode = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        MoneyTransferDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });

        // All transfer checks run in onDebouncedClick, the handler of the DebouncedClickListener
        // given 1500.
        MoneyTransferDialog.submitButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                MoneyTransferDialog.amountValue = MoneyTransferDialog.amountInput.getText().toString().trim();
                // an empty amount is left to validateInput, which shows the error
                float enteredAmount;
                try {
                    // An empty amount maps to 0 so it passes the ceiling check and reaches
                    // validateInput, which shows "Enter the amount"; text like "12a" throws and
                    // ends the click with a toast.
                    enteredAmount = MoneyTransferDialog.amountValue.isEmpty() ? 0 : Float.parseFloat(MoneyTransferDialog.amountValue);
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "Enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Worked example of the ceiling: "500000" passes and "500001" is refused. Float
                // rounding also lets "500000.01" pass, since it parses to 500000.0.
                if (enteredAmount <= 500000) {
                    MoneyTransferDialog.pinValue = MoneyTransferDialog.pinInput.getText().toString().trim();
                    // With the pin on, the amount is validated before the pin, and a failing check
                    // returns so no request is sent.
                    if (Dmt_express_list.transferPinStatus.contentEquals("on")) {
                        if (!validateInput("amount", MoneyTransferDialog.amountValue))
                            return;
                        if (!validateInput("pin", MoneyTransferDialog.pinValue))
                            return;
                        // Connectivity is checked only after validation, so field errors still
                        // show offline.
                        if (AppUtils.isNetworkAvailable(context)) {
                            if (Dmt_express_list.transferPinStatus.contentEquals("on")) {
                                pin = MoneyTransferDialog.pinInput.getText().toString();
                            }
                            // The shared progress dialog is shown before the call; every callback
                            // branch in transferMoney cancels it.
                            Dmt_express_list.progressDialog.show();
                            // The untrimmed field text is sent as the amount, not the trimmed
                            // amountValue used for validation.
                            transferMoney(pin, MoneyTransferDialog.amountInput.getText().toString(), System.currentTimeMillis());
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With the pin off, only the amount is validated and the pin field is not
                        // checked.
                        if (!validateInput("amount", MoneyTransferDialog.amountValue))
                            return;
                        if (AppUtils.isNetworkAvailable(context)) {
                            if (Dmt_express_list.transferPinStatus.contentEquals("on")) {
                                pin = MoneyTransferDialog.pinInput.getText().toString();
                            }
                            Dmt_express_list.progressDialog.show();
                            transferMoney(pin, MoneyTransferDialog.amountInput.getText().toString(), System.currentTimeMillis());
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(context, "You can't transfer more than ₹ 500000", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The back area and the no button both dismiss the dialog without touching the list or the
        // server.
        DeleteConfirmDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        DeleteConfirmDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        DeleteConfirmDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes and the progress dialog shows before the request;
                // deleteBeneficiary then works on the beneficiary at position.
                deleteDialog.dismiss();
                Dmt_express_list.progressDialog.show();
                deleteBeneficiary();
            }
        });

    }

    /**
     * Posts a delete for the beneficiary at position through Retrofit and updates the list from
     * the reply's MOBILEAPPLICATION block.
     */
    private void deleteBeneficiary() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Dmt_express_list.authKey);
        PaymentApi apiInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The request body holds the user id, the remitter number, the beneficiary id, the pending
        // value and the token, all read from statics at call time.
        delete_benef_dto.MOBILEAPPLICATION body = new delete_benef_dto.MOBILEAPPLICATION(Dmt_express_list.userId, Remitter_number.remitterNumber, beneficiaries.get(position).getId(), Dmt_express_list.pendingValue, Dmt_express_list.tokenNumber);
        Call<delete_benefres_dto> call = apiInterface.deleteBeneficiary(headers, new delete_benef_dto(body));
        call.enqueue(new Callback<delete_benefres_dto>() {
            @Override
            public void onResponse(Call<delete_benefres_dto> call, Response<delete_benefres_dto> response) {
                String responseMsg = "";
                delete_benefres_dto response1 = response.body();
                // A null body, as Retrofit returns for a non-2xx reply, or a missing
                // MOBILEAPPLICATION block ends with a generic snackbar.
                if (response1 == null || response1.getMOBILEAPPLICATION() == null) {
                    Dmt_express_list.progressDialog.cancel();
                    SnackbarUtil.showSnackbar(Dmt_express_list.rootLayout, "Unable to delete beneficiary", context);
                    return;
                }
                // Only "Success" removes the row; the list is the caller's object, so the host
                // screen sees the removal too, and notifyDataSetChanged rebinds every row with
                // fresh positions.
                if ("Success".equals(response1.getMOBILEAPPLICATION().getResponse())) {
                    responseMsg = response1.getMOBILEAPPLICATION().getMessage();
                    beneficiaries.remove(position);
                    notifyDataSetChanged();
                } else if ("Fail".equals(response1.getMOBILEAPPLICATION().getResponse())) {
                    responseMsg = response1.getMOBILEAPPLICATION().getMessage();
                } else {
                    Dmt_express_list.progressDialog.cancel();
                    return;
                }
                Dmt_express_list.progressDialog.cancel();
                deleteDialog.dismiss();
                SnackbarUtil.showSnackbar(Dmt_express_list.rootLayout, responseMsg, context);
            }

            // A transport failure only hides the progress dialog; nothing is shown to the user.
            @Override
            public void onFailure(Call<delete_benefres_dto> call, Throwable t) {

                Dmt_express_list.progressDialog.cancel();
            }
        });
    }

    /**
     * Sends an express transfer for the beneficiary at position with the chosen mode, the pin and
     * the device id in clientId. On "Success" it moves to the thank-you screen and closes the host
     * activity.
     */
    private void transferMoney(String pin, String amount, long tnxRef) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Dmt_express_list.authKey);
        final PaymentApi apiInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        expresspaymenttransfer_dto.MOBILEAPPLICATION body = new expresspaymenttransfer_dto.MOBILEAPPLICATION(Dmt_express_list.userId,
                beneficiaries.get(position).getId(), beneficiaries.get(position).getIfsc(), beneficiaries.get(position).getAccount(), amount,
                selectedMode, pin, beneficiaries.get(position).getBankId(), Dmt_express_list.tokenNumber, clientId);
        Call<paymnet_transferres_dto> call = apiInterface.expressTransfer(headers, new expresspaymenttransfer_dto(body));
        call.enqueue(new Callback<paymnet_transferres_dto>() {
            @Override
            public void onResponse(Call<paymnet_transferres_dto> call, Response<paymnet_transferres_dto> serverResponse) {
                // Stored in the field so the success branch can pass the whole reply to the next
                // screen.
                response = serverResponse.body();
                String responseMsg = "";
                // With no readable reply the outcome is unknown, so the message tells the user to
                // check their transactions rather than retry.
                if (response == null || response.getMOBILEAPPLICATION() == null) {
                    Dmt_express_list.progressDialog.cancel();
                    SnackbarUtil.showSnackbar(Dmt_express_list.rootLayout, "Unable to confirm the transfer. Please check your transactions before trying again.", context);
                    return;
                }
                if ("Success".equals(response.getMOBILEAPPLICATION().getResponse())) {
                    // commit() writes the new balance synchronously, so it is saved before the
                    // next screen starts and the host activity finishes.
                    Dmt_express_list.preferences.edit().putString("currentBalance", response.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    responseMsg = response.getMOBILEAPPLICATION().getMessage();
                    Dmt_express_list.progressDialog.cancel();
                    transferDialog.dismiss();
                    Intent i = new Intent(context, Thankyou_moneyTransfer.class);
                    i.putExtra("from", "express");
                    i.putExtra("name", beneficiaries.get(position).getName());
                    i.putExtra("acc", beneficiaries.get(position).getAccount());
                    i.putExtra("ifsc", beneficiaries.get(position).getIfsc());
                    i.putExtra("details", response);
                    // NEW_TASK is set because the adapter's context is not required to be an
                    // Activity, and starting an activity from a non-Activity context needs it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    // Finishing the host activity removes the beneficiary list from the back stack
                    // after a successful transfer.
                    activity.finish();
                } else if ("Fail".equals(response.getMOBILEAPPLICATION().getResponse())) {
                    responseMsg = response.getMOBILEAPPLICATION().getMessage();
                    Dmt_express_list.progressDialog.cancel();
                    transferDialog.dismiss();
                    SnackbarUtil.showSnackbar(Dmt_express_list.rootLayout, responseMsg, context);
                } else {
                    Dmt_express_list.progressDialog.cancel();
                    SnackbarUtil.showSnackbar(Dmt_express_list.rootLayout, "Unable to confirm the transfer. Please check your transactions before trying again.", context);
                }
            }

            @Override
            public void onFailure(Call<paymnet_transferres_dto> call, Throwable t) {
                Dmt_express_list.progressDialog.cancel();
                SnackbarUtil.showSnackbar(Dmt_express_list.rootLayout, "Unable to confirm the transfer. Please check your transactions before trying again.", context);
            }
        });


    }

    /**
     * Checks only whether value is empty and updates the static transfer-dialog widgets to match;
     * "0" or any other non-empty text passes. The check string picks which field to mark, and an
     * empty value with an unknown check returns false with no UI change.
     */
    public static boolean validateInput(String check, String value) {
        if (value.isEmpty()) {
            // Example: an empty amount turns the amount box red (230,106,106), resets the pin box
            // to grey (169,169,169), clears the pin error and refocuses the amount field.
            if (check.contentEquals("amount")) {
                MoneyTransferDialog.amountError.setTextColor(Color.RED);
                MoneyTransferDialog.amountError.setVisibility(View.VISIBLE);

                MoneyTransferDialog.amountError.setText("Enter the amount");
                MoneyTransferDialog.amountLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                MoneyTransferDialog.pinLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                MoneyTransferDialog.pinError.setText("");
                MoneyTransferDialog.amountInput.clearFocus();
                MoneyTransferDialog.amountInput.requestFocus();
                return false;
            } else if (check.contentEquals("pin")) {
                MoneyTransferDialog.pinError.setTextColor(Color.RED);
                MoneyTransferDialog.pinError.setVisibility(View.VISIBLE);

                MoneyTransferDialog.pinError.setText("Enter the pin");
                MoneyTransferDialog.pinLayout.setBoxStrokeColor(Color.rgb(230, 106, 106));
                MoneyTransferDialog.amountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
                MoneyTransferDialog.amountError.setText("");
                MoneyTransferDialog.pinInput.clearFocus();
                MoneyTransferDialog.pinInput.requestFocus();
                return false;
            } else {
                return false;
            }
        } else {
            // A non-empty value clears both error texts and greys both boxes, whichever field was
            // checked, so a passing pin check also clears an old amount error.
            MoneyTransferDialog.amountError.setText("");
            MoneyTransferDialog.pinError.setText("");
            MoneyTransferDialog.pinLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            MoneyTransferDialog.amountLayout.setBoxStrokeColor(Color.rgb(169, 169, 169));
            return true;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so it drops by one after each successful delete.
        return beneficiaries.size();
    }

    /**
     * Looks up the row's views once per holder so onBindViewHolder only sets their text and
     * listeners.
     */
    public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView accountText;
        TextView ifscText;
        TextView deleteText;
        TextView verifyText;
        LinearLayout container;
        ImageView imageView;

        public BeneficiaryViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.rl);
            nameText = itemView.findViewById(R.id.amountRangeTv);
            accountText = itemView.findViewById(R.id.acc);
            ifscText = itemView.findViewById(R.id.mobile);
            deleteText = itemView.findViewById(R.id.delete);
            verifyText = itemView.findViewById(R.id.verify);
            imageView = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Inflates dialog_money_transfer and publishes its widgets as static fields so the adapter's
     * listeners and validateInput can reach them without an instance. Each construction overwrites
     * these fields, and amountValue and pinValue are filled by the submit handler.
     */
    public static class MoneyTransferDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout pinRow;
        public static TextView amountRangeText;
        public static TextView accountText;
        public static TextView mobileText;
        public static TextView ifscText;
        public static TextView amountError;
        public static TextView pinError;
        public static Spinner modeSpinner;
        public static EditText amountInput;
        public static Button submitButton;
        public static ArrayAdapter modeAdapter;
        public static String amountValue;
        public static String pinValue;
        public static TextInputLayout pinLayout;
        public static TextInputLayout amountLayout;
        public static EditText pinInput;

        public MoneyTransferDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_money_transfer);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            pinRow = findViewById(R.id.pinrl);
            amountRangeText = findViewById(R.id.amountRangeTv);
            mobileText = findViewById(R.id.mob);
            accountText = findViewById(R.id.acc);
            ifscText = findViewById(R.id.ifsc);
            modeSpinner = findViewById(R.id.mode);
            amountInput = findViewById(R.id.amt);
            pinInput = findViewById(R.id.pin);
            submitButton = findViewById(R.id.submit);
            pinError = findViewById(R.id.pinT);
            pinLayout = findViewById(R.id.pinB);
            amountError = findViewById(R.id.amountT);
            amountLayout = findViewById(R.id.amountB);

            // The mode spinner lists the R.array.mode strings, and its selected text becomes
            // selectedMode.
            modeAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, context.getResources().getStringArray(R.array.mode));
            modeAdapter.setDropDownViewResource(R.layout.outer_spinner);
            modeSpinner.setAdapter(modeAdapter);

        }
    }

    /**
     * Delete confirmation built from dialog_delete; its back area, yes and no buttons are static
     * fields that onBindViewHolder wires.
     */
    public static class DeleteConfirmDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button yesButton;
        public static Button noButton;

        public DeleteConfirmDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_delete);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);
        }
    }


    /**
     * Dialog built from dialog_verify, exposing its back area, yes and no buttons and message view
     * as static fields like the other dialogs.
     */
    public static class VerifyDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button yesButton;
        public static Button noButton;
        public static TextView messageText;

        public VerifyDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_verify);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);
            messageText = findViewById(R.id.txt);
        }
    }

    /**
     * Dialog built from dialog_pin, exposing its back area, transfer button and amount field as
     * static fields; onCreateViewHolder builds one per new holder.
     */
    public static class PinDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public static TextInputEditText amountEdit;


        public PinDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
            amountEdit = findViewById(R.id.amount_edt);
        }
    }

}
