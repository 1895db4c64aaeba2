/*
 * Shows a banking transaction receipt built from the launching intent's extras and from values
 * saved in the "Mypreference" store, and lets the user print it. onCreate inflates the layout,
 * binds views through initViews, reads the extras and preferences, then fills the text views. It
 * also picks the type row from the "otype" extra and the status badge from the "status" extra. The
 * print button runs PrintTask, which captures miniStatementLayout into the shared receiptBitmap in
 * the background and then hands it to BitmapUtils for printing on the main thread.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.R;

import app.ui.AppConstants;
import imaging.BitmapUtils;

public class Banking_receipt extends AppCompatActivity {

    ImageView closeImage;

    /**
     * Hold the intent extras, each null when the launching intent omits its key; operationType and
     * statusExtra are dereferenced in onCreate, so callers must always supply "otype" and
     * "status".
     */
    private String aadhaarExtra, typeExtra,rrnExtra,timeExtra,mobileExtra,statusExtra,messageExtra,bankExtra,txnNumberExtra,amountExtra, balanceExtra, operationType;
    TextView txnAmountText,remarksText,bankNameText,rrnText,customerMobileText,dateTimeText,emailText,mobileText,transactionTypeText,timeText,txnStatusText,transactionIdText;
    LinearLayout typeLayout;
    TextView typeLabelText,beneficiaryIdText,userNameText,userBalanceText,addressText,aadhaarNumberText,statusText;
    RelativeLayout printButton;
    RelativeLayout statusLayout,miniStatementLayout;
    SharedPreferences preferences;
    String email;
    String mobile;
    String authKey;
    String userId;
    String tokenNumber;
    private String beneficiaryIdValue;
    private String extraPrefValue;
    private String customerName;
    private String customerAddress;

    TextView transactionStatusText;

    /**
     * Shared between PrintTask's background capture and its post-execute print step, and
     * overwritten on every print click.
     */
    Bitmap receiptBitmap;

    /**
     * Must run after setContentView, because findViewById only searches the inflated layout. It
     * also loads the agent email and mobile from preferences; each is null when not saved.
     */
    private void initViews() {
        transactionStatusText = findViewById(R.id.tv_transactionStatus);
        transactionIdText = findViewById(R.id.tv_transactionId);
        customerMobileText = findViewById(R.id.tv_custMobileNo);
        dateTimeText = findViewById(R.id.dateTimeTextView);
        transactionTypeText = findViewById(R.id.transactionTypeTextView);
        timeText = findViewById(R.id.timeTextView);
        rrnText = findViewById(R.id.RRNTextView);
        remarksText = findViewById(R.id.RemarksTextView);
        emailText = findViewById(R.id.tv_bcEmailid);
        mobileText = findViewById(R.id.tv_bcMobileNo);
        txnAmountText = findViewById(R.id.TXNAMTTextView);
        txnStatusText = findViewById(R.id.txnStatus);
        closeImage = findViewById(R.id.cross_image);
        bankNameText = findViewById(R.id.tv_bankname);
        printButton =  findViewById(R.id.print);
        typeLayout = findViewById(R.id.type_ll);
        typeLabelText =  findViewById(R.id.type_tv);
        beneficiaryIdText =  findViewById(R.id.TvBcId);
        userNameText = findViewById(R.id.uname);
        userBalanceText =  findViewById(R.id.ubal);
        addressText = findViewById(R.id.addr);
        miniStatementLayout=findViewById(R.id.miniStaterl);
        aadhaarNumberText =findViewById(R.id.adhaarNo);
        statusLayout =findViewById(R.id.status_rl);
        statusText =findViewById(R.id.status);

        // The same preference store is opened again in onCreate for the remaining agent and
        // customer values.
        preferences =  getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        email = preferences.getString("mail1",  null);
        mobile = preferences.getString("mob1",  null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banking_receipt);
        initViews();
        statusExtra = getIntent().getStringExtra("status");
        messageExtra =getIntent().getStringExtra("message");
        bankExtra=getIntent().getStringExtra("bank");
        txnNumberExtra=getIntent().getStringExtra("txnnum");
        amountExtra=getIntent().getStringExtra("txnamt");
        mobileExtra= getIntent().getStringExtra("mobile");
        timeExtra=getIntent().getStringExtra("time");
        rrnExtra=getIntent().getStringExtra("rrn");
        typeExtra=getIntent().getStringExtra("type");
        aadhaarExtra=getIntent().getStringExtra("adhaar");
        balanceExtra=getIntent().getStringExtra("userbal");
        operationType= getIntent().getStringExtra("otype");
        preferences =  getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        beneficiaryIdValue=preferences.getString(AppConstants.extraString, null);
        extraPrefValue=preferences.getString(AppConstants.companyNameKey, null);
        customerName=preferences.getString("name", null);
        customerAddress=preferences.getString("address", null);
        // Payout hides the type row, mATM labels it "Card Number" and AePS labels it "Aadhar
        // Number". Any other value leaves the row's visibility and label as the layout defines
        // them. Under every label the row shows the "adhaar" extra, which is set further down.
        if(operationType.contentEquals("Payout")){
            typeLayout.setVisibility(View.GONE);
        }else if(operationType.contentEquals("mATM")){
            typeLabelText.setText("Card Number");
            typeLayout.setVisibility(View.VISIBLE);
        }else if(operationType.contentEquals("AePS")){
            typeLabelText.setText("Aadhar Number");
            typeLayout.setVisibility(View.VISIBLE);
        }


        // setText on a null extra leaves the view empty, so a missing field shows as blank rather
        // than failing.
        txnAmountText.setText(amountExtra);
        customerMobileText.setText(mobileExtra);
        bankNameText.setText(bankExtra);
        rrnText.setText(rrnExtra);
        remarksText.setText(messageExtra);
        transactionIdText.setText(txnNumberExtra);
        dateTimeText.setText(timeExtra);
        transactionTypeText.setText(typeExtra);
        beneficiaryIdText.setText(beneficiaryIdValue);
        userNameText.setText(customerName);
        addressText.setText(customerAddress);
        emailText.setText(email);
        mobileText.setText(mobile);
        txnStatusText.setText(statusExtra);
        aadhaarNumberText.setText(aadhaarExtra);
        userBalanceText.setText(balanceExtra);

        // Matching is exact and case-sensitive, so "success" or "SUCCESS" matches no branch and
        // leaves the status text and badge background as the layout defines them.
        if (statusExtra.contentEquals("Success")){
            statusText.setText("Success");
            statusLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bttongreen));
        }else if (statusExtra.contentEquals("Pending")){
            statusText.setText("Pending");
            statusLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bttonyellow));
        }else if (statusExtra.contentEquals("Failed")){
            statusText.setText("Failed");
            statusLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bttonred));
        }

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this receipt screen, returning to whatever activity launched it.
                finish();
            }
        });

        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh task is created per click because an AsyncTask instance can be executed
                // only once.
                new  Banking_receipt.PrintTask().execute();
            }
        });
    }

    /**
     * The Exception result type is never filled in; doInBackground always returns null.
     */
    class PrintTask extends AsyncTask<Void,Void,Exception>
    {
        @Override
        protected Exception doInBackground(Void... voids) {
            // Only the content inside miniStatementLayout is captured, so views outside it never
            // appear on the printed receipt.
            receiptBitmap=BitmapUtils.captureView(miniStatementLayout);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Exception e) {
            // Printing happens in onPostExecute because it runs on the main thread after
            // doInBackground has returned, so receiptBitmap already holds this click's capture.
            BitmapUtils.printBitmap(com.payment.fullpay.Activity.Banking_receipt.this,receiptBitmap);
            super.onPostExecute(e);
        }
    }

}
