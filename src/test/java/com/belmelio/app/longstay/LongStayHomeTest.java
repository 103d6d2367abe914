package com.belmelio.app.longstay;

import android.database.MatrixCursor;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import com.belmelio.app.ui.activity.MainActivity;

import com.belmelio.app.model.Widget;
import com.belmelio.app.ui.fragment.LongStayHomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DispatchingCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The Koolkost home page: the widget list (DispatchingCallback's widget-list case) lays the page's
 * widgets out in list order, and an empty list keeps what is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LongStayHomeTest {

    private static Widget widget(int id, int weight) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"cn_id", "cn_weight", "cn_title", "cn_brand_type"});
        cursor.addRow(new Object[]{id, weight, "w" + id, "koolkost"});
        cursor.moveToFirst();
        return new Widget(cursor);
    }

    @Test
    public void widgetListLaysOutThePageInOrderAndAnEmptyListKeepsIt() {
        // The page lives in the main screen (a Hilt activity; its own upcoming card is a Hilt fragment),
        // created as after a restart, so that no home tab is shown first.
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup(new android.os.Bundle()).get();
        LongStayHomeFragment page = new LongStayHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        List<Widget> widgets = new ArrayList<>();
        widgets.add(widget(8, 1));   // popular areas
        widgets.add(widget(29, 2));  // search history
        widgets.add(widget(13, 3));  // flash sale
        new DispatchingCallback(page, 7).onChanged(widgets);

        LinearLayout container = page.binding.getWidgetContainer();
        assertEquals(3, container.getChildCount());
        assertSame(page.binding.getPopularAreaWidgetLayout(), container.getChildAt(0));
        assertSame(page.binding.getSearchHistoryWidgetLayout().getRoot(), container.getChildAt(1));
        assertSame(page.binding.getFlashSaleLayout(), container.getChildAt(2));
        assertTrue(page.getHasSearchHistoryWidget());

        new DispatchingCallback(page, 7).onChanged(Collections.<Widget>emptyList());
        assertEquals(3, container.getChildCount());
    }
}
