/*
 * Shows the user's cart, total and delivery address, and lets them change the address or place the
 * order. onCreate loads the auth key, user id and token from the "Mypreference" shared preferences
 * into static fields, binds the views, and calls fetchCart, which fills the list adapter, total
 * and address and then hides the shimmer placeholder. The address dialog's static inputs are
 * shared by three handlers: the change button prefills them from the last cart response, the pin
 * watcher calls lookupPincode, and the send button validates them before calling updateAddress.
 * Each network call is enqueued through Retrofit, and its callback branches on the server's
 * "Success" or "Fail" text. placeOrder and updateAddress expect progressDialog to be showing
 * already, and they cancel it on a null body, on Success or Fail, and on transport failure.
 */
package com.payment.fullpay.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.GetAddressReq;
import com.payment.fullpay.Dto.Request.GetCartReq;
import com.payment.fullpay.Dto.Request.placeorder_req_dto;
import com.payment.fullpay.Dto.Response.GetAddressRes;
import com.payment.fullpay.Dto.Response.GetCartRes;
import com.payment.fullpay.Dto.Response.GetOrderRes;
import com.payment.fullpay.Dto.Response.GetPinDetailRes;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import app.adapters.CartAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Cart extends AppCompatActivity
{
    LinearLayoutManager layoutManager;
    ShimmerFrameLayout shimmerView;
    /**
     * Built once in onCreate and reused on every tap of the change button, so the inputs keep
     * whatever was typed last time.
     */
    AddressDialog addressDialog;
    RelativeLayout backButton,changeAddressButton;
    Button placeOrderButton;
    /**
     * The constructor inflates dialog_address and stores its views in static fields, so Cart's
     * listeners and callbacks reach them through the class name rather than an instance;
     * constructing another AddressDialog overwrites them with the newer dialog's views.
     */
    public static class AddressDialog extends Dialog
    {
        public static RelativeLayout backButton,rootLayout;
        public static Button sendButton;
        public static TextView cityView;
        public static TextInputEditText nameInput,houseInput,addressInput,pinInput;
        public AddressDialog(@NonNull Context context,int theme)
        {
            super(context,theme);
            setContentView(R.layout.dialog_address);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton=findViewById(R.id.back);
            rootLayout=findViewById(R.id.rl);
            sendButton=findViewById(R.id.send);
            addressInput=findViewById(R.id.addr);
            houseInput=findViewById(R.id.house);
            pinInput=findViewById(R.id.pin);
            // The name input is the view with id amountRangeTv in the dialog layout.
            nameInput=findViewById(R.id.amountRangeTv);
            cityView=findViewById(R.id.city);
        }
    }

    /**
     * Anchor for snackbars shown from the activity's callbacks; the dialog's own messages use
     * AddressDialog.rootLayout instead.
     */
    public static RelativeLayout rootLayout;
    public static RecyclerView cartList;

    /**
     * Last cart body received; stays null until fetchCart gets a body, and the change button reads
     * it to prefill the dialog.
     */
    GetCartRes cartResponse;
    LoadingDialog progressDialog;
    public static TextView totalView;
    TextView nameView,addressView;
    SharedPreferences prefs;
    /**
     * Loaded from shared preferences in onCreate and sent unchanged in every request; each is null
     * if its key is missing.
     */
    public static String userId,tokenNumber,authKey;
    /**
     * Display string in the form "home, address, pin", rebuilt by both fetchCart and
     * updateAddress.
     */
    String addressText;


//    API call to fetch cart

    private void fetchCart()
    {
        // Each request passes the stored auth key to the API method in a map under the key
        // "Authentication".
        HashMap<String, String> authKeyMap = new HashMap<>();
        authKeyMap.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getClient().create(PaymentApi.class);

        GetCartReq.MobileApplication mobileApplication = new GetCartReq.MobileApplication(userId, tokenNumber);
        Call<GetCartRes> call = service.getCartItems(authKeyMap, new GetCartReq(mobileApplication));

        call.enqueue(new Callback<GetCartRes>() {
            @Override
            public void onResponse(Call<GetCartRes> call, Response<GetCartRes> response) {
                // Retrofit gives a null body for a non-2xx reply, so the shimmer is stopped here;
                // otherwise the placeholder would keep animating.
                cartResponse = response.body();
                if (cartResponse == null)
                {
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    return;
                }
                // Only "Success" and "Fail" are handled; any other response text leaves the
                // shimmer running and nothing shown.
                if (cartResponse.getMobileApplication().getResponse().equals("Success"))
                {
                    CartAdapter cartAdapter = new CartAdapter(Cart.this,cartResponse);
                    cartList.setAdapter(cartAdapter);
                    // The total is shown with a rupee prefix, so an amount whose string form is
                    // 450 appears as "₹ 450".
                    totalView.setText("₹ "+cartResponse.getMobileApplication().getTotalAmount().toString());
                    // The name and address views are filled only when the server returns an
                    // address; otherwise they keep their layout values.
                    if (cartResponse.getMobileApplication().getAddressDetail() != null)
                    {
                        nameView.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryName());
                        // For example, home "12B", address "MG Road" and pin "560001" give "12B,
                        // MG Road, 560001".
                        addressText=cartResponse.getMobileApplication().getAddressDetail().getDeliveryHome()+", "+
                                cartResponse.getMobileApplication().getAddressDetail().getDeliveryAddress()+", "+
                                cartResponse.getMobileApplication().getAddressDetail().getDeliveryPinCode();
                        addressView.setText(addressText);
                    }
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                }
                else if (cartResponse.getMobileApplication().getResponse().equals("Fail"))
                {
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    String message = cartResponse.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout,message,Cart.this);
                }
            }

            @Override
            public void onFailure(Call<GetCartRes> call, Throwable t) {
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }
        });
    }

