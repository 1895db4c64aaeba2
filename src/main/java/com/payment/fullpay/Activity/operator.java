/*
 * Fetches the mobile recharge operators from the payment API and shows the ones that match the
 * calling screen in a three-column grid. onCreate reads the stored credentials, empties the lists
 * held on Mobile_Recharge, records the calling screen from the "from_" extra, and calls
 * loadOperators when a network is available. loadOperators sends the user id and token with the
 * auth key header. On "Success" it saves the balance, fills Mobile_Recharge.recordList and
 * stateList, and passes recordList to showOperatorList, which installs an OperatorAdapter. The
 * loading dialog is shown before the request and cancelled on the null-body, "Fail", empty-list
 * and network-failure paths, and in showOperatorList.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Request.getmoboperator_dto;
import com.payment.fullpay.Dto.Response.getmoboperatorres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.OperatorAdapter;
import app.api.PaymentApi;

import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

public class operator extends AppCompatActivity {
    operator activity;
    RecyclerView recyclerView;
    RelativeLayout backLayout;
    /**
     * Static, so it holds the root layout of the most recently created instance; snackbars from
     * the async callbacks are anchored to it.
     */
    public static LinearLayout rootLayout;
    SharedPreferences preferences;
    LoadingDialog progressDialog;
    /**
     * Customer number from the launching intent, stored statically; it becomes an empty string,
     * not null, when the extra is absent.
     */
    public static String cstNumber;

    String tokenNumber,userId,authKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator2);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        FontUtils.applyFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog=new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        activity=this;
        backLayout=findViewById(R.id.back);
        rootLayout=findViewById(R.id.rl);
        recyclerView=findViewById(R.id.recyclerView);
        // Each value is null if it was never saved; authKey goes into the Authentication header,
        // and userId and tokenNumber go into the request body.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber= preferences.getString("tokenNumber", null);

        // Three operators per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);


        // Mobile_Recharge's lists are reused across visits, so they are emptied first; otherwise
        // the response would append to the previous visit's operators and states and show
        // duplicates.
        if(Mobile_Recharge.recordList!=null) {
            Mobile_Recharge.recordList.clear();
        }

        if (Mobile_Recharge.stateList!=null) {
            Mobile_Recharge.stateList.clear();
        }

        // fromScreen is overwritten only when the intent carries extras; otherwise the earlier
        // value stays and still drives the operator filter in loadOperators.
        if(getIntent().getExtras() != null){
            Mobile_Recharge.fromScreen=getIntent().getStringExtra("from_");
        }


        // Read once here; the ternary turns a missing extra into "".
        cstNumber=getIntent().getStringExtra("cstNumber")!=null?getIntent().getStringExtra("cstNumber"):"";

        // When offline, no request is made and the dialog is never shown, so only the snackbar
        // appears.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            loadOperators();
        }
        else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", activity);
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

    }

    /**
     * Asynchronous: the request is queued and the result is handled on the callback, not returned
     * to onCreate.
     */
    private void loadOperators()
    {
        HashMap<String,String> headers=new HashMap<String,String>();
        headers.put("Authentication",authKey);

        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getmoboperator_dto.MOBILEAPPLICATION application=new getmoboperator_dto.MOBILEAPPLICATION(userId,tokenNumber);
        getmoboperator_dto requestModel=new getmoboperator_dto(application);
        Call<getmoboperatorres_dto> call = paymentApi.getMobileRechargeOperator(headers,requestModel);
        call.enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto getResponseModel = response.body();
                // A null body, for example from an error status or an unparseable reply, or a
                // missing MOBILEAPPLICATION block only cancels the dialog, with no message shown.
                if (getResponseModel == null || getResponseModel.getMOBILEAPPLICATION() == null) {
                    progressDialog.cancel();
                    return;
                }
                if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance synchronously, so it is stored before the operator
                    // list is shown.
                    preferences.edit().putString("currentBalance",getResponseModel.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // Keeps the transfer-pin flag from the response in
                    // Mobile_Recharge.selectedPlan.
                    Mobile_Recharge.selectedPlan=getResponseModel.getMOBILEAPPLICATION().getIsTransferPin();
                    for(int i=0;i<getResponseModel.getMOBILEAPPLICATION().getRecord().size();i++)
                    {
                        // A record is kept only if its operator type equals fromScreen and its
                        // special flag is exactly "off"; a record of the right type flagged "on"
                        // is skipped.
                        if(getResponseModel.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.fromScreen)&&getResponseModel.getMOBILEAPPLICATION().getRecord().get(i).getIsSpecial().contentEquals("off"))
                        {
                            Mobile_Recharge.recordList.add(getResponseModel.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }

                    // States are copied without filtering.
                    for(int i=0;i<getResponseModel.getMOBILEAPPLICATION().getStateList().size();i++)
                    {
                        Mobile_Recharge.stateList.add(getResponseModel.getMOBILEAPPLICATION().getStateList().get(i));
                    }
                    // If the filter kept nothing, the user sees "No data found" instead of an
                    // empty grid.
                    if (Mobile_Recharge.recordList.size()>0)
                        showOperatorList(Mobile_Recharge.recordList);
                    else {
                        progressDialog.cancel();
                        SnackbarUtil.showSnackbar(rootLayout, "No data found", operator.this);
                    }
                }
                else if (getResponseModel.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = getResponseModel.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, operator.this);
                }
            }

            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                // A network or parse failure only dismisses the dialog.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Cancels the dialog first, then passes the filtered records and this activity to a new
     * adapter.
     */
    private void showOperatorList(List<getmoboperatorres_dto.Record> value) {
        progressDialog.cancel();
        OperatorAdapter adapter = new OperatorAdapter(getApplicationContext(), value,this);
        recyclerView.setAdapter(adapter);
    }
}
