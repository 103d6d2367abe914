/*
 * When a dialog is dismissed, tells the stored fragment that its dialog is no longer showing, so
 * the fragment can track that state.
 */
package unnamed;

import android.content.DialogInterface;

import com.belmelio.app.ui.fragment.BaseFragment;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment;

public final class ChatDismissListener implements DialogInterface.OnDismissListener {
   public final BaseFragment fragment;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // A null fragment makes dismissal do nothing. A non-null fragment must be a
      // GroupChatFragment, or the cast throws ClassCastException.
      if (this.fragment != null) {
         ((GroupChatFragment)this.fragment).setDialogShowing(false);
      }

   }

   public ChatDismissListener(BaseFragment fragment) {
      this.fragment = fragment;
   }
}
