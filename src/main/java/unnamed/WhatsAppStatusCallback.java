package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.ui.fragment.MoreFragment;

import java.util.HashMap;

/**
 * Callback for WhatsApp status
 */
public final class WhatsAppStatusCallback implements TranslationCallback {

    public final MoreFragment fragment;

    public WhatsAppStatusCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTranslated(String what) {
        // Only "true", in any letter case, shows the section. Null or any other value leaves the
        // layout as it was.
        if (what != null && what.equalsIgnoreCase("true")) {
            MoreFragment fragment = this.fragment;
            // A login response, a user and a logged-in state are all required; otherwise nothing
            // is shown or wired.
            if (fragment.getPreferences().getLoginUser() != null
                    && fragment.getPreferences().getLoginUser().getUser() != null && fragment.getPreferences().isLoggedIn()) {
                fragment.whatsappLayout.setVisibility(View.VISIBLE);

                LoginUserModel.UserDetailModel userDetail = fragment.getPreferences().getLoginUser().getUser();

                /*
                 * If user has already opted for WhatsApp, then we should display them switch in ON state.
                 * If user has not opted earlier, then we should display them switch in OFF state.
                 */

                SwitchCompat whatsappSwitch = fragment.whatsappSwitch;
                // A null or non-"true" stored status shows the switch off.
                whatsappSwitch.setChecked(userDetail.mWhatsAppStatus != null &&
                        userDetail.mWhatsAppStatus.equalsIgnoreCase("true"));

                // Setting the listener replaces any earlier one, so repeated loads leave a single
                // listener.
                // Notify WhatsApp switch toggle state once user toggles the button
                fragment.whatsappSwitch.setOnClickListener(new ClickDispatcher6(this, 24));
            }
        }
    }

    /**
     * Data maps are ignored by this callback.
     */
    @Override
    public final void onTranslationsLoaded(HashMap<String, String> dataMap) {

    }

}
