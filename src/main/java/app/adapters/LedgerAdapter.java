/*
 * Shows ledger records in a RecyclerView, one row per record inflated from ledger_custom. Each
 * holder looks up its row views once, and onBindViewHolder fills them from the record at that
 * position. Binding splits the outlet field into a name and a mobile number and turns the
 * Unix-seconds timestamp into a date and a time. It also picks the amount's sign and colour from
 * the transaction type and the status colour from the status. The record list sits in a static
 * field, so getItemCount and every binding read the list passed to the most recent constructor
 * call.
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

import com.payment.fullpay.Dto.Response.getchildledgerrepres_dto;
import com.payment.fullpay.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.LedgerViewHolder> {
    /**
     * Static, so every adapter instance shares it, and each new adapter replaces the list for all
     * of them.
     */
    public static List<getchildledgerrepres_dto.Record> ledgerRecords;
    Context context;

    public LedgerAdapter(Context context, List<getchildledgerrepres_dto.Record> ledgerRecords) {
        this.context = context;
        this.ledgerRecords = ledgerRecords;
    }

    @Override
    public LedgerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_custom, parent, false);
        // Runs each time a row view is created, not once per adapter.
        FontUtils.setTypeface(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        LedgerAdapter.LedgerViewHolder holder = new LedgerAdapter.LedgerViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(LedgerViewHolder holder, int position) {

        // the outlet field holds "name:mobile", or the text "null"
        String details=ledgerRecords.get(position).getOutletName();

        String outletName="";

          // "null" here is literal text, not a null reference. For example, "Store:12345" gives
          // the name "Store" and the mobile "12345", while "Store" alone gives the name "Store"
          // and an empty mobile.
          if(!details.contentEquals("null")){
              String[] detailsSplit=details.split(":");
              outletName=detailsSplit[0];
              String mobNum=detailsSplit.length > 1 ? detailsSplit[1] : "";
              holder.mobileText.setText(mobNum);
          }else {
              // Clears the mobile view so a recycled holder does not keep the previous row's
              // number; outletName also stays empty, which clears the name below.
              holder.mobileText.setText("");
          }

        holder.outletNameText.setText(outletName);

        // The same timestamp string goes through both formatters, and the results are joined as
        // "date | time".
        holder.dateText.setText(formatDate(ledgerRecords.get(position).getTransactionTime())+" | "+formatTime(ledgerRecords.get(position).getTransactionTime()));
        // This default text stays only when the type is neither "Credit" nor "Debit"; the two
        // branches below replace it.
        holder.amountText.setText(ledgerRecords.get(position).getTransactionType()+"- ₹ "+ledgerRecords.get(position).getTransactionAmount());

        // Credit shows as "+ ₹ 250" in green and Debit as "- ₹ 250" in red, for an amount of 250.
        if(ledgerRecords.get(position).getTransactionType().contentEquals("Credit")){
            holder.amountText.setText("+ ₹ "+ledgerRecords.get(position).getTransactionAmount());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else  if(ledgerRecords.get(position).getTransactionType().contentEquals("Debit")){
            holder.amountText.setText("- ₹ "+ledgerRecords.get(position).getTransactionAmount());
            holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
        }

        holder.liveIdText.setText(ledgerRecords.get(position).getLiveId());

        holder.balanceText.setText("₹ "+ledgerRecords.get(position).getUserBalance());

        // Each known status keeps its own text and gets a colour; any other status value leaves
        // the status view as it was.
        if(ledgerRecords.get(position).getStatus().contentEquals("Success")){
            holder.statusText.setText(ledgerRecords.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else if(ledgerRecords.get(position).getStatus().contentEquals("Refund")){
            holder.statusText.setText(ledgerRecords.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorApp));
        }else if(ledgerRecords.get(position).getStatus().contentEquals("Pending")){
            holder.statusText.setText(ledgerRecords.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        }else if(ledgerRecords.get(position).getStatus().contentEquals("Failed")){
            holder.statusText.setText(ledgerRecords.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }

    }

    // s is a Unix time in seconds
    public String formatDate(CharSequence s){
        // The input must really be a String of digits: the cast fails on other CharSequence types,
        // and parseLong throws on non-numeric text. Multiplying by 1000 turns seconds into the
        // milliseconds Calendar expects. In the device's default time zone, "0" read as UTC gives
        // "01-January-1970" with the full month name.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    public String formatTime(CharSequence s){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // The pattern "hh:mm a " uses a 12-hour clock and ends with a trailing space. For example,
        // "0" in UTC gives "12:00" followed by the AM marker.
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        String hour = DateFormat.format("hh:mm a ", cal).toString();
        return hour;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the shared static list, so it matches whatever list binding
        // indexes into.
        return ledgerRecords.size();
    }

    public class LedgerViewHolder extends RecyclerView.ViewHolder{

        TextView dateText,amountText,outletNameText,mobileText,statusText,liveIdText,balanceText;
        LinearLayout rootLayout;


        /**
         * Looks up each child view once when the holder is made, so binding only sets values.
         */
        public LedgerViewHolder(View itemView) {
            super(itemView);

            rootLayout=(LinearLayout) itemView.findViewById(R.id.rl);

            dateText=(TextView) itemView.findViewById(R.id.date);

            amountText=(TextView) itemView.findViewById(R.id.amt);

            outletNameText=(TextView) itemView.findViewById(R.id.oname);

            mobileText=(TextView) itemView.findViewById(R.id.mob);

            statusText=(TextView) itemView.findViewById(R.id.status);

            liveIdText=(TextView) itemView.findViewById(R.id.lid);

            balanceText=(TextView) itemView.findViewById(R.id.bal);

        }
    }
}
