/*
 * A ViewPager created from XML attributes. Its final swipeEnabled flag is set to true by the only
 * constructor, and touch interception returns whatever ViewPager itself decides.
 */
package com.payment.fullpay.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /*
     * Instance Fields
     */
    private final boolean swipeEnabled;

    /*
     * Constructor Methods
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.swipeEnabled = true;
    }

    /*
     * Public Methods
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

}
