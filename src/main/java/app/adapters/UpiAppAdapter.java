/*
 * Shows the installed UPI apps as tappable rows and starts a token request for the app the user
 * picks. The titles, icons and components are parallel lists indexed by row position.
 * onCreateViewHolder builds a confirmation dialog and a loading dialog and reads the stored
 * credentials. A tap checks the network, shows the loader, closes the Addmoney app chooser and
 * posts the token request. The asynchronous reply is handled by UpiTokenCallback, which keeps this
 * adapter and the position. The two click listeners reach the adapter's dialog and context through
 * that callback.
 */
package app.adapters;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.api.PaymentApi;

import com.payment.fullpay.Activity.Addmoney;
import com.payment.fullpay.Dto.Request.getupitoken_dto;
import com.payment.fullpay.Dto.Response.upitokenres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class UpiAppAdapter extends RecyclerView.Adapter<UpiAppAdapter.UpiViewHolder>
{
    Context context;
    /**
     * Row count comes from titles, so icons must hold at least as many entries.
     */
    List<String> titles;
    List<Drawable> icons;
    List<ComponentName> components;
    SharedPreferences preferences;
    LoadingDialog progressDialog;
    /**
     * Both dialogs are recreated on each onCreateViewHolder call, so taps and callbacks use the
     * most recently created pair.
     */
    UpiDialog dialog;
    String authKey,userId,tokenNumber;
    public UpiAppAdapter(Context context, List<String> titles, List<Drawable> icons, List<ComponentName> components)
    {
        this.context=context;
        this.titles=titles;
        this.components=components;
        this.icons=icons;
    }
    @NonNull
    @Override
    public UpiAppAdapter.UpiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.upi_custom,parent,false);
        FontUtils.applyFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        dialog=new UpiDialog(parent.getContext(), R.style.ThemeDialogCustom);
        progressDialog=new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials are read when each holder is created, and a key missing from the preferences
        // yields null.
        preferences=context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);
        return new UpiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpiViewHolder holder, int position) {
        holder.amountView.setText(titles.get(position));
        holder.iconView.setImageDrawable(icons.get(position));
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no network, only a snackbar is shown, and neither the loader nor a request
                // is started.
                if (AppUtils.isNetworkAvailable(context)) {
                    progressDialog.show();
                    // The chooser is closed first so that only the loader stays visible while the
                    // request runs.
                    Addmoney.upiAppsDialog.dismiss();
                    requestUpiToken(position);
                } else {
                    SnackbarUtil.showSnackbar(Addmoney.rootLayout,"No Internet Connection",context);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
    public class UpiViewHolder extends RecyclerView.ViewHolder
    {
        TextView amountView;
        RelativeLayout rootLayout;
        ImageView iconView;
        LinearLayout upiLayout;
        public UpiViewHolder(@NonNull View itemView)
        {
            super(itemView);
            amountView=itemView.findViewById(R.id.amountRangeTv);
            // The icon view id is taken from the Razorpay library's resources, not from the app's
            // own R class.
            iconView=itemView.findViewById(com.razorpay.R.id.icon);
            upiLayout=itemView.findViewById(R.id.upi);
            rootLayout=itemView.findViewById(R.id.rl);
        }
    }
    public static class UpiDialog extends Dialog
    {
        /**
         * These fields are static, so each new UpiDialog overwrites them and they point at the
         * views of the latest dialog built.
         */
        public static Button yesButton;
        public static RelativeLayout backLayout;
        public static TextView requestAmountView,chargeView,totalView;
        public UpiDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_upi);
            FontUtils.applyFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            yesButton=findViewById(R.id.yes);
            backLayout=findViewById(R.id.back);
            requestAmountView=findViewById(R.id.rqamt);
            chargeView=findViewById(R.id.charge);
            totalView=findViewById(R.id.tot);
        }
    }

    /**
     * Builds the headers and request body for the tapped row and sends them without blocking the
     * UI thread.
     */
    private void requestUpiToken(int position)
    {
        HashMap<String, String> headers = new HashMap();
        // A null authKey is put into the map as is.
        headers.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
        // The amount is read from the Addmoney input field at tap time, the app title is passed as
        // the app name, and a fixed "Yes" flag is sent along with the stored user id and token
        // number.
        getupitoken_dto.MOBILEAPPLICATION mobileapplication=new getupitoken_dto.MOBILEAPPLICATION(userId,Addmoney.amountInput.getText().toString(),
                titles.get(position),"Yes",tokenNumber);
        getupitoken_dto getupitokenDto=new getupitoken_dto(mobileapplication);
        Call<upitokenres_dto> upitokenresDtoCall=paymentApi.requestUpiToken(headers,getupitokenDto);
        // The position travels with the callback so that the response can later be matched to the
        // chosen app when it is launched.
        upitokenresDtoCall.enqueue(new UpiTokenCallback(this,position));
    }

}
