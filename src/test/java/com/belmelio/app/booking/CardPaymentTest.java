package com.belmelio.app.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.pp.BookingPayNowActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.paygate.PayGate;
import unnamed.DbHelper;
import unnamed.PaymentErrorDialog;
import unnamed.PaymentMethodViewHolder;
import unnamed.ResourceIds;
import unnamed.StringIds;
import unnamed.TranslationsRequest;
import vn.wellaren.paymentsdk.ui.CustomerInfoFragment;
import vn.wellaren.paymentsdk.ui.DomesticCardFragment;
import vn.wellaren.paymentsdk.ui.InternationalCardFragment;
import vn.wellaren.paymentsdk.ui.OtpDialogFragment;
import vn.wellaren.paymentsdk.ui.PaymentConfirmFragment;
import vn.wellaren.paymentsdk.ui.PaymentResultFragment;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;
import vn.wellaren.paymentsdk.ui.WellarenWebActivity;

import static com.belmelio.app.booking.BookingSummaryTest.await;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static com.belmelio.app.booking.PayMethodTest.payPageController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payment: the card method of the pay-now page (its own section or the "Most used"
 * row) hands the booking's order (pay_now's signed order) to the payment SDK, whose card screen
 * takes the card to the gateway stand-in. A payment marked paid by the test's own calls (gateway
 * and booking) ends with the SDK's success screen, and back on the pay-now page the app asks the
 * booking's payment status and goes on to the booking's payment page; unpaid, the SDK says it
 * failed and the app stays on the pay-now page.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "h1600dp")
public class CardPaymentTest extends BackendTest {
    private static PayGate gate;

    @BeforeClass
    public static void startGate() throws Exception {
        gate = PayGate.start();
    }

    @AfterClass
    public static void stopGate() {
        gate.stop();
    }

    @Test
    public void aCardPaidThroughTheSdkIsReportedAndOpensTheVoucher() throws Exception {
        ActivityController<BookingPayNowActivity> page = payPageController("ayu.card@example.org");
        BookingPayNowActivity pay = page.get();
        String salt = pay.sharedViewModel().getBookingSalt().getValue();

        pay.getCreditCardFragment().getBinding().layout.performClick();
        WellarenPaymentSdkActivity sdk = Robolectric.buildActivity(WellarenPaymentSdkActivity.class,
                started(WellarenPaymentSdkActivity.class)).setup().get();
        page.pause().stop();
        String orderNo = pay.sharedViewModel().getOrderNo();
        gate.markPaid(orderNo);
        server.markPaid(salt);

        PaymentResultFragment result = payByCard(sdk);
        assertEquals(result.getString(StringIds.text_payment_success),
                ((TextView) result.requireView().findViewById(ResourceIds.tv_payment_status)).getText().toString());
        result.requireView().findViewById(ResourceIds.btn_continue).performClick();
        // Back on the pay-now page: the paid order is reported to the backend, and the booking's voucher opens.
        page.start().resume();

        Intent voucher = started(BookingVoucherActivity.class);
        assertEquals(salt, voucher.getStringExtra("booking_salt"));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/api/v10/check_wellaren_payment")));
    }

