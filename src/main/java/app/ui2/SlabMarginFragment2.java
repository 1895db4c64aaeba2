/*
 * Lists the margin entries for the slab picked through SlabAdapter: selectedSlabName sets the
 * header and selectedSlabId goes into the request, so both must be set before this fragment is
 * created. onCreateView reads the session values from preferences, empties the list and fetches it
 * if a network is available. On a "Success" reply the server's current balance is saved to
 * preferences, the returned entries are added to userList, and showUserList binds them to the
 * RecyclerView. The loading dialog shown before the call is cancelled on a null body, a "Fail"
 * reply, a network failure, or after the list is bound.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SlabAdapter;
import app.adapters.SlabSettingAdapter;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getslabmarginlist_dto;
import com.payment.fullpay.Dto.Response.getslabmarginlistres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabMarginFragment2 extends Fragment
{

    /**
     * Static, so it is shared by all instances and holds the latest host activity after
     * onCreateView.
     */
    public static Dashboard dashboard;
    View rootView;
    LoadingDialog progressDialog;
    RecyclerView recyclerView;
    RelativeLayout backButton;
    RelativeLayout loadingLayout;
    String authKey,tokenNumber,userId,userType;
    /**
     * Rows are only ever added, so onCreateView clears the list to stop a rebuilt view from
     * showing duplicate rows.
     */
    List<getslabmarginlistres_dto.UserList> userList = new ArrayList<>();
    /**
     * Static and shared by all instances; it is reset to 0 on each onCreateView and goes up by one
     * for each "Success" reply.
     */
    static int loadCount;
    // set back to true once a response has been handled
    private boolean ready = true;
    Parcelable listState;
    LinearLayoutManager layoutManager;
    SharedPreferences preferences;
    TextView headerText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup contextView = (ViewGroup) getView();
        FontUtils.applyFont(contextView);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);

         FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        recyclerView=rootView.findViewById(R.id.rv);
         backButton=rootView.findViewById(R.id.back);
        headerText=rootView.findViewById(R.id.head);

         loadingLayout=rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        loadCount=0;
        // The cast throws ClassCastException if the host activity is not a Dashboard.
        dashboard = (com.payment.fullpay.Activity.Dashboard)getActivity();

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        userType = preferences.getString("userType", null);

        if(userList!=null)
            userList.clear();

        headerText.setText(SlabAdapter.selectedSlabName);


        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no network no request is made, so the dialog is never shown and loadingLayout stays
        // visible.
        if(AppUtils.isNetworkAvailable(getContext()))
        {
              progressDialog.show();
              fetchSlabMarginList();
        }
        else
        {
            SnackbarUtil.showSnackbar(Dashboard.rootLayout,"No Internet Connection",getActivity());
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        return rootView;
    }

    private void fetchSlabMarginList()
    {
        HashMap<String, String> headerParamObject = new HashMap<String, String>();

        headerParamObject.put("Authentication", authKey);

        PaymentApi getSlabMarginList = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The slab id is read from SlabAdapter's static field when the request is built.
        getslabmarginlist_dto.MOBILEAPPLICATION slabmarginlist = new getslabmarginlist_dto.MOBILEAPPLICATION(userId,SlabAdapter.selectedSlabId, tokenNumber);
        getslabmarginlist_dto slabmarginlist_dto = new getslabmarginlist_dto(slabmarginlist);
        Call<getslabmarginlistres_dto> submit_sl_list = getSlabMarginList.getSlabMarginList(headerParamObject,slabmarginlist_dto);
        submit_sl_list.enqueue(new Callback<getslabmarginlistres_dto>() {
            @Override
            public void onResponse(Call<getslabmarginlistres_dto> call, Response<getslabmarginlistres_dto> response) {
                getslabmarginlistres_dto submitslres_dto = response.body();
                if(submitslres_dto == null)
                {
                    progressDialog.cancel();
                    ready = true;
                    return;
                }
                if(submitslres_dto.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    SharedPreferences.Editor editor = preferences.edit();
                    // commit writes to disk synchronously on the main thread; getCurrentBalance's
                    // toString is stored as-is.
                    editor.putString("currentBalance",submitslres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString());
                    editor.commit();


                    // Copies each returned entry in order, so on a fresh view the list matches the
                    // server's order.
                    for ( int i=0;i<submitslres_dto.getMOBILEAPPLICATION().getUserList().size();i++)
                    {
                        userList.add(submitslres_dto.getMOBILEAPPLICATION().getUserList().get(i));
                    }
                    showUserList(userList);
                    // Counted only after the rows are bound.
                    loadCount++;
                }
                else if(submitslres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    // A "Fail" reply closes the dialog and shows the server's message; any other
                    // response string only reaches the ready reset below.
                    progressDialog.cancel();
                    String status_msg = submitslres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout,status_msg,getActivity());

                }
                // mark ready again once the response is handled
                ready = true;
            }

            @Override
            public void onFailure(Call<getslabmarginlistres_dto> call, Throwable e) {
                // Only the dialog is closed; no message is shown and the list stays empty.
                progressDialog.cancel();
            }
        });
    }


    /**
     * Builds a new SlabSettingAdapter over the given list on every call, replacing the old one,
     * then closes the dialog and hides the loading layout.
     */
    public void showUserList(List<getslabmarginlistres_dto.UserList> list)
    {
        RecyclerView.Adapter<SlabSettingAdapter.SlabViewHolder> adapter = new SlabSettingAdapter(getContext(),list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);


    }

}
