/*
 * Shows, shares and prints the receipt for a card transaction. The transaction details arrive as
 * intent extras and are combined with agent details read from the "Mypreference" shared
 * preferences. onCreate binds the views, prepares the Printooth printer, copies extras and
 * preferences into fields and fills the views. It then switches the status badge and optional
 * Hindi speech on whether the "status" extra is "true" or "false". The same fields feed
 * buildReceiptLines for printing and the on-screen layout that ShareReceiptTask captures as a
 * bitmap, and receipts opened with from_ equal to BALENQ also post the outcome through
 * checkStatus.
 */
package com.payment.fullpay.Activity.MAtm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mazenrashed.printooth.ui.ScanningActivity;
import com.payment.fullpay.Dto.Request.status_req;
import com.payment.fullpay.Dto.Response.statusRes;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.api.PaymentApi;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

import com.mazenrashed.printooth.Printooth;

import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;

import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import imaging.BitmapUtils;

import app.ui.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class MAtm_receipt extends AppCompatActivity {

    /**
     * Created only when the isLocked1 preference is "yes" and the static transaction type matches
     * one of the two compared texts; otherwise it stays null.
     */
    TextToSpeech speech;
    private String name,address,bcId,fromScreen;
    String authKey,userId,tokenNumber;
    SharedPreferences prefs;
    String email,mobile;
    /**
     * status holds the raw "status" extra, and onCreate recognises only "true" and "false".
     * balance and message come from extras, while isLocked comes from preferences.
     */
    private String isLocked,balance,status,message;
    TextView timeView, customerMobileView,txnStatusView, cardView,dateTimeView,transactionTypeView,rrnView,remarksView,transactionStatusView,transactionIdView,bankNameView,bcEmailView,bcMobileView,userNameView,addressView,balanceView;
    TextView txnAmountView,statusView,bcIdView;
    RelativeLayout statusLayout;
    LinearLayout amountLayout;
    /**
     * These hold values copied from intent extras in onCreate, except bcLabel, which is the
     * company name preference. statusText and txnResult are derived: both are "Success" when
     * status is "true", both are "Failed" when it is "false", and both stay null for any other
     * value. checkStatus sends statusText to the server, and the printed receipt shows txnResult.
     */
    private String card,txnNumber,txnAmount,customerMobile,time,bank,rrn,transactionType,bcLabel,statusText,txnResult;
    /**
     * miniStatementLayout is the view captured into the shared image, and shareLayout and
     * printLayout act as buttons.
     */
    RelativeLayout miniStatementLayout,shareLayout,printLayout;
    ImageView closeImage;
    /**
     * Hands the captured image from ShareReceiptTask's background step to its UI step.
     */
    Bitmap receiptBitmap;
    /**
     * Created at most once by setupPrinterListener; a non-null value means the callback has
     * already been registered.
     */
    PrintingCallback printerListener = null;

    /**
     * Non-null only once a paired printer is known, either from onCreate or after scanning returns
     * OK; printReceipt does nothing while it is null.
     */
    private Printing printer = null;

    /**
     * Builds the print job in order: raw bytes, then a centred header (company label in large
     * bold, agent id, transaction type), then label and value pairs between dashed rules, then the
     * helpline block. Every text uses the PC1252 character code. The values come from fields
     * filled in onCreate and bindViews, so this only gives a complete receipt after onCreate has
     * run.
     */
    private ArrayList<Printable> buildReceiptLines() {
        ArrayList<Printable> lines = new ArrayList<>();

        // These raw control bytes are passed to the printer unchanged, ahead of any text.
        lines.add(new RawPrintable.Builder(new byte[]{0x1B, 0x64, 0x04})
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(bcLabel)
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(bcId)
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(2)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(transactionType)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build());
        // The dashed rule is 32 characters long and centred.
        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        // Each label is bold and left aligned with no newline after it, so the plain value added
        // next prints on the same line and supplies the line break. The trailing spaces in each
        // label separate it from the value.
        lines.add(new TextPrintable.Builder()
                .setText("Card No.    :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(card)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(txnNumber)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Txn Status  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Prints the derived result, Success or Failed, rather than the raw true or false extra.
        lines.add(new TextPrintable.Builder()
                .setText(txnResult)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(txnAmount)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("RRN         :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(rrn)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Balance     :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Balance is printed for every transaction type and is taken from the balance extra.
        lines.add(new TextPrintable.Builder()
                .setText(balance)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Cust Mobile :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(customerMobile)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Time      :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(time)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Bank Name :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        lines.add(new TextPrintable.Builder()
                .setText(bank)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Remark    :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The remark is the message extra, the same text shown in remarksView.
        lines.add(new TextPrintable.Builder()
                .setText(message)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        lines.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The helpline value is the email read from the mail1 preference in bindViews.
        lines.add(new TextPrintable.Builder()
                .setText(email)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        // The closing rule is followed by three newlines, which feed blank paper after the last
        // line.
        lines.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(3)
                .build());

        return lines;
    }

    /**
     * Registers one PrintingCallback that reports printer events as toasts. It returns early when
     * there is no printer yet or when a callback already exists, so repeated calls from onCreate
     * and onActivityResult register at most once. A call made while printer is still null leaves
     * the work to a later call.
     */
    private void setupPrinterListener() {
        if (printer == null || printerListener != null) {
            return;
        }
        printerListener = new PrintingCallback() {
            @Override
            public void connectingWithPrinter() {
                Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void printingOrderSentSuccessfully() {
                Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disconnected() {
            }

            @Override
            public void connectionFailed(String message) {
                // On a failed connection the stored printer is dropped and the scanning screen
                // reopens with the same request code 115. Picking a printer there goes back
                // through onActivityResult, which retries the print.
                Printooth.INSTANCE.removeCurrentPrinter();
                startActivityForResult(new Intent(MAtm_receipt.this, ScanningActivity.class), 115);
                Toast.makeText(getApplicationContext(), "connectionFailed :" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getApplicationContext(), "onError :" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onMessage(String message) {
                Toast.makeText(getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
            }
        };
        // The callback is attached to the printer that Printooth returns here, which is fetched
        // again rather than taken from the printer field.
        Printooth.INSTANCE.printer().setPrintingCallback(printerListener);
    }

    /**
     * Looks up every view that onCreate uses, so it must run after setContentView and before any
     * setText call. It also loads the email and mobile from the mail1 and mob1 preferences; either
     * one is null when its key is missing.
     */
    private void bindViews() {
        amountLayout = (LinearLayout) findViewById(R.id.transaction_amtll);
        transactionStatusView = (TextView) findViewById(R.id.tv_transactionStatus);
        transactionIdView = (TextView) findViewById(R.id.tv_transactionId);
        customerMobileView = (TextView) findViewById(R.id.tv_custMobileNo);
        dateTimeView = (TextView) findViewById(R.id.dateTimeTextView);
        transactionTypeView = (TextView) findViewById(R.id.transactionTypeTextView);
        timeView = (TextView) findViewById(R.id.timeTextView);
        rrnView = (TextView) findViewById(R.id.RRNTextView);
        remarksView = (TextView) findViewById(R.id.RemarksTextView);
        bcEmailView = (TextView) findViewById(R.id.tv_bcEmailid);
        bcMobileView = (TextView) findViewById(R.id.tv_bcMobileNo);
        txnAmountView = (TextView) findViewById(R.id.TXNAMTTextView);
        txnStatusView = (TextView) findViewById(R.id.txnStatus);
        bankNameView = (TextView) findViewById(R.id.tv_bankname);
        miniStatementLayout = (RelativeLayout) findViewById(R.id.miniStaterl);
        cardView = (TextView) findViewById(R.id.cardTextView);
        shareLayout = (RelativeLayout) findViewById(R.id.share);
        printLayout=(RelativeLayout) findViewById(R.id.print);
        closeImage=(ImageView)findViewById(R.id.cross_image);
        bcIdView=(TextView)findViewById(R.id.TvBcId);
        userNameView=(TextView)findViewById(R.id.uname);
        addressView=(TextView)findViewById(R.id.addr);
        balanceView=(TextView)findViewById(R.id.user_bal);
        statusLayout=(RelativeLayout)findViewById(R.id.status_rl);
        statusView=(TextView)findViewById(R.id.status);
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        email = prefs.getString("mail1", null);  // getting String
        mobile =prefs.getString("mob1", null);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        // Capturing and sharing run through an AsyncTask, and each click starts a new task.
        new MAtm_receipt.ShareReceiptTask().execute();
    }

    /**
     * Without a paired printer the user picks one first, and printing happens later in
     * onActivityResult. With a paired printer, the receipt prints at once.
     */
    private void onPrintClick(View view) {
        if (!Printooth.INSTANCE.hasPairedPrinter()) {
            Intent intent = new Intent(this, ScanningActivity.class);
            startActivityForResult(intent, 115);
        } else {
            printReceipt();
        }
    }

    /**
     * Sends the built lines to the current printer, and is silently skipped while printer is null.
     */
    private void printReceipt() {
        if (printer != null) {
            printer.print(buildReceiptLines());
        }
    }

    /**
     * Posts the transaction outcome to the balance inquiry status endpoint, with the auth key as
     * the Authentication header. The parameter shadows the status field, so the request carries
     * the value passed in (Success, Failed or null from statusText) rather than the raw true or
     * false extra. The call is enqueued, so this method returns before any response arrives.
     */
    private void checkStatus(String status) {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", authKey);

        PaymentApi api = RetrofitClientInstance.getClient().create(PaymentApi.class);

        // The user id and token come from preferences, while the transaction number, card, balance
        // and bank come from extras.
        status_req.MobileApplication mApp = new status_req.MobileApplication(userId,txnNumber,status,card,balance,bank,tokenNumber);

        status_req mStatusrequest = new status_req(mApp);

        Call<statusRes> call = api.updateBalanceInquiryStatus(headerMap, mStatusrequest);

        Gson gson = new Gson();

        // Logs the request body and URL before the call is sent.
        Log.i("kokaeps_activity res",gson.toJson(mStatusrequest));

        Log.i("kokaeps_activity res",call.request().url().toString());


        call.enqueue(new Callback<statusRes>() {
            @Override
            public void onResponse(Call<statusRes> call, Response<statusRes> response) {
                Gson gson = new Gson();

                Log.i("kokaeps_activity res",gson.toJson(response.body())+"**");

                statusRes mctRes = response.body();
                // A null body ends handling; Retrofit returns a null body when the response is not
                // successful.
                if (mctRes == null) {
                    return;
                }

                // The outcome is only inspected; neither result triggers further action
                if (mctRes.getMobileApplication().getResponse().equals("Success"))
                {
                }
                else if (mctRes.getMobileApplication().getResponse().equals("Fail"))
                {
                }
            }

            // Network failures are ignored: nothing is retried or shown to the user.
            @Override
            public void onFailure(Call<statusRes> call, Throwable t) {
            }});
    }

    /**
     * Request code 115 belongs to the printer scanning screen, opened from onPrintClick or
     * connectionFailed. On RESULT_OK the newly chosen printer is fetched, the callback is set up
     * if none exists yet, and the receipt prints. A cancelled scan does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == RESULT_OK) {
            printer = Printooth.INSTANCE.printer();
            setupPrinterListener();
            printReceipt();
        }
    }

    /**
     * Back simply closes the receipt, the same as the close icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * The order of steps matters. Views are bound first so the setText calls can use them, and
     * Printooth is initialised before the paired printer is checked. statusText is set in the
     * status branches before BalanceStatusTask can read it, and the click handlers are attached
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm_receipt);

        bindViews();
        Printooth printerManager = Printooth.INSTANCE;
        // Printooth is initialised before hasPairedPrinter or printer() are used.
        printerManager.init(this);
        if (printerManager.hasPairedPrinter()) {
            printer = printerManager.printer();
        }
        // When no printer is paired yet, this returns without registering anything;
        // onActivityResult repeats the call later.
        setupPrinterListener();
        // All extras are read as strings, and any missing extra is null.
        fromScreen=getIntent().getStringExtra("from_");
        status=getIntent().getStringExtra("status");
        message=getIntent().getStringExtra("message");
        balance=getIntent().getStringExtra("balance");
        card=getIntent().getStringExtra("card");
        bank=getIntent().getStringExtra("bank");
        txnNumber = getIntent().getStringExtra("txnnum");
        txnAmount = getIntent().getStringExtra("txnamt");
        customerMobile = getIntent().getStringExtra("mobile");
        time = getIntent().getStringExtra("time");
        rrn = getIntent().getStringExtra("rrn");
        transactionType = getIntent().getStringExtra("type");
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey =prefs.getString("authoKey", null);
        userId =prefs.getString("userId", null);
        tokenNumber=prefs.getString("tokenNumber", null);
        // The agent id and company label come from preference keys defined in AppConstants.
        bcId =prefs.getString(AppConstants.extraString, null);
        bcLabel=prefs.getString(AppConstants.companyNameKey,null);
        name =prefs.getString("name", null);
        address =prefs.getString("address", null);
        isLocked =prefs.getString("isLocked1", null);

        txnAmountView.setText(txnAmount);
        customerMobileView.setText(customerMobile);
        bankNameView.setText(bank);
        rrnView.setText(rrn);
        remarksView.setText(message);
        transactionIdView.setText(txnNumber);
        dateTimeView.setText(time);
        transactionTypeView.setText(transactionType);
        bcIdView.setText(bcId);
        userNameView.setText(name);
        addressView.setText(address);
        bcEmailView.setText(email);
        bcMobileView.setText(mobile);
        // Shows the raw status first. The branches below replace it with Success or Failed, so any
        // other value stays visible as it was sent.
        txnStatusView.setText(status);
        balanceView.setText(balance);
        cardView.setText(card);

        // For example, a status of "true" sets both status views to Success, gives the badge a
        // green background and sets statusText and txnResult to Success; "false" takes the branch
        // below, which gives the same result with Failed and a red background.
        if(status.contentEquals("true"))
        {
            txnStatusView.setText("Success");
            statusText="Success";
            txnResult="Success";
            // Speech is used only when the isLocked1 preference equals "yes" and only for the two
            // transaction types compared below. The phrase is built from static fields of M_Atm
            // and spoken with a Hindi (India) locale.
            if(isLocked!=null && isLocked.contentEquals("yes"))
            {
                if(M_Atm.txnType== "CASH WITHDRAWAL")
                {
                    speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            // Inside onInit, status is the engine's init result, which shadows the
                            // field. Speaking is skipped when init reports ERROR, and QUEUE_FLUSH
                            // replaces anything already queued.
                            if (status != TextToSpeech.ERROR) {
                                speech.setLanguage(new Locale("hi", "IN"));
                                speech.speak(M_Atm.txnLabel+M_Atm.txnAmount+"from"+M_Atm.bankName+" was Successful.", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    });

                }
                else if(M_Atm.txnType== "BALANCE ENQUIRY")
                {
                    speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status != TextToSpeech.ERROR) {
                                speech.setLanguage(new Locale("hi", "IN"));
                                speech.speak(M_Atm.txnLabel+" Successful.", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    });

                }
            }

            statusView.setText("Success");
            statusLayout.setBackground (getResources().getDrawable(R.drawable.rounded_bttongreen));
        }
        else if(status.contentEquals("false"))
        {
            // The failure path mirrors the success path, with Failed text, a red badge and
            // statusText and txnResult both set to Failed.
            txnStatusView.setText("Failed");
            statusText="Failed";

            if(isLocked!=null && isLocked.contentEquals("yes"))
            {
                if(M_Atm.txnType== "CASH WITHDRAWAL")
                {
                    speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status != TextToSpeech.ERROR) {
                                speech.setLanguage(new Locale("hi", "IN"));
                                speech.speak(M_Atm.txnLabel+M_Atm.txnAmount+"from"+M_Atm.bankName+" was Failed.", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    });

                }
                else if(M_Atm.txnType== "BALANCE ENQUIRY")
                {
                    speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status != TextToSpeech.ERROR) {
                                speech.setLanguage(new Locale("hi", "IN"));
                                speech.speak(M_Atm.txnLabel+" Failed.", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    });

                }
            }
            // txnResult is set after the speech block; buildReceiptLines reads it only when a
            // print starts, so this later assignment is still in time.
            txnResult="Failed";
            statusView.setText("Failed");
            statusLayout.setBackground (getResources().getDrawable(R.drawable.rounded_bttonred));
        }

        // Only receipts opened with from_ equal to BALENQ, in any letter case, report back to the
        // server. statusText is already set by this point.
        if(fromScreen.equalsIgnoreCase("BALENQ"))
            new MAtm_receipt.BalanceStatusTask().execute();

        // Sets the email and mobile views again with the values loaded in bindViews.
        bcEmailView.setText(email);
        bcMobileView.setText(mobile);

        // The click handlers are attached last, after every field they read has been filled.
        closeImage.setOnClickListener(this::onCloseClick);
        shareLayout.setOnClickListener(this::onShareClick);
        printLayout.setOnClickListener(this::onPrintClick);
    }
    /**
     * Captures miniStatementLayout into receiptBitmap off the UI thread, then shares it from
     * onPostExecute on the UI thread. The Exception result is always null, so errors are never
     * reported through it.
     */
    class ShareReceiptTask extends AsyncTask<Void,Void, Exception> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected Exception doInBackground(Void... params) {
            receiptBitmap= BitmapUtils.captureView(miniStatementLayout);

            return null;
        }
        @Override
        protected void onPostExecute(Exception e) {
            BitmapUtils.shareBitmap(MAtm_receipt.this, receiptBitmap);
            super.onPostExecute(e);
        }
    }
    /**
     * Runs checkStatus from a background thread. Because checkStatus only enqueues the call, the
     * task ends as soon as the request is queued, and onPostExecute does nothing beyond the
     * default.
     */
    class BalanceStatusTask extends AsyncTask<Void,Void, Exception> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Exception doInBackground(Void... params) {
            // statusText is read when the task runs, which is after onCreate has set it.
            checkStatus(statusText);

            return null;
        }
        @Override
        protected void onPostExecute(Exception e) {
            super.onPostExecute(e);
        }
    }
}
