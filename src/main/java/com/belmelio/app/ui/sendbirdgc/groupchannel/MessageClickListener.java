/*
 * Routes taps on group chat messages to actions on the owning GroupChatFragment: rebinding one
 * row, opening a link preview's URL, or opening an image or video file in the app's viewer
 * screens. Each action catches any exception and logs it only when the fragment's preferences
 * enable Crashlytics reporting.
 */
package com.belmelio.app.ui.sendbirdgc.groupchannel;

import unnamed.ErrorLogger2;
import android.content.Intent;
import android.net.Uri;

import com.belmelio.app.ui.sendbirdgc.utils.MediaPlayerActivity;
import com.belmelio.app.ui.sendbirdgc.utils.PhotoViewerActivity;
import com.sendbird.android.UserMessage;
import com.sendbird.android.FileMessage;

import unnamed.AppUtil;
import com.sendbird.android.OGMetaData;
import unnamed.UiUtils;

public final class MessageClickListener implements ChatCallbacks.ClickCallback {
	public final GroupChatFragment fragment;

	public MessageClickListener(GroupChatFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Asks the adapter to rebind the row at position; the null check skips this before an adapter
	 * exists.
	 */
	@Override
	public final void highlightItem(int position) {
		try {
			if(fragment.chatAdapter != null) {
				fragment.chatAdapter.notifyItemChanged(position);
			}
		} catch (Exception e) {
			position = GroupChatFragment.DEFAULT_INDEX;

			if (fragment.preferences != null && fragment.preferences.isCrashlyticsEnabled()) {
				ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
			}
		}
	}

	/**
	 * Only messages carrying Open Graph metadata open anything, and the URL comes from that
	 * metadata.
	 */
	@Override
	public final void openLink(UserMessage message) {
		// Messages whose message id is 0 are ignored, both here and in openFile.
		if (message.getMessageId() != 0L) {
			OGMetaData linkInfo = message.getOgMetaData();
			if (linkInfo != null) {
				try {
					// If no app can handle the URL, startActivity throws and the catch below logs
					// it.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkInfo.getUrl()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					fragment.startActivity(intent);
				} catch (Exception e) {
					if (fragment.preferences != null && fragment.preferences.isCrashlyticsEnabled()) {
						ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * Picks the viewer by a case-insensitive type prefix: "image/png" or "IMAGE/JPEG" opens
	 * PhotoViewerActivity with url and type extras, "video/mp4" opens MediaPlayerActivity with url
	 * only, and any other type, such as "application/pdf", does nothing.
	 */
	@Override
	public final void openFile(FileMessage message) {
		if (message.getMessageId() != 0L) {
			String fileType = message.getType();
			try {
				// A null type throws here and ends up in the catch instead of crashing the tap.
				String result = fileType.toLowerCase();
				if (UiUtils.isFragmentAlive(fragment)) {
					if (result.startsWith("image")) {
						Intent intent = new Intent(fragment.getActivity(), PhotoViewerActivity.class);
						intent.putExtra("url", message.getUrl());
						intent.putExtra("type", fileType);
						fragment.startActivity(intent);
					} else if (result.startsWith("video")) {
						Intent intent = new Intent(fragment.getActivity(), MediaPlayerActivity.class);
						intent.putExtra("url", message.getUrl());
						fragment.startActivity(intent);
					}
				}
			} catch (Exception e) {
				if (fragment.preferences != null && fragment.preferences.isCrashlyticsEnabled()) {
					ErrorLogger2.logError(AppUtil.classTag(fragment), e.getMessage(), e);
				}
			}
		}
	}
}
