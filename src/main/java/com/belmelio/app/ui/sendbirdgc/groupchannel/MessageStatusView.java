/*
 * Compound view that shows a chat message's state as either a progress spinner or a single status
 * icon, inflated from view_message_status into itself. bindStatus picks the state from the
 * message's sending status and, for sent messages, from how many other joined members have not yet
 * read it and the channel's undelivered member count.
 */
package com.belmelio.app.ui.sendbirdgc.groupchannel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.belmelio.app.R;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.ReadStatus;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

public class MessageStatusView extends FrameLayout {
	/**
	 * Exactly one of these two views is visible after any setProgress call.
	 */
	public ProgressBar progressBar;
	public ImageView statusIcon;

	public MessageStatusView(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot true the children are added to this layout and the returned view is
		// this layout, so the lookups below search its children.
		View view = inflater.inflate(R.layout.view_message_status, this, true);

		statusIcon = view.findViewById(R.id.image_message_status);
		progressBar = view.findViewById(R.id.progress);
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
	 */
	private void setProgress(boolean progress) {
		if (progress) {
			statusIcon.setVisibility(GONE);
			progressBar.setVisibility(VISIBLE);
		} else {
			progressBar.setVisibility(GONE);
			statusIcon.setVisibility(VISIBLE);
		}
	}

	/**
	 * Each call resets visibility and, except for the spinner case, the icon, so the same view can
	 * be bound again to another message.
	 */
	public final void bindStatus(GroupChannel groupChannel, BaseMessage message) {
		Drawable drawable;

		switch (message.getSendingStatus()) {
			case CANCELED:
			case FAILED:
				setProgress(false);
				drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_error_filled);
				statusIcon.setImageDrawable(drawable);
				break;
			case SUCCEEDED:
				// Count joined members, other than the current user and the sender, whose last seen time is before the message
				int unreadMemberCount = 0;
				// Holds the channel's monitor while reading its members and read statuses.
				synchronized (groupChannel) {
					// For an admin message, or in a super channel, the count stays 0 and
					// the double check is shown.
					if (!(message instanceof AdminMessage) && !groupChannel.isSuper()) {
						User currentUser = SendBird.getCurrentUser();
						if (currentUser != null) {
							User sender = message.getSender();

							long messageTimestamp = message.getCreatedAt();

							// toArray copies the members, so the loop walks a snapshot rather than
							// the channel's live collection.
							List members = Arrays.asList(groupChannel.getMembers().toArray(
									new Member[0]));
							Iterator iterator = members.iterator();

							while (iterator.hasNext()) {
								Member member = (Member) iterator.next();
								String id = member.getUserId();
								if (!currentUser.getUserId().equals(id) && (sender == null || !sender.getUserId().equals(id)) && member.getMemberState() == Member.MemberState.JOINED) {
									// A member with no read status entry counts as last seen at 0,
									// so they are unread for any message with a positive creation
									// time.
									ReadStatus readStatus = groupChannel.getReadStatus(true).get(id);
									Long lastSeenTimestamp = readStatus == null ? null : readStatus.getTimestamp();
									if (lastSeenTimestamp == null) {
										lastSeenTimestamp = 0L;
									}

									// For a message created at 1000, a member last seen at 999
									// counts as unread, while one last seen at 1000 counts as
									// read.
									if (lastSeenTimestamp < messageTimestamp) {
										++unreadMemberCount;
									}
								}
							}
						}
					}
				}

				// Holds the channel's undelivered member count for this message, consulted only
				// when at least one member is unread.
				int readMemberCount = groupChannel.getUndeliveredMemberCount(message);

				// Order matters. Zero unread shows the double check whatever the undelivered count.
				// Otherwise, an undelivered count of 0 shows delivered, and
				// everything else shows sent.
				if (unreadMemberCount < 1) {
					setProgress(false);
					drawable = ContextCompat.getDrawable(getContext(), R.drawable.sendbird_double_check);
					statusIcon.setImageDrawable(drawable);
				} else if (readMemberCount == 0) {
					setProgress(false);
					drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_delivered);
					statusIcon.setImageDrawable(drawable);
				} else {
					setProgress(false);
					drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_sent);
					statusIcon.setImageDrawable(drawable);
				}
				break;
			default:
				// Any other sending status shows the spinner and leaves the icon hidden.
				setProgress(true);
		}
	}
}
