package unnamed;

import android.content.DialogInterface;

import com.belmelio.app.ui.fragment.MoreFragment;

import java.util.HashMap;

/**
 * Once translations arrive, shows a dialog with the texts under the keys ad_logout, ad_ok and
 * ad_cancel.
 */
public final class AdDialogHandler implements TranslationCallback {
    public final MoreFragment fragment;

    @Override
    public final void onError(String error) {
    }

    public AdDialogHandler(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    @Override
    public final void onTranslated(HashMap<String, String> translationMap) {
        // A null map or a missing key falls back to no message, "OK" or "CANCEL".
        boolean hasLogoutText = translationMap != null && translationMap.containsKey("ad_logout");
        androidx.appcompat.app.vZAIUmffYj.yUlEn2vg80 builder = new androidx.appcompat.app.vZAIUmffYj.yUlEn2vg80(this.fragment);
        if (hasLogoutText) {
            CharSequence charSequence = translationMap.get("ad_logout");
            builder.yUlEn2vg80.u8DNSCV9wE = charSequence;
        }
        DialogInterface.OnClickListener okListener = new OkClickListener(this, 0);
        String okKey = "ad_ok";
        String okText = (translationMap == null || !translationMap.containsKey(okKey)) ? "OK" : translationMap.get(okKey);
        builder.vZAIUmffYj(okText, okListener);
        DialogInterface.OnClickListener cancelListener = new CancelClickListener(1);
        String cancelKey = "ad_cancel";
        String cancelText = (translationMap != null && translationMap.containsKey(cancelKey)) ? translationMap.get(cancelKey) : "CANCEL";
        builder.yUlEn2vg80(cancelText, cancelListener);
        builder.F8qdfC7KDZ();
    }
}
