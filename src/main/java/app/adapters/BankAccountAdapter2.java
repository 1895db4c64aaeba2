/*
 * Shows saved payout bank accounts in a RecyclerView and lets the user send money to one by IMPS
 * or NEFT, or delete it after confirming in a dialog. Rows read from the static accounts list, and
 * IMPS and NEFT taps go to optional listeners along with the row index and the whole list. A
 * confirmed delete shows the loading dialog held by Payout and sends a Retrofit delete request
 * built from Payout's auth key, user id and token. On a "Success" reply the row is removed and the
 * list redrawn. The loading dialog is cancelled on each handled reply and on network failure, and
 * the server's message appears in a snackbar on Payout's root layout.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.payment.fullpay.Activity.Payout;
import com.payment.fullpay.Dto.Request.getdeletebank_dto;
import com.payment.fullpay.Dto.Response.account_payout_res;
import com.payment.fullpay.Dto.Response.getupdatebankres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.api.PaymentApi;
import app.ui.FontUtils;
import app.ui.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAccountAdapter2 extends RecyclerView.Adapter<BankAccountAdapter2.BankViewHolder> {

    Context context;
    private OnImpsListener impsListener;
    private OnNeftListener neftListener;

    /**
     * Static, so every instance of this adapter shares one list; the constructor stores the
     * caller's list here without copying it, so removals in deleteBank change that same list
     * object.
     */
    public static List<account_payout_res.UserAccount> accounts = new ArrayList<>();
    /**
     * One confirmation dialog that onBindViewHolder wires up, so onCreateViewHolder must run
     * before any bind; each new view holder replaces it.
     */
    DeleteBankDialog dialog;
    Payout payout;



    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_list_card, parent, false);
        FontUtils.setTypeface(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Built here rather than in the constructor so it uses the parent view's context; since
        // DeleteBankDialog keeps its buttons in static fields, each construction points those
        // fields at the newest dialog's views.
        dialog = new BankAccountAdapter2.DeleteBankDialog(parent.getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        return new BankViewHolder(row);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        // amountRange shows the account holder's name from the row's account.
        holder.amountRange.setText(accounts.get(position).getAccountName());
        holder.accountNumber.setText(accounts.get(position).getAccountNumber());
        holder.ifscCode.setText(accounts.get(position).getIfscCode());
        holder.bankName.setText(accounts.get(position).getBankName());
        // The lambdas capture the position as bound; after a delete, notifyDataSetChanged rebinds
        // the rows, so these indexes line up with the shortened list again.
        holder.impsButton.setOnClickListener(v->onImpsClick(position,v));
        holder.neftButton.setOnClickListener(v->onNeftClick(position,v));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the dialog buttons are shared, so bind confirmation to this row when it is opened
                dialog.yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Payout.loadingDialog.show();
                        // The account number is read when Yes is tapped, and the same position is
                        // passed on so a successful reply can remove that index.
                        deleteBank(accounts.get(position).getAccountNumber(),position);
                    }
                });
                dialog.show();
            }
        });
        // Tapping the dim background or No only closes the dialog; these handlers are set again on
        // every bind with the same effect.
        dialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the delete request asynchronously: the auth key goes in an "Authentication" header,
     * and the body wraps user id, account number and token in a MOBILEAPPLICATION object. Retrofit
     * on Android delivers the callbacks on the main thread, so they can touch views and the
     * adapter directly.
     */
    private void deleteBank(String accountNumber, int position) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Authentication", Payout.authKey);
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getdeletebank_dto.MOBILEAPPLICATION mobileApplication = new getdeletebank_dto.MOBILEAPPLICATION(Payout.userId,accountNumber,Payout.tokenNumber);
        getdeletebank_dto deletebank_dto= new getdeletebank_dto(mobileApplication);
        Call<getupdatebankres_dto> call = api.deleteBankAccount(headers,deletebank_dto);
        // call.request() is available before enqueue, so the request body and target URL can be
        // logged before sending.
        Log.i("delBank",new Gson().toJson(deletebank_dto));
        Log.i("delBankurl--","-----"+call.request().url());
        call.enqueue(new Callback<getupdatebankres_dto>() {
            @Override
            public void onResponse(Call<getupdatebankres_dto> call, Response<getupdatebankres_dto> response) {

                getupdatebankres_dto result = response.body();
                // An empty body, as for a non-2xx reply, closes the loading dialog without any
                // message.
                if (result == null)
                {
                    Payout.loadingDialog.cancel();
                    return;
                }
                Log.i("delBank",new Gson().toJson(result));
                // The reply text is compared exactly and case-sensitively.
                if (result.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // Removing by index and then redrawing every row also refreshes the positions
                    // captured in the click handlers.
                    accounts.remove(position);
                    notifyDataSetChanged();
                    String msg = result.getMOBILEAPPLICATION().getMessage();
                    Payout.loadingDialog.cancel();
                    // A snackbar failure is caught and printed so it cannot escape the callback
                    // after the list has already changed.
                    try
                    {
                        SnackbarUtil.showSnackbar(Payout.rootLayout,msg,context);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else if (result.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    Payout.loadingDialog.cancel();
                    String msg = result.getMOBILEAPPLICATION().getMessage();
                    try
                    {
                        SnackbarUtil.showSnackbar(Payout.rootLayout,msg,context);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<getupdatebankres_dto> call, Throwable t) {
                // Runs when the request could not be sent or its reply could not be read; the
                // throwable's message is shown to the user.
                SnackbarUtil.showSnackbar(Payout.rootLayout,t.getMessage(),context);
                Payout.loadingDialog.cancel();
            }
        });
    }

    /**
     * Does nothing until setImpsListener has supplied a listener.
     */
    private void onImpsClick(int position,View v)
    {
        if (impsListener!=null)
        {
            impsListener.onImpsSelected(position,accounts);
        }

    }

    private void onNeftClick(int position,View v)
    {
        if (neftListener!=null)
        {
            neftListener.onNeftSelected(position,accounts);
        }

    }

    public void setImpsListener(OnImpsListener impsListener) {
        this.impsListener = impsListener;
    }
    public void setNeftListener(OnNeftListener neftListener) {
        this.neftListener = neftListener;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * Holds the views of one bank_list_card row, looked up once per inflated row.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder{

        TextView bankName, accountNumber, ifscCode;
        TextView amountRange;
        Button neftButton, deleteButton, impsButton;

        public BankViewHolder(View itemView) {
            super(itemView);

            bankName = itemView.findViewById(R.id.bname);
            accountNumber = itemView.findViewById(R.id.acc);
            ifscCode = itemView.findViewById(R.id.ifsc);
            amountRange = itemView.findViewById(R.id.amountRangeTv);
            deleteButton = itemView.findViewById(R.id.delBtn);
            impsButton = itemView.findViewById(R.id.impsBtn);
            neftButton = itemView.findViewById(R.id.ntesBtn);

        }
    }

    /**
     * Implementers receive the index and the full list and read the chosen account with
     * list.get(position).
     */
    public interface OnImpsListener
    {
        public void onImpsSelected(int position, List<account_payout_res.UserAccount> account_payoutRes);

    }
    public interface OnNeftListener
    {
        public void onNeftSelected(int position, List<account_payout_res.UserAccount> account_payoutRes);

    }

    public BankAccountAdapter2(Context context, List<account_payout_res.UserAccount> accounts,Payout payout) {
        this.context = context;
        this.accounts = accounts;
        this.payout = payout;

    }

    /**
     * The button and background fields are static so the adapter can reach them through any
     * instance, and every construction overwrites them with the newest dialog's views.
     */
    public static class DeleteBankDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static Button yesButton, noButton;

        public DeleteBankDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_deletebank);
            FontUtils.setTypeface(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);

        }


    }

}
