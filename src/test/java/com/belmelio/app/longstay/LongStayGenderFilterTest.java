package com.belmelio.app.longstay;

import android.app.Application;
import android.widget.RadioButton;

import com.belmelio.app.longstay.model.LongStaySortFilterModel;
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment;
import com.belmelio.app.model.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.FilterClickListener2;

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
        filter.setSelectedGenderButton(all);

        RadioButton female = new RadioButton(app);
        female.setTag("female");
        new FilterClickListener2(1, 2, filter).onClick(female);

        assertFalse(all.isChecked());
        assertTrue(female.isChecked());
        assertSame(female, filter.getSelectedGenderButton());
        assertEquals("gender", filter.sortFilterModel.getMGenderBk());
        assertEquals(1, filter.sortFilterModel.getMGenderIdx());
        assertEquals("female", filter.sortFilterModel.getSelectedFilter().get("gender"));
        assertEquals("[female]", filter.getSelectedGenders().toString());

        new FilterClickListener2(0, 2, filter).onClick(all);
        assertFalse(female.isChecked());
        assertTrue(all.isChecked());
        assertEquals("999", filter.sortFilterModel.getMGenderValue());
    }
}
