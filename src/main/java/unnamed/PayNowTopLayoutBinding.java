/*
 * Holds the views of the pay-now top strip. inflate builds the layout and passes its root to bind,
 * which wraps that root. The constructor then looks up the logo image and the title text by id, so
 * the fields are filled once and reused.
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
 * Binding of pay_now_top_layout.xml, written by hand as view binding generates it: the views by id.
 */
public final class PayNowTopLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.widget.TextView titleTv;

    private PayNowTopLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.imgLogo = rootView.findViewById(R.id.imgLogo);
        this.titleTv = rootView.findViewById(R.id.titleTv);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayNowTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must add the returned root to a parent
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayNowTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_now_top_layout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with a null parent this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayNowTopLayoutBinding bind(@NonNull View rootView) {
        // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
        return new PayNowTopLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
