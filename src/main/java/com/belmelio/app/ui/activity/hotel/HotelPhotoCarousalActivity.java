/*
 * Shows a full-screen swipeable pager of either meeting-point steps or property photos, depending
 * on which list the launching intent carries. onCreate reads the intent flags first and then fills
 * the shared carousalPager. With steps, it adds a page listener that updates the caption panel.
 * With photos, it builds a PhotoAdapter and reports each page change as an analytics event.
 * lastPage carries the previous page between selections, so each event can say which way the user
 * swiped. Screen open and close are tracked in onStart and onStop, and the pager's adapter is
 * released when the window detaches.
 */
package com.belmelio.app.ui.activity.hotel;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belmelio.app.R;
import com.belmelio.app.model.Photo;
import com.belmelio.app.model.apartment.ApartmentSteps;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.widget.PhotoCarousal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import unnamed.ApartmentStepsPageListener;
import unnamed.ErrorLogger2;
import unnamed.GalleryTransitionMapper;
import unnamed.StringUtils2;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

public class HotelPhotoCarousalActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public PhotoCarousal carousalPager;
    /**
     * Read before the photo adapter is built and passed into it, so it has to be set before the
     * photo branch below.
     */
    public boolean showOriginalImage = false;
    /**
     * Chooses the analytics Category, KOOLKOST or HOTELS, and is also handed to the photo adapter.
     */
    public boolean fromLongStay = false;
    /**
     * Starts at -1 so that the first selected page, whatever its index from 0 up, is reported as a
     * swipe to the right.
     */
    public int lastPage = -1;

    @SuppressWarnings("unchecked")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_photo_carousal);

        findViewById(R.id.btn_close).setOnClickListener(view -> finish());

        Intent intent = getIntent();

        // With neither list present, only the close button is wired and the pager gets no content.
        if (intent != null && (intent.hasExtra("key_image_list") || intent.hasExtra("extra_meeting_point_images"))) {
            if (intent.hasExtra("key_original_image")) {
                showOriginalImage = intent.getBooleanExtra("key_original_image", false);
            }

            if (intent.hasExtra("extra_meeting_point_images")) {

                ArrayList<ApartmentSteps> meetPoints = (ArrayList<ApartmentSteps>) intent.getSerializableExtra("extra_meeting_point_images");
                // Defaults to 0; the get(position) calls below expect it to be a valid index into
                // meetPoints.
                int position=intent.getIntExtra("key_image_position",0);
                if (meetPoints != null && !meetPoints.isEmpty()) {
                    TextView tv_top = findViewById(R.id.tv_meeting_point);
                    tv_top.setTextColor(ContextCompat.getColor(this, R.color.manrope_black));
                    DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(tv_top, "lbl_how_to_reach_point");
                    ((ImageButton) findViewById(R.id.btn_close)).setImageResource(R.drawable.ic_close_rd);

                    carousalPager = findViewById(R.id.pager_carousal);
                    carousalPager.setMeetSteps(meetPoints);
                    findViewById(R.id.ll_top).setBackground(null);

                    TextView titleTV = (TextView) findViewById(R.id.tv_step);
                    LinearLayout linearStepLL = (LinearLayout) findViewById(R.id.apartmentStepsLl);
                    TextView detailsTV = (TextView) findViewById(R.id.tv_step_details);


                    // The listener handles later swipes; the checks below set the caption for the
                    // starting step directly.
                    carousalPager.addOnPageChangeListener(new ApartmentStepsPageListener(meetPoints, titleTV, linearStepLL, detailsTV));
                    carousalPager.setCurrentItem(position);

                    // Net effect of the five checks: the panel shows when the step has a title or
                    // a description, and each text view shows only when its own text is non-empty.
                    // A step with a title and an empty description shows the title alone; a step
                    // with neither hides the whole panel.
                    if (!TextUtils.isEmpty(meetPoints.get(position).getTitle())) {
                        titleTV.setText(meetPoints.get(position).getTitle());
                        titleTV.setVisibility(View.VISIBLE);
                        linearStepLL.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(meetPoints.get(position).getDescription())) {
                        detailsTV.setText(meetPoints.get(position).getDescription());
                        detailsTV.setVisibility(View.VISIBLE);
                        linearStepLL.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(meetPoints.get(position).getTitle())) {
                        titleTV.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(meetPoints.get(position).getDescription())) {
                        detailsTV.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(meetPoints.get(position).getTitle()) && TextUtils.isEmpty(meetPoints.get(position).getDescription())) {
                        titleTV.setVisibility(View.GONE);
                        detailsTV.setVisibility(View.GONE);
                        linearStepLL.setVisibility(View.GONE);
                    }
                }
            }else{
                // Photo-only launches get the generic label; fromLongStay below is read in both
                // cases.
                TextView tv_top = findViewById(R.id.tv_meeting_point);
                DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(tv_top, "all_photos");
            }

            if (intent.hasExtra("is_coming_from_longstay")) {
                fromLongStay = intent.getBooleanExtra("is_coming_from_longstay", false);
            }

            // Runs even after the meeting-point branch; only a non-empty photo list installs a
            // PhotoAdapter.
            List<? extends Photo> photoList = (List<? extends Photo>) intent.getSerializableExtra("key_image_list");
            if (photoList != null && !photoList.isEmpty()) {
                int position=intent.getIntExtra("key_image_position",DEFAULT_POSITION);
                carousalPager = findViewById(R.id.pager_carousal);
                carousalPager.setActivity(this);
                // The raw cast lets a list of any Photo subtype be passed where the adapter takes
                // List<Photo>.
                PhotoCarousal.PhotoAdapter adapter = carousalPager.new PhotoAdapter((List<Photo>) (List) photoList, showOriginalImage, fromLongStay);
                carousalPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                carousalPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        String scroll_type;
                        // Going from page 3 to page 2: lastPage 3 is not below 2, so "left" is
                        // reported, and lastPage then becomes 2.
                        if(lastPage<i) {
                            scroll_type = "right";
                        }else {
                            scroll_type = "left";
                        }
                        lastPage = i;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type",photoList.get(i).mTagName);
                        // type is always put, even when mTagName is null; photo_id is added only
                        // when present.
                        if (photoList.get(i).photoId!=null){
                            map.put("photo_id",photoList.get(i).photoId);
                        }
                        if (fromLongStay) {
                            map.put("Category","KOOLKOST");
                        } else {
                            map.put("Category","HOTELS");
                        }
                        // Rank is 1-based, so page index 0 is reported as rank 1.
                        map.put("rank",i+1);
                        map.put("Search ID", AnalyticsUtils3.valueOrNullString(preferences.getSearchId()));
                        map.put("hotel code",AnalyticsUtils3.valueOrNullString(preferences.getPropertyCode()));
                        map.put("scroll_type", scroll_type);
                        map.put("photo_gallery_abtest", "B");
                        AnalyticsUtils3.trackCleverTapEvent("photo_carosal_photo_scrolled",map);

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                carousalPager.setCurrentItem(position);
                // A failure here only drops the exit transition; it is logged when Crashlytics is
                // enabled, and the screen still opens.
                try {
                    Transition exitTransition = TransitionInflater.from(this)
                            .inflateTransition(R.transition.grid_exit_transition);
                    getWindow().setSharedElementExitTransition(exitTransition);
                    setExitSharedElementCallback(new GalleryTransitionMapper(this));
                }catch (Exception e){
                    if(preferences!=null && preferences.isCrashlyticsEnabled()){
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this),"exception",e);
                    }
                }

                // Postponed and then resumed at once, so the enter transition is not held back.
                supportPostponeEnterTransition();
                supportStartPostponedEnterTransition();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (carousalPager != null) {
                // The adapter is cleared before the reference is dropped; any error is logged
                // rather than thrown.
                carousalPager.setAdapter(null);
                carousalPager = null;
            }
        }catch (Exception e){
            if(preferences!=null && preferences.isCrashlyticsEnabled()){
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this),"exception",e);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStop uses the same screen name, so open and close events pair up.
        AnalyticsUtils3.trackScreenOpen(this,"Hotel Photo Carousal Screen");
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsUtils3.trackScreenClose(this,"Hotel Photo Carousal Screen");
    }
}
