/*
 * Shows the outcome of an Aadhaar-enabled mini statement request and lets the user share or print
 * it. onCreate parses the JSON in the "myjson" extra into an AepsResponse with Gson and fills the
 * status, detail and statement views. It copies the values into fields that buildPrintLines reads
 * later, together with the merchant name, BC id and helpline mail that initViews loads from
 * preferences. Printing goes through Printooth: without a paired printer, ScanningActivity is
 * started with request code 115, and a successful result sets printerClient, registers the
 * callback and prints. Sharing captures the statement layout as a bitmap in CaptureTask and hands
 * it to BitmapUtils.
 */
package com.payment.fullpay.Activity;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mazenrashed.printooth.ui.ScanningActivity;
import com.payment.fullpay.Dto.Response.AepsResponse;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.Locale;

import app.adapters.MiniStatementAdapter;
import com.mazenrashed.printooth.data.printer.DefaultPrinter;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;
import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;
import app.ui.AppConstants;
import app.ui.LoadingDialog;
import imaging.BitmapUtils;

public class AepsMiniStatement extends androidx.appcompat.app.AppCompatActivity {
    TextToSpeech textToSpeech;
    AepsResponse response;
    /**
     * Written by CaptureTask.doInBackground and read in its onPostExecute, so it holds the most
     * recent capture.
     */
    private Bitmap receiptBitmap;

    private LoadingDialog progressDialog;
    RelativeLayout miniStatementLayout;
    String balance, transactionId,

    status, merchantName;
    String userId, tokenNumber, authKey;
    SharedPreferences prefs;
    String bcId, rrn, statusMessage;
    /**
     * Filled in onCreate from the intent and the parsed response, then read by buildPrintLines. A
     * print therefore reflects the response this activity was opened with.
     */
    String dateTime, message, aadhaarNumberExtra, mobileNumberExtra, aadhaarMasked, transactionAmount, mobileText;
    TextView aadhaarView, balanceView, rrnView, transactionTypeView, bcIdView, timeView, amountView, statusView, remarksView, transactionNumberTextView;
    RelativeLayout shareLayout, printLayout;
    ImageView closeImage;
    RecyclerView statementRecycler;
    LinearLayout noTransactionLayout, parentLayout;
    String keyValue;
    /**
     * Stays null until a paired printer is known, either at onCreate or after a successful pairing
     * result. While it is null, sendToPrinter does nothing.
     */
    private Printing printerClient = null;
    /**
     * Created at most once by setupPrinterListener. The null check there prevents a second
     * callback being built on later pairing results.
     */
    PrintingCallback printerListener = null;
    private String email;
    /**
     * Loaded from the "isLocked1" preference. Only the exact value "yes" turns on the spoken
     * result in onCreate.
     */
    private String lockedFlag;