//  API call to place order

    private void placeOrder() {
        HashMap<String, String> authKeyMap = new HashMap<>();
        authKeyMap.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getClient().create(PaymentApi.class);

        // The order request carries only the user id and token, not the cart items or the address.
        placeorder_req_dto.MOBILEAPPLICATION mobileApplication = new placeorder_req_dto.MOBILEAPPLICATION(userId, tokenNumber);
        Call<GetOrderRes> call = service.placeOrder(authKeyMap, new placeorder_req_dto(mobileApplication));

        call.enqueue(new Callback<GetOrderRes>() {
            @Override
            public void onResponse(Call<GetOrderRes> call, Response<GetOrderRes> response)
            {
                GetOrderRes orderResponse = response.body();
                // With a null body, the loading dialog is closed and no message is shown.
                if (orderResponse == null)
                {
                    progressDialog.cancel();
                    return;
                }
                if (orderResponse.getMobileApplication().getResponse().equals("Success"))
                {
                    String message = orderResponse.getMobileApplication().getMessage();
                    Toast.makeText(Cart.this, message, Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                    // On success the app opens the Dashboard; Cart itself is not finished here.
                    Intent intent = new Intent(Cart.this,Dashboard.class);
                    startActivity(intent);
                }
                else if (orderResponse.getMobileApplication().getResponse().equals("Fail"))
                {
                    String message = orderResponse.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout,message,Cart.this);
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<GetOrderRes> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

//    API call to add/update shipping address

    private void updateAddress() {
        HashMap<String, String> authKeyMap = new HashMap<>();
        authKeyMap.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getClient().create(PaymentApi.class);

        // The request takes the dialog's text at the moment of the call, in the order user id,
        // name, house, pin, address, token; the send button has already rejected empty fields.
        GetAddressReq.MobileApplication mobileApplication = new GetAddressReq.MobileApplication(userId, AddressDialog.nameInput.getText().toString(), AddressDialog.houseInput.getText().toString(),
                AddressDialog.pinInput.getText().toString(),AddressDialog.addressInput.getText().toString(), tokenNumber);
        Call<GetAddressRes> call = service.updateShippingAddress(authKeyMap, new GetAddressReq(mobileApplication));

        call.enqueue(new Callback<GetAddressRes>() {
            @Override
            public void onResponse(Call<GetAddressRes> call, Response<GetAddressRes> response)
            {
                GetAddressRes addressResponse = response.body();
                if (addressResponse == null)
                {
                    progressDialog.cancel();
                    return;
                }
                if (addressResponse.getMobileApplication().getResponse().equals("Success"))
                {
                    // On success, the views are refreshed from the address the server returns, not
                    // from the typed text. cartResponse is not updated, so the change button still
                    // prefills from the address loaded by fetchCart.
                    nameView.setText(addressResponse.getMobileApplication().getAddressDetail().getDeliveryName());
                    addressText=addressResponse.getMobileApplication().getAddressDetail().getDeliveryHome()+", "+
                            addressResponse.getMobileApplication().getAddressDetail().getDeliveryAddress()+", "+
                            addressResponse.getMobileApplication().getAddressDetail().getDeliveryPinCode();
                    addressView.setText(addressText);
                    String message = addressResponse.getMobileApplication().getMessage();
                    progressDialog.cancel();
                    // The dialog is dismissed only on success; on Fail it stays open with the
                    // inputs intact, and the message is anchored to the dialog's root so it shows
                    // above the dialog.
                    addressDialog.dismiss();
                    SnackbarUtil.showSnackbar(rootLayout,message,Cart.this);
                }
                else if (addressResponse.getMobileApplication().getResponse().equals("Fail"))
                {
                    String message = addressResponse.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(AddressDialog.rootLayout,message,Cart.this);
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<GetAddressRes> call, Throwable t)
            {
                progressDialog.cancel();
            }
        });
    }

//  API call to get city name for the given pin code

    private void lookupPincode(String pincode)
    {
        // The system property "fullpay.pincode" replaces the default lookup URL when set. The pin
        // is appended as text, so "560001" becomes the default base plus "pincode?pincode=560001".
        String URL = System.getProperty("fullpay.pincode", RetrofitClientInstance.BASE_URL + "pincode?pincode=");

        PaymentApi service = RetrofitClientInstance.getClient().create(PaymentApi.class);
        Call<GetPinDetailRes> call = service.getPinDetail(URL+pincode);

        call.enqueue(new Callback<GetPinDetailRes>() {
            @Override
            public void onResponse(Call<GetPinDetailRes> call, Response<GetPinDetailRes> response)
            {
                GetPinDetailRes pincodeResponse = response.body();
                // A missing body or status is ignored, so the city view keeps its current state.
                if (pincodeResponse == null || pincodeResponse.getStatus() == null) return;
                if (pincodeResponse.getStatus().equals("Success"))
                {
                    // Only the first post office is used: its district and state are shown as
                    // "district, state". An "Error" status and a network failure change nothing.
                    if (pincodeResponse.getPostOffice().size() > 0)
                    {
                        String city = pincodeResponse.getPostOffice().get(0).getDistrict()+", "+pincodeResponse.getPostOffice().get(0).getState();
                        AddressDialog.cityView.setText(city);
                        AddressDialog.cityView.setVisibility(View.VISIBLE);
                    }
                }
                else if (pincodeResponse.getStatus().equals("Error"))
                {

                }
            }

            @Override
            public void onFailure(Call<GetPinDetailRes> call, Throwable t)
            {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog must be constructed before the listeners below are attached, because they use
        // the static views that this constructor fills in.
        addressDialog = new AddressDialog(this, R.style.ThemeDialogCustom);
        // The dialog window resizes when the keyboard opens, which keeps the lower inputs and the
        // send button reachable.
        addressDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        progressDialog=new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);

        rootLayout=findViewById(R.id.rl);
        totalView=findViewById(R.id.total);
        nameView=findViewById(R.id.name_);
        addressView=findViewById(R.id.addr_);
        backButton=findViewById(R.id.back);
        cartList=findViewById(R.id.cart_list);
        changeAddressButton=findViewById(R.id.change);
        placeOrderButton=findViewById(R.id.order);
        shimmerView=findViewById(R.id.shimmer_view_container);

        // The values are read by the exact key names shown ("authoKey", "userId", "tokenNumber");
        // any key that is missing yields null.
        prefs=getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=prefs.getString("authoKey",null);
        userId=prefs.getString("userId",null);
        tokenNumber=prefs.getString("tokenNumber",null);
        layoutManager=new LinearLayoutManager(this);
        cartList.setLayoutManager(layoutManager);

        // Without a network the cart is not fetched, and the shimmer started in onResume keeps
        // running because only fetchCart's callbacks stop it.
        if(AppUtils.isNetworkAvailable(this)) {
            fetchCart();
        }else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Cart.this);
        }

//ENABLING THE EDIT (ADDRESS VIEW) DIALOG

        AddressDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                addressDialog.dismiss();
            }
        });

        changeAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The inputs are prefilled only after a cart with an address has loaded; otherwise
                // the dialog opens with its previous contents, which are blank the first time.
                if (cartResponse != null && cartResponse.getMobileApplication().getAddressDetail() != null)
                {
                    AddressDialog.nameInput.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryName());
                    AddressDialog.pinInput.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryPinCode());
                    AddressDialog.houseInput.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryHome());
                    AddressDialog.addressInput.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryAddress());
                }
                addressDialog.show();
            }
        });

