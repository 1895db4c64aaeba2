/*
 * Lists the products of one subcategory in a two-column grid. onCreate reads the auth key, user id
 * and token from shared preferences and the subcategory name and id from the launching intent,
 * shows the name as the heading, and calls loadProducts for page 0 when a network is available. A
 * shimmer placeholder is started in onResume. It is stopped and hidden once the call fails,
 * returns no body, or returns Success or Fail. A non-empty Success list becomes a ProductAdapter,
 * while an empty list or a Fail reply shows a snackbar.
 */
package com.payment.fullpay.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.payment.fullpay.Dto.Request.GetProductReq;
import com.payment.fullpay.Dto.Response.GetProductRes;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.ProductAdapter;

import app.ui.LoadingDialog;
import app.ui.FontUtils;
import app.ui.SnackbarUtil;
import app.ui.AppUtils;

import app.api.PaymentApi;

public class Product_list extends AppCompatActivity {

    LoadingDialog loadingDialog;
    SharedPreferences preferences;
    String authKey,userId,tokenNumber;
    /**
     * Set to 0 in onCreate and sent as a string. Nothing here advances it, so a single page is
     * requested.
     */
    int pageNumber;
    RecyclerView productRecycler;
    RelativeLayout backLayout, cartLayout;
    LinearLayout rootLayout;
    TextView amountRangeView;
    String subcategoryName,subcategoryId;

    //shimmer
    ShimmerFrameLayout shimmerContainer;

    GridLayoutManager gridLayoutManager;


    /**
     * Posts user id, subcategory id, page and token with the "Authentication" header, and fills
     * the grid from the asynchronous reply.
     */
    private void loadProducts() {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);


        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // String.valueOf turns the page number 0 into "0" for the request body.
        GetProductReq.MobileApplication application= new GetProductReq.MobileApplication(userId,subcategoryId,
                String.valueOf(pageNumber),tokenNumber);
        Call<GetProductRes> indexResponseCall = service.getProductList(headerMap, new GetProductReq(application));
        indexResponseCall.enqueue(new Callback<GetProductRes>() {
            @Override
            public void onFailure(Call<GetProductRes> call, Throwable t) {
                // On a transport failure the placeholder is removed, leaving an empty grid with no
                // message.
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(Call<GetProductRes> call, Response<GetProductRes> response) {

                GetProductRes model = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status, so the shimmer is
                // cleared and nothing else changes.
                if (model == null) {
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    return;
                }

                if (model.getMobileApplication().getResponse().equals("Success")) {

                    // The adapter is given the whole response, not just the list. It is set only
                    // when at least one product came back, so an empty list leaves any previous
                    // adapter in place.
                    if (model.getMobileApplication().getProductList().size()>0){
                        ProductAdapter productAdapter=new ProductAdapter(Product_list.this,model);
                        productRecycler.setAdapter(productAdapter);
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);
                    }   else {
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);

                        SnackbarUtil.showSnackbar(rootLayout,"No Record Found",Product_list.this);

                    }





                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    // A Fail reply hides the placeholder and shows the server's message.
                    String msg=model.getMobileApplication().getMessage();
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);

                    SnackbarUtil.showSnackbar(rootLayout,msg,Product_list.this);

                }


            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);

        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.setDefaultFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog=new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        productRecycler=(RecyclerView)findViewById(R.id.pro_list);
        amountRangeView=(TextView)findViewById(R.id.amountRangeTv);
        backLayout=(RelativeLayout)findViewById(R.id.back);
        cartLayout=(RelativeLayout)findViewById(R.id.cart);
        rootLayout=(LinearLayout)findViewById(R.id.rl);
        shimmerContainer=(ShimmerFrameLayout)findViewById(R.id.shimmer_view_container);


        // These are the same preference file and keys that the product detail screen reads.
        preferences = this.getSharedPreferences("Mypreference", MODE_PRIVATE);

        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);

        pageNumber=0;

        // Products are laid out two per row.
        gridLayoutManager = new GridLayoutManager(this,2);
        productRecycler.setLayoutManager(gridLayoutManager);

        subcategoryName=getIntent().getStringExtra("subcat_name");
        subcategoryId=getIntent().getStringExtra("subcat_id");

        // The subcategory name from the intent is shown in amountRangeView as the screen heading.
        amountRangeView.setText(subcategoryName);

        Boolean isInternetPresent = AppUtils.isNetworkAvailable(Product_list.this);
        if (isInternetPresent) {

            loadProducts();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",Product_list.this);
        }


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // The exit animation is overridden right after finish so that it applies to this
                // close.
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

            }
        });

        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(Product_list.this,Cart.class);
                startActivity(intent);

            }
        });

    }
    /**
     * Starts the shimmer each time the screen comes to the foreground. The loading callbacks are
     * what stop and hide it.
     */
    @Override
    public void onResume() {
        super.onResume();
        shimmerContainer.startShimmer();
    }
}
