/*
 * Binds the row_photo_gallery_header layout: its LinearLayout root and one TextView. inflate
 * inflates detached, optionally adds the root to parent, then calls bind. bind throws if the
 * TextView is missing and otherwise constructs the instance.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the section header row of the photo gallery (row_photo_gallery_header): its title.
 */
public final class RowPhotoGalleryHeaderBinding implements ViewBinding {
    /**
     * Public, unlike the private rootView in the other bindings, and returned by getRoot typed
     * only as View.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView headerTitle;

    /**
     * Public, so callers can build an instance directly and skip the id check in bind.
     */
    public RowPhotoGalleryHeaderBinding(@NonNull LinearLayout root, @NonNull TextView headerTitle) {
        this.root = root;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RowPhotoGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. attachToParent true requires a non-null parent, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.row_photo_gallery_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the required view when it is missing. */
    @NonNull
    public static RowPhotoGalleryHeaderBinding bind(@NonNull View rootView) {
        TextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.headerTitle);
        if (headerTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerTitle));
        }
        // The cast requires the row's root to be a LinearLayout, otherwise it throws
        // ClassCastException.
        return new RowPhotoGalleryHeaderBinding((LinearLayout) rootView, headerTitle);
    }
}
