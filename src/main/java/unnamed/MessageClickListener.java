/*
 * On a click, passes the stored FileMessage to the target's openFile.
 */
package unnamed;

import android.view.View;
import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatCallbacks.ClickCallback;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatAdapter;
import com.sendbird.android.FileMessage;

/**
 * Both modes make the same openFile call. The target must be the chat's MessageClickListener, or the
 * cast throws ClassCastException.
 */
public final class MessageClickListener implements View.OnClickListener {
   public final int mode;
   public final ClickCallback target;
   public final FileMessage message;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      FileMessage message = this.message;
      ClickCallback target = this.target;
      switch (mode) {
         case 0:
            ((com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener) target).openFile(message);
            return;
         default:
            int viewType = GroupChatAdapter.MessageHolder.VIEW_TYPE;
            ((com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener) target).openFile(message);
            return;
      }
   }

   /**
    * Mode 0 takes the first branch, and any other value takes the default branch.
    */
   public MessageClickListener(ClickCallback target, FileMessage message, int mode) {
      this.mode = mode;
      this.target = target;
      this.message = message;
   }
}
