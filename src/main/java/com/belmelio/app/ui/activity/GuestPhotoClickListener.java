/*
 * Handles a tap on one guest-photo slot of the rate-stay screen. The tap works only when a review
 * response is loaded and no upload is running. If the stay does not check out today, it calls
 * onPhotoSourceSelected with source 2 for this slot. On the check-out day it instead opens an
 * options dialog that reports back to the activity with the same slot index.
 */
package com.belmelio.app.ui.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belmelio.app.ui.fragment.dialog.GuestPhotoUploadOptionsDialogFragment;

import unnamed.AppUtil;
import unnamed.ErrorLogger2;

public final class GuestPhotoClickListener implements View.OnClickListener {

  public final RateStayWithGuestPhotosActivity.PhotoAdapter owner;

  /**
   * Slot position passed on unchanged, both to onPhotoSourceSelected and as the dialog's
   * uploadPosition, so the result comes back for this slot.
   */
  public final int photoIndex;

  public GuestPhotoClickListener(RateStayWithGuestPhotosActivity.PhotoAdapter owner, int photoIndex) {
    this.owner = owner;
    this.photoIndex = photoIndex;
  }

  @Override
  public final void onClick(View view) {
    RateStayWithGuestPhotosActivity activity = owner.activity;
    // Taps are ignored until the review data exists and while an upload is in progress.
    if (activity.guestReviewsResponse != null && !activity.isUploading) {
      if (!activity.guestReviewsResponse.is_today_check_out_date) {
        activity.onPhotoSourceSelected(2, photoIndex);
      }
      else {
        try {
          FragmentManager fm = activity.getSupportFragmentManager();
          GuestPhotoUploadOptionsDialogFragment editNameDialogFragment = new GuestPhotoUploadOptionsDialogFragment();
          editNameDialogFragment.uploadPosition = photoIndex;
          editNameDialogFragment.listener = activity;
          editNameDialogFragment.show(fm, "GuestPhotoUploadOptionsFragment Dialog");
        }
        catch (Exception e) {
          // A failure to show the dialog is logged only for logged-in users; otherwise the tap
          // does nothing.
          if (activity.preferences != null && activity.preferences.isLoggedIn()) {
            new ErrorLogger2();
            ErrorLogger2.logError(AppUtil.classTag(activity), "exception", e);
          }
        }
      }
    }
  }
}
