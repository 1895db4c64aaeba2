/*
 * Shows a welcome screen whose phone image slides in from the top when the view is created. Two
 * animations are loaded and both get an accelerate-decelerate curve and fillAfter, but only the
 * slide animation is started, on the phone image.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.payment.fullpay.R;

import app.ui.FontUtils;

public class WelcomeFragment extends Fragment
{
    View rootView;
    ImageView cellphoneImage;
    Animation cloudAnimation;
    Animation slideAnimation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyFontToViewGroup((ViewGroup) getView());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.welcome3,
            container, false);

        cellphoneImage = rootView.findViewById(R.id.imageCellphone);
        cloudAnimation = AnimationUtils.loadAnimation(getContext(),
            R.anim.slidecloud);
        cloudAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // fillAfter keeps the final transform once the animation ends, so the view stays in its
        // end position instead of snapping back.
        cloudAnimation.setFillAfter(true);
        slideAnimation = AnimationUtils.loadAnimation(getContext(), com.razorpay.R.anim.abc_slide_in_top);
        slideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimation.setFillAfter(true);
        // The view is not attached yet, so the animation begins on its first drawn frame.
        cellphoneImage.startAnimation(slideAnimation);

        return rootView;
    }
}