//ENABLING THE BACK BUTTON

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition override comes after finish so the exit slides out to the right.
                Cart.this.finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

//TEXT WATCHING TO THE PIN CODE. WHEN ITS LENGTH GETS 6 API IS CALLED TO FETCH CITY BASED ON THE PIN

        AddressDialog.pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A lookup starts only when the length is exactly 6. Deleting one digit from
                // "560001" drops the length to 5 and hides the city. Lengths above 6, if the input
                // allows them, neither look up nor hide.
                if (s.length()==6)
                {
                    lookupPincode(String.valueOf(s));
                }
                else if (s.length()<6)
                {
                    AddressDialog.cityView.setVisibility(View.GONE);
                }
            }
        });

//  API CALL TO ADD NEW SHIPPING ADDRESS

        AddressDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The fields are checked in the order name, pin, house, address, and only the
                // first empty one is reported. These checks test emptiness only, so spaces pass
                // and the pin's length is not checked.
                if (AddressDialog.nameInput.getText().toString().length()==0)
                {
                    SnackbarUtil.showSnackbar(AddressDialog.rootLayout,"Enter name", Cart.this);
                }
                else if (AddressDialog.pinInput.getText().toString().length()==0)
                {
                    SnackbarUtil.showSnackbar(AddressDialog.rootLayout,"Enter Pin number", Cart.this);
                }
                else if (AddressDialog.houseInput.getText().toString().length()==0)
                {
                    SnackbarUtil.showSnackbar(AddressDialog.rootLayout,"Enter house number", Cart.this);
                }
                else if (AddressDialog.addressInput.getText().toString().length()==0)
                {
                    SnackbarUtil.showSnackbar(AddressDialog.rootLayout,"Enter address", Cart.this);
                }
                else
                {
                    if(AppUtils.isNetworkAvailable(Cart.this)) {
                        // The loading dialog is shown before the call because updateAddress's
                        // callbacks are what cancel it.
                        progressDialog.show();
                        updateAddress();
                    }else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Cart.this);
                    }
                }
            }
        });

//  API CALL FOR PLACING ORDER

        placeOrderButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(AppUtils.isNetworkAvailable(Cart.this))
                {
                    // The same show-then-call order applies here; placeOrder's callbacks close the
                    // dialog.
                    progressDialog.show();
                    placeOrder();
                }
                else
                {
                    SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection", Cart.this);
                }
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // startShimmer runs on every resume, including after fetchCart has already hidden the
        // shimmer view with GONE.
        shimmerView.startShimmer();
    }
}
