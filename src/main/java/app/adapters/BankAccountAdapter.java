/*
 * Binds bank account records into RecyclerView rows showing bank, branch, IFSC code, account
 * number and holder name. Rows whose QR status is "on" can open a dialog with that account's QR
 * image. onCreateViewHolder builds a QrDialog and stores it in the adapter field that
 * onBindViewHolder and showQr then use, relying on RecyclerView creating a holder before its first
 * bind. The dialog's constructor fills static view fields that showQr loads into with Picasso and
 * dismissQr closes.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontUtils;

import com.payment.fullpay.Dto.Response.Getbanklistres;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.AccountViewHolder> {
    Context context;
    QrDialog qrDialog;
    /**
     * Static, so each constructor call replaces the list read by every adapter instance; positions
     * index straight into it.
     */
    public static List<Getbanklistres.accountDetais> accountList;

    public BankAccountAdapter(Context context, List<Getbanklistres.accountDetais> accountList) {
        this.context = context;
        this.accountList = accountList;
    }

    private void showQr(int position, View view) {
        qrDialog.show();
        // Shows the dialog first, then loads the tapped account's QR source into its image view,
        // with ic_picture shown until the load finishes and fit() scaling it to the view.
        Picasso.get().load(accountList.get(position).getQrCode()).placeholder(R.drawable.ic_picture).fit().into(qrDialog.qrImage, new QrCallback(this));
    }

    private void dismissQr(View view) {
        qrDialog.dismiss();
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        holder.bankName.setText(accountList.get(position).getBankName());
        holder.branchName.setText(accountList.get(position).getBranchName());
        holder.ifscCode.setText(accountList.get(position).getIfscCode());
        holder.accountNumber.setText(accountList.get(position).getAccountNumber());
        // The amountRange view is given the account holder name.
        holder.amountRange.setText(accountList.get(position).getAccountHolderName());

        // contentEquals is case-sensitive, so only the exact text "on" shows the QR button.
        if (accountList.get(position).getQrStatus().contentEquals("on")) {
            holder.openQrLayout.setVisibility(View.VISIBLE);
            // The lambda captures the position at bind time.
            holder.openQrLayout.setOnClickListener(view -> showQr(position, view));
            qrDialog.backLayout.setOnClickListener(view -> dismissQr(view));
        } else {
            holder.openQrLayout.setVisibility(View.GONE);
            // Row views are recycled, so the listener is cleared to stop a reused row from a
            // previous "on" account still opening a QR.
            holder.openQrLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_customlist_, parent, false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each new row replaces the adapter's dialog, so showQr always uses the most recently
        // created one.
        qrDialog = new QrDialog(parent.getContext(), R.style.ThemeDialogCustom);
        return new AccountViewHolder(itemView);
    }

    public static class QrDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static ImageView qrImage;

        public QrDialog(Context context, int themeResId) {
            super(context, themeResId);
            // The layout must be set before findViewById, or both lookups return null.
            setContentView(R.layout.dialog_img);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            qrImage = findViewById(R.id.img);
        }
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView bankName, branchName, ifscCode, accountNumber, amountRange;
        LinearLayout rootLayout, openQrLayout;

        public AccountViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            amountRange = itemView.findViewById(R.id.amountRangeTv);
            bankName = itemView.findViewById(R.id.bname);
            branchName = itemView.findViewById(R.id.branch);
            ifscCode = itemView.findViewById(R.id.ifsc);
            accountNumber = itemView.findViewById(R.id.accno);
            openQrLayout = itemView.findViewById(R.id.openQR);
        }
    }
}
