/*
 * Holds the breakfast banner layout's views as typed fields. inflate inflates the layout without
 * attaching it and passes the root to bind. bind looks up three children by id and builds the
 * binding from the root and those children, so the root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the home breakfast sale banner (breakfast_banner).
 */
public final class BreakfastBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView breakfastImage;
    @NonNull
    public final TextView priceText;

    /**
     * Fields are only assigned here; bind checks each child for null before calling this.
     */
    public BreakfastBannerBinding(@NonNull LinearLayout root, @NonNull TextView labelText, @NonNull ImageView breakfastImage, @NonNull TextView priceText) {
        this.root = root;
        this.labelText = labelText;
        this.breakfastImage = breakfastImage;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout passed in, which is the layout's root when the binding is built
        // by bind.
        return root;
    }

    @NonNull
    public static BreakfastBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters, and the caller must add
        // the view itself.
        return bind(inflater.inflate(R.layout.breakfast_banner, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static BreakfastBannerBinding bind(@NonNull View rootView) {
        // Children are checked in the order label, image, price, so when several are missing the
        // exception names the label first.
        TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.labelText));
        }
        // The image field is filled from the iv_breakfast id, not from an id that matches its
        // field name.
        ImageView breakfastImage = ViewBindings.findChildViewById(rootView, R.id.iv_breakfast);
        if (breakfastImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_breakfast));
        }
        TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceText));
        }
        // The root is cast without a check, so a layout whose root is not a LinearLayout fails
        // here with ClassCastException.
        return new BreakfastBannerBinding((LinearLayout) rootView, labelText, breakfastImage, priceText);
    }
}
