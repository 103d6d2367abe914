/*
 * Closes the booking-summary callback's activity when onConfirm is called.
 */
package com.belmelio.app.ui.activity;

import unnamed.UiUtils;

public final class ActivityFinishListener implements UiUtils.ConfirmCallback {

  public final BookingSummaryActivity.BookingSummaryCallback owner;

  public ActivityFinishListener(BookingSummaryActivity.BookingSummaryCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onConfirm() {
    owner.activity.finish();
  }
}
