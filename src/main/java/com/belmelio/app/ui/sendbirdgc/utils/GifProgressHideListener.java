package com.belmelio.app.ui.sendbirdgc.utils;

import android.view.View;
import android.widget.ProgressBar;

import unnamed.DataSource4;
import unnamed.DataTarget;
import unnamed.ResultCallback3;

/**
 * Hides the given progress bar when a gif load ends, whether it succeeds or fails.
 */
public final class GifProgressHideListener implements ResultCallback3 {
    public final ProgressBar progressBar;

    public GifProgressHideListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onResult(Object resource, Object model, DataTarget target, DataSource4 dataSource, boolean firstResource) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Object model, DataTarget target) {
        progressBar.setVisibility(View.GONE);
    }
}
