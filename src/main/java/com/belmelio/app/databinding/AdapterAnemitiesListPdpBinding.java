/*
 * Data binding for one amenity row that takes a Facility and writes its facilityName into the name
 * text view. setFacility stores the value and calls invalidateAll, which marks the binding dirty
 * and asks for a rebind. executeBindings later clears the flag and applies the text, using null
 * text when no facility is set.
 */
package com.belmelio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.model.Facility;

/**
 * Binding of adapter_anemities_list_pdp.xml (one amenity of the long-stay amenity grids), written by
 * hand as data binding generates it: the icon, the coin image and the name bound to the facility.
 */
public class AdapterAnemitiesListPdpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView coinImage;
    @NonNull
    public final TextView facilityName;
    @Nullable
    protected Facility mFacility;
    private boolean dirty = true;

    public AdapterAnemitiesListPdpBinding(@Nullable Object component, @NonNull View root) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields, which
        // matches onFieldChange returning false.
        super(component, root, 0);
        this.icon = root.findViewById(R.id.iv_facility);
        this.coinImage = root.findViewById(R.id.coinImage);
        this.facilityName = root.findViewById(R.id.txt_facility_name);
        // The root's tag is cleared before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    public void setFacility(@Nullable Facility facility) {
        this.mFacility = facility;
        invalidateAll();
    }

    @Nullable
    public Facility getFacility() {
        return mFacility;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        facilityName.setText(mFacility != null ? mFacility.facilityName : null);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id, so the facility can be set only through setFacility.
        return false;
    }
}
