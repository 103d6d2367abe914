/*
 * Each invoke builds a new vertical LinearLayout that starts invisible and stacks an icon, a
 * localized reported-info title and a borderless button that shows the reported view. Sizes come
 * from ScreenUtil dp conversions, and text comes from the owner's localization manager. The
 * button's click goes to a DateClickListener bound to the owner with code 4. The container uses
 * FrameLayout parameters, so its centering takes effect only inside a FrameLayout parent.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportedViewFactory extends Lambda implements Function0 {

    public final OptionsSheetState owner;

    @Override
    public final Object invoke() {
        OptionsSheetState owner = this.owner;

        ImageView reportedIcon = new ImageView(owner.holder.getContext());
        // A 69dp square icon, centered horizontally (gravity 1 is CENTER_HORIZONTAL), with a 22dp
        // gap below it.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(69.0F), ScreenUtil.dpToPx(69.0F));
        iconParams.gravity = 1;
        iconParams.setMargins(0, 0, 0, ScreenUtil.dpToPxOffset(22.0F));
        Unit unit = Unit.INSTANCE;
        reportedIcon.setLayoutParams(iconParams);
        reportedIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        reportedIcon.setImageResource(DrawableIds2.st_moments_reported_icon);

        View holder = owner.holder;
        TextView reportedTitle = new TextView(holder.getContext());
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
        titleParams.gravity = 1;
        titleParams.setMargins(0, 0, 0, ScreenUtil.dpToPxOffset(16.0F));
        reportedTitle.setLayoutParams(titleParams);
        // Gravity 1 also centers the text lines inside the view, not only the view in its parent.
        reportedTitle.setGravity(1);
        int reportedInfo = StringIds.stm_reported_info;
        ResourceStringProvider localizationManager = owner.localizationManager;
        reportedTitle.setText(ResourceStringProvider.getString3(localizationManager, reportedInfo));
        // -1 is opaque white, and text size unit 1 is sp.
        reportedTitle.setTextColor(-1);
        reportedTitle.setTextSize(1, 18.0F);

        AppCompatButton showButton = new AppCompatButton(holder.getContext(), null);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        buttonParams.setMargins(0, 0, 0, ScreenUtil.dpToPx(16.0F));
        buttonParams.gravity = 1;
        showButton.setLayoutParams(buttonParams);
        // Color 0 is fully transparent, so the button shows only its text.
        showButton.setBackgroundColor(0);
        showButton.setText(localizationManager.getString2(StringIds.stm_show_reported_view));
        showButton.setAllCaps(false);
        showButton.setTextColor(-1);
        showButton.setTextSize(1, 14.0F);
        // Style 1 is bold, applied on top of the button's current typeface.
        showButton.setTypeface(showButton.getTypeface(), 1);
        showButton.setOnClickListener(new DateClickListener(owner, 4));

        LinearLayout reportedViewContainer = new LinearLayout(holder.getContext());
        // INVISIBLE keeps the container's layout space but draws nothing until a caller makes it
        // visible.
        reportedViewContainer.setVisibility(View.INVISIBLE);
        // Orientation 1 is vertical, so the three children stack top to bottom in the order they
        // are added.
        reportedViewContainer.setOrientation(1);
        reportedViewContainer.setBackgroundColor(0);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-2, -2);
        // Gravity 17 is CENTER on both axes.
        containerParams.gravity = 17;
        reportedViewContainer.setLayoutParams(containerParams);
        reportedViewContainer.addView(reportedIcon);
        reportedViewContainer.addView(reportedTitle);
        reportedViewContainer.addView(showButton);

        return reportedViewContainer;
    }

    public ReportedViewFactory(OptionsSheetState owner) {
        super(0);
        this.owner = owner;
    }
}
