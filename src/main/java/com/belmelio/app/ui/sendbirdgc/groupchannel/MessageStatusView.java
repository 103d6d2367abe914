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
import com.sendbird.android.DAXN0HBf7c;
import com.sendbird.android.KPAKDSa8i9;
import com.sendbird.android.TTUtgHGbtj;
import com.sendbird.android.User;
import com.sendbird.android.Z8vx41w3mY;
import com.sendbird.android.rRQx9G5Et3;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

public class MessageStatusView extends FrameLayout {
	public ProgressBar progressBar;
	public ImageView statusIcon;

	public MessageStatusView(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_message_status, this, true);

		statusIcon = view.findViewById(R.id.image_message_status);
		progressBar = view.findViewById(R.id.progress);
	}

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
	 * CANCELED and FAILED show the error icon, and SUCCEEDED picks one of three icons. Any other
	 * state shows only the progress bar.
	 */
	public final void bindStatus(rRQx9G5Et3 groupChannel, Z8vx41w3mY message) {
		Drawable drawable;

		switch (message.kErDvHR9sT()) {
			case CANCELED:
			case FAILED:
				setProgress(false);
				drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_error_filled);
				statusIcon.setImageDrawable(drawable);
				break;
			case SUCCEEDED:
				// Count joined members, other than the current user and the sender, whose last seen time is before the message
				int unreadMemberCount = 0;
				// The channel is locked while its member list and last-seen map are read.
				synchronized (groupChannel) {
					// For a DAXN0HBf7c message, or when gCVa3kcuVT is set, the count stays 0 and
					// the double check is shown.
					if (!(message instanceof DAXN0HBf7c) && !groupChannel.gCVa3kcuVT) {
						User currentUser = TTUtgHGbtj.iQYRwilBue();
						if (currentUser != null) {
							User sender = message.gCVa3kcuVT();

							long messageTimestamp = message.mlvrn4BMyU;

							// The members are copied into an array first, so the loop walks a
							// snapshot.
							List members = Arrays.asList(groupChannel.uYAamOe9D4.toArray(
									new KPAKDSa8i9[0]));
							Iterator iterator = members.iterator();

							while (iterator.hasNext()) {
								KPAKDSa8i9 member = (KPAKDSa8i9) iterator.next();
								String id = member.yUlEn2vg80_4;
								if (!currentUser.yUlEn2vg80_4.equals(id) && (sender == null || !sender.yUlEn2vg80_4.equals(id)) && member.vLskkcEOI2 == KPAKDSa8i9.yUlEn2vg80.JOINED) {
									Long lastSeenTimestamp = (Long) groupChannel.aNgOu9YURb.get(id);
									// A missing entry counts as 0, so that member is unread for
									// any positive message timestamp. For example, a timestamp of
									// 1500 with no entry adds 1.
									if (lastSeenTimestamp == null) {
										lastSeenTimestamp = 0L;
									}

									if (lastSeenTimestamp < messageTimestamp) {
										++unreadMemberCount;
									}
								}
							}
						}
					}
				}

				int readMemberCount = groupChannel.Z8vx41w3mY(message);

				int receivers = groupChannel.uYAamOe9D4(message).size();

				// Order matters. Zero unread shows the double check whatever the read count.
				// Otherwise, a read count of 0 or exactly one receiver shows delivered, and
				// everything else shows sent.
				if (unreadMemberCount < 1) {
					setProgress(false);
					drawable = ContextCompat.getDrawable(getContext(), R.drawable.sendbird_double_check);
					statusIcon.setImageDrawable(drawable);
				} else if (readMemberCount == 0 || receivers == 1) {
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
				setProgress(true);
		}
	}
}
