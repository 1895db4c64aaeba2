/*
 * Forwards touches that land outside a dialog's content area to the dialog, so the dialog's own
 * outside-touch handling can react to them. The content bounds are the given rect's top-left
 * corner, offset by the content view's position and extended by its size. Touches inside those
 * bounds are left unhandled.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {
  private final Dialog dialog;

  private final int left;
  private final int top;

  private final int touchSlop;

  public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
    this.dialog = dialog;
    this.left = rect.left;
    this.top = rect.top;
    ViewConfiguration config = ViewConfiguration.get(dialog.getContext());
    this.touchSlop = config.getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    View differentView = view.findViewById(android.R.id.content);
    int touchLeft = this.left + differentView.getLeft();
    int touchRight = touchLeft + differentView.getWidth();
    int touchTop = this.top + differentView.getTop();
    int touchBottom = touchTop + differentView.getHeight();
    RectF touchArea = new RectF(touchLeft, touchTop, touchRight, touchBottom);
    // Returning false lets the touched view handle the event as usual.
    if (touchArea.contains(motionEvent.getX(), motionEvent.getY())) {
      return false;
    }
    // A copy is sent to the dialog, so changing its action or location leaves the original event
    // untouched.
    MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
    // Only ACTION_UP becomes ACTION_OUTSIDE. Other actions are forwarded as they are.
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      // dismiss dialog when touching outside the dialog's bounds
      outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
    }
    // On older platforms, report a down event placed beyond the window touch slop.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // This overrides the ACTION_OUTSIDE set above. With a slop of 8, the point is (-9, -9).
      outsideEvent.setAction(MotionEvent.ACTION_DOWN);
      outsideEvent.setLocation(-touchSlop - 1f, -touchSlop - 1f);
    }

    view.performClick();
    return dialog.onTouchEvent(outsideEvent);
  }
}
