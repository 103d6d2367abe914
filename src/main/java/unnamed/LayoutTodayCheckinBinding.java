/*
 * Wraps the check-in widget's root, three text views and two buttons as typed fields. inflate
 * creates the layout detached and hands it to bind. bind resolves five ids in a fixed order and
 * throws NullPointerException naming the first one it cannot find. Only when all five are present
 * does it cast the root and build the binding. The field names differ from the layout ids, so each
 * lookup pairs a short field name with a todayCheckin-prefixed id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the home check-in widget (layout_today_checkin): today's booking and its call and refresh buttons.
 */
public final class LayoutTodayCheckinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hotelNameText;
    @NonNull
    public final TextView datesText;
    /**
     * Both buttons are typed as Button, so a layout that turns either id into another view type
     * fails at the lookup's assignment rather than at this field.
     */
    @NonNull
    public final Button callButton;
    @NonNull
    public final Button refreshButton;

    public LayoutTodayCheckinBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView hotelNameText, @NonNull TextView datesText, @NonNull Button callButton, @NonNull Button refreshButton) {
        this.root = root;
        this.titleText = titleText;
        this.hotelNameText = hotelNameText;
        this.datesText = datesText;
        this.callButton = callButton;
        this.refreshButton = refreshButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutTodayCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent only supplies layout params; the caller adds the returned root itself, and a
        // null parent leaves the root with none from a container.
        return bind(inflater.inflate(R.layout.layout_today_checkin, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static LayoutTodayCheckinBinding bind(@NonNull View rootView) {
        // The lookup order is title, hotel name, dates, call, refresh. For example, with both the
        // dates and refresh views missing, the exception names todayCheckinDates.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.todayCheckinTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.todayCheckinTitle));
        }
        TextView hotelNameText = ViewBindings.findChildViewById(rootView, R.id.todayCheckinHotelName);
        if (hotelNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.todayCheckinHotelName));
        }
        TextView datesText = ViewBindings.findChildViewById(rootView, R.id.todayCheckinDates);
        if (datesText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.todayCheckinDates));
        }
        Button callButton = ViewBindings.findChildViewById(rootView, R.id.todayCheckinCall);
        if (callButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.todayCheckinCall));
        }
        Button refreshButton = ViewBindings.findChildViewById(rootView, R.id.todayCheckinRefresh);
        if (refreshButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.todayCheckinRefresh));
        }
        // The root must be a LinearLayout; any other root type throws ClassCastException here
        // after all five lookups succeed.
        return new LayoutTodayCheckinBinding((LinearLayout) rootView, titleText, hotelNameText, datesText, callButton, refreshButton);
    }
}
