/*
 * On each check change, writes "true" or "false" into the fragment's selectedNewFilter value; the
 * checkbox itself is not read.
 */
package unnamed;

import android.widget.CompoundButton;

import com.belmelio.app.ui.fragment.SortFilterFragment;
import com.belmelio.app.model.FilterType;

public final class SortFilterCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SortFilterFragment fragment;

    public SortFilterCheckListener(SortFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        SortFilterFragment fragment = this.fragment;
        // The state is stored as text, so checking the box stores "true".
        String checkBoxTag = String.valueOf(isChecked);
        // The FilterType object held by the fragment is changed in place, so any code holding that
        // same object sees the new value.
        FilterType writeLiveData = fragment.selectedNewFilter;
        writeLiveData.value = checkBoxTag;
        writeLiveData.toString();
    }
}
