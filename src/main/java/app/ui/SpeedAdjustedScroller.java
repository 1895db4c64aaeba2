package app.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SpeedAdjustedScroller extends Scroller {
    private double scrollFactor = 1;

    public SpeedAdjustedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use the one multiplied by scroll factor:
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
