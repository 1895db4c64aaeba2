/*
 * Shows the fund-received history as a paged list that loads more records as the user scrolls
 * down. onCreateView reads the credentials from shared preferences, requests page 0 when online
 * and installs a scroll listener. Each successful response appends its records to one shared list,
 * rebuilds the adapter over that list and advances the page counter. The scroll listener clears
 * canLoadMore before it requests a page, and every callback path sets it back, so scrolling does
 * not start a second page request while one it started is pending. A full-screen dialog covers the
 * first load and a footer layout covers later pages.
 */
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
    /**
     * Cleared just before a scroll-triggered request and set back to true in every response and
     * failure branch.
     */
    private boolean canLoadMore = true;
    /**
     * Holds every record loaded so far across all pages; showRecords hands this whole list to a
     * new adapter each time.
     */
    List<getfundrcvhistoryres_dto.Record> records = new ArrayList<>();
    LinearLayoutManager layoutManager;
    int visibleItemCount,totalItemCount,firstVisibleItem;
    String authKey;
    String userId;
    String tokenNumber;
    /**
     * Static, so all instances share it; onCreateView resets it to 0 and each successful response
     * adds one, making it the index of the next page to request.
     */
    static int pageIndex;
    SharedPreferences prefs;
    Parcelable scrollState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup vg =(ViewGroup) this.getView();
        FontUtils.applyFont(vg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fund_rcvd, container, false);
        FontUtils.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recordList =(RecyclerView) rootView.findViewById(R.id.rv);
        backButton=(RelativeLayout)rootView.findViewById(R.id.back);
        loadingLayout=(RelativeLayout)rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        layoutManager=new LinearLayoutManager(getContext());
        recordList.setLayoutManager(layoutManager);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Paging restarts from the first page, and records from an earlier view are dropped so
        // they are not shown twice.
        pageIndex = 0;
        loadingDialog=new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs= getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);
        if (records != null) {
            records.clear();
        }
        if(AppUtils.isNetworkAvailable(getContext())) {
            loadingDialog.show();
            loadFundRecords();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection",getActivity());
        }

        setupPagination();

        return rootView;
    }
    /**
     * Requests the page named by pageIndex, sending the auth key as an Authentication header and
     * the user id, page index and token in the body. The call is asynchronous: the callbacks later
     * update the list, the stored balance and the loading indicators.
     */
    private void loadFundRecords() {
        String index = Integer.toString(pageIndex);
        HashMap<String, String> loginMap = new HashMap<>();
        loginMap.put("Authentication", authKey);
        PaymentApi apiService =
                RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getfundrcvhistory_dto.MOBILEAPPLICATION mOBILEAPPLICATION=new getfundrcvhistory_dto.MOBILEAPPLICATION(userId,index,tokenNumber);
        getfundrcvhistory_dto loginRequest=new getfundrcvhistory_dto(mOBILEAPPLICATION);
        retrofit2.Call<getfundrcvhistoryres_dto> loginCall = apiService.getFundReceiveHistory(loginMap,loginRequest);
        loginCall.enqueue(new retrofit2.Callback<getfundrcvhistoryres_dto>() {
            @Override
            public void onResponse(retrofit2.Call<getfundrcvhistoryres_dto> call, retrofit2.Response<getfundrcvhistoryres_dto> response) {
                getfundrcvhistoryres_dto getfundrcvhistoryres_dto=response.body();
                // A null body, such as from an HTTP error response, hides both indicators and
                // re-arms paging without advancing the page.
                if (getfundrcvhistoryres_dto == null) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                    return;
                }
                if(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance",getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int i = 0; i < getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // The page advances only after a success, so a page that failed is requested
                    // again on the next scroll to the end.
                    showRecords(records);
                    pageIndex++;
                } else if(getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                            String message = getfundrcvhistoryres_dto.getMOBILEAPPLICATION().getMessage();

                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,message,getActivity());
                }
                canLoadMore = true;
            }

            @Override
            public void onFailure(retrofit2.Call<getfundrcvhistoryres_dto> call, Throwable t) {
                loadingDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                canLoadMore = true;
                SnackbarUtil.showSnackbar(Dashboard.parentLayout,"Unable to load records",getActivity());

            }
        });
    }
    private void setupPagination() {
        recordList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy)
            {
                // Saved on every scroll so that showRecords can return the list to this position
                // after it replaces the adapter.
                scrollState=recyclerView.getLayoutManager().onSaveInstanceState();
                // Only downward scrolls (dy > 0) made while online can trigger a load.
                if(Boolean.valueOf(AppUtils.isNetworkAvailable(getContext())) && dy > 0)
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if(canLoadMore == true)
                    {
                        // load the next page once the end of the list is reached
                        if (visibleItemCount + firstVisibleItem >= totalItemCount)
                        {
                            // Example: 8 rows visible, first visible at position 42, 50 rows in
                            // total, so 8 + 42 = 50 >= 50 and the next page is requested; the flag
                            // is cleared first so further scroll events do not repeat the request.
                            canLoadMore = false;
                            loadingLayout.setVisibility(View.VISIBLE);
                            if(AppUtils.isNetworkAvailable(getContext())) {
                                loadFundRecords();
                            } else {
                                SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection",getActivity());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Setting a new adapter resets the scroll position, so scrollState is restored afterwards to
     * keep the user where they were. Both loading indicators are hidden here, ending the initial
     * load and page loads alike.
     */
    private void showRecords(List<getfundrcvhistoryres_dto.Record> records) {
        FundReceiveAdapter fundReceiveAdapter=new FundReceiveAdapter(getContext(),records);
        recordList.setAdapter(fundReceiveAdapter);

        loadingDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recordList.getLayoutManager().onRestoreInstanceState(scrollState);
    }
}
