/*
 * Fetches the denomination margin list for the slab picked in SlabAdapter and shows it in a
 * RecyclerView. onCreateView reads the auth key, user id, token and user type from the
 * "Mypreference" preferences, empties the local list and titles the screen with the slab name.
 * When a network is available it shows the loading dialog and starts fetchMarginList. The
 * asynchronous callback appends the returned rows, saves the current balance and hands the list to
 * showList, which installs a new SlabMarginAdapter and hides the loading views. The dialog is also
 * cancelled on a failed call, a null body or a "Fail" reply.
 */
package app.ui2;

import android.annotation.SuppressLint;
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
import com.payment.fullpay.Dto.Request.getdenommarginlist_dto;
import com.payment.fullpay.Dto.Response.getdenommarginlistres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.SlabAdapter;
import app.adapters.SlabMarginAdapter;
import app.api.PaymentApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarginListFragment extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    RelativeLayout backLayout,loadingLayout;
    SharedPreferences preferences;
    String authKey,userId,userType;
    LoadingDialog progressDialog;
    TextView headerText;
    LinearLayoutManager layoutManager;
    /**
     * The success callback appends to this instance list. onCreateView clears it first so a
     * re-created view does not show the previous rows twice.
     */
    List<getdenommarginlistres_dto.dMarginLis> denomMarginList = new ArrayList<>();

    /**
     * Set to the host activity in onCreateView; the cast throws if the host is not a Dashboard.
     */
    public static Dashboard dashboard;
    /**
     * Static, so it is shared across instances. It is reset to 0 on each onCreateView and raised
     * by one after each successful load.
     */
    static int loadCount;
    Parcelable listState;
    private boolean canLoad = true;
    String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyTypeface((ViewGroup) getView());


    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtils.setTypeface(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        backLayout = rootView.findViewById(R.id.back);
        headerText = rootView.findViewById(R.id.head);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
         loadCount = 0;

        //declaring and initializing dashboard variable
        dashboard = (Dashboard) getActivity();

        //initializing progressbar
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        //getting auth,token and userId
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        // Keys that are missing from the preferences read as null.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber",null);
        userType = preferences.getString("userType",null);

        //checking list is null or not and claring list
        if (denomMarginList!=null){
            denomMarginList.clear();
        }

        //setting header name of the recycler item selected
        headerText.setText(SlabAdapter.selectedSlabName);

        //Initializing layoutManager and setting it to recyclerview
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        //trigger api request to get slab margin list
        if (AppUtils.isNetworkAvailable(getContext())) {

            // The dialog stays up until a callback or showList cancels it.
            progressDialog.show();
            fetchMarginList();
        } else {
            // Offline: no request is made and the dialog is never shown, so only the snackbar
            // appears.
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }

    //api call to get slab margin list
    private void fetchMarginList() {
        // Holds a single header, Authentication, which carries the stored auth key.
        Map<String, String> authKeyHeader = new HashMap();
        authKeyHeader.put("Authentication", authKey);


        PaymentApi getmarginList = RetrofitClientInstance.getInstance().create(PaymentApi.class);

        // The request body holds the user id, the slab id chosen in SlabAdapter and the stored
        // token, in that order.
        getdenommarginlist_dto.MOBILEAPPLICATION mOBILEAPPLICATION = new getdenommarginlist_dto.MOBILEAPPLICATION(
                userId,
                SlabAdapter.selectedSlabId,
                token);
        getdenommarginlist_dto getSlabList =
                new getdenommarginlist_dto(mOBILEAPPLICATION);

        Call<getdenommarginlistres_dto> call2 = getmarginList.getDenomMarginList(authKeyHeader, getSlabList);

        // enqueue runs the call off the main thread. Retrofit on Android delivers these callbacks
        // back on the main thread, where views can be touched.
        call2.enqueue(new Callback<getdenommarginlistres_dto>() {
            @Override
            public void onFailure(Call<getdenommarginlistres_dto> call, Throwable t) {

                // A network or parsing failure only dismisses the dialog. The list stays empty and
                // no message is shown.
                progressDialog.cancel();
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<getdenommarginlistres_dto> call, Response<getdenommarginlistres_dto> response) {
                getdenommarginlistres_dto marginList = response.body();
                // Retrofit gives a null body for a non-2xx reply, so the dialog is closed and
                // nothing else happens.
                if (marginList == null) {
                    progressDialog.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are acted on. Any other value makes
                // no UI change.
                if (marginList.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes the balance synchronously, before the list is shown.
                    preferences.edit().putString("currentBalance", marginList.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();


                    // Rows are appended one by one, in server order, onto the list cleared in
                    // onCreateView. For example, 3 returned rows give a 3-item list on the first
                    // load.
                    for (int i = 0; i < marginList.getMOBILEAPPLICATION().getdMarginList().size(); i++) {
                        denomMarginList.add(marginList.getMOBILEAPPLICATION().getdMarginList().get(i));
                    }

                    showList(denomMarginList);
                    // Counts completed loads for this screen.
                    loadCount++;

                } else if (marginList.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String toastMessage = marginList.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, toastMessage, getActivity());
                }
                canLoad = true;
            }
        });
    }


    /**
     * Each call builds a new adapter over the given list. It then closes the dialog, hides the
     * loading row and asks the layout manager to restore the scroll state held in listState.
     */
    public void showList(List<getdenommarginlistres_dto.dMarginLis> denomMarginList) {
        SlabMarginAdapter slabMarginAdapter = new SlabMarginAdapter(getContext(), denomMarginList);
        recyclerView.setAdapter(slabMarginAdapter);
        slabMarginAdapter.notifyDataSetChanged();
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

}
