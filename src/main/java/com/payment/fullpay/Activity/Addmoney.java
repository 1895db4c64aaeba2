/*
 * Wallet top-up screen: it lists server-enabled payment gateways, lets the user pick one and
 * starts the matching payment flow. A charges and gateway request fills the fee list and reveals
 * each active gateway option, storing its server record id in the option view's tag. Pressing Add
 * Money branches on the selected method: UPI lists installed UPI apps in a dialog and, once one is
 * launched, sends the app's result to the server as an encrypted URL. Razorpay, CCAvenue and
 * UpiGateway first ask the server for a token and then open the SDK checkout, a gateway screen or
 * a web view. Session values come from shared preferences, and the URL parts and encryption keys
 * come from native methods.
 */
package com.payment.fullpay.Activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.payment.fullpay.Dto.Request.PayementReq2;
import com.payment.fullpay.Dto.Request.ccavenue_request;
import com.payment.fullpay.Dto.Request.getbanklist_dto;
import com.payment.fullpay.Dto.Request.pg_request;
import com.payment.fullpay.Dto.Response.Getbanklistres;
import com.payment.fullpay.Dto.Response.TokenResponse;
import com.payment.fullpay.Dto.Response.ccavenue_res;
import com.payment.fullpay.Dto.Response.pg_res;
import com.payment.fullpay.Dto.Response.upires_dto;
import com.payment.fullpay.Dto.Response.upitokenres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.ChargesAdapter;
import app.adapters.UpiAppAdapter;

import app.api.PaymentApi;

import app.ui.AesEncryptor;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.AppUtils;
import app.ui.SnackbarUtil;

/**
 * Acts as its own click listener for every option and button, and as the Razorpay result listener,
 * so checkout outcomes come back through onPaymentSuccess and onPaymentError below.
 */
public class Addmoney extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {

    /**
     * These three views are static, so each onCreate overwrites them and any code reaching them
     * through the class sees the most recently created screen.
     */
    public static RelativeLayout rootLayout;
    public static EditText amountInput;
    public static CardView paymentGatewayCard;
    /**
     * Static so that the static dismissUpiAppDialog can reach it; it is replaced in every
     * onCreate.
     */
    public static UpiAppsDialog upiAppsDialog;
    /**
     * Holds "Upi", "Paytm", "Cashfree", "UpiGateway", "CCAvenue" or "Razorpay" after a tap, and
     * the empty string before any selection.
     */
    public String paymentMethod;
    ImageView upiImage;
    ImageView paytmImage;
    ImageView razorpayImage;
    ImageView cashfreeImage;
    ImageView upiGatewayImage;
    ImageView ccavenueImage;
    /**
     * Parallel lists filled together on each UPI Add Money press, so index n in each refers to the
     * same app; launchUpiApp looks up the target component by that index.
     */
    List<String> upiAppLabels = new ArrayList<>();
    List<Drawable> upiAppIcons = new ArrayList<>();
    List<ComponentName> upiAppComponents = new ArrayList<>();
    RecyclerView chargesList;
    Button addMoneyButton;
    LinearLayout upiOption;
    LinearLayout paytmOption;
    LinearLayout razorpayOption;
    LinearLayout cashfreeOption;
    LinearLayout upiGatewayOption;
    LinearLayout ccavenueOption;
    RelativeLayout backButton;
    /**
     * Session values below are read once in onCreate and then sent with every server request.
     */
    SharedPreferences preferences;
    LoadingDialog progressDialog;
    String authKey;
    String userId;
    String tokenNumber;
    /**
     * Set only by launchUpiApp from the server's order id, and later placed into the payload built
     * by submitAddMoneyRequest.
     */
    String tokenId;
    String email;
    String mobile;
    /**
     * Filled by startRazorpayCheckout so the Razorpay result callbacks can show the amount on the
     * result screen.
     */
    String totalAmount;
    /**
     * Base64 text returned by getdata; submitAddMoneyRequest decodes it on every call to get the
     * data key passed to the encryptor.
     */
    private String encodedDataKey = "";
    private String encodedDataKey2 = "";
    /**
     * Decoded once in onCreate from getdata2 and handed to each new AesEncryptor.
     */
    private char[] encryptionKey;

