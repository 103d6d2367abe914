package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding of layout_brand_type_bottom_sheet_dialog.xml (the brand card of the hotel list:
 * its title, icon, description, "got it" and "don't show again"), as data binding generates the
 * abstract class; BrandInfoBindingImpl is its implementation (views in the order it passes them).
 * Its one variable is the label source, dbHelper.
 */
public abstract class AbstractBrandInfoBinding extends ViewDataBinding {
    public final TextView gotItView;
    public final ImageView imgBrandIcon;
    public final TextView descriptionView;
    public final TextView titleView;
    public final TextView dontShowAgainView;
    @Nullable
    protected DbHelper mDbHelper;

    protected AbstractBrandInfoBinding(Object bindingComponent, View root, TextView gotItView, ImageView imgBrandIcon,
            TextView descriptionView, TextView titleView, TextView dontShowAgainView) {
        super(bindingComponent, root, 0);
        this.gotItView = gotItView;
        this.imgBrandIcon = imgBrandIcon;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.dontShowAgainView = dontShowAgainView;
    }

    public abstract void setDbHelper(@Nullable DbHelper dbHelper);

    @Nullable
    public DbHelper getDbHelper() {
        return mDbHelper;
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
