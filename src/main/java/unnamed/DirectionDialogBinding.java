/*
 * Looks up the views once, in the constructor, and keeps dbHelper and booking as plain fields;
 * neither setter touches a view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.model.help.UpcomingBooking;

/**
 * Binding of help_direction_dialog_lyt.xml (DataBinderMapperImpl; HelpDirectionDialog, which names it
 * HelpDirectionDialogBinding), written by hand as data binding generates it: the views by id and the
 * variables dbHelper (the labels) and booking (the booking asked about).
 */
public class DirectionDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtLocation;
    @NonNull
    public final Button btnDirection;
    @NonNull
    public final TextView txtRating;
    @NonNull
    public final Button btnOpenMap;
    @NonNull
    public final ImageView imgCopyAddress;

    @Nullable
    private DbHelper dbHelper;
    @Nullable
    private UpcomingBooking booking;

    public DirectionDialogBinding(@Nullable Object component, @NonNull View root) {
        // With 0 local fields there are no field listeners, so nothing calls onFieldChange through
        // them.
        super(component, root, 0);
        this.txtLocation = root.findViewById(R.id.txtLocation);
        this.btnDirection = root.findViewById(R.id.btn_direction);
        this.txtRating = root.findViewById(R.id.txtRating);
        this.btnOpenMap = root.findViewById(R.id.btnOpenMap);
        this.imgCopyAddress = root.findViewById(R.id.imgCopyAddress);
        // Clears the tag the layout leaves on its root before setRootTag stores this binding
        // there, where DataBindingUtil.getBinding looks for it.
        root.setTag(null);
        setRootTag(root);
    }

    @Nullable
    public DbHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Only the field changes; views are not updated and no rebind is requested.
     */
    public void setDbHelper(@Nullable DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Nullable
    public UpcomingBooking getBooking() {
        return booking;
    }

    public void setBooking(@Nullable UpcomingBooking booking) {
        this.booking = booking;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings, which writes nothing, so the views keep their
        // current content.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id, so setting dbHelper or booking by variable id has no effect;
        // the typed setters are the way in.
        return false;
    }
}
