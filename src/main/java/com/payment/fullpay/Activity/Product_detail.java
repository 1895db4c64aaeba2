/*
 * Shows one product's details and lets the user add it to the cart. onCreate binds the views,
 * reads the auth key, user id and token from shared preferences and the product id from the
 * launching intent, then shows the loading dialog and calls loadProductDetail when a network is
 * available. That callback fills the image pager, the price and discount text, shipping,
 * description and the size and color pickers, and sets hasSizes and hasColors when those lists are
 * non-empty. The add-to-cart button uses those flags to require a pick in selectedColor and
 * selectedSize before addToCart posts the product with that color and size.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Classes.CustomViewPager;
import com.payment.fullpay.Dto.Request.GetAddCartReq;
import com.payment.fullpay.Dto.Request.GetProductDetail_Req;
import com.payment.fullpay.Dto.Response.GetAddCartRes;
import com.payment.fullpay.Dto.Response.GetProductDetailRes;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.ColorAdapter;
import app.adapters.SizeAdapter;

import app.ui.ImagePagerAdapter;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui.AppUtils;

import app.api.PaymentApi;

public class Product_detail extends AppCompatActivity {


    RelativeLayout rootLayout;
    SharedPreferences preferences;
    String authKey,userId,tokenNumber;
    String productId;
    CustomViewPager imagePager;
    TextView  productNameView, priceView, returnDayView,
            discountPriceView, discountTypeView, shippingView, descriptionView, cancellationView;
    RecyclerView sizeRecycler, colorRecycler;
    CardView sizePickerCard, colorPickerCard;
    /**
     * Public and static, so the current pick can be set without a reference to this activity.
     * onCreate resets both to empty so that a pick from an earlier product screen does not carry
     * over into this one.
     */
    public static String selectedColor="";
    public static String selectedSize="";

    /**
     * Both start false and are set true only by loadProductDetail when the response lists at least
     * one size or color. Until the detail has loaded, the add-to-cart handler demands no
     * selection.
     */
    Boolean hasColors=false,hasSizes=false;

    /**
     * Each entry maps the key "imgUrl" to one image link, in the order the server sent them, and
     * this list feeds ImagePagerAdapter.
     */
    ArrayList<HashMap<String, String>> imageList = new ArrayList<>();
    ImagePagerAdapter imageAdapter;
    WormDotsIndicator dotsIndicator;
    RelativeLayout addToCartLayout,goToCartLayout,closeLayout;
    LoadingDialog loadingDialog;

    GridLayoutManager gridLayoutManager;

    LinearLayoutManager linearLayoutManager;



    /**
     * Posts userId, productId, the current selectedColor and selectedSize, and the token to the
     * add-to-cart endpoint asynchronously. The caller shows loadingDialog first, and these
     * callbacks close it. On Success or Fail the server's own message is shown in a snackbar.
     */
    private void addToCart() {

        HashMap<String, String> headerMap = new HashMap<>();
        // Every request in this activity sends the stored auth key under the "Authentication"
        // header.
        headerMap.put("Authentication", authKey);


        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        // Color and size are empty strings for a product without those options, because onCreate
        // resets them and the click handler only checks them when hasColors or hasSizes is set.
        GetAddCartReq.MobileApplication application= new GetAddCartReq.MobileApplication(userId,productId,selectedColor,selectedSize,tokenNumber);
        Call<GetAddCartRes> indexResponseCall = service.addToCart(headerMap, new GetAddCartReq(application));
        indexResponseCall.enqueue(new Callback<GetAddCartRes>() {
            @Override
            public void onFailure(Call<GetAddCartRes> call, Throwable t) {

                // On a network or conversion failure the dialog is closed and no message is shown.
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<GetAddCartRes> call, Response<GetAddCartRes> response) {

                GetAddCartRes model = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status, so the dialog is
                // closed and the method returns before reading any fields.
                if (model == null) {
                    loadingDialog.cancel();
                    return;
                }



                // The exact strings "Success" and "Fail" are compared with equals, so case
                // matters. Both branches show the server message and close the dialog.
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    String msg=model.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout,msg,Product_detail.this);
                    loadingDialog.cancel();

                }else if(model.getMobileApplication().getResponse().equals("Fail")){

                    String msg=model.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout,msg,Product_detail.this);
                    loadingDialog.cancel();

                }

            }
        });
    }

    /**
     * Fetches the product by productId and fills the whole screen from the response. onCreate
     * calls it once, after showing loadingDialog.
     */
    private void loadProductDetail() {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);


        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        GetProductDetail_Req.MobileApplication application= new GetProductDetail_Req.MobileApplication(userId,productId,tokenNumber);
        Call<GetProductDetailRes> indexResponseCall = service.getProductDetails(headerMap, new GetProductDetail_Req(application));
        indexResponseCall.enqueue(new Callback<GetProductDetailRes>() {
            @Override
            public void onFailure(Call<GetProductDetailRes> call, Throwable t) {

                // A transport failure only closes the dialog, leaving the views as laid out.
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<GetProductDetailRes> call, Response<GetProductDetailRes> response) {

                GetProductDetailRes model = response.body();
                if (model == null) {
                    loadingDialog.cancel();
                    return;
                }


                if (model.getMobileApplication().getResponse().equals("Success")) {

                    //set up the image Silder
                    if (imageList!=null)
                        imageList.clear();

                    for (int i = 0; i < model.getMobileApplication().getProductDetails().getImages().size(); i++) {
                        HashMap<String, String> imgUrl = new HashMap<>();
                        imgUrl.put("imgUrl", model.getMobileApplication().getProductDetails().getImages().get(i).getImageLink());
                        imageList.add(imgUrl);
                    }


                    // A fresh adapter is built over the filled list, and the dots indicator is
                    // attached after the pager has its adapter so it can count the pages.
                    imageAdapter = new ImagePagerAdapter(Product_detail.this, imageList);
                    imagePager.setAdapter(imageAdapter);
                    dotsIndicator.setViewPager(imagePager);



                    //set the product details

                    productNameView.setText(model.getMobileApplication().getProductDetails().getProductName());
                    priceView.setText("\u20B9" + model.getMobileApplication().getProductDetails().getProductPrice());
                    returnDayView.setText(model.getMobileApplication().getProductDetails().getReturnDay());
                    cancellationView.setText(model.getMobileApplication().getProductDetails().getCancellation());



                    // Discount type "P" means a percentage. For price "500" and discount "10",
                    // discount_percent = 10 / 100 × 500 = 50 and discountedPrice = 450.0, shown as
                    // "₹450.0" next to "(10% OFF)". Both fields must parse as floats, because
                    // Float.parseFloat throws on anything else.
                    if (model.getMobileApplication().getProductDetails().getDiscountType().contentEquals("P")) {


                        float discount_percent = (Float.parseFloat(model.getMobileApplication().getProductDetails().getDiscountPrice()) / 100) *
                                Float.parseFloat(model.getMobileApplication().getProductDetails().getProductPrice());

                        float discountedPrice =
                                (Float.parseFloat(model.getMobileApplication().getProductDetails().getProductPrice())
                                        - discount_percent);

                        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags and
                        // crosses out the original price.
                        priceView.setPaintFlags(priceView.getPaintFlags() |
                                Paint.STRIKE_THRU_TEXT_FLAG);


                        discountPriceView.setText("\u20B9" + discountedPrice);

                        discountTypeView.setText("(" + model.getMobileApplication().getProductDetails().getDiscountPrice() + "% OFF)");


                    } else if (model.getMobileApplication().getProductDetails().getDiscountType().contentEquals("F")) {

                        float discountedPrice =
                                Float.parseFloat(model.getMobileApplication().getProductDetails().getProductPrice())
                                        - Float.parseFloat(model.getMobileApplication().getProductDetails().getDiscountPrice());

                        priceView.setPaintFlags(priceView.getPaintFlags() |
                                Paint.STRIKE_THRU_TEXT_FLAG);


                        discountPriceView.setText("\u20B9" + discountedPrice);

                        discountTypeView.setText("(\u20B9" + model.getMobileApplication().getProductDetails().getDiscountPrice() + " OFF)");

                    }

                    shippingView.setText("\u20B9" + model.getMobileApplication().getProductDetails().getShippingCharge());


                    // A non-empty size list shows the picker card with a SizeAdapter built from
                    // the whole response and marks sizes as required. An empty list hides the
                    // card.
                    if (model.getMobileApplication().getProductDetails().getSize().size()>0){
                        SizeAdapter sizeAdapter=new SizeAdapter(Product_detail.this,model);
                        sizeRecycler.setAdapter(sizeAdapter);
                        sizePickerCard.setVisibility(View.VISIBLE);
                        hasSizes=true;
                    }else sizePickerCard.setVisibility(View.GONE);

                    // Colors follow the same rule as sizes: the card is shown and hasColors is set
                    // only when at least one color comes back.
                    if (model.getMobileApplication().getProductDetails().getColor().size()>0){
                        ColorAdapter colorAdapter=new ColorAdapter(Product_detail.this,model);
                        colorRecycler.setAdapter(colorAdapter);
                        colorPickerCard.setVisibility(View.VISIBLE);
                        hasColors=true;
                    }else colorPickerCard.setVisibility(View.GONE);

                    String html=model.getMobileApplication().getProductDetails().getProductDiscription();
                    // On API 24 and later the description is rendered as HTML in legacy mode. On
                    // older versions the raw string, tags included, is set as plain text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        descriptionView.setText(Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY));
                    }
                    else {
                        descriptionView.setText(html);
                    }



                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    // A Fail reply shows the server message, then falls through to the dialog
                    // cancel below.
                    String msg = model.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, msg,Product_detail.this);

                } else {
                    return;
                }
                loadingDialog.cancel();
            }
        });

    }
    /**
     * Binds every view before anything uses it, then resets the static selections and reads the
     * stored credentials. The first request is started only after the layout managers are in
     * place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.setDefaultFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog=new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        imagePager=(CustomViewPager)findViewById(R.id.pager);
        rootLayout=(RelativeLayout)findViewById(R.id.rl);
        addToCartLayout=(RelativeLayout)findViewById(R.id.add);
        goToCartLayout=(RelativeLayout)findViewById(R.id.go);
        closeLayout=(RelativeLayout)findViewById(R.id.close);
        dotsIndicator=(WormDotsIndicator) findViewById(R.id.worm_dots_indicator);
        productNameView=(TextView)findViewById(R.id.proname);
        priceView=(TextView)findViewById(R.id.price);
        discountTypeView=(TextView)findViewById(R.id.dtype);
        discountPriceView=(TextView)findViewById(R.id.dprice);
        shippingView=(TextView)findViewById(R.id.shipping);
        descriptionView=(TextView)findViewById(R.id.desc);
        returnDayView=(TextView)findViewById(R.id.ret);
        cancellationView=(TextView)findViewById(R.id.cancel);
        sizePickerCard=(CardView)findViewById(R.id.sizepicker);
        colorPickerCard=(CardView)findViewById(R.id.colorpicker);
        sizeRecycler=(RecyclerView)findViewById(R.id.size_rv);
        colorRecycler=(RecyclerView)findViewById(R.id.color_rv);
        // Reset here because the fields are static and would otherwise keep the previous product's
        // choice.
        selectedColor="";
        selectedSize="";

        // The preference key is spelled "authoKey", and the null defaults mean a missing value is
        // sent as null.
        preferences = this.getSharedPreferences("Mypreference", MODE_PRIVATE);

        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);
        productId=getIntent().getStringExtra("pro_id");

        // Sizes are laid out four per row, while colors scroll in a single horizontal row.
        gridLayoutManager= new GridLayoutManager(this,4);
        sizeRecycler.setLayoutManager(gridLayoutManager);

        linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        colorRecycler.setLayoutManager(linearLayoutManager);

        // Without a network, no request is made and no dialog is shown. The screen keeps its
        // layout defaults and the flags stay false.
        Boolean isInternetPresent = AppUtils.isNetworkAvailable(Product_detail.this);
        if (isInternetPresent) {
            loadingDialog.show();
            loadProductDetail();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",Product_detail.this);
        }

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish is called before the exit animation is overridden, so the
                // slide-out-to-the-right replaces the default close transition.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);


            }
        });
        addToCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Color is checked before size, so when both are missing only the color prompt
                // appears. Each check returns before any request is made.
                if (hasColors){
                    if (selectedColor.length()==0){
                        SnackbarUtil.showSnackbar(rootLayout,"PLease select a colour",Product_detail.this);
                        return;
                    }
                }

                if (hasSizes){
                    if (selectedSize.length()==0){
                        SnackbarUtil.showSnackbar(rootLayout,"PLease select a size",Product_detail.this);
                        return;
                    }
                }


                // Network availability is checked again at click time, since it may have changed
                // since the screen opened.
                Boolean isInternetPresent = AppUtils.isNetworkAvailable(Product_detail.this);
                if (isInternetPresent) {
                    loadingDialog.show();
                    addToCart();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",Product_detail.this);
                }

            }
        });

        goToCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the cart on top of this screen without finishing it, so back returns here.
                Intent i = new Intent(Product_detail.this, Cart.class);
                startActivity(i);

            }
        });

    }
}
