package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mazenrashed.printooth.ui.ScanningActivity;
import com.payment.fullpay.Dto.Response.AepsResponse;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.Locale;

import l6.PrinterManager;
import o6.PrintItem;
import o6.PrinterCommand;
import o6.TextPrintable;
import app.escpos.EscPosCommands;
import r6.PrinterClient;
import r6.PrinterListener;
import u7.BitmapUtils;
import app.ui.AppConstants;

public class Aeps_balance_receipt extends AppCompatActivity {
    TextView statusText, nameText, addressText, bcIdText, bankText, balanceText, amountText, customerMobileText, dateTimeText, transactionTypeText, timeText, rrnText, remarksText, bcEmailText;
    TextView bcMobileText, transactionIdText, transactionStatusText, aadhaarText, txnStatusText;
    String txnAmount, txnId, txnStatus, rrn, dateTime, remark, isLocked;
    ImageView crossImage;
    SharedPreferences prefs;
    RelativeLayout shareButton;
    RelativeLayout printButton;
    RelativeLayout statusLayout;
    TextToSpeech tts;
    RelativeLayout miniStatementLayout;
    private Bitmap screenshot;
    LinearLayout amountLayout;
    public static String transactionLabel = AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank;
    public static String lastStatus;
    private PrinterListener printerListener = null;
    private PrinterClient printerService = null;
    private String fromScreen;
    String aadhaarNumber, maskedAadhaar, bcId, bcEmail, bcMobileNo, bcName, customerName, customerAddress, bankName, balanceAmount, customerMobile, receiptTitle;
    @Override


    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.test_new_bank_receipt);
        amountLayout = findViewById(R.id.transaction_amtll);
        transactionStatusText = findViewById(R.id.tv_transactionStatus);
        transactionIdText = findViewById(R.id.tv_transactionId);
        customerMobileText = findViewById(R.id.tv_custMobileNo);
        dateTimeText = findViewById(R.id.dateTimeTextView);
        transactionTypeText = findViewById(R.id.transactionTypeTextView);
        timeText = findViewById(R.id.timeTextView);
        rrnText = findViewById(R.id.RRNTextView);
        remarksText = findViewById(R.id.RemarksTextView);
        bcEmailText = findViewById(R.id.tv_bcEmailid);
        bcMobileText = findViewById(R.id.tv_bcMobileNo);
        amountText = findViewById(R.id.TXNAMTTextView);
        aadhaarText = findViewById(R.id.tv_custAadharNo);
        txnStatusText = findViewById(R.id.txnStatus);
        printButton = findViewById(R.id.print);
        nameText = findViewById(R.id.uname);
        addressText = findViewById(R.id.addr);
        bcIdText = findViewById(R.id.TvBcId);
        bankText = findViewById(R.id.tv_bankname);
        balanceText = findViewById(R.id.tv_bal);
        miniStatementLayout = findViewById(R.id.miniStaterl);
        shareButton = findViewById(R.id.share);
        statusLayout = findViewById(R.id.status_rl);
        statusText = findViewById(R.id.status);
        crossImage = findViewById(R.id.cross_image);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        bcId = prefs.getString(AppConstants.extraString, null);
        bcEmail = prefs.getString("mail1", null);
        bcMobileNo = prefs.getString("mob1", null);
        bcName = prefs.getString(AppConstants.companyNameKey, null);
        customerName = prefs.getString("name", null);
        customerAddress = prefs.getString("address", null);
        bankName = prefs.getString("bank", null);
        isLocked = prefs.getString("isLocked1", null);

        amountLayout.setVisibility(View.GONE);

        AepsResponse transaction = new Gson().fromJson(getIntent().getStringExtra("myjson"), AepsResponse.class);
        aadhaarNumber = getIntent().getStringExtra("aadhaarNumber");
        fromScreen = getIntent().getStringExtra("from_");
        maskedAadhaar = "XXXX-XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4);
        PrinterManager printerManager = PrinterManager.INSTANCE;
        printerManager.init(this);
        if (printerManager.hasPairedPrinter()) {
            printerService = printerManager.getPrinter();
        }

        registerPrinterListener();
            printButton.setOnClickListener(view -> onPrintClicked(view));

        if (transaction.getMobileApplication().getStatus().contentEquals("Success")) {
            statusText.setText("Success");
            if (isLocked != null && isLocked.contentEquals("yes")) {
                tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.ERROR) {
                        } else {
                            tts.setLanguage(new Locale("hi", "IN"));
                            if (AepsMainActivity.transactionType == "BALENQ") {
                                tts.speak(AepsMainActivity.transactionTitle + " Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "AMTWTD") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.transactionAmount + " from " + AepsMainActivity.selectedBank + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "aadhaarPay") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.transactionAmount + " from " + AepsMainActivity.selectedBank + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    }


                });
            }
            statusLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bttongreen));
        } else if (transaction.getMobileApplication().getStatus().contentEquals("Pending")) {
            statusText.setText("Pending");
            if (isLocked != null && isLocked.contentEquals("yes")) {
                tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.ERROR) {
                        } else {
                            tts.setLanguage(new Locale("hi", "IN"));
                            if (AepsMainActivity.transactionType == "BALENQ") {
                                tts.speak(AepsMainActivity.transactionTitle + " Pending", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "AMTWTD") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.transactionAmount + " from " + AepsMainActivity.selectedBank + " was Pending", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "aadhaarPay") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.transactionAmount + " from " + AepsMainActivity.selectedBank + " was Pending", TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank + " was Pending", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }

                    }
                });
            }
            statusLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bttonyellow));
        } else if (transaction.getMobileApplication().getStatus().contentEquals("Failed")) {
            statusText.setText("Failed");
            if (isLocked != null && isLocked.contentEquals("yes")) {
                tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.ERROR) {
                        } else {
                            tts.setLanguage(new Locale("hi", "IN"));
                            if (AepsMainActivity.transactionType == "BALENQ") {
                                tts.speak(AepsMainActivity.transactionTitle + " failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "AMTWTD") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.transactionAmount + " from " + AepsMainActivity.selectedBank + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "aadhaarPay") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.transactionAmount + " from " + AepsMainActivity.selectedBank + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }

                    }
                });
            }
            statusLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bttonred));
        }
        if (transaction.getMobileApplication().getData().getTransactionAmount() != null) {
            amountLayout.setVisibility(View.VISIBLE);
            amountText.setText(transaction.getMobileApplication().getData().getTransactionAmount());
        }
        customerMobile = "" + getIntent().getStringExtra("mobileNumber");
        balanceAmount = transaction.getMobileApplication().getData().getBalanceAmount();
        txnStatus = transaction.getMobileApplication().getStatus();
        lastStatus = transaction.getMobileApplication().getStatus();
        txnAmount = transaction.getMobileApplication().getData().getTransactionAmount();
        txnId = transaction.getMobileApplication().getTransactionId();
        rrn = transaction.getMobileApplication().getData().getBankRRN();
        dateTime = transaction.getMobileApplication().getData().getDateTime();
        remark = transaction.getMobileApplication().getMessage();
        customerMobileText.setText("" + getIntent().getStringExtra("mobileNumber"));
        rrnText.setText(transaction.getMobileApplication().getData().getBankRRN());
        remarksText.setText(transaction.getMobileApplication().getMessage());
        transactionIdText.setText(transaction.getMobileApplication().getTransactionId());
        dateTimeText.setText(transaction.getMobileApplication().getData().getDateTime());
        transactionTypeText.setText(transaction.getMobileApplication().getData().getTransactionType());
        txnStatusText.setText(transaction.getMobileApplication().getStatus());
        bcIdText.setText(bcId);
        nameText.setText(customerName);
        addressText.setText(customerAddress);
        bankText.setText(bankName);
        aadhaarText.setText("XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4));
        bcEmailText.setText(bcEmail);
        bcMobileText.setText(bcMobileNo);
        balanceText.setText(balanceAmount);

        crossImage.setOnClickListener(view -> onCloseClicked(view));
        shareButton.setOnClickListener(view -> onShareClicked(view));

    }

    private ArrayList<PrintItem> buildReceiptLines() {
        ArrayList<PrintItem> lines = new ArrayList<>();

        // ESC d 4: print and feed four lines
        lines.add(new PrinterCommand.CommandBuilder(new byte[]{(byte) 27, (byte) 100, (byte) 4}).build());

        lines.add(new TextPrintable.TextBuilder()
                .setText(bcName)
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentCenter())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setFontSize(EscPosCommands.ALIGN_LEFT_DEFAULT.getFontSizeLarge())
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(bcId)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentCenter())
                .setNewLinesAfter(2)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(receiptTitle)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentCenter())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("--------------------------------")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentCenter())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Aadhaar No. :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(maskedAadhaar)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Txn Number  :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(txnId)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Txn Status  :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(txnStatus)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Txn Amount  :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(txnAmount)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("RRN         :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(rrn)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Balance     :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(balanceAmount)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Cust Mobile :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(customerMobile)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Time    :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(dateTime)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Remark  :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(remark)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("--------------------------------")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentCenter())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText("Helpline :  ")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setEmphasizedMode(EscPosCommands.ALIGN_LEFT_DEFAULT.getEmphasizedModeBold())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentLeft())
                .build()
        );

        lines.add(new TextPrintable.TextBuilder()
                .setText(bcEmail)
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setNewLinesAfter(1)
                .build()
        );


        lines.add(new TextPrintable.TextBuilder()
                .setText("--------------------------------")
                .setCharacterCode(EscPosCommands.ALIGN_LEFT_DEFAULT.getCharacterCode())
                .setAlignment(EscPosCommands.ALIGN_LEFT_DEFAULT.getAlignmentCenter())
                .setNewLinesAfter(3)
                .build()
        );

        return lines;
    }

    private void registerPrinterListener() {
        if (printerService != null && printerListener == null) {
            printerListener = new PrinterListener() {
                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void disconnected() {

                }

                @Override
                public void onMessage(String message) {
                    Toast.makeText(getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectionFailed(String message) {
                    PrinterManager.INSTANCE.removeCurrentPrinter();
                    startActivityForResult(new Intent(Aeps_balance_receipt.this, ScanningActivity.class), 115);
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectingWithPrinter() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }


                @Override
                public void onError(String message) {
                    Toast.makeText(getApplicationContext(), "onError :" + message, Toast.LENGTH_SHORT).show();
                }
            };
            PrinterManager.INSTANCE.getPrinter().setPrintingCallback(printerListener);
        }
    }

    private void onPrintClicked(View view) {
        if (!PrinterManager.INSTANCE.hasPairedPrinter()) {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            printReceipt();
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onShareClicked(View view) {
        shareReceipt();
    }

    private void printReceipt() {
        if (printerService != null) {
            printerService.print(buildReceiptLines());
        }
    }

    class ScreenshotTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Exception doInBackground(Void... params) {
            screenshot = BitmapUtils.captureView(miniStatementLayout);
            return null;
        }
        @Override
        protected void onPostExecute(Exception e) {
            BitmapUtils.shareImage(Aeps_balance_receipt.this, screenshot);
            super.onPostExecute(e);
        }
    }

    public void changePairUnpair(View view) {
        PrinterManager printerManager = PrinterManager.INSTANCE;
        if (printerManager.hasPairedPrinter()) {
            printerManager.removeCurrentPrinter();
        } else {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == -1) {
            registerPrinterListener();
            printReceipt();
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    private void shareReceipt() {
        new ScreenshotTask().execute();
    }
}
