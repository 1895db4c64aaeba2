/*
 * Binds a list of margin-rate records to RecyclerView rows, showing each operator's name, its
 * amount with a percent or rupee sign, and whether it is a commission or surcharge. Rows are
 * inflated in onCreateViewHolder, their views are looked up once in the view holder, and
 * onBindViewHolder fills them by position.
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

public class MarginRateAdapter extends RecyclerView.Adapter<MarginRateAdapter.RateViewHolder> {
    Context context;
    /**
     * Static, so every adapter instance shares one list, and each constructor call replaces it for
     * all of them.
     */
    public static List<getmarginrateres_dto.Record> records;

    public MarginRateAdapter(Context context, List<getmarginrateres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(RateViewHolder holder, int position) {
        holder.operatorText.setText(records.get(position).getOperatorName());

        // Commission type picks the label ("1" Commission, "2" Surcharge) and amount type picks
        // the unit ("1" percent, "2" rupees); e.g. type "2", amount type "1", amount 1.5 shows
        // "1.5 %" and "Surcharge".
        if (records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(records.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Commission");
        } else if (records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(records.get(position).getCommissionAmount() + " ₹");
            holder.typeText.setText("Commission");
        } else if (records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(records.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Surcharge");
        } else if (records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(records.get(position).getCommissionAmount() + " ₹");
            holder.typeText.setText("Surcharge");
        }
        // Other combinations leave the margin and type texts untouched
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies the row XML's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.marginpan_customlist_, parent, false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new RateViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Counts the shared static list, whichever list a constructor set last.
        return records.size();
    }

    /**
     * Holds the row's views, found once, so binding skips repeated lookups.
     */
    public class RateViewHolder extends RecyclerView.ViewHolder {
        TextView operatorText, marginText, typeText;
        LinearLayout rootLayout;

        public RateViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl);
            marginText = itemView.findViewById(R.id.margin);
            operatorText = itemView.findViewById(R.id.operator);
            typeText = itemView.findViewById(R.id.type);
        }
    }
}
