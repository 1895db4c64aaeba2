/*
 * Shows a list of EurekaForbesAdapterModel records as RecyclerView rows, one inflated row per
 * record. The adapter keeps the list passed to its constructor. Each ViewHolder looks up its five
 * views once when it is created. On each bind, the record's fields are copied into those views,
 * and the row also gets a serial number that starts at 1.
 */
package com.selbetix.ubercms_bc_sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesAdapterModel;

import java.util.List;

public class EurekaForbesMerchantDetailsAdapter extends RecyclerView.Adapter<EurekaForbesMerchantDetailsAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, not a copy, so later changes to it show up
     * on the next bind.
     */
    private List<EurekaForbesAdapterModel> data;

    public EurekaForbesMerchantDetailsAdapter(List<EurekaForbesAdapterModel> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eureka_forbes_members_details_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EurekaForbesAdapterModel item = data.get(position);
        // The serial number is the position plus one, so the first row shows 1.
        holder.serialNumberTextView.setText(String.valueOf(position + 1));
        holder.josNoTextView.setText(item.getJosNumber());
        // A record whose amount is null throws here when toString is called on it.
        holder.amountTextView.setText(item.getAmount().toString());
        holder.baCodeTextView.setText(item.getBACode());
        holder.customerCodeTextView.setText(item.getCustomerCode());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView serialNumberTextView;
        /**
         * These four are EditTexts, but the adapter only sets their text and never reads user
         * edits back into the records.
         */
        EditText josNoTextView,amountTextView,baCodeTextView,customerCodeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            serialNumberTextView = itemView.findViewById(R.id.serial_number);
            josNoTextView = itemView.findViewById(R.id.jos_no_et);
            amountTextView = itemView.findViewById(R.id.amount_et);
            baCodeTextView = itemView.findViewById(R.id.BA_Code_et);
            customerCodeTextView = itemView.findViewById(R.id.Customer_Code);
        }
    }
}
