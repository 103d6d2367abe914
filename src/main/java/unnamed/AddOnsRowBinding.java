package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

/**
 * Binding of adapter_add_ons_row.xml (DataBinderMapperImpl), written by hand as data binding generates it:
 * the views by id, and no variables.
 */
public class AddOnsRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView price;
    @NonNull
    public final Button actionButton;
    /** The counter row's count, its price line, its minus (left) and plus (right) buttons and its guests-and-nights line: gone until a counter row is shown. */
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView leftButton;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView guestNightsText;

    public AddOnsRowBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.image = root.findViewById(R.id.addOnImage);
        this.title = root.findViewById(R.id.addOnTitle);
        this.description = root.findViewById(R.id.addOnDescription);
        this.price = root.findViewById(R.id.addOnPrice);
        this.actionButton = root.findViewById(R.id.addOnActionButton);
        this.locationText = root.findViewById(R.id.locationText);
        this.dateText = root.findViewById(R.id.dateText);
        this.leftButton = root.findViewById(R.id.buttonMinus);
        this.rightButton = root.findViewById(R.id.buttonPlus);
        this.guestNightsText = root.findViewById(R.id.tvGuestRoomNight);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }
}
