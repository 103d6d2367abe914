/*
 * Wraps the views of the services layout in one object. inflate builds the tree from
 * layout_belmelio_services without attaching it. bind looks up the nine required child views by id
 * under the given root, then passes them with the root, cast to LinearLayout, to the constructor.
 * The constructor is public, so a binding can also be built from views obtained some other way,
 * without the checks bind makes.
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
 * Binding of the home services widget (layout_belmelio_services).
 */
public final class LayoutBelmelioServicesBinding implements ViewBinding {
    /**
     * The layout's top view, the same object getRoot returns. It is public here, so callers can
     * use it directly as a LinearLayout without a cast.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * Found under the id rl_belmelio_services, not under an id matching this field's name, so
     * searching the layout for the field name will not find it.
     */
    @NonNull
    public final LinearLayout servicesLayout;
    @NonNull
    public final TextView promiseText;
    @NonNull
    public final TextView freeWifiText;
    @NonNull
    public final TextView satelliteTvText;
    @NonNull
    public final TextView mineralWaterText;
    @NonNull
    public final TextView cleanLinenText;
    @NonNull
    public final TextView bathroomText;
    @NonNull
    public final TextView toiletriesText;
    @NonNull
    public final Button servicesButton;

    public LayoutBelmelioServicesBinding(@NonNull LinearLayout root, @NonNull LinearLayout servicesLayout, @NonNull TextView promiseText, @NonNull TextView freeWifiText, @NonNull TextView satelliteTvText, @NonNull TextView mineralWaterText, @NonNull TextView cleanLinenText, @NonNull TextView bathroomText, @NonNull TextView toiletriesText, @NonNull Button servicesButton) {
        this.root = root;
        this.servicesLayout = servicesLayout;
        this.promiseText = promiseText;
        this.freeWifiText = freeWifiText;
        this.satelliteTvText = satelliteTvText;
        this.mineralWaterText = mineralWaterText;
        this.cleanLinenText = cleanLinenText;
        this.bathroomText = bathroomText;
        this.toiletriesText = toiletriesText;
        this.servicesButton = servicesButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout as a plain View, as the ViewBinding interface declares.
        return root;
    }

    @NonNull
    public static LayoutBelmelioServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflates with attachToParent false, so parent only supplies layout parameters for the
        // new root and the caller must add getRoot() to a parent itself. A null parent is allowed,
        // but then the root's layout attributes from XML are not turned into LayoutParams.
        return bind(inflater.inflate(R.layout.layout_belmelio_services, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static LayoutBelmelioServicesBinding bind(@NonNull View rootView) {
        // Each lookup uses ViewBindings.findChildViewById, which searches below rootView. The
        // checks run in declaration order and stop at the first null, so only one missing id is
        // reported even when several are absent.
        LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, R.id.rl_belmelio_services);
        if (servicesLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_belmelio_services));
        }
        TextView promiseText = ViewBindings.findChildViewById(rootView, R.id.promiseText);
        if (promiseText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promiseText));
        }
        TextView freeWifiText = ViewBindings.findChildViewById(rootView, R.id.freeWifiText);
        if (freeWifiText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.freeWifiText));
        }
        TextView satelliteTvText = ViewBindings.findChildViewById(rootView, R.id.satelliteTvText);
        if (satelliteTvText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.satelliteTvText));
        }
        TextView mineralWaterText = ViewBindings.findChildViewById(rootView, R.id.mineralWaterText);
        if (mineralWaterText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mineralWaterText));
        }
        TextView cleanLinenText = ViewBindings.findChildViewById(rootView, R.id.cleanLinenText);
        if (cleanLinenText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cleanLinenText));
        }
        TextView bathroomText = ViewBindings.findChildViewById(rootView, R.id.bathroomText);
        if (bathroomText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bathroomText));
        }
        TextView toiletriesText = ViewBindings.findChildViewById(rootView, R.id.toiletriesText);
        if (toiletriesText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toiletriesText));
        }
        Button servicesButton = ViewBindings.findChildViewById(rootView, R.id.servicesButton);
        if (servicesButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.servicesButton));
        }
        // The cast happens only after all nine children were found. If rootView is not a
        // LinearLayout, this throws ClassCastException instead of the NullPointerException above.
        return new LayoutBelmelioServicesBinding((LinearLayout) rootView, servicesLayout, promiseText, freeWifiText, satelliteTvText, mineralWaterText, cleanLinenText, bathroomText, toiletriesText, servicesButton);
    }
}
