/*
 * Holds the views of a layout_booking_amount_row. inflate() inflates it unattached and adds it to
 * the parent if asked. bind() casts the root to LinearLayout and hands it to the private
 * constructor, which finds the subtitle and title views by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * Binding of layout_booking_amount_row.xml, written by hand as view binding generates it: the views by id.
 */
public final class ItemLayoutBinding2 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    private ItemLayoutBinding2(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        // These lookups are not checked, so a row without subtitleView or titleView leaves that
        // field null, and neither field carries @NonNull.
        this.subtitleView = rootView.findViewById(R.id.subtitleView);
        this.titleView = rootView.findViewById(R.id.titleView);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so the returned view is the row itself; calling addView
        // afterwards gives the same attachment as passing true.
        View root = inflater.inflate(R.layout.layout_booking_amount_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutBinding2 bind(@NonNull View rootView) {
        return new ItemLayoutBinding2((android.widget.LinearLayout) rootView);
    }
}