    /**
     * Nothing marked paid: the gateway answers unpaid, the SDK says so, and back on the pay-now page
     * the booking's payment status answers pending: the page says the payment has not arrived and stays.
     */
    @Test
    public void anUnpaidCardPaymentLeavesTheGuestOnThePayNowPage() throws Exception {
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        await(() -> !"lbl_sms".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_sms")), 10_000);
        ActivityController<BookingPayNowActivity> page = payPageController("ayu.unpaid@example.org");
        BookingPayNowActivity pay = page.get();
        pay.getCreditCardFragment().getBinding().layout.performClick();
        WellarenPaymentSdkActivity sdk = Robolectric.buildActivity(WellarenPaymentSdkActivity.class,
                started(WellarenPaymentSdkActivity.class)).setup().get();
        page.pause().stop();

        PaymentResultFragment result = payByCard(sdk);
        assertEquals(result.getString(StringIds.text_payment_failed),
                ((TextView) result.requireView().findViewById(ResourceIds.tv_payment_status)).getText().toString());
        result.requireView().findViewById(ResourceIds.btn_continue).performClick();
        page.start().resume();
        // The status asked answers pending: the page says so and stays, with no next screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof PaymentErrorDialog && ShadowDialog.getLatestDialog().isShowing(), 20_000);
        assertNull(StartRun.nextStarted(1_000));
        assertFalse(pay.isFinishing());
        assertEquals("We have not received your payment",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogSummary)).getText().toString());
    }

    /**
     * The ATM card among the bank-transfer channels: the SDK opens its card form with the channel's
     * bank; card, customer details and confirm, then the bank's one-time code: a wrong one gets the
     * gateway's refusal in the SDK's message dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAtmCardAsksTheBanksCodeAndAWrongOneGetsTheSdksMessage() throws Exception {
        BookingPayNowActivity pay = payPageController("ayu.atm@example.org").get();
        FragHorizontalPaymentTypeBinding bank = pay.getBankTransferFragment().getBinding();
        HelpJobsTest.tapAtMiddleOfPhone(pay.getWindow(), bank.paymentActionView);
        assertTrue("the amount on the first screen", pay.viewBinding.amountTopGrp.getBottom() < 1920);
        // The list lays out all its channels; the guest scrolls to the ATM card and taps it, then the pay button.
        await(() -> bank.recyclerView.getChildCount() > 2, 5_000);
        View atm = bank.recyclerView.getChildAt(2);
        assertEquals("Lotus Bank ATM card", StartRun.texts(atm).get(0));
        atm.requestRectangleOnScreen(new Rect(0, 0, atm.getWidth(), atm.getHeight()), true);
        HelpJobsTest.tapAtMiddleOfPhone(pay.getWindow(), atm);
        // The section's one button: bank transfer's own, no second one of pay at store's.
        assertFalse(bank.confirmButton.isShown());
        bank.payNowButton.requestRectangleOnScreen(new Rect(0, 0, bank.payNowButton.getWidth(), bank.payNowButton.getHeight()), true);
        HelpJobsTest.tapAtMiddleOfPhone(pay.getWindow(), bank.payNowButton);

        WellarenPaymentSdkActivity sdk = Robolectric.buildActivity(WellarenPaymentSdkActivity.class,
                started(WellarenPaymentSdkActivity.class)).setup().get();
        DomesticCardFragment card = top(sdk, DomesticCardFragment.class);
        assertEquals("Lotus Bank", card.getSelectedBank().getBankName());
        type(card.requireView(), ResourceIds.edit_card_number, "9704031234567894");
        type(card.requireView(), ResourceIds.edit_card_holder_name, "AYU LESTARI");
        type(card.requireView(), ResourceIds.edit_issuance_date, "01/20");
        await(() -> card.requireView().findViewById(ResourceIds.btn_next).isEnabled(), 5_000);
        card.requireView().findViewById(ResourceIds.btn_next).performClick();
        CustomerInfoFragment customer = top(sdk, CustomerInfoFragment.class);
        await(() -> customer.requireView().findViewById(ResourceIds.button_continue).isEnabled(), 5_000);
        customer.requireView().findViewById(ResourceIds.button_continue).performClick();
        PaymentConfirmFragment confirm = top(sdk, PaymentConfirmFragment.class);
        confirm.requireView().findViewById(ResourceIds.btn_next).performClick();

        String tag = OtpDialogFragment.class.getSimpleName();
        await(() -> confirm.getChildFragmentManager().findFragmentByTag(tag) != null, 15_000);
        OtpDialogFragment code = (OtpDialogFragment) confirm.getChildFragmentManager().findFragmentByTag(tag);
        type(code.requireView(), ResourceIds.edit_input, "000000");
        code.requireView().findViewById(ResourceIds.btn_next).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null, 15_000);
        assertEquals("The one-time code is wrong",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** "Most used" lists the card: picked there, its own confirm button takes the card to the SDK's card screen. */
    @Test
    public void theCardPickedUnderMostUsedIsPaidInTheSdk() throws Exception {
        BookingPayNowActivity pay = payPageController("ayu.mostused@example.org").get();
        RecyclerView mostUsed = pay.getRecommendedPnFragment().getBinding().recyclerView;
        await(() -> mostUsed.getChildCount() > 0, 5_000);
        PaymentMethodViewHolder row = (PaymentMethodViewHolder) mostUsed.getChildViewHolder(mostUsed.getChildAt(0));
        assertEquals("Credit / debit card", row.getBinding().paymentOptionNameTv.getText().toString());

        row.getBinding().checkBox.performClick();
        await(() -> row.getBinding().confirmBtn.isShown(), 3_000);
        row.getBinding().confirmBtn.performClick();

        WellarenPaymentSdkActivity sdk = Robolectric.buildActivity(WellarenPaymentSdkActivity.class,
                started(WellarenPaymentSdkActivity.class)).setup().get();
        top(sdk, InternationalCardFragment.class);
    }

    /** The SDK's card screen: a Visa card, confirmed, its 3-D Secure page passed; the result screen. */
    private static PaymentResultFragment payByCard(WellarenPaymentSdkActivity sdk) throws Exception {
        InternationalCardFragment card = top(sdk, InternationalCardFragment.class);
        View form = card.requireView();
        type(form, ResourceIds.edit_card_number, "411111");
        await(() -> card.getSelectedBank() != null, 10_000);
        type(form, ResourceIds.edit_card_number, "4111111111111111");
        type(form, ResourceIds.edit_card_holder_name, "AYU LESTARI");
        type(form, ResourceIds.edit_card_credit_expiration_date, "12/35");
        type(form, ResourceIds.edit_card_cvv, "123");
        await(() -> form.findViewById(ResourceIds.btn_next).isEnabled(), 5_000);
        form.findViewById(ResourceIds.btn_next).performClick();

        PaymentConfirmFragment confirm = top(sdk, PaymentConfirmFragment.class);
        confirm.requireView().findViewById(ResourceIds.btn_next).performClick();
        await(() -> shadowOf(sdk).peekNextStartedActivity() != null, 10_000);
        WellarenWebActivity secure = Robolectric.buildActivity(WellarenWebActivity.class,
                shadowOf(sdk).getNextStartedActivity()).setup().get();
        WebView web = secure.findViewById(ResourceIds.web_view);
        new WellarenWebActivity.PaymentWebViewClient(secure, false).onPageFinished(web, "https://checkout.example/return?response_code=0");
        confirm.onActivityResult(100, Activity.RESULT_OK, shadowOf(secure).getResultIntent());

        return top(sdk, PaymentResultFragment.class);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The SDK screen's topmost fragment of this class, once shown. */
    private static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        await(() -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (type.isInstance(fragments.get(i)) && fragments.get(i).getView() != null) {
                    found[0] = fragments.get(i);
                    return true;
                }
            }
            return false;
        }, 15_000);
        if (found[0] == null) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        return type.cast(found[0]);
    }
}
