/*
 * Lists bank names in a RecyclerView. When a name is tapped, it hands that name back to the KYC
 * bank screen through that screen's static fields and closes the picker. Each row binds one entry
 * of the static list that the constructor installs.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;

import com.payment.fullpay.Activity.Select_bank_kyc;
import com.payment.fullpay.Activity.kyc_bank;
import com.payment.fullpay.Dto.Response.bank_res;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
    /**
     * Static, so every instance reads the list most recently passed to a constructor. getItemCount
     * and each row click index into it.
     */
    public static List<bank_res.Bank> bankRecords=new ArrayList<>();
    Context context;
    Select_bank_kyc bankScreen;

    public BankAdapter(Context context, List<bank_res.Bank> bankRecords, Select_bank_kyc bankScreen) {
        this.context = context;
        this.bankRecords = bankRecords;
        this.bankScreen = bankScreen;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_list_item, parent, false);
        FontUtils.setTypeface(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        BankAdapter.BankViewHolder holder = new BankAdapter.BankViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, final int i) {

        holder.nameText.setText(bankRecords.get(i).getBankName());

        // The lambda reads the list entry at the bound position i, so the tap reports the bank at
        // that index when tapped.
        holder.nameText.setOnClickListener(view -> {
            kyc_bank.selectedBankName=bankRecords.get(i).getBankName();
            kyc_bank.bankNameText.setText(bankRecords.get(i).getBankName());
            // Finishing after both writes returns the user to the screen whose label and selected
            // name were just updated.
            bankScreen.finish();


        });

    }



    @Override
    public int getItemCount() {
        return bankRecords.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder{

        TextView nameText;

        public BankViewHolder(View itemView) {
            super(itemView);

            nameText=itemView.findViewById(android.R.id.text1);

        }
    }
}
