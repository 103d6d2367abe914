/*
 * One-argument Kotlin function that casts its argument to a reCAPTCHA tasks client, stores it on
 * the held activity and returns Unit. An argument of any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.recaptcha.RecaptchaTasksClient;
import com.belmelio.app.ui.activity.BaseRCEActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RecaptchaClientCallback extends Lambda implements Function1 {
    public final BaseRCEActivity activity;

    @Override
    public final Object invoke(Object o) {
        RecaptchaTasksClient client = (RecaptchaTasksClient) o;
        activity.setRecaptchaClient(client);
        return Unit.INSTANCE;
    }

    public RecaptchaClientCallback(BaseRCEActivity activity) {
        super(1);
        this.activity = activity;
    }
}
