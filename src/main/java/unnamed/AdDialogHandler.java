/*
 * Shows a confirmation dialog once a translation map arrives. The message and the OK and Cancel
 * labels are read from the map under fixed keys, falling back to "OK" and "CANCEL" when the map is
 * null or lacks a key. Pressing OK logs out the fragment's stored login user, and Cancel only
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.belmelio.app.ui.fragment.MoreFragment;

import java.util.HashMap;

public final class AdDialogHandler implements TranslationCallback {
    public final MoreFragment fragment;

    /**
     * Empty, so the error path shows no dialog at all.
     */
    @Override
    public final void onTranslated(String error) {
    }

    public AdDialogHandler(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    @Override
    public final void onTranslationsLoaded(HashMap<String, String> translationMap) {
        // A null map or a missing key leaves the dialog without a message instead of failing.
        boolean hasLogoutText = translationMap != null && translationMap.containsKey("ad_logout");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment);
        if (hasLogoutText) {
            CharSequence charSequence = translationMap.get("ad_logout");
            builder.setMessage(charSequence);
        }
        // OK signs the user out.
        DialogInterface.OnClickListener okListener = (dialog, which) -> fragment.doLogout(fragment.getPreferences().getLoginUser());
        String okKey = "ad_ok";
        String okText = (translationMap == null || !translationMap.containsKey(okKey)) ? "OK" : translationMap.get(okKey);
        builder.setPositiveButton(okText, okListener);
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
        String cancelKey = "ad_cancel";
        String cancelText = (translationMap != null && translationMap.containsKey(cancelKey)) ? translationMap.get(cancelKey) : "CANCEL";
        builder.setNegativeButton(cancelText, cancelListener);
        builder.show();
    }
}
