/*
 * Binds a layout's buttons and texts to labels that a DbHelper summary looks up by key. It also
 * passes that summary to one included layout. Static tables tell ViewDataBinding.mapBindings which
 * of 24 slots each view fills, and the constructor casts those slots into the superclass fields.
 * The constructor also binds a navigation-bar include by hand, then marks everything dirty. Dirty
 * bits in mDirtyFlags, guarded by this, decide the work: setBookingSummary and invalidateAll set
 * bits, and executeBindings takes and clears them. The lifecycle owner, pending state and
 * invalidation are all forwarded to the included cancellationLayout binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belmelio.app.R;
import com.belmelio.app.model.help.UpcomingBooking;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import androidx.viewbinding.ViewBindings;

public final class NeedHelpBinding extends UpcomingBookingBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Slot 0, the root, holds one include of activity_need_help_lyt, which goes into slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0, new String[] {"activity_need_help_lyt"}, new int[] {7}, new int[] {R.layout.activity_need_help_lyt});
    // Views found by ID, with their slot numbers. Slots 1 to 5 are not listed and are found
    // through binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_bar_lyt, 6);
    sViewsWithIds.put(R.id.top_bg, 8);
    sViewsWithIds.put(R.id.nestedScrollLayout, 9);
    sViewsWithIds.put(R.id.contraint_scrll_lyt, 10);
    sViewsWithIds.put(R.id.vw_grident_bg, 11);
    sViewsWithIds.put(R.id.rel_status_lyt, 12);
    sViewsWithIds.put(R.id.img, 13);
    sViewsWithIds.put(R.id.txtUpcomingBooking, 14);
    sViewsWithIds.put(R.id.txtPayment, 15);
    sViewsWithIds.put(R.id.ll_pending_timer_lyt, 16);
    sViewsWithIds.put(R.id.txt_timer, 17);
    sViewsWithIds.put(R.id.view_pager, 18);
    sViewsWithIds.put(R.id.indicator, 19);
    sViewsWithIds.put(R.id.frame_lyt, 20);
    sViewsWithIds.put(R.id.rey_generic_ques, 21);
    sViewsWithIds.put(R.id.referralBannerCont, 22);
    sViewsWithIds.put(R.id.ll_call_chat, 23);
  }

  public NeedHelpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills the 24-entry array that the private constructor then indexes by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private NeedHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[4], (Button) bindings[5],
        (ButtonRowBinding) bindings[7], (ImageView) bindings[13],
        (ScrollingPagerIndicator) bindings[19], (LinearLayout) bindings[16], bindNavBar(bindings[6]),
        (NestedScrollView) bindings[9], (RecyclerView) bindings[21], (View) bindings[8],
        (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[17],
        (TextView) bindings[1], (TextView) bindings[14], (ViewPager2) bindings[18], (View) bindings[11]);
    bookBtn.setTag(null);
    cancelBtn.setTag(null);
    // Registers the include as a child binding so it is tracked and executed along with this one.
    ViewDataBinding binding = cancellationLayout;
    if (binding != null) {
        setContainedBinding(binding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    expiredDate.setTag(null);
    hotelName.setTag(null);
    roomCancellation.setTag(null);
    setRootTag(root);
    // Sets the first dirty state, so the first executeBindings pass fills every label.
    invalidateAll();
  }

  // Binds the included navigation bar; fails when one of its required child views is missing.
  private static DualLayoutBinding bindNavBar(Object navBar) {
    // An empty slot 6 yields a null nav-bar binding instead of an error.
    if (navBar == null) {
        return null;
    }
    View navBarView = (View) navBar;
    RelativeLayout navBarLayout = (RelativeLayout) navBarView;
    // missingId advances with each check, so the message names the first child that is not found.
    // If the back button and logo are present but the skip button is absent, it names
    // toolbarBtnSkip.
    int missingId = R.id.btn_tool_bar_back;
    if ((ImageButton) ViewBindings.findChildViewById(navBarView, R.id.btn_tool_bar_back) != null) {
        missingId = R.id.img_logo;
        if ((ImageView) ViewBindings.findChildViewById(navBarView, R.id.img_logo) != null) {
            missingId = R.id.toolbarBtnSkip;
            if ((Button) ViewBindings.findChildViewById(navBarView, R.id.toolbarBtnSkip) != null) {
                missingId = R.id.txt_title;
                if ((TextView) ViewBindings.findChildViewById(navBarView, R.id.txt_title) != null) {
                    return new DualLayoutBinding(navBarLayout, navBarLayout);
                }
            }
        }
    }
    String resourceName = navBarView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (cancellationLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    cancellationLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-refresh bit 0x8.
        mDirtyFlags = 8;
    }
    cancellationLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and zeroed together under the lock. A setter that runs during this pass
    // sets fresh bits for the next pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    DbHelper bookingSummary = this.mBookingSummary;
    String callChatLabel = null;
    String paymentLabel = null;
    String chatLabel = null;
    String helpLabel = null;
    String adCallLabel = null;

    // Mask 0xc covers 0x4 from setBookingSummary and 0x8 from invalidateAll. With a null summary,
    // all five labels stay null and the views get null text.
    if ((dirtyFlags & 0xcL) != 0) {
        if (bookingSummary != null) {
            callChatLabel = bookingSummary.getLabel("rc_call_chat");
            paymentLabel = bookingSummary.getLabel("help_complete_pymt_in");
            chatLabel = bookingSummary.getLabel("rc_chat");
            helpLabel = bookingSummary.getLabel("what_can_we_help_you_with");
            adCallLabel = bookingSummary.getLabel("ad_call");
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.bookBtn, adCallLabel);
        TextViewBindingAdapter.setText(this.cancelBtn, chatLabel);
        this.cancellationLayout.setViewModel(bookingSummary);
        TextViewBindingAdapter.setText(this.expiredDate, helpLabel);
        TextViewBindingAdapter.setText(this.hotelName, callChatLabel);
        TextViewBindingAdapter.setText(this.roomCancellation, paymentLabel);
    }
    // Runs outside the mask check, so the include's own pending changes are applied on every pass.
    executeBindingsOn(cancellationLayout);
  }

  @Override
  public final void setBookingSummary(DbHelper bookingSummary) {
    this.mBookingSummary = bookingSummary;
    synchronized(this) {
        // Sets only the summary bit; requestRebind schedules executeBindings rather than running
        // it here.
        mDirtyFlags |= 0x4L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setBooking(UpcomingBooking booking) {
    // Stores the booking without setting a dirty bit or requesting a rebind, and executeBindings
    // does not read it.
    this.mBooking = booking;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
