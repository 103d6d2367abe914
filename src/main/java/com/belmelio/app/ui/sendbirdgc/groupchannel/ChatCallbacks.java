package com.belmelio.app.ui.sendbirdgc.groupchannel;

import com.sendbird.android.FileMessage;
import com.sendbird.android.UserMessage;

/**
 * What a tap on a chat message does (GroupChatAdapter's itemClickListener, MessageClickListener):
 * mark a row, open a text message's link, open a file message's image or video.
 */
public interface ChatCallbacks {
	interface ClickCallback {
		void highlightItem(int position);

		void openLink(UserMessage message);

		void openFile(FileMessage message);
	}

	/** What a press on a text message offers (MessageOptionsListener: reply to it). */
	interface OptionsCallback {
		void showOptionsDialog(UserMessage message, int position);
	}
}
