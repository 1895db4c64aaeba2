// Stand-in for MaterialShowcaseView (com.github.spiddekauga:MaterialShowcaseView, JitPack only, not served here): written from the app's calls; shows the title/content over the activity with the target cut out, once per single-use id, dismissed by a tap.
package com.spiddekauga.android.ui.showcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private static final String PREFS_NAME = "material_showcaseview_prefs";

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundColor = Color.argb(230, 0, 0, 0);
    private String singleUseId;
    private float targetX, targetY, targetRadius;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        // Here a tap anywhere on the overlay dismisses it; in the library, taps outside the
        // dismiss button leave the showcase up unless dismiss-on-touch is turned on.
        setOnClickListener(v -> dismiss());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (targetRadius > 0) {
            canvas.drawCircle(targetX, targetY, targetRadius, erasePaint);
        }
        super.dispatchDraw(canvas);
    }

    private void dismiss() {
        if (singleUseId != null) {
            getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean("status_" + singleUseId, true).apply();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private CharSequence titleText, contentText, dismissText;
        private Integer backgroundColor, dismissBackgroundColor;
        private String singleUseId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            this.dismissText = dismissText;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setDismissBackgroundColor(int dismissBackgroundColor) {
            this.dismissBackgroundColor = dismissBackgroundColor;
            return this;
        }

        public Builder setSingleUse(String singleUseId) {
            this.singleUseId = singleUseId;
            return this;
        }

        public MaterialShowcaseView show() {
            MaterialShowcaseView view = new MaterialShowcaseView(activity);
            if (singleUseId != null) {
                SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                if (prefs.getBoolean("status_" + singleUseId, false)) {
                    return view;
                }
            }
            view.singleUseId = singleUseId;
            if (backgroundColor != null) {
                view.backgroundColor = backgroundColor;
            }

            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            if (titleText != null) {
                TextView title = new TextView(activity);
                title.setText(titleText);
                title.setTextColor(Color.WHITE);
                title.setTextSize(24);
                content.addView(title);
            }
            if (contentText != null) {
                TextView text = new TextView(activity);
                text.setText(contentText);
                text.setTextColor(Color.WHITE);
                text.setTextSize(16);
                content.addView(text);
            }
            if (dismissText != null) {
                TextView dismiss = new TextView(activity);
                dismiss.setText(dismissText);
                dismiss.setTextColor(Color.WHITE);
                dismiss.setTextSize(18);
                dismiss.setPadding(padding, padding / 2, padding, padding / 2);
                if (dismissBackgroundColor != null) {
                    dismiss.setBackgroundColor(dismissBackgroundColor);
                }
                LinearLayout.LayoutParams dismissParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dismissParams.topMargin = padding;
                content.addView(dismiss, dismissParams);
            }

            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            if (target != null && target.getWidth() > 0) {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                view.targetX = location[0] + target.getWidth() / 2f;
                view.targetY = location[1] + target.getHeight() / 2f;
                view.targetRadius = Math.max(target.getWidth(), target.getHeight()) / 2f + padding;
                if (view.targetY < decor.getHeight() / 2f) {
                    contentParams.gravity = Gravity.TOP;
                    contentParams.topMargin = (int) (view.targetY + view.targetRadius);
                } else {
                    contentParams.gravity = Gravity.BOTTOM;
                    contentParams.bottomMargin = (int) (decor.getHeight() - view.targetY + view.targetRadius);
                }
            }
            view.addView(content, contentParams);
            // The overlay appears at once, with no start delay and no fade-in, whereas the library
            // fades the showcase in by default.
            decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
