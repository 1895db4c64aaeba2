/*
 * Shows a list of transaction records as rows, each with an icon, ID, date and time, number,
 * amount and a status coloured by its value. Tapping a row copies that record into the static
 * detail fields and fills a receipt dialog, which can raise a dispute, save a PDF of the receipt
 * and open it, or share a rendered invoice image. The two dialogs keep their views in static
 * fields, so the views that onBindViewHolder wires up belong to the dialogs most recently built in
 * onCreateViewHolder. The same static detail fields feed the dispute request and the shared
 * invoice, so a row must be tapped before either is used. Auth key, user ID and token are read
 * from shared preferences on each bind and sent with the dispute.
 */
package app.adapters;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.getadddispute_dto;
import com.payment.fullpay.Dto.Response.getadddisputeres_dto;
import com.payment.fullpay.Dto.Response.getchildrecrepres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.api.PaymentApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder> {
    // Details of the transaction last opened in the receipt dialog, used for the shared invoice
    public static String operatorName,transactionId,status,dateTime,amount,mobileNumber,liveId;
    /**
     * Static, so constructing any adapter replaces the list that every instance shows and counts
     * in getItemCount.
     */
    public static List<getchildrecrepres_dto.Record> records;
    Context context;
    ReceiptDialog receiptDialog;
    DisputeDialog disputeDialog;
    LoadingDialog progressDialog;
    /**
     * Filled from the "Mypreference" store on each bind; a missing key leaves null.
     */
    String authKey,userId,tokenNumber,outletName;
    SharedPreferences preferences;
    public TransactionHistoryAdapter(Context context, List<getchildrecrepres_dto.Record> records) {
        this.context=context;
        this.records=records;
    }
    /**
     * Builds new receipt, dispute and loading dialogs for every holder created. Because the
     * dialogs' constructors overwrite their static view fields, those fields and the receiptDialog
     * and disputeDialog fields end up pointing at the same, newest dialogs.
     */
    @Override
    public TransactionViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_customlist_,parent, false);

        FontUtils.overrideFont(parent.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        receiptDialog = new ReceiptDialog(parent.getContext(),R.style.ThemeDialogCustom);
        disputeDialog=new DisputeDialog(parent.getContext(),R.style.ThemeDialogCustom);
        // Only the receipt dialog gets the window animation; the dispute dialog keeps its theme
        // default.
        receiptDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder holder, final int position)
    {
        // Both callbacks are empty, so a failed icon load is ignored and the image view keeps what
        // it showed before.
        Picasso.get().load(records.get(position).getOperatorIcon()).fit().into(holder.statusImage,new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });

        holder.transactionIdView.setText("Trans ID : "+records.get(position).getTransactionNumber());
        holder.dateView.setText(formatDate(records.get(position).getTransactionTime())+" | "+formatTime(records.get(position).getTransactionTime()));
        holder.operatorView.setText(records.get(position).getOperatorName());
        holder.mobileView.setText(records.get(position).getAccountNumber());
        holder.amountView.setText("₹ "+records.get(position).getTransactionAmount());
        // Status is matched exactly; any other value, such as a lower-case "success", leaves the
        // text and colour the view already had.
        if(records.get(position).getStatus().contentEquals("Success")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if(records.get(position).getStatus().contentEquals("Pending")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        else if(records.get(position).getStatus().contentEquals("Failed")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }
        // Replaces the loading dialog made in onCreateViewHolder with one on the adapter's
        // context, so sendDispute shows and cancels whichever was assigned last.
        progressDialog=new LoadingDialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        // The click reads the record at the position captured when this row was bound.
        holder. rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These static copies are read later by sendDispute and renderReceiptBitmap, so
                // they always describe the last tapped row.
                operatorName=records.get(position).getOperatorName();
                transactionId=records.get(position).getTransactionId();

                status=records.get(position).getStatus();
                amount=records.get(position).getTransactionAmount();
                mobileNumber=records.get(position).getAccountNumber();
                liveId=records.get(position).getLiveId();
                // Date and time are joined with no separator, so for a time of "86400" in a UTC
                // zone the result is "02-January-197012:00 AM ".
                dateTime=formatDate(records.get(position).getTransactionTime())+formatTime(records.get(position).getTransactionTime());

                ReceiptDialog.transactionIdView.setText("Trans ID : "+records.get(position).getTransactionNumber());
                ReceiptDialog.operatorView.setText(records.get(position).getOperatorName());
                ReceiptDialog.amountView.setText("₹ "+records.get(position).getTransactionAmount());
                ReceiptDialog.mobileView.setText(records.get(position).getAccountNumber());
                ReceiptDialog.liveIdView.setText(records.get(position).getLiveId());
                // Hidden first so that only a successful transaction offers a dispute; Pending and
                // Failed leave it hidden.
                ReceiptDialog.disputeLayout.setVisibility(View.GONE);
                if(records.get(position).getStatus().contentEquals("Success")){
                    ReceiptDialog.disputeLayout.setVisibility(View.VISIBLE);
                    ReceiptDialog.statusView.setText(records.get(position).getStatus());
                    ReceiptDialog.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
                    ReceiptDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
                }
                else if(records.get(position).getStatus().contentEquals("Pending")){
                    ReceiptDialog.statusView.setText(records.get(position).getStatus());
                    ReceiptDialog.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
                    ReceiptDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
                }
                else if(records.get(position).getStatus().contentEquals("Failed")){
                    ReceiptDialog.statusView.setText(records.get(position).getStatus());
                    ReceiptDialog.statusView.setTextColor(context.getResources().getColor(R.color.red));
                    ReceiptDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
                }

                receiptDialog.show();
            }
        });
        // These listeners go on the static dialog views and are set again on every bind, each
        // replacing the last; each one calls the same dialogs, so the outcome is the same.
        ReceiptDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiptDialog.dismiss();
            }
        });
        ReceiptDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisputeDialog.messageInput.setText("");
                disputeDialog.show();
            }
        });
        DisputeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disputeDialog.dismiss();
            }
        });
        DisputeDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty message only shows a hint inside the dispute dialog and keeps it open;
                // with no network the hint goes to the receipt dialog instead.
                if (DisputeDialog.messageInput .getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(DisputeDialog.rootLayout,"Enter a message",context);
                } else if(AppUtils.isNetworkAvailable(context)) {
                    // The dispute dialog is dismissed before sending, but sendDispute still reads
                    // its message field, which keeps the typed text.
                    disputeDialog.dismiss();
                    progressDialog.show();
                    sendDispute();
                } else {
                    SnackbarUtil.showSnackbar(ReceiptDialog.rootLayout,"No Internet Connection",context);
                }
            }
        });
        ReceiptDialog.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back control is hidden while the PDF is made and is shown again by createPdf
                // once the file has been written.
                ReceiptDialog.backLayout.setVisibility(View.GONE);
                preparePdf();
            }
        });
        ReceiptDialog.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the invoice from the static detail fields of the last tapped row, not
                // from the receipt dialog's views.
                Bitmap bitmap = renderReceiptBitmap();
                try {
                   // If saving the image to the cache throws, the stack trace is printed and
                   // nothing is shared.
                   AppUtils.shareImage(context, AppUtils.saveBitmapToCache(context, bitmap), "I have completed a transaction!");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Posts the dispute for the last tapped transaction ID with the user ID, token and message,
     * sending the auth key in an "Authentication" header. The call runs asynchronously; only the
     * callbacks close the loading dialog.
     */
    private void sendDispute() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getadddispute_dto.MOBILEAPPLICATION getadddispute_dto = new getadddispute_dto.MOBILEAPPLICATION(userId,transactionId,DisputeDialog.messageInput.getText().toString(),tokenNumber);
        service.addDispute(headerMap,new getadddispute_dto(getadddispute_dto)).enqueue(new Callback<getadddisputeres_dto>() {
            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                getadddisputeres_dto body = response.body();
                // A missing body, as for an unsuccessful HTTP code, closes the loading dialog and
                // shows nothing.
                if (body == null) {
                    progressDialog.cancel();
                    return;
                }
                // "Success" stores the returned balance before falling through to the shared
                // close-and-message steps; "Fail" reaches those steps directly.
                if(body.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit writes the balance synchronously on the main thread before the
                    // message is shown.
                    preferences.edit().putString("currentBalance", body.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                }
                  else if (!body.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // Any other response value returns here, leaving the loading dialog on screen.
                    return;
                }
                progressDialog.cancel();
                String message = body.getMOBILEAPPLICATION().getMessage();
                SnackbarUtil.showSnackbar(ReceiptDialog.rootLayout,message,context);
            }
        });
    }
    /**
     * The value must be a String of whole seconds since the epoch; it is multiplied by 1000 for
     * milliseconds, and a non-String input throws ClassCastException while non-digits throw
     * NumberFormatException. The zone is the device default, so "86400" gives "02-January-1970" in
     * UTC.
     */
    public String formatDate(CharSequence date)
    {
        final Calendar CC = Calendar.getInstance(Locale.ENGLISH);
        CC.setTimeInMillis(Long.parseLong((String) date)* 1000L);
        return DateFormat.format("dd-MMMM-yyyy",CC).toString();
    }

    //getting time
    public String formatTime(CharSequence date)
    {
        final Calendar ct = Calendar.getInstance(Locale.ENGLISH);
        ct.setTimeInMillis(Long.parseLong((String) date)* 1000L);
        return DateFormat.format("hh:mm a ", ct).toString();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Caches the row's views once per holder so binding does not search the layout again.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        TextView transactionIdView,amountView,dateView,mobileView,operatorView,statusView;
        ImageView statusImage;
        LinearLayout rootLayout;

        public TransactionViewHolder(View itemView)
        {
            super(itemView);
            rootLayout= (LinearLayout) itemView.findViewById(R.id.rl);
            transactionIdView= (TextView) itemView.findViewById(R.id.tid);
            amountView = (TextView) itemView.findViewById(R.id.bal);
            dateView = (TextView) itemView.findViewById(R.id.date);
            mobileView = (TextView) itemView.findViewById(R.id.mob);
            operatorView = (TextView) itemView.findViewById(R.id.operator);
            statusView=(TextView)itemView.findViewById(R.id.status);
            statusImage = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
    /**
     * Each construction inflates the receipt layout and overwrites the static view fields, so the
     * adapter's static references always reach the newest receipt dialog.
     */
    public static class ReceiptDialog extends Dialog {
        public static TextView transactionIdView,operatorView,amountView,mobileView,liveIdView,statusView;
        public static LinearLayout printButton,shareButton;
        public static RelativeLayout rootLayout,backLayout,disputeLayout;
        public static ImageView statusImage;
        public static LinearLayout pdfLayout;
        public ReceiptDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_recharge);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=(RelativeLayout)findViewById(R.id.back);
            disputeLayout=(RelativeLayout)findViewById(R.id.dispute);
            rootLayout=(RelativeLayout)findViewById(R.id.rl);
            transactionIdView=(TextView)findViewById(R.id.tid);
            statusView=(TextView)findViewById(R.id.status);
            operatorView=(TextView)findViewById(R.id.operator);
            mobileView=(TextView)findViewById(R.id.mob);
            liveIdView=(TextView)findViewById(R.id.lid);
            amountView=(TextView)findViewById(R.id.bal);
            printButton=(LinearLayout) findViewById(R.id.print);
            shareButton=(LinearLayout) findViewById(R.id.share);
            pdfLayout=(LinearLayout)findViewById(R.id.llpdf);
            statusImage=(ImageView)findViewById(R.id.stimg);
        }
    }
    /**
     * Like the receipt dialog, each construction overwrites the static fields with the newest
     * dispute dialog's views.
     */
    public static class DisputeDialog extends Dialog {
        public static RelativeLayout backLayout,rootLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;
        public DisputeDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);
            FontUtils.overrideFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=(RelativeLayout)findViewById(R.id.back);
            rootLayout=(RelativeLayout)findViewById(R.id.rl);
            sendButton=(Button)findViewById(R.id.send);
            messageInput=(TextInputEditText)findViewById(R.id.msg);
        }
    }
   /**
    * Needs receiptBitmap and filePath set by preparePdf first. Makes a one-page document whose
    * page size equals the bitmap's pixel size, fills it white and draws the bitmap at the
    * top-left.
    */
   private void createPdf() {
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(receiptBitmap.getWidth(), receiptBitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);
        // Scaling to the same width and height yields a same-sized copy, so the page shows the
        // capture unchanged.
        Bitmap bitmap = Bitmap.createScaledBitmap(receiptBitmap, receiptBitmap.getWidth(),receiptBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0 , null);
        document.finishPage(page);
        File f = new File(filePath);
        // A failed write only prints the trace; the document is still closed and openPdf runs,
        // which opens nothing if the file was never created.
        try {
            document.writeTo(new FileOutputStream(f));
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
        ReceiptDialog.backLayout.setVisibility(View.VISIBLE);
        openPdf(filePath);
    }
    /**
     * Set by preparePdf from the receipt dialog's capture and read only by createPdf.
     */
    private Bitmap receiptBitmap;
    /**
     * Draws the invoice layout off-screen without attaching it to a window, which needs a measure
     * and a layout pass first.
     */
    private Bitmap renderReceiptBitmap() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout invoiceLayout = new RelativeLayout(context);
        inflater.inflate(R.layout.dialog_invoiceshare, invoiceLayout, true);
        TextView tnumberView = invoiceLayout.findViewById(R.id.mob);
        TextView oname = invoiceLayout.findViewById(R.id.op);
        TextView bill = invoiceLayout.findViewById(R.id.amt);
        TextView tov = invoiceLayout.findViewById(R.id.tid);
        TextView lid = invoiceLayout.findViewById(R.id.lid);
        TextView date = invoiceLayout.findViewById(R.id.date);
        TextView ostatus = invoiceLayout.findViewById(R.id.status);
        TextView outletname = invoiceLayout.findViewById(R.id.oname);
        tnumberView.setText(mobileNumber);
        oname.setText(operatorName);
        bill.setText("₹ "+amount);
        lid.setText(liveId);
        date.setText(dateTime);
        tov.setText(transactionId);
        outletname.setText(outletName);
        // Same exact-match colouring as the list rows; status is null until a row has been tapped,
        // so this needs a prior row click.
        if (status.contentEquals("Success")) {
            ostatus.setText(status);
            ostatus.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (status.contentEquals("Pending")) {
            ostatus.setText(status);
            ostatus.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (status.contentEquals("Failed")) {
            ostatus.setText(status);
            ostatus.setTextColor(context.getResources().getColor(R.color.red));
        }

        invoiceLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs let the layout take its natural size, which then sets the bitmap size.
        invoiceLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Without this layout pass the children would have no bounds and would draw nothing.
        invoiceLayout.layout(0, 0, invoiceLayout.getMeasuredWidth(), invoiceLayout.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(invoiceLayout.getMeasuredWidth(),
                invoiceLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        invoiceLayout.draw(canvas);
        return bitmap;
    }
    /**
     * Draws the view at its current state into a new bitmap of the given size; a width or height
     * of zero, as for a view not yet laid out, makes createBitmap throw.
     */
    public static Bitmap captureView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * Saves into a folder named after the app-name string at the external storage root; mkdir
     * creates only that last folder. The file name is that name plus the current milliseconds and
     * ".pdf", for example ".../Name/Name<millis>.pdf", so each print writes a new file.
     */
    private void preparePdf() {
        File docsFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getResources().getString(com.razorpay.R.string.app_name) + "/");
        if (!docsFolder.exists()) {
            docsFolder.mkdir();
        }
        filePath = docsFolder.getAbsolutePath();
        filePath = filePath + "/" + context.getResources().getString(com.razorpay.R.string.app_name) + System.currentTimeMillis() + ".pdf";
        // Captures the receipt's PDF area at its on-screen size, so the dialog must be showing and
        // laid out.
        receiptBitmap = captureView(ReceiptDialog.pdfLayout, ReceiptDialog.pdfLayout.getWidth(), ReceiptDialog.pdfLayout.getHeight());
        createPdf();
    }
    /**
     * Opens the file only if it exists. The authority, package name plus ".provider", must match a
     * FileProvider declared for the app, or getUriForFile throws.
     */
    private void openPdf(String path) {
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            // The viewer needs the read grant, since the content URI belongs to this app's
            // provider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Built by preparePdf and read by createPdf before openPdf receives it.
     */
    private String filePath;
}
