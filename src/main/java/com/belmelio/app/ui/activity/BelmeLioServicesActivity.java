/*
 * Shows a fixed screen of six amenities, each as a heading and a description TextView, with all
 * text taken from localized labels held in DbHelper. onCreate inflates the layout and binds the
 * twelve views. refreshLabels overrides the base activity's hook and fills the toolbar title and
 * every bound view. It relies on the fields set in onCreate, so it has to run after onCreate.
 */
package com.belmelio.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

public class BelmeLioServicesActivity extends BaseActivity {
    public TextView freeWifiText;
    public TextView freeWifiDescText;
    public TextView satelliteTvText;
    public TextView satelliteTvDescText;
    public TextView mineralWaterText;
    public TextView mineralWaterDescText;
    public TextView spotlessLinenText;
    public TextView spotlessLinenDescText;
    public TextView cleanWashroomsText;
    public TextView cleanWashroomsDescText;
    public TextView toiletriesText;
    public TextView toiletriesDescText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, because they look up ids
        // in this layout.
        setContentView(R.layout.activity_belmelio_services);
        setupToolbar(false, true);
        freeWifiText = findViewById(R.id.txt_free_wifi);
        freeWifiDescText = findViewById(R.id.txt_free_wifi_desc);
        satelliteTvText = findViewById(R.id.txt_satellite_tv);
        satelliteTvDescText = findViewById(R.id.txt_satellite_tv_desc);
        mineralWaterText = findViewById(R.id.txt_mineral_water);
        mineralWaterDescText = findViewById(R.id.txt_mineral_water_desc);
        spotlessLinenText = findViewById(R.id.txt_spotless_linen);
        spotlessLinenDescText = findViewById(R.id.txt_spotless_linen_desc);
        cleanWashroomsText = findViewById(R.id.txt_clean_washrooms);
        cleanWashroomsDescText = findViewById(R.id.txt_clean_washrooms_desc);
        toiletriesText = findViewById(R.id.txt_toiletries);
        toiletriesDescText = findViewById(R.id.txt_toiletries_desc);
    }

    @Override
    public final void refreshLabels(boolean toolbarDelay) {
        // The title is read as a plain string through getLabel, while the body views go through
        // setTextLabel, which takes the view and its key together.
        showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("hm_belmelio_promise_caps"));
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(freeWifiText, "hm_free_wifi");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(freeWifiDescText, "ad_wifi_detail");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(satelliteTvText, "hm_satellite_television");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(satelliteTvDescText, "ad_tv_detail");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(mineralWaterText, "hm_mineral_water");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(mineralWaterDescText, "ad_water_detail");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(spotlessLinenText, "ad_clean_linen");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(spotlessLinenDescText, "ad_sheets_detail");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(cleanWashroomsText, "ad_bathroom");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(cleanWashroomsDescText, "ad_bathroom_detail");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(toiletriesText, "hm_toiletries");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(toiletriesDescText, "ad_amenties_detail");

    }
}
