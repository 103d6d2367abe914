/*
 * Wraps the rate-your-stay widget's root, title and review list as typed fields. inflate creates
 * the layout detached and hands it to bind. bind looks up the title and then the list, throws
 * NullPointerException naming the first missing one, and casts the root to LinearLayout to build
 * the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the home rate-your-stay widget (layout_rate_your_stay_widget).
 */
public final class LayoutRateYourStayWidgetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView reviewsList;

    public LayoutRateYourStayWidgetBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull RecyclerView reviewsList) {
        this.root = root;
        this.titleText = titleText;
        this.reviewsList = reviewsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRateYourStayWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The view is never attached here, and with a null parent the root gets no layout params
        // from a container.
        return bind(inflater.inflate(R.layout.layout_rate_your_stay_widget, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static LayoutRateYourStayWidgetBinding bind(@NonNull View rootView) {
        // The title is checked before the list, so when both are missing the message names
        // titleText.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
        }
        RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, R.id.reviewsList);
        if (reviewsList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reviewsList));
        }
        // A root of any type other than LinearLayout throws ClassCastException at this cast.
        return new LayoutRateYourStayWidgetBinding((LinearLayout) rootView, titleText, reviewsList);
    }
}
