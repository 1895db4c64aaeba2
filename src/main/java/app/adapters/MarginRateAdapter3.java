/*
 * Shows a list of margin-rate records in a RecyclerView, one row per record. The constructor
 * stores the list, onCreateViewHolder inflates a row and looks up its text views, and
 * onBindViewHolder fills them from the record at that position. The list is a static field, so
 * every instance of this adapter reads whichever list was passed to the most recent constructor.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.getmarginrateres_dto;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.List;

public class MarginRateAdapter3 extends RecyclerView.Adapter<MarginRateAdapter3.MarginViewHolder> {

    /**
     * Static, so the assignment in each constructor replaces the list for all instances;
     * getItemCount and binding both read it.
     */
    public static List<getmarginrateres_dto.Record> records;
    Context context;

    public MarginRateAdapter3(Context context, List<getmarginrateres_dto.Record> records) {

        this.context = context;
        this.records = records;
    }

    public class MarginViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView marginText;
        TextView operatorText;
        TextView typeText;

        public MarginViewHolder(View itemView) {

            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            marginText = (TextView) itemView.findViewById(R.id.margin);
            operatorText = (TextView) itemView.findViewById(R.id.operator);
            typeText = (TextView) itemView.findViewById(R.id.type);
        }
    }


    @Override
    public void onBindViewHolder(final MarginViewHolder holder, int position) {


        holder.operatorText.setText(records.get(position).getOperatorName());
        // The commission type picks the label ("1" Commission, "2" Surcharge) and the amount type
        // picks the unit ("1" percent, "2" rupee sign); for example, types "2" and "1" with amount
        // 5 show "5 %" and "Surcharge".
        if (records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("1")) {

            holder.marginText.setText(records.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Commission");
        }else if (records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("2")) {

            holder.marginText.setText(records.get(position).getCommissionAmount() + " \u20B9");
            holder.typeText.setText("Commission");
        }else if (records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("1")) {

            holder.marginText.setText(records.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Surcharge");
        }else if (records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("2")) {

            holder.marginText.setText(records.get(position).getCommissionAmount() + " \u20B9");
            // For any other pair of codes neither text is set, so a recycled row keeps the margin
            // and type shown for its earlier record.
            holder.typeText.setText("Surcharge");
        }

    }


    @Override
    public MarginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout parameters.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.margingas_customlist_, parent, false);
        // Runs on each new holder, using the parent's context.
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginViewHolder(inflate);
    }

    @Override
    public int getItemCount() {

        // Requires the shared list to be non-null.
        return records.size();
    }
}
