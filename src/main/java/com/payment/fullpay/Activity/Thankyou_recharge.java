/*
 * Shows the result of a recharge, bill-pay or payout transaction, taken from intent extras, and
 * lets the user share a screenshot of it or print it as a receipt. onCreate first picks the flow:
 * "from_" equal to "Payout", then "from_billpay" equal to "billpay", otherwise the default mobile
 * flow. It copies the chosen extras into fields, sets the views, and plays a status sound when the
 * lock preference is set. The receipt builders later read those same fields, so what gets printed
 * depends on which branch onCreate took. Printing runs either directly, when a printer is already
 * paired, or through the scanning screen with request code 115, after which onActivityResult takes
 * the printer, attaches the callback and retries the job.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mazenrashed.printooth.ui.ScanningActivity;
import com.payment.fullpay.R;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import com.mazenrashed.printooth.Printooth;

import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;

import pl.droidsonroids.gif.GifImageView;

import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import imaging.BitmapUtils;

import app.ui.AppConstants;
import app.ui.FontUtils;

public class Thankyou_recharge extends AppCompatActivity {

    TextView mobileText, statusTvText, messageText, tidText, numberText, statusText, dateText, amountText, drCrText;
    GifImageView successIcon;
    GifImageView failIcon;
    GifImageView pendingIcon;
    /**
     * Read by onCreate with no null check. Only "Success", "Failed" and "Pending" choose an icon,
     * colour and sound; any other value leaves the icons hidden and the status text as the layout
     * defines it.
     */
    String  paymentStatus;
    TextView liveIdText;
    RelativeLayout backLayout, txnStatusLayout, debitLayout, liveIdLayout, shareLayout, printLayout;
    LinearLayout shareContainer;
    SharedPreferences prefs;
    /**
     * Preference flag read once in onCreate. A non-null, non-empty value turns on the status
     * sound; null or "" keeps the screen silent.
     */
    String isLocked;
    private Bitmap screenshot;
    String message;
    String totalAmount;
    String operator;
    /**
     * Filled only in the Payout branch, from the LiveId extra. buildPayoutReceipt prints the Ref
     * Number row only when this is non-null, so default-flow receipts omit that row.
     */
    String refNumber;
    View lineView;
    String transactionId;
    String date, supportEmail, supportPhone, merchantName;
    /**
     * Filled by onCreate and read later by the receipt builders. Which of these fields hold values
     * depends on the flow branch taken, and the rest stay null.
     */
    String currentBalance, fromSource, operatorId, accountLabel, billPayFrom, extraValue, billName;
    String requestAmount, accountNumber,accNumber;

    // Printer backend
    private Printing printer = null;
    /**
     * Built at most once by setupPrinterListener. Its being non-null is what stops a second
     * callback from being created when onActivityResult calls setup again.
     */
    PrintingCallback printerListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_recharge);
        FontUtils.setFont(getApplicationContext(), "SERIF", "");

        backLayout = findViewById(R.id.back);
        tidText = findViewById(R.id.tid);
        messageText = findViewById(R.id.msg);
        statusText = findViewById(R.id.status_txt);
        dateText = findViewById(R.id.date);
        amountText = findViewById(R.id.rqamt);
        numberText = findViewById(R.id.num);
        drCrText = findViewById(R.id.crdr);
        successIcon = findViewById(R.id.success_icon);
        failIcon = findViewById(R.id.fail_icon);
        pendingIcon = findViewById(R.id.pending_icon);
        mobileText = findViewById(R.id.mobileTv);
        debitLayout = findViewById(R.id.debitrl);
        liveIdLayout = findViewById(R.id.liveidrl);
        txnStatusLayout = findViewById(R.id.txnStatusrl);
        liveIdText = findViewById(R.id.liveid);
        statusTvText = findViewById(R.id.statusTv);
        lineView = findViewById(R.id.linevv);
        shareContainer = findViewById(R.id.sharell);
        shareLayout = findViewById(R.id.share);
        printLayout = findViewById(R.id.print);

        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The helpline values and merchant name may be null when they are missing from the
        // preference file. Both receipts print them as they are.
        supportEmail = prefs.getString("email", null);
        supportPhone = prefs.getString("", null);
        merchantName = prefs.getString(AppConstants.companyNameKey, null);
        isLocked = prefs.getString("isLocked1", null);

        // A printer is taken only if one is already paired. Otherwise printer stays null,
        // setupPrinterListener below does nothing, and printing must go through the scanning
        // screen and onActivityResult.
        Printooth pm = Printooth.INSTANCE;
        pm.init(this);
        if (pm.hasPairedPrinter()) {
            printer = pm.printer();
        }
        setupPrinterListener();

        backLayout.setOnClickListener(view -> goToDashboard(view));
        shareLayout.setOnClickListener(view -> shareReceipt(view));
        printLayout.setOnClickListener(view -> onPrintClicked(view));

        // "from_" is checked first. When it is present, "from_billpay" is ignored even if set.
        // When "from_" is present but not "Payout", no transaction extras are read at all.
        fromSource = getIntent().getStringExtra("from_");
        billPayFrom = getIntent().getStringExtra("from_billpay");

        if (fromSource != null) {
            if (fromSource.equals("Payout")) {
                mobileText.setText("Account Number:");
                debitLayout.setVisibility(View.GONE);
                liveIdLayout.setVisibility(View.VISIBLE);
                txnStatusLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);

                // The Payout flow shows the live id and status rows and hides the debit row. The
                // live id doubles as the reference number printed on the payout receipt.
                refNumber = getIntent().getStringExtra("LiveId");
                requestAmount = getIntent().getStringExtra("RequestAmount");
                currentBalance = getIntent().getStringExtra("currentBalance");
                paymentStatus = getIntent().getStringExtra("PaymentStatus");
                transactionId = getIntent().getStringExtra("TransactionId");
                accountNumber = getIntent().getStringExtra("AccountNumber");
                accountLabel = "Acc Number  :  ";
                date = getIntent().getStringExtra("date");
                message = getIntent().getStringExtra("Message");

                liveIdText.setText(refNumber);
                statusTvText.setText("Transaction " + paymentStatus);
            }
        } else if (billPayFrom != null) {
            if (billPayFrom.equals("billpay")) {
                accountLabel = "Acc Number  :  ";
                billName = getIntent().getStringExtra("BillName");
                operatorId = getIntent().getStringExtra("Operatorid");
                operator = getIntent().getStringExtra("Operator");
                requestAmount = getIntent().getStringExtra("RequestAmount");
                paymentStatus = getIntent().getStringExtra("PaymentStatus");
                transactionId = getIntent().getStringExtra("TransactionId");
                accNumber = getIntent().getStringExtra("AccNumber");
                // Copied into accountNumber so the on-screen number matches what
                // buildBillPayReceipt prints, since that builder reads accNumber.
                accountNumber = accNumber;
                extraValue = getIntent().getStringExtra("Crdr");
                date = getIntent().getStringExtra("date");
                message = getIntent().getStringExtra("Message");
            }
        } else {
            // The default flow shows the "Mobile Number" extra in the account-number view and
            // labels it as a mobile number on the printed receipt.
            requestAmount = getIntent().getStringExtra("RequestAmount");
            currentBalance = getIntent().getStringExtra("currentBalance");
            paymentStatus = getIntent().getStringExtra("PaymentStatus");
            transactionId = getIntent().getStringExtra("TransactionId");
            totalAmount = getIntent().getStringExtra("TotalAmount");
            accountNumber = getIntent().getStringExtra("Mobile Number");
            accountLabel = "Mobile No.  :  ";
            date = getIntent().getStringExtra("date");
            message = getIntent().getStringExtra("Message");
            extraValue = getIntent().getStringExtra("Crdr");
        }

        tidText.setText(transactionId);

        // PaymentStatus must be present in every flow; contentEquals on a null reference throws
        // NullPointerException before any view below is filled.
        if (paymentStatus.contentEquals("Success")) {
            successIcon.setVisibility(View.VISIBLE);
            statusText.setText("Transaction " + paymentStatus);
            statusText.setTextColor(getResources().getColor(R.color.dgreen));
            if (isLocked != null && !isLocked.contentEquals("")) {
                // A new MediaPlayer is created for each status sound and started at once. The same
                // isLocked test guards all three branches.
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.success);
                mediaPlayer.start();
            }
        } else if (paymentStatus.contentEquals("Failed")) {
            failIcon.setVisibility(View.VISIBLE);
            if (isLocked != null && !isLocked.contentEquals("")) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.fail);
                mediaPlayer.start();
            }
            statusText.setText("Transaction " + paymentStatus);
            statusText.setTextColor(getResources().getColor(R.color.red));
        } else if (paymentStatus.contentEquals("Pending")) {
            pendingIcon.setVisibility(View.VISIBLE);
            if (isLocked != null && !isLocked.contentEquals("")) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.pending);
                mediaPlayer.start();
            }
            statusText.setText("Transaction " + paymentStatus);
            statusText.setTextColor(getResources().getColor(R.color.yellow));
        }

        // The date extra is read as epoch seconds; see formatTime for how missing or non-numeric
        // values are handled.
        dateText.setText(formatTime(date));
        // String concatenation turns a null into the text "null". So an absent RequestAmount shows
        // "null", and in the Payout flow, which never sets extraValue, the debit/credit view also
        // reads "null" (that row is hidden there).
        amountText.setText("" + requestAmount);
        numberText.setText(accountNumber);
        drCrText.setText(extraValue + "");
        messageText.setText(message);
    }

    // ------------------------------------------------------------------
    // Receipt printing using PrinterClient + PrintItem API
    // ------------------------------------------------------------------

    /** Build receipt for BillPay flow using PrintItem API. */
    private ArrayList<Printable> buildBillPayReceipt() {
        // Items print in list order. Each bold label item has no trailing newline, so the plain
        // value item after it continues the same line and the value item carries the line break.
        ArrayList<Printable> items = new ArrayList<>();

        // 1) Empty raw command
        items.add(new RawPrintable.Builder(new byte[]{}).build());

        // 2) Header – merchant name (bold, header font)
        items.add(new TextPrintable.Builder()
                .setText(merchantName)
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(2)
                .build());

        // 3) Heading – BillName + status
        items.add(new TextPrintable.Builder()
                .setText(billName + " Bill Payment "+ paymentStatus)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build());

        // 4) Divider
        items.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());

        // 5) Operator
        items.add(new TextPrintable.Builder()
                .setText(operator)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());

        // 6) Account label (bold) + number
        items.add(new TextPrintable.Builder()
                .setText(accountLabel)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Uses accNumber, which only the bill-pay branch of onCreate sets.
        items.add(new TextPrintable.Builder()
                .setText(accNumber)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 7) Transaction Number
        items.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(transactionId)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 8) Txn Amount
        items.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(requestAmount)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 9) Operator ID (optional)
        if (operatorId != null) {
            // Both Operator Id items are skipped together when the Operatorid extra was absent, so
            // no empty label is printed.
            items.add(new TextPrintable.Builder()
                    .setText("Operator Id :  ")
                    .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                    .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                    .build());
            items.add(new TextPrintable.Builder()
                    .setText(operatorId)
                    .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setNewLinesAfter(1)
                    .build());
        }

        // 10) Time
        items.add(new TextPrintable.Builder()
                .setText("Time    :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Uses the same seconds-to-text conversion as the on-screen date, so the receipt and the
        // screen show the same time.
        items.add(new TextPrintable.Builder()
                .setText(formatTime(date))
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 11) Remark
        items.add(new TextPrintable.Builder()
                .setText("Remark  : ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(message)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 12) Footer divider
        items.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());

        // 13) Helpline
        items.add(new TextPrintable.Builder()
                .setText("Helpline : ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The email and phone share one line. With a null phone, concatenation prints " / null".
        items.add(new TextPrintable.Builder()
                .setText(supportEmail)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(" / " + supportPhone)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 14) Final divider + feed
        items.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(3)
                .build());

        // The last divider feeds three blank lines so the printed text clears the printer's
        // cutting edge.
        return items;
    }

    /** Build receipt for Payout/default flow using PrintItem API. */
    private ArrayList<Printable> buildPayoutReceipt() {
        // Used both for the Payout flow and for the default mobile flow; sendPrintJob picks it
        // whenever from_billpay is null. Unlike the bill-pay receipt, the heading has no bill name
        // and no operator rows.
        ArrayList<Printable> items = new ArrayList<>();

        // 1) Empty raw command
        items.add(new RawPrintable.Builder(new byte[]{}).build());

        // 2) Header – merchant name (bold, header font)
        items.add(new TextPrintable.Builder()
                .setText(merchantName)
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(2)
                .build());

        // 3) Heading – status
        items.add(new TextPrintable.Builder()
                .setText("Transaction " + paymentStatus)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build());

        // 4) Divider
        items.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());

        // 5) Acc label (bold) + number
        items.add(new TextPrintable.Builder()
                .setText(accountLabel)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Holds the AccountNumber extra in the Payout flow or the Mobile Number extra in the
        // default flow, with accountLabel set to match in onCreate.
        items.add(new TextPrintable.Builder()
                .setText(accountNumber)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 6) Txn Amount
        items.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(requestAmount)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 7) Txn Number
        items.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(transactionId)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 8) Ref Number (optional)
        if (refNumber != null) {
            // The Ref Number label and value are added as a pair, only when refNumber was set,
            // which happens in the Payout flow.
            items.add(new TextPrintable.Builder()
                    .setText("Ref Number :  ")
                    .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                    .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                    .build());
            items.add(new TextPrintable.Builder()
                    .setText(refNumber)
                    .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                    .setNewLinesAfter(1)
                    .build());
        }

        // 9) Time
        items.add(new TextPrintable.Builder()
                .setText("Time    :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Time row, formatted as 24-hour text from the same date field shown on screen.
        items.add(new TextPrintable.Builder()
                .setText(formatTime(date))
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 10) Remark
        items.add(new TextPrintable.Builder()
                .setText("Remark  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(message)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 11) Footer divider
        items.add(new TextPrintable.Builder()
                .setText("-------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());

        // 12) Helpline
        items.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(supportEmail)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .build());
        items.add(new TextPrintable.Builder()
                .setText(" / " + supportPhone)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // 13) Final divider + feed
        items.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(3)
                .build());

        // The list is handed straight to printer.print by sendPrintJob and is not kept.
        return items;
    }

    /**
     * Does nothing until a printer exists. The null check on printerListener means repeated calls
     * from onCreate and onActivityResult register the callback only once.
     */
    private void setupPrinterListener() {
        if (printer != null && printerListener == null) {
            printerListener = new PrintingCallback() {
                @Override
                public void disconnected() {

                }

                @Override
                public void onMessage(String message) {
                    // Each callback event is reported to the user as a short toast.
                    Toast.makeText(getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getApplicationContext(), "onError :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectionFailed(String error) {
                    // Forgets the stored printer and reopens the scanning screen with request code
                    // 115. Picking a printer there leads to onActivityResult, which retries the
                    // print.
                    Printooth.INSTANCE.removeCurrentPrinter();
                    startActivityForResult(new Intent(Thankyou_recharge.this, ScanningActivity.class), 115);
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectingWithPrinter() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }
            };
            // Registers the callback on the printer object that Printooth returns now, not on the
            // printer field.
            Printooth.INSTANCE.printer().setPrintingCallback(printerListener);
        }
    }

    /**
     * Opens the dashboard without finishing this activity.
     */
    private void goToDashboard(View view) {
        startActivity(new Intent(this, Dashboard.class));
    }

    /**
     * Takes the capture and the share through ScreenshotShareTask rather than doing them here in
     * the click handler.
     */
    private void shareReceipt(View view) {
        new ScreenshotShareTask().execute();
    }

    /**
     * The capture runs in doInBackground and the share in onPostExecute on the UI thread. The
     * bitmap passes between the two through the screenshot field. The returned Exception is always
     * null.
     */
    class ScreenshotShareTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            // Captures the share container, which holds the receipt views filled in onCreate.
            screenshot = BitmapUtils.captureView(shareContainer);
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            // Runs after doInBackground has assigned screenshot, so the bitmap being shared is the
            // one just captured.
            BitmapUtils.shareBitmap(Thankyou_recharge.this, screenshot);
            super.onPostExecute(e);
        }
    }

    /**
     * Checks pairing on the Printooth singleton itself, not the printer field. With no paired
     * printer it starts the scanning screen under the same 115 code that onActivityResult handles.
     */
    private void onPrintClicked(View view) {
        Printooth pm = Printooth.INSTANCE;
        if (!pm.hasPairedPrinter()) {
            Intent i = new Intent(Thankyou_recharge.this, ScanningActivity.class);
            startActivityForResult(i, 115);
        } else {
            sendPrintJob();
        }
    }

    /**
     * Prints only when printer is set. A from_billpay value other than "billpay" prints nothing; a
     * null from_billpay prints the payout-style receipt.
     */
    private void sendPrintJob() {
        if (printer != null) {
            if (billPayFrom != null) {
                if (billPayFrom.equals("billpay")) {
                    ArrayList<Printable> printItems = buildBillPayReceipt();
                    printer.print(printItems);
                }
            } else {
                ArrayList<Printable> printItems = buildPayoutReceipt();
                printer.print(printItems);
            }
        }
    }

    /**
     * Treats date as whole seconds and multiplies by 1000 to get milliseconds, so "60" becomes
     * 60000 ms. A null or non-numeric string makes Long.parseLong throw NumberFormatException,
     * which is swallowed, and the calendar keeps the current time.
     */
    public String formatTime(String date) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            long durationInMillis = Long.parseLong(date) * 1000;
            cal.setTimeInMillis(durationInMillis);
        } catch (NumberFormatException e) {
        }
        // The pattern gives a 24-hour clock with no space after the comma.
        return DateFormat.format("MMM dd yyyy,HH:mm:ss", cal).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 115 is the code used by both onPrintClicked and connectionFailed. Cancelling the
        // scanning screen yields no RESULT_OK, so nothing prints.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            printer = Printooth.INSTANCE.printer();
            setupPrinterListener();
            sendPrintJob();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super or finish, so this screen stays in the task beneath the new
        // dashboard.
        startActivity(new Intent(this, Dashboard.class));
    }
}
