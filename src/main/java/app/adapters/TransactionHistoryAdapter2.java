/*
 * Runs a RecyclerView list of transaction records, plus the detail, dispute and OTP refund dialogs
 * opened from it. onCreateViewHolder loads the stored credentials and builds the dialogs.
 * onBindViewHolder fills a row and wires every dialog button. Tapping a row runs
 * showTransactionDetail, which copies that record into static fields that the receipt, refresh,
 * refund and dispute actions read later. Server calls go through Retrofit with an Authentication
 * header and report back through toasts, snackbars and the shared LoadingDialog. Receipts are
 * drawn locally from a layout into a PDF or a share image, or, for money transfers, downloaded
 * through DownloadManager and opened by a broadcast receiver when the download ends.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.RefundPayment_dto;
import com.payment.fullpay.Dto.Request.RefundPaymentotp_dto;
import com.payment.fullpay.Dto.Request.downloadreceipt_dto;
import com.payment.fullpay.Dto.Request.get_refreshdto;
import com.payment.fullpay.Dto.Request.getadddispute_dto;
import com.payment.fullpay.Dto.Request.order_detailreq_dto;
import com.payment.fullpay.Dto.Response.GetCertificateRes;
import com.payment.fullpay.Dto.Response.GetOrderdetailRes;
import com.payment.fullpay.Dto.Response.get_refresh_res;
import com.payment.fullpay.Dto.Response.getadddisputeres_dto;
import com.payment.fullpay.Dto.Response.refundotp_res_dto;
import com.payment.fullpay.Dto.Response.transaction_historyres_dto;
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
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryAdapter2 extends RecyclerView.Adapter<TransactionHistoryAdapter2.HistoryViewHolder> {
    /**
     * Snapshot of the last tapped record. showTransactionDetail writes it, and
     * renderReceiptBitmap, the button listeners and the server calls read it. Because these fields
     * are static, every adapter instance shares one selection.
     */
    public static String formattedDate, transactionTime, accountNumber, liveId, operatorIcon;
    public static String transactionAmount, status;
    public static String operatorName, transactionId, operatorType, selectedTransactionId;
    Context context;
    SharedPreferences preferences;
    /**
     * Static, so constructing another adapter replaces the list that getItemCount,
     * onBindViewHolder and showTransactionDetail of every instance read.
     */
    public static List<transaction_historyres_dto.Record> transactionList;
    RechargeDetailDialog rechargeDialog;
    DisputeDialog disputeDialog;
    OtpDialog otpDialog;
    /**
     * Filled from SharedPreferences in onCreateViewHolder. They are null until the first view
     * holder is created, and stay null if the keys were never stored.
     */
    String userId, authToken, tokenNumber, outletName;
    /**
     * Target path of the locally built receipt PDF. createReceiptPdf sets it before
     * writePdfReceipt reads it.
     */
    private String pdfPath;
    /**
     * Receipt image rendered in createReceiptPdf; writePdfReceipt uses it to size and fill the PDF
     * page.
     */
    private Bitmap receiptBitmap;
    LoadingDialog loadingDialog;
    /**
     * Registered in downloadPdf for ACTION_DOWNLOAD_COMPLETE. It passes the finished download's id
     * on to onDownloadComplete, using 0 when the extra is absent.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // Handle the completion of the download based on the downloadId
                onDownloadComplete(context, downloadId);
            }
        }
    };

    /**
     * Keeps the context for resources, system services and dialogs. The list goes into the static
     * field, not an instance field.
     */
    public TransactionHistoryAdapter2(Context context, List<transaction_historyres_dto.Record> transactionList) {

        this.context = context;
        TransactionHistoryAdapter2.transactionList = transactionList;
    }

    /**
     * Looks up the finished download by id. Only a successful status with a local URI leads to
     * opening the file, but the cursor is closed and the loading dialog cancelled in every case,
     * including when the query returns no row.
     */
    private void onDownloadComplete(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            String downloadUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

            // A failed or unfinished status, or a missing local URI, skips opening the file
            // without any message.
            if (status == DownloadManager.STATUS_SUCCESSFUL && downloadUri != null) {
                Uri fileUri = Uri.parse(downloadUri);
                openDownloadedFile(context, fileUri, mimeType);
            }
        }
        cursor.close();
        loadingDialog.cancel();
    }

    /**
     * Turns a file-scheme URI into a content URI through FileProvider, because file URIs cannot be
     * handed to other apps on current Android versions. It then asks any viewer registered for the
     * MIME type to open it with read permission. A null URI does nothing, and a missing viewer
     * shows a toast.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void openDownloadedFile(Context context, Uri fileUri, String mimeType) {
        if (fileUri != null) {
            String scheme = fileUri.getScheme();
            if (scheme != null && scheme.equals("file")) {
                File file = new File(fileUri.getPath());
                // requireNonNull throws a NullPointerException here rather than letting
                // getUriForFile fail later on a null context.
                context = Objects.requireNonNull(context);
                fileUri = FileProvider.getUriForFile(context, "com.payment.fullpay.provider", file);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, mimeType);
            // setFlags replaces any existing flags. The read grant is what lets the viewing app
            // open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, " unable_to_open_file", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a locally written PDF through FileProvider, under the authority formed from the
     * package name plus ".provider". If the file does not exist, nothing happens and no message is
     * shown.
     */
    private void openPdfFile(String pdfPath) {
        File file = new File(pdfPath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri pdfUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * First of the two refund calls, started by the OTP dialog's send control. On Success it
     * stores the returned balance and shows the message but keeps the OTP dialog open so the OTP
     * can be entered. A null body, Fail or network failure closes the dialog.
     */
    private void requestRefund() {
        HashMap<String, String> headers = new HashMap<>();
        // The token travels in a header named Authentication; authToken comes from the preference
        // key authoKey.
        headers.put("Authentication", authToken);
        // A PaymentApi proxy is created from the shared Retrofit client on every call, and each
        // request method below repeats this pattern.
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);
        RefundPayment_dto.MOBILEAPPLICATION requestData = new RefundPayment_dto.MOBILEAPPLICATION(
                userId, selectedTransactionId, tokenNumber);
        Call<refundotp_res_dto> call = api.refundPayment(headers, new RefundPayment_dto(requestData));
        call.enqueue(new Callback<refundotp_res_dto>() {
            @Override
            public void onResponse(Call<refundotp_res_dto> call, Response<refundotp_res_dto> response) {
                // A null body, which Retrofit returns for non-2xx responses, only closes the
                // loading and OTP dialogs, with no message.
                refundotp_res_dto reg = response.body();
                if (reg == null) {
                    loadingDialog.cancel();
                    otpDialog.dismiss();
                    return;
                }
                // Success and Fail are matched exactly; any other response string leaves both
                // dialogs as they are.
                if (reg.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the preference synchronously, so code reading currentBalance
                    // right afterwards sees the new value.
                    preferences.edit().putString("currentBalance", reg.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loadingDialog.cancel();
                    String message = reg.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                } else if (reg.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = reg.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    otpDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<refundotp_res_dto> call, Throwable t) {
                loadingDialog.cancel();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                otpDialog.dismiss();
            }
        });

    }
    /**
     * Second refund step, run by the transfer button with the typed OTP. It works like
     * requestRefund, except that Success also dismisses the OTP dialog, so every handled outcome
     * ends the refund flow.
     */
    private void requestRefundWithOtp(String otp) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authToken);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);
        RefundPaymentotp_dto.MOBILEAPPLICATION requestData = new RefundPaymentotp_dto.MOBILEAPPLICATION(
                userId, selectedTransactionId, otp, tokenNumber);
        Call<refundotp_res_dto> call = api.verifyRefundPaymentOtp(headers, new RefundPaymentotp_dto(requestData));
        call.enqueue(new Callback<refundotp_res_dto>() {
            @Override
            public void onResponse(Call<refundotp_res_dto> call, Response<refundotp_res_dto> response) {
                refundotp_res_dto reg = response.body();
                if (reg == null) {
                    loadingDialog.cancel();
                    otpDialog.dismiss();
                    return;
                }
                if (reg.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", reg.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loadingDialog.cancel();
                    otpDialog.dismiss();
                    String message = reg.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                } else if (reg.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = reg.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    otpDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<refundotp_res_dto> call, Throwable t) {
                loadingDialog.cancel();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                otpDialog.dismiss();
            }
        });

    }

    /**
     * Builds a local receipt PDF in the public Documents/Payments folder, naming it by the current
     * time in milliseconds so each print gets a new file. pdfPath and receiptBitmap must both be
     * set, in this order, before writePdfReceipt reads them.
     */
    private void createReceiptPdf() {
        File docsFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "Payments");
        if (!docsFolder.exists()) {
            // mkdir creates only the last folder level, and its result is not checked. If the
            // folder is still missing, the later write raises an IOException, which
            // writePdfReceipt prints.
            docsFolder.mkdir();
        }
        pdfPath = docsFolder.getAbsolutePath();
        // This second assignment replaces the folder path from the line above with the full file
        // path, ending in <millis>.pdf.
        pdfPath = docsFolder + File.separator + System.currentTimeMillis() + ".pdf";
        receiptBitmap = renderReceiptBitmap();
        writePdfReceipt();
    }

    /**
     * Sends the typed dispute message for transactionId, which is filled from the same record
     * field as selectedTransactionId. Success stores the returned balance and then falls through
     * to the shared cancel-and-snackbar steps, and Fail goes straight to them. Any other response
     * returns early and leaves the loading dialog showing.
     */
    private void submitDispute() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authToken);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);
        getadddispute_dto.MOBILEAPPLICATION requestData = new getadddispute_dto.MOBILEAPPLICATION(
                userId, transactionId, DisputeDialog.messageInput.getText().toString(), tokenNumber);
        Call<getadddisputeres_dto> call = api.addDispute(headers, new getadddispute_dto(requestData));
        call.enqueue(new Callback<getadddisputeres_dto>() {
            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                getadddisputeres_dto dispute = response.body();
                if (dispute == null) {
                    loadingDialog.cancel();
                    return;
                }
                if (dispute.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", dispute.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                } else if (!dispute.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    return;
                }
                loadingDialog.cancel();
                String message = dispute.getMOBILEAPPLICATION().getMessage();
                // The snackbar is anchored to the detail dialog's root, because the dispute dialog
                // was dismissed before this request started.
                SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, message, context);
            }

            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }
        });

    }

    /**
     * Draws receiptBitmap onto a single PDF page of exactly its pixel size, writes the result to
     * pdfPath, then shows the back button again and opens the file. receiptBitmap and pdfPath must
     * already be set by createReceiptPdf.
     */
    private void writePdfReceipt() {
        // Create a new PdfDocument
        PdfDocument pdfDocument = new PdfDocument();

        // Create the first page with the size of the bitmap
        PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(receiptBitmap.getWidth(), receiptBitmap.getHeight(), 1).create());

        // Get the canvas for the page
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();

        // Set background color to white
        paint.setColor(Color.parseColor("#ffffff"));
        // drawPaint fills the whole page white before the bitmap goes on, so transparent parts of
        // the receipt come out white.
        canvas.drawPaint(paint);

        // Copy the bitmap at its original size
        Bitmap bitmap = Bitmap.createScaledBitmap(receiptBitmap, receiptBitmap.getWidth(), receiptBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);

        // Draw the bitmap on the canvas
        canvas.drawBitmap(bitmap, 0, 0, null);

        // Finish the page
        pdfDocument.finishPage(page);

        // Save the document to a file
        File file = new File(pdfPath);
        // An IOException is only printed. The document is still closed, the back button restored
        // and openPdfFile tried, and openPdfFile does nothing if no file exists.
        try {
            OutputStream outputStream = new FileOutputStream(pdfPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            pdfDocument.writeTo(new FileOutputStream(file));
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Close the document
        pdfDocument.close();
        // Undoes the hiding done by the print button's click handler before this PDF flow began.
        RechargeDetailDialog.backButton.setVisibility(View.VISIBLE);
        openPdfFile(pdfPath);
    }

    /**
     * Asks the server to refresh the status of the given transaction id and shows its message. The
     * refresh icon comes back and the spinner hides on a null body, Success, Fail and network
     * failure, reversing what the refresh button's click handler set.
     */
    private void refreshOrderStatus(String Id) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authToken);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);
        get_refreshdto.MOBILEAPPLICATION requestData = new get_refreshdto.MOBILEAPPLICATION(
                userId, Id, tokenNumber);
        Call<get_refresh_res> call = api.refreshDth(headers, new get_refreshdto(requestData));
        call.enqueue(new Callback<get_refresh_res>() {
            @Override
            public void onResponse(Call<get_refresh_res> call, Response<get_refresh_res> response) {
                get_refresh_res refresh_res = response.body();
                if (refresh_res == null) {
                    // A null body restores the icon silently; no message is shown.
                    RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.refreshProgress.setVisibility(View.GONE);
                    return;
                }
                if (refresh_res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String message = refresh_res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, message, context);
                    RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.refreshProgress.setVisibility(View.GONE);
                } else if (refresh_res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String message = refresh_res.getMOBILEAPPLICATION().getMessage();
                    RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.refreshProgress.setVisibility(View.GONE);
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, message, context);
                }
            }

            @Override
            public void onFailure(Call<get_refresh_res> call, Throwable t) {
                RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                RechargeDetailDialog.refreshProgress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Renders the receipt layout off screen into a bitmap, using the selection fields, so
     * showTransactionDetail must have run first. With status still null, the contentEquals check
     * below throws.
     */
    private Bitmap renderReceiptBitmap() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = new RelativeLayout(context);
        // Inflating into a fresh, unattached RelativeLayout gives the inflated views a parent for
        // their layout params without putting them on screen.
        inflater.inflate(R.layout.dialog_invoiceshare, view, true);
        TextView operator = view.findViewById(R.id.mob);
        TextView mobileNumber = view.findViewById(R.id.op);
        TextView amount = view.findViewById(R.id.amt);
        TextView transId = view.findViewById(R.id.tid);
        TextView lid = view.findViewById(R.id.lid);
        TextView txnDate = view.findViewById(R.id.date);
        TextView txnStatus = view.findViewById(R.id.status);
        TextView ids = view.findViewById(R.id.oname);

        // The view with id mob gets the account number and the one with id op gets the operator
        // name, whatever the local variable names say.
        operator.setText(accountNumber);
        mobileNumber.setText(operatorName);
        amount.setText("\u20B9 " + transactionAmount);
        transId.setText(transactionId);
        lid.setText(liveId);
        txnDate.setText(formattedDate);
        ids.setText(outletName);
        // Only Success, Pending and Failed set the status text and colour; any other value leaves
        // the text from the layout.
        if (status.contentEquals("Success")) {
            txnStatus.setText(status);
            txnStatus.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (status.contentEquals("Pending")) {
            txnStatus.setText(status);
            txnStatus.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (status.contentEquals("Failed")) {
            txnStatus.setText(status);
            txnStatus.setTextColor(context.getResources().getColor(R.color.red));
        }

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs let the layout take its natural size. Both measure and layout are
        // needed before draw; without them the measured size stays zero, and createBitmap throws
        // for a zero width or height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // ARGB_8888 keeps transparency, which writePdfReceipt later covers by painting the page
        // white underneath.
        Bitmap receiptBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(receiptBitmap);
        view.draw(canvas);

        return receiptBitmap;
    }

    /**
     * Loads a shopping order for the given service id and shows its progress tracker and item list
     * in the detail dialog. The shimmer started in showTransactionDetail is stopped on a null
     * body, Success, Fail and network failure.
     */
    private void loadOrderDetail(String Id) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authToken);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);
        order_detailreq_dto.MOBILEAPPLICATION requestData = new order_detailreq_dto.MOBILEAPPLICATION(
                userId, Id, tokenNumber);
        Call<GetOrderdetailRes> call = api.getMyOrderDetail(headers, new order_detailreq_dto(requestData));
        call.enqueue(new Callback<GetOrderdetailRes>() {
            @Override
            public void onResponse(Call<GetOrderdetailRes> call, Response<GetOrderdetailRes> response) {
                GetOrderdetailRes resOrderDetail = response.body();
                // A null body hides the shimmer but leaves the detail card visible with neither
                // tracker nor cancelled layout, since showTransactionDetail hid both.
                if (resOrderDetail == null) {
                    RechargeDetailDialog.shimmerContainer.stopShimmer();
                    RechargeDetailDialog.shimmerContainer.setVisibility(View.GONE);
                    return;
                }
                // Each known order status paints the four-step tracker. Earlier steps get the
                // filled circular_blue background and later ones circular_borderblue, the
                // connector lines are set to dgreen or txtgrey, and only the current step's icon
                // stays visible. Canceled hides the tracker and shows the cancelled layout. An
                // unknown status leaves the tracker as it was.
                if (resOrderDetail.getMobileApplication().getResponse().equals("Success")) {
                    if (resOrderDetail.getMobileApplication().getOrderStatus().contentEquals("Ordered")) {
                        RechargeDetailDialog.orderedIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.firstProgressLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.secondProgressLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.thirdProgressLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.canceledLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.VISIBLE);
                    } else if (resOrderDetail.getMobileApplication().getOrderStatus().contentEquals("Packed")) {
                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.packedIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.firstProgressLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.secondProgressLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.thirdProgressLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.canceledLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.VISIBLE);
                    } else if (resOrderDetail.getMobileApplication().getOrderStatus().contentEquals("Shipped")) {
                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.firstProgressLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.secondProgressLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.thirdProgressLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.canceledLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.VISIBLE);
                    } else if (resOrderDetail.getMobileApplication().getOrderStatus().contentEquals("Delivered") || resOrderDetail.getMobileApplication().getOrderStatus().contentEquals("Delivered")) {
                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.firstProgressLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.secondProgressLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.thirdProgressLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.canceledLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.VISIBLE);
                    } else if (resOrderDetail.getMobileApplication().getOrderStatus().contentEquals("Canceled")) {
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.canceledLayout.setVisibility(View.VISIBLE);
                    }
                    // A new OrderDetailAdapter is attached on every successful load, replacing the
                    // items of any order opened earlier.
                    OrderDetailAdapter adapter = new OrderDetailAdapter(context, resOrderDetail);
                    RechargeDetailDialog.itemsRecycler.setAdapter(adapter);
                    RechargeDetailDialog.shimmerContainer.stopShimmer();
                    RechargeDetailDialog.shimmerContainer.setVisibility(View.GONE);
                } else if (resOrderDetail.getMobileApplication().getResponse().equals("Fail")) {
                    RechargeDetailDialog.shimmerContainer.stopShimmer();
                    RechargeDetailDialog.shimmerContainer.setVisibility(View.GONE);
                    String message = resOrderDetail.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, message, context);
                }
            }

            @Override
            public void onFailure(Call<GetOrderdetailRes> call, Throwable t) {
                RechargeDetailDialog.shimmerContainer.stopShimmer();
                RechargeDetailDialog.shimmerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches a receipt URL from the server for the given order number and passes it to
     * downloadPdf under a time-stamped name, Receipt_<millis>.pdf. A null body or a non-Success
     * response cancels the loading dialog; a non-Success response also shows the server's message.
     */
    private void downloadReceipt(String orderNo) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authToken);
        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);
        downloadreceipt_dto.MOBILEAPPLICATION requestData = new downloadreceipt_dto.MOBILEAPPLICATION(userId, orderNo, tokenNumber);
        Call<GetCertificateRes> call = api.downloadTransactionReceipt(headers, new downloadreceipt_dto(requestData));
        call.enqueue(new Callback<GetCertificateRes>() {
            @Override
            public void onResponse(Call<GetCertificateRes> call, Response<GetCertificateRes> response) {
                GetCertificateRes receipt = response.body();
                if (receipt == null) {
                    loadingDialog.cancel();
                    return;
                }
                // getCertUrl is passed on as it is; downloadPdf ignores an empty or null URL.
                if (receipt.getMobileApplication().getResponse().equals("Success")) {
                    String certificate = receipt.getMobileApplication().getCertUrl();
                    String pdfName = "Receipt_" + System.currentTimeMillis() + ".pdf";
                    downloadPdf(certificate, pdfName);
                } else {
                    loadingDialog.cancel();
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, receipt.getMobileApplication().getMessage(), context);
                }
            }

            @Override
            public void onFailure(Call<GetCertificateRes> call, Throwable t) {

            }
        });
    }

    private void closeDialog(View v) {
        rechargeDialog.dismiss();
    }

    /**
     * Copies the tapped record into the static selection fields, sets up the detail dialog for it
     * and shows it. The refresh, dispute and refund buttons are hidden first and shown again only
     * where they apply: refresh for DTH records no older than five days, dispute for Success, and
     * refund for a successful Money Transfer.
     */
    private void showTransactionDetail(int position, View v) {
        RechargeDetailDialog.refreshButton.setVisibility(View.GONE);
        RechargeDetailDialog.disputeButton.setVisibility(View.GONE);
        RechargeDetailDialog.refundButton.setVisibility(View.GONE);
        selectedTransactionId = transactionList.get(position).getTransactionId();
        operatorName = transactionList.get(position).getOperatorName();
        operatorType = transactionList.get(position).getOperatorType();
        transactionId = transactionList.get(position).getTransactionId();
        status = transactionList.get(position).getStatus();
        transactionAmount = transactionList.get(position).getTransactionAmount();
        accountNumber = transactionList.get(position).getAccountNumber();
        operatorIcon = transactionList.get(position).getOperatorIcon();
        liveId = transactionList.get(position).getLiveId();
        transactionTime = transactionList.get(position).getTransactionTime();
        String formattedDate1 = formatDate(transactionList.get(position).getTransactionTime());
        String formattedTime = formatTime(transactionList.get(position).getTransactionTime());
        // Combines the two formatted parts into "<day>-<month name>-<year> | <hh>:<mm> <AM/PM> ",
        // keeping the trailing space from formatTime's pattern.
        formattedDate = formattedDate1 + " | " + formattedTime;
        String serviceId = transactionList.get(position).getServiceId();
        // The && short-circuits, so parseInt runs only for Shopping records, whose service id must
        // then be a decimal integer or NumberFormatException escapes. Example: service id "0"
        // hides the order card, while "42" shows it, starts the shimmer and calls
        // loadOrderDetail("42").
        if (transactionList.get(position).getOperatorType().contentEquals("Shopping") && Integer.parseInt(serviceId) != 0) {
            RechargeDetailDialog.detailCard.setVisibility(View.VISIBLE);
            RechargeDetailDialog.canceledLayout.setVisibility(View.GONE);
            RechargeDetailDialog.orderStatusLayout.setVisibility(View.GONE);
            RechargeDetailDialog.shimmerContainer.startShimmer();
            loadOrderDetail(transactionList.get(position).getServiceId());
        } else {
            RechargeDetailDialog.detailCard.setVisibility(View.GONE);
        }
        // Example: when daysSince returns 5 the refresh button shows, and when it returns 6 it
        // stays hidden. Other operator types keep it hidden from the reset at the top of this
        // method.
        if (operatorType.contentEquals("DTH")) {
            long days = daysSince(transactionTime);
            if (days > 5) {
                RechargeDetailDialog.refreshButton.setVisibility(View.GONE);
            } else {
                RechargeDetailDialog.refreshButton.setVisibility(View.VISIBLE);
            }
        }
        RechargeDetailDialog.transactionIdText.setText("Trans ID : " + transactionList.get(position).getTransactionNumber());
        RechargeDetailDialog.operatorText.setText(transactionList.get(position).getOperatorName());
        RechargeDetailDialog.balanceText.setText("\u20B9 " + transactionList.get(position).getTransactionAmount());
        RechargeDetailDialog.mobileText.setText(transactionList.get(position).getAccountNumber());
        RechargeDetailDialog.liveIdText.setText(transactionList.get(position).getLiveId());
        // PicassoCallback receives this adapter; fit() scales the icon to the image view's
        // measured size.
        Picasso.get().load(operatorIcon).fit().into(RechargeDetailDialog.receiptImage, new PicassoCallback(this));
        if (transactionList.get(position).getStatus().contentEquals("Success")) {
            RechargeDetailDialog.disputeButton.setVisibility(View.VISIBLE);
            if (operatorName.contentEquals("Money Transfer")) {
                RechargeDetailDialog.refundButton.setVisibility(View.VISIBLE);
            }
            RechargeDetailDialog.statusText.setText(transactionList.get(position).getStatus());
            RechargeDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
            RechargeDetailDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
        } else if (transactionList.get(position).getStatus().contentEquals("Pending")) {
            RechargeDetailDialog.statusText.setText(transactionList.get(position).getStatus());
            RechargeDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
            RechargeDetailDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
        } else if (transactionList.get(position).getStatus().contentEquals("Failed")) {
            RechargeDetailDialog.statusText.setText(transactionList.get(position).getStatus());
            RechargeDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.red));
            RechargeDetailDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
        }
        // The views filled above come from RechargeDetailDialog's static fields, which hold the
        // views of the most recently constructed detail dialog, the same one rechargeDialog refers
        // to.
        rechargeDialog.show();
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so a null list passed to the constructor makes this throw.
        return transactionList.size();
    }

    /**
     * Queues a download of the given URL into the public Downloads folder under the given file
     * name, and registers downloadReceiver so that onDownloadComplete can open the file. An empty
     * or null link does nothing. An IllegalStateException, which DownloadManager raises when
     * external storage cannot serve as the destination, is reported as a missing SD card.
     */
    public void downloadPdf(String pdflink, String name) {
        try {
            String pdfUrl = pdflink;
            String pdfTitle = name;
            String pdfDescription = "Downloading Receipt..";
            if (!TextUtils.isEmpty(pdflink)) {
                Uri uri = Uri.parse(pdfUrl);
                context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setMimeType("application/pdf");
                request.setTitle(pdfTitle);
                request.setDescription(pdfDescription);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The MIME type set above is what onDownloadComplete later reads from
                // COLUMN_MEDIA_TYPE to choose a viewer.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pdfTitle);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(context, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the number of whole calendar days between the given epoch-seconds time and today,
     * ignoring time of day. Both times are formatted as MM/dd/yyyy and parsed back to midnight
     * before subtracting, and Math.abs makes future times count as well. Example: yesterday at
     * 23:59 against today at 00:01 gives 1, not 0. A ParseException leaves the result at 0, while
     * a non-numeric or non-String input throws.
     */
    public Long daysSince(CharSequence target) {
        Long intDays = 0L;
        try {
            Calendar todayCal = Calendar.getInstance(Locale.ENGLISH);
            todayCal.setTimeInMillis(Long.parseLong((String) target) * 1000);
            String calDate = DateFormat.format("MM/dd/yyyy", todayCal).toString();
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            Calendar today = Calendar.getInstance(Locale.ENGLISH);
            String todayDate = DateFormat.format("MM/dd/yyyy", today).toString();
            Date one = df.parse(calDate);
            Date two = df.parse(todayDate);
            long diff = Math.abs(two.getTime() - one.getTime());
            intDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return intDays;
    }

    /**
     * Expects the time as a String of epoch seconds and multiplies it by 1000 for the calendar's
     * milliseconds; for example, "86400" becomes 86,400,000. It formats the result as day, full
     * month name and four-digit year in the device time zone. A non-numeric string throws
     * NumberFormatException, and a non-String argument throws ClassCastException.
     */
    public String formatDate(CharSequence dateUtc) {
        Calendar todayCal = Calendar.getInstance(Locale.ENGLISH);
        todayCal.setTimeInMillis(Long.parseLong((String) dateUtc) * 1000);
        String dateNew = DateFormat.format("dd-MMMM-yyyy", todayCal).toString();
        return dateNew;
    }

    /**
     * Same conversion as formatDate, formatted as a 12-hour hh:mm with AM or PM. The pattern ends
     * in a space, so the result does too.
     */
    public String formatTime(CharSequence dateUtc) {
        Calendar todayCal = Calendar.getInstance(Locale.ENGLISH);
        todayCal.setTimeInMillis(Long.parseLong((String) dateUtc) * 1000);
        String dateNew = DateFormat.format("hh:mm a ", todayCal).toString();
        return dateNew;
    }

    /**
     * Fills one row, then reassigns the listeners of the shared dialog views. Apart from the row's
     * own click, those listeners read only the static selection, so they act on the last record
     * opened through showTransactionDetail no matter which row bound them. onCreateViewHolder must
     * have run first, because the dialogs, loadingDialog and credentials are created there.
     */
    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.transactionIdText.setText("Trans ID : " + transactionList.get(position).getTransactionNumber());
        // A missing or non-numeric time throws NullPointerException or NumberFormatException in
        // formatDate. Both are caught, so the row still binds and the date text is left as it was.
        try {
            String transactionDate = formatDate(transactionList.get(position).getTransactionTime());
            String transactionTime = formatTime(transactionList.get(position).getTransactionTime());
            holder.dateText.setText(transactionDate + " | " + transactionTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        holder.operatorText.setText(transactionList.get(position).getOperatorName());
        holder.mobileText.setText(transactionList.get(position).getAccountNumber());
        holder.balanceText.setText("\u20B9 " + transactionList.get(position).getTransactionAmount());

        // Only the three known statuses set the text and colour here.
        if (transactionList.get(position).getStatus().contentEquals("Success")) {
            holder.statusText.setText(transactionList.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (transactionList.get(position).getStatus().contentEquals("Pending")) {
            holder.statusText.setText(transactionList.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (transactionList.get(position).getStatus().contentEquals("Failed")) {
            holder.statusText.setText(transactionList.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
        // The empty callback ignores both successful and failed icon loads.
        Picasso.get().load(transactionList.get(position).getOperatorIcon()).fit().into(holder.iconImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        RechargeDetailDialog.backButton.setOnClickListener(v -> closeDialog(v));
        // The lambda captures the position passed to this bind, which showTransactionDetail uses
        // to index transactionList.
        holder.itemLayout.setOnClickListener(v -> showTransactionDetail(position, v));
        RechargeDetailDialog.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeDetailDialog.refreshIcon.setVisibility(View.GONE);
                RechargeDetailDialog.refreshProgress.setVisibility(View.VISIBLE);
                // transactionId holds the tapped record's transaction id from
                // showTransactionDetail. The icon and spinner swap above is undone by
                // refreshOrderStatus's callbacks.
                String order = transactionId;
                refreshOrderStatus(order);
            }
        });
        RechargeDetailDialog.refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the OTP dialog clears any earlier OTP; the refund itself starts only
                // from the dialog's send control.
                otpDialog.show();
                OtpDialog.otpInput.setText("");
            }
        });
        // Starts the first refund call when online, and clears the OTP field either way.
        OtpDialog.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkAvailable(context)) {
                    loadingDialog.show();
                    requestRefund();
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                OtpDialog.otpInput.setText("");
            }
        });
        OtpDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();
            }
        });
        // An empty OTP is rejected with a toast. Otherwise, if online, the loading dialog is shown
        // and the OTP is checked through requestRefundWithOtp, whose callbacks cancel it.
        OtpDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OtpDialog.otpInput.getText().toString().isEmpty()) {
                    Toast.makeText(context, "Enter OTP", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.isNetworkAvailable(context)) {
                    loadingDialog.show();
                    requestRefundWithOtp(OtpDialog.otpInput.getText().toString());
                } else {
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, "No Internet Connection", context);
                }
            }
        });
        RechargeDetailDialog.disputeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // An empty message is rejected inside the dispute dialog. Otherwise the dispute dialog
        // closes before the loading dialog appears, so submitDispute's result shows on the detail
        // dialog.
        DisputeDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DisputeDialog.messageInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(DisputeDialog.rootLayout, "Enter a message", context);
                } else {
                    if (AppUtils.isNetworkAvailable(context)) {
                        disputeDialog.dismiss();
                        loadingDialog.show();
                        submitDispute();
                    } else {
                        SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, "No Internet Connection", context);
                    }
                }
            }
        });
        // Money Transfer records get a server receipt through downloadReceipt. Other records get a
        // local PDF, with the back button hidden until writePdfReceipt shows it again.
        RechargeDetailDialog.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatorName.contentEquals("Money Transfer")) {
                    downloadReceipt(selectedTransactionId);
                } else {
                    RechargeDetailDialog.backButton.setVisibility(View.GONE);
                    createReceiptPdf();
                }
            }
        });
        // Same split as print: Money Transfer downloads the server receipt, while other records
        // render the receipt image, save it to the cache through AppUtils and share it with a
        // fixed message. An IOException while saving is only printed.
        RechargeDetailDialog.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatorName.contentEquals("Money Transfer")) {
                    downloadReceipt(selectedTransactionId);
                } else {
                    Bitmap receiptBitmap = renderReceiptBitmap();
                    try {
                        File bitmapUri = AppUtils.saveBitmapToCache(context, receiptBitmap);
                        AppUtils.shareImage(context, bitmapUri, "I have completed a transaction!");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Besides inflating the row, each call reapplies the font, reloads the credentials from the
     * Mypreference store and creates a fresh LoadingDialog and all three dialogs. The dialog
     * constructors overwrite their static view fields, so the instance fields and the static views
     * always point to the newest dialogs.
     */
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_customlist_, parent, false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Preferences use the adapter's context, while the dialogs use the parent's. A missing key
        // gives a null value, which is then sent in every request.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authToken = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        outletName = preferences.getString("outletName", null);
        rechargeDialog = new RechargeDetailDialog(parent.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        otpDialog = new OtpDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // The entry and exit animation style is applied only to the detail dialog's window.
        rechargeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        HistoryViewHolder history = new HistoryViewHolder(view);
        return history;
    }

    /**
     * Looks up the row's views once per holder, so onBindViewHolder only sets values.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView transactionIdText, operatorText, dateText, mobileText, balanceText, statusText;
        ImageView iconImage;
        LinearLayout itemLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl);
            transactionIdText = itemView.findViewById(R.id.tid);
            balanceText = itemView.findViewById(R.id.bal);
            dateText = itemView.findViewById(R.id.date);
            mobileText = itemView.findViewById(R.id.mob);
            operatorText = itemView.findViewById(R.id.operator);
            statusText = itemView.findViewById(R.id.status);
            iconImage = itemView.findViewById(R.id.imageView);

        }
    }

    /**
     * Dispute dialog whose views live in static fields. Each construction replaces them, so code
     * reading DisputeDialog.messageInput gets the newest dialog's input.
     */
    public static class DisputeDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;

        public DisputeDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput = findViewById(R.id.msg);
        }
    }

    /**
     * OTP dialog for the two-step refund. Its send control starts requestRefund and its transfer
     * button submits the typed OTP, both wired in onBindViewHolder through these static fields.
     */
    public static class OtpDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout;
        public static TextView sendText;
        public static Button transferButton;
        public static TextInputEditText otpInput;

        public OtpDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_otp_dmt);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendText = findViewById(R.id.send);
            transferButton = findViewById(R.id.transferBtn);
            otpInput = findViewById(R.id.otp);
        }
    }

    /**
     * Detail dialog for one transaction. Every view is stored in a static field so adapter
     * callbacks can reach it without holding the dialog, and each new instance replaces all of
     * them.
     */
    public static class RechargeDetailDialog extends Dialog {
        public static LinearLayout pdfButton, orderedLayout, packedLayout, shippedLayout, deliveredLayout;
        public static RelativeLayout backButton, disputeButton, refundButton, rootLayout, refreshButton, canceledLayout, cancelButton;
        public static RelativeLayout orderStatusLayout;
        public static RecyclerView itemsRecycler;
        public static ImageView statusImage, receiptImage, refreshIcon, orderedIcon, packedIcon, shippedIcon, deliveredIcon;
        public static TextView transactionIdText, statusText, operatorText, mobileText, balanceText, liveIdText;
        public static LinearLayout printButton, shareLayout;
        public static ProgressBar refreshProgress;
        public static CardView detailCard;
        public static View firstProgressLine, secondProgressLine, thirdProgressLine;
        LinearLayoutManager layoutManager;
        public static ShimmerFrameLayout shimmerContainer;

        public RechargeDetailDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_recharge);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = findViewById(R.id.back);
            disputeButton = findViewById(R.id.dispute);
            refundButton = findViewById(R.id.refund);
            // canceledLayout and cancelButton are looked up by the same id, so both refer to one
            // view.
            canceledLayout = findViewById(R.id.cancel);
            refreshButton = findViewById(R.id.refresh);
            rootLayout = findViewById(R.id.rl);
            refreshProgress = findViewById(R.id.loaderSmall);
            transactionIdText = findViewById(R.id.tid);
            itemsRecycler = findViewById(R.id.cart_list);
            statusText = findViewById(R.id.status);
            operatorText = findViewById(R.id.operator);
            mobileText = findViewById(R.id.mob);
            liveIdText = findViewById(R.id.lid);
            balanceText = findViewById(R.id.bal);
            printButton = findViewById(R.id.print);
            shareLayout = findViewById(R.id.share);
            pdfButton = findViewById(R.id.llpdf);
            statusImage = findViewById(R.id.stimg);
            receiptImage = findViewById(R.id.imageView);
            refreshIcon = findViewById(R.id.refimg);
            detailCard = findViewById(R.id.cv2);
            shimmerContainer = findViewById(R.id.shimmer_view_container);
            orderedLayout = findViewById(R.id.ord_ll);
            packedLayout = findViewById(R.id.pack_ll);
            shippedLayout = findViewById(R.id.ship_ll);
            deliveredLayout = findViewById(R.id.del_ll);
            orderStatusLayout = findViewById(R.id.rll_);
            cancelButton = findViewById(R.id.cancel);
            orderedIcon = findViewById(R.id.icon1);
            packedIcon = findViewById(R.id.icon2);
            shippedIcon = findViewById(R.id.icon3);
            deliveredIcon = findViewById(R.id.icon4);
            firstProgressLine = findViewById(R.id.vw1);
            secondProgressLine = findViewById(R.id.vw2);
            thirdProgressLine = findViewById(R.id.vw3);
            // A vertical LinearLayoutManager is set once here; loadOrderDetail only swaps the
            // adapter.
            layoutManager = new LinearLayoutManager(context);
            itemsRecycler.setLayoutManager(layoutManager);
        }
    }
}
