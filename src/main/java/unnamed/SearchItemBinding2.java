/*
 * Holds the views of one search item layout as public fields, all filled once by the constructor.
 * getRoot returns the outer RelativeLayout. Several parameters share a type, so argument order
 * alone decides which view lands in which field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SearchItemBinding2 implements ViewBinding {
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The three LinearLayouts go to firstLayout, secondLayout and footerLayout as the 3rd, 4th and
     * 9th arguments. The two ImageViews go to iconImage and then badgeImage, and the two TextViews
     * to titleText and then subtitleText.
     */
    public SearchItemBinding2(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull FrameLayout frameLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.iconImage = imageView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.frameContainer = frameLayout;
        this.headerLayout = relativeLayout2;
        this.badgeImage = imageView2;
        this.titleText = textView;
        this.footerLayout = linearLayout3;
        this.subtitleText = textView2;
    }
}
