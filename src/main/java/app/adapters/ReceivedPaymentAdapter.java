package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.getrcvpaymentreqres_dto;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import app.ui.FontUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the Received Payment section, displaying a list of payment records.
 * Each record contains details such as transaction ID, date, time, outlet name, mobile number, amount,
 * reference ID, status, and an image (fetched using Picasso).
 */
public class ReceivedPaymentAdapter extends RecyclerView.Adapter<ReceivedPaymentAdapter.ReceivedPaymentHolder> {
    /** Context of the calling activity */
    Context context;
    /** Reference to the confirm payment dialog */
    ConfirmPaymentDialog confirmDialog;
    /** Reference to the reject payment dialog */
    RejectPaymentDialog rejectDialog;
    /** Reference to the payment image dialog */
    PaymentImageDialog imageDialog;
    /**
     * List of payment records.
     * Each record includes details like transaction ID, date, outlet name, mobile number, amount,
     * reference ID, and status.
     */
    public static List<getrcvpaymentreqres_dto.Record> records;

    /**
     * Constructor for ReceivedPaymentAdapter.
     *
     * @param context The context from where the adapter is created.
     * @param records The list of payment records.
     */
    public ReceivedPaymentAdapter(Context context, List<getrcvpaymentreqres_dto.Record> records) {
        this.context = context;
        // The list is static, so constructing another adapter replaces the records every instance
        // reads, and any code using ReceivedPaymentAdapter.records sees the latest list.
        ReceivedPaymentAdapter.records = records;
    }

