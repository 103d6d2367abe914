/*
 * Binds the layout_vp_image layout: a LinearLayout root, an ImageView and a ProgressBar. inflate
 * always inflates against parent without attaching, which leaves attachment to the caller. It then
 * passes the view to bind, which looks up both children and constructs the instance.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of one home onboarding page (layout_vp_image): the image and its loading bar.
 */
public final class LayoutVpImageBinding implements ViewBinding {
    /**
     * Public, unlike the private rootView in the other bindings. getRoot returns it typed only as
     * View.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView vpImage;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Public, so an instance can also be built from views obtained without bind. Nothing here
     * checks those arguments.
     */
    public LayoutVpImageBinding(@NonNull LinearLayout root, @NonNull ImageView vpImage, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.vpImage = vpImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutVpImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false lets parent supply LayoutParams, while the root stays detached until the
        // caller adds it. There is no attachToParent variant.
        return bind(inflater.inflate(R.layout.layout_vp_image, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static LayoutVpImageBinding bind(@NonNull View rootView) {
        // Searches only rootView's descendants, and the ImageView is checked before the
        // ProgressBar.
        ImageView vpImage = ViewBindings.findChildViewById(rootView, R.id.vpImage);
        if (vpImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vpImage));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
        }
        return new LayoutVpImageBinding((LinearLayout) rootView, vpImage, progressBar);
    }
}
