/*
 * Wraps the site-contents response: one StaticPages object whose four entries, about, privacy,
 * terms and signup_redcash, are each a SiteSettingsModel.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class SiteSettingsBaseModel {
    @SerializedName("belmelio_site_contents")
    public StaticPages mStaticPages;

    public class StaticPages {
        @SerializedName("about")
        public SiteSettingsModel mAbout;

        @SerializedName("privacy")
        public SiteSettingsModel mPrivacy;

        @SerializedName("terms")
        public SiteSettingsModel mTerms;

        @SerializedName("signup_redcash")
        public SiteSettingsModel mSignupRedcash;
    }
}
