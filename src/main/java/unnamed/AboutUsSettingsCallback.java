/*
 * Receives a result, casts it to SiteSettingsModel and, when it is non-null, shows it in the
 * activity and then fetches site contents with false. A null result skips the display and fetches
 * with true instead.
 */
package unnamed;

import com.belmelio.app.model.SiteSettingsModel;
import com.belmelio.app.ui.activity.AboutUsActivity;

public final class AboutUsSettingsCallback extends HandlerCallback {
    public final AboutUsActivity activity;

    @Override
    public final void onResult(Object result) {
        // A non-null result of any other type throws ClassCastException here, before either fetch
        // runs.
        SiteSettingsModel dataPacket = (SiteSettingsModel) result;
        if (dataPacket != null) {
            activity.setAboutContent(dataPacket);
            AboutUsActivity.fetchSiteContents(activity, false);
        } else {
            AboutUsActivity.fetchSiteContents(activity, true);
        }
    }

    public AboutUsSettingsCallback(AboutUsActivity activity) {
        super();
        this.activity = activity;
    }
}
