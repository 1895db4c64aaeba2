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

import app.escpos.EscPosCommands;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import printing.PrinterManager;

import printable.PrintItem;
import printable.PrinterCommand;
import printable.TextPrintable;

import pl.droidsonroids.gif.GifImageView;

import printjob.PrinterClient;
import printjob.PrinterListener;

import imaging.BitmapUtils;

import app.ui.AppConstants;
import app.ui.FontUtils;

public class Thankyou_recharge extends AppCompatActivity {

    TextView mobileText, statusTvText, messageText, tidText, numberText, statusText, dateText, amountText, drCrText;
    GifImageView successIcon;
    GifImageView failIcon;
    GifImageView pendingIcon;
    String  paymentStatus;
    TextView liveIdText;
    RelativeLayout backLayout, txnStatusLayout, debitLayout, liveIdLayout, shareLayout, printLayout;
    LinearLayout shareContainer;
    SharedPreferences prefs;
    String isLocked;
    private Bitmap screenshot;
    String message;
    String totalAmount;
    String operator;
    String refNumber;
    View lineView;
    String transactionId;
    String date, supportEmail, supportPhone, merchantName;
    String currentBalance, fromSource, operatorId, accountLabel, billPayFrom, extraValue, billName;
    String requestAmount, accountNumber,accNumber;

    // Printer backend
    private PrinterClient printer = null;
    PrinterListener printerListener = null;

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
        supportEmail = prefs.getString("email", null);
        supportPhone = prefs.getString("", null);
        merchantName = prefs.getString(AppConstants.companyNameKey, null);
        isLocked = prefs.getString("isLocked1", null);

        PrinterManager pm = PrinterManager.instance;
        pm.init(this);
        if (pm.isConnected()) {
            printer = pm.getClient();
        }
        setupPrinterListener();

        backLayout.setOnClickListener(view -> goToDashboard(view));
        shareLayout.setOnClickListener(view -> shareReceipt(view));
        printLayout.setOnClickListener(view -> onPrintClicked(view));

        fromSource = getIntent().getStringExtra("from_");
        billPayFrom = getIntent().getStringExtra("from_billpay");

