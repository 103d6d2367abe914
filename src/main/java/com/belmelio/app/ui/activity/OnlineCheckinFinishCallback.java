/*
 * Completion listener that, once onComplete fires, sets RESULT_OK on the given check-in details
 * activity and finishes it.
 */
package com.belmelio.app.ui.activity;

import android.app.Activity;

import unnamed.CompletionListener;

public final class OnlineCheckinFinishCallback implements CompletionListener {
    public final OnlineCheckinDetailsActivity activity;

    public OnlineCheckinFinishCallback(OnlineCheckinDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
