/*
 * Supplies a confirm callback that ignores the event, used by CaptchaView when no dismiss listener
 * was set.
 */
package com.belmelio.app.ui.widget;

import unnamed.UiUtils;

public final class EmptyDismissListener implements UiUtils.ConfirmCallback {
    @Override
    public final void onConfirm() {
        // Do nothing
    }
}
