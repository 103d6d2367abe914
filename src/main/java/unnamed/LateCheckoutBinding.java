/*
 * Binds the late checkout widget's views to fields once, either from inflate, which creates the
 * widget from late_checkout_widget without attaching it, or from bind, given an existing view.
 * bind looks up the container, the image, three texts and the request button under the root in a
 * fixed order. It builds the binding only when every one exists; the first one missing ends
 * binding with a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the home late checkout widget (late_checkout_widget).
 */
public final class LateCheckoutBinding implements ViewBinding {
    /**
     * Unlike in the other bindings here, the root field is public, and getRoot returns it as a
     * plain View.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout lateCheckoutContainer;
    @NonNull
    public final ImageView hotelImage;
    @NonNull
    public final TextView enjoyStayText;
    @NonNull
    public final TextView hotelNameText;
    @NonNull
    public final TextView checkoutDateText;
    @NonNull
    public final TextView requestStatusText;
    @NonNull
    public final Button requestButton;

    /**
     * The constructor is public, so callers may also assemble the binding from views they found
     * themselves, without bind's checks.
     */
    public LateCheckoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout lateCheckoutContainer, @NonNull ImageView hotelImage, @NonNull TextView enjoyStayText, @NonNull TextView hotelNameText, @NonNull TextView checkoutDateText, @NonNull TextView requestStatusText, @NonNull Button requestButton) {
        this.root = root;
        this.lateCheckoutContainer = lateCheckoutContainer;
        this.hotelImage = hotelImage;
        this.enjoyStayText = enjoyStayText;
        this.hotelNameText = hotelNameText;
        this.checkoutDateText = checkoutDateText;
        this.requestStatusText = requestStatusText;
        this.requestButton = requestButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LateCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, when given, only supplies layout parameters and the
        // returned view is the widget itself; the caller adds it to a container.
        return bind(inflater.inflate(R.layout.late_checkout_widget, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static LateCheckoutBinding bind(@NonNull View rootView) {
        // The lookups run in the order below, so when several views are missing only the first is
        // reported; here hotelImage is checked before enjoyStayText.
        LinearLayout lateCheckoutContainer = ViewBindings.findChildViewById(rootView, R.id.lateCheckoutContainer);
        if (lateCheckoutContainer == null) {
            // getResourceName gives the full resource name, in the form package:type/entry, so the
            // message names the exact view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lateCheckoutContainer));
        }
        ImageView hotelImage = ViewBindings.findChildViewById(rootView, R.id.hotelImage);
        if (hotelImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hotelImage));
        }
        TextView enjoyStayText = ViewBindings.findChildViewById(rootView, R.id.enjoyStayText);
        if (enjoyStayText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enjoyStayText));
        }
        TextView hotelNameText = ViewBindings.findChildViewById(rootView, R.id.hotelNameText);
        if (hotelNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hotelNameText));
        }
        TextView checkoutDateText = ViewBindings.findChildViewById(rootView, R.id.checkoutDateText);
        if (checkoutDateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkoutDateText));
        }
        TextView requestStatusText = ViewBindings.findChildViewById(rootView, R.id.requestStatusText);
        if (requestStatusText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.requestStatusText));
        }
        // The field is named requestButton, but the layout ID it binds is btnRequestLateCheckout.
        Button requestButton = ViewBindings.findChildViewById(rootView, R.id.btnRequestLateCheckout);
        if (requestButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnRequestLateCheckout));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with ClassCastException.
        return new LateCheckoutBinding((LinearLayout) rootView, lateCheckoutContainer, hotelImage, enjoyStayText, hotelNameText, checkoutDateText, requestStatusText, requestButton);
    }
}