    /**
     * Creates and inflates the layout for each item in the RecyclerView.
     * Also initializes the dialogs used within the adapter.
     *
     * @param parent   The parent ViewGroup.
     * @param viewType The view type of the new View.
     * @return A new instance of ReceivedPaymentHolder.
     */
    @Override
    public ReceivedPaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcvd_payment_customlist_, parent, false);
        // The font override runs on every holder creation, and the three dialog constructors
        // repeat it with their own context.
        FontUtils.overrideFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Initialize dialogs for confirming, rejecting, and displaying payment images.
        confirmDialog = new ConfirmPaymentDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // Each constructor overwrites its class's static view fields, so only the most recently
        // created dialog of each type can be wired up in onBindViewHolder.
        rejectDialog = new RejectPaymentDialog(parent.getContext(), R.style.ThemeDialogCustom);
        imageDialog = new PaymentImageDialog(parent.getContext(), R.style.ThemeDialogCustom);
        return new ReceivedPaymentHolder(view);
    }

    /**
     * Binds data to the ViewHolder at the given position.
     * Sets text for transaction details, formats date and time,
     * applies color formatting to status text, and loads the payment image.
     *
     * @param holder   The ViewHolder to bind data to.
     * @param position The position of the item in the list.
     */
    @Override
    public void onBindViewHolder(ReceivedPaymentHolder holder, final int position) {
        // Set transaction details from the record.
        holder.transactionId.setText("Trans ID : " + records.get(position).getRequestId());
        // Format and set date and time.
        holder.date.setText(formatDate(records.get(position).getAddDate()) + " | " + formatTime(records.get(position).getAddDate()));
        holder.outletName.setText(records.get(position).getOutletName());
        holder.mobileNumber.setText(records.get(position).getMobileNumber());
        // The amount is shown exactly as the record holds it, with no rounding or grouping.
        holder.amount.setText("₹ " + records.get(position).getAmount());
        holder.referenceId.setText("Ref ID : " + records.get(position).getReferenceId());
        // Load the payment image using Picasso.
        Picasso.get()
                .load(records.get(position).getImgUrl().length() > 0 ? records.get(position).getImgUrl() : null)
                .placeholder(R.drawable.ic_picture)
                .fit().into(holder.image, new com.squareup.picasso.Callback() {
                    // Load results are ignored; nothing is retried or reported.
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

        // Apply color formatting based on the status.
        if (records.get(position).getStatus().contentEquals("Approved")) {
            holder.status.setText(records.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Pending")) {
            holder.status.setText(records.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (records.get(position).getStatus().contentEquals("Failed")) {
            holder.status.setText(records.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }
        // Show the confirm dialog when the yes layout is clicked.
        holder.yesLayout.setOnClickListener(view -> confirmDialog.show());
        // These static buttons belong to whichever ConfirmPaymentDialog was built last, which is
        // the same one held in confirmDialog, because both are assigned in one onCreateViewHolder
        // call. They are null until the first onCreateViewHolder, which RecyclerView always runs
        // before any bind. Each bind replaces the previous listener.
        ConfirmPaymentDialog.backLayout.setOnClickListener(view -> confirmDialog.dismiss());
        ConfirmPaymentDialog.yesButton.setOnClickListener(view -> confirmDialog.dismiss());
        ConfirmPaymentDialog.noButton.setOnClickListener(view -> confirmDialog.dismiss());

        // Show the reject dialog when the no layout is clicked.
        holder.noLayout.setOnClickListener(view -> rejectDialog.show());
        RejectPaymentDialog.backLayout.setOnClickListener(view -> rejectDialog.dismiss());
        RejectPaymentDialog.transferButton.setOnClickListener(view -> rejectDialog.dismiss());

        // Set listener to show payment image dialog when image is clicked.
        holder.image.setOnClickListener(view -> {
            // A row with no image URL does nothing on tap, so the dialog never opens empty.
            if (records.get(position).getImgUrl().length() > 0) {
                // The dialog is shown first and the image is loaded into its static ImageView
                // afterwards, so the placeholder appears until the load completes.
                imageDialog.show();
                // Load the image into the dialog using Picasso.
                Picasso.get()
                        .load(records.get(position).getImgUrl())
                        .placeholder(R.drawable.ic_picture)
                        .fit().into(PaymentImageDialog.image, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
            }
        });
        // Listener to dismiss the payment image dialog.
        PaymentImageDialog.backLayout.setOnClickListener(view -> imageDialog.dismiss());
    }

    /**
     * Formats a time string from epoch seconds to a readable time.
     *
     * @param time The time in epoch seconds as a CharSequence.
     * @return The formatted time string in "hh:mm a" format.
     */
    public String formatTime(CharSequence time) {
        // Create a calendar instance with English locale.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // Convert epoch seconds to milliseconds.
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
        // Format the time using DateFormat.
        String date = DateFormat.format("hh:mm a ", cal).toString();
        // The pattern gives a 12-hour clock and keeps a trailing space, so the bound text reads
        // "date | hh:mm AM/PM " with that space at the end.
        return date;
    }

    /**
     * Formats a date string from epoch seconds to a readable date.
     *
     * @param date The date in epoch seconds as a CharSequence.
     * @return The formatted date string in "dd-MMMM-yyyy" format.
     */
    public String formatDate(CharSequence date) {
        // Create a calendar instance with English locale.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // Convert epoch seconds to milliseconds.
        cal.setTimeInMillis(Long.parseLong((String) date) * 1000);
        // Format the date using DateFormat.
        String date1 = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date1;
    }

    /**
     * Returns the number of payment records.
     *
     * @return The size of the records list.
     */
    @Override
    public int getItemCount() {
        // records must be set before the adapter is attached; a null list throws here.
        return records.size();
    }

    /**
     * Custom dialog for confirming a payment.
     * This dialog shows yes and no buttons, both of which dismiss it.
     */
    public static class ConfirmPaymentDialog extends Dialog {
        /** Layout element for the background (used to dismiss the dialog) */
        public static RelativeLayout backLayout;
        /** Yes button of the dialog */
        public static Button yesButton;
        /** No button of the dialog */
        public static Button noButton;

        /**
         * Constructor for ConfirmPaymentDialog.
         *
         * @param context The context for the dialog.
         * @param theme   The style of the dialog.
         */
        public ConfirmPaymentDialog(Context context, int theme) {
            super(context, theme);
            // The layout must be set before findViewById, or the lookups below return null.
            setContentView(R.layout.dialog_rcv_paymnt_yes);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = this.findViewById(R.id.back);
            yesButton = this.findViewById(R.id.yes);
            noButton = this.findViewById(R.id.no);
        }
    }

    /**
     * Custom dialog for rejecting a payment.
     * This dialog shows a transfer button that dismisses it.
     */
    public static class RejectPaymentDialog extends Dialog {
        /** Layout element for the background (used to dismiss the dialog) */
        public static RelativeLayout backLayout;
        /** Transfer button of the dialog */
        public static Button transferButton;

        /**
         * Constructor for RejectPaymentDialog.
         *
         * @param context The context for the dialog.
         * @param theme   The style of the dialog.
         */
        public RejectPaymentDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_rcv_pymnt_no);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = this.findViewById(R.id.back);
            transferButton = this.findViewById(R.id.transferBtn);
        }
    }

    /**
     * Custom dialog for viewing the payment image.
     * This dialog displays the payment image and allows the user to dismiss it.
     */
    public static class PaymentImageDialog extends Dialog {
        /** Layout element for the background (used to dismiss the dialog) */
        public static RelativeLayout backLayout;
        /** ImageView to display the payment image */
        public static ImageView image;

        /**
         * Constructor for PaymentImageDialog.
         *
         * @param context The context for the dialog.
         * @param theme   The style of the dialog.
         */
        public PaymentImageDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_img);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = this.findViewById(R.id.back);
            image = this.findViewById(R.id.img);
        }
    }

    /**
     * ViewHolder class for a single payment record.
     * Contains references to all the views displayed for each payment record.
     */
    public class ReceivedPaymentHolder extends RecyclerView.ViewHolder {
        /** Layout for the "Yes" section, opens the confirm dialog */
        RelativeLayout yesLayout;
        /** Layout for the "No" section, opens the reject dialog */
        RelativeLayout noLayout;
        /** TextView for displaying the transaction ID */
        TextView transactionId;
        /** TextView for displaying the transaction date and time */
        TextView date;
        /** TextView for displaying the transaction amount */
        TextView amount;
        /** TextView for displaying the transaction reference ID */
        TextView referenceId;
        /** TextView for displaying the outlet name */
        TextView outletName;
        /** TextView for displaying the mobile number */
        TextView mobileNumber;
        /** TextView for displaying the payment status */
        TextView status;
        /** ImageView for displaying the payment image */
        ImageView image;

        /**
         * Constructor for ReceivedPaymentHolder.
         *
         * @param itemView The view for a single payment record.
         */
        public ReceivedPaymentHolder(View itemView) {
            super(itemView);
            // The ids "yes", "no" and "img" are looked up in the row layout. The dialogs use the
            // same names in their own layouts, so they resolve to different views.
            yesLayout = itemView.findViewById(R.id.yes);
            noLayout = itemView.findViewById(R.id.no);
            transactionId = itemView.findViewById(R.id.tid);
            date = itemView.findViewById(R.id.date);
            amount = itemView.findViewById(R.id.amt);
            outletName = itemView.findViewById(R.id.oname);
            mobileNumber = itemView.findViewById(R.id.mob);
            status = itemView.findViewById(R.id.status);
            referenceId = itemView.findViewById(R.id.rid);
            image = itemView.findViewById(R.id.img);
        }
    }
}
