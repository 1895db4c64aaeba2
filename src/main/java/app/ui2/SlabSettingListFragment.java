/*
 * Shows the margin entries of the slab picked in SlabAdapter, whose static name and id set the
 * heading and the request. onCreateView clears the list, resets the page count and, when online,
 * shows a progress dialog and calls fetchSlabMargins. A successful reply is appended to slabList
 * and passed to showSlabs, which attaches a new SlabSettingAdapter2. The back area hands control
 * to the activity's back handling.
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

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.get_payoutSlabmarginlist_dto;
import com.payment.fullpay.Dto.Response.get_payout_marginlistres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.SlabAdapter;
import app.adapters.SlabSettingAdapter2;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabSettingListFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    /**
     * Set to the host activity by a cast, so this fragment must be hosted by Dashboard.
     */
    public static Dashboard dashboard;
    LoadingDialog progressDialog;
    RelativeLayout loadingLayout, parentLayout;
    private boolean isRequestIdle = true;
    SharedPreferences prefs;
    /**
     * Static, reset to 0 on each view creation and increased by one after each successful
     * response.
     */
    static int pageCount;
    LinearLayoutManager layoutManager;
    RelativeLayout backLayout;
    TextView headTv;

    String authKey, userId, tokenNumber, userType;
    /**
     * The list belongs to the fragment instance and outlives its view, which is why onCreateView
     * clears it before fetching again.
     */
    List<get_payout_marginlistres_dto.slabList> slabList = new ArrayList<>();
    Parcelable listState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        backLayout = rootView.findViewById(R.id.back);
        headTv = rootView.findViewById(R.id.head);
        parentLayout = rootView.findViewById(R.id.rlparent);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        pageCount = 0;
        dashboard = (Dashboard) getActivity();
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);
        // Without this clear, returning to the screen would append a second copy of the entries.
        if (slabList != null) {
            slabList.clear();
        }
        headTv.setText(SlabAdapter.selectedSlabName);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (AppUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            fetchSlabMargins();

        } else {
            SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", getContext());
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    private void fetchSlabMargins() {
        HashMap<String, String> mapHeader = new HashMap<>();
        mapHeader.put("Authentication", authKey);
        PaymentApi apiinterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The request carries the user, the slab id selected in SlabAdapter and the token; the
        // auth key goes in the "Authentication" header.
        get_payoutSlabmarginlist_dto.MOBILEAPPLICATION obj_intent = new get_payoutSlabmarginlist_dto.MOBILEAPPLICATION(userId, SlabAdapter.selectedSlabId, tokenNumber);
        get_payoutSlabmarginlist_dto modelObj = new get_payoutSlabmarginlist_dto(obj_intent);

        Call<get_payout_marginlistres_dto> orderHistoryResponseCall = apiinterface.getPayoutMarginList(mapHeader,modelObj);
        orderHistoryResponseCall.enqueue(new Callback<get_payout_marginlistres_dto>() {
            @Override
            public void onFailure(Call<get_payout_marginlistres_dto> call, Throwable t) {
                // A network failure only closes the progress dialog; the loading layout stays
                // visible and no message is shown.
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Call<get_payout_marginlistres_dto> call, Response<get_payout_marginlistres_dto> response) {
                get_payout_marginlistres_dto model = response.body();
                if (model == null) {
                    progressDialog.cancel();
                    isRequestIdle = true;
                    return;
                }
                String responseStr = model.getMOBILEAPPLICATION().getResponse();
                if (responseStr.equals("Success")) {
                    // The balance is converted with toString() before it is stored, because the
                    // stored preference is a string.
                    prefs.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Entries are appended, not replaced. For example, an empty list plus a reply
                    // of 3 entries gives 3, and a second successful call would make it 6.
                    if (model.getMOBILEAPPLICATION().getslabList().size() > 0) {
                        for (int i = 0; i < model.getMOBILEAPPLICATION().getslabList().size(); i++) {
                            slabList.add(model.getMOBILEAPPLICATION().getslabList().get(i));
                        }
                    }
                    // Called even when the reply has no entries, so the loading layout is hidden
                    // in that case as well.
                    showSlabs(slabList);
                    progressDialog.cancel();
                    pageCount++;
                } else if (responseStr.equals("Fail")) {
                    progressDialog.cancel();
                    String message=model.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(parentLayout,message,getContext()) ;
                }
                // Runs after Success, Fail and any other response string, marking the fragment
                // ready for another request.
                isRequestIdle = true;
            }
        });
    }

    /**
     * Builds a new adapter over the given list, hides the loading layout and passes listState to
     * the layout manager to restore a saved scroll position.
     */
    public void showSlabs(List<get_payout_marginlistres_dto.slabList> slabList) {
        SlabSettingAdapter2 adapter = new SlabSettingAdapter2(getContext(), slabList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }
}
