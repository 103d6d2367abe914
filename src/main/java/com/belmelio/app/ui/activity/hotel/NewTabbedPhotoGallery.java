/*
 * Builds a tabbed photo gallery in which each photo tag from the intent becomes one tab holding a
 * PhotoListFragment. The first tab also gathers every other tag's photos. onCreate reads the
 * intent, sets up the toolbar, and fills TabPagerAdapter through populateViewpagerAdapter before
 * attaching it. It then gives every tab a custom title view and reports tab selections to
 * analytics. fromKoolKost flows into each fragment's arguments and into the event's Category.
 * currentPosition is static, saved in onSaveInstanceState and read back on recreation.
 */
package com.belmelio.app.ui.activity.hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belmelio.app.R;
import com.belmelio.app.model.PhotoTag;
import com.belmelio.app.ui.activity.AnimatedActivity;
import com.belmelio.app.ui.fragment.PhotoListFragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import androidx.core.content.ContextCompat;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

public class NewTabbedPhotoGallery extends AnimatedActivity implements View.OnClickListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Static, so one value is shared by every instance and outlives any single activity.
     */
    public static int currentPosition;
    public ArrayList<PhotoTag> photoTags;
    /**
     * Set only from the KEY_FROM_KK extra; false when the extra is absent.
     */
    public boolean fromKoolKost;


    @SuppressWarnings("unchecked")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        // On recreation currentPosition is read back, and the screen is built again as on a fresh
        // start.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition", 0);
        }
        AppUtil.applyTransparentStatusBar(getWindow(), NewTabbedPhotoGallery.this);
        // finish() does not stop onCreate. The rest still runs, photoTags comes back null, and
        // populateViewpagerAdapter adds no tabs.
        if (!getIntent().hasExtra("extra_photo_list_data")) {
            finish();
        }
        if (getIntent().hasExtra("KEY_FROM_KK")) {
            fromKoolKost = getIntent().getBooleanExtra("KEY_FROM_KK", false);

        }
        photoTags = (ArrayList<PhotoTag>) getIntent().getSerializableExtra("extra_photo_list_data");
        final AppBarLayout appBarLayout = findViewById(R.id.appbarLayout);
        findViewById(R.id.collapsibleToolBarLayout).isInEditMode();
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);

        // Toolbar setup is optional: if any step here fails, the error is logged when Crashlytics
        // is enabled, and the gallery is still built.
        try {
            TextView title = findViewById(R.id.txt_title);
            Toolbar toolbar = findViewById(R.id.app_toolbar);
            DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(title, "ht_photos_text");
            ImageButton backBtn = findViewById(R.id.btn_tool_bar_back);
            backBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_black_back));
            backBtn.setOnClickListener(this);
            setSupportActionBar(toolbar);
        } catch (Exception e) {
            if(preferences!=null && preferences.isCrashlyticsEnabled()){
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this),e.getMessage(),e);
            }
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tabs have to be added before setAdapter and setupWithViewPager, because the TabLayout
        // creates its tabs from the adapter's count and page titles at that point.
        populateViewpagerAdapter(tabPagerAdapter);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabRippleColor(null);

        //noinspection ConstantConditions
        for (int index = 0; index < tabLayout.getTabCount(); index++) {

            // Replaces each tab's default look with view_tab_photo_gallery, showing the same title
            // the adapter gave that page.
            TabLayout.Tab tab = tabLayout.getTabAt(index);

            if (tab != null) {
                View v = LayoutInflater.from(NewTabbedPhotoGallery.this).inflate(R.layout.view_tab_photo_gallery, null);
                TextView textView = v.findViewById(R.id.title);
                if (!tabPagerAdapter.titles.isEmpty() || tabPagerAdapter.getCount() > index) {
                    textView.setText(tabPagerAdapter.titles.get(index));
                }
                tab.setCustomView(v);
            }
        }
        // Added after setupWithViewPager has already selected the first tab, so only later
        // selections are reported. The event's type is the tab's own text, taken from the page
        // title.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any failure while building the event, such as a tab with no text, is logged
                // instead of crashing the tap.
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", AnalyticsUtils3.valueOrNullString(tab.getText().toString()));
                    if (fromKoolKost) {
                        map.put("Category","KOOLKOST");
                    } else {
                        map.put("Category","HOTELS");
                    }
                    map.put("Search ID",AnalyticsUtils3.valueOrNullString(preferences.getSearchId()));
                    map.put("hotel code",AnalyticsUtils3.valueOrNullString(preferences.getPropertyCode()));
                    map.put("photo_gallery_abtest", "B");
                    AnalyticsUtils3.trackCleverTapEvent("hotelpage_photoscreen_type_selected", map);

                }catch (Exception e){
                    if(preferences!=null && preferences.isCrashlyticsEnabled()){
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this),e.getMessage(),e);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Adds one fragment per tag, in the tags' order, each carrying its photo list under
     * "photo-list" and the KOOLKOST flag; a null photoTags adds nothing.
     */
    private void populateViewpagerAdapter(TabPagerAdapter tabs) {
        if (photoTags != null) {
            for (PhotoTag photoTag : photoTags) {
                Fragment fragment = new PhotoListFragment();
                Bundle photoList = new Bundle();
                ArrayList<PhotoTag.TabDetail> tabDetails = photoTag.tabDetails;
                // The first tab also lists the photos of every other tab.
                if (photoTags.indexOf(photoTag) == 0 && photoTags.size() > 1) {
                    // Appends to a copy of the first tag's list, so its bundle carries the merged
                    // list and the tags stay as received for a recreated gallery. With tags of 2,
                    // 3 and 1 photos, the first tab shows 6.
                    tabDetails = new ArrayList<>(tabDetails);
                    for (int i = 1; i < photoTags.size(); i++) {
                        tabDetails.addAll(photoTags.get(i).tabDetails);
                    }
                }
                photoList.putSerializable("photo-list", tabDetails);
                photoList.putBoolean("KEY_FROM_KK", fromKoolKost);
                fragment.setArguments(photoList);
                tabs.addTabs(fragment, photoTag.tabName);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is handled; other ids are ignored.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_tool_bar_back:
                finish();
                break;
            default: // fall out
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPosition", currentPosition);
    }

    /**
     * Holds prebuilt fragments and titles as two parallel lists that addTabs keeps aligned, so
     * index i names and returns the same tab in getPageTitle and getItem.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void addTabs(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance created in populateViewpagerAdapter rather than making a new
            // one.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }
}
