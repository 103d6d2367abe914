/*
 * Shows one guest photo full screen from a local path passed in the intent and lets the user close
 * it or ask for deletion. Delete removes nothing here: it finishes with RESULT_OK for the caller
 * that started this for a result, while Close goes back and so finishes with the default result.
 */
package com.belmelio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmelio.app.R;

import unnamed.GlideImageLoader;

public class GuestPhotoFullViewActivity extends AnimatedActivity implements View.OnClickListener {

    public TextView closeText, deleteText;
    public ImageView photoView;

    /**
     * Null when the extra is absent; it is still passed to the image loader.
     */
    public String localImagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_photo_full_view);
        closeText = findViewById(R.id.tvClose);
        closeText.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.llDelete)).setOnClickListener(this);
        deleteText = findViewById(R.id.tvDelete);
        photoView = findViewById(R.id.ivGuestPhoto);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("localImagePath")) {
                localImagePath = intent.getStringExtra("localImagePath");
            }
        }
        // Loads the image from the local path into the full-screen view.
        GlideImageLoader.loadPdpImageWithProgress(this, localImagePath, photoView, null, false);
    }

    @Override
    public final void refreshLabels(boolean b) {
        closeText.setText(dbHelper.getLabel("sh_close"));
        deleteText.setText(dbHelper.getLabel("delete_photo"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDelete:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.tvClose:
                onBackPressed();
                break;

        }
    }

}
