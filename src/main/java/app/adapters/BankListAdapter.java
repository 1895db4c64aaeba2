/*
 * Shows a list of bank records as single text rows and reports taps to a listener. The constructor
 * stores the records in a static list shared by every instance. Each bound row displays one
 * record's bank name, and a tap passes the bound position together with that shared list to the
 * listener registered through setClickListener. Taps made before a listener is set are ignored.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Activity.SelectBank;
import com.payment.fullpay.Dto.Response.BankListRes;
import com.payment.fullpay.R;

import app.ui.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder>
{
    Context context;
    /**
     * Static, so each constructor call replaces the list for all instances; the empty initial list
     * lasts only until the first adapter is built.
     */
    public static List<BankListRes.Record> banks = new ArrayList<>();
    private OnBankClickListener clickListener;
   SelectBank selectBank;

    public interface OnBankClickListener
    {
        void onBankSelected(int position, List<BankListRes.Record> bankList);
    }

    /**
     * Hands over the whole shared list rather than one record, so the listener looks up the record
     * by position itself.
     */
    private void notifyItemClicked(int position, View view)
    {
        if (clickListener != null)
        {
            clickListener.onBankSelected(position,banks);
        }
    }
    public void setClickListener(OnBankClickListener listener)
    {
        clickListener = listener;

    }

    public BankListAdapter(Context context,List<BankListRes.Record> records,SelectBank selectBank)
    {
        this.context = context;
        this.banks = records;
        this.selectBank = selectBank;

    }

    @NonNull
    @Override
    public BankListAdapter.BankViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.simple_list_item, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        BankListAdapter.BankViewHolder viewHolder = new BankListAdapter.BankViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BankListAdapter.BankViewHolder viewHolder, final int i)
    {
        viewHolder.nameView.setText(banks.get(i).getBankName());

        // The lambda keeps the position from bind time, so a tap reports the row's index as of its
        // last bind.
        viewHolder.nameView.setOnClickListener((view) -> {
            notifyItemClicked(i, view);
        });

    }


    @Override
    public int getItemCount()
    {

        return banks.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameView;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(android.R.id.text1);

        }
    }
}
