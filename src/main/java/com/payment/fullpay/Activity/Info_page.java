/*
 * Shows the intro pages: onCreate sets the layout and font, makes the skip label open Login, and
 * puts a PagerTabsFragment in the frmlayout container.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.payment.fullpay.R;

import app.ui.FontUtils;

import app.ui2.PagerTabsFragment;

public class Info_page extends AppCompatActivity {

    TextView skipText;

    /**
     * Swaps whatever fragment sits in frmlayout without adding a back-stack entry, so Back leaves
     * the activity rather than restoring an earlier fragment.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentManager transaction = getSupportFragmentManager();
        transaction.beginTransaction()
                .replace(R.id.frmlayout, someFragment)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);

        FontUtils.applyFont(Info_page.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        skipText = (TextView) findViewById(R.id.skiptv);

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is started on top and this activity is not finished, so Back from Login
                // returns here.
                Intent intent = new Intent(Info_page.this, Login.class);
                startActivity(intent);
            }
        });

        replaceFragment(new PagerTabsFragment());

    }
}
