/*
 * Binds the row_photo_gallery_two_grid layout: its LinearLayout root and one ImageView under id
 * oneWayImg. It differs from RowPhotoGalleryImgBinding only in the layout resource it inflates.
 * inflate inflates detached, optionally adds the root to parent, then calls bind.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of a half-width photo of the photo gallery's two-column rows (row_photo_gallery_two_grid): the photo.
 */
public final class RowPhotoGalleryTwoGridBinding implements ViewBinding {
    /**
     * Public and returned by getRoot typed only as View.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView oneWayImg;

    /**
     * Public, so callers can construct an instance without the id check in bind.
     */
    public RowPhotoGalleryTwoGridBinding(@NonNull LinearLayout root, @NonNull ImageView oneWayImg) {
        this.root = root;
        this.oneWayImg = oneWayImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RowPhotoGalleryTwoGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.row_photo_gallery_two_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the required view when it is missing. */
    @NonNull
    public static RowPhotoGalleryTwoGridBinding bind(@NonNull View rootView) {
        // Searches only rootView's descendants for oneWayImg, the same id that
        // RowPhotoGalleryImgBinding uses in its own layout.
        ImageView oneWayImg = ViewBindings.findChildViewById(rootView, R.id.oneWayImg);
        if (oneWayImg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.oneWayImg));
        }
        // The cast requires the row's root to be a LinearLayout, otherwise it throws
        // ClassCastException.
        return new RowPhotoGalleryTwoGridBinding((LinearLayout) rootView, oneWayImg);
    }
}
