/*
 * View binding for a location row. inflate builds row_location_et_type without attaching it and
 * finds each required child by id in a fixed order. It returns a binding holding the
 * ConstraintLayout root, the error and location text views, the icon, progress bar, title and a
 * plain location view. Any missing child aborts with a NullPointerException naming its resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;

public final class RowLocationEtTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final TextView locationEt;

    @NonNull
    public final ImageView locationIv;

    @NonNull
    public final ProgressBar locationProgressBar;

    @NonNull
    public final TextView locationTitle;

    @NonNull
    public final View locationView;

    public RowLocationEtTypeBinding(@NonNull ConstraintLayout root, @NonNull TextView errorView, @NonNull TextView locationEt, @NonNull ImageView locationIv, @NonNull ProgressBar locationProgressBar, @NonNull TextView locationTitle, @NonNull View locationView) {
        this.root = root;
        this.errorView = errorView;
        this.locationEt = locationEt;
        this.locationIv = locationIv;
        this.locationProgressBar = locationProgressBar;
        this.locationTitle = locationTitle;
        this.locationView = locationView;
        return;
    }

    @NonNull
    public static RowLocationEtTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        String resName;
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // root.
        View rootView = inflater.inflate(R.layout.row_location_et_type, parent, false);
        int id = R.id.barrier1;
        // barrier1 must exist but is not kept in the binding.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        // Each nested check sets id before its lookup, so when a lookup fails, id still names that
        // child. For example, a missing locationIv leaves id at R.id.locationIv and skips every
        // later lookup.
        if (barrier != null) {
            id = R.id.errorView;
            TextView errorView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = R.id.locationEt;
                TextView locationEt = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (locationEt != null) {
                    id = R.id.locationIv;
                    ImageView locationIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (locationIv != null) {
                        id = R.id.locationProgressBar;
                        ProgressBar locationProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (locationProgressBar != null) {
                            id = R.id.locationTitle;
                            TextView locationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (locationTitle != null) {
                                id = R.id.locationView;
                                // locationView is looked up as a plain View, so any view type
                                // under that id is accepted.
                                View locationView = ViewBindings.findChildViewById(rootView, id);
                                if (locationView != null) {
                                    // The root is cast to ConstraintLayout, so a layout whose root
                                    // is another type throws ClassCastException here.
                                    return new RowLocationEtTypeBinding((ConstraintLayout) rootView, errorView, locationEt, locationIv, locationProgressBar, locationTitle, locationView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message names the resource still held in
        // id.
        resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
