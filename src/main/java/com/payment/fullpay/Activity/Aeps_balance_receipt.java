/*
 * Shows the receipt for a finished transaction: onCreate parses the JSON response passed in the
 * launching intent and fills the on-screen fields from it, from intent extras and from saved
 * preferences. It also colours the status banner and, when a stored flag equals "yes", speaks the
 * outcome aloud. The same values are copied into string fields that buildReceiptLines later turns
 * into text lines for a printer paired through Printooth. Printing runs straight from the print
 * button, or, when no printer is paired, after the scanning screen returns with request code 115
 * through onActivityResult. Sharing captures the receipt layout as a bitmap in a background task
 * and passes it to BitmapUtils.
 */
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

import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;
import com.mazenrashed.printooth.data.printer.DefaultPrinter;
import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;
import imaging.BitmapUtils;
import app.ui.AppConstants;

public class Aeps_balance_receipt extends AppCompatActivity {
    TextView statusText, nameText, addressText, bcIdText, bankText, balanceText, amountText, customerMobileText, dateTimeText, transactionTypeText, timeText, rrnText, remarksText, bcEmailText;
    TextView bcMobileText, transactionIdText, transactionStatusText, aadhaarText, txnStatusText;
    /**
     * These strings are set once in onCreate and read later by buildReceiptLines, so the printout
     * shows the values as they were when the screen opened.
     */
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
    /**
     * Static initialiser: it concatenates the two AepsMainActivity statics once, when this class
     * is first initialised, and does not follow later changes to them, unlike receiptTitle, which
     * is rebuilt on every onCreate.
     */
    public static String transactionLabel = AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank;
    /**
     * Static, so the most recent response status is held by the class rather than by any one
     * receipt instance and survives after this activity finishes.
     */
    public static String lastStatus;
    /**
     * Stays null until registerPrinterListener runs with a non-null printerService; the null check
     * there keeps the callback from being built twice.
     */
    private PrintingCallback printerListener = null;
    /**
     * Null when no printer was paired at startup; it is filled in onCreate or after the scanner
     * returns in onActivityResult, and printReceipt does nothing while it is null.
     */
    private Printing printerService = null;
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
        // Business-correspondent and customer details come from the private "Mypreference" store;
        // any missing key yields null, which setText and the printer receive as is.
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        bcId = prefs.getString(AppConstants.extraString, null);
        bcEmail = prefs.getString("mail1", null);
        bcMobileNo = prefs.getString("mob1", null);
        bcName = prefs.getString(AppConstants.companyNameKey, null);
        customerName = prefs.getString("name", null);
        customerAddress = prefs.getString("address", null);
        bankName = prefs.getString("bank", null);
        isLocked = prefs.getString("isLocked1", null);

        // The amount row starts hidden and is shown further down only when the response carries a
        // transaction amount, so balance-only responses never show an empty amount row.
        amountLayout.setVisibility(View.GONE);

        // Every later read of the response goes through getMobileApplication(), so the "myjson"
        // extra must parse into an AepsResponse with that part filled.
        AepsResponse transaction = new Gson().fromJson(getIntent().getStringExtra("myjson"), AepsResponse.class);
        aadhaarNumber = getIntent().getStringExtra("aadhaarNumber");
        fromScreen = getIntent().getStringExtra("from_");
        // Keeps only the last four digits for the printed receipt; for "123456789012" this gives
        // "XXXX-XXXX-9012". The substring call needs at least four characters in the extra.
        maskedAadhaar = "XXXX-XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4);
        Printooth printerManager = Printooth.INSTANCE;
        // init must run before hasPairedPrinter or printer are called; printerService is only
        // taken when a printer is already paired.
        printerManager.init(this);
        if (printerManager.hasPairedPrinter()) {
            printerService = printerManager.printer();
        }

        // Registration depends on printerService, so it happens here after the pairing check; if
        // nothing is paired, onActivityResult repeats this call once a printer is chosen.
        registerPrinterListener();
            printButton.setOnClickListener(view -> onPrintClicked(view));

