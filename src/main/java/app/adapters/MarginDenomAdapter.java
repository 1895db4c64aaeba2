/*
 * Shows margin records for recharge denominations in a RecyclerView, one row per record. The
 * constructor stores the list. onCreateViewHolder inflates each row and applies a font.
 * onBindViewHolder fills the row from the record at that position: operator name, rupee amount
 * range, margin value, and whether it is a commission or a surcharge.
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

public class MarginDenomAdapter extends RecyclerView.Adapter<MarginDenomAdapter.MarginDenomViewHolder> {

    Context context;
    /**
     * Static, so every adapter instance shares it; constructing another adapter replaces the list
     * that all instances bind and count.
     */
    public static List<getmarginrateres_dto.denomRecord> denominations;

    public MarginDenomAdapter(Context icontext, List<getmarginrateres_dto.denomRecord> idenominations) {
        this.context = icontext;
        this.denominations = idenominations;
    }
    /**
     * Holds the row's views, looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    public class MarginDenomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rowLayout;
        TextView marginView, operatorView, typeView, rangeView;

        public MarginDenomViewHolder(View view) {
            super(view);

            rowLayout = view.findViewById(R.id.rl);
            marginView = view.findViewById(R.id.margin);
            operatorView =view.findViewById(R.id.operator);
            typeView = view.findViewById(R.id.type);
            rangeView = view.findViewById(R.id.range);
        }
    }

    @Override
    public MarginDenomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.margindenom_customlist_, parent, false);
        // Runs each time a row is created, passing the parent's context, the SERIF family name and
        // the bundled font path to FontUtils.
        FontUtils.applyFont(parent.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginDenomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MarginDenomViewHolder holder, int position) {
        holder.operatorView.setText(denominations.get(position).getOperatorName());
        // The amounts are compared as text, so "10" and "10" show "[₹ 10]", while "10" and "50"
        // show "[₹ 10-50]"; "10" and "10.00" count as different.
        if (denominations.get(position).getDenFromAmount().contentEquals(denominations.get(position).getDenToAmount())) {
            holder.rangeView.setText("[\u20B9 " + denominations.get(position).getDenFromAmount() + "]");
        } else {
            holder.rangeView.setText("[\u20B9 " + denominations.get(position).getDenFromAmount() + "-" + denominations.get(position).getDenToAmount() + "]");
        }
        // commission type: 1 = commission, 2 = surcharge; amount type: 1 = percent, 2 = flat
        if (denominations.get(position).getCommissionType().contentEquals("1") && denominations.get(position).getAmountType().contentEquals("1")) {
            // Percent margins get a " %" suffix, as in "2.5 %".
            holder.marginView.setText(denominations.get(position).getCommissionAmount() + " %");
            holder.typeView.setText("Commission");
        } else if (denominations.get(position).getCommissionType().contentEquals("1") && denominations.get(position).getAmountType().contentEquals("2")) {
            // Flat margins get a rupee suffix instead, as in "5 ₹".
            holder.marginView.setText(denominations.get(position).getCommissionAmount() + " \u20B9");
            holder.typeView.setText("Commission");
        } else if (denominations.get(position).getCommissionType().contentEquals("2") && denominations.get(position).getAmountType().contentEquals("1")) {
            holder.marginView.setText(denominations.get(position).getCommissionAmount() + " %");
            holder.typeView.setText("Surcharge");
        } else if (denominations.get(position).getCommissionType().contentEquals("2") && denominations.get(position).getAmountType().contentEquals("2")) {
            holder.marginView.setText(denominations.get(position).getCommissionAmount() + " \u20B9");
            // With any other code pair, neither the margin view nor the type view is set, so a
            // recycled row keeps the text from its earlier record.
            holder.typeView.setText("Surcharge");
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared static list.
        return denominations.size();
    }
}
