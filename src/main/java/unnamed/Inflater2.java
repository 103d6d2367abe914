package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Layout inflation from a view's context (RatingOptionAdapter's rows). */
public final class Inflater2 {
    private Inflater2() {
    }

    /** Inflates layoutId with host's context into root (attached when attachToRoot). */
    public static View inflate(ViewGroup host, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(host.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
