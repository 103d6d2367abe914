/*
 * On click, records an analytics event, then opens the property-upload link stored in the
 * fragment's preferences with a VIEW intent. The query parameter source=android_app_homebanner is
 * appended to the link.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belmelio.app.ui.fragment.HomeFragment;

import java.util.HashMap;

public final class OpenPropertyLinkListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public OpenPropertyLinkListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        try {
            AnalyticsUtils3.trackCleverTapEvent("listproperty_banner_clicked", new HashMap<>());
            Intent intent = new Intent("android.intent.action.VIEW");
            // An unset preference yields an empty URI. A failure here, such as no activity to
            // handle the intent or null preferences, is caught below.
            Uri.Builder bui = Uri.parse(fragment.preferences.prefs.getString("pref_kk_upload_property_link", "")).buildUpon();
            bui.appendQueryParameter("source", "android_app_homebanner");
            intent.setData(bui.build());
            fragment.startActivity(intent);
        } catch (Exception exception) {
            // Errors are only logged, and only when preferences exist and crash reporting is
            // enabled; otherwise the click does nothing visible.
            AppPreferences appPreferences = fragment.preferences;
            if (appPreferences != null) {
                if (appPreferences.isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", exception);
                }
            }
        }
    }
}
