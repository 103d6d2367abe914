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
    public final androidx.recyclerview.widget.RecyclerView rcvAllGc;

    @NonNull
    public final android.widget.ImageView imgCross;

    private LayoutChangeGcBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rcvAllGc, @NonNull android.widget.ImageView imgCross) {
        this.rootView = rootView;
        this.rcvAllGc = rcvAllGc;
        this.imgCross = imgCross;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChangeGcBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChangeGcBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_change_gc_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChangeGcBottomSheetBinding bind(@NonNull View rootView) {
        androidx.recyclerview.widget.RecyclerView rcvAllGc = rootView.findViewById(R.id.rcv_all_gc);
        if (rcvAllGc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_all_gc));
        }
        android.widget.ImageView imgCross = rootView.findViewById(R.id.imgCross);
        if (imgCross == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgCross));
        }
        return new LayoutChangeGcBottomSheetBinding((android.widget.LinearLayout) rootView, rcvAllGc, imgCross);
    }
}
