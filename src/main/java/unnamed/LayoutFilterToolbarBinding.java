/*
 * Declares the fourteen view fields of the filter toolbar's data binding and takes them in the
 * constructor, leaving creation to a subclass. The layout has no bound variables or observed
 * fields. The superclass is told to track none, field changes never mark the binding dirty, and
 * setVariable accepts nothing.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding of layout_filter_toolbar.xml (the hotel list's toolbar: location, dates, change,
 * wishlist count, map/list, sort, filter and the add-on filter chips), as data binding generates the
 * abstract class; ListingFilterBinding is its implementation (fields in the order it passes them).
 */
public abstract class LayoutFilterToolbarBinding extends ViewDataBinding {
    public final ImageView btnToolBarBack;
    public final HorizontalScrollView hzFilter;
    public final LinearLayout llAddOnFilters;
    public final LinearLayout llMapList;
    public final LinearLayout llSort;
    public final LinearLayout llSortFilter;
    public final TextView txtChange;
    public final TextView txtLocation;
    public final TextView txtMapFilter;
    public final TextView txtSort;
    public final TextView txtSortFilter;
    public final TextView txtTime;
    public final ConstraintLayout wishlistCl;
    public final TextView wishlistCount;

    protected LayoutFilterToolbarBinding(Object bindingComponent, View root, ImageView btnToolBarBack,
            HorizontalScrollView hzFilter, LinearLayout llAddOnFilters, LinearLayout llMapList, LinearLayout llSort,
            LinearLayout llSortFilter, TextView txtChange, TextView txtLocation, TextView txtMapFilter, TextView txtSort,
            TextView txtSortFilter, TextView txtTime, ConstraintLayout wishlistCl, TextView wishlistCount) {
        // The last argument is the number of observable local fields ViewDataBinding tracks. 0
        // matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0);
        this.btnToolBarBack = btnToolBarBack;
        this.hzFilter = hzFilter;
        this.llAddOnFilters = llAddOnFilters;
        this.llMapList = llMapList;
        this.llSort = llSort;
        this.llSortFilter = llSortFilter;
        this.txtChange = txtChange;
        this.txtLocation = txtLocation;
        this.txtMapFilter = txtMapFilter;
        this.txtSort = txtSort;
        this.txtSortFilter = txtSortFilter;
        this.txtTime = txtTime;
        this.wishlistCl = wishlistCl;
        this.wishlistCount = wishlistCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that the change needs no rebinding, so no observable update
        // marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false tells callers that variableId is not one this binding knows, so any value passed
        // is dropped.
        return false;
    }
}
