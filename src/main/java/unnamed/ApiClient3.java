package unnamed;

import android.app.Activity;

/**
 * The NPS screens' Volley controller (NPSActivity, CsNpsActivity): the question list goes out as
 * an authorized GET parsed into the given class, the answers as an authorized JSON POST carrying
 * the verification key. Answers and errors come back to the activity's DialogEventListener
 * (onSuccess / onError), as for the other BaseAdHandler controllers.
 */
public final class ApiClient3 extends BaseAdHandler {
    public final AppPreferences preferences;

    public ApiClient3(Activity activity) {
        super(activity);
        preferences = AppPreferences.getInstance(activity);
    }

    public final void executeRequest(ApiRequest3 request, Class<?> responseClass) {
        fetchKeyAndSend(request, responseClass);
    }

    public final void executeJsonRequest(ApiRequest3 request) {
        executeWithVerificationKey(request);
    }
}
