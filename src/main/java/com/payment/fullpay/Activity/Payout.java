/*
 * Screen for sending the stored balance either to a saved bank account by NEFT or IMPS, or to a
 * UPI id. Each resume fetches the user's accounts and a transfer-pin setting from the server and
 * lists them through BankAccountAdapter2. A row choice comes back to onNeftSelected or
 * onImpsSelected, which fill and show PaymentInfoDialog; its transfer button then leads to
 * submitPayout. The UPI tab has its own path: verifyUpiId looks up the holder name, and the pay
 * button calls submitUpiPayout. The static credentials, transferPin and the dialog's static views
 * are state shared across these steps, and each request blocks touches until its callback clears
 * them.
 */
package com.payment.fullpay.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.payout_AccountDetails_req_dto;
import com.payment.fullpay.Dto.Request.payout_dto;
import com.payment.fullpay.Dto.Request.upi_payout_dto;
import com.payment.fullpay.Dto.Request.upi_verifypayout_dto;
import com.payment.fullpay.Dto.Response.account_payout_res;
import com.payment.fullpay.Dto.Response.getpayoutres_dto;
import com.payment.fullpay.Dto.Response.upi_payout_res;
import com.payment.fullpay.Dto.Response.upi_verifypayout_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.BankAccountAdapter2;
import app.api.PaymentApi;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class Payout extends AppCompatActivity implements BankAccountAdapter2.OnNeftListener, BankAccountAdapter2.OnImpsListener {
    /**
     * Bank and UPI layouts are the two tab bodies; showBankTab and showUpiTab make one visible and
     * the other gone.
     */
    RelativeLayout backButton, bankLayout, upiLayout;
    TextInputEditText amountEdt, remarksEdt, upiEdt, pinEdt;
    SharedPreferences prefs;
    TextView nameTv, balanceTv, bankTab, upiTab;
    Button payButton;
    RecyclerView recyclerView;
    LinearLayout verifyLayout;
    /**
     * Built once in onCreate and reused for every account choice; the NEFT and IMPS handlers only
     * refill its fields before showing it.
     */
    PaymentInfoDialog dialog;
    /**
     * List object kept for the activity's life; loadAccounts clears and refills it on each
     * response and hands it to the adapter.
     */
    List<account_payout_res.UserAccount> accounts = new ArrayList<>();
    /**
     * Static so the callbacks and other code can reach the current screen's root and loading
     * dialog; each onCreate assigns them again.
     */
    public static RelativeLayout rootLayout;
    public static LoadingDialog loadingDialog;
    /**
     * Assigned from preferences in onCreate; authKey goes in the Authentication header and userId
     * with tokenNumber in every request body built here.
     */
    public static String userId, tokenNumber, authKey;
    /**
     * Assigned only in onCreate; shown in balanceTv and put in the dialog's amount field as the
     * default transfer amount.
     */
    private String balance;
    /**
     * Empty until loadAccounts succeeds; "on" shows the pin inputs, "off" hides them, and any
     * other value, including this empty start, leaves their visibility unchanged.
     */
    public static String transferPin="";
    /**
     * Spinner shown while a request is in flight; hidden again together with clearing the
     * not-touchable window flag.
     */
    ProgressBar loader;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit animation as goBack, so system back and the on-screen back button look alike.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Slide-in animation for entering this screen; the exit paths use the matching slide-out.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        dialog = new PaymentInfoDialog(this, R.style.ThemeDialogCustom);
        backButton = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        bankLayout = findViewById(R.id.bank_ll);

        amountEdt = findViewById(R.id.amt);
        remarksEdt = findViewById(R.id.remarks);
        upiEdt = findViewById(R.id.upi);
        nameTv = findViewById(R.id.name);
        pinEdt = findViewById(R.id.pin);
        verifyLayout = findViewById(R.id.verify_ll);
        payButton = findViewById(R.id.pay);
        upiLayout = findViewById(R.id.upi_ll);
        bankTab = findViewById(R.id.tab_bank);
        upiTab = findViewById(R.id.tab_upi);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Private preference file shared with the rest of the app; each getString returns null
        // when its key has not been stored.
        prefs = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        balance = prefs.getString(AppConstants.aepsBalanceKey, null);
        balanceTv = findViewById(R.id.bal);
        loader = findViewById(R.id.loader);
        // Prefixes the stored balance string with the Indian rupee sign.
        balanceTv.setText("\u20B9" + balance);
        recyclerView = findViewById(R.id.recyclerview);
        // Vertical, not reversed, so accounts appear in the order the server returned them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The submit view opens the add-bank screen; onResume reloads accounts when the user comes
        // back, so a newly added account appears.
        findViewById(R.id.submit).setOnClickListener(this::openAddBank);
        backButton.setOnClickListener(this::goBack);
        bankTab.setOnClickListener(this::showBankTab);
        upiTab.setOnClickListener(this::showUpiTab);


        // Any edit to the UPI id hides the previously verified name and shows the verify control
        // again, so a name never stays next to an id it was not checked for.
        upiEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both the during-change and after-change hooks do the same thing, so the result
                // does not depend on which one runs last.
                verifyLayout.setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyLayout.setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.GONE);
            }
        });
        PaymentInfoDialog.backButton.setOnClickListener(this::dismissDialog);
        PaymentInfoDialog.transferBtn.setOnClickListener(this::onTransferClick);
        // Verification needs a non-empty UPI id and a network; otherwise it only shows a toast or
        // snackbar and sends nothing.
        verifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (upiEdt.getText().length()==0) {
                    Toast.makeText(Payout.this, "Enter a valid UPI Id", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // Makes the window ignore touches, so the UPI id cannot change or a second
                    // request start before the callback clears the flag.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    loader.setVisibility(View.VISIBLE);
                    verifyUpiId();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Payout.this);
                }
            }
        });
        // Checks run in order: UPI id, then amount, then pin, stopping at the first empty field
        // with its own toast.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (upiEdt.getText().length()==0) {
                    Toast.makeText(Payout.this, "Enter a valid UPI Id", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amountEdt.getText().length()==0) {
                    Toast.makeText(Payout.this, "Enter amount to transfer", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The pin is only required while its field is shown
                if(pinEdt.getVisibility()==View.VISIBLE&&pinEdt.getText().length()==0){
                    Toast.makeText(Payout.this, "Enter pin", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Network is checked last, so validation messages appear even when offline.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    loader.setVisibility(View.VISIBLE);
                    submitUpiPayout();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Payout.this);
                }
            }
        });
    }
    /**
     * Builds the UPI payout from the fields' current text, including the pin field even when it is
     * hidden. On Success it stores the new balance and opens the UPI receipt; on Fail it shows the
     * server message. The Success and Fail checks compare the exact strings.
     */
    private void submitUpiPayout() {

        HashMap<String, String> headers = new HashMap<>();
        // Header name as sent with every request in this screen; the value is the key read from
        // preferences.
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        upi_payout_dto.MOBILEAPPLICATION mOBILE_APPLICATION = new upi_payout_dto.MOBILEAPPLICATION(
                userId,
                upiEdt.getText().toString(),
                amountEdt.getText().toString(),
                pinEdt.getText().toString(),
                remarksEdt.getText().toString(),
                tokenNumber
        );

        // Enqueue runs the call off the main thread; Retrofit on Android delivers onResponse and
        // onFailure back on the main thread, so the views can be touched there.
        Call<upi_payout_res> call = service.aepsUpiPayout(headers, new upi_payout_dto(mOBILE_APPLICATION));
        call.enqueue(new Callback<upi_payout_res>() {
            @Override
            public void onResponse(Call<upi_payout_res> call, Response<upi_payout_res> response) {
                upi_payout_res upi_payout_res = response.body();
                // A null body, such as from a non-2xx status, only restores the screen with no
                // message.
                if (upi_payout_res == null) {
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }
                if (upi_payout_res.getMobileApplication().getResponse().equals("Success")) {
                    String msg = upi_payout_res.getMobileApplication().getMessage();
                    Toast.makeText(Payout.this, msg, Toast.LENGTH_SHORT).show();
                    // commit writes synchronously, so the new balance is stored before the receipt
                    // screen starts.
                    prefs.edit().putString(AppConstants.aepsBalanceKey, upi_payout_res.getMobileApplication().getAepsBalance()).commit();


                    Intent i = new Intent(Payout.this, Thnakyou_upi_payout.class);
                    // Amount and UPI id are read again from the fields; they cannot have changed
                    // because the window ignored touches during the call.
                    i.putExtra("RequestAmount", amountEdt.getText().toString());
                    i.putExtra("PaymentStatus", upi_payout_res.getMobileApplication().getRechargeStatus());
                    i.putExtra("TransactionId", upi_payout_res.getMobileApplication().getTransactionNumber());
                    // LiveId is added only when the server sent one, leaving the extra absent
                    // rather than null for the receipt.
                    if(upi_payout_res.getMobileApplication().getLiveId()!=null)
                    i.putExtra("LiveId", upi_payout_res.getMobileApplication().getLiveId());
                    i.putExtra("date", upi_payout_res.getMobileApplication().getTime());
                    i.putExtra("upiid", upiEdt.getText().toString());
                    // Name goes to the receipt only when verification showed a non-empty name for
                    // the current id; editing the id hides it, which drops the name here.
                    if(nameTv.getVisibility()==View.VISIBLE&&nameTv.getText().length()!=0)
                        i.putExtra("name", nameTv.getText().toString());
                    if(remarksEdt.getText().length()!=0)
                        i.putExtra("remark", remarksEdt.getText().toString());
                    startActivity(i);
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else if (upi_payout_res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = upi_payout_res.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Payout.this);
                }
                // Runs for any non-null body; the UPI path never shows this dialog, and dismissing
                // a dialog that is not showing has no effect.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<upi_payout_res> call, Throwable t) {
                // Transport errors only restore the screen; no message is shown.
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Asks the server for the name behind the entered UPI id. On Success the name replaces the
     * verify control until the id is edited again; on Fail the server message goes to a snackbar.
     */
    private void verifyUpiId() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        upi_verifypayout_dto.MOBILEAPPLICATION mOBILE_APPLICATION = new upi_verifypayout_dto.MOBILEAPPLICATION(
                userId,
                upiEdt.getText().toString(), tokenNumber
        );

        Call<upi_verifypayout_res> call = service.verifyUpi(headers, new upi_verifypayout_dto(mOBILE_APPLICATION));
        call.enqueue(new Callback<upi_verifypayout_res>() {
            @Override
            public void onResponse(Call<upi_verifypayout_res> call, Response<upi_verifypayout_res> response) {
                upi_verifypayout_res upi_verifypayout_res = response.body();
                if (upi_verifypayout_res == null) {
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }
                // Logs the whole parsed response as JSON under the same tag used by submitPayout.
                Log.i("payout_transfer", new Gson().toJson(upi_verifypayout_res));
                if (upi_verifypayout_res.getMobileApplication().getResponse().equals("Success")) {
                    String msg = upi_verifypayout_res.getMobileApplication().getName();
                    nameTv.setText(msg);
                    nameTv.setVisibility(View.VISIBLE);
                    // Hiding verify after success marks the id as checked; the text watcher brings
                    // it back on the next edit.
                    verifyLayout.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else if (upi_verifypayout_res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = upi_verifypayout_res.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Payout.this);
                }
            }

            @Override
            public void onFailure(Call<upi_verifypayout_res> call, Throwable t) {
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start and again on every return to this screen, so the
        // account list and transferPin are refreshed each time.
        super.onResume();
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader.setVisibility(View.VISIBLE);
            loadAccounts();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Payout.this);
        }
    }

    /**
     * Fetches the saved accounts and the transfer-pin setting. A Success with rows fills the list;
     * Success without rows shows No data found; Fail shows the server message.
     */
    private void loadAccounts() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        payout_AccountDetails_req_dto.MOBILEAPPLICATION mOBILE_APPLICATION = new payout_AccountDetails_req_dto.MOBILEAPPLICATION(
                userId, tokenNumber
        );
        Call<account_payout_res> call = service.getAccountDetails(headers, new payout_AccountDetails_req_dto(mOBILE_APPLICATION));
        call.enqueue(new Callback<account_payout_res>() {
            @Override
            public void onResponse(Call<account_payout_res> call, Response<account_payout_res> response) {
                account_payout_res account_payout_res = response.body();
                if (account_payout_res == null) {
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }
                // The list is emptied before the Success check, so a Fail response also leaves it
                // empty.
                if (accounts != null)
                    accounts.clear();
                if (account_payout_res.getMobileApplication().getResponse().equals("Success")) {
                    // Saved before the tabs or dialog read it, so later pin visibility follows
                    // this response.
                    transferPin=account_payout_res.getMobileApplication().getIsTransferPin();
                    // Copies each returned account into the shared list in server order.
                    for (int i = 0; i < account_payout_res.getMobileApplication().getUserAccount().size(); i++) {
                        accounts.add(account_payout_res.getMobileApplication().getUserAccount().get(i));
                    }
                    if (accounts.size() > 0) {
                        showAccounts(accounts);
                    } else
                        SnackbarUtil.showSnackbar(rootLayout, "No data found", Payout.this);
                    // showAccounts already restored the screen; repeating it here covers the
                    // empty-list branch, where showAccounts is not called.
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else if (account_payout_res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = account_payout_res.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Payout.this);
                }
            }

            @Override
            public void onFailure(Call<account_payout_res> call, Throwable t) {
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * No result is awaited; onResume does the reload on return.
     */
    private void openAddBank(View view) {
        startActivity(new Intent(Payout.this, AddBankDetail.class));
    }

    private void goBack(View view) {
        // finish before the transition so the slide-out applies to this activity leaving.
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

    }

    /**
     * Bank tab gets the blue background with white text, UPI the grey with black, and only the
     * bank layout stays visible.
     */
    private void showBankTab(View view) {
        bankTab.setBackgroundColor(getResources().getColor(R.color.blue));
        bankTab.setTextColor(getResources().getColor(R.color.white));
        upiTab.setBackgroundColor(getResources().getColor(R.color.grey));
        upiTab.setTextColor(getResources().getColor(R.color.black));
        bankLayout.setVisibility(View.VISIBLE);
        upiLayout.setVisibility(View.GONE);
    }

    /**
     * Mirror of showBankTab that also applies transferPin to the UPI pin field. If the tab is
     * opened before accounts load, transferPin is still empty and the field keeps its layout
     * visibility.
     */
    private void showUpiTab(View view) {
        upiTab.setBackgroundColor(getResources().getColor(R.color.blue));
        upiTab.setTextColor(getResources().getColor(R.color.white));
        bankTab.setTextColor(getResources().getColor(R.color.black));
        bankTab.setBackgroundColor(getResources().getColor(R.color.grey));
        upiLayout.setVisibility(View.VISIBLE);
        bankLayout.setVisibility(View.GONE);
        if (transferPin.contentEquals("on")) {
            pinEdt.setVisibility(View.VISIBLE);
        } else if (transferPin.contentEquals("off")) {
            pinEdt.setVisibility(View.GONE);
        }
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Only the amount is checked here; the pin is sent as typed, even when empty or hidden.
     */
    private void onTransferClick(View view) {
        if (PaymentInfoDialog.amountEdt.getText().toString().length() == 0) {
            Toast.makeText(Payout.this, "Enter Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Disabled to stop a second transfer from the same dialog; both callbacks of
            // submitPayout enable it again.
            PaymentInfoDialog.transferBtn.setEnabled(false);
            loader.setVisibility(View.VISIBLE);
            submitPayout();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Payout.this);
        }

    }

    /**
     * Creates a new adapter each time and registers this activity for both NEFT and IMPS choices,
     * so a tapped row comes back to onNeftSelected or onImpsSelected.
     */
    private void showAccounts(List<account_payout_res.UserAccount> accounts) {
        loader.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        BankAccountAdapter2 adapter = new BankAccountAdapter2(this, accounts, this);
        recyclerView.setAdapter(adapter);
        adapter.setImpsListener(this);
        adapter.setNeftListener(this);
    }

    /**
     * Sends the dialog's transfer type ("NEFT" or "IMPS", set by the selection handlers), amount,
     * account number and pin. On Success it stores the balance and opens the recharge receipt
     * marked as coming from Payout.
     */
    private void submitPayout() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        payout_dto.MOBILE_APPLICATION mOBILE_APPLICATION = new payout_dto.MOBILE_APPLICATION(
                userId,
                PaymentInfoDialog.transferTypeTv.getText().toString(),
                PaymentInfoDialog.amountEdt.getText().toString(),
                PaymentInfoDialog.accountTv.getText().toString(),
                PaymentInfoDialog.pinEdt.getText().toString(),
                tokenNumber
        );

        Call<getpayoutres_dto> call = service.aepsWalletTransfer(headers, new payout_dto(mOBILE_APPLICATION));
        call.enqueue(new Callback<getpayoutres_dto>() {
            @Override
            public void onResponse(Call<getpayoutres_dto> call, Response<getpayoutres_dto> response) {
                getpayoutres_dto payout_res_dtoRes = response.body();
                // Re-enabled before the null check, so the button comes back even when the body is
                // missing.
                PaymentInfoDialog.transferBtn.setEnabled(true);
                if (payout_res_dtoRes == null) {
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }
                Log.i("payout_transfer", new Gson().toJson(payout_res_dtoRes));
                if (payout_res_dtoRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String msg = payout_res_dtoRes.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(Payout.this, msg, Toast.LENGTH_SHORT).show();
                    // Stored under "currentBalance" from getCurrentBalance, while the receipt's
                    // currentBalance extra below is taken from getAepsBalance.
                    prefs.edit().putString("currentBalance", payout_res_dtoRes.getMOBILEAPPLICATION().getCurrentBalance()).commit();


                    Intent i = new Intent(Payout.this, Thankyou_recharge.class);
                    i.putExtra("from_","Payout");
                    i.putExtra("currentBalance", payout_res_dtoRes.getMOBILEAPPLICATION().getAepsBalance());
                    i.putExtra("RequestAmount", PaymentInfoDialog.amountEdt.getText().toString());
                    i.putExtra("PaymentStatus", payout_res_dtoRes.getMOBILEAPPLICATION().getRechargeStatus());
                    i.putExtra("TransactionId", payout_res_dtoRes.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("LiveId", payout_res_dtoRes.getMOBILEAPPLICATION().getLiveId());
                    // Account number is read from the dialog, which still holds the chosen row
                    // because the dialog is dismissed only after this.
                    i.putExtra("AccountNumber", PaymentInfoDialog.accountTv.getText().toString());
                    i.putExtra("date", payout_res_dtoRes.getMOBILEAPPLICATION().getTime());
                    i.putExtra("Message", payout_res_dtoRes.getMOBILEAPPLICATION().getMessage());
                    startActivity(i);
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else if (payout_res_dtoRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = payout_res_dtoRes.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg, Payout.this);
                }
                // Any non-null body closes the dialog, so on Fail the snackbar appears on the
                // activity with the dialog gone.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<getpayoutres_dto> call, Throwable t) {
                // Re-enabled on transport failure too; the dialog stays open so the user can try
                // again.
                PaymentInfoDialog.transferBtn.setEnabled(true);
                loader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    @Override
    public void onNeftSelected(int position, List<account_payout_res.UserAccount> accounts) {
        if (transferPin.contentEquals("on")) {
            PaymentInfoDialog.pinLayout.setVisibility(View.VISIBLE);
        } else if (transferPin.contentEquals("off")) {
            PaymentInfoDialog.pinLayout.setVisibility(View.GONE);
        }
        dialog.show();
        PaymentInfoDialog.amountEdt.setText(balance);
        PaymentInfoDialog.amountEdt.setSelection(PaymentInfoDialog.amountEdt.getText().length());
        // The account holder's name goes into the view named amountRangeTv.
        PaymentInfoDialog.amountRangeTv.setText(accounts.get(position).getAccountName());
        PaymentInfoDialog.bankNameTv.setText(accounts.get(position).getBankName());
        PaymentInfoDialog.accountTv.setText(accounts.get(position).getAccountNumber());
        PaymentInfoDialog.ifscTv.setText(accounts.get(position).getIfscCode());
        // submitPayout sends this text as the transfer type.
        PaymentInfoDialog.transferTypeTv.setText("NEFT");
    }

    @Override
    public void onImpsSelected(int position, List<account_payout_res.UserAccount> accounts) {
        if (transferPin.contentEquals("on")) {
            PaymentInfoDialog.pinLayout.setVisibility(View.VISIBLE);
        } else if (transferPin.contentEquals("off")) {
            PaymentInfoDialog.pinLayout.setVisibility(View.GONE);
        }
        dialog.show();
        // Default amount is the balance read in onCreate, not a value from this row.
        PaymentInfoDialog.amountEdt.setText(balance);
        PaymentInfoDialog.amountEdt.setSelection(PaymentInfoDialog.amountEdt.getText().length());
        PaymentInfoDialog.amountRangeTv.setText(accounts.get(position).getAccountName());
        PaymentInfoDialog.bankNameTv.setText(accounts.get(position).getBankName());
        PaymentInfoDialog.accountTv.setText(accounts.get(position).getAccountNumber());
        PaymentInfoDialog.ifscTv.setText(accounts.get(position).getIfscCode());
        PaymentInfoDialog.transferTypeTv.setText("IMPS");
    }

    // Dialog showing the chosen bank account with the amount and pin for the transfer
    public static class PaymentInfoDialog extends Dialog {
        /**
         * Static views assigned by the constructor; they point at the most recently built dialog,
         * which the activity reaches by class name.
         */
        public static RelativeLayout rootParent, backButton;
        public static TextView bankNameTv, accountTv, ifscTv, amountRangeTv, transferTypeTv;
        public static TextInputEditText amountEdt, pinEdt;
        public static LinearLayout pinLayout;

        public static Button transferBtn;

        /**
         * Loads the dialog layout and binds its views into the static fields; the activity needs
         * this done before it attaches listeners or fills values.
         */
        public PaymentInfoDialog(Context context, int themeResId) {
            super(context, themeResId);
            // Opens the keyboard with the dialog and resizes the dialog so the transfer button
            // stays reachable above it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_payment_info);
            // Back or an outside tap can close it, besides the dialog's own back button that the
            // activity wires to dismiss.
            setCancelable(true);
            rootParent = findViewById(R.id.rlparent);
            backButton = findViewById(R.id.back);
            pinLayout = findViewById(R.id.pinll);
            amountEdt = findViewById(R.id.amount_edt);
            // Focus starts in the amount field, which receives the keyboard opened above.
            amountEdt.requestFocus();
            pinEdt = findViewById(R.id.pin);
            transferBtn = findViewById(R.id.transferBtn);
            bankNameTv = findViewById(R.id.bname);
            accountTv = findViewById(R.id.acc);
            ifscTv = findViewById(R.id.ifsc);
            amountRangeTv = findViewById(R.id.amountRangeTv);
            transferTypeTv = findViewById(R.id.transferType);
        }
    }

}
