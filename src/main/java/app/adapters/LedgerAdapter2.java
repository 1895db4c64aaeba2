/*
 * Binds ledger records to rows of a RecyclerView, one row per record in the list handed to the
 * constructor. onCreateViewHolder inflates the row layout and LedgerViewHolder caches its views.
 * onBindViewHolder then reads the record at the position and fills in the date and time, amount,
 * outlet name and mobile, transaction number, balance, status and remark, choosing text colors by
 * transaction type and by status. The two formatters turn a timestamp string in seconds into the
 * date and time shown together on one line.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;

import com.payment.fullpay.Dto.Response.getledgerrepres_dto;
import com.payment.fullpay.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LedgerAdapter2 extends RecyclerView.Adapter<LedgerAdapter2.LedgerViewHolder> {

    Context context;
    /**
     * Static, so every adapter instance shares one list, and the most recently constructed adapter
     * replaces it for all of them; getItemCount and onBindViewHolder both read it.
     */
    public static List<getledgerrepres_dto.Record> records;

    public LedgerAdapter2(Context icontext, List<getledgerrepres_dto.Record> irecords) {
        this.context = icontext;
        this.records = irecords;
    }
    /**
     * Looks up each row view once when the row is inflated, so binding a recycled row only sets
     * text, color and visibility.
     */
    public class LedgerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rowLayout;
        TextView dateView, amountView, operatorNameView, mobileView, statusView, ledgerIdView, balanceView, remarkView;
        LinearLayout remarkLayout;
        public LedgerViewHolder(View view) {
            super(view);

            rowLayout = view.findViewById(R.id.rl);
            dateView = view.findViewById(R.id.date);
            amountView = view.findViewById(R.id.amt);
            operatorNameView =view.findViewById(R.id.oname);
            mobileView = view.findViewById(R.id.mob);
            statusView = view.findViewById(R.id.status);
            ledgerIdView = view.findViewById(R.id.lid);
            balanceView = view.findViewById(R.id.bal);
            remarkLayout = view.findViewById(R.id.ll5);
            remarkView = view.findViewById(R.id.remark);


        }
    }

    /**
     * The layout is inflated with attachToRoot false because the RecyclerView attaches the row
     * itself; the font is applied through FontUtils with the parent's context before the holder is
     * built.
     */
    @Override
    public LedgerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_custom, parent, false);
        FontUtils.applyFont(parent.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new LedgerViewHolder(view);
    }
    // timestamps arrive as seconds since the epoch
    public String formatDate(CharSequence date_){
        // Multiplies the seconds value by 1000 because Calendar takes milliseconds, so "90"
        // becomes 90000 ms; a non-numeric string makes Long.parseLong throw. The pattern gives a
        // two-digit day, the full month name and a four-digit year.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) date_) * 1000);

        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();

        return date;
    }

    /**
     * Same conversion as formatDate, formatted as a 12-hour clock with an AM/PM marker and a
     * trailing space.
     */
    public String formatTime(CharSequence date_){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) date_) * 1000);

        String time = DateFormat.format("hh:mm a ", cal).toString();

        return time;
    }

    @Override
    public void onBindViewHolder(LedgerViewHolder holder, int position) {

        String nameMob = records.get(position).getOutletName();

        // outlet name comes as "name:mobile"
        if(!nameMob.contentEquals("null")){
            String nmb[] = nameMob.split(":");
            String name = nmb[0];
            String mob = nmb.length > 1 ? nmb[1] : "";
            holder.mobileView.setText(mob);
            holder.operatorNameView.setText(name);
        }else {
            holder.mobileView.setText("");
            holder.operatorNameView.setText("");
        }

        // Date and time come from the same timestamp, which is parsed once for each part, and are
        // joined with " | ".
        holder.dateView.setText(formatDate(records.get(position).getTransactionTime())+" | "+formatTime(records.get(position).getTransactionTime()));
        // This generic text, prefixed with the transaction type, stays only for types other than
        // Credit and Debit; those two overwrite it below with a sign and a color.
        holder.amountView.setText(records.get(position).getTransactionType()+"- \u20B9 "+records.get(position).getTransactionAmount());

        if(records.get(position).getTransactionType().contentEquals("Credit")){
            holder.amountView.setText("+ \u20B9 "+records.get(position).getTransactionAmount());
            holder.amountView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if(records.get(position).getTransactionType().contentEquals("Debit")){
            holder.amountView.setText("- \u20B9 "+records.get(position).getTransactionAmount());
            holder.amountView.setTextColor(context.getResources().getColor(R.color.red));
        }

        holder.ledgerIdView.setText(records.get(position).getTransactionNumber());
        holder.balanceView.setText("\u20B9 "+records.get(position).getUserBalance());


        // Each of the four recognised statuses shows its own text with a matching color; the
        // comparison is exact and case-sensitive.
        if(records.get(position).getStatus().contentEquals("Success")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else if(records.get(position).getStatus().contentEquals("Refund")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorApp));
        }else if(records.get(position).getStatus().contentEquals("Pending")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
        }else if(records.get(position).getStatus().contentEquals("Failed")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }

        // The remark is hidden and cleared first because rows are recycled; it is shown again only
        // when it is non-null and non-empty.
        holder.remarkLayout.setVisibility(View.GONE);
        holder.remarkView.setText("");
        if(records.get(position).getRemark() != null) {
            if (records.get(position).getRemark().length() != 0) {
                holder.remarkLayout.setVisibility(View.VISIBLE);
                holder.remarkView.setText(records.get(position).getRemark());
            }
        }


    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
