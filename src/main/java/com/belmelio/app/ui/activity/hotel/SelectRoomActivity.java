/*
 * Lists the room types passed in the intent and returns the user's choice to the caller through
 * setResult and finish. A room and rate plan picked in a list row arrive through onRoomSelected
 * and are returned at once. Tapping a row's info icon or image opens RoomDetailActivity with
 * request code 22, and onActivityResult passes its chosen room back up. The two selection fields
 * hold the latest pick and are what onClick returns.
 */
package com.belmelio.app.ui.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.RatePlan;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.activity.BaseActivity;

import java.util.ArrayList;

import unnamed.OnItemClickListener;
import unnamed.RoomTypeAdapter2;
import unnamed.RoomViewHolder;
import unnamed.SpacingItemDecoration;
import unnamed.UiUtils;

public class SelectRoomActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, RoomViewHolder.RoomSelectListener {

    /**
     * Overwritten by each detail launch, each row selection and each accepted detail result.
     */
    public RoomPriceModel.RoomType selectedRoom;

    public RatePlan selectedRatePlan;

    /**
     * Stays null when the intent has no lead image, and is handed to the adapter as its hotel
     * image either way.
     */
    public String leadImageUrl;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_room_type);

        setupToolbar(false, true);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_room_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final int offset = (int)UiUtils.dpToPx(10, this);
        recyclerView.addItemDecoration(new SpacingItemDecoration(offset));

        Intent intent = getIntent();
        // Without the room list extra, no adapter is set and the list stays empty.
        if (intent != null && intent.hasExtra("extra_room_list")) {
            String hotelName = intent.getStringExtra("extra_hotel_name");
            final ArrayList<RoomPriceModel.RoomType> rooms = (ArrayList<RoomPriceModel.RoomType>) intent.getSerializableExtra("extra_room_list");
            final boolean pahAvailable = intent.getBooleanExtra("extra_pah_available", false);
            final RoomTypeAdapter2 mAdapter = new RoomTypeAdapter2(rooms, this, this);

            if (intent.hasExtra("extra_hotel_lead_image")) {
                leadImageUrl = intent.getStringExtra("extra_hotel_lead_image");
            }
            mAdapter.hotelImage = leadImageUrl;
            recyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 22 or 117 that carries a non-null room is forwarded;
        // anything else leaves this screen open.
        if (resultCode == RESULT_OK
                && (requestCode == 22
                || requestCode == 117)) {
            if (data != null && data.hasExtra("extra_selected_room")) {

                RoomPriceModel.RoomType room = (RoomPriceModel.RoomType) data.getSerializableExtra("extra_selected_room");
                if (room != null) {
                    selectedRoom = room;
                    Intent intent = new Intent();
                    // Only the room is forwarded, even though RoomDetailActivity also returns a
                    // rate plan and a room index.
                    intent.putExtra("extra_selected_room", selectedRoom);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }

    }

    @Override
    public final void refreshLabels(boolean isFresh) {
        showTitle(dbHelper.getLabel("dt_select_room"));
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if(viewId == R.id.btn_book_now) {
            Intent intent = new Intent();
            // Returns whatever was last picked, so either extra can be null if nothing has been
            // chosen yet.
            intent.putExtra("extra_selected_room", selectedRoom);
            intent.putExtra("extra_selected_rate_plan", selectedRatePlan);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, View v, int pos) {
        if (adapter instanceof RoomTypeAdapter2) {
            int viewId = v.getId();
            // Only the info icon or the room image opens the details; other clicks reported
            // through this listener are ignored.
            if (viewId == R.id.img_info || viewId == R.id.img_room) {
                RoomTypeAdapter2 roomTypeAdapter = (RoomTypeAdapter2) adapter;
                selectedRoom = roomTypeAdapter.getRoomTypeAt(pos);
                Intent intent = new Intent(this, RoomDetailActivity.class);
                // No lead image or room index is passed here, so RoomDetailActivity falls back to
                // its own defaults.
                intent.putExtra("room", selectedRoom);
                startActivityForResult(intent, 22);
            }
        }
    }

    @Override
    public final void onRoomSelected(RoomPriceModel.RoomType roomType, RatePlan ratePlan, String roomSelectedUrl) {
        selectedRoom = roomType;
        selectedRatePlan = ratePlan;
        Intent intent = new Intent();
        intent.putExtra("extra_selected_room", selectedRoom);
        intent.putExtra("extra_selected_rate_plan", selectedRatePlan);
        setResult(RESULT_OK, intent);
        finish();
    }
}
