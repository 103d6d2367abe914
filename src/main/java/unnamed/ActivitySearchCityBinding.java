package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belmelio.app.R;

/**
 * Binds the activity_search_city layout, including its three included sub-layouts. Each view is
 * looked up once in inflate and then held in a final field.
 */
public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView areaListRv;

  @NonNull
  public final TextView noDataFoundView;

  @NonNull
  public final ShimmerFrameLayout searchShimmerView;

  @NonNull
  public final RecyclerView userSearchRv;

  @NonNull
  public final DeviceLocPermissionBinding deviceLocPermission;

  @NonNull
  public final LocationPermissionBinding locPermission;

  @NonNull
  public final SearchDateBinding searchDate;

  public ActivitySearchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView areaListRv, @NonNull TextView noDataFoundView,
      @NonNull ShimmerFrameLayout searchShimmerView, @NonNull RecyclerView userSearchRv,
      @NonNull DeviceLocPermissionBinding deviceLocPermission, @NonNull LocationPermissionBinding locPermission,
      @NonNull SearchDateBinding searchDate) {
    this.rootView = rootView;
    this.areaListRv = areaListRv;
    this.noDataFoundView = noDataFoundView;
    this.searchShimmerView = searchShimmerView;
    this.userSearchRv = userSearchRv;
    this.deviceLocPermission = deviceLocPermission;
    this.locPermission = locPermission;
    this.searchDate = searchDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_search_city, null, false);
    // Holds the id of the view currently being looked up, so that a failure message can name it.
    int id;
    // Any break out of this block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.areaListRv;
      RecyclerView areaListRv = (RecyclerView) StringUtils2.findChildViewById(R.id.areaListRv, root);
      if (areaListRv == null) {
        break missingId;
      }

      // The barriers are only checked for presence; inflation fails if one is absent, but none of
      // them is stored.
      id = R.id.barrier1;
      Barrier barrier1 = (Barrier) StringUtils2.findChildViewById(R.id.barrier1, root);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = (Barrier) StringUtils2.findChildViewById(R.id.barrier2, root);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = (Barrier) StringUtils2.findChildViewById(R.id.barrier3, root);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.noDataFoundView;
      TextView noDataFoundView = (TextView) StringUtils2.findChildViewById(R.id.noDataFoundView, root);
      if (noDataFoundView == null) {
        break missingId;
      }

      id = R.id.searchShimmerView;
      ShimmerFrameLayout searchShimmerView = (ShimmerFrameLayout) StringUtils2.findChildViewById(R.id.searchShimmerView, root);
      if (searchShimmerView == null) {
        break missingId;
      }

      id = R.id.userSearchRv;
      RecyclerView userSearchRv = (RecyclerView) StringUtils2.findChildViewById(R.id.userSearchRv, root);
      if (userSearchRv == null) {
        break missingId;
      }

      id = R.id.viewDeviceLocPermission;
      View viewDeviceLocPermission = StringUtils2.findChildViewById(R.id.viewDeviceLocPermission, root);
      if (viewDeviceLocPermission == null) {
        break missingId;
      }

      id = R.id.btnDeviceLoc;
      // Looked up under viewDeviceLocPermission, not root.
      Button btnDeviceLoc = (Button) StringUtils2.findChildViewById(R.id.btnDeviceLoc, viewDeviceLocPermission);
      if (btnDeviceLoc == null) {
        break missingId;
      }
      // The included view must be a LinearLayout or this cast throws ClassCastException. The same
      // view is passed both as the root and as the layout field.
      LinearLayout deviceLocLayout = (LinearLayout) viewDeviceLocPermission;

      id = R.id.tvDeviceLoc;
      TextView tvDeviceLoc = (TextView) StringUtils2.findChildViewById(R.id.tvDeviceLoc, viewDeviceLocPermission);
      if (tvDeviceLoc == null) {
        break missingId;
      }
      DeviceLocPermissionBinding deviceLocPermission = new DeviceLocPermissionBinding(deviceLocLayout,
          btnDeviceLoc, deviceLocLayout, tvDeviceLoc);

      id = R.id.viewLocPermission;
      View viewLocPermission = StringUtils2.findChildViewById(R.id.viewLocPermission, root);
      if (viewLocPermission == null) {
        break missingId;
      }
      // This sub-layout does its own lookups and failure handling in bind.
      LocationPermissionBinding locPermission = LocationPermissionBinding.bind(viewLocPermission);

      id = R.id.viewSearchDate;
      View viewSearchDate = StringUtils2.findChildViewById(R.id.viewSearchDate, root);
      if (viewSearchDate == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = (ImageView) StringUtils2.findChildViewById(R.id.backBtn, viewSearchDate);
      if (backBtn == null) {
        break missingId;
      }

      // The barrier1 and barrier2 ids are looked up again, this time under viewSearchDate. Because
      // id holds the same value in both places, a failure message cannot tell which lookup failed.
      id = R.id.barrier1;
      Barrier barrier4 = (Barrier) StringUtils2.findChildViewById(R.id.barrier1, viewSearchDate);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier21 = (Barrier) StringUtils2.findChildViewById(R.id.barrier2, viewSearchDate);
      if (barrier21 == null) {
        break missingId;
      }

      id = R.id.checkInDateGv;
      Group checkInDateGv = (Group) StringUtils2.findChildViewById(R.id.checkInDateGv, viewSearchDate);
      if (checkInDateGv == null) {
        break missingId;
      }

      id = R.id.checkInDateTv;
      TextView checkInDateTv = (TextView) StringUtils2.findChildViewById(R.id.checkInDateTv, viewSearchDate);
      if (checkInDateTv == null) {
        break missingId;
      }

      id = R.id.checkInDayTv;
      TextView checkInDayTv = (TextView) StringUtils2.findChildViewById(R.id.checkInDayTv, viewSearchDate);
      if (checkInDayTv == null) {
        break missingId;
      }

      id = R.id.checkOutDateGv;
      Group checkOutDateGv = (Group) StringUtils2.findChildViewById(R.id.checkOutDateGv, viewSearchDate);
      if (checkOutDateGv == null) {
        break missingId;
      }

      id = R.id.checkOutDateTv;
      TextView checkOutDateTv = (TextView) StringUtils2.findChildViewById(R.id.checkOutDateTv, viewSearchDate);
      if (checkOutDateTv == null) {
        break missingId;
      }

      id = R.id.checkOutDayTv;
      TextView checkOutDayTv = (TextView) StringUtils2.findChildViewById(R.id.checkOutDayTv, viewSearchDate);
      if (checkOutDayTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = (ImageView) StringUtils2.findChildViewById(R.id.clearBtn, viewSearchDate);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.dateGroupView;
      Group dateGroupView = (Group) StringUtils2.findChildViewById(R.id.dateGroupView, viewSearchDate);
      if (dateGroupView == null) {
        break missingId;
      }

      id = R.id.guestTv;
      TextView guestTv = (TextView) StringUtils2.findChildViewById(R.id.guestTv, viewSearchDate);
      if (guestTv == null) {
        break missingId;
      }

      id = R.id.noOfNightsTv;
      TextView noOfNightsTv = (TextView) StringUtils2.findChildViewById(R.id.noOfNightsTv, viewSearchDate);
      if (noOfNightsTv == null) {
        break missingId;
      }

      id = R.id.roomGuestGv;
      Group roomGuestGv = (Group) StringUtils2.findChildViewById(R.id.roomGuestGv, viewSearchDate);
      if (roomGuestGv == null) {
        break missingId;
      }

      id = R.id.roomsTv;
      TextView roomsTv = (TextView) StringUtils2.findChildViewById(R.id.roomsTv, viewSearchDate);
      if (roomsTv == null) {
        break missingId;
      }

      // searchBarView must exist but is not passed to SearchDateBinding.
      id = R.id.searchBarView;
      View searchBarView = StringUtils2.findChildViewById(R.id.searchBarView, viewSearchDate);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = (EditText) StringUtils2.findChildViewById(R.id.searchEt, viewSearchDate);
      if (searchEt == null) {
        break missingId;
      }
      // viewSearchDate must be a ConstraintLayout or this cast throws.
      SearchDateBinding searchDate = new SearchDateBinding((ConstraintLayout) viewSearchDate, backBtn, checkInDateGv,
          checkInDateTv, checkInDayTv, checkOutDateGv, checkOutDateTv, checkOutDayTv, clearBtn,
          dateGroupView, guestTv, noOfNightsTv, roomGuestGv, roomsTv, searchEt);

      return new ActivitySearchCityBinding((ConstraintLayout) root, areaListRv, noDataFoundView,
          searchShimmerView, userSearchRv, deviceLocPermission, locPermission, searchDate);
    }
    // Converts the numeric id into its resource name, so the exception names the missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
