/*
 * Shows profit report records in a RecyclerView, one row per record with the operator name and a
 * rupee-prefixed commission. The constructor stores the list. RecyclerView then calls
 * getItemCount, onCreateViewHolder to inflate a row and cache its views in the holder, and
 * onBindViewHolder to fill those views for each position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;

import com.payment.fullpay.Dto.Response.get_profitreportres_dto;
import com.payment.fullpay.R;

import java.util.List;

public class ProfitReportAdapter5 extends RecyclerView.Adapter<ProfitReportAdapter5.ProfitReportHolder> {
    /**
     * Static, so each new adapter's constructor replaces the list that every instance reads, and
     * all instances bind from whichever list was set last.
     */
    public static List<get_profitreportres_dto.Record> records;
    Context context;

    public ProfitReportAdapter5(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public ProfitReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        // Runs every time a row is created, applying the font asset through FontUtils with the
        // parent's context.
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitReportHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfitReportHolder holder, int position) {


        holder.amountRangeText.setText(records.get(position).getOperatorName());
        // The commission is concatenated unformatted after the rupee sign, so a commission of 2.5
        // shows "₹ 2.5".
        holder.commissionText.setText("₹ " + records.get(position).getOperatorCommission());

    }

    @Override
    public int getItemCount() {
        // Reads the shared static list, so it must be non-null before RecyclerView asks for the
        // count.
        return records.size();
    }

    public class ProfitReportHolder extends RecyclerView.ViewHolder {
        TextView commissionText;
        LinearLayout rootLayout;
        TextView amountRangeText;

        public ProfitReportHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            commissionText = itemView.findViewById(R.id.comm);
            // Despite its name, this view receives the operator name in onBindViewHolder.
            amountRangeText = itemView.findViewById(R.id.amountRangeTv);

        }
    }
}
