/*
 * Completes an alert dialog for the More screen once a translated button label arrives, by setting
 * that label on the positive button and showing the dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.belmelio.app.ui.fragment.MoreFragment;

import java.util.HashMap;

public final class MoreFragmentCallback implements TranslationCallback {

    public final MoreFragment fragment;

    public final AlertDialog.Builder listener;

    @Override
    public final void onTranslated(String str) {
        // A null translation falls back to the literal "OK", so the button still has text.
        if (str == null) {
            str = "OK";
        }
        ButtonClickListener clickHandler = new ButtonClickListener(this, 1);
        AlertDialog.Builder builder = this.listener;
        builder.setPositiveButton(str, clickHandler);
        builder.show();
    }

    @Override
    public final void onTranslationsLoaded(HashMap<String, String> hashMap) {
    }

    public MoreFragmentCallback(MoreFragment moreFragment, AlertDialog.Builder builder) {
        this.fragment = moreFragment;
        this.listener = builder;
    }
}
