package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.Facility;
import com.belmelio.app.util.RoundRectCornerImageView;

/**
 * The data binding of adapter_anemities_list.xml (one long-stay facility: its icon and its title),
 * as data binding generates the abstract class; FacilityItemBinding is its implementation and
 * FacilityAdapter binds rows through it.
 */
public abstract class ItemDataBinding extends ViewDataBinding {
    public final RoundRectCornerImageView facilityIcon;
    public final TextView pdpPhotoBinding;
    @Nullable
    protected Facility pdpSectionBinding;

    protected ItemDataBinding(Object bindingComponent, View root, RoundRectCornerImageView facilityIcon,
                              TextView facilityTitle) {
        super(bindingComponent, root, 0);
        this.facilityIcon = facilityIcon;
        this.pdpPhotoBinding = facilityTitle;
    }

    public abstract void setFacility(@Nullable Facility facility);

    @Nullable
    public Facility getFacility() {
        return pdpSectionBinding;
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
