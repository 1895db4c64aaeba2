/*
 * Shows one row per margin record for the FASTag service: the operator name, the margin value with
 * a percent or rupee suffix, and whether it is a commission or a surcharge. The record list is
 * held in a static field, so building a new adapter replaces the list that every instance of this
 * class reads. RecyclerView calls getItemCount to size the list, onCreateViewHolder to inflate a
 * row and look up its views, and onBindViewHolder to fill that row from the record at its
 * position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;
import com.payment.fullpay.Dto.Response.getmarginrateres_dto;
import com.payment.fullpay.R;

import java.util.List;

public class FastagMarginAdapter extends RecyclerView.Adapter<FastagMarginAdapter.FastagMarginViewHolder> {

    /**
     * Static, so this list is shared across all adapter instances, and the constructor overwrites
     * it on each construction.
     */
    public static List<getmarginrateres_dto.Record> recordList;
    Context context;

    public FastagMarginAdapter(Context context, List<getmarginrateres_dto.Record> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    @Override
    public FastagMarginAdapter.FastagMarginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marginfastag_customlist_, parent, false);

        // Sets the app-wide default serif font each time a row is inflated, before the holder is
        // returned.
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new FastagMarginAdapter.FastagMarginViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FastagMarginAdapter.FastagMarginViewHolder holder, int position) {


        holder.operatorText.setText(recordList.get(position).getOperatorName());

        // Commission type picks the label ("1" Commission, "2" Surcharge) and amount type picks
        // the suffix ("1" percent, "2" rupee sign); for example types "1" and "2" with amount 5
        // show "5 ₹" and "Commission".
        if (recordList.get(position).getCommissionType().contentEquals("1") && recordList.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(recordList.get(position).getCommissionAmount()+" %");
            holder.typeText.setText("Commission");

        } else if (recordList.get(position).getCommissionType().contentEquals("1") && recordList.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(recordList.get(position).getCommissionAmount()+" \u20B9");
            holder.typeText.setText("Commission");
        } else if (recordList.get(position).getCommissionType().contentEquals("2") && recordList.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(recordList.get(position).getCommissionAmount()+" %");
            holder.typeText.setText("Surcharge");
        } else if (recordList.get(position).getCommissionType().contentEquals("2") && recordList.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(recordList.get(position).getCommissionAmount()+" \u20B9");
            holder.typeText.setText("Surcharge");
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the static list, so it reflects whichever list was passed
        // to the most recent constructor.
        return recordList.size();
    }

    /**
     * Caches the row's views once at creation so binding does not look them up again.
     */
    public class FastagMarginViewHolder extends RecyclerView.ViewHolder {

        TextView marginText, operatorText, typeText;
        LinearLayout rootLayout;
        public FastagMarginViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl);
            marginText = itemView.findViewById(R.id.margin);
            operatorText = itemView.findViewById(R.id.operator);
            typeText = itemView.findViewById(R.id.type);
        }
    }
}
