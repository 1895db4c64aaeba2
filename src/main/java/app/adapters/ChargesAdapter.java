/*
 * Shows one row per charge entry, pairing its mode with a charge formatted as a rupee amount or a
 * percentage. Rows read from a static list that each constructor replaces, so every instance binds
 * and counts the newest list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;

import com.payment.fullpay.Dto.Response.Getbanklistres;
import com.payment.fullpay.R;

import java.util.List;

public class ChargesAdapter extends RecyclerView.Adapter<ChargesAdapter.ChargesViewHolder> {
    public static List<Getbanklistres.chargeDetails> chargeList;
    Context context;

    public ChargesAdapter(Context context, List<Getbanklistres.chargeDetails> chargeList) {
        this.context = context;
        this.chargeList = chargeList;
    }

    @Override
    public ChargesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.charges_custom, parent, false);
        FontUtils.setTypeface(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ChargesAdapter.ChargesViewHolder holder = new ChargesAdapter.ChargesViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ChargesAdapter.ChargesViewHolder holder, int position) {
        // Mode text is set for every row. Charge text is set only for the two recognised flag
        // values.
        holder.modeText.setText(chargeList.get(position).getMode());
        // "on" means a fixed amount, "off" a percentage
        if(chargeList.get(position).getIsFixed().contentEquals("on")){
            // For example, a charge of 10 with flag "on" shows "₹10" with no space.
            holder.chargesText.setText("\u20B9"+chargeList.get(position).getCharge());
        }else if(chargeList.get(position).getIsFixed().contentEquals("off")){
            // With flag "off" the same charge shows "10%". Any other flag, including "ON" since
            // contentEquals is case-sensitive, leaves the charge text as it was.
            holder.chargesText.setText(chargeList.get(position).getCharge()+"%");
        }

    }


    @Override
    public int getItemCount() {
        return chargeList.size();
    }

    public class ChargesViewHolder extends RecyclerView.ViewHolder{

        TextView chargesText,modeText;


        public ChargesViewHolder(View itemView) {
            super(itemView);

            // Both ids come from the charges_custom layout inflated in onCreateViewHolder.
            chargesText=itemView.findViewById(R.id.charges);
            modeText=itemView.findViewById(R.id.mode);



        }
    }
}
