/*
 * Builds a support screen showing parent contact details, an expandable list of bank accounts,
 * social links, call and mail entries and back navigation. onCreateView binds the views, reads the
 * social links and credentials from shared preferences and, when online, requests the bank list.
 * That request's callback fills in the name, mobile number and account list and stores the current
 * balance. Tapping the expand row rotates the arrow and animates the account list open or shut
 * through expandView and collapseView, tracked by the expanded flag. onResume makes the root view
 * take key events so that the back key swaps in the dashboard fragment.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BankAccountAdapter;
import app.api.PaymentApi;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getbanklist_dto;
import com.payment.fullpay.Dto.Response.Getbanklistres;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.util.HashMap;

public class SupportFragment extends Fragment {
    View rootView;
    RelativeLayout backButton;
    RelativeLayout contentLayout;

    RelativeLayout fbButton,instaButton,twitterButton,youtubeButton;
    LinearLayout callLayout,mailLayout,chatLayout,expandLayout;
    ImageView arrowIcon;
    RecyclerView accountList;
    LinearLayoutManager layoutManager;
    /**
     * Tracks whether the account list is open; it starts false in onCreateView and each tap on the
     * expand row flips it.
     */
    Boolean expanded;
    TextView nameText,mobileText;
    LoadingDialog loadingDialog;
    String authKey;
    String userId;
    String tokenNumber;
    Dashboard dashboard;
    SharedPreferences prefs;
    String twitterLink,fbLink,instaLink,youtubeLink;
    /**
     * Shrinks the view from its measured height to zero, then sets GONE on the final frame so it
     * takes no layout space. The height is read once at the start, so the view must already have
     * been measured.
     */
    public static void collapseView(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // The shrink is linear: with a 400 px start height, at time 0.25 the height is
                    // 400 - 100 = 300 px.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // duration grows with the height: 1 ms per dp
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        // Example: for 300 px at density 2.0, the duration set above is 150 ms.
        view.startAnimation(a);
    }

    /**
     * Measures the view's content height, sets its height to 1 px, makes it visible and grows it
     * to the measured height. The final frame switches to WRAP_CONTENT so the view can still
     * resize if its content changes later.
     */
    public static void expandView(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: with a 600 px target, the height at time 0.5 is 300 px.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // duration grows with the height: 1 ms per dp
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.support, container, false);
        FontUtils.setDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog=new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        backButton=(RelativeLayout)rootView.findViewById(R.id.back);
        contentLayout=(RelativeLayout)rootView.findViewById(R.id.rl);
        fbButton=(RelativeLayout)rootView.findViewById(R.id.fb_btn);
        instaButton=(RelativeLayout)rootView.findViewById(R.id.insta_btn);
        twitterButton=(RelativeLayout)rootView.findViewById(R.id.twitter_btn);
        youtubeButton=(RelativeLayout)rootView.findViewById(R.id.youtube_btn);
        callLayout=(LinearLayout) rootView.findViewById(R.id.call);
        mailLayout=(LinearLayout) rootView.findViewById(R.id.mail);
        chatLayout=(LinearLayout) rootView.findViewById(R.id.chatll);
        expandLayout=(LinearLayout) rootView.findViewById(R.id.imgll);
        arrowIcon=(ImageView) rootView.findViewById(R.id.imgarrow);
        accountList = (RecyclerView)rootView.findViewById(R.id.rv);
        nameText = (TextView)rootView.findViewById(R.id.name);
        mobileText = (TextView)rootView.findViewById(R.id.mob);
        expanded = false;
        layoutManager = new LinearLayoutManager(getContext());
        accountList.setLayoutManager(layoutManager);
        // Assumes the host activity is Dashboard; openCall and openMail use it to swap in
        // fragments.
        dashboard=(Dashboard)getActivity();
        prefs=getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        twitterLink =prefs.getString(AppConstants.twitterUrlKey,null);
        fbLink =prefs.getString(AppConstants.fbUrlKey,null);
        instaLink =prefs.getString(AppConstants.instaUrlKey,null);
        youtubeLink =prefs.getString(AppConstants.youtubeUrlKey,null);
        authKey =prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);

        // Only this first load checks the network; with no connection the account list stays empty
        // until the view is created again.
        if(AppUtils.isNetworkAvailable(getContext())) {
            loadingDialog.show();
            loadBankList();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.parentLayout,"No Internet Connection",getActivity());
        }

        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening and shutting turn the arrow by opposite quarter turns, so its angle
                // stays in step with the expanded flag.
                if(expanded) {
                    arrowIcon.animate().rotationBy(-90f).setDuration(100).start();
                    collapseView(accountList);
                    expanded = Boolean.FALSE;
                } else {
                    arrowIcon.animate().rotationBy(90f).setDuration(100).start();
                    expandView(accountList);
                    expanded = Boolean.TRUE;
                }
            }
        });

        fbButton.setOnClickListener(view -> openFacebook(view));
        twitterButton.setOnClickListener(view -> openTwitter(view));
        instaButton.setOnClickListener(view -> openInstagram(view));
        youtubeButton.setOnClickListener(view -> openYoutube(view));
        callLayout.setOnClickListener(view-> openCall(view));
        mailLayout.setOnClickListener(view-> openMail(view));
        backButton.setOnClickListener(view->openHome(view));

        return rootView;
    }
    /**
     * Posts the user id and token, with the auth key as an Authentication header. Every outcome
     * closes the loading dialog; only a Fail response shows its message, while a null body, any
     * other response text or a network failure end without notice.
     */
    private void loadBankList() {
        HashMap<String, String> loginMap = new HashMap<>();
        loginMap.put("Authentication", authKey);
        PaymentApi apiService =
                RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        getbanklist_dto.MOBILEAPPLICATION mOBILEAPPLICATION=new getbanklist_dto.MOBILEAPPLICATION(userId,tokenNumber);
        getbanklist_dto loginRequest=new getbanklist_dto(mOBILEAPPLICATION);
        retrofit2.Call<Getbanklistres> call = apiService.getBankList(loginMap,loginRequest);
        call.enqueue(new retrofit2.Callback<Getbanklistres>() {
            @Override
            public void onResponse(retrofit2.Call<Getbanklistres> call, retrofit2.Response<Getbanklistres> response) {
                Getbanklistres getbanklistres=response.body();
                if(getbanklistres==null) {
                    loadingDialog.cancel();
                    return;
                }
                if(getbanklistres.getMobileApplication().getResponse().equals("Success")) {

                    // The trailing comma and space go before the mobile number, which is shown in
                    // mobileText.
                    nameText.setText("Name: "+getbanklistres.getMobileApplication().getParentName()+", ");
                    mobileText.setText(getbanklistres.getMobileApplication().getParentMobile());
                    // Saves the balance from this response with commit, which writes
                    // synchronously.
                    prefs.edit().putString("currentBalance",getbanklistres.getMobileApplication().getCurrentBalance().toString()).commit();
                    // The accounts go to a fresh adapter; whether the user sees them depends on
                    // the expand state.
                    BankAccountAdapter bankAccountAdapter=new BankAccountAdapter(getContext(),getbanklistres.getMobileApplication().getaccountDetais());
                    accountList.setAdapter(bankAccountAdapter);

                    loadingDialog.cancel();
                }
                else if(getbanklistres.getMobileApplication().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message=getbanklistres.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout,message,getActivity());
                }
                else {
                    loadingDialog.cancel();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<Getbanklistres> call, Throwable t) {
                loadingDialog.cancel();
            }

        });

    }

  /**
   * Opens the stored Facebook link in whichever app handles a web URI. Any exception from parsing
   * or starting the activity, such as there being no handler, is swallowed, so the tap then does
   * nothing.
   */
  private void openFacebook(View view) {
      try{
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("https://"+fbLink));
          getContext().startActivity(intent);
      }
      catch(Exception e){
      }
  }

  /**
   * Follows the same pattern as openFacebook, using the Twitter link.
   */
  private void openTwitter(View view) {
    try{
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("https://"+twitterLink));
          getContext().startActivity(intent);
      }
      catch(Exception e){
      }
  }

  /**
   * Follows the same pattern as openFacebook, using the Instagram link.
   */
  private void openInstagram(View view) {
      try{
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("https://"+instaLink));
          getContext().startActivity(intent);
      }
      catch(Exception e){
      }
  }

  /**
   * Follows the same pattern as openFacebook, using the YouTube link.
   */
  private void openYoutube(View view) {
      try{
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("https://"+youtubeLink));
          getContext().startActivity(intent);
      }
      catch(Exception e){
      }
  }
    /**
     * Swaps in the call screen through the host Dashboard's back-stack replace.
     */
    private void openCall(View view) {
      dashboard.replaceFragmentWithBackStack(new CallUsFragment());
    }

    private void openMail(View view) {
       dashboard.replaceFragmentWithBackStack(new MailUsFragment());
    }
    /**
     * Starts a new Dashboard activity instead of popping this fragment.
     */
    private void openHome(View view) {
        Intent intent=new Intent(getContext(),Dashboard.class);
        startActivity(intent);
        }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back replaces this screen with a new DashboardFragment in the host activity,
                // instead of using the default back handling.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    DashboardFragment dashboardFragment = new DashboardFragment();
                    ((Dashboard)getContext()).replaceFragment(dashboardFragment);
                }
                // every key event is consumed here
                return true;
            }
        } );
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the app font across the inflated view tree once the activity has been created.
        ViewGroup vg =(ViewGroup) this.getView();
        FontUtils.applyFont(vg);

    }

}
