/*
 * Stand-in for the Haptik chatbot SDK's settings model (ai.haptik.android.wrapper.sdk.model.
 * InitData), which is not served: the fields the app sets before HaptikSDK.init.
 */
package ai.haptik.android.wrapper.sdk.model;

public class InitData {
    public String businessId;
    public String clientId;
    public String base_url;
    public String primaryColor;
    public boolean noHeader;
}
