/*
 * Drives the home screen of a payment app. onCreateView inflates the layout, binds views and reads
 * cached session and balance values from shared preferences. It then wires each service tile
 * either to an activity launch or to a Retrofit request whose callback opens a web view or shows a
 * message. onStart refreshes the balance; on success that callback rewrites the cached
 * preferences, rebuilds the banner pager and may open an unpaid-account dialog, whose confirm
 * button calls payForId and then a confetti dialog. Separately, a timer pages the banner,
 * scrolling loads the product list, and isCardOpen tracks the balance card for clicks and the back
 * key.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ProductCategoryAdapter;
import app.api.PaymentApi;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.BannerPagerAdapter;
import app.ui.DepthPageTransformer;
import app.ui.FontUtils;
import app.ui.ImagePagerAdapter;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import com.google.gson.Gson;
import com.payment.fullpay.Activity.Addmoney;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Dynamic_operator;
import com.payment.fullpay.Activity.Google_play;
import com.payment.fullpay.Activity.Login;
import com.payment.fullpay.Activity.MAtm.M_Atm;
import com.payment.fullpay.Activity.Mobile_Recharge;
import com.payment.fullpay.Activity.Notification;
import com.payment.fullpay.Activity.Pan_card;
import com.payment.fullpay.Activity.Payout;
import com.payment.fullpay.Activity.QRCode;
import com.payment.fullpay.Activity.Remitter_number;
import com.payment.fullpay.Activity.WebView_aeps;
import com.payment.fullpay.Activity.activity_aeps;
import com.payment.fullpay.Activity.operator;
import com.payment.fullpay.Classes.ViewPagerCustomDuration;
import com.payment.fullpay.Dto.Request.UserOnboardingReq;
import com.payment.fullpay.Dto.Request.affiliate_req;
import com.payment.fullpay.Dto.Request.getbal_dto;
import com.payment.fullpay.Dto.Request.payForId_dto;
import com.payment.fullpay.Dto.Request.product_req_dto;
import com.payment.fullpay.Dto.Response.UserOnboardingRes;
import com.payment.fullpay.Dto.Response.affiliate_res_dto;
import com.payment.fullpay.Dto.Response.getbalres_dto;
import com.payment.fullpay.Dto.Response.payForIdres_dto;
import com.payment.fullpay.Dto.Response.productlist_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.Network.RetrofitClientInstanceAeps;
import com.payment.fullpay.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import nl.dionsegijn.konfetti.KonfettiView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The request methods read authKey, userId and tokenNumber from the fields below. Those fields are
 * filled in onCreateView, which the fragment lifecycle runs before onStart calls fetchBalance, so
 * every request here goes out with the values cached in preferences at view creation.
 */
public class DashboardFragment extends Fragment {


    /**
     * Becomes true as soon as revealCard is started from a balance click, but turns false only in
     * hideCard's animation-end listener. While a hide animation is still running, both the back
     * key and the balance tile still see the card as open.
     */
    Boolean isCardOpen=false;
    /**
     * Static, and reassigned on every onCreateView. The network callbacks write fresh balance,
     * news, banner and bcId values into it, and later reads in this class, such as the CMS biller
     * click, depend on those writes.
     */
    public static SharedPreferences prefs;
    LinearLayout balanceLayout,kycLayout,aepsLayout,microAtmLayout,payoutLayout
            ,addUserLayout,
            moneyLayout,prepaidLayout,postpaidLayout,dthLayout,fastagLayout,googlePlayLayout,
            dthServiceLayout,dthConnLayout,panLayout,insuranceLayout,insuranceNewLayout,electricityLayout,landlineLayout,
            loanLayout,gasLayout,cv3Layout,cv4Layout,hotelLayout;
    WormDotsIndicator dotsIndicator;
    RelativeLayout rlllLayout,add2Layout,adLayout,rootLayout, add1Layout,add3Layout,add4Layout,cardLayout,
            bellLayout,notificationCountLayout,transactionLayout,scanLayout;
    ViewPager adPager;
    ImageView logoImage,walletIcon;
    CongratulationDialog congratulationDialog;
    CmsDialog cmsDialog;
    LinearLayout cmsLayout;
    ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
    ArrayList<HashMap<String, String>> adList=new ArrayList<>();
    ImagePagerAdapter bannerAdapter;
    BannerPagerAdapter adPagerAdapter;
    NestedScrollView scrollView;
    TextView amountText1,amountText2,amountText3,amountRangeText,balanceText,messageText,aepsBalanceText;
    Dashboard dashboardActivity;
    RecyclerView verticalList;
    LinearLayoutManager layoutManager;
    ProgressBar loaderProgress;
    public static View shadowView;
    ViewPagerCustomDuration bannerPager;
    /**
     * Copied from preferences in onCreateView. authKey becomes the "Authentication" header on
     * every request, and userId with tokenNumber go into each request body.
     */
    String currentBalance,userType,userName,authKey,userId,parentId,tokenNumber,newsText;
    LoadingDialog progressDialog;
    /**
     * Checked before most service tiles launch their activity and before the insurance request.
     * Within this class it is only read, so its value is whatever is assigned through the public
     * static field.
     */
    public static Boolean isBusy = false;
    public static String mobileNumber="";
    /**
     * Overwritten from each successful balance response, and exposed statically so its latest
     * value can be read without a reference to this fragment.
     */
    public static String isTransferPin;
    String aepsBalanceValue;
    UnpaidIdDialog unpaidIdDialog;
    Handler handler;
    /**
     * A new Timer is created in each onCreateView and cancelled in onDestroyView, so each view
     * instance drives its own banner auto-scroll task.
     */
    Timer timer;
    /**
     * Unread-notification count, stored under the key String.valueOf(AppConstants.defaultCode). A
     * value above zero shows the badge, and a bell click stores zero again.
     */
    int notificationCount;
    /**
     * Keeps the last body returned by fetchProducts. It is handed whole to ProductCategoryAdapter,
     * which builds the category list from it.
     */
    productlist_res productListResponse;
    public DashboardFragment() {
        // Required empty public constructor
    }


