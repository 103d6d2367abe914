/*
 * Lists a hotel's nearby landmarks in a vertical RecyclerView with thick dividers. The landmarks
 * arrive as a serialized list in the extra_nearby_locations extra. Screen open and close are
 * reported to analytics from onStart and onStop. The title comes from a database label.
 */
package com.belmelio.app.ui.activity.hotel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.HotelDetailModel;
import com.belmelio.app.ui.activity.AnimatedActivity;

import java.util.ArrayList;

import unnamed.AnalyticsUtils3;
import unnamed.NearbyLandmarksAdapter;
import unnamed.DividerDecoration;
import androidx.core.content.ContextCompat;

public class HotelLocationActivity extends AnimatedActivity {

  public RecyclerView nearbyLandmarksView;
  public ArrayList<HotelDetailModel.NearByLandmarks> nearbyLandmarks;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hotel_location);
    setupToolbar(false, true);

    nearbyLandmarksView = findViewById(R.id.rv_nearby_landmarks);
    // The layout manager is set before the divider is loaded. If loading the drawable throws, the
    // exception is swallowed and the list keeps its layout manager but shows no dividers.
    try {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
      nearbyLandmarksView.setLayoutManager(layoutManager);
      Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider_thick);
      nearbyLandmarksView.addItemDecoration(new DividerDecoration(divider));
    }
    catch (Exception ignored) {
    }

    Intent intent = getIntent();
    if (intent != null) {
      if (intent.hasExtra("extra_nearby_locations")) {
        nearbyLandmarks = (ArrayList<HotelDetailModel.NearByLandmarks>) getIntent().getSerializableExtra("extra_nearby_locations");
      }
      // With no extra, or with an empty list, no adapter is set and the list stays blank.
      if (nearbyLandmarks != null && nearbyLandmarks.size() > 0) {
        NearbyLandmarksAdapter nearbyLandmarksAdapter = new NearbyLandmarksAdapter(nearbyLandmarks);
        nearbyLandmarksView.setAdapter(nearbyLandmarksAdapter);
      }
      String hotelName = intent.getStringExtra("extra_hotel_name");
    }
  }

  /**
   * Open and close are paired across onStart and onStop. Leaving the app and coming back logs a
   * new close and open for the same screen.
   */
  @Override
  public final void onStart() {
    super.onStart();
    AnalyticsUtils3.trackScreenOpen(this, "Hotel Location Screen");
  }

  @Override
  public final void onStop() {
    super.onStop();
    AnalyticsUtils3.trackScreenClose(this, "Hotel Location Screen");
  }

  @Override
  public final void refreshLabels(boolean success) {
    showTitle(dbHelper.getLabel("nearby_landmarks"));
  }
}
