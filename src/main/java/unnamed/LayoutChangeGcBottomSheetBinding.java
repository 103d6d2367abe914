/*
 * Either inflate overload reads the layout, optionally adds it to a parent, then hands the root to
 * bind. bind fetches the txt_change_card_title text, the imgCross image and the rcv_all_gc
 * RecyclerView by id, failing on the first one missing. The root is kept private and exposed
 * through getRoot, typed as LinearLayout.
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
 * View binding of layout_change_gc_bottom_sheet.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class LayoutChangeGcBottomSheetBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtChangeCardTitle;

    @NonNull
    public final android.widget.ImageView imgCross;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvAllGc;

    private LayoutChangeGcBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtChangeCardTitle, @NonNull android.widget.ImageView imgCross, @NonNull androidx.recyclerview.widget.RecyclerView rcvAllGc) {
        this.rootView = rootView;
        this.txtChangeCardTitle = txtChangeCardTitle;
        this.imgCross = imgCross;
        this.rcvAllGc = rcvAllGc;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChangeGcBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: with no parent, no layout parameters are generated for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChangeGcBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps the returned root equal to the inflated
        // layout root, because inflate with true would return the parent instead. attachToParent
        // true needs a non-null parent, or parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_change_gc_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChangeGcBottomSheetBinding bind(@NonNull View rootView) {
        // rootView.findViewById checks rootView itself as well as its descendants.
        android.widget.TextView txtChangeCardTitle = rootView.findViewById(R.id.txt_change_card_title);
        if (txtChangeCardTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_change_card_title));
        }
        android.widget.ImageView imgCross = rootView.findViewById(R.id.imgCross);
        if (imgCross == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgCross));
        }
        androidx.recyclerview.widget.RecyclerView rcvAllGc = rootView.findViewById(R.id.rcv_all_gc);
        if (rcvAllGc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_all_gc));
        }
        // The cast comes last, so a missing view is reported before a root of the wrong type,
        // which throws ClassCastException.
        return new LayoutChangeGcBottomSheetBinding((android.widget.LinearLayout) rootView, txtChangeCardTitle, imgCross, rcvAllGc);
    }
}
