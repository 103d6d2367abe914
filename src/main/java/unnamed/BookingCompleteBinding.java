/*
 * Data-binding class for the booking-complete layout; it resolves its views once and hands them to
 * ViewDataBindingBase. No variables are bound, so the dirty flag only tracks whether a rebind is
 * pending: construction and invalidateAll mark it and request a rebind, and executeBindings clears
 * it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

public final class BookingCompleteBinding
    extends ViewDataBindingBase {
  /**
   * Maps view ids to slots in the array filled by mapBindings; slot 0 is the root, which has no
   * entry here.
   */
  public static final SparseIntArray viewIndices = new SparseIntArray();

  /**
   * Starts non-zero so a new binding reports pending work; every read and write happens under this
   * object's lock.
   */
  public long dirtyFlags = -1L;

  static {
    viewIndices.put(R.id.parent, 1);
    viewIndices.put(R.id.ivGift, 2);
    viewIndices.put(R.id.tvHeader, 3);
    viewIndices.put(R.id.tvBookingComplTxt, 4);
    viewIndices.put(R.id.cvImageCont, 5);
    viewIndices.put(R.id.imLeadImage, 6);
    viewIndices.put(R.id.tvHotelName, 7);
    viewIndices.put(R.id.tvCityDate, 8);
    viewIndices.put(R.id.tvGuestRoomNight, 9);
    viewIndices.put(R.id.tvRoomType, 10);
    viewIndices.put(R.id.bookNow, 11);
    viewIndices.put(R.id.viewBookingDetailBtn, 12);
    viewIndices.put(R.id.confirmBookingBtn, 13);
  }

  public BookingCompleteBinding(DataBindingComponent component, @NonNull View root) {
    // The count of 14 covers the root plus the 13 ids registered above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, viewIndices));
  }

  private BookingCompleteBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Only slots 3 and 6 to 13 go to the base class; slots 1, 2, 4 and 5 are resolved but not
    // kept.
    super(component, root,
        (TextView) bindings[11],
        (TextView) bindings[13],
        (ImageView) bindings[6],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[3],
        (TextView) bindings[7],
        (TextView) bindings[10],
        (TextView) bindings[12]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Tagging the root lets the data-binding library find this binding again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With nothing to bind, executing only clears the pending state.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
}
