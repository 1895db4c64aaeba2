/*
 * Shows a list of recharge transactions in a RecyclerView. Tapping a row fills a shared detail
 * dialog from that row's record, and from there the user can share a text summary, save the
 * receipt area as a one-page PDF and open it, or send a dispute for a successful transaction. The
 * dialogs' views sit in static fields, so bound listeners and the click handler write into
 * whichever dialog instance was built most recently. The tapped record is copied into static
 * fields that the share text and submitDispute read later, and credentials come from preferences
 * loaded in onCreateViewHolder. Export runs generatePdf, captureView, createPdf and then openPdf,
 * with screenshot and pdfPath passing state between them.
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

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.getadddispute_dto;
import com.payment.fullpay.Dto.Response.getadddisputeres_dto;
import com.payment.fullpay.Dto.Response.getrechargereportres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.squareup.picasso.Picasso;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.RechargeHistoryHolder> {
    /**
     * Static, so every adapter instance reads whichever list the most recent constructor stored
     * here.
     */
    public static List<getrechargereportres_dto.Record> records;
    Context context;
    SharedPreferences prefs;
    /**
     * Filled from shared preferences in onCreateViewHolder, and null when a key is absent.
     * submitDispute sends authKey as a header and the other two in the request body.
     */
    String authKey, userId, tokenNumber;
    LoadingDialog progressDialog;
    RechargeDialog detailDialog;
    DisputeDialog disputeDialog;
    /**
     * Set by generatePdf and read by createPdf, so createPdf must only run after generatePdf has
     * filled both.
     */
    private Bitmap screenshot;
    private String pdfPath;

    /**
     * Hold the last tapped row, copied in the row click handler, so the share text and the dispute
     * request use that row even after the list scrolls.
     */
    public static String accountNumber, transactionId, status, amount, operatorName, operatorIcon, date;

    /**
     * Preferences and dialogs are not created here; they wait for the first onCreateViewHolder
     * call.
     */
    public RechargeHistoryAdapter(Context context, List<getrechargereportres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }


    @NonNull
    @Override

    public RechargeHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_customlist_, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Runs for every holder created, so each call replaces the loader, preference values and
        // both dialogs, and the dialog constructors reassign their static view fields to the new
        // instances.
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authKey  = prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);


        detailDialog = new RechargeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // Only the detail dialog gets the window animation; the dispute dialog uses the theme's
        // default.
        detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return new RechargeHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeHistoryHolder holder, final int position) {
        // The row shows getTransactionNumber, while the click handler stores getTransactionId for
        // sharing and disputes, so these are two separate fields of the record.
        holder.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());
        // The same epoch-seconds value is formatted twice, giving day-monthname-year, then " | ",
        // then a 12-hour time with AM/PM.
        holder.dateText.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.operatorText.setText(records.get(position).getOperatorName());
        holder.mobileText.setText(records.get(position).getAccountNumber());
        holder.amountText.setText("₹ "+records.get(position).getTransactionAmount());

        // Only these three exact strings change the status text and colour; any other value leaves
        // whatever a recycled holder showed before.
        if (records.get(position).getStatus().contentEquals("Success")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Pending")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));

        } else if (records.get(position).getStatus().contentEquals("Failed")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));

        }


        // fit() scales the image to the ImageView's measured bounds; both callbacks are empty, so
        // a failed load leaves the view unchanged.
        Picasso.get().load(records.get(position).getOperatorIcon())
                .fit()
                .into(holder.operatorIcon, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception exc) {
                    }
                });


        // The click handler reads records at the position captured when the row was bound, and it
        // stores the static fields before filling the dialog so later share and dispute actions
        // see this row.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                operatorName = records.get(position).getOperatorName();
                transactionId = records.get(position).getTransactionId();
                status = records.get(position).getStatus();
                amount = records.get(position).getTransactionAmount();
                accountNumber = records.get(position).getAccountNumber();
                operatorIcon = records.get(position).getOperatorIcon();
                // Date and time are joined with no separator here, unlike the list row; this
                // string appears only in the share text.
                date = formatDate(records.get(position).getTransactionTime()) + formatTime(records.get(position).getTransactionTime());



                // These static views belong to the most recently constructed RechargeDialog, the
                // same instance that detailDialog points to, so the shown dialog is the one being
                // filled.
                RechargeDialog.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());
                RechargeDialog.operatorText.setText(records.get(position).getOperatorName());
                RechargeDialog.balanceText.setText("₹ "+records.get(position).getTransactionAmount());
                RechargeDialog.mobileText.setText(records.get(position).getAccountNumber());
                RechargeDialog.liveIdText.setText(records.get(position).getLiveId());



                Picasso.get().load(operatorIcon)
                        .fit()
                        .into(RechargeDialog.operatorImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception exc) {
                            }
                        });



                // Reset first because the dialog is reused; without it, a dispute button shown for
                // an earlier successful row would stay visible for pending or failed ones.
                RechargeDialog.disputeLayout.setVisibility(View.GONE);
                if (records.get(position).getStatus().contentEquals("Success")) {
                    RechargeDialog.disputeLayout.setVisibility(View.VISIBLE);
                    RechargeDialog.statusText.setText(records.get(position).getStatus());
                    RechargeDialog.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
                    RechargeDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
                } else if (records.get(position).getStatus().contentEquals("Pending")) {
                    RechargeDialog.statusText.setText(records.get(position).getStatus());
                    RechargeDialog.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
                    RechargeDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));

                } else if (records.get(position).getStatus().contentEquals("Failed")) {
                    RechargeDialog.statusText.setText(records.get(position).getStatus());
                    RechargeDialog.statusText.setTextColor(context.getResources().getColor(R.color.red));
                    RechargeDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
                }
                detailDialog.show();
            }
        });
        // This and the following listeners are set again on every bind onto the same static views,
        // and each call replaces the previous listener, so only one handler is active at a time.
        RechargeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });



        RechargeDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous message each time the dispute dialog opens.
                DisputeDialog.messageInput.setText("");
                disputeDialog.show();
            }
        });
        DisputeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disputeDialog.dismiss();
            }
        });
        DisputeDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a fully empty field is rejected; a message of spaces passes.
                if (DisputeDialog.messageInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(DisputeDialog.rootLayout, "Enter a message", context);

                }else{
                    // The dispute dialog closes before the loader appears, and submitDispute's
                    // callbacks cancel the loader. With no network, the snackbar goes to the
                    // detail dialog while the dispute dialog stays open.
                    if (AppUtils.isNetworkAvailable(context)) {
                        disputeDialog.dismiss();
                        progressDialog.show();
                        submitDispute();

                    } else {

                        SnackbarUtil.showSnackbar(RechargeDialog.rootLayout, "No Internet Connection", context);
                    }
                }
            }
        });

        // The back control is hidden during capture and made visible again at the end of
        // createPdf.
        RechargeDialog.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeDialog.backLayout.setVisibility(View.GONE);
                generatePdf();
            }
        });

        RechargeDialog.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the share body line by line from the static fields of the last tapped
                // row, starting with the app_name string resource.
                String sAux = context.getResources().getString(com.razorpay.R.string.app_name) + "" + "\nOperator Name - " + operatorName + "\nTransaction ID - " + transactionId + "\nStatus - " + status + "\nRecharge Amount - ₹ " + amount
                        + "\nConsumer ID - " + accountNumber + "\nDate - " + date;

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                Intent chooser = Intent.createChooser(intent, "Share via");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not
                // an Activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);

            }
        });


    }

    /**
     * Expects s to be a String of epoch seconds: a different CharSequence type throws
     * ClassCastException and non-digits throw NumberFormatException. For example, "1700000000"
     * becomes 1700000000000 ms, then is formatted with the full month name in the device's time
     * zone.
     */
    public String formatDate(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000L);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }
    /**
     * Same conversion as formatDate, but with a 12-hour pattern with AM/PM and a trailing space.
     */
    public String formatTime(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000L);
        String date = DateFormat.format("hh:mm a ", cal).toString();
        return date;
    }
    @Override
    public int getItemCount() {
        // Counts the static list, the one the latest constructor stored.
        return records.size();

    }

    /**
     * Caches one row's views so onBindViewHolder does no lookups while binding.
     */
    public class RechargeHistoryHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView transactionIdText;
        TextView dateText;
        TextView amountText;
        TextView mobileText;
        TextView operatorText;
        TextView statusText;
        ImageView operatorIcon;

        public RechargeHistoryHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            transactionIdText = itemView.findViewById(R.id.tid);
            amountText = itemView.findViewById(R.id.bal);
            dateText = itemView.findViewById(R.id.date);
            mobileText = itemView.findViewById(R.id.mob);
            operatorText = itemView.findViewById(R.id.operator);
            statusText = itemView.findViewById(R.id.status);
            operatorIcon = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Inflates the receipt layout and publishes its views through static fields so the adapter can
     * reach them without an instance; each new instance overwrites them.
     */
    public static class RechargeDialog extends Dialog {


        public static RelativeLayout rootLayout;
        public static RelativeLayout backLayout;
        public static RelativeLayout disputeLayout;
        public static TextView transactionIdText;
        public static TextView operatorText;
        public static TextView mobileText;
        public static TextView statusText;
        public static TextView balanceText;
        public static TextView liveIdText;
        public static LinearLayout printButton;
        public static LinearLayout pdfLayout;
        public static LinearLayout shareLayout;
        public static ImageView statusIcon;
        public static ImageView operatorImage;

        public RechargeDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_recharge);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            disputeLayout = findViewById(R.id.dispute);
            rootLayout = findViewById(R.id.rl);
            transactionIdText = findViewById(R.id.tid);
            statusText = findViewById(R.id.status);
            operatorText = findViewById(R.id.operator);
            mobileText = findViewById(R.id.mob);
            liveIdText = findViewById(R.id.lid);
            balanceText = findViewById(R.id.bal);
            printButton = findViewById(R.id.print);
            shareLayout = findViewById(R.id.share);
            pdfLayout = findViewById(R.id.llpdf);
            statusIcon = findViewById(R.id.stimg);
            operatorImage = findViewById(R.id.imageView);

        }
    }

    /**
     * Works like RechargeDialog: its views are static and reassigned each time a DisputeDialog is
     * constructed.
     */
    public static class DisputeDialog extends Dialog {


        public static RelativeLayout backLayout;
        public static RelativeLayout rootLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;

        public DisputeDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput= findViewById(R.id.msg);

        }
    }

    /**
     * Builds the dispute request from the stored user id, token, the last tapped transactionId and
     * the typed message, then sends it asynchronously. Retrofit runs the callbacks on the main
     * thread on Android, so they can touch views directly.
     */
    private void submitDispute() {

        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstance.getInstance().create(PaymentApi.class);
        getadddispute_dto.MOBILEAPPLICATION mobile=new getadddispute_dto.MOBILEAPPLICATION(userId,transactionId,DisputeDialog.messageInput.getText().toString(),tokenNumber);
        getadddispute_dto dto = new getadddispute_dto(mobile);
        Call<getadddisputeres_dto> call = api.addDispute(headerMap, dto);


        call.enqueue(new Callback<getadddisputeres_dto>() {
            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {

                // Retrofit gives a null body for non-2xx responses; here the loader closes
                // silently.
                getadddisputeres_dto resp = response.body();
                if (resp == null) {
                    progressDialog.cancel();
                    return;
                }
                String msg = "";

                if (resp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The server returns an updated balance on success; commit() writes it to
                    // preferences synchronously before the message is shown.
                    prefs.edit().putString("currentBalance", resp.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    progressDialog.cancel();
                    msg = resp.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(RechargeDialog.rootLayout, msg, context);



                } else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    progressDialog.cancel();
                    msg = resp.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(RechargeDialog.rootLayout, msg, context);

                }


            }

            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                // A network or parsing failure only closes the loader, with no message to the
                // user.
                progressDialog.cancel();
            }

        });


    }



    /**
     * Builds the directory path from the external storage root, the app_name resource and
     * "RechargeReport", creating any missing parents. The file name appends
     * System.currentTimeMillis(), so each export writes a new file.
     */
    private void generatePdf() {


        File mypath = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(com.razorpay.R.string.app_name) + "/"
                + "RechargeReport" + "/");
        if (!mypath.exists()) {
            mypath.mkdirs();
        }
        pdfPath = mypath.getAbsolutePath();
        pdfPath = pdfPath + "/" + context.getResources().getString(com.razorpay.R.string.app_name) + "" + System.currentTimeMillis() + ".pdf";

        // Captures pdfLayout at its current laid-out size; Bitmap.createBitmap throws if either
        // dimension is zero, so the dialog must be on screen and measured.
        screenshot = captureView(RechargeDialog.pdfLayout, RechargeDialog.pdfLayout.getWidth(), RechargeDialog.pdfLayout.getHeight());
        createPdf();

    }

    /**
     * Draws the view with its existing layout onto a new ARGB_8888 bitmap of the given size; it
     * does not measure or lay the view out.
     */
    public static Bitmap captureView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void createPdf() {
        // create a new document
        PdfDocument document = new PdfDocument();

        // create a page description
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(screenshot.getWidth(), screenshot.getHeight(), 1).create();

        // start a page
        PdfDocument.Page page = document.startPage(pageInfo);

        // The page is sized to the bitmap in pixels, so the PDF page matches the captured view's
        // dimensions.
        Canvas canvas = page.getCanvas();

        // Fills the page white first so transparent parts of the capture show white instead of
        // transparent.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        Bitmap bitmap = Bitmap.createScaledBitmap(screenshot, screenshot.getWidth(), screenshot.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        File myFilePath = new File(pdfPath);

        // A write failure is only printed; the document is still closed and openPdf still runs,
        // and its exists() check then decides whether a viewer opens.
        try {
            document.writeTo(new FileOutputStream(myFilePath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // close the document
        document.close();
        // Restores the back control that the print handler hid before capture.
        RechargeDialog.backLayout.setVisibility(View.VISIBLE);
        openPdf(pdfPath);
    }

    /**
     * Does nothing if the file is missing. The FileProvider authority is the package name plus
     * ".provider", which must match a provider declared in the manifest, and the read grant lets
     * the viewer app open the content URI.
     */
    private void openPdf(String path) {
        final File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

}
