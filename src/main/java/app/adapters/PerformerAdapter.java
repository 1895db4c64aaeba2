/*
 * Lists performer records, each row showing an outlet name, mobile number, user type and a
 * rupee-prefixed amount. Each row also has a call area that opens the phone dialer with that row's
 * number. The records sit in a static list that each new adapter replaces, and onBindViewHolder
 * and getItemCount both read that list. Each time a row view is created, onCreateViewHolder also
 * reads three stored strings from the "Mypreference" preferences into fields.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Response.performer_res;
import com.payment.fullpay.R;

import java.util.List;

import app.ui.FontUtils;
import app.ui.LoadingDialog;

public class PerformerAdapter extends RecyclerView.Adapter<PerformerAdapter.PerformerViewHolder>
{
    /**
     * Static, so constructing another adapter replaces the list that every instance binds and
     * counts.
     */
    public static List<performer_res.Record> performers;
    Context context;
    String source;
    String authKey,userId,tokenNumber;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    public PerformerAdapter(Context context, List<performer_res.Record> performers, String source) {
                this.context = context;
                this.performers = performers;
                this.source=source;
    }

    @Override
    public PerformerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.performercustom,parent, false);

        FontUtils.overrideFont(parent.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // null is passed as the default, so a missing key leaves the field null.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        return new PerformerViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final PerformerViewHolder holder, final int position) {
        holder.outletView.setText(performers.get(position).getOutletName());
        holder.mobileView.setText(performers.get(position).getMobileNumber());
        holder.userTypeView.setText(performers.get(position).getUserType());
        // The amount is joined as returned; a value of 250 displays as "₹ 250".
        holder.amountView.setText("₹ "+performers.get(position).getTransactionAmount());

        holder.callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number comes from the text view rather than the record, so a bound "12345"
                // dials "tel:12345".
                Uri data = Uri.parse("tel:" + holder.mobileView.getText().toString());
                intent.setData(Uri.parse(String.valueOf(data)));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
    public class PerformerViewHolder extends RecyclerView.ViewHolder {
        TextView outletView,mobileView,userTypeView,amountView;
        LinearLayout callLayout;
        /**
         * The casts assume performercustom contains these IDs with these view types.
         */
        public PerformerViewHolder(View itemView) {
            super(itemView);
            amountView = (TextView) itemView.findViewById(R.id.amt);
            mobileView = (TextView) itemView.findViewById(R.id.mob);
            outletView= (TextView) itemView.findViewById(R.id.oname);
            userTypeView = (TextView) itemView.findViewById(R.id.utype);
            callLayout = (LinearLayout) itemView.findViewById(R.id.call);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the same static list that onBindViewHolder indexes, so positions stay within
        // range.
        return performers.size();
    }
}