        // Only the three literal statuses "Success", "Pending" and "Failed" change the banner text
        // and colour; any other value leaves the layout's default banner, while txnStatusText
        // below still shows the raw status.
        if (transaction.getMobileApplication().getStatus().contentEquals("Success")) {
            statusText.setText("Success");
            // Speech is only set up when the stored flag is exactly "yes"; a null or any other
            // value skips it and tts stays null.
            if (isLocked != null && isLocked.contentEquals("yes")) {
                // TextToSpeech starts asynchronously, so speaking has to wait for onInit; the
                // listener reads the tts field, which has been assigned by the time init
                // completes.
                tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // An ERROR status does nothing, so a failed engine start leaves the screen
                        // silent without any message.
                        if (status == TextToSpeech.ERROR) {
                        } else {
                            // The Hindi (India) locale is set before each utterance; QUEUE_FLUSH
                            // drops anything the engine still had queued.
                            tts.setLanguage(new Locale("hi", "IN"));
                            // The branches compare AepsMainActivity.transactionType with three
                            // literals and the last branch covers every other value. The amount
                            // branches join title, amount and bank with no extra spacing, so a
                            // title "Withdrawal of " with amount "500" and bank "ABC" is spoken as
                            // "Withdrawal of 500 from ABC was Successful".
                            if (AepsMainActivity.transactionType == "BALENQ") {
                                tts.speak(AepsMainActivity.transactionTitle + " Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "AMTWTD") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.amountText + " from " + AepsMainActivity.selectedBank + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "aadhaarPay") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.amountText + " from " + AepsMainActivity.selectedBank + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    }


                });
            }
            // Green, yellow and red drawables match the three statuses; getDrawable without a
            // theme is the older Resources overload.
            statusLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bttongreen));
        } else if (transaction.getMobileApplication().getStatus().contentEquals("Pending")) {
            statusText.setText("Pending");
            if (isLocked != null && isLocked.contentEquals("yes")) {
                // Same speech setup as the success branch, with "Pending" in place of
                // "Successful".
                tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.ERROR) {
                        } else {
                            tts.setLanguage(new Locale("hi", "IN"));
                            if (AepsMainActivity.transactionType == "BALENQ") {
                                tts.speak(AepsMainActivity.transactionTitle + " Pending", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "AMTWTD") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.amountText + " from " + AepsMainActivity.selectedBank + " was Pending", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "aadhaarPay") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.amountText + " from " + AepsMainActivity.selectedBank + " was Pending", TextToSpeech.QUEUE_FLUSH, null);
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
                // Same speech setup again, ending in "failed"; the three listeners differ only in
                // the final word.
                tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.ERROR) {
                        } else {
                            tts.setLanguage(new Locale("hi", "IN"));
                            if (AepsMainActivity.transactionType == "BALENQ") {
                                tts.speak(AepsMainActivity.transactionTitle + " failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "AMTWTD") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.amountText + " from " + AepsMainActivity.selectedBank + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.transactionType == "aadhaarPay") {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.amountText + " from " + AepsMainActivity.selectedBank + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                tts.speak(AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }

                    }
                });
            }
            statusLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bttonred));
        }
        // A non-null amount, even an empty string, makes the row visible.
        if (transaction.getMobileApplication().getData().getTransactionAmount() != null) {
            amountLayout.setVisibility(View.VISIBLE);
            amountText.setText(transaction.getMobileApplication().getData().getTransactionAmount());
        }
        // Concatenating with an empty string turns a missing "mobileNumber" extra into the text
        // "null" rather than a null reference, so the printer always receives a non-null string
        // here.
        customerMobile = "" + getIntent().getStringExtra("mobileNumber");
        balanceAmount = transaction.getMobileApplication().getData().getBalanceAmount();
        txnStatus = transaction.getMobileApplication().getStatus();
        // Published through the static field as well as txnStatus, which is kept for the printout.
        lastStatus = transaction.getMobileApplication().getStatus();
        txnAmount = transaction.getMobileApplication().getData().getTransactionAmount();
        txnId = transaction.getMobileApplication().getTransactionId();
        rrn = transaction.getMobileApplication().getData().getBankRRN();
        dateTime = transaction.getMobileApplication().getData().getDateTime();
        remark = transaction.getMobileApplication().getMessage();
        // Same concatenation as transactionLabel but evaluated on each onCreate, so the printed
        // heading follows the current AepsMainActivity values.
        receiptTitle = AepsMainActivity.transactionTitle + AepsMainActivity.selectedBank;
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
        // The screen shows a shorter mask than the printout; for "123456789012" the screen reads
        // "XXXX-9012" and the receipt "XXXX-XXXX-9012".
        aadhaarText.setText("XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4));
        bcEmailText.setText(bcEmail);
        bcMobileText.setText(bcMobileNo);
        balanceText.setText(balanceAmount);

        crossImage.setOnClickListener(view -> onCloseClicked(view));
        shareButton.setOnClickListener(view -> onShareClicked(view));

    }

    /**
     * Returns the receipt as an ordered list in which list order is print order. It reads only
     * fields set in onCreate, so it must not be called before onCreate has run. Each label item
     * has no trailing newline and the value item that follows ends the line, so every label and
     * value pair prints on one row.
     */
    private ArrayList<Printable> buildReceiptLines() {
        ArrayList<Printable> lines = new ArrayList<>();

        // ESC d 4: print and feed four lines
        lines.add(new RawPrintable.Builder(new byte[]{(byte) 27, (byte) 100, (byte) 4}).build());

        // Company name heading: centred, bold and large, the only item with a font size, followed
        // by one newline.
        lines.add(new TextPrintable.Builder()
                .setText(bcName)
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        // The business-correspondent id is printed centred and bold, with two newlines after it to
        // leave a gap before the title.
        lines.add(new TextPrintable.Builder()
                .setText(bcId)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(2)
                .build()
        );

        // Title built in onCreate from the AepsMainActivity transaction title and bank.
        lines.add(new TextPrintable.Builder()
                .setText(receiptTitle)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build()
        );

        // Thirty-two dashes form the separator; every divider in this receipt uses the same
        // string.
        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build()
        );

        // Label text is padded with spaces so the values start at the same column; the left
        // alignment set here applies to the label item.
        lines.add(new TextPrintable.Builder()
                .setText("Aadhaar No. :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        // The masked Aadhaar value has no alignment or bold of its own and ends the row with one
        // newline.
        lines.add(new TextPrintable.Builder()
                .setText(maskedAadhaar)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        // txnId comes from the response's transaction id; a null value is passed straight to the
        // builder.
        lines.add(new TextPrintable.Builder()
                .setText(txnId)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText("Txn Status  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        // Prints the raw status string from the response, not the banner text, so values other
        // than the three known statuses still appear.
        lines.add(new TextPrintable.Builder()
                .setText(txnStatus)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        // txnAmount can be null for responses without an amount, even though the screen hides that
        // row in that case; the printout still includes the label.
        lines.add(new TextPrintable.Builder()
                .setText(txnAmount)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText("RRN         :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText(rrn)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        // The labels from here down have narrower padding ("Time    :  "), so their values do not
        // line up with the rows above.
        lines.add(new TextPrintable.Builder()
                .setText("Balance     :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText(balanceAmount)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText("Cust Mobile :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        // customerMobile already holds "null" text if the extra was missing, as noted in onCreate.
        lines.add(new TextPrintable.Builder()
                .setText(customerMobile)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText("Time    :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText(dateTime)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText("Remark  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText(remark)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build()
        );

        // The helpline row prints the stored email preference value.
        lines.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build()
        );

        lines.add(new TextPrintable.Builder()
                .setText(bcEmail)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build()
        );


        // The closing divider is followed by three newlines so the printed text feeds past the
        // tear edge.
        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(3)
                .build()
        );

        return lines;
    }

    /**
     * Builds the callback once and attaches it to the current Printooth printer; it is skipped
     * when no printer is set or a listener already exists. Every event except disconnected shows a
     * short toast.
     */
    private void registerPrinterListener() {
        if (printerService != null && printerListener == null) {
            printerListener = new PrintingCallback() {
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
                    // A failed connection makes Printooth forget the stored printer and reopens
                    // the scanner with code 115, so a successful rescan goes through
                    // onActivityResult and prints again.
                    Printooth.INSTANCE.removeCurrentPrinter();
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
            // The callback is attached to a fresh Printooth.INSTANCE.printer() call rather than to
            // printerService.
            Printooth.INSTANCE.printer().setPrintingCallback(printerListener);
        }
    }

    /**
     * Pairing is checked on Printooth itself rather than on printerService; with no paired printer
     * the scanner opens, and printing resumes in onActivityResult.
     */
    private void onPrintClicked(View view) {
        if (!Printooth.INSTANCE.hasPairedPrinter()) {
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

    /**
     * With printerService null the call returns silently, with no message to the user.
     */
    private void printReceipt() {
        if (printerService != null) {
            printerService.print(buildReceiptLines());
        }
    }

    /**
     * Captures the receipt layout and shares it. The bitmap goes from doInBackground to
     * onPostExecute through the screenshot field, and sharing runs in onPostExecute, which
     * AsyncTask calls on the main thread. doInBackground always returns null, so the Exception
     * parameter is always null.
     */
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
            BitmapUtils.shareBitmap(Aeps_balance_receipt.this, screenshot);
            super.onPostExecute(e);
        }
    }

    /**
     * Toggles pairing: a paired printer is forgotten, otherwise the scanner opens under the same
     * request code 115 as the print flow, so a successful pick here also triggers a print.
     */
    public void changePairUnpair(View view) {
        Printooth printerManager = Printooth.INSTANCE;
        if (printerManager.hasPairedPrinter()) {
            printerManager.removeCurrentPrinter();
        } else {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with code 115 is handled: it takes the newly chosen printer,
        // registers the callback if none exists yet, and prints at once. A cancelled scan does
        // nothing.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            printerService = Printooth.INSTANCE.printer();
            registerPrinterListener();
            printReceipt();
        }
    }
    @Override
    public void onBackPressed() {
        // Back closes the screen just as the cross image does.
        finish();
    }

    /**
     * Each tap starts a new task; captures do not share state except the screenshot field, which
     * the latest capture overwrites.
     */
    private void shareReceipt() {
        new ScreenshotTask().execute();
    }
}
