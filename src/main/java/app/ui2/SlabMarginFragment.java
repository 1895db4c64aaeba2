/*
 * Loads and lists the commission rows for the slab chosen through SlabAdapter, whose static
 * selectedSlabId and selectedSlabName choose the slab and the header text. The "type" argument
 * picks the endpoint: "aeps" calls the AEPS margin API, and any other value calls the DMT one.
 * Control runs from onCreateView to fetchCommissionList, then to the response callback, then to
 * showCommissionList, which sets a new adapter and hides the loading views. The fragment must be
 * created with arguments that contain "type".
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
import app.adapters.SlabMarginAdapter2;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.get_dmtslabmarginlist_dto;
import com.payment.fullpay.Dto.Response.get_dmtslabmarginlistres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabMarginFragment extends Fragment {
    View rootView;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    String authKey, userId, tokenNumber, userType,type;
    /**
     * The list builds up rows across responses; it is cleared only when the view is built, so a
     * rebuilt view does not show the same rows twice.
     */
    List<get_dmtslabmarginlistres_dto.CommissionList> commissionList = new ArrayList<>();
    RecyclerView recyclerView;
    RelativeLayout backButton, loadingLayout;
    private boolean canLoad = true;
    LinearLayoutManager layoutManager;
    Parcelable listState;
    /**
     * Set to the hosting activity in onCreateView; the cast fails if the host is not a Dashboard.
     */
    public static Dashboard dashboard;
    /**
     * Because this is static, the count is shared by all instances. It is reset to 0 whenever a
     * view is built and goes up by one after each successful load.
     */
    static int loadCount;
    TextView headerText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup rootView = (ViewGroup) getView();
        FontUtils.applyFontToViews(rootView);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
       FontUtils.applyTypeface(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // getArguments() must be non-null and contain "type", and type must be non-null for the
        // equals check in fetchCommissionList.
        type = getArguments().getString("type");
        recyclerView = rootView.findViewById(R.id.rv);
        backButton = rootView.findViewById(R.id.back);
        headerText = rootView.findViewById(R.id.head);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        loadCount=0;
        dashboard = (Dashboard) getActivity();
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        userType = preferences.getString("userType", null);
        if (commissionList != null) {
            commissionList.clear();
        }
        headerText.setText(SlabAdapter.selectedSlabName);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no network no request is made, so the list stays empty and the loading layout stays
        // visible.
        if (AppUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            fetchCommissionList();

        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }


    /**
     * Sends the user id, the selected slab id and the token, with the auth key in an
     * "Authentication" header.
     */
    private void fetchCommissionList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getClient().create(PaymentApi.class);
        get_dmtslabmarginlist_dto.MOBILEAPPLICATION mobileapplication = new get_dmtslabmarginlist_dto.MOBILEAPPLICATION(userId,
                SlabAdapter.selectedSlabId,tokenNumber );
        get_dmtslabmarginlist_dto commissionRequestDTO = new get_dmtslabmarginlist_dto(mobileapplication);
        Call<get_dmtslabmarginlistres_dto> call;
        // The comparison is exact and case-sensitive, so "AEPS" would go to the DMT endpoint.
        if(type.equals("aeps")){
            call = paymentApi.getAepsSlabMarginList(map, commissionRequestDTO);
        }else{
            call = paymentApi.getDmtSlabMarginList(map, commissionRequestDTO);
        }

        call.enqueue(new Callback<get_dmtslabmarginlistres_dto>() {

            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<get_dmtslabmarginlistres_dto> call, Response<get_dmtslabmarginlistres_dto> response) {
                get_dmtslabmarginlistres_dto commissionResponseDTO = response.body();
                // A null body means an error status or a reply that could not be read; only the
                // dialog is closed.
                if (commissionResponseDTO == null) {
                    progressDialog.cancel();
                    return;
                }
                if (commissionResponseDTO.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", commissionResponseDTO.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // New rows are added after any rows already in the list, and the whole list is
                    // then shown again.
                    for (int i = 0; i < commissionResponseDTO.getMOBILEAPPLICATION().getUserList().size(); i++) {
                        commissionList.add(commissionResponseDTO.getMOBILEAPPLICATION().getUserList().get(i));
                    }
                    // showCommissionList also closes the progress dialog and hides the loading
                    // layout.
                    showCommissionList(commissionList);
                    loadCount++;
                } else if (commissionResponseDTO.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = commissionResponseDTO.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, getActivity());

                }
                canLoad = true;
            }

            @Override
            public void onFailure(Call<get_dmtslabmarginlistres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    public void showCommissionList(List<get_dmtslabmarginlistres_dto.CommissionList> commissionList) {
        // A new adapter is built over the shared list each time, with type passed on so the
        // adapter can tell AEPS rows from DMT rows.
        SlabMarginAdapter2 memberListAdapter = new SlabMarginAdapter2(getContext(), commissionList, type);
        recyclerView.setAdapter(memberListAdapter);
        memberListAdapter.notifyDataSetChanged();
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        // Restore the saved scroll position of the list
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

}
