/*
 * Shows the user's fund-transfer history as a list that grows while the user scrolls down.
 * onCreate reads the credentials from shared preferences and asks for page 0, and the scroll
 * listener asks for the next page when the rows reach the end of what is loaded. Each successful
 * reply appends its records to one list, saves the reported balance, rebuilds the adapter over the
 * whole list and advances the page counter. The loadingAllowed flag holds off further
 * scroll-triggered requests while one is pending, and the layout-manager state saved during
 * scrolling is restored after each rebuild so the list keeps its place.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.fullpay.Dto.Request.getfundtransferhistory_dto;
import com.payment.fullpay.Dto.Response.getfundtransferhistoryres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.FundTransferAdapter;

import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui.AppUtils;

import app.api.PaymentApi;

public class dmt_fundTransfer extends androidx.appcompat.app.AppCompatActivity {

    LoadingDialog progressDialog;
    String authKey;
    String userId;
    String tokenNumber;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    int offset = 0;
    Boolean refreshFlag = false;
    SharedPreferences preferences;
    /**
     * Every page received since onCreate is appended here in arrival order, and showRecords builds
     * its adapter over this whole list, not just the newest page.
     */
    List<getfundtransferhistoryres_dto.Record> records = new ArrayList<>();
    /**
     * Cleared by the scroll listener just before a page request and set again on every reply and
     * on failure, so scrolling starts only one page request at a time.
     */
    private boolean loadingAllowed = true;
    RelativeLayout backLayout, rootLayout,loadItemsLayout;
    int firstVisibleItem ;
    int visibleItemCount ;
    int totalItemCount ;
    /**
     * Layout-manager state captured on each scroll event and handed back after the adapter is
     * replaced, so the new adapter opens at the same position instead of at the top.
     */
    Parcelable scrollState;
    /**
     * Next page to request. It is static, so it belongs to the class rather than to one screen,
     * which is why onCreate resets it to 0.
     */
    static int pageNumber ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_fund_transfer);

        FontUtils.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = findViewById(R.id.rv);
        backLayout = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        loadItemsLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        pageNumber = 0;

        progressDialog = new LoadingDialog(dmt_fundTransfer.this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // Any of these can be null if never stored; they are passed as they are to the
        // Authentication header and the request body.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        if (records != null) {
            records.clear();
        }
        // Without a connection only a snackbar is shown and no page is requested here.
        if (AppUtils.isNetworkAvailable(dmt_fundTransfer.this)) {
            progressDialog.show();
            fetchHistory();

        } else {
            SnackbarUtil.showSnackbar(rootLayout,"No Internet Connection",this);
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        setScrollListener();
    }

    /**
     * Requests the page numbered by pageNumber, sent as a string, with the auth key as the
     * Authentication header, and handles the reply asynchronously through Retrofit's callback. On
     * "Success" it appends the records and advances the page; on "Fail" it shows the server
     * message and leaves pageNumber unchanged, so the next trigger asks for the same page again.
     */
    private void fetchHistory() {

        String pageNumberStr = Integer.toString(pageNumber);

        HashMap<String, String> headers = new HashMap<>();

        headers.put("Authentication",  authKey);

        PaymentApi service = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getfundtransferhistory_dto.MOBILEAPPLICATION mobileapplication = new getfundtransferhistory_dto.MOBILEAPPLICATION(userId, pageNumberStr,tokenNumber);
        getfundtransferhistory_dto getfundtransferhistoryDto= new getfundtransferhistory_dto(mobileapplication);
        Call<getfundtransferhistoryres_dto> call = service.dmtfundtransferhistory(headers, getfundtransferhistoryDto);

        call.enqueue(new Callback<getfundtransferhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferhistoryres_dto> call, Response<getfundtransferhistoryres_dto> response) {
                getfundtransferhistoryres_dto responseBody = response.body();
                // Retrofit gives a null body for a non-success HTTP status; the dialog and footer
                // are hidden and loading is re-enabled so a later scroll can try again.
                if (responseBody == null) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    loadingAllowed = true;
                    SnackbarUtil.showSnackbar(rootLayout, "Something went wrong", dmt_fundTransfer.this);
                    return;
                }
                // Only the exact strings "Success" and "Fail" are handled; any other value just
                // re-enables loading and leaves the dialog and footer as they are.
                if (responseBody.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the new balance to storage synchronously before the records
                    // are shown.
                    preferences.edit().putString("currentBalance", responseBody.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int i = 0; i < responseBody.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(responseBody.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    // Advanced only after a successful page: after pages 0 and 1 load, pageNumber
                    // is 2 and the next request asks for page 2.
                    pageNumber=pageNumber+1;

                } else if (responseBody.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadItemsLayout.setVisibility(View.GONE);
                    String message = responseBody.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message,dmt_fundTransfer.this);
                }
                loadingAllowed = true;

            }

            @Override
            public void onFailure(Call<getfundtransferhistoryres_dto> call, Throwable t) {
                progressDialog.cancel();
                loadItemsLayout.setVisibility(View.GONE);
                loadingAllowed = true;
                SnackbarUtil.showSnackbar(rootLayout, "Something went wrong", dmt_fundTransfer.this);}

        });
    }

    /**
     * The listener acts only on downward scrolls while a connection is available.
     */
    private void setScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isConnected=AppUtils.isNetworkAvailable(dmt_fundTransfer.this);

                if(isConnected&&dy > 0) //check for scroll down
                {
                    // firstVisibleItem receives the number of rows attached to the layout and
                    // visibleItemCount the adapter position of the first visible row. Their sum
                    // reaching the item count means the end of the list is on screen, e.g. 6 rows
                    // shown from position 14 of 20 gives 20 >= 20.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    if(loadingAllowed) {
                        // near the end of the list: request the next page
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                            // Set before the request so that further scroll events during the call
                            // do not start duplicate requests.
                            loadingAllowed = false;
                            loadItemsLayout.setVisibility(View.VISIBLE);
                            if(AppUtils.isNetworkAvailable(dmt_fundTransfer.this)) {
                                fetchHistory();

                            }else {
                                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",dmt_fundTransfer.this);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new adapter over the full list, then hides the loading dialog and footer
     * and restores the scroll position saved by the listener.
     */
    private void showRecords(List<getfundtransferhistoryres_dto.Record> records) {
        FundTransferAdapter fundTransferAdapter = new FundTransferAdapter(this, records);
        recyclerView.setAdapter(fundTransferAdapter);
        progressDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
    }
}
