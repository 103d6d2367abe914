/*
 * Glide request listener for ordinary drawable loads that hides its progress bar when the request
 * succeeds or fails, as the non-GIF counterpart of GifProgressHideListener. Both callbacks return
 * false so Glide keeps its default handling and still sets the result or error on the target.
 */
package com.belmelio.app.ui.sendbirdgc.utils;

import android.view.View;
import android.widget.ProgressBar;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProgressHideListener implements RequestListener<Drawable> {
    public final ProgressBar progressBar;

    public ProgressHideListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean firstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean firstResource) {
        // Failure hides the bar too, so the spinner does not stay over an empty view.
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
