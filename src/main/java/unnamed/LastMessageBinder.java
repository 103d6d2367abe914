package unnamed;

import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelAdapter;
import com.sendbird.android.Z8vx41w3mY;

import java.util.List;

public final class LastMessageBinder implements com.sendbird.android.u8DNSCV9wE.aNgOu9YURb {
    public final GroupChannelAdapter.ChannelHolder holder;

    public LastMessageBinder(GroupChannelAdapter.ChannelHolder holder) {
        this.holder = holder;
    }

    public final void yUlEn2vg80(List messages) {
        GroupChannelAdapter.ChannelHolder viewHolder = this.holder;
        // Throws NullPointerException if holder is null.
        viewHolder.getClass();
        // Only the first message is used; an empty list throws IndexOutOfBoundsException.
        Z8vx41w3mY lastMessage = (Z8vx41w3mY) messages.get(0);
        String text = lastMessage.aNgOu9YURb();
        TextView lastMessageView = viewHolder.lastMessage;
        lastMessageView.setText(text);
        // 0 is View.VISIBLE, so the view shows even if earlier code hid it.
        lastMessageView.setVisibility(0);
        // Pink only when gCVa3kcuVT() is non-null and its yUlEn2vg80_4 matches the normalized
        // DEFAULT_CODE; otherwise grey.
        if (lastMessage.gCVa3kcuVT() != null
                && lastMessage.gCVa3kcuVT().yUlEn2vg80_4.equals(StringUtil.normalize(viewHolder.outer.DEFAULT_CODE))) {
            lastMessageView.setBackgroundResource(R.drawable.rounded_rectangle_pink);
        } else {
            lastMessageView.setBackgroundResource(R.drawable.rounded_rectangle_grey_chat);
        }

    }
}
