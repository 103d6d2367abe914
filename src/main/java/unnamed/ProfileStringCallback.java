/*
 * A one-argument callback for ProfileActivity. It casts the argument to a String, then reloads the
 * profile and calls showMessage with false, true and an empty message.
 */
package unnamed;

import com.belmelio.app.ui.profile.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileStringCallback extends Lambda implements Function1 {
    public final ProfileActivity activity;

    public ProfileStringCallback(ProfileActivity profileActivity) {
        super(1);
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, while null passes the cast.
        String value = (String) obj;
        ProfileActivity profileActivity = this.activity;
        profileActivity.refreshProfile();
        profileActivity.showMessage(false, true, "");
        return Unit.INSTANCE;
    }
}
