/*
 * Binds a list of mini-statement entries to RecyclerView rows, one row per entry, showing the
 * narration, the date and the amount followed by the transaction type. RecyclerView calls
 * onCreateViewHolder to inflate a row and look up its three text views once. It then calls
 * onBindViewHolder to fill them for a position. getItemCount reads the size of the same list the
 * constructor stored.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.AepsResponse;
import com.payment.fullpay.R;

import java.util.List;

public class MiniStatementAdapter extends RecyclerView.Adapter<MiniStatementAdapter.MiniStatementViewHolder> {

    Context context;
    List<AepsResponse.DataList> dataList;


    public MiniStatementAdapter(Context context, List<AepsResponse.DataList> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public MiniStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_icic_ministatement_list, parent, false);
        return new MiniStatementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MiniStatementViewHolder holder, int position) {
        // The position comes from the holder rather than the parameter, and it indexes dataList
        // directly.
        int pos = holder.getAdapterPosition();
        final AepsResponse.DataList data = dataList.get(pos);

        // The type "Dr" colours the amount red and "Cr" colours it green; any other value leaves
        // the colour unchanged. equals is called on getTxnType, so the type must not be null.
        if (data.getTxnType().equals("Dr")) {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.red2));
        } else if (data.getTxnType().equals("Cr")) {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.dgreen3));
        }
        // For example, an amount of 500 with type Dr displays as "500 Dr".
        holder.amountText.setText(data.getAmount()+" "+data.getTxnType());
        holder.dateText.setText(data.getDate());
        holder.narrationText.setText(data.getNarration());
    }

    public class MiniStatementViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are found once when the row is inflated and are reused on every later bind
         * of that holder.
         */
        TextView narrationText, dateText, amountText;

        public MiniStatementViewHolder(View itemView) {
            super(itemView);
            narrationText = itemView.findViewById(R.id.txt_narration);
            dateText = itemView.findViewById(R.id.txt_date);
            amountText = itemView.findViewById(R.id.txt_amount);
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