    /**
     * build the PrintItem list here
     */
    private ArrayList<Printable> buildPrintLines() {

        // Items are printed in list order, so their order here is the layout of the receipt from
        // top to bottom.
        ArrayList<Printable> printList = new ArrayList<>();

        // These raw bytes are sent to the printer unchanged, before any text.
        printList.add(new RawPrintable.Builder(new byte[]{27, 100, 4}).build());
        // The header line is the merchant name from preferences, centred, bold and large, with one
        // line break after it.
        printList.add(new TextPrintable.Builder().setText(merchantName).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setFontSize(DefaultPrinter.Companion.getFONT_SIZE_LARGE()).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        printList.add(new TextPrintable.Builder().setText(bcId).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setNewLinesAfter(2).build());
        printList.add(new TextPrintable.Builder().setText(statusMessage).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setNewLinesAfter(1).build());
        // The 32-dash separator is reused throughout the receipt between sections.
        printList.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
        // Labels are added without line breaks and the value after them carries
        // setNewLinesAfter(1). Each label and value therefore print on one line, for example
        // "Aadhaar No. :  XXXX-XXXX-9012".
        printList.add(new TextPrintable.Builder().setText("Aadhaar No. :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printList.add(new TextPrintable.Builder().setText(aadhaarMasked).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        printList.add(new TextPrintable.Builder().setText("Balance     :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printList.add(new TextPrintable.Builder().setText(balance).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        printList.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
        // A null list and an empty list both take the else branch and print the no-transactions
        // text. This matches the test onCreate uses to choose between the list and the empty
        // layout.
        if (response.getMobileApplication().getDataList() != null && response.getMobileApplication().getDataList().size() != 0) {
            ArrayList<AepsResponse.DataList> miniList = new ArrayList<>();
            // Entries are copied into a local list. The inner size check repeats the outer
            // condition, so it is always true here.
            miniList.addAll(response.getMobileApplication().getDataList());

            if (miniList.size() != 0) {
                // Each statement entry adds seven printables: three label/value pairs (amount,
                // date, narration) and a separator. Three entries add 21 items.
                for (int i = 0; i < miniList.size(); i++) {
                    printList.add(new TextPrintable.Builder().setText("Txn Amount   :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
                    printList.add(new TextPrintable.Builder().setText(miniList.get(i).getAmount()).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
                    printList.add(new TextPrintable.Builder().setText("Txn Date     :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
                    printList.add(new TextPrintable.Builder().setText(miniList.get(i).getDate()).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
                    printList.add(new TextPrintable.Builder().setText("Description  :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
                    printList.add(new TextPrintable.Builder().setText(miniList.get(i).getNarration()).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
                    printList.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
                }
            }
        } else {
            // This text is printed when the bank returned no statement rows.
            printList.add(new TextPrintable.Builder().setText("No transactions found or fetched from your bank").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
            printList.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
        }
        // The footer fields come from the response's transaction id and data block, and from the
        // mobile number extra.
        printList.add(new TextPrintable.Builder().setText("Txn Number  :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printList.add(new TextPrintable.Builder().setText(transactionId).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());

        printList.add(new TextPrintable.Builder().setText("RRN         :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printList.add(new TextPrintable.Builder().setText(rrn).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        printList.add(new TextPrintable.Builder().setText("Cust Mobile :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        // mobileText is the mobile extra concatenated with "", so a missing extra prints as the
        // text "null".
        printList.add(new TextPrintable.Builder().setText(mobileText).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        printList.add(new TextPrintable.Builder().setText("Time     :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printList.add(new TextPrintable.Builder().setText(dateTime).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        printList.add(new TextPrintable.Builder().setText("Remark   :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        printList.add(new TextPrintable.Builder().setText(message).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        printList.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
        printList.add(new TextPrintable.Builder().setText("Helpline :  ").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT()).build());
        // email is the "mail1" preference, printed under the Helpline label.
        printList.add(new TextPrintable.Builder().setText(email).setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        // The final separator is followed by three blank lines.
        printList.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252()).setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER()).setNewLinesAfter(3).build());

        return printList;
    }

    /**
     * initialize the printer listener to get result printer client state changes
     */
    private void setupPrinterListener() {
        // The listener is built only when a printer client exists and none has been registered
        // yet. Calling this from onCreate with no paired printer does nothing, and the call in
        // onActivityResult registers it later.
        if (printerClient != null && printerListener == null) {
            printerListener = new PrintingCallback() {
                @Override
                public void onMessage(String message) {
                    Toast.makeText(getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectingWithPrinter() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectionFailed(String error) {
                    // On a failed connection the stored printer is forgotten and the scanner is
                    // reopened with code 115. A successful new pairing then comes back through
                    // onActivityResult, which prints again.
                    Printooth.INSTANCE.removeCurrentPrinter();
                    Intent intent = new Intent(AepsMiniStatement.this, ScanningActivity.class);
                    startActivityForResult(intent, 115);
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void disconnected() {

                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getApplicationContext(), "onError :" + error, Toast.LENGTH_SHORT).show();
                }
            };
            // The callback is attached to the printer object Printooth returns, which is the same
            // source onActivityResult and onCreate use for printerClient.
            Printooth.INSTANCE.printer().setPrintingCallback(printerListener);
        }
    }

    /**
     * init the view element here
     */
    private void initViews() {
        // These lookups need setContentView to have run first, which onCreate does before calling
        // initViews.
        miniStatementLayout = findViewById(R.id.miniStaterl);
        aadhaarView = findViewById(R.id.tv_custAadharNo);
        balanceView = findViewById(R.id.BalanceTextView);
        rrnView = findViewById(R.id.RRNTextView);
        amountView = findViewById(R.id.transactionAmount);
        remarksView = findViewById(R.id.RemarksTextView);
        transactionTypeView = findViewById(R.id.tv_transactionType);
        timeView = findViewById(R.id.timeTextView);
        transactionNumberTextView = findViewById(R.id.transaction_num);
        statusView = findViewById(R.id.tv_transactionStatus);
        bcIdView = findViewById(R.id.bcid);
        noTransactionLayout = findViewById(R.id.linear_no_transaction);
        shareLayout = findViewById(R.id.share);
        printLayout = findViewById(R.id.print);
        closeImage = findViewById(R.id.cross_image);
        statementRecycler = findViewById(R.id.rcministatement);

        // The loading dialog is created here but is not shown anywhere in this activity.
        progressDialog = new LoadingDialog(AepsMiniStatement.this,
                android.R.style.Theme_Translucent_NoTitleBar);


        // All of these values come from the private "Mypreference" store. Any key that is absent
        // yields null.
        prefs = getSharedPreferences("Mypreference",
                Context.MODE_PRIVATE);
        authKey = prefs.getString(
                "authoKey", null);
        userId = prefs.getString(
                "userId", null);
        tokenNumber = prefs.getString(
                "tokenNumber", null);

        keyValue = prefs.getString(AppConstants.aepsBalanceKey, null);
        // bcId is shown in bcIdView and printed under the merchant name.
        bcId = prefs.getString(AppConstants.extraString, null);
        merchantName = prefs.getString(AppConstants.companyNameKey, null);
        email=prefs.getString("mail1",null);
        lockedFlag=prefs.getString("isLocked1",null);
    }

    /**
     * close the activity
     */
    private void onCloseClicked(View view) {
        // Both the close icon and the back button just finish the activity, returning to whatever
        // started it.
        finish();
    }

    /**
     * share mini statement screenshot
     */
    private void onShareClicked(View view) {
        // A new task is created on every click, because an AsyncTask instance can only be executed
        // once.
        new CaptureTask().execute();
    }

    /**
     * check the print status and do accordingly
     */
    private void onPrintClicked(View view) {
        // With no paired printer the user is sent to pair first. Printing happens afterwards in
        // onActivityResult, so a single click ends in a print once pairing succeeds.
        if (!Printooth.INSTANCE.hasPairedPrinter()) {
            Intent intent = new Intent(AepsMiniStatement.this, ScanningActivity.class);
            startActivityForResult(intent, 115);
        } else {
            // print the data here
            sendToPrinter();
        }
    }

    /**
     * send data to printer here
     */
    private void sendToPrinter() {
        // Guards the case where a printer was paired but this activity never obtained a client.
        // The click then has no effect.
        if (printerClient != null) {
            printerClient.print(buildPrintLines());
        }
    }

    /**
     * Toggles pairing: it unpairs an existing printer, or opens the scanner. A successful scan
     * from here also triggers a print through onActivityResult.
     */
    public void btnPiarUnpair(View view) {
        if (Printooth.INSTANCE.hasPairedPrinter()) {
            Printooth.INSTANCE.removeCurrentPrinter();
        } else {
            Intent intent = new Intent(AepsMiniStatement.this, ScanningActivity.class);
            startActivityForResult(intent, 115);
        }
    }

    /**
     * Activity result for pairing result here
     * code 115
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 115 is handled. A cancelled scan leaves printerClient as it
        // was and prints nothing.
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            // Fetches a fresh printer client, registers the callback if it is missing, then prints
            // straight away.
            printerClient = Printooth.INSTANCE.printer();
            setupPrinterListener();
            sendToPrinter();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ministatement);
        parentLayout = findViewById(R.id.parentLayout);
        // get initial view elements
        initViews();
        //------------------------------------------ initialize the printer manager here------------------------------------------
        Printooth manager = Printooth.INSTANCE;
        // Printooth must be initialised with a context before hasPairedPrinter and printer are
        // queried.
        manager.init(this);
        if (manager.hasPairedPrinter()) {
            printerClient = manager.printer();
        }
        // initialize the printer listener to get result printer client state changes
        setupPrinterListener();

        mobileNumberExtra = getIntent().getStringExtra("mobileNumber");
        aadhaarNumberExtra = getIntent().getStringExtra("aadhaarNumber");
        // Keeps the last four characters of the Aadhaar extra. For example, 123456789012 becomes
        // XXXX-XXXX-9012 for the receipt. The extra must be present and at least four characters
        // long.
        aadhaarMasked = "XXXX-XXXX-" + aadhaarNumberExtra.substring(aadhaarNumberExtra.length() - 4);

        // The whole screen depends on this parsed object. Every later read goes through
        // getMobileApplication().
        response = new Gson().fromJson(getIntent().getStringExtra("myjson"), AepsResponse.class);

        // The status must equal "Success" exactly, including case. Any other value, such as
        // "success" or "Failed", takes the failure branch.
        if (response.getMobileApplication().getStatus().equals("Success")) {
            statusView.setTextColor(getResources().getColor(R.color.dgreen2));
            statusView.setText("Account Mini Statement Success.");
            statusMessage = "A/C Mini Statement Success";

            // The spoken announcement is made only when the locked flag is the string "yes".
            if(lockedFlag!=null&& lockedFlag.contentEquals("yes")){
                // The TextToSpeech engine starts asynchronously. Language and speech are set
                // inside onInit, because speaking before initialisation completes would not work.
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        // Any init status other than ERROR is treated as ready. The text joins
                        // AepsMainActivity's static title and bank fields with the result word, in
                        // a Hindi (India) locale.
                        if (i != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(new Locale("hi", "IN"));
                            textToSpeech.speak(AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank + "is Success", TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                });
            }


        } else {
            statusView.setTextColor(getResources().getColor(R.color.red));
            statusView.setText("Account Mini Statement Failed.");
            statusMessage = "A/C Mini Statement Failed";

            if(lockedFlag!=null&& lockedFlag.contentEquals("yes")){
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        // This mirrors the success branch, with the only difference being the
                        // spoken result word.
                        if (i != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(new Locale("hi", "IN"));
                            textToSpeech.speak(AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank + "is failed", TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                });
            }

        }

        // The screen uses a shorter mask than the receipt. For 123456789012 it shows XXXX-9012,
        // while the printout shows XXXX-XXXX-9012.
        aadhaarView.setText("XXXX-" + aadhaarNumberExtra.substring(aadhaarNumberExtra.length() - 4));
        remarksView.setText(response.getMobileApplication().getMessage());
        transactionNumberTextView.setText(response.getMobileApplication().getData().getTransactionNumber());
        timeView.setText(response.getMobileApplication().getData().getDateTime());
        rrnView.setText(response.getMobileApplication().getData().getBankRRN());
        transactionTypeView.setText(response.getMobileApplication().getData().getTransactionType());
        balanceView.setText(response.getMobileApplication().getData().getBalanceAmount());
        amountView.setText(response.getMobileApplication().getData().getTransactionAmount());
        bcIdView.setText(bcId);
        // Reads the same extra as mobileNumberExtra. Concatenating "" turns a null extra into
        // "null" rather than leaving it null.
        mobileText = getIntent().getStringExtra("mobileNumber") + "";
        // These copies feed buildPrintLines. They hold the same values the views above were given.
        balance = response.getMobileApplication().getData().getBalanceAmount();
        status = response.getMobileApplication().getStatus();
        transactionAmount = response.getMobileApplication().getData().getTransactionAmount();
        transactionId = response.getMobileApplication().getTransactionId();
        rrn = response.getMobileApplication().getData().getBankRRN();
        dateTime = response.getMobileApplication().getData().getDateTime();
        message = response.getMobileApplication().getMessage();

        // This uses the same null-or-empty test as buildPrintLines, so the screen and the receipt
        // agree on whether any statement rows exist.
        if (response.getMobileApplication().getDataList() == null || response.getMobileApplication().getDataList().size() == 0) {
            statementRecycler.setVisibility(View.GONE);
            noTransactionLayout.setVisibility(View.VISIBLE);
        } else {
            // The adapter receives the response's list directly. The RecyclerView's layout manager
            // is expected to come from the layout file, since none is set here.
            MiniStatementAdapter adapter = new MiniStatementAdapter(this, response.getMobileApplication().getDataList());
            statementRecycler.setVisibility(View.VISIBLE);
            noTransactionLayout.setVisibility(View.GONE);
            statementRecycler.setAdapter(adapter);
        }
        // Click handlers are attached last, after every field that share and print read has been
        // filled.
        closeImage.setOnClickListener(this::onCloseClicked);

        shareLayout.setOnClickListener(this::onShareClicked);
        printLayout.setOnClickListener(this::onPrintClicked);

    }

    /**
     * Captures the statement layout and shares the image. The task returns no error value, because
     * doInBackground always returns null.
     */
    class CaptureTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected Exception doInBackground(Void... voids) {
            // The capture covers miniStatementLayout only, not the whole parent layout, and is
            // stored in receiptBitmap for onPostExecute.
            receiptBitmap = BitmapUtils.captureView(miniStatementLayout);
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            // onPostExecute runs on the main thread, so the share is started there with the bitmap
            // produced in the background step.
            BitmapUtils.shareBitmap(AepsMiniStatement.this, receiptBitmap);
            super.onPostExecute(e);
        }

        @Override
        protected void onPreExecute() {
            // No work is done before the capture starts, apart from the default behaviour.
            super.onPreExecute();
        }
    }


}
