/*
 * Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview, a JitPack library, not
 * served; the app uses a fork of it whose members were minified: those that are the library's own
 * carry its names, the fork's own are named for what the app does with them, and the fork's display
 * options whose effect the app's use does not show keep their minified names). Only what the app's
 * coach marks call: a plain overlay over the activity that shows the title, the content and the
 * "got it" text; a tap anywhere dismisses it.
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
    public interface DismissButtonClickListener {
        void onShowcaseDismissed();
    }

    /** Told once the overlay is shown. */
    public interface PageLoadListener {
        void onShowcaseDisplayed(MaterialShowcaseView view);
    }

    /** Views of the fork's layout that callers show or hide; none in this stand-in. */
    public View SVmjJLIgzU;
    public View SaYMOfLPMn;
    public View f48klplGtq;
    public View qBOLtIvkoD;
    public View RAylQWvRxy;
    /** The second target and its texts and icons (the fork's two-tab coach mark). */
    public View secondTarget;
    public String secondTitle;
    public String secondContent;
    /** The home coach marks' "got it" text. */
    public String gotItText;
    public int iconRes;
    public int secondIconRes;
    /** Single use: shown once per id of the prefs record below (BookingSummaryActivity's coach mark). */
    public boolean singleUse;
    public PrefsManager prefsManager;

    private final Activity activity;
    private String title;
    private String content;
    private int maskColour = 0xDD000000;
    private View target;
    private DismissButtonClickListener dismissListener;
    private PageLoadListener loadListener;

    public MaterialShowcaseView(Context context) {
        super(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    /** The builder the app starts from: the activity and the fork's layout (unused here). */
    public static Builder newBuilder(int layoutRes, Activity activity) {
        return new Builder(activity);
    }

    public static void setMaskColour(MaterialShowcaseView view, int maskColour) {
        view.maskColour = maskColour;
    }

    public static void setGotItText(MaterialShowcaseView view, String gotItText) {
        view.gotItText = gotItText;
    }

    public static void setIcon(MaterialShowcaseView view, int iconRes) {
        view.iconRes = iconRes;
    }

    /** Further display options of the fork (shape, padding, single use...): no effect here. */
    public static void yUlEn2vg80(MaterialShowcaseView view) {
    }

    public static void setDismissText(MaterialShowcaseView view, String dismissText) {
    }

    public static void REBH49npUj(MaterialShowcaseView view) {
    }

    public static void mlvrn4BMyU(MaterialShowcaseView view) {
    }

    public static void setShapePadding(MaterialShowcaseView view, int padding) {
    }

    public static void mqroZ5Ketj(MaterialShowcaseView view, boolean value) {
    }

    public static void k1Spc8fWJz(MaterialShowcaseView view, Activity activity) {
    }

    public void setKoolkostEnabled(boolean koolkostEnabled) {
    }

    public void setBottomNavigationMargin(boolean value) {
    }

    public void setDismissButtonClickListener(DismissButtonClickListener listener) {
        dismissListener = listener;
    }

    public void setPageLoadListener(PageLoadListener listener) {
        loadListener = listener;
    }

    void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (singleUse && prefsManager != null) {
            if (prefsManager.hasFired()) {
                return;
            }
            prefsManager.setFired();
        }
        setBackgroundColor(maskColour);
        setClickable(true);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        for (String text : new String[] {title, content, secondTitle, secondContent, gotItText}) {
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
                dismissListener.onShowcaseDismissed();
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loadListener != null) {
            loadListener.onShowcaseDisplayed(this);
        }
    }

    public static class Builder {
        /** The view being built. */
        public final MaterialShowcaseView showcaseView;

        Builder(Activity activity) {
            showcaseView = new MaterialShowcaseView(activity);
        }

        /** Rendering option of the fork: no effect here. */
        public Builder iQYRwilBue() {
            return this;
        }

        /** The title. */
        public Builder setTitleText(String title) {
            showcaseView.title = title;
            return this;
        }

        /** The content text. */
        public Builder setContentText(String content) {
            showcaseView.content = content;
            return this;
        }

        /** The view the coach mark points at. */
        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        /** Shows the coach mark. */
        public MaterialShowcaseView show() {
            showcaseView.show();
            return showcaseView;
        }
    }
}
