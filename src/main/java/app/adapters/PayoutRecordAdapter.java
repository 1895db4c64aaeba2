/*
 * Shows payout margin records as list rows with the operator name, an amount range, the
 * transaction mode and a margin value with its type. Each row turns two string codes on the record
 * into a label ("Commission" or "Surcharge") and a unit suffix (percent or rupee). The list passed
 * to the constructor is held by reference and read on every bind and count.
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

import com.payment.fullpay.Dto.Response.getmarginrateres_dto;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.List;

public class PayoutRecordAdapter extends RecyclerView.Adapter<PayoutRecordAdapter.PayoutViewHolder>
{
    Context context;
    /**
     * Public and held by reference, so changes made by the caller appear after the next notify or
     * rebind.
     */
    public List<getmarginrateres_dto.payoutRecord> payoutRecords;

    public PayoutRecordAdapter(Context context, List<getmarginrateres_dto.payoutRecord> payoutRecords)
    {
        this.context = context;
        this.payoutRecords = payoutRecords;
    }

    @NonNull
    @Override
    public PayoutViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates the payout row layout without attaching it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marginpayout_customlist_, viewGroup, false);
        // Calls FontUtils.setDefaultFont with the serif name and a bundled font asset path each
        // time a row is created.
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        PayoutRecordAdapter.PayoutViewHolder commissionViewHolder = new PayoutRecordAdapter.PayoutViewHolder(view);
        return commissionViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull PayoutViewHolder commissionViewHolder, int i) {

 commissionViewHolder.operatorView.setText(payoutRecords.get(i).getOperatorName());

 // The range is built as "[₹ from-to]", so from 100 and to 5000 show as "[₹ 100-5000]".
 commissionViewHolder.rangeView.setText("[₹ "+payoutRecords.get(i).getFromAmount()+"-"+payoutRecords.get(i).getToAmount()+"]");

 commissionViewHolder.modeView.setText(payoutRecords.get(i).getTransactionMode());

 // Commission type "1" is a commission, "2" a surcharge; amount type "1" is a percentage, "2" a fixed amount
 if(payoutRecords.get(i).getCommissionType().contentEquals("1")&&payoutRecords.get(i).getAmountType().contentEquals("1"))
 {
     // With commission type "1", amount type "1" and an amount of 2.5, the margin reads "2.5 %"
     // and the type reads "Commission".
     commissionViewHolder.marginView.setText(payoutRecords.get(i).getCommissionAmount()+" %");
     commissionViewHolder.typeView.setText("Commission");
 }

 else if(payoutRecords.get(i).getCommissionType().contentEquals("1")&&payoutRecords.get(i).getAmountType().contentEquals("2"))
 {
     commissionViewHolder.marginView.setText(payoutRecords.get(i).getCommissionAmount()+" ₹");
     commissionViewHolder.typeView.setText("Commission");
 }

 else if(payoutRecords.get(i).getCommissionType().contentEquals("2")&&payoutRecords.get(i).getAmountType().contentEquals("1"))
 {
     // With commission type "2", amount type "1" and an amount of 1.5, the margin reads "1.5 %"
     // and the type reads "Surcharge".
     commissionViewHolder.marginView.setText(payoutRecords.get(i).getCommissionAmount()+" %");
     commissionViewHolder.typeView.setText("Surcharge");
 }

 else if(payoutRecords.get(i).getCommissionType().contentEquals("2")&&payoutRecords.get(i).getAmountType().contentEquals("2"))
 {
     // A pair of codes outside the four handled ones matches no branch, so the margin and type
     // views keep the text they already held.
     commissionViewHolder.marginView.setText(payoutRecords.get(i).getCommissionAmount()+" ₹");
     commissionViewHolder.typeView.setText("Surcharge");
 }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so the list must be non-null before
        // RecyclerView asks for it.
        return payoutRecords.size();
    }

    /**
     * Caches the row's operator, type, range, mode and margin text views, plus the row layout.
     */
    public class PayoutViewHolder extends RecyclerView.ViewHolder {

        TextView  operatorView;
        TextView typeView;
        TextView rangeView;
        TextView modeView;
        TextView  marginView;
         LinearLayout layout;


        public PayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            operatorView = (TextView)itemView.findViewById(R.id.operator);
            typeView = (TextView)itemView.findViewById(R.id.type);
            rangeView =(TextView)itemView.findViewById(R.id.range);
            modeView=(TextView)itemView.findViewById(R.id.mode);
            marginView=(TextView)itemView.findViewById(R.id.margin);
            layout= (LinearLayout)itemView.findViewById(R.id.rl);
        }
    }



}
