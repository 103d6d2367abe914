/*
 * Data-binding class for a booking item layout. A static table maps view ids to slots 1 to 10 of
 * the array that mapBindings fills, and the constructor casts those slots into the superclass's
 * view fields. dirtyFlags, guarded by this object's lock, records pending rebinds. executeBindings
 * only clears the flags, setVariable accepts no variable and onFieldChange never asks for a
 * rebind, so the views keep what the layout gives them.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class CommonFaqItemBinding4 extends LsUpcomingBookingDataBinding {
   /**
    * Slot 0 is not in this table; the constructor reads it as the root ConstraintLayout, which is
    * why mapBindings is asked for 11 slots.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sViewsWithIds.put(com.belmelio.app.R.id.txtTitle, 1);
      sViewsWithIds.put(com.belmelio.app.R.id.imgHotel, 2);
      sViewsWithIds.put(com.belmelio.app.R.id.txtRating, 3);
      sViewsWithIds.put(com.belmelio.app.R.id.txtHotelName, 4);
      sViewsWithIds.put(com.belmelio.app.R.id.txtNeedHelp, 5);
      sViewsWithIds.put(com.belmelio.app.R.id.txtAreaName, 6);
      sViewsWithIds.put(com.belmelio.app.R.id.txtDateTime, 7);
      sViewsWithIds.put(com.belmelio.app.R.id.btnOne, 8);
      sViewsWithIds.put(com.belmelio.app.R.id.btnTwo, 9);
      sViewsWithIds.put(com.belmelio.app.R.id.progressBar, 10);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   public final void bindContent() {
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces any pending bits with 2 before requestRebind runs.
         this.dirtyFlags = 2L;
      }
      // requestRebind runs outside the lock, after the flags are set.
      this.requestRebind();
   }

   public CommonFaqItemBinding4(DataBindingComponent component, @NonNull View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
   }

   private CommonFaqItemBinding4(DataBindingComponent component, View root, Object[] bindings) {
      // Slots 8 and 9 are the two buttons, slot 2 the rounded image and slot 0 the root; each cast
      // fails if the layout puts another view type at that id.
      super(component, root, (TextView)bindings[8], (TextView)bindings[9], (RoundRectCornerImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[1], (ConstraintLayout)bindings[0]);
      ProgressBar progressBar = (ProgressBar)bindings[10];
      // All bits start set until invalidateAll narrows them to 2.
      this.dirtyFlags = -1L;
      this.hotelDetailModel.setTag(null);
      // Stores this binding as the root view's tag, so the binding can later be found from the
      // view.
      setRootTag(root);
      this.invalidateAll();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change marks this binding dirty.
        return false;
    }
}
