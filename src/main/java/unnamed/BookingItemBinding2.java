/*
 * Data-binding row that fills a booking card's image, guest count, hotel name, city and room text
 * from an UpcomingBooking and a DbHelper. Each setter stores its variable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and rewrites only the views those bits affect. The constructor maps the layout's
 * views into a 13-slot array, hands them to the superclass and calls invalidateAll, so the first
 * pass populates every bound view.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.help.Property;
import com.belmelio.app.model.help.UpcomingBooking;

public final class BookingItemBinding2 extends HelpBookingRowBinding {
   /**
    * Maps view ids to their slots in the array built by mapBindings; slots 6 to 12 are filled this
    * way.
    */
   public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
   /**
    * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 4.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewIdToIndex.put(com.belmelio.app.R.id.cardBooking, 6);
      sViewIdToIndex.put(com.belmelio.app.R.id.txtRating, 7);
      sViewIdToIndex.put(com.belmelio.app.R.id.txtDates, 8);
      sViewIdToIndex.put(com.belmelio.app.R.id.txtBookingType, 9);
      sViewIdToIndex.put(com.belmelio.app.R.id.ll_before_check_in_layout, 10);
      sViewIdToIndex.put(com.belmelio.app.R.id.btn_direction, 11);
      sViewIdToIndex.put(com.belmelio.app.R.id.btn_pay_now, 12);
   }

   public BookingItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 is the total slot count passed to mapBindings; the ids in sViewIdToIndex fill slots 6
      // to 12, and mapBindings supplies the others.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIdToIndex));
   }

   private BookingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Button)bindings[11], (Button)bindings[12], (ImageView)bindings[1], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[4]);
      this.imageView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.guestCountView.setTag((Object)null);
      this.hotelNameView.setTag((Object)null);
      this.cityView.setTag((Object)null);
      this.roomView.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, including the 4 from invalidateAll, means some view still needs updating.
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and reset happen under the lock, so a setter that runs during this pass sets
         // its bit for the next pass instead of having it erased.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      UpcomingBooking booking = this.booking;
      DbHelper dbHelper = this.dbHelper;
      String guestCount;
      String hotelName;
      String city;
      boolean guestCountMissing;
      String imageUrl;
      String roomCount;
      String roomLabel;
      boolean roomCountMissing;
      // Flag 1: booking changed, flag 2: dbHelper changed, flag 4: full rebind.
      if((dirtyFlags & 7L) != 0L) {
         // Mask 5 limits booking work to a booking change or a full rebind; a dbHelper-only change
         // (bit 2) skips it and leaves these locals null.
         long bookingChanged = dirtyFlags & 5L;
         if(bookingChanged != 0L) {
            Property property;
            if(booking != null) {
               guestCount = booking.getGuest_count();
               property = booking.getProperty();
               hotelName = booking.getHotel_name();
               city = booking.getCity();
            } else {
               guestCount = null;
               property = null;
               hotelName = null;
               city = null;
            }
            guestCountMissing = guestCount == null;
            if(bookingChanged != 0L) {
               dirtyFlags |= guestCountMissing ? 64L : 32L;
            }
            imageUrl = property != null ? property.getImage_url() : null;
         } else {
            guestCount = null;
            imageUrl = null;
            hotelName = null;
            city = null;
            guestCountMissing = false;
         }
         // Room count is read for any of the three bits because the room text also depends on the
         // label from dbHelper.
         if(booking != null) {
            roomCount = booking.getNo_of_rooms();
         } else {
            roomCount = null;
         }
         // The label is looked up under key bk_room; without a dbHelper it stays null.
         roomLabel = dbHelper != null ? dbHelper.getString("bk_room") : null;
         roomCountMissing = roomCount == null;
         if((dirtyFlags & 7L) != 0L) {
            dirtyFlags |= roomCountMissing ? 16L : 8L;
         }
      } else {
         roomCount = null;
         roomLabel = null;
         guestCount = null;
         imageUrl = null;
         roomCountMissing = false;
         city = null;
         hotelName = null;
         guestCountMissing = false;
      }
      long roomsDirty = 7L & dirtyFlags;
      // Example: room count "3" and label L give "3 L"; a null count is replaced by the dash
      // string resource, and a null label is concatenated as the text null.
      String roomText = roomsDirty != 0L
              ? ((roomCountMissing ? this.roomView.getResources().getString(com.belmelio.app.R.string.dash)
              : roomCount) + " " + roomLabel) : null;
      long bookingDirty = dirtyFlags & 5L;
      // Guest text is the count, or the dash resource when the count is missing, followed by one
      // space; "2" becomes "2 ".
      String guestText = bookingDirty != 0L
              ? (guestCountMissing ? this.guestCountView.getResources().getString(com.belmelio.app.R.string.dash) : guestCount) + " "
              : null;
      // Booking-fed views are written only when bit 1 or 4 is set, so a dbHelper change alone
      // leaves them untouched.
      if(bookingDirty != 0L) {
         ImageLoadingViewModel.loadBookingImage(this.imageView, imageUrl);
         TextViewBindingAdapter.setText(this.guestCountView, guestText);
         TextViewBindingAdapter.setText(this.hotelNameView, hotelName);
         TextViewBindingAdapter.setText(this.cityView, city);
      }
      if(roomsDirty != 0L) {
         TextViewBindingAdapter.setText(this.roomView, roomText);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns instead of ORing because bit 4 alone already passes both the 5 and 7 masks in
         // executeBindings.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final void setBooking(UpcomingBooking booking) {
      // The field is stored before the bit is set, so the rebind requested afterwards reads the
      // new booking.
      this.booking = booking;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   @Override
   public final void setDbHelper(DbHelper dbHelper) {
      this.dbHelper = dbHelper;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyChange();
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled by id; callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
