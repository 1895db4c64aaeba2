/*
 * Walks the app from the lock screen by synthetic touch on a 360 by 740 dp configuration: the info
 * screen, the policy dialog, Login, every dashboard tab, and then the join and forgotten-password
 * screens. After each step, check walks the shown view tree and asserts that every control and
 * shown text has a size and lies within room, which is the screen widened along the axis a
 * scrolling parent moves. The touch helper first scrolls its view into place and then sends a down
 * and an up event at the view's centre, requiring the nearest clickable ancestor to become pressed
 * in between. The name helper builds the assertion messages.
 */
package com.payment.fullpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.payment.fullpay.Activity.Lockscreen;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.Launcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The walk from the start by touch on a phone of 360 by 740 dp. */
@Config(qualifiers = "w360dp-h740dp")
public class TouchWalkTest extends AppTest {

    @Test
    public void fromTheStartEveryScreenAndTabIsReachedByTouch() {
        Launcher.start(new Intent(app, Lockscreen.class));
        // The screen Lockscreen starts is only brought up so that it can start the info screen; it
        // is not kept.
        Launcher.start(Launcher.nextStarted(5_000));
        Activity info = Launcher.start(Launcher.nextStarted(10_000));
        check(info.getWindow().getDecorView());
        touch(info.findViewById(R.id.skiptv));
        Activity login = Launcher.start(Launcher.nextStarted(5_000));
        View policy = shownDialogWith(R.id.checkBox).getWindow().getDecorView();
        check(policy);
        touch(policy.findViewById(R.id.checkBox));
        touch(policy.findViewById(R.id.accept));
        check(login.getWindow().getDecorView());
        touch(login.findViewById(R.id.uid));
        // Touching proves the field can be reached by a finger, and typing then sets its text
        // directly.
        type(login, R.id.uid, "FP1001");
        touch(login.findViewById(R.id.pass));
        type(login, R.id.pass, "demo@123");
        touch(login.findViewById(R.id.login));
        Activity dashboard = Launcher.start(Launcher.nextStarted(10_000));
        Launcher.nextStarted(2_000);
        // find returns null when no shown view says "Got It", and touch then fails with "nothing
        // to touch".
        touch(find(dashboard.getWindow().getDecorView(), "Got It"));
        check(dashboard.getWindow().getDecorView());
        // Home comes last, so the dashboard ends on the tab it opened with.
        for (int tab : new int[]{R.id.history, R.id.report, R.id.setting, R.id.support, R.id.home}) {
            // a message at the foot of the screen goes after its time, as a user who waits for it sees
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            touch(dashboard.findViewById(tab));
            Launcher.nextStarted(2_000);
            check(dashboard.getWindow().getDecorView());
        }
        // Login's views are still attached, so its join and forgotten links are touched on it
        // after the dashboard walk.
        touch(login.findViewById(R.id.joinus));
        check(Launcher.start(Launcher.nextStarted(2_000)).getWindow().getDecorView());
        touch(login.findViewById(R.id.forget));
        check(Launcher.start(Launcher.nextStarted(2_000)).getWindow().getDecorView());
    }

    /** Each control and text shown has a size and lies on the screen, or where its scrolling parent can bring it. */
    private static void check(View view) {
        // A hidden view returns here, so its whole subtree is skipped as well.
        if (!view.isShown()) return;
        // && binds tighter than ||. Any EditText counts even when it is empty, while a plain
        // TextView counts only when it has text.
        boolean control = view.hasOnClickListeners() || view instanceof EditText || view instanceof TextView && ((TextView) view).length() > 0;
        if (control) {
            Rect room = room(view);
            Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((ViewGroup) view.getRootView()).offsetDescendantRectToMyCoords(view, at);
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name(view) + " at " + at + " is off the screen " + room, room.contains(at));
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i));
    }

    /** The screen, stretched along the way that the nearest scrolling parent moves its content. */
    private static Rect room(View view) {
        View root = view.getRootView();
        Rect room = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (View parent = (View) view.getParent(); parent != root; parent = (View) parent.getParent()) {
            // A ViewPager widens the room sideways to the whole int range. For example, a page
            // lying at x = -360 px still passes.
            if (parent instanceof ViewPager) room.set(Integer.MIN_VALUE, room.top, Integer.MAX_VALUE, room.bottom);
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView) {
                room.set(room.left, Integer.MIN_VALUE, room.right, Integer.MAX_VALUE);
                // The first vertical scroller widens the room up and down and ends the climb. A
                // ViewPager therefore counts only when it lies between the view and that scroller.
                return room;
            }
        }
        return room;
    }

    /** A finger's tap on the middle of the view, once its scrolling parent brought it on the screen: the view must take it. */
    private static void touch(View view) {
        assertTrue("nothing to touch", view != null && view.isShown());
        // With immediate set to true, the scrolling ancestors jump straight to the view. Idling
        // lets them finish laying out before the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) root).offsetDescendantRectToMyCoords(view, at);
        // After scrolling, the view must be non-empty and lie wholly within the root, unlike
        // check's widened room.
        assertTrue(name(view) + " at " + at + " is 0 px or off the screen", !at.isEmpty() && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(at));
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        // Inside a scrolling container a view shows itself as pressed only after the tap timeout.
        // The looper is therefore run 10 ms past that timeout before the pressed state is tested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        View touched = view;
        while (!touched.isClickable() && touched.getParent() instanceof View) touched = (View) touched.getParent();
        assertTrue(name(view) + " is not reached by a touch", touched.isPressed());
        // This uses the same down time and point as the down event, so the pair completes as a
        // click.
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // An id of 0 or less means there is no resource id to name, so only the class and the text
        // are shown for such a view.
        return view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "") + text
                + " in " + view.getContext().getClass().getSimpleName();
    }
}
