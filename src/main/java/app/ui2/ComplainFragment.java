/*
 * Shows the user's dispute records as a list that loads one page at a time. onCreateView reads the
 * stored credentials, clears any old rows and requests page 0 when a network is available. The
 * scroll listener requests the next page once the end of the list is visible. fetchDisputes
 * appends each successful page to records, redraws through showRecords and then advances
 * pageIndex, while isLoading keeps a second request from starting before the first returns.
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

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getdisputelist_dto;
import com.payment.fullpay.Dto.Response.getdisputelistres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.DisputeAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplainFragment extends Fragment {

    RecyclerView recyclerView;
    String authKey,tokenNumber;

    RelativeLayout backLayout;
    /**
     * Next page to request. It is static, so every instance shares it, and it is zeroed in
     * onCreateView. It is incremented only after a successful page, so a failed request asks for
     * the same page again.
     */
    static int pageIndex;
    int firstVisible, totalCount,visibleCount;
    SharedPreferences prefs;

    /**
     * True when the scroll listener may start a request. It is set false when a scroll-triggered
     * load begins and true again in every callback path.
     */
    private boolean isLoading = true;


    View rootView;
    LoadingDialog progressDialog;

    RelativeLayout loadingLayout;
    LinearLayoutManager layoutManager;

    /**
     * Scroll position saved on each scroll and restored after each redraw.
     */
    Parcelable recyclerState;

    String userId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup)getView());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to the container itself.
        rootView = inflater.inflate(R.layout.complain, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView = rootView.findViewById(R.id.rv);
        backLayout=rootView.findViewById(R.id.back);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // pageIndex is static, so it is reset before the first request so loading starts at page
        // 0.
        pageIndex=0;
        progressDialog=new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // The auth key, user id and token come from the private "Mypreference" store. Each is null
        // if its key was never saved.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey",null);
         userId = prefs.getString("userId",null);

        tokenNumber = prefs.getString("tokenNumber",null);


        // A fragment kept on the back stack keeps its records when its view is rebuilt. Clearing
        // them here stops rows from repeating once page 0 is loaded again.
        if(records!=null){
            records.clear();
        }


        // With no network, only a snackbar is shown and the list stays empty until a later scroll
        // succeeds.
        if(AppUtils.isNetworkAvailable(getContext())) {

            progressDialog.show();

            fetchDisputes();

        }else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }


        addScrollListener();

        return rootView;
    }







    /**
     * Sends one page request and handles the reply asynchronously. The auth key goes in the
     * "Authentication" header, and the user id, page number as a string and token go in the body.
     */
    private    void  fetchDisputes(){
        String mySNo = Integer.toString(pageIndex);


        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication",authKey);
        PaymentApi fetchDisputes= RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        getdisputelist_dto.MOBILEAPPLICATION mobileapplication=new getdisputelist_dto.MOBILEAPPLICATION(userId,mySNo,tokenNumber);
        getdisputelist_dto data=new getdisputelist_dto(mobileapplication);

        Call<getdisputelistres_dto> getDispute=fetchDisputes.getDisputeList(headerMap,data);
        getDispute.enqueue(new Callback<getdisputelistres_dto>() {
            @Override
            public void onResponse(Call<getdisputelistres_dto> call, Response<getdisputelistres_dto> r) {
                getdisputelistres_dto response = r.body();
                // A missing body hides the loaders and enables scrolling again without changing
                // records or the page.
                if (response == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    isLoading = true;
                    return;
                }
                // On "Success", the reported balance is saved to preferences, the records are
                // appended in server order, the list is redrawn and the page is advanced. For
                // example, 20 rows from page 0 leave records at 20 and pageIndex at 1.
                if(  response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", response.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for(int i=0;i<response.getMOBILEAPPLICATION().getRecord().size();i++){
                        records.add(response.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    pageIndex++;
                }
                else if(response.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String message=response.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, getActivity());
                }
                isLoading=true;

            }

            @Override
            public void onFailure(Call<getdisputelistres_dto> call, Throwable t) {
                // On a network or parsing failure, the loaders are hidden, scrolling is enabled
                // again and a generic message is shown.
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                isLoading = true;
                SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Something went wrong", getActivity());

            }
        });
    }





    private void addScrollListener() {

        // Loads the next page once the list is scrolled down to its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Saved on every scroll so showRecords can restore the latest position.
                recyclerState=recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isConnected=AppUtils.isNetworkAvailable(getContext());
                if(isConnected){
                    if (dy > 0) {

                        firstVisible = layoutManager.findFirstVisibleItemPosition();
                        totalCount = layoutManager.getItemCount();
                        visibleCount = layoutManager.getChildCount();
                        if (isLoading) {
                            // Loads when first visible position plus visible rows is at least the
                            // item count. For example, 15 + 5 >= 20 triggers a load, and isLoading
                            // is cleared first so repeated scroll events do not send the same page
                            // twice.
                            if ((firstVisible + visibleCount) >= totalCount) {
                                isLoading = false;
                                loadingLayout.setVisibility(View.VISIBLE);
                                if(AppUtils.isNetworkAvailable(getContext())) {
                                    fetchDisputes();


                                }else {
                                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                                }



                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Holds every page loaded so far. It is handed whole to each new adapter.
     */
    List<getdisputelistres_dto.Record > records=new ArrayList<>();

    /**
     * Builds a new adapter over the accumulated records, hides both loaders and reapplies the
     * saved scroll position so the list stays where the user was.
     */
    private void showRecords(List<getdisputelistres_dto.Record > records){



        DisputeAdapter adapter=new DisputeAdapter( getContext(),records);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
    }
}
