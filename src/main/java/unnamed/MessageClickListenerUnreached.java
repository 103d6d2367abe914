package unnamed;

// The chat's file-message row click (openFile through GroupChannelMessageHandler, MessageClickHandler
// and the chat adapter's MessageViewHolder, none of which the tree has yet). Nothing refers to this
// class: the chat screens use com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener. Kept
// verbatim for the chat adapter's owner; not compiled (left-out.txt).

import android.view.View;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelMessageHandler;
import com.belmelio.app.ui.sendbirdgc.groupchannel.adapter.MessageClickHandler;
import com.belmelio.app.ui.sendbirdgc.groupchannel.adapter.MessageViewHolder;
import com.sendbird.android.Cgqlwy0IGi;

/**
 * Both modes make the same openFile call. The target must be a GroupChannelMessageHandler, or the
 * cast throws ClassCastException.
 */
public final class MessageClickListener implements View.OnClickListener {
   public final int mode;
   public final MessageClickHandler target;
   public final Cgqlwy0IGi message;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      Cgqlwy0IGi message = this.message;
      MessageClickHandler target = this.target;
      switch (mode) {
         case 0:
            ((GroupChannelMessageHandler) target).openFile(message);
            return;
         default:
            int viewType = MessageViewHolder.VIEW_TYPE;
            ((GroupChannelMessageHandler) target).openFile(message);
            return;
      }
   }

   public MessageClickListener(MessageClickHandler target, Cgqlwy0IGi message, int mode) {
      this.mode = mode;
      this.target = target;
      this.message = message;
   }
}
