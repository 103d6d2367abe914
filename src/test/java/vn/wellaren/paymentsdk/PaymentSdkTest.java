package vn.wellaren.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ResourceIds;
import unnamed.StringIds;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.CustomerInfoFragment;
import vn.wellaren.paymentsdk.ui.InstallmentCardInfoFragment;
import vn.wellaren.paymentsdk.ui.InternationalCardFragment;
import vn.wellaren.paymentsdk.ui.PaymentTokenFragment;
import vn.wellaren.paymentsdk.ui.WellarenWebActivity;
import vn.wellaren.paymentsdk.ui.DomesticCardFragment;
import vn.wellaren.paymentsdk.ui.OtpDialogFragment;
import vn.wellaren.paymentsdk.ui.PayAtStoreFragment2;
import vn.wellaren.paymentsdk.ui.PaymentConfirmFragment;
import vn.wellaren.paymentsdk.ui.PaymentMethodFragment;
import vn.wellaren.paymentsdk.ui.PaymentResultFragment;
import vn.wellaren.paymentsdk.util.CurrencyUtils;

/** The payment SDK's jobs, driven the way the app drives them, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
// The gateway stand-in serves TLS from the JDK, which Conscrypt as first provider breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PaymentSdkTest {

    @BeforeClass
    public static void gate() throws Exception {
        SdkRun.gate();
    }

    /**
     * The app's ATM card payment (method 301 with the bank's code): card form with the bank found
     * from the number, customer information, confirm, the bank's one-time code, and the result
     * handed back to the app's listener: unpaid, since nothing marked the order paid.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void atmCardPaymentEndsUnpaidAtTheAppsListener() {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1001", 500_000), SdkRun.config(PaymentMethod.DOMESTIC_CARD).withBankCode("LTB"));

        DomesticCardFragment card = run.awaitFragment(DomesticCardFragment.class);
        View form = card.requireView();
        SdkRun.type(form, ResourceIds.edit_card_number, "970403");
        SdkRun.await(() -> card.getSelectedBank() != null);
        assertEquals("Lotus Bank", card.getSelectedBank().getBankName());
        SdkRun.type(form, ResourceIds.edit_card_number, "9704031234567894");
        SdkRun.type(form, ResourceIds.edit_card_holder_name, "AN NGUYEN");
        SdkRun.type(form, ResourceIds.edit_issuance_date, "01/20");
        // Each field the bank asks for stands under its title.
        java.util.List<String> shown = com.belmelio.app.StartRun.texts(form);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Card number", "Cardholder name", "Issue date")));
        SdkRun.click(form, ResourceIds.btn_next);

        CustomerInfoFragment customer = run.awaitFragment(CustomerInfoFragment.class);
        SdkRun.await(() -> customer.requireView().findViewById(ResourceIds.button_continue).isEnabled());
        assertTrue(com.belmelio.app.StartRun.texts(customer.requireView()).containsAll(java.util.Arrays.asList("Phone number", "Email")));
        SdkRun.click(customer.requireView(), ResourceIds.button_continue);

        PaymentConfirmFragment confirm = run.awaitFragment(PaymentConfirmFragment.class);
        assertEquals(CurrencyUtils.format(1_100), ((TextView) confirm.requireView().findViewById(ResourceIds.text_fee)).getText().toString());
        // The step's title stands above the step, each value under its title, "Powered by Wellaren" at the foot.
        View page = confirm.requireView();
        android.view.ViewGroup screen = (android.view.ViewGroup) run.sdk.get().findViewById(ResourceIds.container).getParent();
        assertTrue(screen.indexOfChild(run.sdk.get().findViewById(ResourceIds.tv_title)) < screen.indexOfChild(run.sdk.get().findViewById(ResourceIds.container)));
        java.util.List<String> texts = com.belmelio.app.StartRun.texts(page);
        String[] pairs = {"Cardholder name", "AN NGUYEN", "Issue date", "01/20", "Email", ((TextView) page.findViewById(ResourceIds.text_email)).getText().toString(),
                "Phone number", "0901234567", "Amount", CurrencyUtils.format(500_000), "Fee", CurrencyUtils.format(1_100), "Total", CurrencyUtils.format(501_100)};
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(texts.toString(), pairs[i + 1], texts.get(texts.indexOf(pairs[i]) + 1));
        }
        assertEquals("Powered by Wellaren", texts.get(texts.size() - 1));
        // Its arguments, parcelled as a saved screen's are, keep the customer's contact.
        assertEquals("0901234567", savedStrategy(confirm).getCustomerContact().getPhone());
        // A tap on the confirm stays on it: the customer step under it takes no focus.
        com.belmelio.app.help.HelpJobsTest.tapAtMiddleOfPhone(run.sdk.get().getWindow(), page.findViewById(ResourceIds.text_card_holder_name));
        assertFalse(customer.requireView().hasFocus());
        com.belmelio.app.help.HelpJobsTest.tapAtMiddleOfPhone(run.sdk.get().getWindow(), page.findViewById(ResourceIds.btn_next));

        SdkRun.await(() -> SdkRun.top(confirm.getChildFragmentManager(), OtpDialogFragment.class) != null);
        OtpDialogFragment otp = SdkRun.top(confirm.getChildFragmentManager(), OtpDialogFragment.class);
        SdkRun.type(otp.requireView(), ResourceIds.edit_input, SdkRun.gate.lastOtp());
        SdkRun.click(otp.requireView(), ResourceIds.btn_next);

        PaymentResultFragment result = run.awaitFragment(PaymentResultFragment.class);
        assertEquals(1, result.getPaymentGroupType());
        SdkRun.click(result.requireView(), ResourceIds.btn_continue);

        PaymentHostActivity host = run.host.get();
        assertNotNull(host.result);
        assertEquals(Integer.valueOf(1), host.resultCode);
        assertEquals(9000, host.result.getCode());
        assertEquals("The payment has not been confirmed", host.result.getMessage());
        assertTrue(run.sdk.get().isFinishing());
    }

    /**
     * Without a method preset, the gateway's method list is shown; an e-wallet opens the gateway's
     * payment page, and pay at store shows its payment code, which goes back to the app.
     */
    @Test
    public void methodListFromGatewayLeadsToEWalletAndPayAtStore() {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1002", 250_000), SdkRun.config());

        PaymentMethodFragment list = run.awaitFragment(PaymentMethodFragment.class);
        SdkRun.await(() -> list.recyclerView.getAdapter().getItemCount() == 5);
        SdkRun.clickRow(list.recyclerView, PaymentMethod.E_WALLET.ordinal());
        SdkRun.await(() -> shadowOf(run.sdk.get()).peekNextStartedActivity() != null);
        Intent page = shadowOf(run.sdk.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("app.wellaren.vn", page.getData().getHost());
        assertTrue(page.getData().getPath().startsWith("/v1/pay/WL"));

        SdkRun.clickRow(list.recyclerView, PaymentMethod.PAY_AT_STORE.ordinal());
        PayAtStoreFragment2 store = run.awaitFragment(PayAtStoreFragment2.class);
        String code = ((TextView) store.requireView().findViewById(ResourceIds.tv_payment_status)).getText().toString();
        assertTrue(code, code.matches("\\d{8}"));
        SdkRun.click(store.requireView(), ResourceIds.btn_continue);
        assertEquals(Integer.valueOf(0), run.host.get().resultCode);
        assertEquals(code, run.host.get().result.getData().getPaymentCode());
    }

    /** Back on pay at store, opened from the method list, hands its payment code to the app. */
    @Test
    public void backOnPayAtStoreHandsItsCodeBack() {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1008", 250_000), SdkRun.config());
        PaymentMethodFragment list = run.awaitFragment(PaymentMethodFragment.class);
        SdkRun.await(() -> list.recyclerView.getAdapter().getItemCount() == 5);
        SdkRun.clickRow(list.recyclerView, PaymentMethod.PAY_AT_STORE.ordinal());
        PayAtStoreFragment2 store = run.awaitFragment(PayAtStoreFragment2.class);
        String code = ((TextView) store.requireView().findViewById(ResourceIds.tv_payment_status)).getText().toString();
        run.sdk.get().onBackPressed();
        assertEquals(Integer.valueOf(0), run.host.get().resultCode);
        assertEquals(code, run.host.get().result.getData().getPaymentCode());
    }

    /** The international card form with the Visa card found from its number. */
    private static InternationalCardFragment cardForm(SdkRun run, String orderNo, String cvv) {
        run.start(new SdkRun.Booking(orderNo, 1_000_000), SdkRun.config(PaymentMethod.INTERNATIONAL_CARD));
        InternationalCardFragment card = run.awaitFragment(InternationalCardFragment.class);
        View form = card.requireView();
        SdkRun.type(form, ResourceIds.edit_card_number, "411111");
        SdkRun.await(() -> card.getSelectedBank() != null);
        SdkRun.typeVisaCard(form, cvv);
        return card;
    }

    /** A bad CVV is refused by the card form's own check, with the SDK's message. */
    @Test
    public void internationalCardFormRefusesBadCvv() {
        SdkRun run = new SdkRun();
        InternationalCardFragment card = cardForm(run, "BK-1003", "12");
        // Each field of the card form stands under its title.
        java.util.List<String> shown = com.belmelio.app.StartRun.texts(card.requireView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Card number", "Expiry date", "CVV", "Cardholder name")));
        int payments = SdkRun.gate.payments().size();
        SdkRun.click(card.requireView(), ResourceIds.btn_next);
        SdkRun.await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(card.getString(StringIds.cvv_invalid), message.getText().toString());
        assertEquals(payments, SdkRun.gate.payments().size());
    }

    /** The card form's strategy, parcelled as a saved screen's arguments are, keeps the order's pre-order. */
    @Test
    public void aParcelledCardStrategyKeepsItsPreOrder() {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1009", 1_000_000), SdkRun.config(PaymentMethod.INTERNATIONAL_CARD));
        InternationalCardFragment card = run.awaitFragment(InternationalCardFragment.class);
        assertEquals(1_000_000d, savedStrategy(card).getResponse().getCashAmount(), 0.1);
    }

    /** The payment strategy in a screen's arguments, after a round trip through a Parcel as saved state takes. */
    private static vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy savedStrategy(androidx.fragment.app.Fragment screen) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(screen.requireArguments());
        parcel.setDataPosition(0);
        return parcel.readBundle(PaymentSdkTest.class.getClassLoader()).getParcelable("extra_payment_method_strategy");
    }

    /**
     * The 3-D Secure step: the confirmed card payment opens the bank's page, whose answer finishes
     * it; the order marked paid by the test ends with the success result.
     */
    @Test
    public void secureStepFinishesAPaidPayment() {
        SdkRun run = new SdkRun();
        InternationalCardFragment card = cardForm(run, "BK-1004", "123");
        SdkRun.gate.markPaid("BK-1004");
        SdkRun.click(card.requireView(), ResourceIds.btn_next);
        PaymentConfirmFragment confirm = run.awaitFragment(PaymentConfirmFragment.class);
        SdkRun.click(confirm.requireView(), ResourceIds.btn_next);

        SdkRun.await(() -> shadowOf(run.sdk.get()).peekNextStartedActivity() != null);
        Intent secure = shadowOf(run.sdk.get()).getNextStartedActivity();
        WellarenWebActivity page = Robolectric.buildActivity(WellarenWebActivity.class, secure).setup().get();
        WebView web = page.findViewById(ResourceIds.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/v1/3ds/"));
        new WellarenWebActivity.PaymentWebViewClient(page, false).onPageFinished(web, "https://checkout.example/return?response_code=0");
        assertTrue(page.isFinishing());
        confirm.onActivityResult(100, Activity.RESULT_OK, shadowOf(page).getResultIntent());

        PaymentResultFragment result = run.awaitFragment(PaymentResultFragment.class);
        assertEquals(0, result.getPaymentGroupType());
        assertEquals(result.getString(StringIds.text_payment_success),
                ((TextView) result.requireView().findViewById(ResourceIds.tv_payment_status)).getText().toString());
        SdkRun.click(result.requireView(), ResourceIds.btn_continue);
        assertEquals(Integer.valueOf(0), run.host.get().resultCode);
        assertEquals(1_022_000d, run.host.get().result.getData().getTotalAmount(), 0.1);
    }

    /** The 3-D Secure page's markup step hands back the code of the bank's return page. */
    @Test
    public void secureMarkupStepKeepsTheReturnPagesCode() {
        Intent intent = new Intent().putExtra("extra_payment_response", new vn.wellaren.paymentsdk.data.model.response.PaymentResponse());
        WellarenWebActivity page = Robolectric.buildActivity(WellarenWebActivity.class, intent).create().get();
        WebView web = page.findViewById(ResourceIds.web_view);
        WellarenWebActivity.PaymentWebViewClient client = new WellarenWebActivity.PaymentWebViewClient(page, true);
        client.onPageFinished(web, "https://checkout.example/return?response_code=7");
        client.onPageFinished(web, "source://%3Chtml%3E%3Cbody%3EPayment%20refused%3C/body%3E%3C/html%3E");
        assertEquals("7", shadowOf(page).getResultIntent().getStringExtra("vpc_TxnResponseCode"));
    }

    /** Installments: the bank's periods are offered and the chosen one sets the fee. */
    @Test
    public void installmentPeriodSetsTheFee() {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1005", 5_000_000), SdkRun.config(PaymentMethod.INSTALLMENT));
        InstallmentCardInfoFragment card = run.awaitFragment(InstallmentCardInfoFragment.class);
        // Robolectric's Spinner reports setSelection(-1) (no period chosen yet) as a selection of
        // item -1, which Android does not, so the form starts with the first period chosen.
        SdkRun.setField(card, "selectedPeriod", 3);
        View form = card.requireView();
        SdkRun.type(form, ResourceIds.edit_card_number, "411111");
        Spinner periods = form.findViewById(ResourceIds.spnPeriods);
        SdkRun.await(() -> periods.getAdapter() != null);
        assertEquals(3, periods.getAdapter().getCount());
        periods.setSelection(1);
        SdkRun.typeVisaCard(form, "123");
        // Each field stands under its title, and Next under the amount.
        java.util.List<String> shown = com.belmelio.app.StartRun.texts(form);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Card number", "Expiry date", "CVV", "Cardholder name", "Installment period", "Phone number", "Email")));
        android.view.ViewGroup fields = (android.view.ViewGroup) form.findViewById(ResourceIds.btn_next).getParent();
        assertTrue(fields.indexOfChild(form.findViewById(ResourceIds.btn_next)) > fields.indexOfChild(form.findViewById(ResourceIds.tv_est_amount)));
        SdkRun.click(form, ResourceIds.btn_next);

        PaymentConfirmFragment confirm = run.awaitFragment(PaymentConfirmFragment.class);
        assertEquals("6", ((TextView) confirm.requireView().findViewById(ResourceIds.text_period)).getText().toString());
        assertTrue(com.belmelio.app.StartRun.texts(confirm.requireView()).containsAll(java.util.Arrays.asList("Expiry date", "12/35")));
        assertEquals(CurrencyUtils.format(200_000), ((TextView) confirm.requireView().findViewById(ResourceIds.text_fee)).getText().toString());
    }

    /** An installment bank that asks for the ATM expiry date (no 0x20 option) takes it from that field to the confirm. */
    @Test
    public void installmentTakesTheShownAtmExpiryDate() {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1008", 5_000_000), SdkRun.config(PaymentMethod.INSTALLMENT));
        InstallmentCardInfoFragment card = run.awaitFragment(InstallmentCardInfoFragment.class);
        SdkRun.setField(card, "selectedPeriod", 3);
        // The bank's card asks for the holder name and the ATM expiry date (1 | 4).
        SdkRun.setField(PaymentMethod.INSTALLMENT.getBanks().get(0).getCardSettings().get(0), "bankSettings", 5);
        View form = card.requireView();
        SdkRun.type(form, ResourceIds.edit_card_number, "4111111111111111");
        SdkRun.await(() -> form.findViewById(ResourceIds.layout_expiration_date).getVisibility() == View.VISIBLE);
        SdkRun.type(form, ResourceIds.edit_card_holder_name, "AN NGUYEN");
        SdkRun.type(form, ResourceIds.edit_card_domestic_expiration_date, "12/35");
        SdkRun.await(() -> form.findViewById(ResourceIds.btn_next).isEnabled());
        SdkRun.click(form, ResourceIds.btn_next);

        PaymentConfirmFragment confirm = run.awaitFragment(PaymentConfirmFragment.class);
        assertEquals("12/35", ((TextView) confirm.requireView().findViewById(ResourceIds.text_expiration_date)).getText().toString());
    }

    /**
     * Saved cards of a logged-in customer: listed from the gateway, one removed, and one that asks
     * for its CVV used for the payment, which goes on to the customer screen.
     */
    @Test
    public void savedCardsAreListedRemovedAndUsed() {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1006", 300_000),
                SdkRun.config(PaymentMethod.INTERNATIONAL_CARD).withUserId("u-1001").withAuthToken("auth-1001"));
        PaymentTokenFragment tokens = run.awaitFragment(PaymentTokenFragment.class);
        SdkRun.await(() -> tokens.getTokenAdapter().items.size() == 2);

        SdkRun.longClickRow(tokens.requireView().findViewById(ResourceIds.list), 1);
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        remove.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SdkRun.await(() -> tokens.getTokenAdapter().items.size() == 1);
        assertEquals(1, SdkRun.gate.tokenCount("u-1001"));

        SdkRun.clickRow(tokens.requireView().findViewById(ResourceIds.list), 0);
        AlertDialog cvv = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) cvv.findViewById(ResourceIds.edit_input)).setText("123");
        cvv.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CustomerInfoFragment customer = run.awaitFragment(CustomerInfoFragment.class);
        assertEquals("411111******1111", customer.paymentStrategy.getCardInfo().maskedCardNumber);
        // The fee is asked of the saved card's bank, and the confirm screen shows it.
        SdkRun.await(() -> customer.requireView().findViewById(ResourceIds.button_continue).isEnabled());
        SdkRun.click(customer.requireView(), ResourceIds.button_continue);
        PaymentConfirmFragment confirm = run.awaitFragment(PaymentConfirmFragment.class);
        assertEquals(CurrencyUtils.format(6_600), ((TextView) confirm.requireView().findViewById(ResourceIds.text_fee)).getText().toString());
    }

    /** A saved card held down asks only whether to remove it: letting go does not also open its CVV step. */
    @Test
    public void holdingASavedCardOnlyAsksToRemoveIt() {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1008", 300_000),
                SdkRun.config(PaymentMethod.INTERNATIONAL_CARD).withUserId("u-1001").withAuthToken("auth-1001"));
        PaymentTokenFragment tokens = run.awaitFragment(PaymentTokenFragment.class);
        SdkRun.await(() -> tokens.getTokenAdapter().items.size() > 0);
        View card = SdkRun.row(tokens.requireView().findViewById(ResourceIds.list), 0);
        long t = android.os.SystemClock.uptimeMillis();
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(tokens.getString(StringIds.text_confirm_remove_token),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * A card method picked from the method list: its banks load into its row, the next tap opens them, and River Bank,
     * told by its logo, opens its card form (holder name and ATM expiry), which refuses a past expiry and takes a coming one on to the confirm.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCardMethodFromTheListOffersItsBanks() {
        // The method's banks as a new start has them (another test's card payment may have loaded them).
        PaymentMethod.DOMESTIC_CARD.setBanks(new java.util.ArrayList<>());
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("BK-1007", 400_000), SdkRun.config());
        PaymentMethodFragment list = run.awaitFragment(PaymentMethodFragment.class);
        SdkRun.await(() -> list.recyclerView.getAdapter().getItemCount() == 5);
        SdkRun.clickRow(list.recyclerView, PaymentMethod.DOMESTIC_CARD.ordinal());
        SdkRun.await(() -> PaymentMethod.DOMESTIC_CARD.getBanks().size() == 2);
        androidx.recyclerview.widget.RecyclerView banks = SdkRun.row(list.recyclerView, PaymentMethod.DOMESTIC_CARD.ordinal())
                .findViewById(ResourceIds.list);
        SdkRun.await(() -> banks.getAdapter().getItemCount() > 0);
        SdkRun.clickRow(list.recyclerView, PaymentMethod.DOMESTIC_CARD.ordinal());
        View river = SdkRun.row(banks, 1);
        SdkRun.await(() -> ((android.widget.ImageView) river.findViewById(ResourceIds.icon)).getDrawable() != null);
        android.view.Window window = run.sdk.get().getWindow();
        com.belmelio.app.help.HelpJobsTest.tapAtMiddleOfPhone(window, river);
        DomesticCardFragment card = run.awaitFragment(DomesticCardFragment.class);
        assertEquals("River Bank", card.getSelectedBank().getBankName());
        View form = card.requireView();
        SdkRun.type(form, ResourceIds.edit_card_number, "9704151234567890");
        SdkRun.type(form, ResourceIds.edit_card_holder_name, "AN NGUYEN");
        java.text.SimpleDateFormat expiry = new java.text.SimpleDateFormat("MM/yy");
        SdkRun.type(form, ResourceIds.edit_card_domestic_expiration_date, expiry.format(new java.util.Date(System.currentTimeMillis() - 400L * 86_400_000)));
        com.belmelio.app.help.HelpJobsTest.tapAtMiddleOfPhone(window, form.findViewById(ResourceIds.btn_next));
        SdkRun.await(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertEquals(card.getString(StringIds.message_invalid_expiration_date_please_enter_again),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        SdkRun.type(form, ResourceIds.edit_card_domestic_expiration_date, expiry.format(new java.util.Date(System.currentTimeMillis() + 1000L * 86_400_000)));
        com.belmelio.app.help.HelpJobsTest.tapAtMiddleOfPhone(window, form.findViewById(ResourceIds.btn_next));
        CustomerInfoFragment customer = run.awaitFragment(CustomerInfoFragment.class);
        SdkRun.await(() -> customer.requireView().findViewById(ResourceIds.button_continue).isEnabled());
        com.belmelio.app.help.HelpJobsTest.tapAtMiddleOfPhone(window, customer.requireView().findViewById(ResourceIds.button_continue));
        run.awaitFragment(PaymentConfirmFragment.class);
    }
}
