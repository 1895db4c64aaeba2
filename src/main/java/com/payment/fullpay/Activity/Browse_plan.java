/*
 * Fetches recharge plans for either a DTH or a prepaid connection from the payment API and shows
 * them as a horizontal row of tappable plan-type labels above a fragment container. onCreate reads
 * the stored credentials and the intent extras, clears the shared static lists and starts one
 * asynchronous request. The Retrofit callback copies the returned plans into result or result2,
 * collects their distinct short descriptions into rtype and calls showDescriptions.
 * showDescriptions builds the labels and commits a BrowsePlansFragment for the first type. When
 * the "plan" extra is absent, no request is made and a StateCodeFragment is shown instead.
 */
package com.payment.fullpay.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.payment.fullpay.Dto.Request.get_dthplan_dto;
import com.payment.fullpay.Dto.Request.get_plan_dto;
import com.payment.fullpay.Dto.Response.get_dthplan_res_dto;
import com.payment.fullpay.Dto.Response.get_plan_res_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui2.BrowsePlansFragment;
import app.ui2.StateCodeFragment;

public class Browse_plan extends AppCompatActivity {
    /**
     * rl anchors every snackbar in this activity, and back closes the screen; both are static, so
     * they hold the views of the most recently created instance.
     */
    public static RelativeLayout rl, back;
    public LinearLayout ll, toolbar;
    public LinearLayout scroll;
    String plan;
    String uid, tokenNumber,authoKey;
    SharedPreferences pref;
    LoadingDialog pd_browsePLan;
    /**
     * Distinct plan short descriptions in first-seen order; showDescriptions makes one label per
     * entry, so its size fixes the label array sizes.
     */
    public static ArrayList<String> rtype=new ArrayList<>();
    /**
     * Prepaid plans go in result and DTH plans in result2; being static, they outlive the
     * activity, which is why onCreate clears them before loading.
     */
    public static List<get_plan_res_dto.Result> result=new ArrayList<>();
    public static List<get_dthplan_res_dto.Result> result2=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);
        FontUtils.applyFont(this,"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        back=findViewById(R.id.back);
        rl=findViewById(R.id.rl);
        ll=findViewById(R.id.ll);
        toolbar=findViewById(R.id.toolbar);
        scroll=findViewById(R.id.linear_scrollbar);
        // The dialog is shown before each request and cancelled on failure, on a null body, on a
        // "Fail" response and once a plan fragment has been committed.
        pd_browsePLan=new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        // Any of these three values is null if it was never stored; they are passed unchanged into
        // the request header and body.
        pref = getApplicationContext().getSharedPreferences("Mypreference", MODE_PRIVATE);
        uid = pref.getString("userId", null);
        tokenNumber=pref.getString("tokenNumber",null);
        authoKey=pref.getString("authoKey",null );
        // Only the presence of this extra matters here: null leads to the state-code screen, and
        // any non-null value leads to loading plans.
        plan=getIntent().getStringExtra("plan");
        // Without these clears, a second visit would append the new plans to those from the
        // previous visit.
        if (result!=null){
            result.clear();
        }
        if (result2!=null){
            result2.clear();
        }
        if (rtype!=null){
            rtype.clear();
        }

        if (plan!=null){
            // When "plan" is set, "from_" must also be set, because contentEquals is called on it;
            // a value other than "dth" or "prepaid" starts no request.
            if (getIntent().getStringExtra("from_").contentEquals("dth")){
                if (AppUtils.isNetworkAvailable(getApplicationContext())){
                    pd_browsePLan.show();
                    loadDthPlans();
                }else
                    SnackbarUtil.showSnackbar(rl,"No Internet Connection",Browse_plan.this);
            }else if (getIntent().getStringExtra("from_").contentEquals("prepaid")){
                if (AppUtils.isNetworkAvailable(getApplicationContext())){
                    pd_browsePLan.show();
                    loadPrepaidPlans();
                }else
                    SnackbarUtil.showSnackbar(rl,"No Internet Connection",Browse_plan.this);

            }
        }else
        {
            // No plan extra means the user still has to choose a state, so the state-code fragment
            // is committed without a back-stack entry.
            replaceFragment(new StateCodeFragment());
        }



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Sends the user id, the "mobile" extra, the operator id held statically on Mobile_Recharge
     * and the token. Unlike the prepaid request, it sends no circle id.
     */
    private void loadDthPlans() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authoKey);
        PaymentApi apiInterface;
        apiInterface = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
        get_dthplan_dto.MOBILEAPPLICATION mobileapplication1=new get_dthplan_dto.MOBILEAPPLICATION(uid,getIntent().getStringExtra("mobile"),Mobile_Recharge.operatorId,tokenNumber);
        get_dthplan_dto mobileapplication2=new get_dthplan_dto(mobileapplication1);
        Call<get_dthplan_res_dto> call = apiInterface.getDthPlan(headerMap,mobileapplication2);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<get_dthplan_res_dto>() {
            @Override
            public void onFailure(Call<get_dthplan_res_dto> call, Throwable t) {
                pd_browsePLan.cancel();
            }
            @Override
            public void onResponse(Call<get_dthplan_res_dto> call, Response<get_dthplan_res_dto> response) {
                String status;
                get_dthplan_res_dto response1=response.body();
                // A null body, for example after a non-2xx HTTP status, only dismisses the dialog,
                // with no message to the user.
                if (response1==null){
                    pd_browsePLan.cancel();
                    return;
                }
                if (response1.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    for (int i=0;i<response1.getMOBILEAPPLICATION().getResult().size();i++){
                        result2.add(response1.getMOBILEAPPLICATION().getResult().get(i));
                        // Deduplicates types while keeping order: descriptions "Topup", "Data",
                        // "Topup" give rtype ["Topup", "Data"].
                        if (!rtype.contains(response1.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription()))
                        rtype.add(response1.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription());
                    }
                    showDescriptions(rtype);
                }else if (response1.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    pd_browsePLan.cancel();
                    status=response1.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rl,status,Browse_plan.this);
                }

            }
        });
    }

    /**
     * Same flow as loadDthPlans, except the request also carries Mobile_Recharge.circleId and the
     * plans are stored in result.
     */
    private void loadPrepaidPlans() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authoKey);
        PaymentApi apiInterface;
        apiInterface = RetrofitClientInstance.getRetrofit().create(PaymentApi.class);
        get_plan_dto.MOBILEAPPLICATION mobileapplication1=new get_plan_dto.MOBILEAPPLICATION(uid,getIntent().getStringExtra("mobile"),Mobile_Recharge.operatorId,Mobile_Recharge.circleId,tokenNumber);
        get_plan_dto mobileapplication2=new get_plan_dto(mobileapplication1);
        Call<get_plan_res_dto> call = apiInterface.getPlan(headerMap,mobileapplication2);
        call.enqueue(new Callback<get_plan_res_dto>() {
            @Override
            public void onFailure(Call<get_plan_res_dto> call, Throwable t) {
                pd_browsePLan.cancel();
            }
            @Override
            public void onResponse(Call<get_plan_res_dto> call, Response<get_plan_res_dto> response) {
                String status;
                get_plan_res_dto response1=response.body();
                if (response1==null){
                    pd_browsePLan.cancel();
                    return;
                }
                if (response1.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    for (int i=0;i<response1.getMOBILEAPPLICATION().getResult().size();i++){
                        result.add(response1.getMOBILEAPPLICATION().getResult().get(i));
                        if (!rtype.contains(response1.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription()))
                            rtype.add(response1.getMOBILEAPPLICATION().getResult().get(i).getRechargeShortDescription());
                    }
                    showDescriptions(rtype);
                }else if (response1.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    pd_browsePLan.cancel();
                    status=response1.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rl,status,Browse_plan.this);
                }
            }
        });
    }

    /**
     * Appends a bold label and a thin divider to ll for each rtype entry, then selects index 0 by
     * default. If rtype is empty, rtype.get(0) throws, the catch below logs it and no fragment is
     * committed.
     */
    private void showDescriptions(final ArrayList<String> rtype) {
        try {
            final TextView[] r = new TextView[rtype.size()];
            final View[] v = new View[rtype.size()];
            for(int j=0;j<rtype.size();j++) {
                String rt=rtype.get(j);
                final int finalJ1 = j;
                r[finalJ1]=new TextView(getApplicationContext());
                r[finalJ1].setTextColor(getResources().getColor(R.color.txtgrey));
                r[finalJ1].setText(rt);
                r[finalJ1].setTextSize(17);
                // The index is stored as the tag, but the click listener uses the captured index
                // instead.
                r[finalJ1].setTag(finalJ1);
                r[finalJ1].setTypeface(null, Typeface.BOLD);
                // Margins are raw pixels: 20 on the left and 10 on the right between labels.
                LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pm.setMargins(20, 0,10, 0);
                r[finalJ1].setLayoutParams(pm);
                v[finalJ1]=new View(getApplicationContext());
                v[finalJ1].setBackgroundColor(getResources().getColor(R.color.viewbg));
                // The divider is a 3-pixel-wide vertical bar the height of ll, inset 30 pixels at
                // the top and bottom so it is shorter than the labels' row.
                LinearLayout.LayoutParams pm2 = new LinearLayout.LayoutParams(3, LinearLayout.LayoutParams.MATCH_PARENT);
                pm2.setMargins(20, 30, 20, 30);
                v[finalJ1].setLayoutParams(pm2);
                ll.addView(r[finalJ1]);
                ll.addView(v[finalJ1]);
                // The loop index is copied into a final local so the anonymous listener can
                // capture it.
                final int finalJ = j;
                r[finalJ].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        r[finalJ].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        // Turns every other label back to grey, so exactly one label is
                        // highlighted after a tap.
                        for (int k = 0; k < rtype.size(); k++) {
                            if (k != finalJ) {
                                r[k].setTextColor(getResources().getColor(R.color.txtgrey));
                            }
                        }
                        Bundle b;
                        Fragment f;
                        // The fragment gets "from" set to "prepaid" or, for any other source,
                        // "dth", plus the tapped type as "rtype"; both branches differ only in
                        // that string.
                        if (getIntent().getStringExtra("from_").contentEquals("prepaid")){
                             b=new Bundle();
                             b.putString("from","prepaid");
                            b.putString("rtype",rtype.get(finalJ));
                             f=new BrowsePlansFragment();
                             f.setArguments(b);
                             // Each tap is added to the back stack, so Back steps through
                             // previously tapped types before leaving the activity.
                             replaceFragmentWithBackStack(f);
                        }else {
                             b=new Bundle();
                             b.putString("from","dth");
                            b.putString("rtype",rtype.get(finalJ));
                             f=new BrowsePlansFragment();
                             f.setArguments(b);
                             replaceFragmentWithBackStack(f);
                        }

                        pd_browsePLan.cancel();
                    }
                });



            }
            // The first plan type is selected and shown by default
            String plantype=rtype.get(0);
            Bundle b;
            Fragment f;
            if (getIntent().getStringExtra("from_").contentEquals("prepaid")){
                r[0].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                b=new Bundle();
                b.putString("from","prepaid");
                b.putString("rtype",plantype);
                f=new BrowsePlansFragment();
                f.setArguments(b);
                replaceFragment(f);
                pd_browsePLan.cancel();
            }else {
                r[0].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                b=new Bundle();
                b.putString("from","dth");
                b.putString("rtype",plantype);
                f=new BrowsePlansFragment();
                f.setArguments(b);
                replaceFragment(f);
                pd_browsePLan.cancel();
            }
        }catch (Exception e){
            // Any exception while building the labels is logged, and the labels already added stay
            // on screen.
            e.printStackTrace();
        }
    }




    /**
     * Swaps whatever is in R.id.frame for the given fragment after hiding the soft keyboard,
     * without recording the change for Back.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AppUtils.hideKeyboard(this);
        fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();
    }

    /**
     * Same as replaceFragment, but records the transaction so Back restores the previous fragment.
     */
    public void replaceFragmentWithBackStack(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AppUtils.hideKeyboard(this);
        fragmentManager.beginTransaction().replace(R.id.frame, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the custom exit animation resources replace the default transition
        // when Back finishes the activity.
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }
}