    static {
        // Loads the native library behind the native getters below when the class is initialised;
        // if it cannot be loaded, using the class fails before any of them runs.
        System.loadLibrary("indiamulti");
    }

    /**
     * Reports the result of a UPI app payment to the server: builds a query-string payload,
     * encrypts it, puts it into the request URL and, on success, stores the new balance and opens
     * the thank-you screen.
     */
    private void submitAddMoneyRequest(String data) {
        String url = null;
        try {
            // The app's response is URL-decoded before it is appended, so a value such as "a%3Db"
            // is sent as "a=b" inside the encrypted text; the order is userId, tokenId,
            // tokenNumber, then the decoded response.
            data = "userId=" + userId + "&tokenId=" + tokenId + "&tokenNumber=" + tokenNumber + "&" + URLDecoder.decode(data, "UTF-8");
            // The payload is encrypted with keys supplied by the native library and appended to the URL
            String secretDataKey = new String(Base64.decode(encodedDataKey, Base64.DEFAULT), StandardCharsets.UTF_8);
            AesEncryptor aesEncryptor = new AesEncryptor(encryptionKey);
            // The key from getdata and the key from getdata2 are both needed here, so onCreate
            // must have run first.
            String encrypted = aesEncryptor.encrypt(secretDataKey, data).getCipherText();
            // Base URL plus path from the native getters, followed by the ciphertext
            // Base64-encoded a second time; Base64.DEFAULT wraps lines, so the tail can contain
            // newline characters.
            url = getAddmoneyurl() + getAddmoney() + Base64.encodeToString(encrypted.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            // If decoding throws, url is still null and the request below is sent with that null
            // URL.
            e.printStackTrace();
        }
        HashMap<String, String> requestHeaders = new HashMap<>();
        // Every request in this screen sends the stored auth key under this header name; it is
        // null if the preference was never saved.
        requestHeaders.put("Authentication", authKey);
        Call<upires_dto> callUpdateCbwalletAddMoney = RetrofitClientInstance
                .getRetrofitInstance()
                .create(PaymentApi.class)
                .postToUrl(requestHeaders, url);
        callUpdateCbwalletAddMoney.enqueue(new Callback<upires_dto>() {
            @Override
            public void onFailure(Call<upires_dto> call, Throwable t) {
                // On a network failure only the loading dialog is closed, and no message is shown.
                progressDialog.cancel();
            }


            @Override
            public void onResponse(Call<upires_dto> call, Response<upires_dto> response) {

                // Retrofit gives a null body for non-2xx replies or an empty body, so those end
                // quietly here.
                upires_dto model = response.body();
                if (model == null) {
                    progressDialog.cancel();
                    return;
                }
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, so the new balance is on disk before the
                    // thank-you screen opens and reads it.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    Intent i = new Intent(Addmoney.this, Thankyou_page.class);
                    i.putExtra("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance());
                    i.putExtra("RequestAmount", model.getMOBILEAPPLICATION().getRequestAmount());
                    i.putExtra("PaymentStatus", model.getMOBILEAPPLICATION().getPaymentStatus());
                    i.putExtra("TransactionId", model.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("TotalAmount", model.getMOBILEAPPLICATION().getTotalAmount());
                    i.putExtra("TransactionCharge", model.getMOBILEAPPLICATION().getTransactionCharge());
                    i.putExtra("date", model.getMOBILEAPPLICATION().getDate());
                    i.putExtra("Message", model.getMOBILEAPPLICATION().getMessage());
                    startActivity(i);
                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = model.getMOBILEAPPLICATION().getMessage();
                    // The server's own failure message is shown as-is.
                    SnackbarUtil.showSnackbar(rootLayout, message, Addmoney.this);
                }
            }
        });
    }

    /**
     * Asks the server to prepare a CCAvenue transaction for the typed amount and the gateway's
     * record id, then passes the encrypted request and URLs it returns to PaymentgatewayFirst.
     */
    private void submitCcavenueRequest(String amount, String recordId) {
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        Call<ccavenue_res> ccavenueRequest = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class)
                .requestCcavenueToken(requestHeaders, new ccavenue_request(new ccavenue_request.MOBILEAPPLICATION(userId, amount, recordId, tokenNumber)));
        ccavenueRequest.enqueue(new Callback<ccavenue_res>() {
            @Override
            public void onFailure(Call<ccavenue_res> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<ccavenue_res> call, Response<ccavenue_res> response) {
                ccavenue_res model = response.body();
                if (model == null) {
                    progressDialog.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    // The values forwarded below come straight from the server reply; this screen
                    // does not inspect them.
                    Intent i = new Intent(getApplicationContext(), PaymentgatewayFirst.class);
                    i.putExtra("enc_val", model.getMobileApplication().getEnc_val());
                    i.putExtra("redirect_url", model.getMobileApplication().getRedirect_url());
                    i.putExtra("cancel_url", model.getMobileApplication().getCancel_url());
                    i.putExtra("order_id", model.getMobileApplication().getOrderId());
                    i.putExtra("access_code", model.getMobileApplication().getAccess_code());
                    startActivity(i);
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = model.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, Addmoney.this);
                }
            }
        });
    }

