/*
 * Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview, a JitPack library, not
 * served; the app uses a fork of it whose members were minified, so they keep the names the app
 * calls them by). Only what MainFragment's coach marks call: a plain overlay over the activity that
 * shows the title, the content and the dismiss text; a tap anywhere dismisses it.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    /** Told when the dismiss button (here: the overlay) is tapped. */
    public interface DAXN0HBf7c {
        void WA4b28lVLW();
    }

    /** Told once the overlay is shown. */
    public interface u8DNSCV9wE {
        void dGCq2duAeU(MaterialShowcaseView view);
    }

    /** Views of the fork's layout that callers show or hide; none in this stand-in. */
    public View SVmjJLIgzU;
    public View SaYMOfLPMn;
    public View f48klplGtq;
    public View qBOLtIvkoD;
    public View RAylQWvRxy;
    /** The second target and its texts and icons (the fork's two-tab coach mark). */
    public View oeeo4HUDJz;
    public String HVgga8fCoD;
    public String gAZDk72b8k;
    /** The dismiss text. */
    public String huexdKkYcv;
    public int i3VK9qoNQQ;
    public int y4bOEDDsnq;
    /** Single use: shown once per id of the prefs record below (BookingSummaryActivity's coach mark). */
    public boolean hMJyl6q09v;
    public PrefsManager JUuoQ3vrBS;

    private final Activity activity;
    private String title;
    private String content;
    private int maskColour = 0xDD000000;
    private View target;
    private DAXN0HBf7c dismissListener;
    private u8DNSCV9wE loadListener;

    public MaterialShowcaseView(Context context) {
        super(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    /** The builder the app starts from: the activity and the fork's layout (unused here). */
    public static Builder F8qdfC7KDZ(int layoutRes, Activity activity) {
        return new Builder(activity);
    }

    public static void u8DNSCV9wE(MaterialShowcaseView view, int maskColour) {
        view.maskColour = maskColour;
    }

    public static void DAXN0HBf7c(MaterialShowcaseView view, String dismissText) {
        view.huexdKkYcv = dismissText;
    }

    public static void iQYRwilBue(MaterialShowcaseView view, int iconRes) {
        view.i3VK9qoNQQ = iconRes;
    }

    /** Further display options of the fork (shape, padding, single use...): no effect here. */
    public static void yUlEn2vg80(MaterialShowcaseView view) {
    }

    public static void vLskkcEOI2(MaterialShowcaseView view, String value) {
    }

    public static void REBH49npUj(MaterialShowcaseView view) {
    }

    public static void mlvrn4BMyU(MaterialShowcaseView view) {
    }

    public static void xgPBpldabL(MaterialShowcaseView view, int value) {
    }

    public static void mqroZ5Ketj(MaterialShowcaseView view, boolean value) {
    }

    public static void k1Spc8fWJz(MaterialShowcaseView view, Activity activity) {
    }

    public void uYAamOe9D4(boolean value) {
    }

    public void setBottomNavigationMargin(boolean value) {
    }

    public void setDismissButtonClickListener(DAXN0HBf7c listener) {
        dismissListener = listener;
    }

    public void setPageLoadListener(u8DNSCV9wE listener) {
        loadListener = listener;
    }

    void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (hMJyl6q09v && JUuoQ3vrBS != null) {
            if (JUuoQ3vrBS.hasFired()) {
                return;
            }
            JUuoQ3vrBS.setFired();
        }
        setBackgroundColor(maskColour);
        setClickable(true);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        for (String text : new String[] {title, content, HVgga8fCoD, gAZDk72b8k, huexdKkYcv}) {
            if (text != null && !text.isEmpty()) {
                TextView line = new TextView(getContext());
                line.setTextColor(Color.WHITE);
                line.setGravity(Gravity.CENTER);
                line.setText(text);
                box.addView(line);
            }
        }
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            if (dismissListener != null) {
                dismissListener.WA4b28lVLW();
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loadListener != null) {
            loadListener.dGCq2duAeU(this);
        }
    }

    public static class Builder {
        /** The view being built. */
        public final MaterialShowcaseView yUlEn2vg80;

        Builder(Activity activity) {
            yUlEn2vg80 = new MaterialShowcaseView(activity);
        }

        /** Rendering option of the fork: no effect here. */
        public Builder iQYRwilBue() {
            return this;
        }

        /** The title. */
        public Builder F8qdfC7KDZ(String title) {
            yUlEn2vg80.title = title;
            return this;
        }

        /** The content text. */
        public Builder yUlEn2vg80(String content) {
            yUlEn2vg80.content = content;
            return this;
        }

        /** The view the coach mark points at. */
        public Builder vZAIUmffYj(View target) {
            yUlEn2vg80.target = target;
            return this;
        }

        /** Shows the coach mark. */
        public MaterialShowcaseView DAXN0HBf7c() {
            yUlEn2vg80.show();
            return yUlEn2vg80;
        }
    }
}
