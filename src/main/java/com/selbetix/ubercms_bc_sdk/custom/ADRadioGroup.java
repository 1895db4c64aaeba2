/*
 * Gives the children of a RadioGroup segment-style backgrounds once inflation finishes, so the
 * buttons look like one joined control.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.selbetix.ubercms_bc_sdk.R;

public class ADRadioGroup extends RadioGroup {

	public ADRadioGroup(Context context) {
		super(context);
	}

	public ADRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void changeButtonsImages() {
		int count = super.getChildCount();
		// Example: three children get left, middle and right; two get left and right because the
		// loop runs from index 1 to count-2; zero children are left untouched.
		if (count > 1) {

			super.getChildAt(0)
					.setBackgroundResource(R.drawable.segment_radio_left);
			for (int i = 1; i < count - 1; i++) {

				super.getChildAt(i).setBackgroundResource(
						R.drawable.segment_radio_middle);
			}

			super.getChildAt(count - 1).setBackgroundResource(
					R.drawable.segment_radio_right);
		} else if (count == 1) {
			super.getChildAt(0).setBackgroundResource(
					R.drawable.segment_radio_middle);
		}

	}

	/**
	 * Restyling runs only here, after the XML children exist, so buttons added later in code keep
	 * their own backgrounds.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		changeButtonsImages();
	}

}
