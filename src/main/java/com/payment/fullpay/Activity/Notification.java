/*
 * Shows the signed-in user's notifications as a paged list and loads the next page when the user
 * scrolls near the end. onCreate reads the auth key, user id and token from preferences, then
 * fetches page zero. The scroll listener starts each later fetch, and the canLoadMore flag lets
 * only one request run at a time. Each successful page is added to the shared records list and
 * shown again through populateList, which puts back the saved scroll position.
 */
package com.payment.fullpay.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Request.getnotification_dto;
import com.payment.fullpay.Dto.Response.getnotificationres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapters.NotificationAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification extends AppCompatActivity {

     RelativeLayout backLayout;
     RecyclerView recyclerView;
     LinearLayoutManager layoutManager;
    /**
     * Cleared by the scroll listener when it starts a request, and set back to true on every
     * callback path, so overlapping page requests are not sent.
     */
    private boolean canLoadMore = true;
     RelativeLayout rootLayout;
     /**
      * These two fields are filled from the layout manager against their names: visibleItemCount
      * holds the first visible position and firstVisiblePosition holds the child count.
      */
     int visibleItemCount;
     int firstVisiblePosition ,totalItemCount;
     RelativeLayout loadItemsLayout;
     LoadingDialog loadingDialog;
    /**
     * Saved on every scroll so that populateList can put the list back in place after it swaps the
     * adapter.
     */
    Parcelable scrollState;
    SharedPreferences preferences;
    String authKey,tokenNumber,userId;
    /**
     * Static, so it is shared by all instances; onCreate resets it to zero, and it goes up only
     * after a successful page.
     */
    static int pageNumber;
    /**
     * Holds every page loaded so far; each new page is added to the end and the whole list is
     * handed to the adapter.
     */
    List<getnotificationres_dto.Record> records =new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.setDefaultFont(this, "SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        backLayout=(RelativeLayout)findViewById(R.id.back);
        rootLayout=(RelativeLayout)findViewById(R.id.rl);
        loadItemsLayout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        pageNumber=0;
        loadingDialog=new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        preferences=getSharedPreferences("Mypreference",MODE_PRIVATE);
        // Any of these three values is null if the key was never stored, and it is passed on to
        // the request unchanged.
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        // Starts the list empty so that it matches the page number of zero set above.
        if(records!=null)
        records.clear();
        // Without a network, only a snackbar is shown, but the scroll listener is still set up
        // below.
        if(AppUtils.isNetworkAvailable(getApplicationContext())){
            loadingDialog.show();
            loadNotifications();
        }
        else SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",this);
        setupScrollListener();
    }
    /**
     * Sends pageNumber as a string, with the auth key in an "Authentication" header, and handles
     * the reply asynchronously.
     */
    private void loadNotifications() {
        String page=Integer.toString(pageNumber);
        Map<String,String> headers = new HashMap<>();
        headers.put("Authentication",authKey);
        PaymentApi tempApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getnotification_dto.MOBILEAPPLICATION application=new getnotification_dto.MOBILEAPPLICATION(userId,page,tokenNumber);
        Call<getnotificationres_dto> call=tempApi.getNotificationList(headers,new getnotification_dto(application));
        call.enqueue(new Callback<getnotificationres_dto>() {
            @Override
            public void onResponse(Call<getnotificationres_dto> call, Response<getnotificationres_dto> response) {
                getnotificationres_dto notificationRes=response.body();
                // A missing body, such as from an unsuccessful HTTP response, only tears down the
                // loading UI and allows another attempt.
                if (notificationRes == null) {
                    loadingDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                    if (notificationRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                        // As a side effect, stores the balance that comes with the reply; commit
                        // writes it synchronously.
                        preferences.edit().putString("currentBalance", notificationRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                        for(int i=0;i<notificationRes.getMOBILEAPPLICATION().getRecord().size();i++)
                        {
                            records.add(notificationRes.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                        populateList(records);
                        // Goes up only after success, so a failed or empty reply makes the next
                        // scroll ask for the same page again.
                        pageNumber++;
                    } else if (notificationRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        loadingDialog.cancel();
                        String msg=notificationRes.getMOBILEAPPLICATION().getMessage();
                        SnackbarUtil.showSnackbar(rootLayout,msg,Notification.this);
                    }
                // A response other than "Success" or "Fail" changes nothing in the list and only
                // allows the next load.
                canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getnotificationres_dto> call, Throwable t) {
                loadingDialog.cancel();
                loadItemsLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
                // Only downward scrolls with a network can start a new page.
                if ( AppUtils.isNetworkAvailable(getApplicationContext()) && dy > 0) {
                    firstVisiblePosition = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                    // The child count plus the first visible position must reach the item count.
                    // For example, 10 children on screen starting at position 15 with 25 items
                    // gives 25 >= 25, so a load starts.
                    if (canLoadMore && (firstVisiblePosition + visibleItemCount >= totalItemCount)) {
                        canLoadMore = false;
                         loadItemsLayout.setVisibility(View.VISIBLE);
                        if(AppUtils.isNetworkAvailable(getApplicationContext()))
                            loadNotifications();
                        else SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",Notification.this);
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on each call, which would put the list back at the top, so the scroll
     * state saved by the listener is restored at the end.
     */
    private void populateList(List<getnotificationres_dto.Record> notificationList) {
        RecyclerView.Adapter adapter;
        adapter= new NotificationAdapter(getApplicationContext(), notificationList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadingDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
    }
}
