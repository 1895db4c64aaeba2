/*
 * Shows a paged list of fund transfer history records fetched from the payment API, loading more
 * as the user scrolls to the end. onCreateView reads the stored credentials, resets the page
 * counter and record list, and requests the first page. Each successful page is appended to the
 * shared record list and the adapter is rebuilt from the whole list, while the scroll listener
 * asks for the next page. The isLoading flag makes sure only one request runs at a time, because
 * the scroll listener clears it and every request callback sets it again.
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
import com.payment.fullpay.Dto.Request.getfundtransferhistory_dto;
import com.payment.fullpay.Dto.Response.getfundtransferhistoryres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import app.adapters.FundTransferAdapter;
import app.api.PaymentApi;
import app.ui.FontUtils;
import app.ui.AppUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferFragment extends Fragment {
    public static RelativeLayout contentLayout;
    View rootView;

    RecyclerView recyclerView;
    static int pageIndex;
    LinearLayoutManager layoutManager;
    RelativeLayout backLayout;
    /**
     * Scratch values the scroll listener refreshes before each end-of-list check.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;
    SharedPreferences preferences;
    /**
     * Read from preferences in onCreateView before any request is built, and sent with every page
     * request.
     */
    public static String userId, tokenNumber, authKey;
    /**
     * Layout manager state taken on every scroll event and reapplied after each adapter rebuild.
     */
    Parcelable listState;
    RelativeLayout loadingLayout;
    int loadCount = 0;
    /**
     * True while no page request is running; starts true so the first scroll to the end can
     * trigger a load.
     */
    private boolean isLoading = true;
    LoadingDialog progressDialog;
    Boolean isDone = false;

    /**
     * Holds every record loaded so far, in page order; each new page is appended, never replaced.
     */
    List<getfundtransferhistoryres_dto.Record> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fund_transfer, container, false);
        FontUtils.setFont(
                getContext(),
                "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        backLayout=(RelativeLayout)rootView.findViewById(R.id.back);

        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Starts paging again from page 0 each time the view is created, since the record list is
        // also cleared below.
        pageIndex = 0;
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Stops records from an earlier view showing up again when the fragment's view is rebuilt.
        if (records != null) {
            records.clear();
        }
        if (AppUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadTransferHistory();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        setupScrollListener();
        return rootView;

    }

    /**
     * Sends the current pageIndex with the user id and token, and the auth key as a header, and
     * handles the reply on Retrofit's callback.
     */
    private void loadTransferHistory() {
        String strIndex = Integer.toString(pageIndex);
        HashMap<String, String> headerMap = new HashMap<String, String>();
        // A null auth key from preferences is put into the header map as a null value.
        headerMap.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getInstance().create(PaymentApi.class);

        getfundtransferhistory_dto.MOBILEAPPLICATION mobile1 = new getfundtransferhistory_dto.MOBILEAPPLICATION(userId, strIndex, tokenNumber);

        getfundtransferhistory_dto obj_req = new getfundtransferhistory_dto(mobile1);

        Call<getfundtransferhistoryres_dto> call = paymentApi.getFundTransferHistory(headerMap, obj_req);
        call.enqueue(new Callback<getfundtransferhistoryres_dto>() {
            @Override
            public void onFailure(Call<getfundtransferhistoryres_dto> call, Throwable t) {
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                // Releases the paging gate after a failed request so a later scroll can try the
                // same page again.
                isLoading = true;
                SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Unable to load history", getActivity());
            }

            @Override
            public void onResponse(Call<getfundtransferhistoryres_dto> call, Response<getfundtransferhistoryres_dto> response) {
                getfundtransferhistoryres_dto obj = response.body();
                if (obj == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    isLoading = true;
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Unable to load history", getActivity());
                    return;
                }

                // Only "Success" and "Fail" replies are handled; for any other value, neither
                // branch runs and only the flag below is reset.
                if (obj.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Stores the balance that came with this page under "currentBalance" in the
                    // same preferences, using a synchronous commit.
                    preferences.edit().putString("currentBalance", obj.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int j = 0; j < obj.getMOBILEAPPLICATION().getRecord().size(); j++) {
                        records.add(obj.getMOBILEAPPLICATION().getRecord().get(j));
                    }
                    showRecords(records);
                    // Moves to the next page only after a successful reply, so a failed or "Fail"
                    // reply means the same page is asked for again.
                    pageIndex++;
                } else if (obj.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String whiteSpace = obj.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, whiteSpace, getActivity());
                }
                // Lets the scroll listener fire again once any non-null reply has been handled.
                isLoading = true;
            }
        });
    }

    /**
     * Loads the next page when the user scrolls down and the last item is on screen, provided no
     * request is running.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, int dy) {

                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (AppUtils.isNetworkAvailable(getContext())) {
                    // Scrolling up, or a layout pass with dy of 0, never triggers a load.
                    if (dy > 0)
                    {//check for scroll down
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                        if (isLoading) {
                            // Checks whether the bottom of the list has been reached. For example,
                            // with 5 visible children starting at position 15 and 20 items in
                            // total, 5 + 15 = 20 >= 20, so the next page is requested.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount ) {
                                    // Clears the gate before the request starts so further scroll
                                    // events cannot send the same page twice.
                                    isLoading = false;
                                    loadingLayout.setVisibility(View.VISIBLE);

                                    if (AppUtils.isNetworkAvailable(getContext())) {
                                        loadTransferHistory();
                                    } else {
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
     * Rebuilds the adapter over the whole accumulated list instead of inserting only the new rows,
     * then hides both loading indicators.
     */
    private void showRecords(List<getfundtransferhistoryres_dto.Record> records) {
        RecyclerView.Adapter adapter = new FundTransferAdapter(getContext(), records);
        recyclerView.setAdapter(adapter);
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        // keep the scroll position after replacing the adapter
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }
}
