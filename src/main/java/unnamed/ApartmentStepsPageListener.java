/*
 * Keeps a title and description strip in sync with the apartment step shown in a ViewPager. When a
 * page is selected, the listener records the index in NewTabbedPhotoGallery.currentPosition. It
 * writes the step's non-empty title and description into their TextViews, then hides the blank
 * ones. The container is shown when either text is filled and hidden only when both are blank.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belmelio.app.model.apartment.ApartmentSteps;
import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery;

import java.util.ArrayList;

public final class ApartmentStepsPageListener implements ViewPager.OnPageChangeListener {
    public final ArrayList steps;
    public final TextView descriptionView;
    public final TextView titleView;
    public final LinearLayout container;

    /**
     * The second argument becomes the title view and the fourth the description view; steps must
     * hold ApartmentSteps items, because onPageSelected casts each one.
     */
    public ApartmentStepsPageListener(ArrayList steps, TextView textView,
                                      LinearLayout linearLayout, TextView textView2) {
        this.steps = steps;
        titleView = textView;
        container = linearLayout;
        descriptionView = textView2;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        NewTabbedPhotoGallery.currentPosition = i;
        boolean titleEmpty = TextUtils.isEmpty(((ApartmentSteps) steps.get(i)).getTitle());
        TextView textView = titleView;
        View view_container = container;
        if (!titleEmpty) {
            textView.setText(((ApartmentSteps) steps.get(i)).getTitle());
            textView.setVisibility(View.VISIBLE);
            view_container.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(((ApartmentSteps) steps.get(i)).getDescription())) {
            descriptionView.setText(((ApartmentSteps) steps.get(i)).getDescription());
            descriptionView.setVisibility(View.VISIBLE);
            view_container.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isBlank((((ApartmentSteps) steps.get(i)).getTitle()))) {
            textView.setVisibility(View.GONE);
        }
        if (StringUtils2.isBlank((((ApartmentSteps) steps.get(i)).getDescription()))) {
            descriptionView.setVisibility(View.GONE);
        }
        // For example, a step with a non-blank title and a blank description keeps the title and
        // container visible and hides only the description; with both blank, all three views are
        // hidden.
        if ((StringUtils2.isBlank((((ApartmentSteps) steps.get(i)).getTitle())))
                && StringUtils2.isBlank((((ApartmentSteps) steps.get(i)).getDescription()))) {
            textView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            view_container.setVisibility(View.GONE);
        }
    }
}
