/*
 * Full-screen image viewer that reads the "url" and "type" extras from its launching intent and
 * loads the url into the main image view with Glide. A progress bar shows until a listener hides
 * it. Types containing "gif" go through Glide's GIF pipeline with GifProgressHideListener. Every
 * other type, including a missing one, uses the plain drawable path with ProgressHideListener.
 */
package com.belmelio.app.ui.sendbirdgc.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import com.bumptech.glide.Glide;

public class PhotoViewerActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        String url = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("type");
        ImageView mainImageView = findViewById(R.id.main_image_view);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        try {
            // Case-insensitive substring test, so "image/GIF" matches, while a null type falls to
            // the else branch.
            if (type!=null && type.toLowerCase().contains("gif")) {
                Glide.with(this).asGif().load(url)
                        .listener(new GifProgressHideListener(progressBar)).into(mainImageView);
            } else {
                Glide.with(this).load(url)
                        .listener(new ProgressHideListener(progressBar)).into(mainImageView);
            }
        } catch (Exception e) {
            // An exception while starting the load is only logged, and only when crash reporting
            // is enabled; nothing hides the progress bar on this path.
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }
}
