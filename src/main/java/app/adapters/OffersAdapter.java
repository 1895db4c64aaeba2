/*
 * Presents recharge offers as rows of a description plus an amount button. Tapping the button
 * copies the offer amount into the amount field of the prepaid or DTH recharge fragment, chosen by
 * rechargeType, and then closes the offers screen. The offer list is static and replaced by each
 * constructor. The fragments' amount fields are reached through static references, so they need to
 * hold a live view whenever an offer is tapped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;
import app.ui2.DthRechargeFragment;
import app.ui2.PrepaidRechargeFragment;

import com.payment.fullpay.Activity.offers;
import com.payment.fullpay.Dto.Response.offer_res;
import com.payment.fullpay.R;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {
    public static List<offer_res.Record> offerRecords;
    Context context;
    /**
     * Only "prepaid" and "dth" lead anywhere, and the comparison is case-sensitive.
     */
    String rechargeType;
    offers offersScreen;

    public OffersAdapter(Context context, List<offer_res.Record> offerRecords,String rechargeType,offers offersScreen) {
        this.context = context;
        this.offerRecords = offerRecords;
        this.rechargeType = rechargeType;
        this.offersScreen = offersScreen;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frag_offer_custom, parent, false);
        FontUtils.setTypeface(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Applies the font helper across the inflated row's children, so the root of
        // frag_offer_custom has to be a ViewGroup for this cast.
        FontUtils.applyFont((ViewGroup)view);
        OffersAdapter.OfferViewHolder holder = new OffersAdapter.OfferViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.detailsText.setText(offerRecords.get(position).getdesc());
        // The button shows the amount with a "₹ " prefix, e.g. "₹ 199", while the fragment
        // receives only "199".
        holder.amountButton.setText("₹ "+offerRecords.get(position).getrs());
        holder.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // put the chosen amount into the recharge screen that opened the offers
                if(rechargeType.contentEquals("prepaid")){
                    PrepaidRechargeFragment.amountInput.setText(offerRecords.get(position).getrs());
                    // Moving the selection to the text length puts the cursor after the last
                    // digit, e.g. at 3 for "199", so further typing appends.
                    PrepaidRechargeFragment.amountInput.setSelection(offerRecords.get(position).getrs().length());
                }else if(rechargeType.contentEquals("dth")){
                    DthRechargeFragment.amountInput.setText(offerRecords.get(position).getrs());
                    DthRechargeFragment.amountInput.setSelection(offerRecords.get(position).getrs().length());
                }else {
                    // An unknown type returns before finish, so no field changes and the offers
                    // screen stays open.
                    return;
                }
                offersScreen.finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        return offerRecords.size();
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder{

        TextView detailsText;
        Button amountButton;

        public OfferViewHolder(View itemView) {
            super(itemView);

            detailsText=itemView.findViewById(R.id.details);
            amountButton=itemView.findViewById(R.id.amount);

        }
    }
}
