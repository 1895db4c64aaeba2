/*
 * Hosts the profit report: onCreate inflates the layout, stores its root in a static field, sets a
 * default serif font, then shows ProfitTabFragment in the frame container.
 */
package com.payment.fullpay.Activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.payment.fullpay.R;

import app.ui.FontUtils;

import app.ui2.ProfitTabFragment;

public class Profit_report extends AppCompatActivity {

    /**
     * Set in onCreate, so it holds the root of the most recently created instance.
     */
    public static RelativeLayout rootLayout;

    public void showFragment(Fragment fragment) {
        // Replace removes any fragment already in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frmlayout, fragment)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_report);

        rootLayout=(RelativeLayout)findViewById(R.id.rl);
        FontUtils.setDefaultFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        showFragment(new ProfitTabFragment());

    }
}
