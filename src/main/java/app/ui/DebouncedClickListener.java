/*
 * Forwards a click to onDebouncedClick only when more than intervalMillis has passed since the
 * previous click on the same view.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private final long intervalMillis;
    /**
     * Weak keys let views be garbage-collected while still in the map.
     */
    private final Map<View, Long> lastClickTimes;

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        lastClickTimes = new WeakHashMap<View, Long>();
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        Long lastTime = lastClickTimes.get(v);
        long now = SystemClock.uptimeMillis();
        // The time is stored even for suppressed clicks; e.g. with 500 ms, taps at 0, 300 and 700
        // fire only the first, because 700-300=400.
        lastClickTimes.put(v, now);
        if (lastTime == null || now - lastTime > intervalMillis) {
            onDebouncedClick(v);
        }
    }
}
