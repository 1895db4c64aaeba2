/*
 * Binds a list of margin records to rows showing the operator name, the margin amount with a unit,
 * and a label for its type. The label and unit come from two code fields on each record. A record
 * carries a commission-type code, where "1" means Commission and "2" means Surcharge. It also
 * carries an amount-type code, where "1" means a percent and "2" means rupees. The record list is
 * held in a static field, so the latest constructed adapter decides what every instance binds and
 * counts.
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

import com.payment.fullpay.Dto.Response.getmarginrateres_dto;
import com.payment.fullpay.R;

import java.util.List;

public class InsuranceMarginAdapter extends RecyclerView.Adapter<InsuranceMarginAdapter.MarginViewHolder>
{
     Context context;
     /**
      * Static, so the constructor's assignment replaces the list for all instances, and
      * getItemCount reads whichever list was set last.
      */
     public static List<getmarginrateres_dto.Record> records;
    public InsuranceMarginAdapter(Context context, List<getmarginrateres_dto.Record> records)
    {
        this.context=context;
        this.records=records;
    }
    @Override
    public MarginViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.margininsurance_customlist_,parent,false);
        FontUtils.applyFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");//applyin custom font to text view
        return new MarginViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarginViewHolder holder, int position) {
        holder.operatorView.setText(records.get(position).getOperatorName());
        String typeofcommission="";
        // For example, codes "1" and "1" with an amount of 2.5 set the margin to "2.5 %" and the
        // type to Commission. Codes "2" and "2" with an amount of 10 set "10 ₹" and Surcharge.
        if (records.get(position).getCommissionType().contentEquals("1")&&records.get(position).getAmountType().contentEquals("1"))
        {
            typeofcommission="Commission";
            holder.marginView.setText(records.get(position).getCommissionAmount()+" %");
        }
        else if (records.get(position).getCommissionType().contentEquals("1")&&records.get(position).getAmountType().contentEquals("2"))
        {
             typeofcommission="Commission";
            holder.marginView.setText(records.get(position).getCommissionAmount()+" ₹");
        }
        else
        if (records.get(position).getCommissionType().contentEquals("2")&&records.get(position).getAmountType().contentEquals("1"))
        {
            typeofcommission="Surcharge";
            holder.marginView.setText(records.get(position).getCommissionAmount()+" %");
        }
        else  if (records.get(position).getCommissionType().contentEquals("2")&&records.get(position).getAmountType().contentEquals("2"))
        {
            typeofcommission="Surcharge";
            holder.marginView.setText(records.get(position).getCommissionAmount()+" ₹");
        }
        else return;
        holder.typeView.setText(typeofcommission);
    }

    @Override
    public int getItemCount() {
        // Throws if the static list is null when the list is laid out.
        return records.size();
    }
    public class MarginViewHolder extends RecyclerView.ViewHolder
    {
        TextView marginView,operatorView,typeView;
        LinearLayout rootLayout;
        public MarginViewHolder(@NonNull View itemView)
        {
            super(itemView);
            rootLayout=itemView.findViewById(R.id.rl);
            marginView=itemView.findViewById(R.id.margin);
            operatorView=itemView.findViewById(R.id.operator);
            typeView=itemView.findViewById(R.id.type);
        }
    }

}
