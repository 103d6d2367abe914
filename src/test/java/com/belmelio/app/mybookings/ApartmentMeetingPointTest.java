package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.model.apartment.ApartmentModel;
import com.belmelio.app.model.apartment.ApartmentSteps;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.dialog.MeetingPointBottomSheetDialog;
import com.belmelio.app.ui.fragment.ApartmentFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * An apartment booking's voucher: its apartment part shows the meeting point, and "meet the room
 * boy" opens the sheet of the meeting point's steps (ShowMeetingPointSheetFunction), whose step taps
 * are tracked as room-boy clicks (StepTapHandler). The stand-in serves no apartment, so the voucher's
 * booking is given its meeting point here, as the booking answer carries it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ApartmentMeetingPointTest extends BackendTest {
    @Test
    public void meetTheRoomBoyOpensTheMeetingPointSheet() throws Exception {
        String bookingId = signUpAndBook("amir.apartment@example.org", "81234567869");
        BookingVoucherActivity voucher = VoucherTest.voucher(bookingId);
        ApartmentSteps step = new ApartmentSteps();
        step.setTitle("Take the lift to the 5th floor");
        ApartmentModel apartment = new ApartmentModel();
        apartment.meetingPoint = "The lobby of Tower B";
        apartment.apartmentSteps = new ArrayList<>();
        apartment.apartmentSteps.add(step);
        voucher.getBooking2().apartmentModel = apartment;
        voucher.showApartmentFragment();
        shadowOf(Looper.getMainLooper()).idle();

        ApartmentFragment part = (ApartmentFragment) voucher.getSupportFragmentManager().findFragmentById(R.id.fl_frag_apartment);
        assertNotNull(part);
        part.requireView().findViewById(R.id.tv_meet_boy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MeetingPointBottomSheetDialog sheet = null;
        for (Fragment f : voucher.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetingPointBottomSheetDialog) sheet = (MeetingPointBottomSheetDialog) f;
        }
        assertNotNull(sheet);
        assertTrue(sheet.isAdded());
        assertEquals(apartment.meetingPoint, ((ApartmentModel) sheet.requireArguments().getSerializable("extra_apartment_steps")).meetingPoint);
        assertNotNull(sheet.getStepClickCallback());
    }
}
