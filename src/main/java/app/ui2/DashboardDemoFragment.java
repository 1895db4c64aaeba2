/*
 * Runs a demo dashboard home screen. It loads a demo balance response that supplies a news ticker
 * and banner images. It loads an ad carousel once the ad section scrolls into view. Every service
 * tile sends the user to Login with the extra "from_" set to "demo". onCreateView binds the views,
 * marks the home tab in Dashboard's static footer and starts loadBalance when a network is
 * available. loadBalance caches the news and banner JSON in preferences, parses the banners into
 * bannerItems and calls setupBanner, whose Timer drives BannerAutoScrollTask until onDestroyView
 * cancels it.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Activity.Login;
import com.payment.fullpay.Classes.ViewPagerCustomDuration;
import com.payment.fullpay.Dto.Response.adlist_res;
import com.payment.fullpay.Dto.Response.getbaldemo_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.api.PaymentApi;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;
import app.ui.BannerPagerAdapter;
import app.ui.DepthPageTransformer;
import app.ui.FontUtils;
import app.ui.ImagePagerAdapter;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no business logic of its own: every tile only opens Login, and the only data shown comes
 * from the demo balance and ad-list endpoints.
 */
public class DashboardDemoFragment extends Fragment {

    TextView messageText, subtitleText, footerText, titleText, balanceText, amountRangeText;

    RelativeLayout rootLayout, contentLayout, bellLayout, transactionLayout, scanLayout, adLayout, noticeCountLayout;
    LinearLayout dthLayout, electricityLayout, gasLayout, panLayout, loanLayout, prepaidLayout, postpaidLayout, insuranceLayout, moneyLayout, aepsLayout, cardLayout, fastagLayout, balanceLayout, dthConnectionLayout, dthServiceLayout, payoutLayout;

    ImagePagerAdapter bannerAdapter;
    BannerPagerAdapter adAdapter;

    WormDotsIndicator dotsIndicator;
    View rootView;
    /**
     * Public and static, so it points at the shadow view of whichever instance last ran
     * onCreateView.
     */
    public static View shadowView;
    ViewPagerCustomDuration bannerPager;
    ViewPager adPager;
    LoadingDialog loadingDialog;
    NestedScrollView scrollView;

    /**
     * Static, so every instance and any class that reads it shares the "Mypreference" store;
     * loadBalance writes the "news" and "banner_list" keys into it.
     */
    public static SharedPreferences preferences;
    /**
     * newsText starts as the news cached by the previous successful loadBalance and is replaced
     * when a new response arrives.
     */
    String userName, userType, parentId, newsText;

    ImageView walletIcon;
    Handler handler;
    /**
     * Created only in setupBanner, so it stays null until a successful balance response arrives;
     * onDestroyView checks for that.
     */
    Timer timer;

    ProgressBar smallLoader;

    /**
     * Static and public, so one value is shared by all instances; the nine guarded tiles ignore
     * taps while it is true, while the other seven tiles always open Login.
     */
    public static Boolean clickLocked = false;

    /**
     * Each map holds only an "imgUrl" entry parsed from the cached "banner_list" JSON and feeds
     * the ImagePagerAdapter in setupBanner.
     */
    ArrayList<HashMap<String, String>> bannerItems = new ArrayList<>();
    /**
     * Each map holds "imgUrl", "webUrl", "title" and "desc" from one ad record and feeds the
     * BannerPagerAdapter built in loadAds.
     */
    ArrayList<HashMap<String, String>> adItems = new ArrayList<>();

