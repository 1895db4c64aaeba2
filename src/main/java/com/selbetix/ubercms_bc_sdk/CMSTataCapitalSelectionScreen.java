/*
 * Presents a choice of finance types and forwards the launch data to the screen that handles the
 * chosen type. onCreate reads the merchant id, amount, coordinates and IMEI from the starting
 * intent into fields, and the proceed listener copies them unchanged into the next screen's
 * intent. Both read the merchant name from Globals.selectedCorporateModel, so it must be set
 * before this screen starts.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

public class CMSTataCapitalSelectionScreen extends Activity {

    private TextView screenTv;
    Button btn_proceed;

    private int superMerchantId;

    private double latitude;
    private double longitude;

    private String imei;

    private TextView versionTv;

    private String amount;

    private RadioGroup rg_tata_finance_type;

    Activity context;

    /**
     * Decides by the checked radio id: -1 means nothing is checked and shows a validation alert,
     * the home option shows an alert, the micro option opens the scan screen, and any other choice
     * opens the new screen.
     */
    View.OnClickListener listener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            if (btn_proceed.getId() == v.getId()) {
                if (rg_tata_finance_type.getCheckedRadioButtonId() == -1) {
                    Utils.showSimpleAlert(context, getString(R.string.valid_tata_type));
                } else if (rg_tata_finance_type.getCheckedRadioButtonId() == R.id.rb_tata_home) {
                    Utils.showSimpleAlert(context, "Coming soon");
                } else {
                    Intent intent = null;
                    if (rg_tata_finance_type.getCheckedRadioButtonId() == R.id.rb_tata_micro) {
                        intent = new Intent(context, CmsTataCapitalScanScreen.class);
                    }else{
                        intent = new Intent(context, CmsTataCapitalNewScreen.class);
                    }
                    // With this flag, a result set by the next screen goes to whoever started this
                    // screen, since this one finishes right after launching it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("SUPER_MERCHANTID", superMerchantId);
                    intent.putExtra("AMOUNT", amount);
                    Utils.logD("Amount : " + amount);
                    intent.putExtra("LATITUDE", latitude);
                    intent.putExtra("LONGITUDE", longitude);
                    intent.putExtra("title", Globals.selectedCorporateModel.getSuperMerchantName());
                    intent.putExtra("IMEI", imei);
                    startActivity(intent);
                    // Removes this screen from the back stack, so pressing back from the next
                    // screen skips it.
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.cms_tata_capital_selection);

        context = this;

        versionTv = (TextView) findViewById(R.id.tv_version);
        String appVersion = Utils.getVersion(context);
        if (Utils.isValidString(appVersion)) {
            versionTv.setText("Version : " + appVersion);
        }

        rg_tata_finance_type = (RadioGroup) findViewById(R.id.rg_tata_finance_type);
        btn_proceed = (Button) findViewById(R.id.btn_proceed);

        btn_proceed.setOnClickListener(listener);

        // Missing extras fall back to -1 for the merchant id, 0.0 for each coordinate and null for
        // the IMEI and amount; these values are passed on as they are.
        Intent intent = getIntent();
        if (intent != null) {
            superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            imei = intent.getStringExtra("IMEI");
            amount = intent.getStringExtra("AMOUNT");
        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());

    }
}
