/*
 * Glide request listener for GIF loads that hides the given progress bar once the request ends,
 * whether the GIF arrived or the load failed. Both callbacks return false, so Glide still applies
 * the resource or error to its target as usual.
 */
package com.belmelio.app.ui.sendbirdgc.utils;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifProgressHideListener implements RequestListener<GifDrawable> {
    public final ProgressBar progressBar;

    public GifProgressHideListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean firstResource) {
        progressBar.setVisibility(View.GONE);
        // Returning false leaves setting the GIF on the target to Glide.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean firstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
