/*
 * Binds an InAppPopupDataModel to seven TextViews of a popup layout. setPopupData, or setVariable,
 * stores the model and sets dirty bit 1, while invalidateAll sets bit 2, and both request a
 * rebind. executeBindings then snapshots and clears the flags under the lock and, if either bit
 * was set, copies the model's strings into the views. A null model clears all seven texts.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmelio.app.longstay.model.InAppPopupDataModel;

public final class InAppPopupBinding extends InAppPopupBindingBase {
    /**
     * Maps the ids of views without binding expressions to slots 8 to 15 of the 16-slot array that
     * mapBindings fills; slots 0 to 7 hold the root and the tagged text views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set and the first executeBindings always writes the views.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.belmelio.app.R.id.parent, 8);
        sparseIntArray.put(com.belmelio.app.R.id.cvImageCont, 9);
        sparseIntArray.put(com.belmelio.app.R.id.imLeadImage, 10);
        sparseIntArray.put(com.belmelio.app.R.id.tvAmount, 11);
        sparseIntArray.put(com.belmelio.app.R.id.view_dashed, 12);
        sparseIntArray.put(com.belmelio.app.R.id.imLocation, 13);
        sparseIntArray.put(com.belmelio.app.R.id.llAmenitiesCont, 14);
        sparseIntArray.put(com.belmelio.app.R.id.more, 15);
    }

    public InAppPopupBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private InAppPopupBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slots 1 to 7 are the bound text views. The casts
        // must match the layout, or construction fails with ClassCastException.
        super(dataBindingComponent, view, (TextView) bindings[7], (ImageView) bindings[10], (LinearLayout) bindings[14], (TextView) bindings[15], (ConstraintLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.cardTitleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.amenitiesText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.locationText.setTag(null);
        this.nameText.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be found again from its view;
        // invalidateAll then schedules the first pass.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InAppPopupDataModel inAppPopupDataModel = this.popupData;
        // Masks the two dirty bits. After setPopupData j is 1 and after invalidateAll it is 2;
        // both 1 & 3 and 2 & 3 are nonzero, so the views are updated, while j of 0 leaves them
        // untouched.
        long j2 = j & 3;
        if (j2 == 0 || inAppPopupDataModel == null) {
            str7 = null;
            str6 = null;
            str5 = null;
            str4 = null;
            str3 = null;
            str2 = null;
            str = null;
        } else {
            String rightButtonLabel = inAppPopupDataModel.getRightButtonLabel();
            String priceDesc = inAppPopupDataModel.getPriceDesc();
            String title = inAppPopupDataModel.getTitle();
            str2 = inAppPopupDataModel.getHotelLocation();
            str3 = inAppPopupDataModel.getLeftButtonLabel();
            str4 = inAppPopupDataModel.getHotelName();
            str7 = rightButtonLabel;
            String amenities = inAppPopupDataModel.getAmenities();
            str6 = priceDesc;
            str5 = title;
            str = amenities;
        }
        if (j2 != 0) {
            // By the code, cardTitleText shows the right button label and dateText shows the left
            // button label, while priceText, titleText, locationText, nameText and amenitiesText
            // take the matching model fields.
            TextViewBindingAdapter.setText(this.cardTitleText, str7);
            TextViewBindingAdapter.setText(this.amenitiesText, str);
            TextViewBindingAdapter.setText(this.priceText, str6);
            TextViewBindingAdapter.setText(this.dateText, str3);
            TextViewBindingAdapter.setText(this.titleText, str5);
            TextViewBindingAdapter.setText(this.locationText, str2);
            TextViewBindingAdapter.setText(this.nameText, str4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, which drops a pending bit 1; nothing is lost
            // because executeBindings treats either bit as a full rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setPopupData(InAppPopupDataModel inAppPopupDataModel) {
        this.popupData = inAppPopupDataModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // notifyChange alerts observers of this binding, and requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyChange();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound observable fields: popupData is a plain model.
        return false;
    }

    /**
     * Matches by type only and ignores variableId; a null variable fails instanceof, so the method
     * returns false and the stored model is left as it was.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout's one variable is the popup data.
        if (variable instanceof InAppPopupDataModel) {
            setPopupData((InAppPopupDataModel) variable);
            return true;
        }
        return false;
    }
}
