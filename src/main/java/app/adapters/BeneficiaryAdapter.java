/*
 * Lists a remitter's saved beneficiaries in a RecyclerView and lets each row start a money
 * transfer, a paid account verification or a deletion through dialogs. Each dialog class publishes
 * its views in static fields, so onBindViewHolder can wire their buttons and the static
 * validateInput can style them without an instance. A row tap stores the row index in the
 * adapter's position field, and every later dialog button and network callback reads that field,
 * so the last row tapped is the one acted on. Each request is built from the row plus static
 * session values on Beneficiary_list, sent through Retrofit with an Authentication header, and
 * closes the shared progress dialog when its reply arrives. Totals above 5000 go out as several
 * transfer calls whose outcome is tallied in pendingTransfers and transferFailed and checked after
 * a fixed delay.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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
import com.payment.fullpay.Activity.Beneficiary_list;
import com.payment.fullpay.Activity.Remitter_number;
import com.payment.fullpay.Activity.Thankyou_moneyTransfer;
import com.payment.fullpay.Dto.Request.delete_benef_dto;
import com.payment.fullpay.Dto.Request.paymenttransfer_dto;
import com.payment.fullpay.Dto.Request.verifybeneficiary_dto;
import com.payment.fullpay.Dto.Response.delete_benefres_dto;
import com.payment.fullpay.Dto.Response.paymnet_transferres_dto;
import com.payment.fullpay.Dto.Response.remitter_detailsres_dto;
import com.payment.fullpay.Dto.Response.verify_benefres_dto;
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

public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.BeneficiaryViewHolder> {
    // RecyclerView row data
    List<remitter_detailsres_dto.BeneficiaryList> beneficiaries;
    /**
     * Used to finish the list screen after a successful transfer and passed to
     * Beneficiary_list.fetchRemitterDetails after a verification succeeds.
     */
    Beneficiary_list activity;
    Context context;

    /**
     * Each onCreateViewHolder call builds a new set of these dialogs and overwrites these fields.
     * The static view fields inside each dialog class then point at the newest instance's views.
     */
    PinDialog pinDialog;
    MoneyTransferDialog moneyTransferDialog;
    DeleteConfirmDialog deleteDialog;
    VerifyDialog verifyDialog;

    /**
     * mode is the label of the selected spinner entry. referenceId is reset from
     * AppUtils.getAndroidId on each row tap. Both go into every transfer request body.
     */
    String mode, referenceId;
    /**
     * Index of the row last tapped, which is separate from the position parameter of
     * onBindViewHolder. deleteBeneficiary, transferMoney, the verify confirm button and the
     * delayed success runnable all read it when they run, not when they were set up.
     */
    int position;
    /**
     * Holds the body of the most recent transfer reply, so when a total is split, each chunk's
     * reply overwrites the one before.
     */
    paymnet_transferres_dto transferResponse = null;
    /**
     * Filled from the pin field only when transferPinStatus is "on". Otherwise it keeps its
     * earlier value, which is "" until a pin has been read once.
     */
    String pin = "";
    /**
     * Counts transfer calls in flight. transferMoney increments it before enqueueing, and both
     * onResponse and onFailure decrement it. The delayed check after a split transfer treats any
     * value above zero as unconfirmed.
     */
    int pendingTransfers = 0;
    /**
     * Reset to false at the start of each submit. A null reply body, a "Fail" response or a
     * network failure on any chunk sets it to true.
     */
    boolean transferFailed = false;

    /**
     * The list is kept by reference, so removing a row after a successful delete also shrinks the
     * caller's list.
     */
    public BeneficiaryAdapter(Context context, List<remitter_detailsres_dto.BeneficiaryList> beneficiaries, Beneficiary_list activity) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.activity = activity;
    }


    /**
     * Transfer form dialog. Its views are static so that validateInput and the adapter's listeners
     * can reach them. amountValue and pinValue hold the trimmed field text captured at each
     * submit.
     */
    public static class MoneyTransferDialog extends Dialog {
        public static RelativeLayout back;
        public static LinearLayout  pinRow;
        public static Button submit ;
        public static TextView mobile, account, ifsc, amountRangeTv, pinT, amountT;
        public static Spinner mode ;
        public static TextInputLayout pinB, amountB;
        public static ArrayAdapter modeAdapter;
        public static EditText amt, pin;
        public static String amountValue, pinValue;

        public MoneyTransferDialog(@NonNull final Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_money_transfer);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            back = findViewById(R.id.back);
            pinRow = findViewById(R.id.pinrl);
            amountRangeTv = findViewById(R.id.amountRangeTv);
            mobile = findViewById(R.id.mob);
            account = findViewById(R.id.acc);
            ifsc = findViewById(R.id.ifsc);
            mode = findViewById(R.id.mode);
            amt = findViewById(R.id.amt);
            pin = findViewById(R.id.pin);
            submit = findViewById(R.id.submit);

            pinT = findViewById(R.id.pinT);
            pinB = findViewById(R.id.pinB);

            amountT = findViewById(R.id.amountT);
            amountB = findViewById(R.id.amountB);

            // The spinner entries come from R.array.mode, and the drop-down rows use the
            // outer_spinner layout. The listener set in onBindViewHolder copies the chosen label
            // into the adapter's mode field.
            modeAdapter  = new ArrayAdapter<>(getContext(),  android.R.layout.simple_spinner_item, context.getResources().getStringArray(R.array.mode));
            modeAdapter.setDropDownViewResource(R.layout.outer_spinner);
            mode.setAdapter(modeAdapter);
        }
    }

    /**
     * Inflates dialog_pin and exposes its back area, transfer button and amount field through
     * static fields. onCreateViewHolder creates it alongside the other dialogs.
     */
    public static class PinDialog extends Dialog {
        public static RelativeLayout back;
        public static TextInputEditText amount_edt;
        public static Button transfer;

        public PinDialog(@NonNull final Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_pin);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            back = findViewById(R.id.back);
            transfer = findViewById(R.id.transferBtn);
            amount_edt = findViewById(R.id.amount_edt);
        }
    }

    /**
     * Delete confirmation dialog. onBindViewHolder wires its buttons: yes starts
     * deleteBeneficiary, while no and back only dismiss it.
     */
    public static class DeleteConfirmDialog extends Dialog {
        public static RelativeLayout back;
        public static Button yes, no;

        public DeleteConfirmDialog(@NonNull final Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_delete);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            back = findViewById(R.id.back);
            yes = findViewById(R.id.yes);
            no = findViewById(R.id.no);
        }
    }

    /**
     * Verification confirmation dialog. Its txt view is filled with the fee message each time a
     * row's verify button is tapped.
     */
    public static class VerifyDialog extends Dialog {
        public static RelativeLayout back;
        public static TextView txt;
        public static Button yes, no;

        public VerifyDialog(@NonNull final Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_verify);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            back = findViewById(R.id.back);
            yes = findViewById(R.id.yes);
            no = findViewById(R.id.no);
            txt = findViewById(R.id.txt);
        }
    }


    /**
     * Going by onBindViewHolder, amountText shows the beneficiary name, mobileText shows the IFSC,
     * accountText shows the account number and bankText shows the bank.
     */
    public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView amountText;
        TextView accountText;
        TextView mobileText;
        TextView bankText;
        TextView deleteButton;
        TextView verifyButton;
        ImageView image;

        public BeneficiaryViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl);
            amountText = itemView.findViewById(R.id.amountRangeTv);
            accountText = itemView.findViewById(R.id.acc);
            mobileText = itemView.findViewById(R.id.mobile);
            deleteButton = itemView.findViewById(R.id.delete);
            verifyButton = itemView.findViewById(R.id.verify);
            image = itemView.findViewById(R.id.img);
            bankText = itemView.findViewById(R.id.bank);
        }
    }

    /**
     * Deletes the beneficiary at the stored position. A "Success" reply removes the row locally
     * and shows the server message, and "Fail" shows the message only. A null body just cancels
     * the progress dialog. Any other response string returns before the progress dialog is
     * cancelled.
     */
    private void deleteBeneficiary() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", Beneficiary_list.authKey);
        PaymentApi api = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
        // The beneficiary id is read from the row at the current position when the request is
        // built, not when the reply arrives.
        delete_benef_dto.MOBILEAPPLICATION b = new delete_benef_dto.MOBILEAPPLICATION(Beneficiary_list.userId, Remitter_number.remitterNumber, beneficiaries.get(position).getId(), Beneficiary_list.senderId, Beneficiary_list.tokenNumber);
        delete_benef_dto en = new delete_benef_dto(b);
        Call<delete_benefres_dto> call = api.removeBeneficiary(map, en);
        call.enqueue(new Callback<delete_benefres_dto>() {
            @Override
            public void onResponse(Call<delete_benefres_dto> call, Response<delete_benefres_dto> response) {
                String message = "";
                delete_benefres_dto resResponse = response.body();
                if (resResponse == null) {
                    Beneficiary_list.progressDialog.cancel();
                    return;
                }
                if (resResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    message = resResponse.getMOBILEAPPLICATION().getMessage();
                    // notifyDataSetChanged rebinds every row, so the position each row's listeners
                    // capture matches the list's new indices. For example, after row 1 of 3 is
                    // removed, the old row 2 rebinds as row 1.
                    beneficiaries.remove(position);
                    notifyDataSetChanged();
                }
                else if (resResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    message = resResponse.getMOBILEAPPLICATION().getMessage();
                }
                else {
                    return;
                }
                Beneficiary_list.progressDialog.cancel();
                deleteDialog.dismiss();
                SnackbarUtil.showSnackbar(Beneficiary_list.rootLayout, message, context);
            }
            @Override
            public void onFailure(Call<delete_benefres_dto> call, Throwable t) {
                Beneficiary_list.progressDialog.cancel();
            }
        });
    }

    /**
     * Sends one transfer call for the row at the stored position. The amount and timestamp are
     * sent as strings, together with the current mode, pin and referenceId. When a total is split,
     * every chunk passes the same timestamp. The counter goes up before enqueueing so that the
     * delayed check sees every call that has not yet settled.
     */
    private void transferMoney(String pin, int amount, long timeStamp) {
        pendingTransfers++;
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", Beneficiary_list.authKey);
        PaymentApi api = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
        paymenttransfer_dto.MOBILEAPPLICATION body = new paymenttransfer_dto.MOBILEAPPLICATION(Beneficiary_list.userId,
                Remitter_number.remitterNumber, String.valueOf(timeStamp), beneficiaries.get(position).getId(), beneficiaries.get(position).getName(), beneficiaries.get(position).getIfsc(),
                beneficiaries.get(position).getAccount(), String.valueOf(amount), mode, pin,
                Beneficiary_list.senderId, Beneficiary_list.senderName, beneficiaries.get(position).getMobile(), beneficiaries.get(position).getBankId(), Beneficiary_list.tokenNumber, referenceId);
        paymenttransfer_dto en = new paymenttransfer_dto(body);
        Call<paymnet_transferres_dto> call = api.dmtPaymentTransfer(map, en);
        call.enqueue(new Callback<paymnet_transferres_dto>() {
            @Override
            public void onResponse(Call<paymnet_transferres_dto> call, Response<paymnet_transferres_dto> response) {
                // The counter goes down first, so every reply counts as settled, including one
                // with a null body.
                pendingTransfers--;
                transferResponse = response.body();
                if (transferResponse == null) {
                    // A missing body is treated as a failure for the delayed check, and the user
                    // is warned that the outcome is unknown.
                    transferFailed = true;
                    Beneficiary_list.progressDialog.cancel();
                    moneyTransferDialog.dismiss();
                    SnackbarUtil.showSnackbar(Beneficiary_list.rootLayout, "Unable to confirm the transfer status. Please check before retrying.", context);
                    return;
                }
                String messageAlert;
                if (transferResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // The balance returned by the server is saved with commit(), which writes
                    // synchronously before the method continues.
                    Beneficiary_list.preferences.edit().putString("currentBalance", transferResponse.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // This reads the typed total from the amount field, not this call's chunk. A
                    // single transfer of up to 5000 opens the thank-you screen here with the full
                    // response. For a typed 12000, each chunk's success only updates the balance,
                    // and navigation is left to the delayed runnable.
                    if (Integer.parseInt(MoneyTransferDialog.amt.getText().toString()) <= 5000) {
                        messageAlert = transferResponse.getMOBILEAPPLICATION().getMessage();
                        Beneficiary_list.progressDialog.cancel();
                        moneyTransferDialog.dismiss();
                        Intent intent = new Intent(context, Thankyou_moneyTransfer.class);
                        intent.putExtra("name", beneficiaries.get(position).getName());
                        intent.putExtra("acc", beneficiaries.get(position).getAccount());
                        intent.putExtra("mob", beneficiaries.get(position).getMobile());
                        intent.putExtra("ifsc", beneficiaries.get(position).getIfsc());
                        intent.putExtra("details", transferResponse);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        activity.finish();
                    }
                } else if (transferResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    transferFailed = true;
                    messageAlert = transferResponse.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.progressDialog.cancel();
                    moneyTransferDialog.dismiss();
                    SnackbarUtil.showSnackbar(Beneficiary_list.rootLayout, messageAlert, context);
                }

            }

            @Override
            public void onFailure(Call<paymnet_transferres_dto> call, Throwable t) {
                // Covers network or conversion errors. Like a null body, it marks the submit as
                // failed and closes the form.
                pendingTransfers--;
                transferFailed = true;
                Beneficiary_list.progressDialog.cancel();
                moneyTransferDialog.dismiss();
                SnackbarUtil.showSnackbar(Beneficiary_list.rootLayout, "Unable to confirm the transfer status. Please check before retrying.", context);
            }
        });
    }

    /**
     * Returns false for empty input and true otherwise. For "amount" or "pin", an empty value
     * shows a red hint under that field, reddens its box, greys the other box, clears the other
     * hint and moves focus to the field. For any other from value, empty input returns false with
     * no change on screen. Non-empty input clears both hints and greys both boxes. Submit checks
     * amount then pin with &&, so the pin is not checked while the amount is empty.
     */
    public static boolean validateInput(String from, String i) {

        if (i.isEmpty()) {
            if (from.contentEquals("amount")) {
                MoneyTransferDialog.amountT.setTextColor(Color.RED);
                MoneyTransferDialog.amountT.setVisibility(View.VISIBLE);
                MoneyTransferDialog.amountT.setText("Enter the amount");
                MoneyTransferDialog.amountB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                MoneyTransferDialog.pinB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                MoneyTransferDialog.pinT.setText("");
                MoneyTransferDialog.amt.clearFocus();
                MoneyTransferDialog.amt.requestFocus();
            } else if (from.contentEquals("pin")) {
                MoneyTransferDialog.pinT.setTextColor(Color.RED);
                MoneyTransferDialog.pinT.setVisibility(View.VISIBLE);
                MoneyTransferDialog.pinT.setText("Enter the pin");
                MoneyTransferDialog.pinB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                MoneyTransferDialog.amountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                MoneyTransferDialog.amountT.setText("");
                MoneyTransferDialog.pin.clearFocus();
                MoneyTransferDialog.pin.requestFocus();
            }
            return false;
        } else {
            MoneyTransferDialog.amountT.setText("");
            MoneyTransferDialog.pinT.setText("");
            MoneyTransferDialog.pinB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            MoneyTransferDialog.amountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
        }
        return true;

    }

        /**
         * Asks the server to verify the given account, IFSC, bank id and mobile. On "Success" it
         * saves the returned balance, cancels the progress dialog and re-requests remitter details
         * through the activity. On "Fail" it cancels and shows the message. A null body cancels
         * silently. Any other response string returns before both the cancel and the snackbar.
         */
        private void verifyBeneficiary (String account, String ifsc, String bankId, String mobile){
            HashMap<String, String> map = new HashMap<>();
            map.put("Authentication", Beneficiary_list.authKey);
            PaymentApi api = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
            verifybeneficiary_dto.MOBILEAPPLICATION b = new verifybeneficiary_dto.MOBILEAPPLICATION(Beneficiary_list.userId, Remitter_number.remitterNumber, mobile,
                    account, ifsc, bankId, Beneficiary_list.senderId, "", Beneficiary_list.tokenNumber);
            final verifybeneficiary_dto en = new verifybeneficiary_dto(b);
            Call<verify_benefres_dto> call = api.verifyBeneficiary(map, en);
            call.enqueue(new Callback<verify_benefres_dto>() {
                @Override
                public void onResponse(Call<verify_benefres_dto> call, Response<verify_benefres_dto> response) {
                    String message = "";
                    verify_benefres_dto resResponse = response.body();
                    if (resResponse == null) {
                        Beneficiary_list.progressDialog.cancel();
                        return;
                    }
                    if (resResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                        Beneficiary_list.preferences.edit().putString("currentBalance", resResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                        message = resResponse.getMOBILEAPPLICATION().getMessage();
                        Beneficiary_list.progressDialog.cancel();
                        Beneficiary_list.fetchRemitterDetails(activity);
                    }
                    else if (resResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        message = resResponse.getMOBILEAPPLICATION().getMessage();
                        Beneficiary_list.progressDialog.cancel();
                    }
                    else {
                        return;
                    }
                    SnackbarUtil.showSnackbar(Beneficiary_list.rootLayout, message, context);
                }
                @Override
                public void onFailure(Call<verify_benefres_dto> call, Throwable t) {
                    Beneficiary_list.progressDialog.cancel();
                }
            });
        }

        /**
         * Fills the row's text and shows the verify button only for unverified beneficiaries. It
         * then attaches listeners: row listeners capture this bind's position, while listeners on
         * the static dialog views are replaced on every bind and read the adapter's position field
         * instead.
         */
        @Override
        public void onBindViewHolder (@NonNull final BeneficiaryViewHolder holder,final int position){
            holder.amountText.setText(beneficiaries.get(position).getName());
            holder.bankText.setText(beneficiaries.get(position).getBank());
            holder.accountText.setText(beneficiaries.get(position).getAccount());
            holder.mobileText.setText(beneficiaries.get(position).getIfsc());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.black));
            holder.accountText.setTextColor(context.getResources().getColor(R.color.black));
            holder.mobileText.setTextColor(context.getResources().getColor(R.color.txtgrey));
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_next));

            // The verify button shows only when isVerified's text is exactly "0". Any other value
            // hides it.
            if (beneficiaries.get(position).getIsVerified().toString().contentEquals("0")) {
                holder.verifyButton.setVisibility(View.VISIBLE);
            } else {
                holder.verifyButton.setVisibility(View.GONE);
            }
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembers this row, because the dialog's submit path reads the adapter field
                    // rather than this callback's position.
                    BeneficiaryAdapter.this.position = position;
                    referenceId = AppUtils.getAndroidId(context);
                    // The pin row shows only when transferPinStatus is exactly "on", which matches
                    // the branch submit uses to decide whether the pin is validated.
                    if (Beneficiary_list.transferPinStatus.contentEquals("on"))
                        MoneyTransferDialog.pinRow.setVisibility(View.VISIBLE);
                    else
                        MoneyTransferDialog.pinRow.setVisibility(View.GONE);
                    MoneyTransferDialog.amountRangeTv.setText(beneficiaries.get(position).getName());
                    MoneyTransferDialog.mobile.setText(beneficiaries.get(position).getMobile());
                    MoneyTransferDialog.account.setText(beneficiaries.get(position).getAccount());
                    MoneyTransferDialog.ifsc.setText(beneficiaries.get(position).getIfsc());

                    // The same dialog instance is reused for every row, with only the beneficiary
                    // labels refreshed above.
                    moneyTransferDialog.show();
                    MoneyTransferDialog.amt.requestFocus();
                }
            });
            holder.verifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BeneficiaryAdapter.this.position = position;
                    // The fee shown comes from Beneficiary_list.commissionAmount.
                    VerifyDialog.txt.setText("An amount of ₹ " + Beneficiary_list.commissionAmount + " will be charged for verifying this account. Do you want to continue?");
                    verifyDialog.show();
                }
            });

            // Reassigned on every bind, but it reads the adapter's position field, so whichever
            // binding set it last, it verifies the last-tapped row.
            VerifyDialog.yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyDialog.dismiss();
                    // With no network, only a toast is shown and no progress dialog or request is
                    // started.
                    if (AppUtils.isNetworkAvailable(context)) {
                        Beneficiary_list.progressDialog.show();
                        verifyBeneficiary(beneficiaries.get(BeneficiaryAdapter.this.position).getAccount(),
                                beneficiaries.get(BeneficiaryAdapter.this.position).getIfsc(),
                                beneficiaries.get(BeneficiaryAdapter.this.position).getBankId(),
                                beneficiaries.get(BeneficiaryAdapter.this.position).getMobile());
                    } else {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            VerifyDialog.no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyDialog.dismiss();
                }
            });
            VerifyDialog.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyDialog.dismiss();

                }
            });

            // Tapping delete only records the row and opens the confirmation. The request itself
            // is sent from the yes button.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BeneficiaryAdapter.this.position = position;
                    deleteDialog.show();
                }
            });

            // For split transfers, mode is also passed to the thank-you screen.
            MoneyTransferDialog.mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    mode = adapterView.getItemAtPosition(i).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            MoneyTransferDialog.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moneyTransferDialog.dismiss();
                }
            });

            // The submit logic runs inside DebouncedClickListener's onDebouncedClick, constructed
            // with 1500 ms.
            MoneyTransferDialog.submit.setOnClickListener(new DebouncedClickListener(1500L) {
                @Override
                public void onDebouncedClick(View v) {

                    // Only the failure flag is reset here. pendingTransfers is left to the
                    // callbacks.
                    transferFailed = false;
                    MoneyTransferDialog.amountValue = MoneyTransferDialog.amt.getText().toString().trim();
                    MoneyTransferDialog.pinValue = MoneyTransferDialog.pin.getText().toString().trim();
                    // The two branches differ only in whether the pin is validated. With the pin
                    // off, only the amount is checked and pin keeps its earlier value.
                    if (Beneficiary_list.transferPinStatus.contentEquals("on")) {
                        if (validateInput("amount", MoneyTransferDialog.amountValue) && validateInput("pin", MoneyTransferDialog.pinValue)) {

                            if (AppUtils.isNetworkAvailable(context)) {
                                if (Beneficiary_list.transferPinStatus.contentEquals("on")) {
                                    pin = MoneyTransferDialog.pin.getText().toString();
                                }
                                Beneficiary_list.progressDialog.show();
                                // The amount is parsed from the field's current text rather than
                                // the trimmed amountValue.
                                final int total =  Integer.parseInt(MoneyTransferDialog.amt.getText().toString());
                                // At or below 5000 a single call is made, and its callback handles
                                // success navigation.
                                if (total <= 5000) {
                                    transferMoney(pin, total, System.currentTimeMillis());
                                } else {
                                    // Larger amounts are sent as several transfers of at most 5000 each
                                    int amount = total;
                                    // Every chunk of one submit shares this timestamp.
                                    final Long timeStamp = System.currentTimeMillis();
                                    // The loop sends full 5000 chunks, then the remainder. For
                                    // example, 12000 becomes 5000, 5000 and 2000, giving three
                                    // calls with pendingTransfers at 3. 10000 becomes exactly two
                                    // calls.
                                    while (amount > 0) {
                                        int payAmount = Math.min(5000, amount);
                                        amount -= payAmount;
                                        transferMoney(pin, payAmount, timeStamp);
                                    }

                                    // After 9000 ms, if any chunk is still in flight or any chunk
                                    // failed, it cancels the progress dialog and warns. Otherwise
                                    // it opens the thank-you screen with the typed total and mode
                                    // rather than a server response, because the per-chunk
                                    // callbacks skip navigation for totals above 5000.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pendingTransfers > 0 || transferFailed) {
                                                Beneficiary_list.progressDialog.cancel();
                                                SnackbarUtil.showSnackbar(Beneficiary_list.rootLayout, "Unable to confirm the transfer status. Please check before retrying.", context);
                                                return;
                                            }
                                            Intent intent = new Intent(context, Thankyou_moneyTransfer.class);
                                            intent.putExtra("name", beneficiaries.get(BeneficiaryAdapter.this.position).getName());
                                            intent.putExtra("acc", beneficiaries.get(BeneficiaryAdapter.this.position).getAccount());
                                            intent.putExtra("mob", beneficiaries.get(BeneficiaryAdapter.this.position).getMobile());
                                            intent.putExtra("ifsc", beneficiaries.get(BeneficiaryAdapter.this.position).getIfsc());
                                            intent.putExtra("mode", mode);
                                            // Passes the typed total as entered, not a chunk
                                            // amount.
                                            intent.putExtra("amt", MoneyTransferDialog.amt.getText().toString());
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                            activity.finish();
                                        }
                                    }, 9000);
                                }
                            } else {
                                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        // Pin-off path: only the amount must be non-empty, and the rest mirrors
                        // the pin-on branch, including splitting above 5000.
                        if (validateInput("amount", MoneyTransferDialog.amountValue)) {

                            if (AppUtils.isNetworkAvailable(context)) {
                                if (Beneficiary_list.transferPinStatus.contentEquals("on")) {
                                    pin = MoneyTransferDialog.pin.getText().toString();
                                }
                                Beneficiary_list.progressDialog.show();
                                final int total =  Integer.parseInt(MoneyTransferDialog.amt.getText().toString());
                                if (total <= 5000) {
                                    transferMoney(pin, total, System.currentTimeMillis());
                                } else {
                                    int amount = total;
                                    final Long timeStamp = System.currentTimeMillis();
                                    // Same chunking as above: full 5000 chunks, then the
                                    // remainder, all sharing one timestamp.
                                    while (amount > 0) {
                                        int payAmount = Math.min(5000, amount);
                                        amount -= payAmount;
                                        transferMoney(pin, payAmount, timeStamp);
                                    }

                                    // Same 9000 ms check as in the pin-on branch: any unsettled or
                                    // failed chunk shows the warning, otherwise the thank-you
                                    // screen opens.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pendingTransfers > 0 || transferFailed) {
                                                Beneficiary_list.progressDialog.cancel();
                                                SnackbarUtil.showSnackbar(Beneficiary_list.rootLayout, "Unable to confirm the transfer status. Please check before retrying.", context);
                                                return;
                                            }
                                            Intent intent = new Intent(context, Thankyou_moneyTransfer.class);
                                            intent.putExtra("name", beneficiaries.get(BeneficiaryAdapter.this.position).getName());
                                            intent.putExtra("acc", beneficiaries.get(BeneficiaryAdapter.this.position).getAccount());
                                            intent.putExtra("mob", beneficiaries.get(BeneficiaryAdapter.this.position).getMobile());
                                            intent.putExtra("ifsc", beneficiaries.get(BeneficiaryAdapter.this.position).getIfsc());
                                            intent.putExtra("mode", mode);
                                            intent.putExtra("amt", MoneyTransferDialog.amt.getText().toString());
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                            activity.finish();
                                        }
                                    }, 9000);
                                }
                            } else {
                                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });

            DeleteConfirmDialog.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDialog.dismiss();
                }
            });
            DeleteConfirmDialog.no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDialog.dismiss();
                }
            });
            // Closes the confirmation and shows the progress dialog before the request.
            // deleteBeneficiary's callbacks cancel the progress dialog on failure and on a
            // Success, Fail or null-body reply.
            DeleteConfirmDialog.yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDialog.dismiss();
                    Beneficiary_list.progressDialog.show();
                    deleteBeneficiary();
                }
            });
        }

        /**
         * Reads the shared list, so the count drops by one after each successful delete.
         */
        @Override
        public int getItemCount () {
            return beneficiaries.size();
        }

        @NonNull
        @Override
        public BeneficiaryViewHolder onCreateViewHolder (@NonNull ViewGroup parent,int viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_customlist_, parent, false);
            FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            pinDialog = new PinDialog(parent.getContext(), R.style.ThemeDialogCustom);

            moneyTransferDialog = new MoneyTransferDialog(parent.getContext(), R.style.ThemeDialogCustom);
            moneyTransferDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard visible whenever the transfer dialog opens, alongside the
            // amount field being given focus on row tap.
            moneyTransferDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            deleteDialog = new DeleteConfirmDialog(parent.getContext(), R.style.ThemeDialogCustom);
            verifyDialog = new VerifyDialog(parent.getContext(), R.style.ThemeDialogCustom);
            return new BeneficiaryViewHolder(view);
        }

    }
