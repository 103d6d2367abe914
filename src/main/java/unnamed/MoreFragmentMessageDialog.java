/*
 * Waits for a translated message and turns it into a non-cancelable alert dialog that renders the
 * message as HTML with clickable links. The builder is not shown here. Together with the fragment,
 * it goes to MoreFragmentCallback once the label for the ok button has been fetched. A null
 * message builds nothing, and onTranslationsLoaded ignores its input.
 */
package unnamed;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.MoreFragment;
import com.belmelio.app.ui.widget.HtmlTextView;

import java.util.HashMap;

public final class MoreFragmentMessageDialog implements TranslationCallback {
   public final MoreFragment fragment;

   @Override
   public final void onTranslated(String message) {
      if (message != null) {
         MoreFragment fragment = this.fragment;
         AlertDialog.Builder builder = new AlertDialog.Builder(fragment);
         View view = View.inflate(fragment, R.layout.layout_dialog_content, null);
         HtmlTextView messageView = (HtmlTextView) view.findViewById(R.id.txt_message);
         // An empty message still yields a dialog; only the text is left unset.
         if (!TextUtils.isEmpty(message)) {
            messageView.setTextHtml(message);
         }

         if (LinkMovementMethod.getInstance() != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
         }

         UiUtils.setRegularTextFont(messageView);
         builder.setView(view);
         builder.setCancelable(false);
         // The dialog is finished and shown by the callback once the ad_ok label arrives, not
         // here.
         LabelLoader.fetchLabel(fragment, "ad_ok", new MoreFragmentCallback(fragment, builder));
      }
   }

   @Override
   public final void onTranslationsLoaded(HashMap<String, String> params) {
   }

   public MoreFragmentMessageDialog(MoreFragment fragment) {
      this.fragment = fragment;
   }
}
