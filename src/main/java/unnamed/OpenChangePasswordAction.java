/*
 * One-argument function that starts ChangePasswordActivity from the profile screen. It marks the
 * launch source as the account information screen and asks for a password change. The argument is
 * cast to String but not otherwise used, and Unit is returned.
 */
package unnamed;

import android.content.Intent;

import com.belmelio.app.ui.activity.login.ChangePasswordActivity;
import com.belmelio.app.ui.profile.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenChangePasswordAction extends Lambda implements Function1 {
    public final ProfileActivity activity;

    public OpenChangePasswordAction(ProfileActivity profileActivity) {
        super(1);
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke(Object object) {
        String value = (String) object;
        ProfileActivity activity = this.activity;
        try {
            Intent intent = new Intent(activity, ChangePasswordActivity.class);
            intent.putExtra("source", "account_information_screen");
            intent.putExtra("req_change_password", true);
            activity.startActivity(intent);
        } catch (Exception e) {
            // A failed launch is swallowed and logged only when preferences exist and the
            // crash-logging flag is on, so any Exception still ends with Unit returned.
            AppPreferences loggingConfig = activity.preferences;
            if (loggingConfig != null && loggingConfig.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), "exception", e);
            }
        }

        return Unit.INSTANCE;
    }
}
