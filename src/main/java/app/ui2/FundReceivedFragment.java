package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FundReceiveAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getfundrcvhistory_dto;
import com.payment.fullpay.Dto.Response.getfundrcvhistoryres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FundReceivedFragment extends Fragment {
    View rootView;
    RecyclerView recordList;
    RelativeLayout backButton;
    LoadingDialog loadingDialog;
    RelativeLayout loadingLayout;
    private boolean canLoadMore = true;
    List<getfundrcvhistoryres_dto.Record> records = new ArrayList<>();
    LinearLayoutManager layoutManager;
    int visibleItemCount,totalItemCount,firstVisibleItem;
    String authKey;
    String userId;
    String tokenNumber;
    static int pageIndex;
    SharedPreferences prefs;
    Parcelable scrollState;

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        ViewGroup vg =(ViewGroup) this.R();
        FontUtils.applyFont(vg);
    }

    @Override
    public View r0(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fund_rcvd, container, false);
        FontUtils.setDefaultFont(p(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recordList =(RecyclerView) rootView.findViewById(R.id.rv);
        backButton=(RelativeLayout)rootView.findViewById(R.id.back);
        loadingLayout=(RelativeLayout)rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager=new LinearLayoutManager(p());
        recordList.setLayoutManager(layoutManager);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i().onBackPressed();
            }
        });
        pageIndex = 0;
        loadingDialog=new LoadingDialog(p(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs= p().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);
        if (records != null) {
            records.clear();
        }
        if(AppUtils.isNetworkAvailable(p())) {
            loadingDialog.show();
            loadFundRecords();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection",i());
        }

        setupPagination();

        return rootView;
    }
    private void loadFundRecords() {
        String index = Integer.toString(pageIndex);
        HashMap<String, String> loginMap = new HashMap<>();
        loginMap.put("Authentication", authKey);
        PaymentApi apiService =
                RetrofitClientInstance.getRetrofitInstance().b(PaymentApi.class);
        getfundrcvhistory_dto.MOBILEAPPLICATION mOBILEAPPLICATION=new getfundrcvhistory_dto.MOBILEAPPLICATION(userId,index,tokenNumber);
        getfundrcvhistory_dto loginRequest=new getfundrcvhistory_dto(mOBILEAPPLICATION);
        retrofit2.b_2<getfundrcvhistoryres_dto> loginCall = apiService.getFundReceiveHistory(loginMap,loginRequest);
        loginCall.Y(new retrofit2.d_2<getfundrcvhistoryres_dto>() {
            @Override
            public void b(retrofit2.b_2<getfundrcvhistoryres_dto> call, retrofit2.t_2<getfundrcvhistoryres_dto> response) {
                getfundrcvhistoryres_dto getfundrcvhistoryres_dto=response.a();
                if(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance",getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int i = 0; i < getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    pageIndex++;
                } else if(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                            String message = getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getMessage();

                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,message,i());
                }
                canLoadMore = true;
            }

            @Override
            public void a(retrofit2.b_2<getfundrcvhistoryres_dto> call, Throwable t) {
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);

            }
        });
    }
    private void setupPagination() {
        recordList.k(new RecyclerView.u_2()
        {
            @Override
            public void b(final RecyclerView recyclerView, int dx, int dy)
            {
                scrollState=recyclerView.getLayoutManager().g1();
                if(Boolean.valueOf(AppUtils.isNetworkAvailable(p())) && dy > 0)
                {
                    visibleItemCount = layoutManager.K();
                    totalItemCount = layoutManager.Z();
                    firstVisibleItem = layoutManager.b2();

                    if(canLoadMore == true)
                    {
                        // load the next page once the end of the list is reached
                        if (visibleItemCount + firstVisibleItem >= totalItemCount)
                        {
                            canLoadMore = false;
                            loadingLayout.setVisibility(View.VISIBLE);
                            if(AppUtils.isNetworkAvailable(p())) {
                                loadFundRecords();
                            } else {
                                SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection",i());
                            }
                        }
                    }
                }
            }
        });
    }

    private void showRecords(List<getfundrcvhistoryres_dto.Record> records) {
        FundReceiveAdapter fundReceiveAdapter=new FundReceiveAdapter(p(),records);
        recordList.setAdapter(fundReceiveAdapter);

        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recordList.getLayoutManager().f1(scrollState);
    }
}
