/*
 * Shows the result of a money transfer, prints it as a receipt on a paired Bluetooth printer and
 * shares a screenshot of it. onCreate reads intent extras and stored preferences and fills the
 * views. When a "details" response is present, its values replace the plain extras and set the
 * status; otherwise the screen shows a submitted request. The string fields set in onCreate are
 * read later by buildReceiptLines, so the receipt uses the values captured when the screen was
 * created. Printing needs a Printing client, and a callback registered once. Without a paired
 * printer, the scanning screen runs first and printing resumes in onActivityResult under request
 * code 115.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mazenrashed.printooth.ui.ScanningActivity;
import com.payment.fullpay.Dto.Response.paymnet_transferres_dto;
import com.payment.fullpay.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;
import imaging.BitmapUtils;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;
import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;
import app.ui.AppConstants;

public class Thankyou_moneyTransfer extends AppCompatActivity {
    /**
     * Created at most once by initPrinterCallback and then registered on the Printooth printer;
     * null means nothing has been registered yet.
     */
    PrintingCallback printerCallback = null;
    ImageView statusIcon;
    TextView statusView, amountRangeView, dateView, liveIdView, transactionIdView, mobileView, accountView, ifscView, chargeView, totalAmountView, amountView, modeView, messageView;
    RelativeLayout backLayout, shareLayout, printLayout;
    /**
     * Set only when the "details" extra is present; while null, onCreate takes the "request
     * submitted" branch instead of reading transaction data.
     */
    paymnet_transferres_dto response = null;
    /**
     * Stays null until a paired printer exists, and printReceipt does nothing while it is null.
     */
    private Printing printer = null;
    SharedPreferences prefs;
    /**
     * Filled in onCreate from extras, preferences or the response, and read again when the receipt
     * is built.
     */
    String helplineEmail, remarkText, payeeName, mobileNumber, accountNumber, ifscCode, transactionNumber, paymentMode, transactionAmount, sessionToken;
    String outletName;
    String statusText;
    String transactionStatus;
    String transactionTime;
    /**
     * Starts as an empty string and changes only when the response carries a non-empty live id; it
     * feeds the receipt's "Txn Number" row.
     */
    String referenceId = "";
    LinearLayout shareContainer;
    RelativeLayout transactionLayout;
    View transactionDivider;
    /**
     * Written by ScreenshotTask in its background step and read in its post-execute step to share
     * the image.
     */
    private Bitmap receiptBitmap;

    /**
     * Builds the receipt as printables in print order: a large centred heading, the status line,
     * then label/value pairs split by dashed rules. Each label adds no newline, so its value
     * prints on the same line, and the value ends that line with one newline.
     */
    private ArrayList<Printable> buildReceiptLines() {
        ArrayList<Printable> receiptLines = new ArrayList<>();
        // ESC d 4: feed four lines before the receipt
        receiptLines.add(new RawPrintable.Builder(new byte[]{27, 100, 4}).build());
        DefaultPrinter.Companion def = DefaultPrinter.Companion;
        // The heading prints sessionToken, which onCreate reads from the preference stored under
        // AppConstants.companyNameKey, bold and large, followed by two blank lines.
        receiptLines.add(new TextPrintable.Builder().setText(this.sessionToken).setAlignment(def.getALIGNMENT_CENTER()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setFontSize(def.getFONT_SIZE_LARGE()).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(2).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.statusText).setCharacterCode(def.getCHARCODE_PC1252()).setAlignment(def.getALIGNMENT_CENTER()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(def.getCHARCODE_PC1252()).setAlignment(def.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
        // Labels are padded with spaces to one width so the values line up in a column on the
        // paper.
        receiptLines.add(new TextPrintable.Builder().setText("Name       :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.payeeName).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("Mobile No  :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.mobileNumber).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("Acc Number :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.accountNumber).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("IFSC       :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.ifscCode).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        // The "Txn Id" row prints transactionNumber, and the "Txn Number" row further down prints
        // referenceId.
        receiptLines.add(new TextPrintable.Builder().setText("Txn Id     :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.transactionNumber).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("Mode       :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.paymentMode).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("Txn Amt    :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.transactionAmount).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("Txn Number :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.referenceId).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("Time       :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.transactionTime).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(def.getCHARCODE_PC1252()).setAlignment(def.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("Helpline :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.helplineEmail).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("Remark   :  ").setCharacterCode(def.getCHARCODE_PC1252()).setEmphasizedMode(def.getEMPHASIZED_MODE_BOLD()).setAlignment(def.getALIGNMENT_LEFT()).build());
        receiptLines.add(new TextPrintable.Builder().setText(this.remarkText).setCharacterCode(def.getCHARCODE_PC1252()).setNewLinesAfter(1).build());
        receiptLines.add(new TextPrintable.Builder().setText("--------------------------------").setCharacterCode(def.getCHARCODE_PC1252()).setAlignment(def.getALIGNMENT_CENTER()).setNewLinesAfter(1).build());
        return receiptLines;
    }

    /**
     * Registers the callback only when a printer exists and none is registered yet. onCreate and
     * every successful scan result can both call this without stacking callbacks.
     */
    private void initPrinterCallback() {
        if (this.printer != null && this.printerCallback == null) {
            this.printerCallback = new PrintingCallback() {
                @Override
                public void connectingWithPrinter() {
                    Toast.makeText(Thankyou_moneyTransfer.this.getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectionFailed(String error) {
                    // Forgets the failed printer and reopens the scanning screen with request code
                    // 115, so a newly paired printer goes through onActivityResult and prints
                    // again.
                    Printooth.INSTANCE.removeCurrentPrinter();
                    Thankyou_moneyTransfer.this.startActivityForResult(new Intent(Thankyou_moneyTransfer.this, ScanningActivity.class), 115);
                    Toast.makeText(Thankyou_moneyTransfer.this.getApplicationContext(), "connectionFailed :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void disconnected() {
                }

                @Override
                public void onMessage(String message) {
                    Toast.makeText(Thankyou_moneyTransfer.this.getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(Thankyou_moneyTransfer.this.getApplicationContext(), "onError :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(Thankyou_moneyTransfer.this.getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }
            };
            // The callback is attached to the printer returned by Printooth.INSTANCE.printer(),
            // not through the printer field.
            Printooth.INSTANCE.printer().setPrintingCallback(this.printerCallback);
        }
    }

    private void onShareClick(View v) {
        // Capture and share run through ScreenshotTask so the view capture happens in its
        // background step.
        new ScreenshotTask().execute(new Void[0]);
    }

    private void onPrintClick(View v) {
        // With no paired printer, the user pairs one first and printing continues in
        // onActivityResult. Otherwise the receipt prints at once.
        if (!Printooth.INSTANCE.hasPairedPrinter()) {
            startActivityForResult(new Intent(this, ScanningActivity.class), 115);
        } else {
            printReceipt();
        }
    }

    private void printReceipt() {
        // Works on a local copy of the field and does nothing if no printer client exists yet.
        Printing printer = this.printer;
        if (printer != null) {
            printer.print(buildReceiptLines());
        }
    }

    /**
     * Treats the input as epoch seconds and multiplies by 1000 to get milliseconds, for example
     * "90" becomes 90000. A non-numeric or null string makes parseLong throw
     * NumberFormatException, which is ignored, so the calendar keeps the current time from
     * getInstance. The result uses a 24-hour pattern.
     */
    public String formatTime(String time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            cal.setTimeInMillis(Long.parseLong(time) * 1000);
        } catch (NumberFormatException e) {
        }
        return DateFormat.format("MMM dd, HH:mm:ss", cal).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanning screen under code 115 is handled. A cancelled
        // scan prints nothing.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            // a printer paired in the scanning screen has no client yet
            if (this.printer == null && Printooth.INSTANCE.hasPairedPrinter()) {
                this.printer = Printooth.INSTANCE.printer();
            }
            // The callback is set before printing so this print run already reports its progress
            // through the toasts.
            initPrinterCallback();
            printReceipt();
        }
    }

    @Override
    public void onBackPressed() {
        // The "from" extra picks the list screen to return to. The back button listener in
        // onCreate repeats this choice, so both must change together.
        startActivity(getIntent().hasExtra("from") ? new Intent(this, Dmt_express_list.class) : new Intent(this, Beneficiary_list.class));
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_money_transfer);
        this.transactionIdView = (TextView) findViewById(R.id.tid);
        this.statusView = (TextView) findViewById(R.id.status_txt);
        this.messageView = (TextView) findViewById(R.id.msgtv);
        this.liveIdView = (TextView) findViewById(R.id.lid);
        this.dateView = (TextView) findViewById(R.id.date);
        this.amountRangeView = (TextView) findViewById(R.id.amountRangeTv);
        this.mobileView = (TextView) findViewById(R.id.mobile);
        this.accountView = (TextView) findViewById(R.id.acc);
        this.ifscView = (TextView) findViewById(R.id.ifsc);
        this.amountView = (TextView) findViewById(R.id.amt);
        this.chargeView = (TextView) findViewById(R.id.charge);
        this.totalAmountView = (TextView) findViewById(R.id.totamt);
        this.modeView = (TextView) findViewById(R.id.mode);
        this.statusIcon = (ImageView) findViewById(R.id.icon);
        this.backLayout = (RelativeLayout) findViewById(R.id.back);
        this.shareLayout = (RelativeLayout) findViewById(R.id.share);
        this.printLayout = (RelativeLayout) findViewById(R.id.print);
        this.shareContainer = (LinearLayout) findViewById(R.id.sharell);
        this.transactionLayout = (RelativeLayout) findViewById(R.id.tn_rl);
        this.transactionDivider = findViewById(R.id.tn_view);
        // Printooth must be initialised before hasPairedPrinter and printer() are queried.
        Printooth.INSTANCE.init(this);
        Printooth manager = Printooth.INSTANCE;
        if (manager.hasPairedPrinter()) {
            this.printer = manager.printer();
        }
        initPrinterCallback();
        // Reads the outlet name, the helpline mail shown on the receipt and the receipt heading
        // from the "Mypreference" store.
        SharedPreferences sharedPreferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        this.prefs = sharedPreferences;
        this.outletName = sharedPreferences.getString("outletName", null);
        this.helplineEmail = this.prefs.getString("mail1", null);
        this.sessionToken = this.prefs.getString(AppConstants.companyNameKey, null);
        if (getIntent().hasExtra("details")) {
            this.response = (paymnet_transferres_dto) getIntent().getSerializableExtra("details");
        }
        if (getIntent().hasExtra("amt")) {
            this.transactionAmount = getIntent().getStringExtra("amt");
        }
        if (getIntent().hasExtra("mode")) {
            // The mode extra is shown at once, but a response later overwrites both the view and
            // paymentMode with the response's mode.
            String mode = getIntent().getStringExtra("mode");
            this.paymentMode = mode;
            this.modeView.setText(mode);
        }
        this.payeeName = getIntent().getStringExtra("name");
        // Uses the "mob" extra when present and otherwise falls back to the mobile number stored
        // in preferences under the same key.
        this.mobileNumber = getIntent().hasExtra("mob") ? getIntent().getStringExtra("mob") : this.prefs.getString("mob", null);
        this.accountNumber = getIntent().getStringExtra("acc");
        this.ifscCode = getIntent().getStringExtra("ifsc");
        this.mobileView.setText(this.mobileNumber);
        // amountRangeView shows the payee name.
        this.amountRangeView.setText(this.payeeName);
        this.ifscView.setText(this.ifscCode);
        this.accountView.setText(this.accountNumber);
        if (this.response != null) {
            this.transactionIdView.setText(this.response.getMOBILEAPPLICATION().getTransactionNumber());
            // A null or empty live id hides the reference row and its divider, and referenceId
            // stays the empty string.
            if (this.response.getMOBILEAPPLICATION().getLiveId() == null || this.response.getMOBILEAPPLICATION().getLiveId().length() == 0) {
                this.transactionLayout.setVisibility(View.GONE);
                this.transactionDivider.setVisibility(View.GONE);
            } else {
                this.liveIdView.setText(this.response.getMOBILEAPPLICATION().getLiveId());
                this.referenceId = this.response.getMOBILEAPPLICATION().getLiveId();
            }
            // The date view is set here and set again after transactionTime is computed. Both use
            // the same formatTime result.
            this.dateView.setText(formatTime(this.response.getMOBILEAPPLICATION().getTime()));
            this.chargeView.setText("₹ " + this.response.getMOBILEAPPLICATION().getTransactionCharge());
            this.totalAmountView.setText("₹ " + this.response.getMOBILEAPPLICATION().getTotalAmount());
            this.modeView.setText(this.response.getMOBILEAPPLICATION().getMode());
            this.messageView.setText(this.response.getMOBILEAPPLICATION().getMessage());
            this.remarkText = this.response.getMOBILEAPPLICATION().getMessage().toString();
            this.paymentMode = this.response.getMOBILEAPPLICATION().getMode();
            this.transactionNumber = this.response.getMOBILEAPPLICATION().getTransactionNumber();
            // The response amount replaces any value taken from the "amt" extra, so the receipt
            // prints the response figure.
            this.transactionAmount = this.response.getMOBILEAPPLICATION().getTransactionAmount();
            this.transactionStatus = this.response.getMOBILEAPPLICATION().getTransactionStatus();
            this.transactionTime = formatTime(this.response.getMOBILEAPPLICATION().getTime());
            this.modeView.setText(this.paymentMode);
            this.dateView.setText(this.transactionTime);
            this.amountView.setText("₹ " + this.transactionAmount);
            // contentEquals needs an exact, case-sensitive match on "Success", "Failed" or
            // "Pending". Any other status leaves the icon, the status view and statusText
            // unchanged.
            if (this.response.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Success")) {
                this.statusIcon.setImageResource(R.drawable.ic_check);
                this.statusView.setText("Transaction " + this.response.getMOBILEAPPLICATION().getTransactionStatus());
                this.statusView.setTextColor(getResources().getColor(R.color.dgreen));
                this.statusText = "Transaction Success";
            } else if (this.response.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Failed")) {
                this.statusIcon.setImageResource(R.drawable.ic_cancel_);
                this.statusView.setText("Transaction " + this.response.getMOBILEAPPLICATION().getTransactionStatus());
                this.statusView.setTextColor(getResources().getColor(R.color.red));
                this.statusText = "Transaction Failed";
            } else if (this.response.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Pending")) {
                this.statusIcon.setImageResource(R.drawable.ic_clock_);
                this.statusView.setText("Transaction " + this.response.getMOBILEAPPLICATION().getTransactionStatus());
                this.statusView.setTextColor(getResources().getColor(R.color.yellow));
                this.statusText = "Transaction Pending";
            }
        } else {
            // Without a response, the amount comes only from the "amt" extra. The screen shows the
            // request as submitted, while the printed status reads "Transaction Pending".
            this.amountView.setText("₹ " + this.transactionAmount);
            this.statusIcon.setImageResource(R.drawable.ic_check);
            this.statusView.setText("Request Submitted successfully");
            this.statusView.setTextColor(getResources().getColor(R.color.green));
            this.statusText = "Transaction Pending";
            // The date shown is the device's current local time, formatted with the same pattern
            // as formatTime.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM dd, HH:mm:ss", Locale.ENGLISH);
            LocalDateTime now = LocalDateTime.now();
            this.dateView.setText(now.format(formatter));
        }
        // The back button behaves the same as onBackPressed.
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = Thankyou_moneyTransfer.this.getIntent().hasExtra("from") ? new Intent(Thankyou_moneyTransfer.this, Dmt_express_list.class) : new Intent(Thankyou_moneyTransfer.this, Beneficiary_list.class);
                Thankyou_moneyTransfer.this.startActivity(intent);
                Thankyou_moneyTransfer.this.finish();
                Thankyou_moneyTransfer.this.overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thankyou_moneyTransfer.this.onShareClick(v);
            }
        });
        this.printLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thankyou_moneyTransfer.this.onPrintClick(v);
            }
        });
    }

    /**
     * Captures shareContainer into receiptBitmap in doInBackground, then shares it in
     * onPostExecute, which runs on the UI thread. doInBackground returns null in every case, so
     * onPostExecute gets null.
     */
    class ScreenshotTask extends AsyncTask<Void, Void, Exception> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            Thankyou_moneyTransfer thankyou_moneyTransfer = Thankyou_moneyTransfer.this;
            thankyou_moneyTransfer.receiptBitmap = BitmapUtils.captureView(thankyou_moneyTransfer.shareContainer);
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            BitmapUtils.shareBitmap(Thankyou_moneyTransfer.this, Thankyou_moneyTransfer.this.receiptBitmap);
            super.onPostExecute(e);
        }
    }
}
