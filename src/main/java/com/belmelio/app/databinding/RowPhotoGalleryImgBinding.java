/*
 * Binds the row_photo_gallery_img layout: its LinearLayout root and one ImageView. inflate
 * inflates detached, optionally adds the root to parent, then calls bind, which looks the
 * ImageView up by id and constructs the instance.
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
 * Binding of a full-width photo row of the photo gallery (row_photo_gallery_img): the photo.
 */
public final class RowPhotoGalleryImgBinding implements ViewBinding {
    /**
     * Public and returned by getRoot typed only as View.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView oneWayImg;

    /**
     * Public, so an instance can also be created without going through the lookup in bind.
     */
    public RowPhotoGalleryImgBinding(@NonNull LinearLayout root, @NonNull ImageView oneWayImg) {
        this.root = root;
        this.oneWayImg = oneWayImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RowPhotoGalleryImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. With attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.row_photo_gallery_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static RowPhotoGalleryImgBinding bind(@NonNull View rootView) {
        // findChildViewById searches only rootView's descendants. RowPhotoGalleryTwoGridBinding
        // looks up the same id, oneWayImg, in its own layout.
        ImageView oneWayImg = ViewBindings.findChildViewById(rootView, R.id.oneWayImg);
        if (oneWayImg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.oneWayImg));
        }
        // The cast requires the row's root to be a LinearLayout.
        return new RowPhotoGalleryImgBinding((LinearLayout) rootView, oneWayImg);
    }
}