    /**
     * Applies the font to the whole inflated view tree; by this callback onCreateView has already
     * returned, so getView() is the rootView built there.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FontUtils.applyFont((ViewGroup) getView());
    }

    /**
     * Builds the screen in a fixed order: it binds views, resets Dashboard.pendingTitle, reads the
     * cached preferences, installs the scroll listener, marks the home tab, requests the balance,
     * and then wires the tile listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dashboard_demo, container, false);
        // Passes the asset path and the "SERIF" name to FontUtils before onActivityCreated applies
        // fonts to the tree.
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        bannerPager = rootView.findViewById(R.id.pager);
        messageText = rootView.findViewById(R.id.msg);
        noticeCountLayout = rootView.findViewById(R.id.noticount);

        adLayout = rootView.findViewById(R.id.rl_Ad);

        loanLayout = rootView.findViewById(R.id.loan_);
        cardLayout = rootView.findViewById(R.id.cv3);
        dthConnectionLayout = rootView.findViewById(R.id.dth_conn);
        dthServiceLayout = rootView.findViewById(R.id.dth_ser);
        prepaidLayout = rootView.findViewById(R.id.prepaid);
        aepsLayout = rootView.findViewById(R.id.aeps);
        electricityLayout = rootView.findViewById(R.id.electricity);
        balanceLayout = rootView.findViewById(R.id.blnc);
        dthLayout = rootView.findViewById(R.id.dth);
        payoutLayout = rootView.findViewById(R.id.payout);
        panLayout = rootView.findViewById(R.id.pan);

        gasLayout = rootView.findViewById(R.id.gas);

        scanLayout = rootView.findViewById(R.id.scanll);

        dotsIndicator = rootView.findViewById(R.id.worm_dots_indicator);
        // Stores this fragment's shimmer container on Dashboard's static field; loadAds and its
        // callbacks start and stop the shimmer through that field.
        Dashboard.shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        scrollView = rootView.findViewById(R.id.sv);
        moneyLayout = rootView.findViewById(R.id.money);
        rootLayout = rootView.findViewById(R.id.rl);
        contentLayout = rootView.findViewById(R.id.rlll);
        bellLayout = rootView.findViewById(R.id.bell);
        transactionLayout = rootView.findViewById(R.id.transll);

        titleText = rootView.findViewById(R.id.tv1);
        subtitleText = rootView.findViewById(R.id.tv2);
        footerText = rootView.findViewById(R.id.tv3);

        postpaidLayout = rootView.findViewById(R.id.postpaid);
        fastagLayout = rootView.findViewById(R.id.fastag_);
        insuranceLayout = rootView.findViewById(R.id.insurance);

        shadowView = rootView.findViewById(R.id.shadowView);

        amountRangeText = rootView.findViewById(R.id.amountRangeTv);
        balanceText = rootView.findViewById(R.id.balance);
        walletIcon = rootView.findViewById(R.id.wallet);
        smallLoader = rootView.findViewById(R.id.loaderSmall);
        adPager = rootView.findViewById(R.id.pager2);

        // Resetting to "" means the ad-loading branch in the scroll listener will run, because it
        // skips only when the value is "yes".
        Dashboard.pendingTitle = "";

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // MODE_PRIVATE keeps the file readable only by this app; the four reads below return null
        // when a key has never been written.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        userName = preferences.getString("name", null);
        userType = preferences.getString("userType", null);
        parentId = preferences.getString("parentId", null);
        newsText = preferences.getString("news", null);

        // The rect is first filled with the scroll view's hit rectangle, but each
        // getLocalVisibleRect call in the listener overwrites it with the ad section's visible
        // part.
        final Rect rect = new Rect();
        scrollView.getHitRect(rect);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices neither the
        // lazy ad loading nor the scan button fade happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Load the ads once the ad section scrolls into view
                if (adLayout.getLocalVisibleRect(rect)) {
                    // Ad loading repeats on every scroll event while any part of the ad section is
                    // visible, unless Dashboard.pendingTitle equals "yes".
                    String title = Dashboard.pendingTitle;
                    if ((title != null || !title.isEmpty()) && !Dashboard.pendingTitle.contentEquals("yes")) {
                        // The shimmer starts before the network check, so when offline it keeps
                        // running while only the snackbar is shown.
                        Dashboard.shimmerLayout.startShimmer();
                        if (AppUtils.isNetworkAvailable(getContext())) {
                            loadAds();
                        } else {
                            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
                        }
                    }
                }

                // A positive difference means the content moved up (the user scrolled down); for
                // example scrollY 120 after 80 gives 40 and hides the scan button.
                if (scrollY - oldScrollY > 0) {
                    if (scanLayout.getVisibility() == View.VISIBLE) {
                        fadeOut(scanLayout);
                    }
                } else if (scrollY == 0 && (scanLayout.getVisibility() == View.GONE)) {
                    // The button returns only when the view is back at the very top and the
                    // fade-out has already set it to GONE.
                    fadeIn(scanLayout);
                }
            });
        }

        // Shows the home panel and hides the other four panels held as static views on Dashboard,
        // so the home tab appears selected.
        Dashboard.homePanel.setVisibility(View.VISIBLE);
        Dashboard.reportPanel.setVisibility(View.INVISIBLE);
        Dashboard.settingsPanel.setVisibility(View.INVISIBLE);
        Dashboard.historyPanel.setVisibility(View.INVISIBLE);
        Dashboard.supportPanel.setVisibility(View.INVISIBLE);

        // The home icon is tinted colorPrimaryDark and the other four footer icons footericon;
        // SRC_IN replaces each icon's colour while keeping its shape.
        Dashboard.homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
        Dashboard.helpIcon.setColorFilter(getResources().getColor(R.color.footericon), android.graphics.PorterDuff.Mode.SRC_IN);
        Dashboard.profileIcon.setColorFilter(getResources().getColor(R.color.footericon), android.graphics.PorterDuff.Mode.SRC_IN);
        Dashboard.teamIcon.setColorFilter(getResources().getColor(R.color.footericon), android.graphics.PorterDuff.Mode.SRC_IN);
        Dashboard.reportIcon.setColorFilter(getResources().getColor(R.color.footericon), android.graphics.PorterDuff.Mode.SRC_IN);

        // The balance request is the only call made at creation; banners and the news ticker
        // depend on its success, while ads wait for scrolling.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadBalance();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", getActivity());
        }

        // Each of these seven unguarded tiles opens Login with "from_"="demo" on every tap,
        // whatever clickLocked holds.
        aepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), Login.class);
                i.putExtra("from_", "demo");
                startActivity(i);
            }
        });

        loanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), Login.class);
                i.putExtra("from_", "demo");
                startActivity(i);
            }
        });

        payoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), Login.class);
                i.putExtra("from_", "demo");
                startActivity(i);
            }
        });

        panLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), Login.class);
                i.putExtra("from_", "demo");
                startActivity(i);
            }
        });

        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), Login.class);
                i.putExtra("from_", "demo");
                startActivity(i);
            }
        });

        bellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), Login.class);
                i.putExtra("from_", "demo");
                startActivity(i);
            }
        });

        moneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), Login.class);
                i.putExtra("from_", "demo");
                startActivity(i);
            }
        });

        prepaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From here on, the nine tiles open Login only while clickLocked is false;
                // otherwise the tap is ignored without feedback.
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        postpaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        dthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        electricityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        gasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        fastagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        dthServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        dthConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickLocked) {
                    Intent i = new Intent(getContext(), Login.class);
                    i.putExtra("from_", "demo");
                    startActivity(i);
                }
            }
        });

        return rootView;
    }

    /**
     * Fetches the ad list asynchronously; Retrofit delivers the callbacks on the Android main
     * thread, so they touch views directly.
     */
    private void loadAds() {
        // A new Retrofit service proxy is created on every call, whether or not one was created
        // before.
        Call<adlist_res> call = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class).getAdList();
        call.enqueue(new Callback<adlist_res>() {
            @Override
            public void onFailure(Call<adlist_res> call, Throwable t) {
                Dashboard.shimmerLayout.stopShimmer();
                Dashboard.shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<adlist_res> call, Response<adlist_res> response) {
                adlist_res responseList = response.body();
                // A null body means a non-2xx response or an empty body; the shimmer is stopped
                // and hidden, and the previous ads stay as they were.
                if (responseList == null) {
                    Dashboard.shimmerLayout.stopShimmer();
                    Dashboard.shimmerLayout.setVisibility(View.GONE);
                    return;
                }

                // Only "Success" and "Fail" are handled; any other response string leaves the
                // shimmer and the pager unchanged.
                if (responseList.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Clearing before the loop prevents duplicates when the scroll listener fires
                    // loadAds several times.
                    if (adItems != null) {
                        adItems.clear();
                    }

                    // Copies each record into a string map under the fixed keys the adapter reads,
                    // in response order.
                    for (int i = 0; i < responseList.getMOBILEAPPLICATION().getRecords().size(); i++) {
                        HashMap<String, String> map = new HashMap<>();

                        map.put("imgUrl", responseList.getMOBILEAPPLICATION().getRecords().get(i).getImageUrl());
                        map.put("webUrl", responseList.getMOBILEAPPLICATION().getRecords().get(i).getWebUrl());
                        map.put("title", responseList.getMOBILEAPPLICATION().getRecords().get(i).getTitle());
                        map.put("desc", responseList.getMOBILEAPPLICATION().getRecords().get(i).getDescription());

                        adItems.add(map);
                    }

                    // With zero records, the shimmer is hidden and no adapter is set, so the pager
                    // keeps any earlier adapter.
                    if (adItems.size() > 0) {
                        try {
                            adAdapter = new BannerPagerAdapter(getContext(), adItems);
                            adPager.setAdapter(adAdapter);
                            dotsIndicator.setViewPager(bannerPager);
                            // With clipToPadding off, the pager draws pages into its padding. The
                            // 10 px left and 60 px right padding used for more than one ad lets
                            // part of the next ad show at the right edge.
                            adPager.setClipToPadding(false);

                            if (adItems.size() > 1) {
                                adPager.setPadding(10, 0, 60, 0);
                            }

                            // Any exception while building or attaching the adapter is swallowed,
                            // and the pager then stays at whatever visibility it had.
                            adPager.setVisibility(View.VISIBLE);
                        } catch (Exception ee) {
                        }
                    } else {
                        Dashboard.shimmerLayout.stopShimmer();
                        Dashboard.shimmerLayout.setVisibility(View.GONE);
                    }
                } else if (responseList.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // On "Fail" the server message is not shown; the shimmer is only stopped and
                    // hidden.
                    Dashboard.shimmerLayout.stopShimmer();
                    Dashboard.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches the demo balance payload, which also carries the news ticker and banner list; both
     * failure paths hide the small loader and show the balance layout.
     */
    private void loadBalance() {
        Call<getbaldemo_dto> call = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class).getDemoBalance();
        call.enqueue(new Callback<getbaldemo_dto>() {
            @Override
            public void onFailure(Call<getbaldemo_dto> call, Throwable t) {
                // cancel() on the loading dialog is also called in the null-body case, though
                // nothing in this class shows it.
                loadingDialog.cancel();
                smallLoader.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<getbaldemo_dto> call, Response<getbaldemo_dto> response) {
                getbaldemo_dto responseList = response.body();
                if (responseList == null) {
                    loadingDialog.cancel();
                    smallLoader.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    return;
                }

                if (responseList.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the read of "banner_list" a few steps
                    // later returns the value stored here. getBanner().toString() must yield JSON
                    // array text for that parse to succeed.
                    preferences.edit().putString("news", responseList.getMOBILEAPPLICATION().getNews()).putString("banner_list", responseList.getMOBILEAPPLICATION().getBanner().toString()).commit();
                    newsText = responseList.getMOBILEAPPLICATION().getNews();

                    smallLoader.setVisibility(View.GONE);

                    try {
                        // From API 24, fromHtml with FROM_HTML_MODE_LEGACY keeps the styling spans
                        // on the TextView.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            messageText.setText(Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            // String.valueOf turns the Spanned into plain text, so on older
                            // devices the tags are removed and their styling is lost.
                            String data = String.valueOf(HtmlCompat.fromHtml(newsText, 0));
                            messageText.setText(data);
                        }

                        // Selecting the TextView lets it scroll when its layout uses marquee
                        // ellipsizing; a failure anywhere in this block is swallowed and leaves
                        // the old text.
                        messageText.setSelected(true);
                    } catch (Exception e) {
                    }

                    try {
                        // The array is parsed before the list is cleared, so bad JSON leaves the
                        // previous banners untouched. A bad element partway through leaves the
                        // list holding the entries parsed before it.
                        JSONArray jsonArray = new JSONArray(preferences.getString("banner_list", null));
                        if (bannerItems != null) {
                            bannerItems.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getString throws when an element lacks "imgUrl", which ends the loop
                            // through the catch below.
                            String img_url = jsonObject.getString("imgUrl");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("imgUrl", img_url);
                            bannerItems.add(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The callback can arrive after the fragment is detached; a null context skips
                    // building the adapter and starting the timer.
                    if (getContext() != null) {
                        setupBanner();
                    }
                } else if (responseList.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // On "Fail" the loader is hidden, the balance layout is shown, and the
                    // server's message goes into a snackbar anchored on Dashboard's static parent
                    // layout.
                    smallLoader.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);

                    String message = responseList.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, getActivity());
                }
            }
        });
    }

    /**
     * Attaches the banner adapter and the dots indicator, then starts the timer that auto-scrolls
     * the banners.
     */
    private void setupBanner() {
        bannerAdapter = new ImagePagerAdapter(getContext(), bannerItems);
        // The true argument makes the pager draw pages in reverse order, which depth-style
        // transforms need so the incoming page sits on top.
        bannerPager.setPageTransformer(true, new DepthPageTransformer());
        bannerPager.setAdapter(bannerAdapter);
        dotsIndicator.setViewPager(bannerPager);

        handler = new Handler();
        timer = new Timer();

        // The first auto-scroll comes 4000 ms after setup, then one every 6000 ms, measured from
        // the scheduled start rather than from the end of each run.
        timer.scheduleAtFixedRate(new BannerAutoScrollTask(), 4000, 6000);
    }

    /**
     * Re-registers the back-key listener each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A key listener only receives events while its view has focus, so the root view is made
        // focusable in touch mode and takes focus first.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both ACTION_DOWN and ACTION_UP return true so the default back handling never
                // runs. Only ACTION_UP calls onBackPressed, which gives one back action per press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().onBackPressed();
                    }
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops BannerAutoScrollTask from reaching views that belong to the destroyed
        // view hierarchy; timer is null when no banner was ever set up.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * The view stays VISIBLE during the 500 ms fade and becomes GONE only when the animation ends,
     * so it keeps taking touches until then.
     */
    private void fadeOut(View v) {
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        v.startAnimation(fadeOut);
    }

    /**
     * Visibility is set to VISIBLE when the animation starts, so the 500 ms fade from alpha 0 to 1
     * is actually seen.
     */
    private void fadeIn(View v) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        v.startAnimation(fadeIn);
    }

    // Moves the banner pager to the next page, wrapping back to the first one
    private class BannerAutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // run() executes on the Timer's background thread, so the page change is posted to the
            // UI thread; a tick is skipped while no activity is attached.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The pager advances by one page with animation and returns to page 0
                            // after the last one; with 3 banners the pages go 0, 1, 2, 0. Any
                            // exception is swallowed, so a failed tick only skips that step.
                            if (bannerPager.getCurrentItem() < bannerPager.getAdapter().getCount() - 1) {
                                bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true);
                            } else {
                                bannerPager.setCurrentItem(0);
                                bannerPager.setCurrentItem(0, true);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }
}
