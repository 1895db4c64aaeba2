/*
 * Collects up to five rows of sheet details (JOS number, amount, BA code, customer code), shows a
 * live sum of the amounts, and validates the rows when Next is pressed. Each amount field's
 * watcher calls setTotal, which re-reads all five amount fields. On Next, checks rebuilds
 * listOfDemands by running Allchecks on each row in order and stops at the first rejected row;
 * that row number and errorMsg pick the alert text. When every row passes, allArrayListCheck
 * publishes the list through Globals and goNext opens the denominations screen with location,
 * employee and amount extras, then finishes this one.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesAdapterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandReqModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EurekaForbesMerchantDetailsScreen extends Activity {

    TextView all_amount_tv;
    TextView screenTv, versionTv;
    Button btn_next;
    /**
     * Prefix every JOS number field must start with; the JOS watchers put it back whenever the
     * text stops starting with it, and Allchecks counts it toward the 2 to 11 character length.
     */
    private String fixedLetter = "S";
    private EditText jos_no_et_id,jos_no_et_id2,jos_no_et_id3,jos_no_et_id4,jos_no_et_id5, amount_et_id,amount_et_id2,amount_et_id3,amount_et_id4,amount_et_id5, BA_Code_et_id,BA_Code_et_id2,BA_Code_et_id3,BA_Code_et_id4,BA_Code_et_id5, Customer_Code_id,Customer_Code_id2,Customer_Code_id3,Customer_Code_id4,Customer_Code_id5;

    /**
     * errorMsg is cleared by checks and Allchecks, set by Allchecks to name the field that failed
     * a length rule, and read by the Next click handler to build the alert; it stays empty when a
     * row is only partly filled.
     */
    private String imei,employeeId,mobileNumber,superMerchId,errorMsg = "";
    private Context context;
    private List<EurekaForbesAdapterModel> memberList;
    RecyclerView recyclerView;
    private Double latitude,longitude;
    double total = 0;
    /**
     * Rebuilt from scratch by every checks call, so pressing Next again after fixing an error does
     * not add earlier rows twice.
     */
    private List<EurekaForbesDemandReqModel> listOfDemands;
    private Gson gson = new Gson();

    private TextWatcher amount1TextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Fires on every edit of row 1's amount; whichever branch runs, the on-screen figure comes
        // from setTotal's full recount.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amountTxt = amount_et_id.getText().toString().trim();
            if (Utils.isValidString(amountTxt)) {
                int amountVal = Integer.parseInt(amountTxt);
                total += amountVal;
                setTotal();
            } else {

                setTotal();
            }
        }
    };
    private TextWatcher amount2TextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Same as row 1's watcher, for row 2's amount field.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amountTxt = amount_et_id2.getText().toString().trim();
            if (Utils.isValidString(amountTxt)) {
                int amountVal = Integer.parseInt(amountTxt);
                total += amountVal;
                setTotal();
            } else {

                setTotal();
            }
        }
    };
    private TextWatcher amount3TextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Same as row 1's watcher, for row 3's amount field.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amountTxt = amount_et_id3.getText().toString().trim();
            if (Utils.isValidString(amountTxt)) {
                int amountVal = Integer.parseInt(amountTxt);
                total += amountVal;
                setTotal();
            } else {

                setTotal();
            }
        }
    };
    private TextWatcher amount4TextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Same as row 1's watcher, for row 4's amount field.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amountTxt = amount_et_id4.getText().toString().trim();
            if (Utils.isValidString(amountTxt)) {
                int amountVal = Integer.parseInt(amountTxt);
                total += amountVal;
                setTotal();
            } else {

                setTotal();
            }
        }
    };
    private TextWatcher amount5TextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Same as row 1's watcher, for row 5's amount field.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amountTxt = amount_et_id5.getText().toString().trim();
            if (Utils.isValidString(amountTxt)) {
                int amountVal = Integer.parseInt(amountTxt);
                total += amountVal;
                setTotal();
            } else {

                setTotal();
            }
        }
    };
    /**
     * Runs only after checks returned -1, meaning no row was rejected, though rows left fully
     * blank add nothing. An empty list therefore means every row was blank, and the user is asked
     * for at least one row instead of moving on.
     */
    private void allArrayListCheck(){
            if (Utils.isValidArrayList((ArrayList<EurekaForbesDemandReqModel>) listOfDemands)) {
                if (listOfDemands.size()>0 ) {
                    // Hands the accepted rows to later screens through shared static state before
                    // this activity finishes in goNext.
                    Globals.eurekaForbesDemandReqModelList = listOfDemands;
                    goNext();

                }else {
                    Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, "Please enter atleast one sheet details ");
                }
            } else {
                Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, "Please enter atleast one sheet details ");
            }

    }
    private void check1(){
    }

    /**
     * Recomputes the sum from the current text of all five amount fields rather than adjusting a
     * running value, so deleting or editing a digit shows the right figure. Example: rows holding
     * 100 and 250 with the rest blank give 350.
     */
    private void setTotal(){

        Utils.logD("set total");

        String amountTxt1 = amount_et_id.getText().toString().trim();
        String amountTxt2 = amount_et_id2.getText().toString().trim();
        String amountTxt3 = amount_et_id3.getText().toString().trim();
        String amountTxt4 = amount_et_id4.getText().toString().trim();
        String amountTxt5 = amount_et_id5.getText().toString().trim();
         int val = 0;
        // Blank fields are skipped, so they count as zero toward the sum.
        if (Utils.isValidString(amountTxt1)) {
             val = Integer.parseInt(amountTxt1);
        }
        if (Utils.isValidString(amountTxt2)) {
            val += Integer.parseInt(amountTxt2);
        }
        if (Utils.isValidString(amountTxt3)) {
            val += Integer.parseInt(amountTxt3);
        }
        if (Utils.isValidString(amountTxt4)) {
            val += Integer.parseInt(amountTxt4);
        }
        if (Utils.isValidString(amountTxt5)) {
            val += Integer.parseInt(amountTxt5);
        }
        Utils.logD("total test :"+val);
        int total = val;
        Utils.logD("total amount :" + total);
        // A zero sum is shown as the plain string "0"; any other sum goes through
        // Utils.getFormattedPrice2. goNext later forwards this displayed text as the amount.
        all_amount_tv.setText((total!=0)? Utils.getFormattedPrice2(total) : "0");



    }

    /**
     * Returns true when a row may be accepted: either all four fields are blank, in which case
     * nothing is added, or all four are filled and pass the length rules, in which case a demand
     * model is appended to listOfDemands. A row with some fields filled and others blank returns
     * false with errorMsg left empty, so the user sees the generic details message.
     */
    public boolean Allchecks(String josNum,String amt,String baCode,String custCode){
        errorMsg = "";
        boolean flag = true;
        if (!Utils.isJosValid(josNum) && !Utils.isValidString(amt) && !Utils.isValidString(baCode) && !Utils.isValidString(custCode)){
            flag = true;
            // empty row, nothing to add
        }else if(Utils.isValidString(josNum) && Utils.isValidString(amt) && Utils.isValidString(baCode) && Utils.isValidString(custCode))
        {
            // continue with flow
            if (josNum.length()<2 || josNum.length()>11){
                errorMsg ="Jos number";
                flag = false;
            }else if (baCode.length() != 4){
                errorMsg ="BA code";
                flag = false;
            }else if (custCode.length() != 10){
                errorMsg ="customer code";
                flag = false;
            }else {

                EurekaForbesDemandReqModel eurekaForbesDemandReqModel = new EurekaForbesDemandReqModel();
                eurekaForbesDemandReqModel.setJosNo(josNum);
                // The amount text is stored as a double, so "500" becomes 500.0.
                eurekaForbesDemandReqModel.setAmount(Double.parseDouble(amt));
                eurekaForbesDemandReqModel.setBaCode(baCode);
                eurekaForbesDemandReqModel.setCustCode(custCode);
                listOfDemands.add(eurekaForbesDemandReqModel);
                flag = true;
            }
        }else {
            flag = false;
        }
        return flag;
    }

  /**
   * Returns the 1-based number of the first row Allchecks rejects, or -1 when none is rejected. It
   * calls Allchecks for each row in this order, so listOfDemands ends up holding the accepted rows
   * in row order.
   */
  public int checks()
  {
      // A fresh list and cleared errorMsg make each Next press independent of earlier presses.
      listOfDemands = new ArrayList<>();
      int flag = -1;
      errorMsg = "";

    String josNo1 = jos_no_et_id.getText().toString().trim();
    String amt1 =amount_et_id.getText().toString().trim();
    String baCode1 =BA_Code_et_id.getText().toString().trim();
    String custCode1 =Customer_Code_id.getText().toString().trim();

      String josNo2 = jos_no_et_id2.getText().toString().trim();
      String amt2 =amount_et_id2.getText().toString().trim();
      String baCode2 =BA_Code_et_id2.getText().toString().trim();
      String custCode2 =Customer_Code_id2.getText().toString().trim();

      String josNo3 = jos_no_et_id3.getText().toString().trim();
      String amt3 =amount_et_id3.getText().toString().trim();
      String baCode3 =BA_Code_et_id3.getText().toString().trim();
      String custCode3 =Customer_Code_id3.getText().toString().trim();

      String josNo4 = jos_no_et_id4.getText().toString().trim();
      String amt4 =amount_et_id4.getText().toString().trim();
      String baCode4 =BA_Code_et_id4.getText().toString().trim();
      String custCode4 =Customer_Code_id4.getText().toString().trim();

      String josNo5 = jos_no_et_id5.getText().toString().trim();
      String amt5 =amount_et_id5.getText().toString().trim();
      String baCode5 =BA_Code_et_id5.getText().toString().trim();
      String custCode5 =Customer_Code_id5.getText().toString().trim();


      boolean isAllDone = Allchecks(josNo1,amt1,baCode1,custCode1);
      if (!isAllDone){
          // Returning on the first rejection means later rows are not checked or added; the list
          // is rebuilt on the next press anyway.
          return 1;
      }

       isAllDone = Allchecks(josNo2,amt2,baCode2,custCode2);
      if (!isAllDone){
          return 2;
      }

       isAllDone = Allchecks(josNo3,amt3,baCode3,custCode3);
      if (!isAllDone){
          return 3;
      }
       isAllDone = Allchecks(josNo4,amt4,baCode4,custCode4);
      if (!isAllDone){
          return 4;
      }
       isAllDone = Allchecks(josNo5,amt5,baCode5,custCode5);
      if (!isAllDone){
          return 5;
      }




      return flag;
  }

    /**
     * Starts the next screen and finishes this one, so Back from there does not come back here.
     */
    public void goNext() {
        Intent reList = new Intent(EurekaForbesMerchantDetailsScreen.this, CmsTataDenominationsScreen.class);
        reList.putExtra("SUPER_MERCHANTID",String.valueOf(1251));
        reList.putExtra("LATITUDE", latitude);
        reList.putExtra("EMPLOYEED_ID",employeeId);
        reList.putExtra("MOBILE_NUMBER",mobileNumber);
        Utils.logD("employee id in E agent screen "+employeeId);
        reList.putExtra("LONGITUDE", longitude);
        // FLAG_ACTIVITY_FORWARD_RESULT passes any result the next screen sets on to whichever
        // activity started this one, since this one finishes right away.
        reList.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        // Sends the formatted total text as displayed, for example "0" when nothing was entered,
        // not a number.
        reList.putExtra("AMOUNT_FROM_MERCHANT_DETAILS_SCREEN", all_amount_tv.getText().toString().trim());

        startActivity(reList);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eureka_forbes_merchant_detailss_screen);
        memberList = new ArrayList<>();
        btn_next = (Button) findViewById(R.id.btn_next);
        versionTv = (TextView) findViewById(R.id.tv_version);
        all_amount_tv = (TextView) findViewById(R.id.all_amount_tv);
        context = EurekaForbesMerchantDetailsScreen.this;

       jos_no_et_id = (EditText) findViewById(R.id.jos_no_et);
       amount_et_id = (EditText) findViewById(R.id.amount_et);
        // Each amount watcher is attached right after its field is looked up, because the watcher
        // reads that field and calls setTotal, which reads all five amount fields.
        amount_et_id.addTextChangedListener(amount1TextWatcher);
       BA_Code_et_id = (EditText) findViewById(R.id.BA_Code_et);
       Customer_Code_id = (EditText) findViewById(R.id.Customer_Code);
       // Rows 1 and 2 start with the prefix already typed and the cursor placed after it, so the
       // user types only the rest of the number.
       jos_no_et_id.setText(fixedLetter);
       jos_no_et_id.setSelection(fixedLetter.length());
       jos_no_et_id.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
           // When the text no longer starts with the prefix, for example after the user deletes
           // it, the field is reset to just the prefix. The setText call fires this watcher again,
           // but the new text starts with the prefix, so the reset stops there.
           if (!s.toString().startsWith(fixedLetter)) {
             // If the user deletes the fixed letter, add it back
             jos_no_et_id.setText(fixedLetter);
             jos_no_et_id.setSelection(fixedLetter.length());
           }
         }

         @Override
         public void afterTextChanged(Editable s) {

         }
       });

        jos_no_et_id2 = (EditText) findViewById(R.id.jos_no_et2);
        amount_et_id2 = (EditText) findViewById(R.id.amount_et2);
        amount_et_id2.addTextChangedListener(amount2TextWatcher);
        BA_Code_et_id2 = (EditText) findViewById(R.id.BA_Code_et2);
        Customer_Code_id2 = (EditText) findViewById(R.id.Customer_Code2);
        jos_no_et_id2.setText(fixedLetter);
        jos_no_et_id2.setSelection(fixedLetter.length());
        jos_no_et_id2.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().startsWith(fixedLetter)) {
              // If the user deletes the fixed letter, add it back
              jos_no_et_id2.setText(fixedLetter);
              jos_no_et_id2.setSelection(fixedLetter.length());
            }
          }

          @Override
          public void afterTextChanged(Editable s) {

          }
        });

        jos_no_et_id3 = (EditText) findViewById(R.id.jos_no_et3);
        amount_et_id3 = (EditText) findViewById(R.id.amount_et3);
        amount_et_id3.addTextChangedListener(amount3TextWatcher);
        BA_Code_et_id3 = (EditText) findViewById(R.id.BA_Code_et3);
        Customer_Code_id3 = (EditText) findViewById(R.id.Customer_Code3);
        // Unlike rows 1 and 2, rows 3 to 5 are not prefilled here. Until their text starts with
        // the prefix, any edit resets the field to just the prefix, and the typed character is
        // replaced.
        jos_no_et_id3.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().startsWith(fixedLetter)) {
              // If the user deletes the fixed letter, add it back
              jos_no_et_id3.setText(fixedLetter);
              jos_no_et_id3.setSelection(fixedLetter.length());
            }
          }

          @Override
          public void afterTextChanged(Editable s) {

          }
        });

        jos_no_et_id4 = (EditText) findViewById(R.id.jos_no_et4);
        amount_et_id4 = (EditText) findViewById(R.id.amount_et4);
        amount_et_id4.addTextChangedListener(amount4TextWatcher);
        BA_Code_et_id4 = (EditText) findViewById(R.id.BA_Code_et4);
        Customer_Code_id4 = (EditText) findViewById(R.id.Customer_Code4);
        jos_no_et_id4.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().startsWith(fixedLetter)) {
              // If the user deletes the fixed letter, add it back
              jos_no_et_id4.setText(fixedLetter);
              jos_no_et_id4.setSelection(fixedLetter.length());
            }
          }

          @Override
          public void afterTextChanged(Editable s) {

          }
        });

        jos_no_et_id5 = (EditText) findViewById(R.id.jos_no_et5);
        amount_et_id5 = (EditText) findViewById(R.id.amount_et5);
        amount_et_id5.addTextChangedListener(amount5TextWatcher);
        BA_Code_et_id5 = (EditText) findViewById(R.id.BA_Code_et5);
        Customer_Code_id5 = (EditText) findViewById(R.id.Customer_Code5);
        jos_no_et_id5.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().startsWith(fixedLetter)) {
              // If the user deletes the fixed letter, add it back
              jos_no_et_id5.setText(fixedLetter);
              jos_no_et_id5.setSelection(fixedLetter.length());
            }
          }

          @Override
          public void afterTextChanged(Editable s) {

          }
        });


        String version = Utils.getVersion(context);
        // The version line is set only when Utils.isValidString accepts the value; otherwise the
        // view keeps its layout text.
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);

        }
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(R.string.Eureka_Forbes);



        Intent intent = getIntent();
        // The extra keys must match the starting screen's keys exactly, including "EMPLOYEED_ID".
        // Missing location extras fall back to 0.0, and missing string extras give null.
        if (intent != null) {
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            Utils.logD("superMerchId id: in Eureka denomination "+superMerchId);

            latitude = intent.getDoubleExtra("LATITUDE", 0.0D);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0D);
            employeeId = intent.getStringExtra("EMPLOYEED_ID");
            Utils.logD("employeeId in denominations screen "+employeeId);
            mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
            Utils.logD("Constants.MOBILE_NUMBER MOBILE_NUMBER");

        }

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get all data, check validations
                int flag = checks();
                // Any value other than -1 is the number of the rejected row and appears in the
                // message, for example "Please enter correct BA code at 2". Matching is
                // case-insensitive, so "Jos number" set by Allchecks matches "Jos Number" here. An
                // empty errorMsg, from a partly filled row, falls through to the generic message.
                if (flag != -1){
                    if (errorMsg.equalsIgnoreCase("customer Code")){
                        Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, "Please enter correct "+errorMsg +" at "+flag);
                    }else if (errorMsg.equalsIgnoreCase("BA Code")){
                        Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, "Please enter correct "+errorMsg +" at "+flag);
                    }else if (errorMsg.equalsIgnoreCase("Jos Number")){
                        Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, "Please enter correct "+errorMsg +" at "+flag);
                    }else {
                        Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, "Please enter correct details at "+flag);
                    }

                }else {
                    // No row was rejected, so the list is checked for at least one entry before
                    // moving on.
                    allArrayListCheck();
                }
            }
        });
    }
}
