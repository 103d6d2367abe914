/*
 * Shows a one-item options dialog for a user message in the group chat, whose only choice is the
 * "reply_message" label from the fragment's dbHelper. Picking it is handled by a
 * GroupChatClickListener that holds the fragment, the message and its position.
 */
package com.belmelio.app.ui.sendbirdgc.groupchannel;

import unnamed.ErrorLogger2;
import androidx.appcompat.app.AlertDialog;

import com.sendbird.android.UserMessage;

import unnamed.AppUtil;
import unnamed.GroupChatClickListener;
import unnamed.UiUtils;

public final class MessageOptionsListener implements ChatCallbacks.OptionsCallback {
	public final GroupChatFragment fragment;

	public MessageOptionsListener(GroupChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void showOptionsDialog(final UserMessage userMessage, final int position) {
		// These checks sit outside the try, so a fragment whose replies are disabled gets no
		// dialog at all.
		if (fragment.chatConfig.replyDisabled || !UiUtils.isFragmentAlive(fragment)) return;
		try {
			// The dialog builder needs the activity; without one the method returns silently.
			if (fragment.getActivity() == null) return;
			final String[] options = new String[]{
					fragment.dbHelper.getLabel("reply_message")
			};

			final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			GroupChatClickListener dialogListener = new GroupChatClickListener(fragment, userMessage, position);
			builder.setItems(options, dialogListener);

			AlertDialog dialog = builder.create();
			dialog.show();

		} catch (Exception e) {
			// Any failure building or showing the dialog is swallowed, and logged only when
			// Crashlytics is enabled.
			if (fragment.preferences != null && fragment.preferences.isCrashlyticsEnabled()) {
				ErrorLogger2.logError(AppUtil.classTag(fragment), e.getMessage(), e);
			}
		}
	}
}
