/*
 * Hosts a four-step form as swipeable tab pages and keeps a row of step indicators, held as static
 * views on stepform, in step with the page on screen. onCreateView inflates the tab layout, binds
 * a TabPagerAdapter to the ViewPager, links the TabLayout to that pager, and clears the static
 * completion flags on FormFieldsFragment, AddressFormFragment, ShopDetailsFragment and
 * BankDetailsFragment. While pages scroll, the page listener repaints all four indicators. The
 * step for the current page is always drawn as filled, and each other step is filled or light
 * according to its flag. The flags and the pager are static, so they are shared with code outside
 * this fragment.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.payment.fullpay.Activity.stepform;
import com.payment.fullpay.R;
import app.ui.FontUtils;
import app.ui.TabPagerAdapter;

public class TabsFragment extends Fragment {
    TabLayout tabLayout;
    View rootView;
    /**
     * Static, so other classes can reach the pager without a reference to this fragment; each call
     * to onCreateView replaces it with the pager from the newly inflated layout.
     */
    public static ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.tab, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        // The child fragment manager is used because the page fragments are nested inside this
        // fragment, so their lifecycle follows this one.
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages at once; from then
        // on, tab taps and page swipes stay in sync.
        tabLayout.setupWithViewPager(viewPager);
        // Each fresh view starts with all four steps marked not done. The listener below only
        // reads these flags and never sets them. Without this reset, completion from an earlier
        // visit would still show on the indicators.
        FormFieldsFragment.termsAccepted = false;
        AddressFormFragment.stepDone = false;
        ShopDetailsFragment.shopDone = false;
        BankDetailsFragment.formCompleted = false;

        // Tab events need no handling here; all indicator updates come from the page listener.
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
        // Indicators are repainted in onPageScrolled, which fires repeatedly during a drag or
        // settle animation. The callbacks need the fragment to be attached for getContext() and
        // need the stepform views to be set.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the leftmost page in view, so while the user drags from page 0
                // towards page 1 it stays 0 until page 1 settles. On page 0, step 1 is filled
                // regardless of termsAccepted, and the other three steps follow their flags.
                if (position == 0) {
                    // Filled look: circular_bg background, label gone, icon visible. The light
                    // look is the reverse: circular_lightclr background, label visible, icon gone.
                    stepform.stepLayout1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel1.setVisibility(View.GONE);
                    stepform.firstIcon.setVisibility(View.VISIBLE);
                    // Example: with stepDone true and shopDone and formCompleted false, steps 1
                    // and 2 show icons while steps 3 and 4 show labels on the light background.
                    if (AddressFormFragment.stepDone) {
                        stepform.stepLayout2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepLabel2.setVisibility(View.GONE);
                        stepform.secondIcon.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepLayout2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepLabel2.setVisibility(View.VISIBLE);
                        stepform.secondIcon.setVisibility(View.GONE);
                    }
                    if (ShopDetailsFragment.shopDone) {
                        stepform.stepLayout3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepLabel3.setVisibility(View.GONE);
                        stepform.thirdIcon.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepLayout3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepLabel3.setVisibility(View.VISIBLE);
                        stepform.thirdIcon.setVisibility(View.GONE);
                    }
                    if (BankDetailsFragment.formCompleted) {
                        stepform.stepLayout4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.stepLabel4.setVisibility(View.GONE);
                        stepform.fourthIcon.setVisibility(View.VISIBLE);
                    } else {
                        stepform.stepLayout4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.stepLabel4.setVisibility(View.VISIBLE);
                        stepform.fourthIcon.setVisibility(View.GONE);
                    }

                }
                // Same pattern with step 2 forced to filled, while step 1 now follows
                // termsAccepted. Example: if only termsAccepted is true, steps 1 and 2 are filled
                // and steps 3 and 4 are light.
                if (position == 1) {
                    stepform.stepLayout2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel2.setVisibility(View.GONE);
                    stepform.secondIcon.setVisibility(View.VISIBLE);
                if (FormFieldsFragment.termsAccepted) {
                    stepform.stepLayout1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel1.setVisibility(View.GONE);
                    stepform.firstIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel1.setVisibility(View.VISIBLE);
                    stepform.firstIcon.setVisibility(View.GONE);
                }
                if (ShopDetailsFragment.shopDone) {
                    stepform.stepLayout3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel3.setVisibility(View.GONE);
                    stepform.thirdIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel3.setVisibility(View.VISIBLE);
                    stepform.thirdIcon.setVisibility(View.GONE);
                }
                if (BankDetailsFragment.formCompleted) {
                    stepform.stepLayout4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel4.setVisibility(View.GONE);
                    stepform.fourthIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel4.setVisibility(View.VISIBLE);
                    stepform.fourthIcon.setVisibility(View.GONE);
                }
            }
            // The four position checks are separate ifs, but their values exclude each other, so
            // at most one block runs per call. A position outside 0 to 3 leaves every indicator
            // unchanged.
            if(position==2)
            {
                // Step 3 is forced to filled here; steps 1, 2 and 4 follow termsAccepted, stepDone
                // and formCompleted in turn.
                stepform.stepLayout3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                stepform.stepLabel3.setVisibility(View.GONE);
                stepform.thirdIcon.setVisibility(View.VISIBLE);
                if (FormFieldsFragment.termsAccepted) {
                    stepform.stepLayout1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel1.setVisibility(View.GONE);
                    stepform.firstIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel1.setVisibility(View.VISIBLE);
                    stepform.firstIcon.setVisibility(View.GONE);
                }
                if (AddressFormFragment.stepDone) {
                    stepform.stepLayout2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel2.setVisibility(View.GONE);
                    stepform.secondIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel2.setVisibility(View.VISIBLE);
                    stepform.secondIcon.setVisibility(View.GONE);
                }
                if (BankDetailsFragment.formCompleted) {
                    stepform.stepLayout4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel4.setVisibility(View.GONE);
                    stepform.fourthIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel4.setVisibility(View.VISIBLE);
                    stepform.fourthIcon.setVisibility(View.GONE);
                }
            }

            // Last handled page: step 4 is forced to filled, and steps 1 to 3 follow
            // termsAccepted, stepDone and shopDone.
            if(position==3)
            {
                // Trace: with all flags false on page 3, only step 4 shows its icon, while steps 1
                // to 3 fall back to labels on circular_lightclr.
                stepform.stepLayout4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                stepform.stepLabel4.setVisibility(View.GONE);
                stepform.fourthIcon.setVisibility(View.VISIBLE);
                if (FormFieldsFragment.termsAccepted) {
                    stepform.stepLayout1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel1.setVisibility(View.GONE);
                    stepform.firstIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel1.setVisibility(View.VISIBLE);
                    stepform.firstIcon.setVisibility(View.GONE);
                }
                if (AddressFormFragment.stepDone) {
                    stepform.stepLayout2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel2.setVisibility(View.GONE);
                    stepform.secondIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel2.setVisibility(View.VISIBLE);
                    stepform.secondIcon.setVisibility(View.GONE);
                }
                if (ShopDetailsFragment.shopDone) {
                    stepform.stepLayout3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.stepLabel3.setVisibility(View.GONE);
                    stepform.thirdIcon.setVisibility(View.VISIBLE);
                } else {
                    stepform.stepLayout3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                    stepform.stepLabel3.setVisibility(View.VISIBLE);
                    stepform.thirdIcon.setVisibility(View.GONE);
                }
            }
        }

            // No work on selection; the scroll callbacks while the page settles already repaint
            // the indicators for the chosen page.
            @Override
            public void onPageSelected(int position) {

            }

            // Drag, settle and idle states are ignored, since the indicator state depends only on
            // position and the four flags.
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The same view holds the pager stored in the static field, so that reference lives as
        // long as this view is in use or until the next onCreateView replaces it.
        return rootView;
    }



}
