/*
 * Wraps the booking status dialog's looked-up views for data binding and tracks with a single
 * dirty flag whether a rebind is pending. The constructor hands seven views to the base class,
 * tags the root, then marks the binding dirty. executeBindings only clears that flag, since
 * nothing is ever written to the views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import com.belmelio.app.model.help.UpcomingBooking;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The data binding of help_booking_status_dialog_lyt.xml that DataBinderMapperImpl creates for the layout (HelpBookingStatusDialog), written
 * by hand as the generated Impl of UpcomingBookingBinding2: it finds the layout's views by id; the layout binds no
 * expressions, so a variable set on it is only kept.
 */
public final class BookingStatusDialogBinding extends UpcomingBookingBinding2 {
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0 after a rebind runs.
     */
    public long mDirtyFlags = -1L;

    public BookingStatusDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each found view is cast, so a view of another type under one of these ids throws
        // ClassCastException here, while an id that is not found passes null to the base class.
        super(bindingComponent, root,
                (Button) root.findViewById(R.id.btn_confirm_booking),
                (ImageView) root.findViewById(R.id.iconImage),
                (ImageView) root.findViewById(R.id.statusImage),
                (ConstraintLayout) root.findViewById(R.id.bookingContainer),
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.subtitleText),
                (TextView) root.findViewById(R.id.dateText));
        // Tagging the root lets the data binding library find this binding from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUpcomingBooking(UpcomingBooking p0) {
    }

    @Override
    public void setViewModel(DbHelper p0) {
        // Only the field is stored; no flag is set and no rebind is requested, so the views are
        // not touched.
        this.mViewModel = p0;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings next runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so setting a variable through this generic path has no
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
