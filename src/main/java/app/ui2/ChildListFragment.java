/*
 * Shows a paged, searchable list of member accounts fetched from the server, with pull-to-refresh,
 * a filter dialog and an add-user button. onCreateView reads the stored credentials, wires views
 * and listeners and requests the first page. The scroll listener requests each later page once the
 * end of the list is visible. fetchChildList sends the user id, search text and page index,
 * appends the returned users to records, redraws through showRecords and then advances pageIndex.
 * Setting isRefreshing makes the next fetch restart at page zero with an empty list, and isLoading
 * stops the scroll listener from starting a second request while one is pending.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getchildlist_dto;
import com.payment.fullpay.Dto.Response.getchildlistres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import app.adapters.MemberListAdapter;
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

public class ChildListFragment extends Fragment {

    RecyclerView recyclerView;

    String authKey,userId,tokenNumber,userType;

    RelativeLayout fabLayout,closeLayout;
    /**
     * Page number sent with the next request. It is static, so every instance shares it. It is
     * reset to 0 in onCreateView and on any refresh, and incremented after each successful page:
     * after two successful loads it is 2, so the third request asks for "2".
     */
    static int pageIndex;

    /**
     * Layout-manager readings taken on each downward scroll to decide whether the end of the list
     * has been reached.
     */
    int firstVisible, totalCount,visibleCount;
    SharedPreferences prefs;

    /**
     * Host activity, set in onCreateView. Its parentLayout anchors every snackbar here, and its
     * replaceFragmentWithBackStack opens the add-user screen.
     */
    public static Dashboard dashboard;
    /**
     * True when the scroll listener may start a request. It is set false when that listener starts
     * one and true again when the callback finishes, so repeated scroll events do not stack
     * requests.
     */
    private boolean isLoading = true;


    /**
     * Body of the latest response. It is static and overwritten by each callback, and it is null
     * when the response carried no body.
     */
    public static getchildlistres_dto response;
    View rootView;
    LoadingDialog progressDialog;

    RelativeLayout loadingLayout,backLayout,mobileTextLayout;
    LinearLayoutManager layoutManager;

    /**
     * Scroll position captured on every scroll. showRecords restores it after attaching a fresh
     * adapter, so the list stays where the user was instead of jumping to the top.
     */
    Parcelable recyclerState;
    LinearLayout mobileLayout;
    TextView countText,mobileText;

    SwipeRefreshLayout swipeRefresh;
    /**
     * Dialog holding the search field, the search button and a back area. Its views are kept in
     * static fields, so onCreateView attaches listeners to the last dialog built.
     */
    public static class MemberFilterDialog extends Dialog {

        public static TextInputEditText searchInput;

        public static RelativeLayout backLayout;
        public static Button searchButton;


        public MemberFilterDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_member_filter);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);

            searchButton = findViewById(R.id.transferBtn);
            searchInput = findViewById(R.id.amount_edt);





        }
    }
    /**
     * Built anew on each onCreateView. The search and back listeners are attached to its views
     * there.
     */
    MemberFilterDialog filterDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup)getView());

    }

    /**
     * Count shown in countText. An accepted search adds one, closing the search label subtracts
     * one and pull-to-refresh sets it back to 0. For example, two searches without a refresh show
     * 2, and closing then shows 1.
     */
    int searchCount=0;
    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to the container itself.
        rootView = inflater.inflate(R.layout.child_list, container, false);



        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        filterDialog = new MemberFilterDialog(getContext(), R.style.ThemeDialogCustom);
        recyclerView = rootView.findViewById(R.id.rv);
        closeLayout = rootView.findViewById(R.id.close2);
        mobileLayout = rootView.findViewById(R.id.mobile_ll);
        mobileText=rootView.findViewById(R.id.mobile);
        mobileTextLayout=rootView.findViewById(R.id.mobile_txt);
        countText=rootView.findViewById(R.id.c_count);


        backLayout=rootView.findViewById(R.id.back);
        fabLayout=rootView.findViewById(R.id.fab);


        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        // pageIndex is static, so it is zeroed here so the first request asks for page 0 even if
        // an earlier instance advanced it.
        pageIndex=0;
        // The cast requires the host activity to be a Dashboard; any other host throws
        // ClassCastException here.
        dashboard=(Dashboard)getActivity();
        countText.setText(String.valueOf(searchCount));




        progressDialog=new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials come from the private "Mypreference" store. Each value is null when its key
        // was never saved.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);
        userType = prefs.getString("userType",null);

        // A fragment kept on the back stack keeps its records when its view is rebuilt. Clearing
        // them here stops old rows from appearing twice once page 0 is loaded again.
        if(records!=null){
            records.clear();
        }





        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no network, only a snackbar is shown and the list stays empty until a refresh or
        // scroll succeeds.
        if(AppUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            fetchChildList(searchText);

        }else {
            SnackbarUtil.showSnackbar(dashboard.parentLayout, "No Internet Connection", getActivity());
        }
        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefreshing makes fetchChildList reset paging and clear records. Clearing the
                // search text, hiding the search label and showing the filter button returns the
                // screen to the unfiltered list.
                isRefreshing=true;
                searchText="";
                searchCount=0;
                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(searchCount));

                if(AppUtils.isNetworkAvailable(getContext())){
                    progressDialog.show();
                    fetchChildList(searchText);
                }else {
                    SnackbarUtil.showSnackbar(dashboard.parentLayout, "No Internet Connection", getActivity());
                }


                // The swipe spinner is stopped at once. Progress is shown by progressDialog and
                // the loading row instead.
                swipeRefresh.setRefreshing(false);

            }
        });

        // Retailers get no add-user button. userType must have been stored, because contentEquals
        // is called on it directly.
        if(userType.contentEquals("Retailer")){
            fabLayout.setVisibility(View.GONE);
        }


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.replaceFragmentWithBackStack(new AddUserFragment());

            }
        });



        mobileLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The field is emptied each time the dialog opens, so earlier search text is not
                // shown.
                filterDialog.searchInput.setText("");

                filterDialog.show();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing the search label drops the filter and reloads from page 0. Unlike
                // refresh, it checks no network state before requesting.
                searchCount--;
                searchText="";
                isRefreshing=true;

                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(searchCount));

                progressDialog.show();
                fetchChildList(searchText);

            }
        });

        filterDialog.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is rejected with a toast and the dialog stays open. Any other text
                // starts a filtered load from page 0 and shows the text in the search label.
                searchText=filterDialog.searchInput.getText().toString();
                if(searchText.length()==0){
                    Toast.makeText(getContext(),"Enter Mobile No. or Name", Toast.LENGTH_SHORT).show();;
                }else {
                    searchCount++;
                    filterDialog.dismiss();
                    mobileLayout.setVisibility(View.GONE);
                    mobileTextLayout.setVisibility(View.VISIBLE);
                    mobileText.setText(searchText);
                    countText.setText(String.valueOf(searchCount));

                    // The next fetch must restart from page 0, so the filtered results replace the
                    // current list instead of being appended to it.
                    isRefreshing=true;
                    progressDialog.show();

                    fetchChildList(searchText);


                }
            }
        });

        filterDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();


            }
        });


        addScrollListener();

        return rootView;
    }

    String searchText="";
    Boolean isRefreshing=false;
    /**
     * Builds and sends one page request and handles the reply asynchronously. Either reset check
     * clears records and zeroes pageIndex whenever isRefreshing is true, whatever the search text.
     */
    private    void  fetchChildList(String searchText){
        if(!searchText.isEmpty() && isRefreshing){
            ChildListFragment.pageIndex=0;
            if(records!=null){
                records.clear();
            }
        }
        if(isRefreshing) {
            ChildListFragment.pageIndex = 0;
            if (records != null) {
                records.clear();
            }
        }
        // The server takes the page number as a string, so page 3 is sent as "3".
        String mySNo = Integer.toString(pageIndex);


        // The stored auth key goes in the "Authentication" header. The user id, search text, page
        // and token go in the request body.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication",authKey);
        PaymentApi fetchChild= RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);

        getchildlist_dto.MOBILEAPPLICATION mobileapplication=new getchildlist_dto.MOBILEAPPLICATION(userId,searchText,mySNo,tokenNumber);
        getchildlist_dto data=new getchildlist_dto(mobileapplication);

        Call<getchildlistres_dto> getChild=fetchChild.getChildList(headerMap,data);
        getChild.enqueue(new Callback<getchildlistres_dto>() {
            @Override
            public void onResponse(Call<getchildlistres_dto> call, Response<getchildlistres_dto> r) {

                // isRefreshing is cleared on any response, so later scroll loads append to the
                // list instead of resetting it.
                response = r.body();
                if(isRefreshing ){
                    isRefreshing=false;
                }
                // A missing body only hides the loaders and leaves the list as it was.
                if(response==null){
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    return;
                }
                // On "Success", the reported balance is saved to preferences and the users are
                // appended in server order. The list is then redrawn and the page advanced: for
                // example, page 0 returning 10 users leaves records at 10 and pageIndex at 1.
                if(  response.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", response.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for(int i=0;i<response.getMOBILEAPPLICATION().getUserList().size();i++) {
                        records.add(response.getMOBILEAPPLICATION().getUserList().get(i));
                    }
                    showRecords(records);
                    pageIndex++;
                }
                else if(response.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String message=response.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(dashboard.parentLayout, message, getActivity());
                }

                // Lets the scroll listener request the next page again.
                isLoading=true;
            }

            @Override
            public void onFailure(Call<getchildlistres_dto> call, Throwable t) {
                // On a network or parsing failure, the loaders are hidden, scrolling is enabled
                // again and a generic message is shown, while records and pageIndex stay
                // unchanged.
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                isLoading=true;
                SnackbarUtil.showSnackbar(dashboard.parentLayout, "Something went wrong", getActivity());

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
                    // Only downward scrolls (dy > 0) can trigger a load, and only while isLoading
                    // is true.
                    if (dy > 0) {

                        firstVisible = layoutManager.findFirstVisibleItemPosition();
                        totalCount = layoutManager.getItemCount();
                        visibleCount = layoutManager.getChildCount();
                        if (isLoading) {
                            // The end of the list is reached when first visible position plus
                            // visible rows is at least the item count. For example, 5 + 5 >= 10
                            // loads the next page.
                            if ((firstVisible + visibleCount) >= totalCount) {
                                // isLoading is cleared before the request starts, so further
                                // scroll events cannot send the same page twice.
                                isLoading = false;
                                loadingLayout.setVisibility(View.VISIBLE);
                                if(AppUtils.isNetworkAvailable(getContext())) {
                                    fetchChildList(searchText);


                                }else {
                                    SnackbarUtil.showSnackbar(dashboard.parentLayout, "No Internet Connection", getActivity());
                                }



                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Holds every page loaded so far. The same list is handed to each new adapter.
     */
    List<getchildlistres_dto.UserList> records=new ArrayList<>();
    /**
     * Attaches a new adapter over the full accumulated list, with this fragment as its third
     * argument. It then hides both loaders and reapplies the saved scroll position so the view
     * does not return to the top.
     */
    public void showRecords(List<getchildlistres_dto.UserList> records){


        MemberListAdapter adapter=new MemberListAdapter( getContext(),records,this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
    }
}
