/*
 * Button that shows an info icon at its end when pay-at-hotel is unavailable, and removes the icon
 * when it is available.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.belmelio.app.R;

import androidx.core.content.ContextCompat;

public class PayAtHotelButton extends AppCompatButton {

    public boolean payAtHotelAvailable = true;

    public PayAtHotelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPayAtHotelAvailability(boolean availability) {
        this.payAtHotelAvailable = availability;
        if (!payAtHotelAvailable) {
            // Any failure while loading or placing the icon is ignored; the flag has already been
            // stored as false.
            try {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_info);

                // setCompoundDrawables uses the bounds as given, so the bounds are set to the
                // drawable's intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                setCompoundDrawables(null, null, drawable, null);
                // Negative padding pulls the icon toward the text by the dimen_30 amount.
                setCompoundDrawablePadding(-getResources().getDimensionPixelOffset(R.dimen
                        .dimen_30));
            } catch (Exception e) {
                // ignored
            }
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }
}
