/*
 * Stand-in for it.sephiroth.android.library.tooltip's Tooltip (android-target-tooltip,
 * it.sephiroth.android.library.targettooltip:target-tooltip-library; not served). Only what the app
 * calls: Tooltip.Builder (anchor, closePolicy, duration, showDelay, gravity, text, maxWidth,
 * withArrow, withOverlay, build; checkNotBuilt is the guard the app's inlined setters call),
 * Tooltip.TooltipView(context, builder).show() and Tooltip.prepare(context).
 * A plain PopupWindow showing the text (HTML allowed) next to the anchor on the builder's gravity
 * side. It is dismissed after the duration and, when the close policy is not 0, on a touch inside
 * or outside it. The arrow and the overlay are recorded but not drawn.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private Tooltip() {
    }

    /** Called with the host context before a tooltip is built; the stand-in needs no set-up. */
    public static void prepare(Context context) {
    }

    public static final class Builder {
        public View view;
        public Gravity gravity = Gravity.BOTTOM;
        /** 0: only the duration closes the tooltip; any other value: a touch closes it too. */
        public int closePolicy;
        /** How long the tooltip stays, in ms (0: until touched). */
        public long duration;
        public long showDelay;
        public CharSequence text;
        /** Maximum width in pixels (-1: none). */
        public int maxWidth = -1;
        public boolean arrow;
        public boolean overlay;
        private boolean completed;

        public Builder() {
        }

        public Builder anchor(View view) {
            checkNotBuilt();
            this.view = view;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            checkNotBuilt();
            this.arrow = arrow;
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            checkNotBuilt();
            this.overlay = overlay;
            return this;
        }

        /** Throws once build() was called: a built tooltip's settings are fixed. */
        public void checkNotBuilt() {
            if (completed) {
                throw new IllegalStateException("Builder cannot be modified");
            }
        }

        public Builder build() {
            completed = true;
            return this;
        }
    }

    public static final class TooltipView {
        private final Context context;
        private final Builder builder;
        private PopupWindow popup;

        public TooltipView(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        public void show() {
            final View anchor = builder.view;
            if (anchor == null || context == null) {
                return;
            }
            if (builder.showDelay > 0) {
                anchor.postDelayed(this::showNow, builder.showDelay);
            } else {
                showNow();
            }
        }

        public void hide() {
            if (popup != null && popup.isShowing()) {
                try {
                    popup.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the anchor's window is already gone
                }
            }
        }

        public boolean isShown() {
            return popup != null && popup.isShowing();
        }

        private void showNow() {
            View anchor = builder.view;
            if (anchor == null || anchor.getWindowToken() == null) {
                return;
            }
            TextView content = new TextView(context);
            int pad = dp(10);
            content.setPadding(pad, pad, pad, pad);
            content.setTextColor(Color.WHITE);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(dp(6));
            content.setBackground(background);
            if (builder.maxWidth > 0) {
                content.setMaxWidth(builder.maxWidth);
            }
            CharSequence text = builder.text;
            content.setText(text instanceof String ? Html.fromHtml((String) text, Html.FROM_HTML_MODE_LEGACY) : text);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            content.measure(View.MeasureSpec.makeMeasureSpec(builder.maxWidth > 0 ? Math.min(builder.maxWidth, screenWidth) : screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();

            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (builder.closePolicy != 0) {
                popup.setOutsideTouchable(true);
                popup.setTouchable(true);
                content.setOnClickListener(v -> hide());
            } else {
                popup.setTouchable(false);
            }

            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int x;
            int y;
            switch (builder.gravity) {
                case TOP:
                    x = location[0] + (anchor.getWidth() - width) / 2;
                    y = location[1] - height;
                    break;
                case LEFT:
                    x = location[0] - width;
                    y = location[1] + (anchor.getHeight() - height) / 2;
                    break;
                case RIGHT:
                    x = location[0] + anchor.getWidth();
                    y = location[1] + (anchor.getHeight() - height) / 2;
                    break;
                case CENTER:
                    x = location[0] + (anchor.getWidth() - width) / 2;
                    y = location[1] + (anchor.getHeight() - height) / 2;
                    break;
                default:
                    x = location[0] + (anchor.getWidth() - width) / 2;
                    y = location[1] + anchor.getHeight();
                    break;
            }
            x = Math.max(0, Math.min(x, screenWidth - width));
            y = Math.max(0, y);
            popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
            if (builder.duration > 0) {
                content.postDelayed(this::hide, builder.duration);
            }
        }

        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
