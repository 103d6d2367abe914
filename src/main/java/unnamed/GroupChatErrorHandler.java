/*
 * Completion callback for sending a group-chat user message: on failure it reports the error, and
 * in every case it restores the fragment's input state.
 */
package unnamed;

import android.widget.Toast;

import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment;
import com.sendbird.android.SendBirdException;

public final class GroupChatErrorHandler implements com.sendbird.android.BaseChannel.SendUserMessageHandler {
    public final GroupChatFragment fragment;

    @Override
    public final void onSent(com.sendbird.android.UserMessage userMessage, SendBirdException sendBirdException) {
        SendBirdException sendBirdException2 = sendBirdException;
        int i = GroupChatFragment.STATE_NORMAL;
        if (sendBirdException2 != null) {
            AppPreferences appPreferences = this.fragment.preferences;
            // Logging happens only when preferences exist and crash reporting is enabled; the
            // toast below is shown either way.
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this.fragment), sendBirdException.getMessage(), sendBirdException);
            }
            Toast.makeText(this.fragment.getContext(), sendBirdException.toString(), Toast.LENGTH_SHORT).show();
        }
        // Runs on success and failure alike, so input is never left disabled after a send
        // completes.
        this.fragment.setInputEnabled(true);
        this.fragment.setUploadProgressVisible(false);
    }

    public GroupChatErrorHandler(GroupChatFragment groupChatFragment) {
        this.fragment = groupChatFragment;
    }
}
