package com.belmelio.app.booking;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.account.VerificationTest;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.onboarding.VerifyOtpActivity;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment;
import com.belmelio.app.ui.pp.BookingPayNowActivity;
import com.belmelio.app.ui.widget.OtpView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.ExpandableOptionBinding;
import unnamed.PaymentMethodViewHolder;
import unnamed.VerticalPaymentTypeBinding;

import static com.belmelio.app.booking.BookingSummaryTest.await;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static com.belmelio.app.booking.PayMethodTest.payPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Payment: an e-wallet and a pay-later channel picked in their sections of the pay-now
 * page and confirmed send the payment for the booking and, the payment not being made (the
 * stand-in answers unpaid), go on to the booking's voucher to wait for it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "h1600dp")
public class WalletPayLaterTest extends BackendTest {

    @Test
    public void anEWalletConfirmedSendsThePaymentAndOpensTheVoucher() throws Exception {
        BookingPayNowActivity pay = payPage("ayu.wallet@example.org");
        String salt = pay.sharedViewModel().getBookingSalt().getValue();

        confirmFirst(pay.getEwalletFragment().getBinding(), "GoPay");

        Intent voucher = started(BookingVoucherActivity.class);
        assertEquals(salt, voucher.getStringExtra("booking_salt"));
    }

    @Before
    public void clearPreferences() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    /** Pay later asks a guest's phone to be verified first: here the user verified it on the app's code screen. */
    @Test
    public void aPayLaterPlanConfirmedSendsThePaymentAndOpensTheVoucher() throws Exception {
        WishListTest.signUp(server, "Ayu", "ayu.later@example.org");
        VerifyOtpActivity otp = Robolectric.buildActivity(VerifyOtpActivity.class, VerificationTest.askForCode("81234567821")).setup().get();
        otp.mBinding.otpView.setOtp(server.lastCodeFor("6281234567821"));
        await(() -> false, 1_100);
        otp.mBinding.btnVerify.performClick();
        started(MainActivity.class);
        BookingPayNowActivity pay = payPage("ayu.later@example.org");
        String salt = pay.sharedViewModel().getBookingSalt().getValue();

        confirmFirst(pay.getBookNowPayLaterFragment().getBinding(), "PayLater in 3 instalments");

        Intent voucher = started(BookingVoucherActivity.class);
        assertEquals(salt, voucher.getStringExtra("booking_salt"));
    }

    /**
     * A user whose phone is not verified: pay later sends the phone to be checked and the app's code
     * dialog opens; a wrong code gets the server's message, and once the right one verifies the
     * phone the payment goes on.
     */
    @Test
    public void payLaterWithAnUnverifiedPhoneAsksForTheCodeFirst() throws Exception {
        WishListTest.signUp(server, "Ayu", "ayu.unverified@example.org");
        BookingPayNowActivity pay = payPage("ayu.unverified@example.org");
        String salt = pay.sharedViewModel().getBookingSalt().getValue();

        confirmFirst(pay.getBookNowPayLaterFragment().getBinding(), "PayLater in 3 instalments");
        await(() -> pay.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialogFragment") != null, 20_000);
        OtpVerificationDialogFragment code = (OtpVerificationDialogFragment) pay.getSupportFragmentManager()
                .findFragmentByTag("OtpVerificationDialogFragment");
        OtpView otp = code.requireView().findViewById(R.id.view_otp);
        otp.setOtp("000000");
        code.requireView().findViewById(R.id.btn_verify).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null, 20_000);
        assertEquals("The code you entered is incorrect.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        otp.setOtp(server.lastCodeFor("6281234567"));
        code.requireView().findViewById(R.id.btn_verify).performClick();

        Intent voucher = started(BookingVoucherActivity.class);
        assertEquals(salt, voucher.getStringExtra("booking_salt"));
    }

    /** Opens the section, checks its first channel (of this name) and confirms it. */
    private static void confirmFirst(VerticalPaymentTypeBinding section, String name) throws Exception {
        section.paymentTypeTv.performClick();
        RecyclerView channels = section.paymentOptionRv;
        await(() -> channels.getChildCount() > 0, 3_000);
        assertEquals(name, first(channels).paymentOptionNameTv.getText().toString());
        first(channels).checkBox.performClick();
        // The checked row is drawn again (a new holder) with its confirm button.
        await(() -> first(channels).confirmBtn.isShown(), 3_000);
        assertTrue(first(channels).confirmBtn.isShown());
        first(channels).confirmBtn.performClick();
    }

    private static ExpandableOptionBinding first(RecyclerView channels) {
        return ((PaymentMethodViewHolder) channels.findViewHolderForAdapterPosition(0)).getBinding();
    }
}