    View rootView;

    /**
     * Runs each time the fragment becomes visible. It refreshes the balance over the network and
     * reclaims key focus, so returning from another activity both updates the figures and restores
     * the back-key handling.
     */
    @Override
    public void onStart() {
        super.onStart();
        fetchBalance();

        // A key listener only receives events while its view holds focus. Making the root
        // focusable in touch mode and requesting focus is what routes the back key to the listener
        // below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The press arrives as an ACTION_DOWN and then an ACTION_UP. Consuming the
                    // down event without acting means a single press runs the branch below only
                    // once, on release.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // With the balance card open, back closes the card instead of leaving the
                    // screen. Otherwise the press is passed to the activity's normal back
                    // handling.
                    if (isCardOpen){
                        hideCard(cardLayout);
                    }
                    else if (!isCardOpen){
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.overrideFonts((ViewGroup) getView());

    }
    /**
     * Cancelling the timer stops BannerAutoScrollTask from posting page changes to a bannerPager
     * whose view is being destroyed. A new timer is scheduled the next time onCreateView runs.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Runs on the Timer's own background thread, so it posts the page change to the UI thread and
     * only does so while an activity is attached. Example with three banners: pages go 0, 1, 2 and
     * then wrap to 0 on the next tick.
     */
    private class BannerAutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // Check if the fragment's activity is not null
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // getCount()-1 is the last index. With three pages, ticks on pages 0
                            // and 1 advance by one, and a tick on page 2 takes the wrap branch.
                            if (bannerPager.getCurrentItem() < bannerPager.getAdapter().getCount()-1) {
                                // If not at the last page, go to the next
                                bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true);

                            } else {
                                bannerPager.setCurrentItem(0);
                                bannerPager.setCurrentItem(0, true);
                            }
                        }catch (Exception e){
                                  }
                    }
                });
            }
        }
    }

    /**
     * Inflation and view binding come first because every later step touches the bound views. The
     * dialogs are also built before the listeners at the end, since those listeners attach to
     * views the dialogs expose.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.dashboard, container, false);
        // Each dialog constructor inflates its layout and stores its child views in static fields.
        // They must exist before the listeners at the end of this method attach to backLayout,
        // yesButton, billerLayout and the others.
        unpaidIdDialog=new UnpaidIdDialog(getContext(),R.style.ThemeDialogCustom);
        congratulationDialog=new CongratulationDialog(getContext(),R.style.ThemeDialogCustom);
        cmsDialog=new CmsDialog(getContext(),R.style.ThemeDialogCustom);

        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        bannerPager = rootView.findViewById(R.id.pager);

        messageText=rootView.findViewById(R.id.msg);
        logoImage=rootView.findViewById(R.id.logo);
        cv3Layout=rootView.findViewById(R.id.cv3);
        cv4Layout=rootView.findViewById(R.id.cv4);
        panLayout=rootView.findViewById(R.id.pan);
        notificationCountLayout=rootView.findViewById(R.id.noticount);
        verticalList=rootView.findViewById(R.id.vertical_list);
        microAtmLayout=rootView.findViewById(R.id.microatm);
        aepsBalanceText=rootView.findViewById(R.id.aepsbal);
        aepsLayout=rootView.findViewById(R.id.aeps);
        loanLayout=rootView.findViewById(R.id.loan_);
        gasLayout=rootView.findViewById(R.id.gas);
        balanceLayout=rootView.findViewById(R.id.blnc);
        payoutLayout=rootView.findViewById(R.id.payout);
        dthLayout=rootView.findViewById(R.id.dth);
        scanLayout=rootView.findViewById(R.id.scanll);
        // Stored on Dashboard's static field. fetchProducts later starts and stops the shimmer
        // placeholder through the activity, not through this fragment.
        Dashboard.shimmerLayout=rootView.findViewById(R.id.shimmer_view_container);
        scrollView=rootView.findViewById(R.id.sv);
        moneyLayout=rootView.findViewById(R.id.money);
        rootLayout=rootView.findViewById(R.id.rl);
        rlllLayout=rootView.findViewById(R.id.rlll);
        transactionLayout=rootView.findViewById(R.id.transll);
        hotelLayout=rootView.findViewById(R.id.hotel);
        cardLayout=rootView.findViewById(R.id.card);
        add1Layout=rootView.findViewById(R.id.add1);
        add2Layout=rootView.findViewById(R.id.add2);
        add3Layout=rootView.findViewById(R.id.add3);
        add4Layout=rootView.findViewById(R.id.add4);
        amountText1=rootView.findViewById(R.id.tv1);
        amountText2=rootView.findViewById(R.id.tv2);
        amountText3=rootView.findViewById(R.id.tv3);
        prepaidLayout=rootView.findViewById(R.id.prepaid);
        postpaidLayout=rootView.findViewById(R.id.postpaid);
        fastagLayout=rootView.findViewById(R.id.fastag_);
        insuranceLayout=rootView.findViewById(R.id.insurance);
        shadowView=rootView.findViewById(R.id.shadowView);
        amountRangeText=rootView.findViewById(R.id.amountRangeTv);
        balanceText=rootView.findViewById(R.id.balance);
        walletIcon=rootView.findViewById(R.id.wallet);
        kycLayout=rootView.findViewById(R.id.kyc);
        loaderProgress=rootView.findViewById(R.id.loaderSmall);
        adPager=rootView.findViewById(R.id.pager2);
        bellLayout=rootView.findViewById(R.id.bell);
        dotsIndicator = rootView.findViewById(R.id.worm_dots_indicator);
        insuranceNewLayout=rootView.findViewById(R.id.insurance_new);
        electricityLayout=rootView.findViewById(R.id.electricity);

        dthServiceLayout=rootView.findViewById(R.id.dth_ser);
        dthConnLayout =rootView.findViewById(R.id.dth_conn);
        landlineLayout =rootView.findViewById(R.id.landline);
        adLayout=rootView.findViewById(R.id.rl_Ad);
        addUserLayout=rootView.findViewById(R.id.adduser);
        googlePlayLayout=rootView.findViewById(R.id.googleplay);
        cmsLayout=rootView.findViewById(R.id.cms);

        // The host activity must be Dashboard. Resetting productListState to an empty string lets
        // the first qualifying scroll of this new view load the product list.
        dashboardActivity=(Dashboard) getActivity();
        dashboardActivity.productListState="";
        progressDialog=new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);

        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The badge shows only for a positive stored count, and a missing key reads as zero, so by
        // default the badge is gone.
        notificationCount=prefs.getInt(String.valueOf(AppConstants.defaultCode),0);
        if(notificationCount>0){
            notificationCountLayout.setVisibility(View.VISIBLE);
        }else {
            notificationCountLayout.setVisibility(View.GONE);
        }
        // These cached values let the screen render at once. fetchBalance later overwrites the
        // balance, AEPS balance, name and news keys in preferences and refreshes the matching
        // labels.
        userName = prefs.getString("name", null);
        currentBalance = prefs.getString("currentBalance", null);
        aepsBalanceValue = prefs.getString(AppConstants.aepsBalanceKey, null);
        userType = prefs.getString("userType", null);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        parentId = prefs.getString("parentId", null);
        newsText = prefs.getString("news", null);
        mobileNumber=prefs.getString("mob",null);

        // Accounts whose type is exactly "Retailer" do not see the add-user tile; every other type
        // keeps it visible.
        if (userType.contentEquals("Retailer")){
            addUserLayout.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(getContext());
        verticalList.setLayoutManager(layoutManager);

        try {
            if (getActivity() != null) {
                // Posted 800 ms later so walletIcon has been laid out and has a position to
                // highlight. setSingleUse ties the showcase to an id so the library can avoid
                // showing it again. Any exception from building it is ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new com.spiddekauga.android.ui.showcase.MaterialShowcaseView.Builder(dashboardActivity)
                                .setTarget(walletIcon)
                                .setTitleText("Add Money")
                                .setBackgroundColor(Color.argb(255, 14, 78, 241))
                                .setDismissBackgroundColor(Color.argb(255, 0, 186, 242))
                                .setContentText("Add money to your wallet through UPI/Credit/Debit Card")
                                .setDismissText("Got It")
                                .setSingleUse("1")
                                .show();
                    }
                }, 800);
            }
        }catch (Exception e){
        }

        // The rectangle is only a reusable buffer. getLocalVisibleRect overwrites it on each
        // scroll event and returns true while any part of adLayout is on screen.
        Rect visibleRect = new Rect();
        scrollView.getHitRect(visibleRect);

        // View.setOnScrollChangeListener needs API 23. Below that, neither the lazy product load
        // nor the hiding of the scan button runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(
                    new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                            // Load the products once the ad layout scrolls into view
                            if (adLayout.getLocalVisibleRect(visibleRect)) {
                                // When the state is non-null, the first clause is true, so the
                                // load runs whenever the state is not "yes". Setting it to "yes"
                                // right away means later scroll events skip the request. The
                                // failure paths in fetchProducts reset it to an empty string so a
                                // later scroll can retry.
                                if ((dashboardActivity.productListState != null || !dashboardActivity.productListState.isEmpty())
                                        && !dashboardActivity.productListState.contentEquals("yes")) {
                                        dashboardActivity.productListState = "yes";
                                        dashboardActivity.shimmerLayout.startShimmer();
                                        fetchProducts();
                                }
                            }

                            // A positive delta means the content moved down the page, and the scan
                            // button fades out. It only fades back in at the very top: scrolling
                            // from 120 to 80 keeps it hidden, while reaching 0 shows it again.
                            if (scrollY - oldScrollY > 0) {
                                // The visibility checks stop a new fade from starting on every
                                // scroll event once the button is already GONE or already VISIBLE.
                                if (scanLayout.getVisibility()==View.VISIBLE){
                                    fadeOut(scanLayout);
                                }

                            } else if (scrollY == 0) {
                                if (scanLayout.getVisibility()==View.GONE){
                                    fadeIn(scanLayout);
                                }
                            }
                        }
                    });
        }

        // Marks the home tab in Dashboard's footer. The home panel becomes visible, the other
        // panels become invisible, the home icon is tinted with the primary dark color and the
        // rest with the footer icon color.
        Dashboard.homePanel.setVisibility(View.VISIBLE);
        Dashboard.historyPanel.setVisibility(View.INVISIBLE);
        Dashboard.reportPanel.setVisibility(View.INVISIBLE);
        Dashboard.settingsPanel.setVisibility(View.INVISIBLE);
        Dashboard.supportPanel.setVisibility(View.INVISIBLE);

        Dashboard.homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        Dashboard.helpIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.profileIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.teamIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.reportIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

        // The label named for an amount range actually shows the user's name here.
        amountRangeText.setText(userName);
        balanceText.setText("₹ " + currentBalance);
        aepsBalanceText.setText("₹ "+aepsBalanceValue);

        // running text
        try {
            // Html.fromHtml with a flags argument exists from API 24. Older devices go through
            // HtmlCompat and receive only the plain string, so any styling is lost. Any exception
            // is ignored, leaving the view's previous text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageText.setText(Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY);
                String mTextMessage = spanned.toString();
                messageText.setText(mTextMessage);
            }
            // A TextView set up for marquee ellipsizing scrolls only while selected, which is what
            // makes the news line run.
            messageText.setSelected(true);
        } catch (Exception e) {
        }
      // running text
        String image_array_list=prefs.getString("banner_list", null);
        // banner pager
        try {
            // banner_list is expected to hold a JSON array of objects, each with an "imgUrl" key;
            // fetchBalance stores it. For example, [{"imgUrl":"a"},{"imgUrl":"b"}] yields two
            // maps. A null or malformed string throws JSONException, and bannerList then keeps
            // whatever it already held.
            org.json.JSONArray jsonUserDataArray=new org.json.JSONArray(image_array_list);
            if(bannerList!=null){
                // bannerList is a field that outlives a recreated view, so clearing it first
                // prevents the same banners from being appended twice.
                bannerList.clear();
            }
            for(int i=0;i<jsonUserDataArray.length();i++){
                String imgUrl=jsonUserDataArray.getJSONObject(i).getString("imgUrl");
                HashMap<String, String> item = new HashMap<>();
                item.put("imgUrl", imgUrl);
                bannerList.add(item);
            }

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        // Set up the ViewPager adapter
        bannerAdapter = new ImagePagerAdapter(getContext(), bannerList);
        // The first argument asks ViewPager to draw pages in reverse order, which the depth
        // transformer relies on for its stacking effect.
        bannerPager.setPageTransformer(true,new DepthPageTransformer());
        bannerPager.setAdapter(bannerAdapter);

        // The indicator is bound after the adapter is set, so its dots follow the pager's current
        // pages.
        dotsIndicator.setViewPager(bannerPager);
       // banner pager

        dashboardActivity=(Dashboard) getActivity();
        handler = new Handler();

        // The first tick fires after 4 seconds and later ticks every 6 seconds: at 4, 10, 16 and
        // so on. Because the rate is fixed, delayed ticks are scheduled to catch up rather than
        // drift.
        timer = new Timer();
        timer.scheduleAtFixedRate(new BannerAutoScrollTask(), 4000, 6000);

        // Toggles the balance card. A click during a running hide animation finds isCardOpen still
        // true, so it starts another hide instead of a reveal.
        balanceLayout.setOnClickListener(view -> {
            if (!isCardOpen){
                revealCard(cardLayout);
                isCardOpen = true;
            }else if (isCardOpen){
                hideCard(cardLayout);
            }
        });
        addUserLayout.setOnClickListener(view -> {
            Fragment fragment = new ChildListFragment();
            dashboardActivity.replaceFragmentWithBackStack(fragment);
        });
        // The network check happens before the progress dialog appears. Without a connection only
        // a snackbar is shown and no request is made.
        kycLayout.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(getContext())) {
                progressDialog.show();
                requestOnboarding();
            }
            else{
                SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection",getActivity());
            }
        });
        // No network check here; requestAffiliate cancels the progress dialog itself when the call
        // fails or the body is null.
        insuranceNewLayout.setOnClickListener(v -> {
            if(!isBusy) {
                progressDialog.show();
                requestAffiliate();
            }
        });
        aepsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), activity_aeps.class);
            startActivity(intent);
        });
        payoutLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Payout.class);
            startActivity(intent);
        });
        scanLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), QRCode.class);
            startActivity(intent);
        });
        transactionLayout.setOnClickListener(view -> {
            if (isCardOpen) {
                hideCard(cardLayout);
            }
        });
        // The three preset tiles pass the amount text shown on each tile to Addmoney. The fourth
        // tile passes a single space instead of a preset amount.
        add1Layout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Addmoney.class);
            intent.putExtra("amount", amountText1.getText().toString());
            startActivity(intent);
        });
        add2Layout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Addmoney.class);
            intent.putExtra("amount",amountText2.getText().toString());
            startActivity(intent);
        });
        add3Layout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Addmoney.class);
            intent.putExtra("amount",amountText3.getText().toString());
            startActivity(intent);
        });
        add4Layout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Addmoney.class);
            intent.putExtra("amount"," ");
            startActivity(intent);
        });
        // The zero count is written with commit, which is synchronous, before Notification opens,
        // so the badge stays hidden when this view is recreated.
        bellLayout.setOnClickListener(view -> {
           if (notificationCount>0){
               notificationCount =0;
               prefs.edit().putInt(String.valueOf(AppConstants.defaultCode),notificationCount).commit();
               notificationCountLayout.setVisibility(View.GONE);
           }
            Intent intent = new Intent(getContext(), Notification.class);
            startActivity(intent);
        });
        microAtmLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), M_Atm.class);
            startActivity(intent);
        });
        moneyLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Remitter_number.class);
            startActivity(intent);

        });

        // Many tiles below launch a shared activity and use the "from_" extra to say which service
        // the user picked. All are blocked while isBusy is true.
        googlePlayLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Google_play.class);
                intent.putExtra("from_", "GooglePlay");
                startActivity(intent);
            }
        });
        prepaidLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Mobile_Recharge.class);
                intent.putExtra("from_", "Prepaid");
                startActivity(intent);
            }
        });
        postpaidLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Mobile_Recharge.class);
                intent.putExtra("from_", "Postpaid");
                startActivity(intent);
            }
        });
        dthLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), operator.class);
                intent.putExtra("from_", "DTH");
                startActivity(intent);
            }
        });
        // Dynamic_operator serves FASTag, DTH service, DTH connection, electricity, gas, loan
        // repayment, landline and insurance. The only difference between them is the "from_"
        // value.
        fastagLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "FASTag");
                startActivity(intent);
            }
        });
        dthServiceLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "DTHService");
                startActivity(intent);
            }
        });
        dthConnLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "DTHConnection");
                startActivity(intent);
            }
        });
        panLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Pan_card.class);
                startActivity(intent);
            }
        });
        cmsLayout.setOnClickListener(view -> {
            if(!isBusy) {
              cmsDialog.show();
            }
        });
        // The BC id is written to preferences by fetchBalance, so this only works after a
        // successful balance response has stored it. Otherwise a snackbar says it is missing.
        cmsDialog.billerLayout.setOnClickListener(view -> {
            String bcId=prefs.getString(AppConstants.bcIdKey,null);
            if(bcId!=null){
                Dashboard.fetchLocation(bcId,getContext(),getActivity());
            }else {
                SnackbarUtil.showSnackbar(rootLayout, "BC Id not found", getContext());
            }

        });
        // Only swaps the two icon tints to mark this option as selected; no request or navigation
        // happens here.
        cmsDialog.refLayout.setOnClickListener(view -> {
            cmsDialog.refImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            cmsDialog.billerImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
        });
        cmsDialog.rootLayout.setOnClickListener(view -> {
           cmsDialog.dismiss();
        });
        electricityLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "Electricity");
                startActivity(intent);
            }
        });
        gasLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "GAS");
                startActivity(intent);
            }
        });
        loanLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "LoanRepayment");
                startActivity(intent);
            }
        });
        landlineLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "Landline");
                startActivity(intent);
            }
        });
        insuranceLayout.setOnClickListener(view -> {
            if(!isBusy) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "Insurance");
                startActivity(intent);
            }
        });
        // The confirm button closes the dialog and shows progress before calling payForId. Every
        // payForId callback path that ends the request cancels that progress dialog.
        unpaidIdDialog.backLayout.setOnClickListener(view -> {
            unpaidIdDialog.dismiss();
        });
        unpaidIdDialog.yesButton.setOnClickListener(view -> {
            unpaidIdDialog.dismiss();
            progressDialog.show();
            payForId();
        });

        return rootView;
        }
    /**
     * Posts userId and tokenNumber with the auth header. On "Success" it opens WebView_aeps with
     * the onboarding URL from the response; on "Fail" it shows the server message. The dialog is
     * shown again here although the kyc click already showed it, and showing an already visible
     * dialog has no extra effect.
     */
    private void requestOnboarding() {
        progressDialog.show();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        Call<UserOnboardingRes> call;
        // This request alone goes through RetrofitClientInstanceAeps. Every other request in this
        // class uses RetrofitClientInstance.
        PaymentApi api = RetrofitClientInstanceAeps.getRetrofitInstance().create(PaymentApi.class);
        UserOnboardingReq.MobileApplication mobileApplication = new UserOnboardingReq.MobileApplication(userId, tokenNumber);
        UserOnboardingReq userOnboardingReq = new UserOnboardingReq(mobileApplication);
        call = api.userOnboarding(headerMap, userOnboardingReq);

        Log.d("kok---", "----res--- " + call.request().url());
        call.enqueue(new Callback<UserOnboardingRes>() {
            @Override
            public void onResponse(Call<UserOnboardingRes> call, Response<UserOnboardingRes> response) {
                UserOnboardingRes userOnboardingRes = response.body();
                // Retrofit gives a null body for non-2xx responses or bodies it cannot convert.
                // That case only dismisses the progress dialog and shows no message.
                if (userOnboardingRes == null) {
                    progressDialog.cancel();
                    return;
                }
                if (userOnboardingRes.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    Log.d("kok---", "----res---" + new Gson().toJson(userOnboardingRes));
                    Intent intent = new Intent(getContext(), WebView_aeps.class);
                    intent.putExtra("url", userOnboardingRes.getMobileApplication().getOnboardUrl());
                    startActivity(intent);
                } else if (userOnboardingRes.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String msg=userOnboardingRes.getMobileApplication().getMessage();
                    // The snackbar call is wrapped so an exception while showing it is logged
                    // rather than thrown out of the callback.
                    try {
                        SnackbarUtil.showSnackbar(rootLayout,msg,getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<UserOnboardingRes> call, Throwable t) {
               try {
                   SnackbarUtil.showSnackbar(rootLayout,t.getMessage(),getActivity());
               } catch (Exception e) {
                   e.printStackTrace();
               }
                progressDialog.cancel();
        }
    });
    }

    /**
     * The reveal is centred at (view.getRight(), 0) and grows from radius 300 to 1.1 times the
     * card's larger side. For a 1000 by 600 card, the end radius is 1100.
     */
    @SuppressLint("ResourceAsColor")
     private void revealCard(View view) {
        /*  Set the circle radius of the Reveal Animation*/
        float finalRadius = Math.max(view.getWidth(), view.getHeight());

        /*  Initialize the Animator for the reveal*/
        Animator reveal;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                 reveal = ViewAnimationUtils.createCircularReveal(view, view.getRight(), 0, 300, finalRadius * 1.1f);
         } else {
             reveal = null;
         }

        /*  Set the duration for the Reveal Animation*/
        reveal.setDuration(400);

        /*  Set a View to Visible just before starting the Animation*/
        view.setVisibility(View.VISIBLE);
        // The transaction layout is shown together with the card. Tapping it calls hideCard, and
        // hideCard hides it again when its animation ends.
        transactionLayout.setVisibility(View.VISIBLE);

        /*  Start the Reveal Animation*/
        reveal.start();
    }

    /**
     * Shows the dialog with the message and makes the confetti view visible. Particles are
     * streamed only once the view has been laid out, and the dialog closes itself when the last
     * particle is gone.
     */
    private void showCongratulation(String msg){
        congratulationDialog.messageText.setText(msg);
        congratulationDialog.show();
                congratulationDialog.konfettiView.setVisibility(View.VISIBLE);
        // Before layout, konfettiView.getWidth() is 0. Waiting for a global layout pass gives the
        // emitter its real width, so particles start across the full top edge, from x 0 to width
        // plus 50, at 50 pixels above the view.
        congratulationDialog.konfettiView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (congratulationDialog.konfettiView.getVisibility()==View.VISIBLE) {
                    // Emits 120 particles per second for 4 seconds, in the five listed colors and
                    // shapes. Each particle lives up to 2 seconds and fades out, moving in any
                    // direction between 0 and 359 degrees.
                    congratulationDialog.konfettiView.build()
                            .addColors(getResources().getColor(R.color.yellow2), getResources().getColor(R.color.pink), getResources().getColor(R.color.dgreen2),getResources().getColor(R.color.blue22),getResources().getColor(R.color.orange))
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(nl.dionsegijn.konfetti.models.Shape.Circle.INSTANCE, nl.dionsegijn.konfetti.models.Shape.Square.INSTANCE, congratulationDialog.starShape, congratulationDialog.triangleShape, congratulationDialog.confettiShape)
                            .addSizes(new nl.dionsegijn.konfetti.models.Size(12,5f))
                            .setPosition(0f, congratulationDialog.konfettiView.getWidth()+50f, -50f, -50f)
                            .streamFor(120, 4000L);
                }
            }
        });
        congratulationDialog.konfettiView.setOnParticleSystemUpdateListener(new nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener() {
            @Override
            public void onParticleSystemEnded(KonfettiView konfettiView, nl.dionsegijn.konfetti.ParticleSystem particleSystem, int particlesRemaining) {
                // When the system ends with no particles left, the dialog dismisses itself, so the
                // user does not have to close it.
                if (particlesRemaining==0){
                    congratulationDialog.dismiss();
                }
            }

            @Override
            public void onParticleSystemStarted(KonfettiView konfettiView, nl.dionsegijn.konfetti.ParticleSystem particleSystem, int particlesRemaining) {

            }
        });
    }

    /**
     * The constructor inflates the layout and publishes its views and confetti shapes through
     * static fields, which showCongratulation reads through its instance. Passing true to each
     * DrawableShape lets the particle colors tint the drawables.
     */
    public static class CongratulationDialog extends Dialog {
        public static RelativeLayout rootLayout;
        public static TextView messageText;
        public static KonfettiView konfettiView;
        public static nl.dionsegijn.konfetti.models.Shape.DrawableShape starShape;
        public static nl.dionsegijn.konfetti.models.Shape.DrawableShape triangleShape;
        public static nl.dionsegijn.konfetti.models.Shape.DrawableShape confettiShape;

        Drawable starDrawable;
        Drawable triangleDrawable ;

        Drawable confettiDrawable ;

        public CongratulationDialog(@NonNull Context context,int style) {
            super(context,style);
            setContentView(R.layout.congratulation_screen);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            starDrawable = context.getDrawable(R.drawable.ic_star);
            starShape = new nl.dionsegijn.konfetti.models.Shape.DrawableShape(starDrawable, true);
            triangleDrawable =  context.getDrawable(R.drawable.ic_triangle);
            triangleShape = new nl.dionsegijn.konfetti.models.Shape.DrawableShape(triangleDrawable, true);
            confettiDrawable =  context.getDrawable(R.drawable.ic_confetti);
            confettiShape = new nl.dionsegijn.konfetti.models.Shape.DrawableShape(confettiDrawable, true);
            rootLayout=findViewById(R.id.rl);
            messageText=findViewById(R.id.msg);
            konfettiView=findViewById(R.id.viewKonfetti);

        }
    }

    /**
     * The constructor inflates the CMS layout and stores its views in static fields. onCreateView
     * attaches its biller, reference and background listeners to those fields through the
     * instance.
     */
    public static class CmsDialog extends Dialog {
        public static RelativeLayout rootLayout;
        public static LinearLayout billerLayout,refLayout;
        public static ImageView billerImage,refImage;

        public CmsDialog(@NonNull Context context, int style) {
            super(context,style);
            setContentView(R.layout.dialog_cms);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            billerLayout=findViewById(R.id.biller);
            billerImage=findViewById(R.id.billerimg);
            refImage=findViewById(R.id.refimg);
            refLayout=findViewById(R.id.ref);
            rootLayout=findViewById(R.id.rl);

        }
    }
    /**
     * On "Success" it fills adList and the category list. A null body, "Fail" or a transport
     * failure resets productListState to an empty string and hides the shimmer, so the next
     * qualifying scroll retries. After a success the state stays "yes" and no further load is made
     * for this view.
     */
    private void fetchProducts(){
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        Call<productlist_res> call ;
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        product_req_dto.MOBILEAPPLICATION mobileapplication = new product_req_dto.MOBILEAPPLICATION(userId, tokenNumber);
        product_req_dto req_ = new product_req_dto(mobileapplication);
        call = api.getCategoryList(headerMap,req_);
        call.enqueue(new Callback<productlist_res>() {
            @Override
            public void onResponse(Call<productlist_res> call, Response<productlist_res> response) {
                productListResponse=response.body();
                if (productListResponse == null) {
                    dashboardActivity.productListState="";
                    dashboardActivity.shimmerLayout.stopShimmer();
                    dashboardActivity.shimmerLayout.setVisibility(View.GONE);
                    return;
                }
                if (productListResponse.getMobileApplication().getResponse().equals("Success")) {
                    if (adList!=null){
                        adList.clear();
                    }
                    // Each ad becomes a map with imgUrl, webUrl, title and desc keys, which is the
                    // form BannerPagerAdapter receives.
                    for (int i=0;i<productListResponse.getMobileApplication().getAddList().size();i++){
                        HashMap<String, String> item = new HashMap<>();
                        item.put("imgUrl", productListResponse.getMobileApplication().getAddList().get(i).getImageUrl());
                        item.put("webUrl", productListResponse.getMobileApplication().getAddList().get(i).getWebUrl());
                        item.put("title", productListResponse.getMobileApplication().getAddList().get(i).getTitle());
                        item.put("desc", productListResponse.getMobileApplication().getAddList().get(i).getDescription());
                        adList.add(item);
                    }

                    if (adList.size()>0){
                        try {
                            adPagerAdapter = new BannerPagerAdapter(getContext(), adList);
                            adPager.setAdapter(adPagerAdapter);
                            // With two or more ads, the pager gets 10 pixels of left padding and
                            // 60 of right; with exactly one, it keeps its layout padding.
                            if (adList.size()>1){
                                adPager.setPadding(10,0,60,0);
                            }
                            adPager.setVisibility(View.VISIBLE);
                        }
                        catch (Exception e){
                        }
                    }else {
                        dashboardActivity.shimmerLayout.stopShimmer();
                        dashboardActivity.shimmerLayout.setVisibility(View.GONE);
                    }
                    // An empty category list stops and hides the shimmer. A non-empty one is shown
                    // by ProductCategoryAdapter, built from the whole response.
                    if (productListResponse.getMobileApplication().getCategoryList().size()>0) {
                        ProductCategoryAdapter productAdapter=new ProductCategoryAdapter(getContext(), productListResponse);
                        productAdapter.notifyDataSetChanged();
                        verticalList.setAdapter(productAdapter);
                    }else {
                        dashboardActivity.shimmerLayout.stopShimmer();
                        dashboardActivity.shimmerLayout.setVisibility(View.GONE);
                    }
                }else if (productListResponse.getMobileApplication().getResponse().equals("Fail")){
                    dashboardActivity.productListState="";
                    dashboardActivity.shimmerLayout.stopShimmer();
                    dashboardActivity.shimmerLayout.setVisibility(View.GONE);

                }

            }
            @Override
            public void onFailure(Call<productlist_res> call, Throwable t) {
                dashboardActivity.productListState="";
                dashboardActivity.shimmerLayout.stopShimmer();
                dashboardActivity.shimmerLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts userId and tokenNumber and, on "Success", opens the returned URL in WebView_aeps. On
     * "Fail" the message appears on the activity's root layout rather than the fragment's. The
     * progress dialog shown by the insurance tile is cancelled on null, success, fail and
     * transport failure.
     */
    private void requestAffiliate() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        Call<affiliate_res_dto> call;
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        affiliate_req.MOBILEAPPLICATION mobileApplication = new affiliate_req.MOBILEAPPLICATION(userId, tokenNumber);
        affiliate_req updatePasswordReq = new affiliate_req(mobileApplication);
        call = api.getAffiliateUrl(headerMap, updatePasswordReq);
        call.enqueue(new Callback<affiliate_res_dto>() {
            @Override
            public void onResponse(Call<affiliate_res_dto> call, Response<affiliate_res_dto> response) {
                affiliate_res_dto updatePasswordRes = response.body();
                if (updatePasswordRes == null) {
                    progressDialog.cancel();
                    return;
                }
                if (updatePasswordRes.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    Intent intent = new Intent(getContext(), WebView_aeps.class);
                    intent.putExtra("url", updatePasswordRes.getMobileApplication().getUrl());
                    startActivity(intent);
                } else if (updatePasswordRes.getMobileApplication().getResponse().equals("Fail")) {
                    String msg=updatePasswordRes.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(dashboardActivity.rootLayout,msg,dashboardActivity);
                    progressDialog.cancel();

                }
            }

            @Override
            public void onFailure(Call<affiliate_res_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * On "Success" it caches the returned balances, profile and link fields with a synchronous
     * commit, then refreshes the labels, news line and banner pager from those values. If the
     * account is unpaid, it opens the payment dialog. On "Fail" it either sends the user to Login
     * or shows the message.
     */
    private void fetchBalance() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        Call<getbalres_dto> call ;
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The balance request carries userId, the literal "Yes" and tokenNumber, in that order.
        getbal_dto.MOBILEAPPLICATION mobileapplication = new getbal_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        getbal_dto req_ = new getbal_dto(mobileapplication);
        call = api.getBalance(headerMap,req_);
        call.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto responseData=response.body();
                if(responseData.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    isTransferPin = responseData.getMOBILEAPPLICATION().getIsTransferPin();

                    prefs.edit().putString("currentBalance",responseData.getMOBILEAPPLICATION().getCurrentBalance())
                            .putString("dmtBalance",responseData.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("outletName",responseData.getMOBILEAPPLICATION().getOutletName())
                            .putString("name",responseData.getMOBILEAPPLICATION().getName())
                            .putString(AppConstants.aepsBalanceKey,responseData.getMOBILEAPPLICATION().getAepsBalance())
                            .putString("news",responseData.getMOBILEAPPLICATION().getNews())
                            .putString("banner_list",responseData.getMOBILEAPPLICATION().getBanner().toString())
                            .putString(AppConstants.instaUrlKey, responseData.getMOBILEAPPLICATION().getInstagramUrl())
                            .putString(AppConstants.fbUrlKey, responseData.getMOBILEAPPLICATION().getFacebookUrl())
                            .putString(AppConstants.youtubeUrlKey, responseData.getMOBILEAPPLICATION().getYoutubeUrl())
                            .putString(AppConstants.twitterUrlKey, responseData.getMOBILEAPPLICATION().getTwitterUrl())
                            .putString(AppConstants.bcIdKey, responseData.getMOBILEAPPLICATION().getBcId())
                            .commit();
                    newsText = responseData.getMOBILEAPPLICATION().getNews();
                    balanceText.setText("₹ " + responseData.getMOBILEAPPLICATION().getCurrentBalance());
                    aepsBalanceText.setText("₹ "+responseData.getMOBILEAPPLICATION().getAepsBalance());
                    amountRangeText.setText(userName);
                    loaderProgress.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    // running text
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            messageText.setText(Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY);
                            String mTextMessage = spanned.toString();
                            messageText.setText(mTextMessage);
                        }
                        messageText.setSelected(true);
                    } catch (Exception e) {
                    }
                    // running text
                    String image_array_list=prefs.getString("banner_list", null);
                    // banner pager
                    try {
                        // Same parsing as in onCreateView, but it now reads the banner string just
                        // committed above, so the pager shows the server's latest list.
                        org.json.JSONArray jsonUserDataArray=new org.json.JSONArray(image_array_list);
                        if(bannerList!=null){
                            bannerList.clear();
                        }
                        for(int i=0;i<jsonUserDataArray.length();i++){
                            String imgUrl=jsonUserDataArray.getJSONObject(i).getString("imgUrl");
                            HashMap<String, String> item = new HashMap<>();
                            item.put("imgUrl", imgUrl);
                            bannerList.add(item);
                        }

                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    // Set up the ViewPager adapter
                    if (getContext()!=null) {
                        bannerAdapter = new ImagePagerAdapter(getContext(), bannerList);
                        bannerPager.setAdapter(bannerAdapter);
                        dotsIndicator.setViewPager(bannerPager);
                    }
                    // banner pager
                    if (responseData.getMOBILEAPPLICATION().getIsPaid().contentEquals("No")){
                        unpaidIdDialog.activationAmountText.setText("₹ "+responseData.getMOBILEAPPLICATION().getActivationAmount());
                        unpaidIdDialog.chargeText.setText("₹ "+responseData.getMOBILEAPPLICATION().getTransactionAmount());
                        unpaidIdDialog.totalText.setText("₹ "+responseData.getMOBILEAPPLICATION().getTotalAmount());
                        unpaidIdDialog.typeText.setText("["+responseData.getMOBILEAPPLICATION().getRentalType()+"]");
                        unpaidIdDialog.yesButton.setText("Pay ₹ "+responseData.getMOBILEAPPLICATION().getTotalAmount());
                        unpaidIdDialog.show();
                    }
                }else if(responseData.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loaderProgress.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    String message=responseData.getMOBILEAPPLICATION().getMessage();
                    // Only this exact server message leads to the login screen, after writing the
                    // key "false" with the value "false". Any other failure message is shown in a
                    // snackbar.
                    if (message.equals("Invalid access details please login again.")){
                        prefs.edit().putString("false","false").commit();
                        Intent intent=new Intent(getContext(), Login.class);
                        startActivity(intent);
                    }else {
                        SnackbarUtil.showSnackbar(dashboardActivity.rootLayout,message,dashboardActivity);
                    }
                }
            }
            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
               // A transport failure also cancels the shared progress dialog and restores the
               // balance row in place of the loader.
               progressDialog.cancel();
                loaderProgress.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Posts userId, "Yes" and tokenNumber to charge the account fee. On "Success" it stores and
     * shows the new balance and opens the confetti dialog with the server message. On "Fail" it
     * follows the same login-or-snackbar rule as fetchBalance.
     */
    private void payForId() {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        Call<payForIdres_dto> call ;
        PaymentApi api = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        payForId_dto.MOBILEAPPLICATION mobileapplication = new payForId_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        payForId_dto req_ = new payForId_dto(mobileapplication);
        call = api.payAccountCharge(headerMap,req_);
        call.enqueue(new Callback<payForIdres_dto>() {
            @Override
            public void onResponse(Call<payForIdres_dto> call, Response<payForIdres_dto> response) {
                payForIdres_dto responseData=response.body();
                if(responseData.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // getCurrentBalance() is converted with toString before it is stored, so
                    // preferences always hold the balance as text, in the same form fetchBalance
                    // writes.
                    prefs.edit().putString("currentBalance",responseData.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    balanceText.setText("₹ " + responseData.getMOBILEAPPLICATION().getCurrentBalance().toString());
                    progressDialog.cancel();
                    congratulationDialog.show();
                    showCongratulation(responseData.getMOBILEAPPLICATION().getMessage());
                }else if(responseData.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    String message=responseData.getMOBILEAPPLICATION().getMessage();
                    if (message.equals("Invalid access details please login again.")){
                        prefs.edit().putString("false","false").commit();
                        Intent intent=new Intent(getContext(), Login.class);
                        startActivity(intent);
                    }else {
                        SnackbarUtil.showSnackbar(dashboardActivity.rootLayout,message,dashboardActivity);
                    }
                    progressDialog.cancel();
                }
            }
            @Override
            public void onFailure(Call<payForIdres_dto> call, Throwable t) {
                progressDialog.cancel();
                loaderProgress.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }
        });

    }
    // hide (fade-out) for a view
    private void fadeOut(View view) {
        // Fades from opaque to transparent over 500 ms. A view animation alone does not change
        // visibility, so without the GONE in onAnimationEnd the button would pop back to full
        // opacity when the animation finished.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);
        fadeOut.setAnimationListener(new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the animation ends, set the view visibility to GONE
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(fadeOut);
    }
    //show (fade-in) for a view
    private void fadeIn(View view) {
        // Fades from transparent to opaque over 500 ms. Visibility is set in onAnimationStart,
        // because a GONE view is not drawn and the fade would never be seen.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.setAnimationListener(new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Before the animation starts, set the view visibility to VISIBLE
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(fadeIn);
    }
    // hide the balance card
    private void hideCard(final View view){
        /*  Set the circle radius of the Hide Animation*/

        Animator anim;
        // The shrinking circle is centred at (view.getRight(), view.getX()) and goes from 1.1
        // times the card's larger side down to 0, the reverse of revealCard's growth.
        int cardLocation =(int) view.getX();
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            anim = ViewAnimationUtils.createCircularReveal(view, view.getRight(), cardLocation, finalRadius*1.1f, 0);
        } else {
            anim = null;
        }

        anim.setDuration(400);
        anim.start();
        // The listener is added just after start(), but the animation ends asynchronously, so
        // onAnimationEnd still fires. Only then are the card and transaction layout hidden and
        // isCardOpen cleared.
        anim.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                view.setVisibility(View.GONE);
                transactionLayout.setVisibility(View.GONE);
                isCardOpen=false;

            }
        });
    }

    /**
     * The constructor inflates the unpaid-account layout and stores its views in static fields.
     * fetchBalance writes the amounts into them, and onCreateView attaches the back and pay
     * listeners to them.
     */
    public static class UnpaidIdDialog extends Dialog {
        public static Button yesButton;
        public static RelativeLayout backLayout;
        public static TextView activationAmountText,chargeText,totalText,typeText;
        public UnpaidIdDialog(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_unpaid_id);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            yesButton=findViewById(R.id.yes);
            backLayout=findViewById(R.id.back);
            activationAmountText=findViewById(R.id.rqamt);
            chargeText=findViewById(R.id.charge);
            totalText=findViewById(R.id.tot);
            typeText=findViewById(R.id.type);

        }

    }
}
