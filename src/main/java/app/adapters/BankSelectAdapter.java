/*
 * Lists banks by name for a picker screen and, on a tap, writes the chosen bank straight into
 * static fields of the screen that opened the picker, then closes the picker. Which screen
 * receives the choice is read from Select_bankdmt.fromScreen at tap time: the value "express"
 * targets Add_bank_express_Activity, and anything else targets Add_beneficiary. The bank list is
 * held in a static field that each constructor call replaces.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.Add_bank_express_Activity;
import com.payment.fullpay.Activity.Add_beneficiary;
import com.payment.fullpay.Activity.Select_bankdmt;
import com.payment.fullpay.Dto.Response.bank_res;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class BankSelectAdapter extends RecyclerView.Adapter<BankSelectAdapter.BankSelectViewHolder>
{
    Context context;
    public static List<bank_res.Bank> banks = new ArrayList<>();
    Select_bankdmt bankSelectActivity;


    public BankSelectAdapter(Context context, List<bank_res.Bank> banks, Select_bankdmt bankSelectActivity)
    {
        this.banks = banks;
        this.context = context;
        this.bankSelectActivity = bankSelectActivity;
    }

    @NonNull
    @Override
    public BankSelectAdapter.BankSelectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.simple_list_item, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        BankSelectAdapter.BankSelectViewHolder bankSelectViewHolder= new BankSelectAdapter.BankSelectViewHolder(view);
        return bankSelectViewHolder;
    }

    /**
     * Both branches put the bank name on a visible label and keep the bank id as a string; in the
     * Add_beneficiary branch the id goes into the field named selectedBankName. The static label
     * views of the target screen must already be assigned before a row can be tapped.
     */
    private void onBankClicked(int position,View view)
    {
        if(Select_bankdmt.fromScreen.contentEquals("express"))
        {
            Add_bank_express_Activity.bankSelectView.setText(banks.get(position).getBankName());
            Add_bank_express_Activity.selectedBankId = banks.get(position).getBankId().toString();

        }
        else
        {   Add_beneficiary.bankView.setText(banks.get(position).getBankName());
            Add_beneficiary.selectedBankName = banks.get(position).getBankId().toString();
        }

        // Finishing comes after the writes, so the choice is already in place when the picker
        // closes.
        bankSelectActivity.finish();
    }

    @Override
    public void onBindViewHolder(@NonNull BankSelectAdapter.BankSelectViewHolder viewHolder, final int i)
    {
        viewHolder.nameView.setText(banks.get(i).getBankName());

       viewHolder.nameView.setOnClickListener((view) ->
       {
           onBankClicked(i,view);
       });
    }

    @Override
    public int getItemCount()
    {
        return banks.size();
    }

    public class BankSelectViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameView;

        public BankSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
