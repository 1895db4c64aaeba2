/*
 * Lists transaction records in a RecyclerView and drives two dialogs from its rows: a receipt
 * dialog filled from the tapped record, and a dispute dialog opened from that receipt.
 * onCreateViewHolder builds the dialogs and reads stored credentials, and onBindViewHolder fills
 * each row and wires click listeners onto the dialogs' views. showDetails copies the tapped record
 * into those views and into static fields. The receipt's print and card actions start the
 * Banking_receipt activity with that record's fields as extras, and share sends them as plain
 * text. Dialog views live in static fields, so the dialog built last is the one that listeners and
 * showDetails act on.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Banking_receipt;
import com.payment.fullpay.Dto.Response.aeps_transaction_res;
import com.payment.fullpay.R;

import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rows come straight from the list passed to the constructor, which is stored by reference, so a
 * caller that changes that list must notify the adapter itself.
 */
public class TransactionHistoryAdapter3 extends RecyclerView.Adapter<TransactionHistoryAdapter3.TransactionViewHolder> {

    public List<aeps_transaction_res.Record> records;
    /**
     * Replaced by a new instance on every onCreateViewHolder call, so it always refers to the most
     * recently built dialog, whose views the static fields point at.
     */
    ReceiptDialog receiptDialog;
    DisputeDialog disputeDialog;
    LoadingDialog progressDialog;
    Context context;
    String message;
    /**
     * Row index of the record last opened in the receipt dialog. showDetails sets it, and
     * openReceipt and openPdf read it, so those actions depend on a row having been tapped first.
     */
    int position;
    /**
     * Loaded together with the three strings below in onCreateViewHolder; a key that is absent
     * yields null.
     */
    SharedPreferences preferences;
    String authKey;
    String userId;
    String tokenNumber;
    /**
     * Static copies of the record last shown or printed. shareReceipt builds its text only from
     * these, so showDetails, openReceipt or openPdf must fill them first. Being static, they are
     * shared by every adapter instance and outlive it.
     */
    public static String operatorName;
    public static String transactionNumber;
    public static String transactionStatus;
    public static String formattedDate;
    public static String transactionAmount;
    public static String customerMobile;
    public static String aadhaarNumber;

    /**
     * message is not shown in any row; it is only forwarded as the "message" extra when the
     * receipt activity starts.
     */
    public TransactionHistoryAdapter3(Context context, List<aeps_transaction_res.Record> records,String message) {


        this.context = context;
        this.records = records;
        this.message = message;
    }

