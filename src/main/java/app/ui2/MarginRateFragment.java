/*
 * Fetches the user's margin rates for all services and sorts them into twelve static lists.
 * onCreateView builds the tabs from a TwelveServicePagerAdapter, reads credentials from the
 * "Mypreference" shared preferences and, when the network is available, calls loadMarginRates. In
 * the response, the general records are split by operator type into eight lists, while DMT, AEPS,
 * denomination and payout records are copied from their own arrays. Once all lists are filled, a
 * static loader on each of twelve margin fragment classes is called with the context, and the
 * stored current balance is updated. Because the lists are static, they outlive this fragment and
 * can be reached without an instance of it.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui.TwelveServicePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.payment.fullpay.Activity.MarginRate;
import com.payment.fullpay.Dto.Request.getmarginrate_dto;
import com.payment.fullpay.Dto.Response.getmarginrateres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarginRateFragment extends Fragment {
    /**
     * Each list starts as an empty ArrayList and is replaced by a new one on every response with a
     * body that arrives while the fragment is added, before the Success check.
     */
    public static List<getmarginrateres_dto.Record> panCouponRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> insuranceRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> fastagRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> gasRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> prepaidRecords = new ArrayList<>();
    /**
     * AEPS, denomination, DMT and payout entries use their own record types; the other eight lists
     * share the general Record type.
     */
    public static List<getmarginrateres_dto.aepsRecord> aepsRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> postpaidRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> dthRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.denomRecord> denomRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> electricityRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.dmtRecord> dmtRecords = new ArrayList<>();
    public static List<getmarginrateres_dto.payoutRecord> payoutRecords = new ArrayList<>();
    View rootView;
    TabLayout tabLayout;
    /**
     * Static, so it holds the pager of the most recently created instance of this fragment.
     */
    static ViewPager pagerView;
    RelativeLayout backButton;
    LoadingDialog loadingDialog;
    SharedPreferences prefs;
    String authKey, userId, tokenNumber;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.replaceFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.margin_tab, container, false);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);
        backButton = (RelativeLayout) rootView.findViewById(R.id.back);

        pagerView = (ViewPager) rootView.findViewById(R.id.pager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        TwelveServicePagerAdapter adapter = new TwelveServicePagerAdapter(getChildFragmentManager());
        pagerView.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the tab strip exists before
        // dividers are added below.
        tabLayout.setupWithViewPager(pagerView);

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        // Without a network, no request is made; the lists keep whatever they last held, and the
        // snackbar uses the static root layout of MarginRate.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadingDialog.show();
            loadMarginRates();
        } else {
            SnackbarUtil.showSnackbar(MarginRate.rootLayout, "No Internet Connection", getActivity());
        }

        // The TabLayout's first child is the strip that holds the tab views; SHOW_DIVIDER_MIDDLE
        // draws the divider only between tabs, not at either end.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(getContext().getResources().getDrawable(R.drawable.line_divider));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button delegates to the activity's own back handling.
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }

    /**
     * Posts the user id and token with the stored key under "Authentication" and fills the static
     * lists from the result. Retrofit delivers both callbacks on the main thread, so the list
     * updates and UI calls below run there.
     */
    private void loadMarginRates() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        PaymentApi getMarginRateApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getmarginrate_dto.MOBILEAPPLICATION modelApplication =
                new getmarginrate_dto.MOBILEAPPLICATION(userId, tokenNumber);
        getmarginrate_dto requestObject = new getmarginrate_dto(modelApplication);
        Call<getmarginrateres_dto> call = getMarginRateApi.getMarginRate(map, requestObject);
        call.enqueue(new Callback<getmarginrateres_dto>() {
            @Override
            public void onFailure(Call<getmarginrateres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<getmarginrateres_dto> call, Response<getmarginrateres_dto> response) {
                getmarginrateres_dto getmarginrateres_dto = response.body();
                // Returning when the fragment is detached avoids the getContext() and
                // getActivity() calls below on a fragment without a host.
                if (getmarginrateres_dto == null || !isAdded()) {
                    loadingDialog.cancel();
                    return;
                }

                // Reset the static record lists before filling them again
                if ((prepaidRecords == null) && (insuranceRecords == null) && (panCouponRecords == null) && (fastagRecords == null) &&
                        (gasRecords == null) && (postpaidRecords == null) && (dthRecords == null) && (dmtRecords == null) &&
                        (electricityRecords == null) && (denomRecords == null) && (payoutRecords == null) &&
                        (aepsRecords == null)) {
                    prepaidRecords.clear();
                    aepsRecords.clear();
                    postpaidRecords.clear();
                    dthRecords.clear();
                    dmtRecords.clear();
                    electricityRecords.clear();
                    denomRecords.clear();
                    payoutRecords.clear();
                    insuranceRecords.clear();
                    fastagRecords.clear();
                    gasRecords.clear();
                    panCouponRecords.clear();
                } else {
                    // The static lists are non-null from their initializers, so each is replaced
                    // here with a new empty ArrayList. The previous list objects are not modified,
                    // so code still holding an old reference keeps the old contents.
                    prepaidRecords = new ArrayList<>();
                    aepsRecords = new ArrayList<>();
                    postpaidRecords = new ArrayList<>();
                    dthRecords = new ArrayList<>();
                    dmtRecords = new ArrayList<>();
                    electricityRecords = new ArrayList<>();
                    denomRecords = new ArrayList<>();
                    payoutRecords = new ArrayList<>();
                    insuranceRecords = new ArrayList<>();
                    fastagRecords = new ArrayList<>();
                    gasRecords = new ArrayList<>();
                    panCouponRecords = new ArrayList<>();
                }

                // The lists were emptied above, so a "Fail" response leaves all twelve lists
                // empty.
                if (getmarginrateres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // The balance is not a String here and is converted with toString(); commit()
                    // writes it synchronously.
                    prefs.edit().putString("currentBalance", getmarginrateres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // Sorting is by exact, case-sensitive match. For example, a record of type
                    // "FASTag" goes to fastagRecords, while "Fastag" or an unknown type matches no
                    // branch and is dropped. A null type throws.
                    for (int i = 0; i < getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        String operatorType = getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType();
                        if (operatorType.contentEquals("Prepaid")) {
                            prepaidRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Postpaid")) {
                            postpaidRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("DTH")) {
                            dthRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Electricity")) {
                            electricityRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Insurance")) {
                            insuranceRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("FASTag")) {
                            fastagRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("GAS")) {
                            gasRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("PANCoupon")) {
                            panCouponRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }

                    // The DMT, AEPS, denomination and payout arrays are copied whole, in response
                    // order, with no filtering.
                    for (int i = 0; i < getmarginrateres_dto.getMOBILEAPPLICATION().getdmtRecord().size(); i++) {
                        dmtRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getdmtRecord().get(i));
                    }

                    for (int i = 0; i < getmarginrateres_dto.getMOBILEAPPLICATION().getAepsRecord().size(); i++) {
                        aepsRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getAepsRecord().get(i));
                    }
                    Gson gson = new Gson();
                    // Logs the raw AEPS array as JSON under the tag "aepsRecords".
                    Log.i("aepsRecords", gson.toJson(getmarginrateres_dto.getMOBILEAPPLICATION().getAepsRecord()));

                    for (int i = 0; i < getmarginrateres_dto.getMOBILEAPPLICATION().getDenomRecord().size(); i++) {
                        denomRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getDenomRecord().get(i));
                    }

                    for (int i = 0; i < getmarginrateres_dto.getMOBILEAPPLICATION().getPayoutRecord().size(); i++) {
                        payoutRecords.add(getmarginrateres_dto.getMOBILEAPPLICATION().getPayoutRecord().get(i));
                    }
                    // These twelve refresh calls run only after every list has been filled, and
                    // before the loading dialog is closed.
                    MarginPrepaidFragment.loadAdapter(getContext());
                    PrepaidMarginFragment.populateList(getContext());
                    DthMarginFragment.bindAdapter(getContext());
                    FastagMarginFragment.populateAdapter(getContext());
                    MarginDmtFragment.bindAdapter(getContext());
                    MarginElectricityFragment.populateAdapter(getContext());
                    MarginDenomFragment.loadDenomAdapter(getContext());
                    MarginPayoutFragment.loadMarginList(getContext());
                    MarginInsuranceFragment.populateList(getContext());
                    GasMarginFragment.populateAdapter(getContext());
                    MarginPanFragment.setupAdapter(getContext());
                    MarginAepsFragment.loadAepsAdapter(getContext());

                    // The loading dialog is closed only after the balance is saved, all lists are
                    // filled and every refresh call has returned.
                    loadingDialog.cancel();

                } else if (getmarginrateres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // On "Fail", the server's message is shown in a snackbar on MarginRate's
                    // static root layout.
                    loadingDialog.cancel();
                    String failureMessage = getmarginrateres_dto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(MarginRate.rootLayout, failureMessage, getActivity());
                }
            }
        });
    }
}
