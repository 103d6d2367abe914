/*
 * Holds the four views of the device-location row as public fields, so callers reach them directly
 * instead of looking each one up; nothing here inflates or finds views, because the caller passes
 * them in already found.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The device-location row of the search screen (activity_search_city's viewDeviceLocPermission):
 * the turn-on button and its text. Built by ActivitySearchCityBinding.
 */
public final class DeviceLocPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button turnOnDeviceLocBtn;

  @NonNull
  public final LinearLayout llTurnOnDeviceLoc;

  @NonNull
  public final TextView turnOnDeviceLocTv;

  /**
   * Stores the views as given, with no null check; getRoot then hands back the outer LinearLayout.
   */
  public DeviceLocPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button turnOnDeviceLocBtn,
      @NonNull LinearLayout llTurnOnDeviceLoc, @NonNull TextView turnOnDeviceLocTv) {
    this.rootView = rootView;
    this.turnOnDeviceLocBtn = turnOnDeviceLocBtn;
    this.llTurnOnDeviceLoc = llTurnOnDeviceLoc;
    this.turnOnDeviceLocTv = turnOnDeviceLocTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
