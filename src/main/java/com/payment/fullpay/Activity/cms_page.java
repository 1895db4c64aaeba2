/*
 * Hands off to the CMS SDK's CmsScreen. It copies bcid, latitude and longitude from the launching
 * intent into MERCHANT_ID, LATITUDE and LONGITUDE extras, then finishes so that Back skips this
 * screen.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selbetix.ubercms_bc_sdk.CmsScreen;

public class cms_page extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(cms_page.this, CmsScreen.class);
        intent.putExtra("MERCHANT_ID", getIntent().getStringExtra("bcid"));
        // The coordinates arrive as strings and are sent as doubles. A missing extra makes
        // parseDouble throw NullPointerException and a malformed one throws NumberFormatException,
        // either of which ends onCreate.
        intent.putExtra("LATITUDE", Double.parseDouble(getIntent().getStringExtra("latitude")));
        intent.putExtra("LONGITUDE", Double.parseDouble(getIntent().getStringExtra("longitude")));
        startActivity(intent);
        // finish runs right after startActivity, so this activity never shows a layout of its own.
        finish();
    }
}
