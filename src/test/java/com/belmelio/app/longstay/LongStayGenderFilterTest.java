/*
 * Builds LongStayFilterFragment by hand, without attaching it to an activity, and fills its model
 * and option lists directly. Each test then drives the fragment's own listeners with views made on
 * the application context. It checks what the listeners write into the sort filter model and the
 * fragment's selections. The model has to be assigned before any listener runs, because every
 * click writes into it.
 */
package com.belmelio.app.longstay;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.belmelio.app.longstay.model.LongStaySortFilterModel;
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment;
import com.belmelio.app.model.FilterType;
import com.belmelio.app.model.PopularCityAreaListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.FilterClickListener2;
import unnamed.PopularCityCheckListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The long-stay filter's gender rows (LongStayFilterFragment builds FilterClickListener2 for each,
 * type 2): a tap checks only that row and puts the gender into the filter that is sent, under its
 * backend key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LongStayGenderFilterTest {
    /**
     * Every option shares the backend key "gender", so the value is the only thing that tells two
     * rows apart.
     */
    private static FilterType gender(String value) {
        FilterType type = new FilterType();
        type.backendKey = "gender";
        type.value = value;
        return type;
    }

    @Test
    public void aTappedGenderIsTheOneSent() {
        Application app = RuntimeEnvironment.getApplication();
        LongStayFilterFragment filter = new LongStayFilterFragment();
        filter.sortFilterModel = new LongStaySortFilterModel();
        ArrayList<FilterType> genders = new ArrayList<>();
        genders.add(gender("999"));
        genders.add(gender("female"));
        filter.setGenderFilters(genders);
        RadioButton all = new RadioButton(app);
        all.setTag("999");
        all.setChecked(true);
        // The preselected button is registered so that the next tap has a previous button to
        // uncheck.
        filter.setSelectedGenderButton(all);

        RadioButton female = new RadioButton(app);
        female.setTag("female");
        // The first argument, 1, is the tapped row's index in genders, which is why getMGenderIdx
        // is expected to be 1.
        new FilterClickListener2(1, 2, filter).onClick(female);

        assertFalse(all.isChecked());
        assertTrue(female.isChecked());
        assertSame(female, filter.getSelectedGenderButton());
        assertEquals("gender", filter.sortFilterModel.getMGenderBk());
        assertEquals(1, filter.sortFilterModel.getMGenderIdx());
        assertEquals("female", filter.sortFilterModel.getSelectedFilter().get("gender"));
        // Only the tapped gender is listed; the earlier "999" selection is gone, not kept beside
        // it.
        assertEquals("[female]", filter.getSelectedGenders().toString());

        // A tap back on index 0 reverses the selection and records "999" as the gender value.
        new FilterClickListener2(0, 2, filter).onClick(all);
        assertFalse(female.isChecked());
        assertTrue(all.isChecked());
        assertEquals("999", filter.sortFilterModel.getMGenderValue());
    }

    /** Three popular areas ticked, then the first unticked: the filter keeps only the other two. */
    @Test
    public void anUntickedPopularAreaLeavesTheFilter() {
        Application app = RuntimeEnvironment.getApplication();
        LongStayFilterFragment filter = new LongStayFilterFragment();
        filter.sortFilterModel = new LongStaySortFilterModel();
        ArrayList<PopularCityAreaListModel> areas = new ArrayList<>();
        for (String slug : new String[]{"kemang", "menteng", "senopati"}) {
            areas.add(new PopularCityAreaListModel(slug, slug, "0", "0", null, false, "Indonesia", "Jakarta"));
        }
        filter.setNearbyLocations(areas);
        CheckBox[] boxes = new CheckBox[3];
        for (int i = 0; i < 3; i++) {
            boxes[i] = new CheckBox(app);
            // Each listener gets its box's index into the list set just above.
            boxes[i].setOnCheckedChangeListener(new PopularCityCheckListener(filter, i));
            // Each setChecked(true) fires its listener, so all three areas are selected before one
            // is unticked.
            boxes[i].setChecked(true);
        }

        boxes[0].setChecked(false);
        // Mapping to slugs lets the two remaining areas be compared as plain strings, in list
        // order.
        assertEquals("[menteng, senopati]", filter.getSelectedPopularAreas().stream()
                .map(PopularCityAreaListModel::getSlug).collect(java.util.stream.Collectors.toList()).toString());
    }
}
