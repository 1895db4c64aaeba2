/*
 * Makes a ListView measure itself tall enough to show every row at once, so the list never scrolls
 * by itself.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollableListView extends ListView {


	public NonScrollableListView(Context context) {
		super(context);

	}

	public NonScrollableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NonScrollableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

			// Calculate entire height by providing a very large height hint.
			int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
			// 536870911 is Integer.MAX_VALUE >> 2, the largest size that fits beside the two mode
			// bits of a MeasureSpec; with AT_MOST, ListView measures all of its rows.
			super.onMeasure(widthMeasureSpec, expandSpec);

			ViewGroup.LayoutParams params = getLayoutParams();
			// The view must already have a parent, because getLayoutParams returns null otherwise
			// and this line throws.
			params.height = getMeasuredHeight();


	}


}
