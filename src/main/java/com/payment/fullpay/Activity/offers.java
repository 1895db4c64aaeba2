/*
 * Fetches a list of offers for a mobile number and shows it in a RecyclerView. On create, when
 * online, it posts the userId, the mobile extra from the launching intent, the operator and circle
 * ids held in static fields on Mobile_Recharge, and the token, with authKey sent as a header. A
 * Success reply replaces the contents of the static offerList, and a new OffersAdapter is bound
 * over that list, along with the from_ extra.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Request.get_offer_dto;
import com.payment.fullpay.Dto.Response.offer_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.OffersAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class offers extends AppCompatActivity {
    LinearLayoutManager layoutManager;
    /**
     * Static, so the list outlives this activity and can be read by other code as
     * offers.offerList; each Success reply clears it before refilling.
     */
    public static List<offer_res.Record> offerList=new ArrayList<>();
    RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    RelativeLayout backLayout, rootLayout;
    LoadingDialog loadingDialog;
    /**
     * sourceScreen keeps the from_ extra for the adapter, whereas the mobile extra is read again
     * from the intent when the request is built.
     */
    String userId, tokenNumber, authKey, sourceScreen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        FontUtils.overrideFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        backLayout=findViewById(R.id.back);
        rootLayout=findViewById(R.id.rl);
        recyclerView=findViewById(R.id.rv);
        loadingDialog = new LoadingDialog(offers.this,android.R.style.Theme_Translucent_NoTitleBar);
        // Uses the same Mypreference store and keys as kyc_steps; a missing key gives null.
        sharedPreferences = getApplicationContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId",null);
        tokenNumber=sharedPreferences.getString("tokenNumber",null);
        authKey=sharedPreferences.getString("authoKey",null);
        layoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        sourceScreen = getIntent().getStringExtra("from_");
        if (AppUtils.isNetworkAvailable(getApplicationContext())){
            loadingDialog.show();
            loadOffers();
        }
        else{
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadOffers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The operator and circle ids come from static fields on Mobile_Recharge, so they must be
        // set before this screen opens.
        get_offer_dto.MOBILEAPPLICATION mobileapplication = new get_offer_dto.MOBILEAPPLICATION(userId, getIntent().getStringExtra("mobile"), Mobile_Recharge.operatorId, Mobile_Recharge.circleId,tokenNumber);
        get_offer_dto request = new get_offer_dto(mobileapplication);
        service.getOffers(headers, request).enqueue(new Callback<offer_res>() {
            @Override
            public void onResponse(Call<offer_res> call, Response<offer_res> response) {
                offer_res offerResponse=response.body();
                // A null body, as on a non-2xx reply, only closes the dialog and leaves the list
                // as it was.
                if(offerResponse==null){
                    loadingDialog.cancel();
                    return;
                }
                if(offerResponse.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // Clearing first stops offers from an earlier load from piling up. For
                    // example, if three records come back, the list ends up holding exactly those
                    // three.
                    if(offerList!=null){
                        offerList.clear();
                    }
                    for(int i=0;i<offerResponse.getMOBILEAPPLICATION().getRecord().size();i++){
                       offerList.add(offerResponse.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // A fresh adapter is attached after each Success so the view shows the
                    // refilled list.
                    setupAdapter();
                    loadingDialog.cancel();
                }else if(offerResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loadingDialog.cancel();
                    String message=offerResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, offers.this);
                }
            }

            @Override
            public void onFailure(Call<offer_res> call, Throwable t) {
                // Network or parse failures only close the dialog; no message is shown to the
                // user.
                loadingDialog.cancel();
            }
        });
    }

    private void setupAdapter() {
        OffersAdapter adapter=new OffersAdapter(this, offerList, sourceScreen, offers.this);
        recyclerView.setAdapter(adapter);
    }
}
