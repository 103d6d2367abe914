/*
 * Click handler for one discount option in the sort and filter fragment, bound to that option's
 * position. It makes the clicked radio button the only checked one. It then writes that option's
 * tag, index, value and backend key into the fragment's selection list and filter model.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.belmelio.app.model.SortFilterModel;
import com.belmelio.app.ui.fragment.SortFilterFragment;

public final class SortOptionClickListener implements View.OnClickListener {
    public final SortFilterFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        int flag = SortFilterFragment.defaultFlag;
        SortFilterFragment sortFilterFragment = this.fragment;
        sortFilterFragment.getClass();
        RadioButton radioButton = (RadioButton) view;
        CompoundButton button = sortFilterFragment.selectedDealButton;
        // This is null on the first selection, when there is no earlier button to uncheck.
        if (button != null) {
            button.setChecked(false);
        }
        sortFilterFragment.selectedDealButton = radioButton;
        radioButton.setChecked(true);
        sortFilterFragment.selectedDealDiscounts.clear();
        // The list is cleared first, so it holds at most this one tag.
        sortFilterFragment.selectedDealDiscounts.add((String) radioButton.getTag());
        SortFilterModel filterModel = sortFilterFragment.filterModel;
        int i = this.position;
        filterModel.mDealDiscountTypeIdx = i;
        // position must be a valid index into dealDiscountFilters, or get throws.
        filterModel.mDealDiscountValue = sortFilterFragment.dealDiscountFilters.get(i).value;
        sortFilterFragment.filterModel.mDealDiscountBk = sortFilterFragment.dealDiscountFilters.get(i).backendKey;
        sortFilterFragment.selectedDealDiscounts.toString();
    }

    public SortOptionClickListener(SortFilterFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
