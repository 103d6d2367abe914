/*
 * Shows a hotel on a map with its address and buttons for directions and calling, all filled from
 * intent extras. The map fragment is found or added in onCreate and hands the map to onMapReady.
 * There the camera centres on the hotel and a marker is placed if a location was passed. Calling
 * first checks CALL_PHONE. A permission outcome arrives in onRequestPermissionsResult, which
 * either dials or shows a permission-denied dialog.
 */
package com.belmelio.app.ui.activity.hotel;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belmelio.app.R;
import com.belmelio.app.ui.activity.AnimatedActivity;

import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.AppUtils3;
import unnamed.ErrorLogger2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.PermissionUtils;

public class HotelMapActivity extends AnimatedActivity implements OnMapReadyCallback, View.OnClickListener {

  public Button callButton;
  public String phoneNumber;
  public LatLng location;
  public Button directionsButton;
  /**
   * Picks the long-stay tint for the directions button; it is false unless the extra is present
   * and true.
   */
  public boolean isKoolkost;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hotel_map);
    setupToolbar(false, true);
    try {
      SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
      // The fragment is created and added only when none is already registered under R.id.map.
      // getMapAsync then delivers the map to onMapReady.
      if (fragment == null) {
        fragment = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.map, fragment).commit();
      }
      fragment.getMapAsync(this);
    }
    catch (Exception e) {
      // A failure to set up the map is logged only for logged-in users; the rest of the screen
      // still loads.
      if (preferences != null && preferences.isLoggedIn()) {
        new ErrorLogger2();
        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e);
      }
    }
    TextView textView = (TextView) findViewById(R.id.txt_hotel_address);

    Intent intent = getIntent();
    if (intent != null) {
      // Extra keys must match the senders' strings exactly, character for character.
      if (intent.hasExtra("hotel-name")) {
        showTitle(getIntent().getStringExtra("hotel-name"));
      }
      if (intent.hasExtra("hotel-addeess")) {
        textView.setText(getIntent().getStringExtra("hotel-addeess"));
      }
      if (intent.hasExtra("hotel-phone")) {
        phoneNumber = getIntent().getStringExtra("hotel-phone");
      }
      // Without this extra, location stays null, so the map shows no marker and directions are
      // opened with a null location.
      if (intent.hasExtra("hotel-loction")) {
        location = getIntent().getParcelableExtra("hotel-loction");
      }
      if (intent.hasExtra("is-koolkost")) {
        isKoolkost = getIntent().getBooleanExtra("is-koolkost", false);
      }
    }

    directionsButton = (Button) findViewById(R.id.btn_directions);
    directionsButton.setOnClickListener(this);
    callButton = (Button) findViewById(R.id.btn_call);
    callButton.setOnClickListener(this);
    if (isKoolkost) {
      directionsButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.selector_date_label_long_stay));
    }
    else {
      directionsButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.selector_date_label));
    }
    // Hidden whether or not a phone number arrived.
    callButton.setVisibility(View.GONE);
  }

  @Override
  public final void refreshLabels(boolean success) {
    dbHelper.setTextLabel(callButton, "ad_call");
    dbHelper.setTextLabel(directionsButton, "ht_directions");
  }

  @Override
  public final void onMapReady(@NonNull GoogleMap googleMap) {
    googleMap.getUiSettings().setZoomControlsEnabled(false);
    if (location != null) {
      // Zoom level 14 is applied in the same step as centring, with no animation.
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14f));
      MarkerOptions marker = new MarkerOptions();
      marker.position(location);
      googleMap.addMarker(marker);
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is read, as for a request for one permission. An empty result array
    // takes the denied branch.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      AppUtils.callNumber(this, phoneNumber);
    }
    else {
      // On denial the called-from-button flag is cleared before the denied dialog is shown.
      AppPreferences.getInstance(this).setCalledFromBtn(false);
      PermissionUtils.showPermissionDeniedDialog(this, "enable_call_permissions");
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_call:
        // Without a number, neither the permission check nor the call runs.
        if (TextUtils.isEmpty(phoneNumber)) {
          return;
        }

        // When the permission is already held, the number is dialled at once. Otherwise dialling
        // happens only from onRequestPermissionsResult.
        boolean hasCallPermission = PermissionUtils.checkPermission(this, Manifest.permission.CALL_PHONE, true);
        if (hasCallPermission) {
          AppUtils.callNumber(this, phoneNumber);
        }
        break;
      case R.id.btn_directions:
        AppUtils.openMapsDirections(this, location, "");
        HashMap<String, Object> prop = new HashMap<>();
        // The event is sent with an empty property map.
        AnalyticsUtils3.trackCleverTapEvent("hotelpage_mapdirection_clicked", prop);
        break;
    }
  }

  @Override
  public final void onPointerCaptureChanged(boolean hasCapture) {
  }
}