    /**
     * Holds one row's views so onBindViewHolder can fill them without repeating findViewById; the
     * ids belong to the aepstransaction_historycustom layout inflated in onCreateViewHolder.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView transactionIdText;
        TextView balanceText;
        TextView dateText;
        TextView mobileText;
        TextView operatorText;
        TextView statusText;
        ImageView operatorIcon;
        RelativeLayout statusLayout;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            transactionIdText = (TextView) itemView.findViewById(R.id.tid);
            balanceText = (TextView) itemView.findViewById(R.id.bal);
            dateText = (TextView) itemView.findViewById(R.id.date);
            mobileText = (TextView) itemView.findViewById(R.id.mob);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            statusText = (TextView) itemView.findViewById(R.id.status);
            statusLayout = (RelativeLayout) itemView.findViewById(R.id.status_rl);
            operatorIcon = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }

    @Override
    public int getItemCount() {

        // An empty list shows no rows; the constructor does not check the list for null.
        return records.size();
    }

    /**
     * Treats the text as Unix seconds, so "1700" becomes 1,700,000 milliseconds before formatting.
     */
    public String formatDate(String string) {

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        String dateString;
        // Long.parseLong throws NumberFormatException for null or non-numeric text. Catching it
        // leaves the calendar at the moment getInstance created it, so the current time is
        // formatted instead.
        try {
            calendar.setTimeInMillis(Long.parseLong(string) * 1000L);
        } catch (NumberFormatException e) {
            // Do nothing
        }

        // The pattern gives a month abbreviation, day, year, a comma, then a 24-hour time with
        // seconds.
        dateString = DateFormat.format("MMM dd yyyy,HH:mm:ss", calendar).toString();

        return dateString;
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as formatDate but has no catch, so null or
     * non-numeric text throws; the cast also requires the value to be a String. Output is a
     * 12-hour time with an AM/PM marker and a trailing space.
     */
    public String formatTime(CharSequence charSequence) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) charSequence) * 1000L);
        return DateFormat.format("hh:mm a ", calendar).toString();
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder holder, int position) {

        holder.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());

        // The date line shows the timestamp twice: formatDate's 24-hour time, then formatTime's
        // 12-hour time after a bar. Because formatTime has no catch, a row whose add date fails to
        // parse throws here.
        holder.dateText.setText(formatDate(records.get(position).getAddDate()) + " | " + formatTime(records.get(position).getAddDate()));

        holder.operatorText.setText(records.get(position).getOperatorName());

        holder.mobileText.setText(records.get(position).getAccountNumber());

        holder.balanceText.setText("\u20B9 " + records.get(position).getTransactionAmount());

        // The status checks match exact, case-sensitive text. Any other status leaves the text and
        // background untouched, so a recycled row keeps what its previous record set.
        if (records.get(position).getTransactionStatus().contentEquals("Success")) {
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttongreen));
        } else if (records.get(position).getTransactionStatus().contentEquals("Pending")) {
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttonyellow));
        } else if (records.get(position).getTransactionStatus().contentEquals("Failed")) {
            holder.statusText.setText(records.get(position).getTransactionStatus());
            holder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttonred));
        }

        // The same rule applies to the icon: a type other than mATM, AePS or Payout keeps the icon
        // a recycled row showed before.
        if (records.get(position).getOperatorType().contentEquals("mATM")) {
            holder.operatorIcon.setImageDrawable(context.getDrawable(R.drawable.ic_matm));
        }else if (records.get(position).getOperatorType().contentEquals("AePS")) {
            holder.operatorIcon.setImageDrawable(context.getDrawable(R.drawable.aeps_logo));
        }else if (records.get(position).getOperatorType().contentEquals("Payout")){
            holder.operatorIcon.setImageDrawable(context.getDrawable(R.drawable.ic_bank));
        }

        // The lambda captures this bind's position and opens the receipt dialog for that record.
        holder.rootLayout.setOnClickListener(v -> showDetails(position, v));
        // The dialog views are static, so their listeners are rebound on every bind
        ReceiptDialog.backLayout.setOnClickListener(this::closeReceiptDialog);
        // Clears any earlier text so each dispute starts empty, then shows the dispute dialog
        // while the receipt dialog stays open.
        ReceiptDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DisputeDialog.messageInput.setText("");
                disputeDialog.show();
            }
        });
        DisputeDialog.backLayout.setOnClickListener(this::closeDisputeDialog);
        // submitDispute reads DisputeDialog.messageInput, which points at the dispute dialog built
        // most recently.
        DisputeDialog.sendButton.setOnClickListener(this::submitDispute);

        // openReceipt does not use this argument; it reads this.position, which showDetails stored
        // when the dialog opened.
        ReceiptDialog.printLayout.setOnClickListener(v -> openReceipt(position, v));
        // Tapping the receipt card starts the same receipt activity as print, through openPdf.
        ReceiptDialog.cardView.setOnClickListener(this::openPdf);
        ReceiptDialog.shareLayout.setOnClickListener(this::shareReceipt);

    }


    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.aepstransaction_historycustom, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Uses the constructor's context, not the parent's. This runs on every holder creation, so
        // the three values are re-read each time a holder is created.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Each holder creation builds a fresh pair of dialogs, and their constructors repoint the
        // static view fields at the new views. onBindViewHolder relies on this having run at least
        // once, which holds because RecyclerView creates a holder before binding it.
        receiptDialog = new ReceiptDialog(parent.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // Only the receipt dialog gets the custom window animation.
        receiptDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return new TransactionViewHolder(inflate);
    }

    /**
     * Stores the position first so the print and card actions read the same record. Then it copies
     * the record into the static fields, fills every receipt view and shows the dialog. A null
     * operator name throws at its toString call.
     */
    private void showDetails(int position, View v) {

        this.position = position;
        operatorName = records.get(position).getOperatorName().toString();
        transactionNumber = records.get(position).getTransactionNumber();
        transactionStatus = records.get(position).getTransactionStatus();
        transactionAmount = records.get(position).getTransactionAmount();
        customerMobile = records.get(position).getEndCustMobile();
        aadhaarNumber = records.get(position).getAadhaarNumber();
        // Holds only formatDate's output, without the 12-hour suffix that rows show.
        formattedDate = formatDate(records.get(position).getAddDate());

        String otype = records.get(position).getOperatorType();

        ReceiptDialog.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());
        ReceiptDialog.dateText.setText(formattedDate);
        ReceiptDialog.balanceText.setText("\u20B9 " + records.get(position).getTransactionAmount());
        ReceiptDialog.accountText.setText(records.get(position).getAccountNumber());
        ReceiptDialog.aadhaarText.setText(records.get(position).getAadhaarNumber());
        ReceiptDialog.rrnText.setText(records.get(position).getRrn());
        ReceiptDialog.operatorText.setText(records.get(position).getOperatorName());
        ReceiptDialog.userBalanceText.setText("\u20B9 " + records.get(position).getAccountBalance());

        if (records.get(position).getOperatorType().contentEquals("mATM")) {
            ReceiptDialog.operatorIcon.setImageDrawable(context.getDrawable(R.drawable.ic_matm));
        }else if (records.get(position).getOperatorType().contentEquals("AePS")) {
            ReceiptDialog.operatorIcon.setImageDrawable(context.getDrawable(R.drawable.aeps_logo));
        }else if (records.get(position).getOperatorType().contentEquals("Payout")){
            ReceiptDialog.operatorIcon.setImageDrawable(context.getDrawable(R.drawable.ic_bank));
        }

        // Sets the label for the identifier field: card number for mATM, Aadhaar for AePS, blank
        // for Payout. Any other type keeps the label from the previous record.
        if (otype.contentEquals("mATM")) {
            ReceiptDialog.typeText.setText("Card Number");
        } else if (otype.contentEquals("AePS")) {
            ReceiptDialog.typeText.setText("Aadhar Number");
        } else if (otype.contentEquals("Payout")) {
            ReceiptDialog.typeText.setText("");
        }

        // The Success branch is the only code that makes the dispute entry visible. As with rows,
        // an unrecognised status leaves the last text, colour and icon in place.
        if (records.get(position).getTransactionStatus().contentEquals("Success")) {
            ReceiptDialog.disputeLayout.setVisibility(View.VISIBLE);
            ReceiptDialog.statusText.setText(records.get(position).getTransactionStatus());
            ReceiptDialog.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
            ReceiptDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
        } else if (records.get(position).getTransactionStatus().contentEquals("Pending")) {
            ReceiptDialog.statusText.setText(records.get(position).getTransactionStatus());
            ReceiptDialog.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
            ReceiptDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
        } else if (records.get(position).getTransactionStatus().contentEquals("Failed")) {
            ReceiptDialog.statusText.setText(records.get(position).getTransactionStatus());
            ReceiptDialog.statusText.setTextColor(context.getResources().getColor(R.color.red));
            ReceiptDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
        }
        // Every view is filled before show, so the dialog opens with this record's data.
        receiptDialog.show();
    }

    private void closeReceiptDialog(View v) {

        receiptDialog.dismiss();
    }

    private void closeDisputeDialog(View v) {

        disputeDialog.dismiss();
    }

    /**
     * An empty message shows a snackbar inside the dispute dialog. Without a network, a snackbar
     * appears and the dispute dialog stays open. Otherwise the dispute dialog closes, the loading
     * dialog appears and refresh runs. isEmpty does not trim, so whitespace-only text passes the
     * check.
     */
    private void submitDispute(View v) {

        if (DisputeDialog.messageInput.getText().toString().isEmpty()) {

            Snackbar.make(DisputeDialog.rootLayout, "Enter a message", Snackbar.LENGTH_SHORT).show();

        } else {

            if(AppUtils.isNetworkAvailable(context)) {

                disputeDialog.dismiss();
                progressDialog.show();
                refresh();
            } else{

                // This snackbar is anchored on the receipt dialog's root, not on the dispute
                // dialog's.
                Snackbar.make(ReceiptDialog.rootLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
            }
        }
    }


    private void refresh() {
    }

    /**
     * Refreshes the static fields from the stored row before starting the activity, so a later
     * share matches the printed receipt. A null bank name, rrn, transaction id, balance, account
     * number, operator type or operator name throws at its toString call before the activity
     * starts.
     */
    private void openReceipt(int position, View v) {

        String bankName = records.get(this.position).getBankName().toString();
        String rrn = records.get(this.position).getRrn().toString();
        String txnId = records.get(this.position).getTransactionId().toString();
        String balance = records.get(this.position).getAccountBalance().toString();
        String accountNumber = records.get(this.position).getAccountNumber().toString();
        String otype = records.get(this.position).getOperatorType().toString();
        operatorName = records.get(this.position).getOperatorName().toString();
        transactionNumber = records.get(this.position).getTransactionNumber();
        transactionStatus = records.get(this.position).getTransactionStatus();
        transactionAmount = records.get(this.position).getTransactionAmount();
        customerMobile = records.get(this.position).getEndCustMobile();
        aadhaarNumber = records.get(this.position).getAadhaarNumber();
        formattedDate = formatDate(records.get(this.position).getAddDate());

        Intent pIntent = new Intent(context, Banking_receipt.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an Activity.
        pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pIntent.putExtra("status", String.valueOf(transactionStatus));
        pIntent.putExtra("adhaar", aadhaarNumber);
        pIntent.putExtra("message", message);
        pIntent.putExtra("bank", bankName);
        pIntent.putExtra("txnnum", transactionNumber);
        pIntent.putExtra("txnamt", transactionAmount);
        // The "mobile" extra carries the account number, not getEndCustMobile. The "type" extra
        // carries the operator name, and "otype" carries the operator type.
        pIntent.putExtra("mobile", accountNumber);
        pIntent.putExtra("time", formattedDate);
        pIntent.putExtra("rrn", rrn);
        pIntent.putExtra("type", operatorName);
        pIntent.putExtra("otype", otype);
        pIntent.putExtra("txnid", txnId);
        pIntent.putExtra("userbal", balance);
        context.startActivity(pIntent);


    }

    /**
     * Builds the same intent as openReceipt from the row stored in position, so the two methods
     * must change together to keep both entry points sending identical extras.
     */
    private void openPdf(View v) {

        String bankName = records.get(position).getBankName().toString();
        String rrn = records.get(position).getRrn().toString();
        String txnId = records.get(position).getTransactionId().toString();
        String balance = records.get(position).getAccountBalance().toString();
        String accountNumber = records.get(position).getAccountNumber().toString();
        operatorName = records.get(position).getOperatorName().toString();
        transactionNumber = records.get(position).getTransactionNumber();
        transactionStatus = records.get(position).getTransactionStatus();
        transactionAmount = records.get(position).getTransactionAmount();
        customerMobile = records.get(position).getEndCustMobile();
        String otype = records.get(position).getOperatorType().toString();
        aadhaarNumber = records.get(position).getAadhaarNumber();
        formattedDate = formatDate(records.get(position).getAddDate());

        Intent pIntent = new Intent(context, Banking_receipt.class);
        pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pIntent.putExtra("status", String.valueOf(transactionStatus));
        pIntent.putExtra("adhaar", aadhaarNumber);
        pIntent.putExtra("message", message);
        pIntent.putExtra("bank", bankName);
        pIntent.putExtra("txnnum", transactionNumber);
        pIntent.putExtra("txnamt", transactionAmount);
        pIntent.putExtra("mobile", accountNumber);
        pIntent.putExtra("time", formattedDate);
        pIntent.putExtra("rrn", rrn);
        pIntent.putExtra("type", operatorName);
        pIntent.putExtra("otype", otype);
        pIntent.putExtra("txnid", txnId);
        pIntent.putExtra("userbal", balance);
        context.startActivity(pIntent);
    }

    /**
     * Builds its text from the static fields rather than from records, so it reflects whichever
     * record was copied last; a field that was never set prints as "null".
     */
    private void shareReceipt(View v) {

        // The first line is the app_name string resource, looked up through a library's R class.
        String shareMessage = context.getResources().getString(com.razorpay.R.string.app_name)+ "\n"
                + "Operator Name" + " - " + operatorName
                + "\n"
                + "Transaction ID" + " - " + transactionNumber
                + "\n"
                + "Aadhaar Number" + " - " + aadhaarNumber
                + "\n"
                + "Status" + " - " + transactionStatus
                + "\n"
                + "Recharge Amount" + " - " + "\u20B9 " + transactionAmount
                + "\n"
                + "Date" + " - " + formattedDate;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // The chooser asks for a target app each time. The new-task flag goes on the chooser
        // intent because that is the intent actually started.
        Intent intent4 = Intent.createChooser(sendIntent, "Share via");
        intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent4);

    }

    /**
     * Stores its views in static fields during construction, so the adapter reaches them through
     * the class name. Every new instance repoints all of those fields at its own views.
     */
    public static class ReceiptDialog extends Dialog {

        public ReceiptDialog(Context context, int themeResId) {

            super(context, themeResId);
            // setContentView must run before the lookups below, since findViewById searches the
            // content view that setContentView installs.
            setContentView(R.layout.dialog_aeps);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            disputeLayout = (RelativeLayout) findViewById(R.id.dispute);
            rootLayout = (RelativeLayout) findViewById(R.id.rl);
            transactionIdText = (TextView) findViewById(R.id.tid);
            typeText = (TextView) findViewById(R.id.tv_otype);
            statusText = (TextView) findViewById(R.id.status);
            operatorText = (TextView) findViewById(R.id.operator);
            accountText = (TextView) findViewById(R.id.mob);
            dateText = (TextView) findViewById(R.id.date);
            balanceText = (TextView) findViewById(R.id.bal);
            rrnText = (TextView) findViewById(R.id.RRNTextView);
            aadhaarText = (TextView) findViewById(R.id.adrTv);
            cardView = (CardView) findViewById(R.id.cview);
            printLayout = (LinearLayout) findViewById(R.id.print);
            shareLayout = (LinearLayout) findViewById(R.id.share);
            pdfLayout = (LinearLayout) findViewById(R.id.llpdf);
            statusIcon = (ImageView) findViewById(R.id.stimg);
            operatorIcon = (ImageView) findViewById(R.id.imageView);
            userBalanceText = (TextView) findViewById(R.id.userbal);

        }

        /**
         * Assigned only in the constructor, so these fields stay null until the first
         * ReceiptDialog exists.
         */
        public static RelativeLayout backLayout;
        public static RelativeLayout rootLayout;
        public static RelativeLayout disputeLayout;
        public static TextView transactionIdText;
        public static TextView typeText;
        public static TextView statusText;
        public static TextView operatorText;
        public static TextView accountText;
        public static TextView dateText;
        public static TextView balanceText;
        public static TextView rrnText;
        public static TextView aadhaarText;
        public static TextView userBalanceText;
        public static ImageView statusIcon;
        public static ImageView operatorIcon;
        public static CardView cardView;
        public static LinearLayout printLayout;
        public static LinearLayout shareLayout;
        public static LinearLayout pdfLayout;
    }

    /**
     * Uses the same static-view pattern as ReceiptDialog for the dispute form; the adapter binds
     * back and send on every row bind.
     */
    public static class DisputeDialog extends Dialog {

        public DisputeDialog(Context context, int themeResId) {

            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            // Serves as the snackbar anchor when the dispute message is empty.
            rootLayout = findViewById(R.id.rl);
            sendButton = (Button) findViewById(R.id.send);
            messageInput = (TextInputEditText) findViewById(R.id.msg);
        }

        public static RelativeLayout backLayout;
        public static RelativeLayout rootLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;
    }
}
