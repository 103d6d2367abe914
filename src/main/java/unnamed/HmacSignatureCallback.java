/*
 * Continues a signed send once a label lookup ends. onTranslated passes the returned text as the
 * dynamic key to sendSigned, together with the stored request and response type, while
 * onTranslationsLoaded ignores bulk results.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class HmacSignatureCallback implements TranslationCallback {
    public final BaseApiClient outer;
    public final ApiRequest3 request;
    public final Type type;

    public HmacSignatureCallback(BaseAdHandler baseAdHandler, ApiRequest3 apiRequest, Type type) {
        this.outer = baseAdHandler;
        this.request = apiRequest;
        this.type = type;
    }

    @Override
    public void onTranslated(String result) {
        this.outer.sendSigned(this.request, this.type, result);
    }

    @Override
    public void onTranslationsLoaded(HashMap<String, String> labels) {}
}