    /**
     * Asks the server for a Razorpay order for the amount and the Razorpay option's record id,
     * always sending "PG" as the third request field.
     */
    private void submitPgRequest(String amount, String recordId) {
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        Call<pg_res> threadcallReq = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class)
                .requestRazorpayPgToken(requestHeaders, new pg_request(new pg_request.MOBILEAPPLICATION(userId, amount, "PG", recordId, tokenNumber)));
        threadcallReq.enqueue(new Callback<pg_res>() {
            @Override
            public void onFailure(Call<pg_res> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<pg_res> call, Response<pg_res> response) {
                pg_res model = response.body();
                if (model == null) {
                    progressDialog.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    // The reply's getKey value becomes the checkout's order_id, and the reply's
                    // order id is passed in the slot used as the description.
                    startRazorpayCheckout(model.getMobileApplication().getKey(), model.getMobileApplication().getTotalAmount(), model.getMobileApplication().getOrderId(), model.getMobileApplication().getOutletName());
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = model.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, Addmoney.this);
                }
            }
        });
    }

    /**
     * Fetches the charge table and the gateway list, shows the charges in the RecyclerView and
     * reveals each gateway whose flag is on.
     */
    private void loadPaymentOptions() {
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        Call<Getbanklistres> threadcallReq = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class)
                .getCompanyAccountDetails(requestHeaders, new getbanklist_dto(new getbanklist_dto.MOBILEAPPLICATION(userId, tokenNumber)));
        threadcallReq.enqueue(new Callback<Getbanklistres>() {
            @Override
            public void onFailure(Call<Getbanklistres> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<Getbanklistres> call, Response<Getbanklistres> response) {
                Getbanklistres model = response.body();
                if (model == null) {
                    progressDialog.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    // The adapter is replaced on each successful reply, so the list always shows
                    // the latest server data.
                    RecyclerView.Adapter<ChargesAdapter.ChargesViewHolder> chargesAdapter = new ChargesAdapter(getApplicationContext(), model.getMobileApplication().getChargeDetails());
                    chargesList.setAdapter(chargesAdapter);
                    chargesAdapter.notifyDataSetChanged();
                    ArrayList<Getbanklistres.pgDetails> pglist = new ArrayList<>();
                    pglist.addAll(model.getMobileApplication().getPgDetails());
                    // Names are matched case-sensitively with contentEquals and flags with
                    // equals("on"); a gateway with any other name or flag value leaves its option
                    // untouched.
                    if (pglist.size() != 0) {
                        for (int j = 0; j < pglist.size(); j++) {
                            if (pglist.get(j).getPgName().contentEquals("UPI")) {
                                if (pglist.get(j).getIsActive().equals("on")) {
                                    upiOption.setVisibility(View.VISIBLE);
                                    // The record id in the tag is what the Add Money handler later
                                    // sends to the server for this gateway.
                                    upiOption.setTag(pglist.get(j).getRecordId());
                                }
                            } else if (pglist.get(j).getPgName().contentEquals("Paytm")) {
                                if (pglist.get(j).getIsActive().equals("on")) {
                                    paytmOption.setVisibility(View.VISIBLE);
                                    paytmOption.setTag(pglist.get(j).getRecordId());
                                }
                            } else if (pglist.get(j).getPgName().contentEquals("UpiGateway")) {
                                if (pglist.get(j).getIsActive().equals("on")) {
                                    upiGatewayOption.setVisibility(View.VISIBLE);
                                    upiGatewayOption.setTag(pglist.get(j).getRecordId());
                                }
                            } else if (pglist.get(j).getPgName().contentEquals("Cashfree")) {

                                if (pglist.get(j).getIsActive().equals("on")) {
                                    cashfreeOption.setVisibility(View.VISIBLE);
                                    cashfreeOption.setTag(pglist.get(j).getRecordId());
                                }
                            } else if (pglist.get(j).getPgName().contentEquals("Razorpay")) {

                                if (pglist.get(j).getIsActive().equals("on")) {
                                    razorpayOption.setVisibility(View.VISIBLE);
                                    razorpayOption.setTag(pglist.get(j).getRecordId());
                                }
                            } else if (pglist.get(j).getPgName().contentEquals("CCAvenue")) {

                                if (pglist.get(j).getIsActive().equals("on")) {
                                    ccavenueOption.setVisibility(View.VISIBLE);
                                    ccavenueOption.setTag(pglist.get(j).getRecordId());
                                }
                            }

                        }
                    }

                } else {
                    model.getMobileApplication().getResponse().equals("Fail");
                }
            }
        });
    }

    /**
     * Static helper bound to the dialog's root layout in onCreate, so a tap on the dialog's
     * background closes it.
     */
    private static void dismissUpiAppDialog(View view) {
        upiAppsDialog.dismiss();
    }

    /**
     * Builds a fresh adapter from the current app lists each time, so the dialog reflects the
     * latest package query; the dialog's static RecyclerView must already exist, which the
     * UpiAppsDialog constructor in onCreate ensures.
     */
    private void showUpiAppDialog() {
        UpiAppAdapter adapter = new UpiAppAdapter(this, upiAppLabels, upiAppIcons, upiAppComponents);
        UpiAppsDialog.appRecyclerView.setAdapter(adapter);
        upiAppsDialog.show();
    }

    /**
     * Native getters from the loaded library: the first two are joined to form the add-money URL,
     * getdata and getdata2 give the Base64 keys, and getkey_id gives the Razorpay key id.
     */
    public native String getAddmoneyurl();

    public native String getAddmoney();

    public native String getdata();

    public native String getkey_id();

    public native String getdata2();

    /**
     * Opens the Razorpay checkout with options built from the server reply and the stored contact
     * details; the outcome arrives in onPaymentSuccess or onPaymentError.
     */
    private void startRazorpayCheckout(String key, Integer totalAmount, Integer description, String outletName) {
        // Saved before checkout opens so both result callbacks can report it.
        this.totalAmount = String.valueOf(totalAmount);
        final Checkout co = new Checkout();
        // The checkout key id comes from the native getter, not from the key parameter, which is
        // used only as order_id.
        co.setKeyID(getkey_id());
        co.setImage(R.mipmap.logo);
        // Razorpay's integration check, run each time before the checkout opens.
        Checkout.sdkCheckIntegration(this);
        JSONObject options = new JSONObject();
        try {
            options.put("name", outletName);

            options.put("description", description);
            options.put("order_id", key);

            // Dotted names such as theme.color and prefill.email are passed as flat keys in the
            // options object.
            options.put("theme.color", "#012b72");
            options.put("currency", "INR");
            options.put("amount", totalAmount);
            options.put("prefill.contact", mobile);
            options.put("prefill.email", email);

            // Marks the prefilled email and contact as read-only in the checkout form.
            JSONObject readOnly = new JSONObject();
            readOnly.put("email", "true");
            readOnly.put("contact", "true");
            options.put("readonly", readOnly);

            co.open(this, options);
        } catch (JSONException e) {
            // If building the options fails, the checkout is not opened and the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Requests a UpiGateway payment link for the amount currently in the input field and, on
     * success, opens that link in WebView_aeps.
     */
    private void submitUpiGatewayRequest(String recordID) {
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authentication", authKey);
        PayementReq2.MobileApplication mobileapplication = new PayementReq2.MobileApplication(userId, amountInput.getText().toString(), recordID, tokenNumber);
        PayementReq2 tokenRequest = new PayementReq2(mobileapplication);
        Call<TokenResponse> threadcallReq = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class)
                .requestUpiGatewayToken(requestHeaders, tokenRequest);
        // Logs the full request body as JSON under this tag.
        Log.w("cashfeeRequest", new Gson().toJson(tokenRequest));
        threadcallReq.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                TokenResponse model = response.body();
                if (model == null) {
                    progressDialog.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    Intent i = new Intent(Addmoney.this, WebView_aeps.class);
                    i.putExtra("url", model.getMobileApplication().getPayment_url());
                    startActivity(i);
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    String message = model.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, Addmoney.this);
                    // Unlike the other failure branches, this one shows the message before closing
                    // the dialog; neither order changes what the user sees in the end.
                    progressDialog.cancel();
                }
            }
        });
    }

    public void launchUpiApp(int upiAppId, upitokenres_dto tokenResponse) {
        // Stored here because the app's later result carries no order id, and
        // submitAddMoneyRequest needs it.
        tokenId = tokenResponse.getMOBILEAPPLICATION().getOrderId();
        // Standard UPI deep-link fields: pa is the payee address, pn the payee name shown, tr the
        // reference, tn the note, am the amount and cu the currency.
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", tokenResponse.getMOBILEAPPLICATION().getUpiId())
                .appendQueryParameter("pn", getResources().getString(R.string.app_name))
                .appendQueryParameter("tr", tokenResponse.getMOBILEAPPLICATION().getOrderId())
                .appendQueryParameter("tn", "Add money to your wallet")
                .appendQueryParameter("am", tokenResponse.getMOBILEAPPLICATION().getTotalAmount())
                .appendQueryParameter("cu", "INR")
                .build();
        Intent upiPayIntent = new Intent();
        upiPayIntent.setAction(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);
        // Setting the component sends the intent straight to the chosen app instead of showing the
        // system chooser.
        upiPayIntent.setComponent(upiAppComponents.get(upiAppId));
        // The launcher category is added only below API 33.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            upiPayIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // The result comes back through onActivityResult below.
        Addmoney.this.startActivityForResult(upiPayIntent, 120);
    }

    /**
     * requestCode is not checked, so any result delivered to this screen takes this path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception here, for example from a null data intent on RESULT_OK, is caught and
        // ignored, so the user sees nothing.
        try {
            String txnId = "";
            if (resultCode == RESULT_OK) {
                // UPI apps return their status text in the "response" extra; a missing value is
                // treated as a cancellation.
                txnId = data.getStringExtra("response");
                if (txnId == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Cancelled", this);
                } else {
                    if ((AppUtils.isNetworkAvailable(getApplicationContext()))) {
                        progressDialog.show();
                        submitAddMoneyRequest(txnId);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
                    }

                }
            } else {
                // A result other than RESULT_OK still reaches the server, with an empty string as
                // the app response, and this branch skips the network check.
                progressDialog.show();
                submitAddMoneyRequest(txnId);

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same exit animation as the back button.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    public void onClick(View view) {
        // All option rows and the Add Money button share this handler; the selection cases only
        // record the method and recolour the icons.
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                break;
            case R.id.upi:
                // The selected icon is tinted with the primary colour and the other five with the
                // unselected colour, so exactly one icon looks active.
                paymentMethod = "Upi";
                upiImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                ccavenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

                break;
            case R.id.paytm:
                paymentMethod = "Paytm";
                paytmImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                ccavenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

                break;
            case R.id.cashfree:
                paymentMethod = "Cashfree";
                cashfreeImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                ccavenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

                break;
            case R.id.upigateway:
                paymentMethod = "UpiGateway";
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                ccavenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

                break;
            case R.id.cc:
                paymentMethod = "CCAvenue";
                ccavenueImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                break;
            case R.id.razorpay:
                paymentMethod = "Razorpay";
                razorpayImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                paytmImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiGatewayImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                ccavenueImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

                break;
            case R.id.addmoney:
                // onCreate sets paymentMethod to the empty string, which matches none of the
                // branches below, so Add Money does nothing until an option is tapped.
                if (paymentMethod != null) {
                    if (paymentMethod.contentEquals("Upi")) {
                        try {
                            // getCurrentFocus can return null when nothing has focus; the empty
                            // catch keeps that from stopping the payment flow.
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // Only an empty field or a single space is rejected here; other text is
                        // not validated.
                        if (amountInput.getText().toString().isEmpty()) {
                            SnackbarUtil.showSnackbar(rootLayout, "Pleas enter amount", this);
                        } else if (amountInput.getText().toString().contentEquals(" ")) {
                            SnackbarUtil.showSnackbar(rootLayout, "Amount cannot be empty", this);
                        } else {
                            // Clearing all three together keeps them aligned by index before they
                            // are refilled.
                            if (upiAppLabels != null) {
                                upiAppLabels.clear();
                            }
                            if (upiAppIcons != null) {
                                upiAppIcons.clear();
                            }
                            if (upiAppComponents != null) {
                                upiAppComponents.clear();
                            }

                            Uri uri = new Uri.Builder()
                                    .scheme("upi")
                                    .authority("pay")
                                    .build();
                            Intent upiPayIntent = new Intent();
                            upiPayIntent.setAction(Intent.ACTION_VIEW);
                            upiPayIntent.setData(uri);

                            PackageManager packageManager = getApplicationContext().getPackageManager();
                            // MATCH_DEFAULT_ONLY returns only activities that would accept the
                            // implicit intent.
                            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(upiPayIntent, PackageManager.MATCH_DEFAULT_ONLY);

                            // Amazon, Paytm and PhonePe are left out of the app chooser
                            for (ResolveInfo info : resolveInfoList) {
                                String label = String.valueOf(info.activityInfo.loadLabel(packageManager));
                                String upiApps = label.toLowerCase();
                                if (upiApps.contains("amazon") || upiApps.contains("paytm") || upiApps.contains("phonepe")) {

                                } else {
                                    Drawable icon = info.activityInfo.applicationInfo.loadIcon(packageManager);
                                    upiAppLabels.add(label);
                                    upiAppIcons.add(icon);
                                    // Stores the exact activity that answered the query, which
                                    // launchUpiApp later uses as the intent's target.
                                    ComponentName component = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                                    upiAppComponents.add(component);
                                }
                            }
                            if (resolveInfoList.size() > 0) {
                                showUpiAppDialog();
                            } else {
                                SnackbarUtil.showSnackbar(rootLayout, "You don't have any UPI app.", this);
                            }
                        }

                    } else if (paymentMethod.contentEquals("Paytm")) {
                        // Paytm and Cashfree can be selected but only show this message.
                        SnackbarUtil.showSnackbar(rootLayout, "Coming Soon", this);

                    } else if (paymentMethod.contentEquals("Razorpay")) {
                        progressDialog.show();
                        // The tag must hold the record id that loadPaymentOptions stored when it
                        // revealed this option.
                        submitPgRequest(amountInput.getText().toString(), razorpayOption.getTag().toString());
                    } else if (paymentMethod.contentEquals("Cashfree")) {
                        SnackbarUtil.showSnackbar(rootLayout, "Coming Soon", this);

                    } else if (paymentMethod.contentEquals("UpiGateway")) {
                        progressDialog.show();
                        // The amount is not passed in; submitUpiGatewayRequest reads it from the
                        // input field.
                        submitUpiGatewayRequest(upiGatewayOption.getTag().toString());
                    } else if (paymentMethod.contentEquals("CCAvenue")) {
                        progressDialog.show();
                        submitCcavenueRequest(amountInput.getText().toString(), ccavenueOption.getTag().toString());
                    }
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "Select Payment Method First", Addmoney.this);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmoney);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // Applies the bundled font file as the default serif face for this screen.
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        upiAppsDialog = new UpiAppsDialog(Addmoney.this, R.style.ThemeDialogCustom);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Keys are read before any request can be sent, since submitAddMoneyRequest depends on
        // both.
        encodedDataKey = getdata();
        encodedDataKey2 = getdata2();
        // getdata2 is Base64-decoded into UTF-8 text and kept as a char array for the encryptor.
        encryptionKey = new String(Base64.decode(encodedDataKey2, Base64.DEFAULT), StandardCharsets.UTF_8)
                .toCharArray();
        backButton = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        upiOption = findViewById(R.id.upi);
        paytmOption = findViewById(R.id.paytm);
        ccavenueOption = findViewById(R.id.cc);
        razorpayOption = findViewById(R.id.razorpay);
        cashfreeOption = findViewById(R.id.cashfree);
        upiGatewayOption = findViewById(R.id.upigateway);
        amountInput = findViewById(R.id.amt);
        addMoneyButton = findViewById(R.id.addmoney);
        upiImage = findViewById(R.id.upiimg);
        paytmImage = findViewById(R.id.paytmimg);
        razorpayImage = findViewById(R.id.rzpimg);
        cashfreeImage = findViewById(R.id.cfimg);
        ccavenueImage = findViewById(R.id.ccimg);
        upiGatewayImage = findViewById(R.id.upigatewayimg);
        chargesList = findViewById(R.id.rv_charges);
        paymentGatewayCard = findViewById(R.id.paymentgateway);
        // These keys must have been saved by an earlier screen; any missing value stays null and
        // is sent as null.
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        email = preferences.getString("email", null);
        mobile = preferences.getString("mob", null);

        // Preloads Razorpay's checkout resources so opening it later is faster.
        Checkout.preload(getApplicationContext());

        // The extra must be present; if it is null, amount.equals below throws and the screen
        // fails to start.
        String amount = getIntent().getStringExtra("amount");
        if (amount != " ") {
            // Keeps the text after the last space: "Rs 500" gives "500", "500" with no space gives
            // "500", and " " gives the empty string.
            amountInput.setText(amount.substring(amount.lastIndexOf(" ") + 1));
        }
        // A single-space amount means none was supplied, so the field gets focus and the keyboard
        // opens.
        if (amount.equals(" ")) {
            amountInput.requestFocus();
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        backButton.setOnClickListener(this);
        paytmOption.setOnClickListener(this);
        razorpayOption.setOnClickListener(this);
        upiOption.setOnClickListener(this);
        upiGatewayOption.setOnClickListener(this);
        cashfreeOption.setOnClickListener(this);
        addMoneyButton.setOnClickListener(this);
        ccavenueOption.setOnClickListener(this);
        // The card's id is not among the switch cases, so taps on it fall to default and do
        // nothing.
        paymentGatewayCard.setOnClickListener(this);
        paymentMethod = "";

        // Gateway options stay hidden if this request is skipped or fails, because only
        // loadPaymentOptions makes them visible.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            loadPaymentOptions();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
        }

        // Tapping the dialog's root layout closes the dialog.
        UpiAppsDialog.dialogLayout.setOnClickListener(view -> dismissUpiAppDialog(view));
    }

    /**
     * Razorpay error callback: opens the Razorpay result screen with a fixed cancelled label, the
     * stored amount and the current time; the error code and description are not used.
     */
    @Override
    public void onPaymentError(int i, String s) {
        // Pattern gives a two-digit day, the full month name, the year, a 12-hour clock time and
        // an AM/PM marker, using the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm a");
        String dateTime = dateFormat.format(new Date());
        Intent i1 = new Intent(Addmoney.this, Thankyou_razorpay.class);
        i1.putExtra("PaymentId", "Payment  Cancelled");
        i1.putExtra("TotalAmount", totalAmount);
        i1.putExtra("date", dateTime);
        i1.putExtra("Message", "Failed");
        i1.putExtra("PaymentStatus", "Failure");
        startActivity(i1);
    }

    @Override
    public void onPaymentSuccess(String s) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm a");
        String dateTime = dateFormat.format(new Date());
        Intent i = new Intent(Addmoney.this, Thankyou_razorpay.class);
        i.putExtra("PaymentId", s);
        i.putExtra("TotalAmount", totalAmount);
        i.putExtra("date", dateTime);
        i.putExtra("Message", "Success");
        i.putExtra("PaymentStatus", "Success");
        startActivity(i);
    }

    /**
     * Dialog that lists the installed UPI apps; its views are static so the activity can reach
     * them through the class without keeping an instance.
     */
    public static class UpiAppsDialog extends Dialog {
        /**
         * Reassigned by each constructor call, so they always point at the most recently built
         * dialog.
         */
        public static RelativeLayout dialogLayout;
        public static RecyclerView appRecyclerView;
        LinearLayoutManager layoutManager;

        /**
         * Inflates the layout and sets a vertical LinearLayoutManager on the list, so the activity
         * only has to supply an adapter.
         */
        public UpiAppsDialog(Context context, int themeId) {
            super(context, themeId);
            setContentView(R.layout.dialog_upi_apps);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            dialogLayout = findViewById(R.id.rl);
            appRecyclerView = findViewById(R.id.rv);
            layoutManager = new LinearLayoutManager(getContext());
            appRecyclerView.setLayoutManager(layoutManager);
        }
    }
}
