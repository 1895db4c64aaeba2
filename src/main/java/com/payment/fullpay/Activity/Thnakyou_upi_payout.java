/*
 * Shows the outcome of a UPI payout entirely from intent extras: the UPI id, formatted time,
 * amount, status text with a matching image, and the transaction id. The remark, name and live-id
 * rows are hidden when their extras are absent. Both the back row and the system back key open
 * Dashboard and finish this activity.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.fullpay.R;

import java.util.Calendar;
import java.util.Locale;

public class Thnakyou_upi_payout extends AppCompatActivity {
    ImageView statusImage;
    RelativeLayout backLayout, liveIdLayout, nameLayout;
    LinearLayout remarkLayout;
    TextView upiText, amountText, statusText, timeText, remarkText, nameText, tidText, liveIdText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thnakyou_upi_payout);
        upiText = findViewById(R.id.upi);
        statusImage = findViewById(R.id.img);
        backLayout = findViewById(R.id.back);
        amountText = findViewById(R.id.amt);
        statusText = findViewById(R.id.status);
        timeText = findViewById(R.id.time);
        remarkText = findViewById(R.id.remark);
        nameText = findViewById(R.id.name);
        tidText = findViewById(R.id.tid);
        liveIdText = findViewById(R.id.lid);

        remarkLayout = findViewById(R.id.remark_ll);
        nameLayout = findViewById(R.id.name_rl);
        liveIdLayout = findViewById(R.id.live_ll);

        upiText.setText(getIntent().getStringExtra("upiid"));
        timeText.setText(formatTime(getIntent().getStringExtra("date")));
        amountText.setText(getIntent().getStringExtra("RequestAmount") + "");
        // hasExtra tests only that the key exists, so an extra present with a null value keeps the
        // row visible with empty text.
        if (getIntent().hasExtra("remark")) {
            remarkText.setText(getIntent().getStringExtra("remark"));
        } else {
            remarkLayout.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra("name")) {
            nameText.setText(getIntent().getStringExtra("name"));
        } else {
            nameLayout.setVisibility(View.GONE);
        }
        statusText.setText(getIntent().getStringExtra("PaymentStatus"));
        // PaymentStatus must be present, because contentEquals on null throws. A value other than
        // these three leaves the image set in the layout.
        if (getIntent().getStringExtra("PaymentStatus").contentEquals("Success")) {
            statusImage.setImageDrawable(this.getResources().getDrawable(R.drawable.success));
        }
        if (getIntent().getStringExtra("PaymentStatus").contentEquals("Pending")) {
            statusImage.setImageDrawable(this.getResources().getDrawable(R.drawable.pending));
        }
        if (getIntent().getStringExtra("PaymentStatus").contentEquals("Failed")) {
            statusImage.setImageDrawable(this.getResources().getDrawable(R.drawable.fail));
        }
        tidText.setText(getIntent().getStringExtra("TransactionId"));
        if (getIntent().hasExtra("LiveId")) {
            liveIdText.setText(getIntent().getStringExtra("LiveId"));
        } else {
            liveIdLayout.setVisibility(View.GONE);
        }


        backLayout.setOnClickListener(view -> goToDashboard(view));
    }

    private void goToDashboard(View view) {
        startActivity(new Intent(Thnakyou_upi_payout.this, Dashboard.class));
        // Finishing here means going back from the dashboard does not return to this result
        // screen.
        finish();
    }

    /**
     * Reads date as epoch seconds times 1000 and formats it on a 12-hour clock with an am/pm
     * marker. A null or non-numeric value is swallowed, and the current time is shown instead.
     */
    public String formatTime(String date) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            long durationInMillis = Long.parseLong(date) * 1000;
            cal.setTimeInMillis(durationInMillis);
        } catch (NumberFormatException e) {
        }
        String date1 = DateFormat.format("MMM dd yyyy, hh:mm:ss aaa", cal).toString();
        return date1;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Thnakyou_upi_payout.this, Dashboard.class));
        finish();
    }
}
