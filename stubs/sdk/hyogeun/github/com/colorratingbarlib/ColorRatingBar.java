/*
 * Stand-in for ColorRatingBar (hyogeun.github.com:colorratingbarlib, a JitPack library, not
 * served). Only what the app uses: the rating bar of the rate-your-stay rows and dialogs
 * (layout_rate_stay.xml, layout_rate_previous_stay.xml, layout_booking_data_row.xml), a plain
 * RatingBar whose progress colour can be set from a colour resource.
 */
package hyogeun.github.com.colorratingbarlib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;

public class ColorRatingBar extends AppCompatRatingBar {

    public ColorRatingBar(Context context) {
        super(context);
    }

    public ColorRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The filled stars take the given colour resource. */
    public void setRatingProgressColor(int colorRes) {
        setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }
}
