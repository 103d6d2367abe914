package com.belmelio.app.loyalty;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.RewardFilterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.RewardFilterAdapter;

import static org.junit.Assert.assertEquals;

/**
 * A row of the rewards filter sheet (BottomPopUpFilterFragment's list): a tap hands the filter's
 * value, which the sheet keeps as the selected type and the rewards list sends as the status, and
 * its title to the listener (ClickDispatcher4 8).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardFilterRowTest {

    @Test
    public void aTapHandsTheFiltersValueAndTitle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<RewardFilterModel> filters = new ArrayList<>();
        filters.add(new RewardFilterModel("Claimed", "1", false));
        String[] chosen = new String[2];
        RewardFilterAdapter adapter = new RewardFilterAdapter(filters, (id, name) -> {
            chosen[0] = id;
            chosen[1] = name;
        });
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);

        row.itemView.findViewById(R.id.rewardFilterTitle).performClick();

        assertEquals("1", chosen[0]);
        assertEquals("Claimed", chosen[1]);
    }
}