        if (fromSource != null) {
            if (fromSource.equals("Payout")) {
                mobileText.setText("Account Number:");
                debitLayout.setVisibility(View.GONE);
                liveIdLayout.setVisibility(View.VISIBLE);
                txnStatusLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);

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
                date = getIntent().getStringExtra("date");
                message = getIntent().getStringExtra("Message");
            }
        } else {
            requestAmount = getIntent().getStringExtra("RequestAmount");
            currentBalance = getIntent().getStringExtra("currentBalance");
            paymentStatus = getIntent().getStringExtra("PaymentStatus");
            transactionId = getIntent().getStringExtra("TransactionId");
            totalAmount = getIntent().getStringExtra("TotalAmount");
            accountNumber = getIntent().getStringExtra("Mobile Number");
            accountLabel = "Mobile No.  :  ";
            date = getIntent().getStringExtra("date");
            message = getIntent().getStringExtra("Message");
            extraValue = getIntent().getStringExtra("");
        }

        tidText.setText(transactionId);

        if (paymentStatus.contentEquals("Success")) {
            successIcon.setVisibility(View.VISIBLE);
            statusText.setText("Transaction " + paymentStatus);
            statusText.setTextColor(getResources().getColor(R.color.dgreen));
            if (isLocked != null && !isLocked.contentEquals("")) {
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

        dateText.setText(formatTime(date));
        amountText.setText("" + requestAmount);
        numberText.setText(accountNumber);
        drCrText.setText(extraValue + "");
        messageText.setText(message);
    }

    // ------------------------------------------------------------------
    // Receipt printing using PrinterClient + PrintItem API
    // ------------------------------------------------------------------

    /** Build receipt for BillPay flow using PrintItem API. */
    private ArrayList<PrintItem> buildBillPayReceipt() {
        ArrayList<PrintItem> items = new ArrayList<>();

        // 1) Empty raw command
        items.add(new PrinterCommand.CommandBuilder(new byte[]{}).build());

        // 2) Header – merchant name (bold, header font)
        items.add(new TextPrintable.TextBuilder()
                .text(merchantName)
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .fontSize(EscPosCommands.ALIGN_LEFT_DEFAULT.headerFontSize())
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(2)
                .build());

        // 3) Heading – BillName + status
        items.add(new TextPrintable.TextBuilder()
                .text(billName + " Bill Payment "+ paymentStatus)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .feed(1)
                .build());

        // 4) Divider
        items.add(new TextPrintable.TextBuilder()
                .text("--------------------------------")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .feed(1)
                .build());

        // 5) Operator
        items.add(new TextPrintable.TextBuilder()
                .text(operator)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .feed(1)
                .build());

        // 6) Account label (bold) + number
        items.add(new TextPrintable.TextBuilder()
                .text(accountLabel)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(accNumber)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 7) Transaction Number
        items.add(new TextPrintable.TextBuilder()
                .text("Txn Number  :  ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(transactionId)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 8) Txn Amount
        items.add(new TextPrintable.TextBuilder()
                .text("Txn Amount  :  ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(requestAmount)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 9) Operator ID (optional)
        if (operatorId != null) {
            items.add(new TextPrintable.TextBuilder()
                    .text("Operator Id :  ")
                    .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                    .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                    .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                    .build());
            items.add(new TextPrintable.TextBuilder()
                    .text(operatorId)
                    .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                    .feed(1)
                    .build());
        }

        // 10) Time
        items.add(new TextPrintable.TextBuilder()
                .text("Time    :  ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(formatTime(date))
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 11) Remark
        items.add(new TextPrintable.TextBuilder()
                .text("Remark  : ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(message)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 12) Footer divider
        items.add(new TextPrintable.TextBuilder()
                .text("--------------------------------")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .feed(1)
                .build());

        // 13) Helpline
        items.add(new TextPrintable.TextBuilder()
                .text("Helpline : ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(supportEmail)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(" / " + supportPhone)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 14) Final divider + feed
        items.add(new TextPrintable.TextBuilder()
                .text("--------------------------------")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .feed(3)
                .build());

        return items;
    }

    /** Build receipt for Payout/default flow using PrintItem API. */
    private ArrayList<PrintItem> buildPayoutReceipt() {
        ArrayList<PrintItem> items = new ArrayList<>();

        // 1) Empty raw command
        items.add(new PrinterCommand.CommandBuilder(new byte[]{}).build());

        // 2) Header – merchant name (bold, header font)
        items.add(new TextPrintable.TextBuilder()
                .text(merchantName)
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .fontSize(EscPosCommands.ALIGN_LEFT_DEFAULT.headerFontSize())
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(2)
                .build());

        // 3) Heading – status
        items.add(new TextPrintable.TextBuilder()
                .text("Transaction " + paymentStatus)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .feed(1)
                .build());

        // 4) Divider
        items.add(new TextPrintable.TextBuilder()
                .text("--------------------------------")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .feed(1)
                .build());

        // 5) Acc label (bold) + number
        items.add(new TextPrintable.TextBuilder()
                .text(accountLabel)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(accountNumber)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 6) Txn Amount
        items.add(new TextPrintable.TextBuilder()
                .text("Txn Amount  :  ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(requestAmount)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 7) Txn Number
        items.add(new TextPrintable.TextBuilder()
                .text("Txn Number  :  ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(transactionId)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 8) Ref Number (optional)
        if (refNumber != null) {
            items.add(new TextPrintable.TextBuilder()
                    .text("Ref Number :  ")
                    .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                    .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                    .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                    .build());
            items.add(new TextPrintable.TextBuilder()
                    .text(refNumber)
                    .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                    .feed(1)
                    .build());
        }

        // 9) Time
        items.add(new TextPrintable.TextBuilder()
                .text("Time    :  ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(formatTime(date))
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 10) Remark
        items.add(new TextPrintable.TextBuilder()
                .text("Remark  :  ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(message)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 11) Footer divider
        items.add(new TextPrintable.TextBuilder()
                .text("-------------------------------")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .feed(1)
                .build());

        // 12) Helpline
        items.add(new TextPrintable.TextBuilder()
                .text("Helpline :  ")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .bold(EscPosCommands.ALIGN_LEFT_DEFAULT.boldStyle())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.labelAlignment())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(supportEmail)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .build());
        items.add(new TextPrintable.TextBuilder()
                .text(" / " + supportPhone)
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .feed(1)
                .build());

        // 13) Final divider + feed
        items.add(new TextPrintable.TextBuilder()
                .text("--------------------------------")
                .size(EscPosCommands.ALIGN_LEFT_DEFAULT.defaultSize())
                .align(EscPosCommands.ALIGN_LEFT_DEFAULT.headerAlignment())
                .feed(3)
                .build());

        return items;
    }

    private void setupPrinterListener() {
        if (printer != null && printerListener == null) {
            printerListener = new PrinterListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onMessage(String message) {
                    Toast.makeText(getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPrintSent() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getApplicationContext(), "onError :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectionFailed(String error) {
                    PrinterManager.instance.disconnect();
                    startActivityForResult(new Intent(Thankyou_recharge.this, ScanningActivity.class), 115);
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onConnecting() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }
            };
            PrinterManager.instance.getClient().setListener(printerListener);
        }
    }

    private void goToDashboard(View view) {
        startActivity(new Intent(this, Dashboard.class));
    }

    private void shareReceipt(View view) {
        new ScreenshotShareTask().execute();
    }

    class ScreenshotShareTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            screenshot = BitmapUtils.captureView(shareContainer);
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            BitmapUtils.shareBitmap(Thankyou_recharge.this, screenshot);
            super.onPostExecute(e);
        }
    }

    private void onPrintClicked(View view) {
        PrinterManager pm = PrinterManager.instance;
        if (!pm.isConnected()) {
            Intent i = new Intent(Thankyou_recharge.this, ScanningActivity.class);
            startActivityForResult(i, 115);
        } else {
            sendPrintJob();
        }
    }

    private void sendPrintJob() {
        if (printer != null) {
            if (billPayFrom != null) {
                if (billPayFrom.equals("billpay")) {
                    ArrayList<PrintItem> printItems = buildBillPayReceipt();
                    printer.print(printItems);
                }
            } else {
                ArrayList<PrintItem> printItems = buildPayoutReceipt();
                printer.print(printItems);
            }
        }
    }

    public String formatTime(String date) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            long durationInMillis = Long.parseLong(date) * 1000;
            cal.setTimeInMillis(durationInMillis);
        } catch (NumberFormatException e) {
        }
        return DateFormat.format("MMM dd yyyy,HH:mm:ss", cal).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == RESULT_OK) {
            setupPrinterListener();
            sendPrintJob();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Dashboard.class));
    }
}
