/*
 * Subclasses slide up over a still previous screen when created, and slide down over a still
 * screen when finished. Each transition is set right after the matching super call.
 */
package com.belmelio.app.ui.activity;

import android.os.Bundle;

import com.belmelio.app.R;

public abstract class AnimatedActivity extends BaseActivity {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_still, R.anim.slide_down);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.slide_up, R.anim.anim_still);
    }

}
