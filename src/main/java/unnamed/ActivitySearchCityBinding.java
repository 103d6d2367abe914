/*
 * Binds the views of the activity_search_city layout into one object: inflate loads the layout,
 * looks up each required child by id and passes them to the constructor, which stores them in
 * final fields. Three included sections get their own binding objects, so callers reach nested
 * views through deviceLocPermission, locPermission and searchDate. Two of these are built here
 * from looked-up children and one by LocationPermissionBinding.bind. If a required id cannot be
 * found, inflation stops at that id and a NullPointerException names the missing resource.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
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
 * Holds direct references to the views of one inflated layout. When built by inflate, every field
 * is non-null because each lookup is checked before the constructor runs.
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

  /**
   * Binding for the included permission section; its root is the same LinearLayout that inflate
   * passes twice to the DeviceLocPermissionBinding constructor.
   */
  @NonNull
  public final DeviceLocPermissionBinding deviceLocPermission;

  @NonNull
  public final LocationPermissionBinding locPermission;

  @NonNull
  public final SearchDateBinding searchDate;

  /**
   * Only stores the references and checks nothing, so a caller other than inflate must supply
   * views that come from the same inflated tree.
   */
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
    // Passing a null parent with attachToRoot false gives a detached tree, so the root is not
    // added to any view group here.
    View root = inflater.inflate(R.layout.activity_search_city, null, false);
    // Holds the id being looked up. After a break it still names the lookup that failed, and the
    // error message below reports it.
    int id;
    // Each failed lookup breaks out of this labeled block, skips construction and falls through to
    // the throw. For example, if searchEt is absent, id is R.id.searchEt when the block exits.
    missingId: {
      id = R.id.areaListRv;
      RecyclerView areaListRv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.areaListRv);
      if (areaListRv == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(root, R.id.barrier1);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(root, R.id.barrier2);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(root, R.id.barrier3);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.noDataFoundView;
      TextView noDataFoundView = (TextView) ViewBindings.findChildViewById(root, R.id.noDataFoundView);
      if (noDataFoundView == null) {
        break missingId;
      }

      id = R.id.searchShimmerView;
      ShimmerFrameLayout searchShimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.searchShimmerView);
      if (searchShimmerView == null) {
        break missingId;
      }

      id = R.id.userSearchRv;
      RecyclerView userSearchRv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.userSearchRv);
      if (userSearchRv == null) {
        break missingId;
      }

      id = R.id.viewDeviceLocPermission;
      // The permission section's root is fetched as a plain View, and the lookups for its own
      // children are then rooted at it instead of at the screen root.
      View viewDeviceLocPermission = ViewBindings.findChildViewById(root, R.id.viewDeviceLocPermission);
      if (viewDeviceLocPermission == null) {
        break missingId;
      }

      id = R.id.btnDeviceLoc;
      Button btnDeviceLoc = (Button) ViewBindings.findChildViewById(viewDeviceLocPermission, R.id.btnDeviceLoc);
      if (btnDeviceLoc == null) {
        break missingId;
      }
      // The cast runs after the button lookup. If the section's root is not a LinearLayout, it
      // throws ClassCastException instead of the missing-view error.
      LinearLayout deviceLocLayout = (LinearLayout) viewDeviceLocPermission;

      id = R.id.tvDeviceLoc;
      TextView tvDeviceLoc = (TextView) ViewBindings.findChildViewById(viewDeviceLocPermission, R.id.tvDeviceLoc);
      if (tvDeviceLoc == null) {
        break missingId;
      }
      // The same LinearLayout goes into both the first and the third argument position of the
      // nested binding.
      DeviceLocPermissionBinding deviceLocPermission = new DeviceLocPermissionBinding(deviceLocLayout,
          btnDeviceLoc, deviceLocLayout, tvDeviceLoc);

      id = R.id.viewLocPermission;
      View viewLocPermission = ViewBindings.findChildViewById(root, R.id.viewLocPermission);
      if (viewLocPermission == null) {
        break missingId;
      }
      // This section is bound by its own bind method, which does its child lookups. Any failure
      // there comes from that call rather than through this labeled block.
      LocationPermissionBinding locPermission = LocationPermissionBinding.bind(viewLocPermission);

      id = R.id.viewSearchDate;
      View viewSearchDate = ViewBindings.findChildViewById(root, R.id.viewSearchDate);
      if (viewSearchDate == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(viewSearchDate, R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      // R.id.barrier1 is reused inside the date section. Here the search is rooted at
      // viewSearchDate, while the earlier lookup of that id started from the screen root.
      id = R.id.barrier1;
      Barrier barrier4 = (Barrier) ViewBindings.findChildViewById(viewSearchDate, R.id.barrier1);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier21 = (Barrier) ViewBindings.findChildViewById(viewSearchDate, R.id.barrier2);
      if (barrier21 == null) {
        break missingId;
      }

      id = R.id.checkInDateGv;
      Group checkInDateGv = (Group) ViewBindings.findChildViewById(viewSearchDate, R.id.checkInDateGv);
      if (checkInDateGv == null) {
        break missingId;
      }

      id = R.id.checkInDateTv;
      TextView checkInDateTv = (TextView) ViewBindings.findChildViewById(viewSearchDate, R.id.checkInDateTv);
      if (checkInDateTv == null) {
        break missingId;
      }

      id = R.id.checkInDayTv;
      TextView checkInDayTv = (TextView) ViewBindings.findChildViewById(viewSearchDate, R.id.checkInDayTv);
      if (checkInDayTv == null) {
        break missingId;
      }

      id = R.id.checkOutDateGv;
      Group checkOutDateGv = (Group) ViewBindings.findChildViewById(viewSearchDate, R.id.checkOutDateGv);
      if (checkOutDateGv == null) {
        break missingId;
      }

      id = R.id.checkOutDateTv;
      TextView checkOutDateTv = (TextView) ViewBindings.findChildViewById(viewSearchDate, R.id.checkOutDateTv);
      if (checkOutDateTv == null) {
        break missingId;
      }

      id = R.id.checkOutDayTv;
      TextView checkOutDayTv = (TextView) ViewBindings.findChildViewById(viewSearchDate, R.id.checkOutDayTv);
      if (checkOutDayTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = (ImageView) ViewBindings.findChildViewById(viewSearchDate, R.id.clearBtn);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.dateGroupView;
      Group dateGroupView = (Group) ViewBindings.findChildViewById(viewSearchDate, R.id.dateGroupView);
      if (dateGroupView == null) {
        break missingId;
      }

      id = R.id.guestTv;
      TextView guestTv = (TextView) ViewBindings.findChildViewById(viewSearchDate, R.id.guestTv);
      if (guestTv == null) {
        break missingId;
      }

      id = R.id.noOfNightsTv;
      TextView noOfNightsTv = (TextView) ViewBindings.findChildViewById(viewSearchDate, R.id.noOfNightsTv);
      if (noOfNightsTv == null) {
        break missingId;
      }

      id = R.id.roomGuestGv;
      Group roomGuestGv = (Group) ViewBindings.findChildViewById(viewSearchDate, R.id.roomGuestGv);
      if (roomGuestGv == null) {
        break missingId;
      }

      id = R.id.roomsTv;
      TextView roomsTv = (TextView) ViewBindings.findChildViewById(viewSearchDate, R.id.roomsTv);
      if (roomsTv == null) {
        break missingId;
      }

      id = R.id.searchBarView;
      View searchBarView = ViewBindings.findChildViewById(viewSearchDate, R.id.searchBarView);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = (EditText) ViewBindings.findChildViewById(viewSearchDate, R.id.searchEt);
      if (searchEt == null) {
        break missingId;
      }
      // Only the views listed here reach the nested binding. The cast throws ClassCastException if
      // the date section's root is not a ConstraintLayout.
      SearchDateBinding searchDate = new SearchDateBinding((ConstraintLayout) viewSearchDate, backBtn, checkInDateGv,
          checkInDateTv, checkInDayTv, checkOutDateGv, checkOutDateTv, checkOutDayTv, clearBtn,
          dateGroupView, guestTv, noOfNightsTv, roomGuestGv, roomsTv, searchEt);

      // Reached only when every lookup has succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivitySearchCityBinding((ConstraintLayout) root, areaListRv, noDataFoundView,
          searchShimmerView, userSearchRv, deviceLocPermission, locPermission, searchDate);
    }
    // Turns the numeric id into its resource name so the message identifies the view, for example
    // a name ending in id/searchEt.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
