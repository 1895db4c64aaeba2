/*
 * Shows the outcome of a payment from string extras on the launching intent. onCreate binds the
 * views, copies the extras into fields, picks the icon and colour from the payment status, formats
 * the timestamp and wires the back and share controls. Sharing runs PageScreenshotTask: it draws
 * the share container into the screenshot field in the background, then passes that bitmap to the
 * share helper on the UI thread. Both the back button and the system back key start Dashboard.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.R;

import java.util.Calendar;
import java.util.Locale;

import imaging.BitmapUtils;
import app.ui.FontUtils;

public class Thankyou_page extends AppCompatActivity {
    RelativeLayout shareLayout, printLayout;
    ImageView statusIcon;
    String totalAmount, currentBalance, message, paymentStatus, transactionId, requestAmount, transactionCharge, date;
    Button backButton;
    TextView transactionIdView, statusView, paymentIdView, dateView, requestAmountView, chargeView, totalView, messageView;
    LinearLayout shareContainer;
    /**
     * Written in doInBackground and read in onPostExecute, so the field is how the captured image
     * reaches the share step.
     */
    private Bitmap screenshot;

    private void shareScreenshot(View v) {
        // A new task is built on every tap because an AsyncTask instance can be executed only
        // once.
        new PageScreenshotTask().execute(new Void[0]);
    }


    /**
     * Treats the input as epoch seconds, so "1700000000" becomes 1,700,000,000,000 ms. If parsing
     * fails, including on a null input, the calendar keeps its current time and the present moment
     * is shown. The pattern gives an abbreviated month, the day, and 12-hour time with an AM/PM
     * marker.
     */
    public String formatTime(String time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            cal.setTimeInMillis(Long.parseLong(time) * 1000);
        } catch (NumberFormatException e) {
        }
        return DateFormat.format("MMM dd, hh:mm:ss aaa", cal).toString();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not finish this page; Dashboard is started on
        // top of it instead.
        startActivity(new Intent(this, Dashboard.class));
    }

    class PageScreenshotTask extends AsyncTask<Void, Void, Exception> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            Thankyou_page thankyou_page = Thankyou_page.this;
            // Captures shareContainer, the layout holding the transaction details, so only that
            // region goes into the shared image.
            thankyou_page.screenshot = BitmapUtils.captureView(thankyou_page.shareContainer);
            return null;
        }

        @Override
        protected void onPostExecute(Exception exception) {
            // onPostExecute runs on the UI thread after doInBackground returns, so screenshot has
            // already been assigned here.
            BitmapUtils.shareBitmap(Thankyou_page.this, Thankyou_page.this.screenshot);
            super.onPostExecute(exception);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_page);
        FontUtils.setDefaultFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        this.backButton = (Button) findViewById(R.id.back);
        this.transactionIdView = (TextView) findViewById(R.id.tid);
        this.messageView = (TextView) findViewById(R.id.msgtv);
        this.statusView = (TextView) findViewById(R.id.status_txt);
        this.paymentIdView = (TextView) findViewById(R.id.pid);
        this.dateView = (TextView) findViewById(R.id.date);
        this.requestAmountView = (TextView) findViewById(R.id.rqamt);
        this.chargeView = (TextView) findViewById(R.id.charge);
        this.totalView = (TextView) findViewById(R.id.tot);
        this.statusIcon = (ImageView) findViewById(R.id.icon);
        this.shareLayout = (RelativeLayout) findViewById(R.id.share);
        this.printLayout = (RelativeLayout) findViewById(R.id.print);
        this.shareContainer = (LinearLayout) findViewById(R.id.sharell);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Thankyou_page.this, Dashboard.class);
                Thankyou_page.this.startActivity(intent);
            }
        });
        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thankyou_page.this.shareScreenshot(v);
            }
        });
        // Every value arrives as a String under these exact keys, and the amounts are shown
        // without any numeric parsing.
        this.requestAmount = getIntent().getStringExtra("RequestAmount");
        this.currentBalance = getIntent().getStringExtra("currentBalance");
        this.paymentStatus = getIntent().getStringExtra("PaymentStatus");
        this.transactionId = getIntent().getStringExtra("TransactionId");
        this.totalAmount = getIntent().getStringExtra("TotalAmount");
        this.transactionCharge = getIntent().getStringExtra("TransactionCharge");
        this.date = getIntent().getStringExtra("date");
        this.message = getIntent().getStringExtra("Message");
        this.transactionIdView.setText(this.transactionId);
        // Only the exact strings Success, Failure and Pending change the icon, text and colour.
        // Any other status leaves the layout's own defaults for those views.
        if (this.paymentStatus.contentEquals("Success")) {
            this.statusIcon.setImageResource(R.drawable.ic_check);
            this.statusView.setText("Transaction " + this.paymentStatus);
            this.statusView.setTextColor(getResources().getColor(R.color.dgreen));
        } else if (this.paymentStatus.contentEquals("Failure")) {
            this.statusIcon.setImageResource(R.drawable.ic_cancel_);
            this.statusView.setText("Transaction " + this.paymentStatus);
            this.statusView.setTextColor(getResources().getColor(R.color.red));
        } else if (this.paymentStatus.contentEquals("Pending")) {
            this.statusIcon.setImageResource(R.drawable.ic_clock_);
            this.statusView.setText("Transaction " + this.paymentStatus);
            this.statusView.setTextColor(getResources().getColor(R.color.yellow));
        }
        // The same transaction ID appears twice: bare in tid and with a label in pid.
        this.paymentIdView.setText("Transaction ID: " + this.transactionId);
        // The date extra is expected to be epoch seconds, as formatTime requires.
        this.dateView.setText(formatTime(this.date));
        // The rupee sign is prefixed to the raw extra text, so any decimals come from the sender.
        this.requestAmountView.setText("₹ " + this.requestAmount);
        this.chargeView.setText("₹ " + this.transactionCharge);
        this.totalView.setText("₹ " + this.totalAmount);
        this.messageView.setText(this.message);
    }
}
