package unnamed;

import java.util.HashMap;

/**
 * Holds a request until the verification key label loads, then sends it with that key as it is
 * (BaseAdHandler.executeWithVerificationKey).
 */
public final class VerificationKeyCallback implements TranslationCallback {
    public final BaseApiClient outer;
    public final ApiRequest3 request;

    public VerificationKeyCallback(BaseAdHandler baseAdHandler, ApiRequest3 apiRequest) {
        this.outer = baseAdHandler;
        this.request = apiRequest;
    }

    @Override
    public void onTranslated(String key) {
        outer.prepareRequest(request, key);
    }

    @Override
    public void onTranslationsLoaded(HashMap<String, String> labels) {
    }
}
