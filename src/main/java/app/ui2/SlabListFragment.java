/*
 * Lists slabs page by page in a RecyclerView and lets the user add a slab through AddSlabDialog.
 * loadSlabs requests page pageIndex, appends the returned entries to userList, rebuilds the
 * adapter through showSlabs and increments pageIndex. A scroll listener asks for the next page
 * once the last item is on screen, using isLoading as a gate that is closed while a request is in
 * flight. After a successful add, paging restarts from page 0 with a cleared list. AddSlabDialog's
 * views are static fields, so the dialog must be constructed before listeners are attached to
 * them.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getaddslab_dto;
import com.payment.fullpay.Dto.Request.getslablist_dto;
import com.payment.fullpay.Dto.Response.getaddslabres_dto;
import com.payment.fullpay.Dto.Response.getslablistres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.SlabAdapter;
import app.api.PaymentApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

/**
 * Fields are shared between onCreateView, the dialog listeners, the scroll listener and the
 * Retrofit callbacks, which all run on the main thread.
 */
public class SlabListFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    RelativeLayout parentLayout,loadingLayout,backLayout;
    Parcelable listState;
    String authKey, userType,userId,tokenNumber;
    /**
     * Set to the hosting activity in onCreateView; the cast throws ClassCastException if the host
     * is not a Dashboard.
     */
    static public Dashboard dashboard;

    LinearLayoutManager layoutManager;
    /**
     * True means another page may be requested. The scroll listener sets it false when it starts a
     * load, and every loadSlabs callback path sets it back to true.
     */
    private boolean isLoading = true;
    /**
     * Static, so it outlives this fragment instance; onCreateView resets it to 0.
     */
    static int pageIndex;
    int visibleCount,totalCount,firstVisible;
    SharedPreferences prefs;
    LoadingDialog progressDialog;
    /**
     * Accumulates entries across all loaded pages; the adapter is rebuilt over this same list each
     * time.
     */
    List<getslablistres_dto.UserList> userList = new ArrayList<>();
    FloatingActionButton addFab;
    AddSlabDialog addSlabDialog;
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FontUtils.applyFonts((ViewGroup) getView());
    }
    @Override
    @SuppressLint("RestrictedApi")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.slab_list, viewGroup, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        parentLayout = rootView.findViewById(R.id.rlparent);
        recyclerView = rootView.findViewById(R.id.rv);
        backLayout = rootView.findViewById(R.id.back);
        addFab = rootView.findViewById(R.id.fab);
        // Constructed before the listener wiring below, because the constructor assigns the static
        // saveButton, nameEdit, descEdit and backLayout.
        addSlabDialog = new AddSlabDialog(getContext(), R.style.ThemeDialogCustom);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        pageIndex = 0;
        dashboard = (Dashboard) getActivity();
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);

        // The field survives when only the view is recreated, so entries from an earlier view are
        // dropped before page 0 loads again.
        if (userList != null) {
            userList.clear();
        }
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        if (AppUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadSlabs();
        }
        else {
            SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", getActivity());
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlabListFragment.this.getActivity().onBackPressed();
            }
        });
        addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddSlabDialog.descEdit.setText("");
                AddSlabDialog.nameEdit.setText("");
                addSlabDialog.show();
            }
        });
        // Validates the name first, then the description; addSlab reads both texts synchronously,
        // before the dialog is dismissed below.
        AddSlabDialog.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AddSlabDialog.nameEdit.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(parentLayout, "Enter slab name", getActivity());
                }

                else if (AddSlabDialog.descEdit.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(parentLayout, "Enter slab description", getActivity());
                }
                else if (AppUtils.isNetworkAvailable(getContext())) {
                    progressDialog.show();
                    addSlab();
                }

                else {
                    SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", getActivity());
                }
                // Runs on every branch, so a validation error also closes the dialog and the
                // snackbar appears on the list screen.
                addSlabDialog.dismiss();
            }
        });
        AddSlabDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSlabDialog.dismiss();
            }
        });
        setupPagination();
        return rootView;
    }
    /**
     * Sends the user id, the dialog's name and description, and the token with the Authentication
     * header, then handles the reply asynchronously.
     */
    private void addSlab() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        getaddslab_dto.MOBILEAPPLICATION mobileApplication = new getaddslab_dto.MOBILEAPPLICATION(
                userId,AddSlabDialog.nameEdit.getText().toString(),AddSlabDialog.descEdit.getText().toString(),tokenNumber);
        PaymentApi apiInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<getaddslabres_dto> call = apiInterface.addSlab(header, new getaddslab_dto(mobileApplication));
        call.enqueue(new Callback<getaddslabres_dto>() {
            @Override
            public void onResponse(Call<getaddslabres_dto> call2, Response<getaddslabres_dto> response) {
                getaddslabres_dto addslabres_dto = response.body();
                if (addslabres_dto == null) {
                    progressDialog.cancel();
                    return;
                }
                if (addslabres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", addslabres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // start again from the first page
                    pageIndex = 0;
                    if (userList != null) {
                        userList.clear();
                    }
                    loadSlabs();

                }
                else if (addslabres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                }
                else {
                    // A response that is neither "Success" nor "Fail" returns without showing a
                    // message.
                    return;
                }
                // Reached for both "Success" and "Fail", so the server message is shown in either
                // case.
                String message = addslabres_dto.getMOBILEAPPLICATION().getMessage();
                SnackbarUtil.showSnackbar(parentLayout, message, getActivity());
            }
            @Override
            public void onFailure(Call<getaddslabres_dto> call2, Throwable th) {
                progressDialog.cancel();
                // Also hides the bottom loading row, which may be visible if a page load was
                // started.
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
    private void loadSlabs() {
        // Page numbers are sent as strings: "0" on first load, then "1" after one successful page,
        // and so on.
        String pageNumber = Integer.toString(pageIndex);
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);
        getslablist_dto.MOBILEAPPLICATION mobileApplication = new getslablist_dto.MOBILEAPPLICATION(userId,pageNumber,tokenNumber);

        PaymentApi apiInterface = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        Call<getslablistres_dto> call = apiInterface.getSlabList(header, new getslablist_dto(mobileApplication));

        call.enqueue(new Callback<getslablistres_dto>() {
            @Override
            public void onResponse(Call<getslablistres_dto> call2, Response<getslablistres_dto> response) {
                getslablistres_dto userlistres = response.body();
                if (userlistres == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    isLoading = true;
                    return;
                }
                if (userlistres.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", userlistres.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // A page with zero entries still calls showSlabs and increments pageIndex.
                    for (int i = 0; i < userlistres.getMOBILEAPPLICATION().getUserList().size(); i++) {
                        userList.add(userlistres.getMOBILEAPPLICATION().getUserList().get(i));
                    }
                    // Cancels the loading dialog, hides the loading row and restores the scroll
                    // position.
                    showSlabs(userList);

                    pageIndex++;
                }
                else if (userlistres.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);

                    String message = userlistres.getMOBILEAPPLICATION().getMessage();
                    // Only a "Fail" reply with setting exactly "off" hides the add button; nothing
                    // shown here makes it visible again.
                    if(userlistres.getMOBILEAPPLICATION().getSetting().contentEquals("off"))
                    {
                        addFab.setVisibility(View.GONE);
                    }
                    SnackbarUtil.showSnackbar(parentLayout, message, getActivity());
                }
                // Reopens the gate after any parsed response, including one that is neither
                // "Success" nor "Fail".
                isLoading = true;

            }
            @Override
            public void onFailure(Call<getslablistres_dto> call2, Throwable th) {
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                isLoading = true;

            }
        });
    }
    private void setupPagination() {
        // loads the next page once the list is scrolled to its end
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll so that showSlabs can restore the position after it swaps
                // in a new adapter.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                boolean networkAvailable = AppUtils.isNetworkAvailable(getContext());
                // Only downward scrolls with a network connection are considered.
                if (networkAvailable && dy > 0) {
                    visibleCount = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                    // Example: 10 children visible, first visible position 40 and 50 items in
                    // total gives 10 + 40 >= 50, so the next page loads once. isLoading then
                    // blocks repeats until a callback resets it.
                    if (isLoading && visibleCount + firstVisible >= totalCount) {
                        isLoading = false;
                        loadingLayout.setVisibility(View.VISIBLE);
                        if (AppUtils.isNetworkAvailable(getContext())) {
                            loadSlabs();
                        } else {
                            SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", getActivity());
                        }
                    }
                }
            }
        });
    }
    /**
     * A fresh SlabAdapter is set over the whole accumulated list on every page, which would reset
     * the scroll to the top. Restoring listState afterwards keeps the user's place.
     */
    public void showSlabs(List<getslablistres_dto.UserList> users) {
        RecyclerView.Adapter<SlabAdapter.SlabViewHolder> adapter = new SlabAdapter(getContext(), users);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

    /**
     * Static fields point at the views of the most recently constructed dialog, letting the
     * fragment read and clear the inputs directly.
     */
    public static class AddSlabDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static TextInputEditText nameEdit,descEdit;
        public static Button saveButton;

        public AddSlabDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_slab_add);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            nameEdit = (TextInputEditText) findViewById(R.id.amountRangeTv);
            descEdit = (TextInputEditText) findViewById(R.id.desc);
            saveButton = (Button) findViewById(R.id.transferBtn);

        }
    }
}
