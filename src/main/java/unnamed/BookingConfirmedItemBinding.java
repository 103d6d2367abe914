/*
 * Data-binding class for the booking-confirmed item layout. The static table gives each view ID a
 * slot in the array that mapBindings fills from the root. The constructor passes the typed views
 * from that array to the base binding, tags the root with this binding and marks everything dirty.
 * No variables are bound, so the dirty flags only record whether a rebind is still pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.ui.widget.StrikeThroughTextView;

public final class BookingConfirmedItemBinding extends DataBindingBase2 {
   /**
    * Maps each layout view ID to its slot index; slot 0 holds the root LinearLayout, which has no
    * entry here.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   /**
    * Starts with all bits set, is set to 1 by invalidateAll and cleared to 0 by executeBindings;
    * hasPendingBindings reports any nonzero value.
    */
   public long mDirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.parent, 1);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.ivGift, 2);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.tvHeader, 3);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.tvBookingComplTxt, 4);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.cvImageCont, 5);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.imLeadImage, 6);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.tvHotelName, 7);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.tvCityDate, 8);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.tvStrikeAmt, 9);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.tvNetAmt, 10);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.tvPrNight, 11);
      VIEWS_WITH_IDS.put(com.belmelio.app.R.id.confirmBookingBtn, 12);
   }

   public BookingConfirmedItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // The 13 slots are the root at index 0 plus the twelve mapped IDs at indexes 1 through 12.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEWS_WITH_IDS));
   }

   // the views are mapped once and then handed to the base binding
   private BookingConfirmedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast relies on the layout putting that view type in that slot; any other type throws
      // ClassCastException here.
      super(bindingComponent, root, (TextView) bindings[12], ((ImageView) bindings[6]), ((TextView) bindings[8]), ((TextView) bindings[7]), ((TextView) bindings[10]), ((TextView) bindings[11]), ((StrikeThroughTextView) bindings[9]));
      ((LinearLayout) bindings[0]).setTag(null);
      // Stores this binding on the root view under the dataBinding tag ID.
      root.setTag(com.belmelio.app.R.id.dataBinding, this);
      // Marks the binding dirty and requests the first rebind as soon as it is constructed.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // With no bound variables, executing bindings only clears the pending state.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      // The rebind request is made after the lock is released.
      this.requestRebind();
   }
}
