/*
 * Click handler for one cell of the guest-photo adapter: it records the tapped position on the
 * owning activity and, if that position holds a photo with a non-empty local path, opens it full
 * screen for a result with request code 200.
 */
package com.belmelio.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

public final class PhotoClickListener implements View.OnClickListener {
    public final RateStayWithGuestPhotosActivity.PhotoAdapter owner;
    public final int position;

    public PhotoClickListener(RateStayWithGuestPhotosActivity.PhotoAdapter photoAdapter, int pos) {
        this.owner = photoAdapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        RateStayWithGuestPhotosActivity act = this.owner.activity;
        int pos = this.position;
        // Stored before the checks, so the selected position changes even when the viewer does not
        // open.
        act.selectedPosition = pos;
        // Bounds and null checks keep a stale position, for example 3 in a two-photo list, from
        // throwing.
        if (act.photos != null
                && pos < act.photos.size()
                && act.photos.get(pos) != null
                && !TextUtils.isEmpty(act.photos.get(pos).localPath)) {
            Intent intent = new Intent(act, GuestPhotoFullViewActivity.class);
            intent.putExtra("localImagePath", act.photos.get(pos).localPath);
            act.startActivityForResult(intent, 200);
        }
    }
}
