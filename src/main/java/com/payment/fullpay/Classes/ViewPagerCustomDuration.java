/*
 * Extends ViewPager so that page-change scrolls can run at a scaled speed. The constructor uses
 * reflection to swap the pager's internal scroller for a SpeedAdjustedScroller. Later calls to
 * setScrollDurationFactor pass a factor to that scroller.
 */
package com.payment.fullpay.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.ui.SpeedAdjustedScroller;

public class ViewPagerCustomDuration extends ViewPager {

    private SpeedAdjustedScroller scroller = null;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);

        // modify scroller
        installCustomScroller();
    }

    private void installCustomScroller() {
        try {
            // Reads the static field w0 as the interpolator, which is why get(null) is used.
            // Stores the new scroller into this instance's field w. If either lookup throws,
            // scroller stays null.
            Field scrollerField = ViewPager.class.getDeclaredField("w");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("w0");
            interpolatorField.setAccessible(true);

            scroller = new SpeedAdjustedScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        // A null scroller means installation failed, and the factor is then ignored.
        if (scroller != null) {
            scroller.setScrollFactor(scrollFactor);
        }
    }
}
