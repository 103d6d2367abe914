/*
 * Kotlin no-argument lambda that, when invoked, reads the booking session's room and guest counts
 * and turns each into text. It passes the rooms text to the view model's doOnIO first, then the
 * guests text. The counts are read at invoke time, so the text reflects whatever the session holds
 * then.
 */
package com.belmelio.app.bl.framework.vm;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.GuestsLabelUpdate;
import unnamed.RoomsLabelUpdate;
import kotlin.jvm.internal.Lambda;

// Builds the room and guest count labels and hands them to the view model
public final class RoomAndGuestCountUpdater extends Lambda implements Function0 {
    public final HdSharedViewModel viewModel;

    @Override
    public final Object invoke() {
        HdSharedViewModel hdSharedViewModel = this.viewModel;

        // TextUtils.concat joins the count, one space and roomsKey, so with 2 rooms the result is
        // "2 " followed by roomsKey.
        String roomsText = TextUtils.concat(
                String.valueOf(hdSharedViewModel.bookingSession.mNumOfRooms),
                " ",
                hdSharedViewModel.roomsKey
        ).toString();

        hdSharedViewModel.doOnIO(new RoomsLabelUpdate(hdSharedViewModel, roomsText));

        String guestsText = TextUtils.concat(
                String.valueOf(hdSharedViewModel.bookingSession.mNumOfGuests),
                " ",
                hdSharedViewModel.guestsKey
        ).toString();

        hdSharedViewModel.doOnIO(new GuestsLabelUpdate(hdSharedViewModel, guestsText));

        return Unit.INSTANCE;
    }

    public RoomAndGuestCountUpdater(HdSharedViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
