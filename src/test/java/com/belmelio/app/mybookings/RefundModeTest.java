package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.BookingRefundDetailActivity;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.RefundModeActivity;
import com.belmelio.app.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DbHelper;

/**
 * Refund mode (issue 11): after a paid booking is cancelled, the refund goes to a bank account, which
 * the bank checks first where the booking's country is the one the label names.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RefundModeTest extends BackendTest {
    @Test
    public void afterACancellationTheRefundGoesToAValidatedBankAccount() throws Exception {
        // The app's start (the splash) loads the labels the refund screen fills in.
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        waitFor(() -> !"bank_refund_amount".equals(DbHelper.getInstance(app).getLabel("bank_refund_amount")));
        signUpAndBook("bayu.refund@example.org", "81234567825");
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        detail.findViewById(R.id.ll_cancel_booking).performClick();
        waitFor(() -> MyBookingsTest.sheet(detail) != null && MyBookingsTest.sheet(detail).getView() != null);
        MyBookingsTest.sheet(detail).getView().findViewById(R.id.cancelBtn).performClick();
        Intent intent = StartRun.nextStarted(20_000);
        RefundModeActivity refund = Robolectric.buildActivity(RefundModeActivity.class, intent).setup().get();
        // The whole paid amount comes back: to a bank account or as a voucher.
        assertEquals(View.VISIBLE, refund.binding.bankSection.getVisibility());
        String amount = refund.binding.refundAmountText.getText().toString();
        assertTrue(amount, amount.contains("357"));
        refund.binding.addBankButton.performClick();
        Intent bank = StartRun.nextStarted(5_000);
        assertEquals(BookingRefundDetailActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(refund.getBookingSalt(), bank.getStringExtra("booking_salt"));
        // The bank details form opens on it, its fields titled from the labels; the country is the
        // booking's site's, handed on by the refund screen (the form does not show it).
        BookingRefundDetailActivity details = Robolectric.buildActivity(BookingRefundDetailActivity.class, bank).setup().get();
        assertEquals("Indonesia", details.getCountry());
        assertEquals(DbHelper.getInstance(app).getLabel("bd_refund_full_name"),
                ((android.widget.TextView) details.findViewById(R.id.txtNameTitle)).getText().toString());
        // That country is the one the label names: the bank checks the account, and the holder's
        // name comes from it instead of the form.
        assertEquals(View.VISIBLE, details.findViewById(R.id.validateBankNumBtn).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.etFullName).getVisibility());
        waitFor(() -> !details.getBankNames().isEmpty());
        details.findViewById(R.id.tvBankName).performClick();
        waitFor(() -> details.getBankSearchDialog() != null && details.getBankSearchDialog().getView() != null);
        androidx.recyclerview.widget.RecyclerView banks = details.getBankSearchDialog().getView().findViewById(R.id.rv_bank_name);
        waitFor(() -> banks.findViewHolderForAdapterPosition(0) != null);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.widget.TextView account = details.findViewById(R.id.etBankAccount);
        android.widget.TextView validate = details.findViewById(R.id.validateBankNumBtn);
        // Too short for an account of the bank: the code's own mismatch message, and no saving.
        account.setText("12345");
        assertTrue(validate.isEnabled());
        validate.performClick();
        waitFor(() -> DbHelper.getInstance(app).getLabel("account_number_mismatch").equals(validate.getText().toString()));
        assertTrue(!details.findViewById(R.id.btnSaveRefundDetails).isEnabled());
        // A right number: the holder's name is shown and the refund goes on with the account.
        account.setText("1234567890");
        assertTrue(validate.isEnabled());
        validate.performClick();
        waitFor(() -> details.getBankVerified());
        assertTrue(((android.widget.TextView) details.findViewById(R.id.accHolderNameVal)).getText().length() > 0);
        assertTrue(details.findViewById(R.id.btnSaveRefundDetails).isEnabled());
        details.findViewById(R.id.btnSaveRefundDetails).performClick();
        assertTrue(details.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(details).getResultCode());
        assertTrue(org.robolectric.Shadows.shadowOf(details).getResultIntent().hasExtra("extra_bank_details"));
    }
}
