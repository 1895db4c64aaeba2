/*
 * Shows margin rows for either the DMT or the AEPS service, chosen by which constructor built the
 * adapter. The two-argument constructor stores a DMT list and leaves serviceType empty, and the
 * three-argument one stores an AEPS list with its service type. getItemCount and onBindViewHolder
 * both check whether serviceType equals "aeps" to decide which static list to read. Each row shows
 * a service label, the operator, a bracketed amount range, the margin with a percent or rupee
 * suffix, and a Commission or Surcharge label.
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

public class MarginRateAdapter2 extends RecyclerView.Adapter<MarginRateAdapter2.MarginRateViewHolder> {

    /**
     * Both lists are static and shared by all instances; each constructor sets only its own list
     * and leaves the other as it was.
     */
    public static List<getmarginrateres_dto.dmtRecord> dmtList;
    public static List<getmarginrateres_dto.aepsRecord> aepsList;
    /**
     * Empty by default, so an adapter built with the DMT constructor takes the DMT path in every
     * method.
     */
    String serviceType = "";
    Context context;

    public MarginRateAdapter2 (Context context, List<getmarginrateres_dto.dmtRecord> dmtList) {
        this.context = context;
        MarginRateAdapter2.dmtList = dmtList;
    }

    /**
     * Only the exact string "aeps" selects the AEPS list; any other serviceType still reads
     * dmtList, even though this constructor does not set it.
     */
    public MarginRateAdapter2 (Context context, List<getmarginrateres_dto.aepsRecord> aepsList, String serviceType) {
        this.context = context;
        MarginRateAdapter2.aepsList = aepsList;
        this.serviceType = serviceType;
    }

    @Override
    public MarginRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.margindmt_customlist_, parent, false);

        // Resets the app-wide default serif font on every row inflation.
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginRateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MarginRateViewHolder holder, int position) {

        // Commission type "1" is a commission, "2" a surcharge; amount type "1" is a percentage, "2" a flat amount.
        if (serviceType.equals("aeps")){
            holder.amountRangeText.setText("AEPS");
            holder.operatorText.setText(aepsList.get(position).getOperatorName());
            // The range is wrapped in brackets after a rupee sign, so an amount range of
            // "100-1000" shows as "[₹ 100-1000]".
            holder.rangeText.setText("[\u20B9 " + aepsList.get(position).getamountRange() + "]");
            if (aepsList.get(position).getCommissionType().contentEquals("1") && aepsList.get(position).getAmountType().contentEquals("1")) {
                holder.marginText.setText(aepsList.get(position).getCommissionAmount()+" %");
                holder.typeText.setText("Commission");

            } else if (aepsList.get(position).getCommissionType().contentEquals("1") && aepsList.get(position).getAmountType().contentEquals("2")) {
                holder.marginText.setText(aepsList.get(position).getCommissionAmount()+" \u20B9");
                holder.typeText.setText("Commission");
            } else if (aepsList.get(position).getCommissionType().contentEquals("2") && aepsList.get(position).getAmountType().contentEquals("1")) {
                holder.marginText.setText(aepsList.get(position).getCommissionAmount()+" %");
                holder.typeText.setText("Surcharge");
            } else if (aepsList.get(position).getCommissionType().contentEquals("2") && aepsList.get(position).getAmountType().contentEquals("2")) {
                // A code pair outside "1"/"2" matches no branch and leaves the margin and type
                // text from any earlier bind of this holder.
                holder.marginText.setText(aepsList.get(position).getCommissionAmount()+" \u20B9");
                holder.typeText.setText("Surcharge");
            }
        }else{
            // Reached for every serviceType other than "aeps", including the empty default.
            holder.amountRangeText.setText("DMT");
            holder.operatorText.setText(dmtList.get(position).getOperatorName());
            holder.rangeText.setText("[\u20B9 " + dmtList.get(position).getamountRange() + "]");
            if (dmtList.get(position).getCommissionType().contentEquals("1") && dmtList.get(position).getAmountType().contentEquals("1")) {
                holder.marginText.setText(dmtList.get(position).getCommissionAmount()+" %");
                holder.typeText.setText("Commission");

            } else if (dmtList.get(position).getCommissionType().contentEquals("1") && dmtList.get(position).getAmountType().contentEquals("2")) {
                holder.marginText.setText(dmtList.get(position).getCommissionAmount()+" \u20B9");
                holder.typeText.setText("Commission");
            } else if (dmtList.get(position).getCommissionType().contentEquals("2") && dmtList.get(position).getAmountType().contentEquals("1")) {
                holder.marginText.setText(dmtList.get(position).getCommissionAmount()+" %");
                holder.typeText.setText("Surcharge");
            } else if (dmtList.get(position).getCommissionType().contentEquals("2") && dmtList.get(position).getAmountType().contentEquals("2")) {
                holder.marginText.setText(dmtList.get(position).getCommissionAmount()+" \u20B9");
                holder.typeText.setText("Surcharge");
            }
        }
    }

    @Override
    public int getItemCount() {

        // Must use the same test as onBindViewHolder so the count matches the list being indexed;
        // otherwise positions would run past the end of the other list.
        if (serviceType.equals("aeps")){
            return aepsList.size();
        }else{
            return dmtList.size();
        }
    }

    /**
     * Looks up all five text views and the root layout once per inflated row.
     */
    public class MarginRateViewHolder extends RecyclerView.ViewHolder {

        TextView marginText, operatorText, typeText, rangeText, amountRangeText;
        LinearLayout rootLayout;
        public MarginRateViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl);
            marginText = itemView.findViewById(R.id.margin);
            operatorText = itemView.findViewById(R.id.operator);
            typeText = itemView.findViewById(R.id.type);
            rangeText = itemView.findViewById(R.id.range);
            amountRangeText = itemView.findViewById(R.id.amountRangeTv);
        }
    }
}
