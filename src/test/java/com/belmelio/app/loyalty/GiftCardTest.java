/*
 * Drives the gift card screens under Robolectric against BackendTest's server, checking what each
 * screen shows and which activity it starts next. The private helpers build on each other:
 * detailsFilledIn signs up, opens the purchase, picks a design and fills the details form.
 * atReview then writes the message and reaches the review, and orderPlaced presses buy there and
 * returns the pay-now intent. Screen contents arrive from the server after setup returns, so each
 * step waits with waitUntil before asserting. current, type and texts read the purchase's shown
 * step, its fields and the window's visible texts.
 */
package com.belmelio.app.loyalty;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.account.SettingsTest;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.fragment.GiftCardBannerFragment;
import com.belmelio.app.ui.fragment.MoreFragment;
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity;
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity;
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity;
import com.belmelio.app.ui.gc.purchase.GcWriteMessageFragment;
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment;
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity;
import com.belmelio.app.ui.gc.purchase.GiftCardReviewFragment;
import com.belmelio.app.ui.activity.login.LoginActivity;
import com.belmelio.app.booking.PayMethodTest;
import com.belmelio.app.ui.pp.BookingPayNowActivity;
import com.belmelio.app.ui.pp.PpStepsActivity;
import com.belmelio.app.ui.onboarding.NewOnBoardActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.CommonController;
import unnamed.DbHelper;
import unnamed.TranslationsRequest;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gift card jobs: the landing page shows what the server's landing data says and
 * its buy button opens the purchase; the purchase lists the server's designs and goes through the
 * chosen design's details and message to a review of the card, message and recipient.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GiftCardTest extends BackendTest {
    @Test
    public void landingPageShowsTheServersSectionsAndBuyOpensThePurchase() throws Exception {
        // Signing up first makes the landing treat the user as logged in, so the buy button goes
        // to the purchase rather than to the login as in the guest test below.
        WishListTest.signUp(server, "Gita", "gita.landing@example.org");
        GiftCardLandingPageActivity landing = Robolectric.buildActivity(GiftCardLandingPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftCardLandingPageActivity.class)).setup().get();
        // The wait is on the section checked last, as the sign that the landing data has been
        // drawn; the loop after it then names any section still missing.
        waitUntil(() -> texts(landing).contains("How is the card sent?"), 20_000);
        List<String> shown = texts(landing);
        for (String text : new String[] {"Give a stay", "Easy to use", "Choose a design", "How is the card sent?"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        landing.findViewById(R.id.actionButton).performClick();
        // The shadow application records started activities in order, so reading it straight after
        // the click yields the intent the buy button started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateGiftCardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aGuestsBuyOpensTheLogin() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the session makes this a guest; the payload key set next is still needed for
        // the landing's requests.
        prefs.clearUserSession();
        // The payload key the start's global settings hand over (CommonController.setTmpData).
        prefs.setTmpData(server.payloadKey());
        GiftCardLandingPageActivity landing = Robolectric.buildActivity(GiftCardLandingPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftCardLandingPageActivity.class)).setup().get();
        // The buy button is waited on because the test cannot rely on it being visible as soon as
        // setup returns.
        waitUntil(() -> landing.findViewById(R.id.actionButton).getVisibility() == View.VISIBLE, 20_000);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.actionButton).getVisibility());
        landing.findViewById(R.id.actionButton).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Either the login or the onboarding screen counts as asking the guest to sign in; the
        // intent itself is the failure message.
        assertTrue(String.valueOf(next), Arrays.asList(LoginActivity.class.getName(), NewOnBoardActivity.class.getName())
                .contains(next.getComponent().getClassName()));
    }

    @Test
    public void purchaseReachesTheReviewWithTheChosenCardMessageAndRecipient() throws Exception {
        // The review must show the design picked in detailsFilledIn, the message given here, and
        // the recipient name and email typed in detailsFilledIn.
        CreateGiftCardActivity create = atReview("hana.gift@example.org", "Enjoy a weekend away");
        List<String> review = texts(create);
        for (String text : new String[] {"Thank you", "Enjoy a weekend away", "Intan", "intan@example.org"}) {
            assertTrue(text + " in " + review, review.contains(text));
        }
    }

    /** The review's recipient-details sheet closes by a tap at the middle of its cross (imgCross). */
    @Test
    public void theRecipientSheetsCrossClosesIt() throws Exception {
        CreateGiftCardActivity create = atReview("rudi.gift@example.org", "For your trip");
        current(create).requireView().findViewById(R.id.txt_change_recepient_details).performClick();
        // Idling the main looper lets the click's dialog come up before getLatestDialog reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the recipient sheet opens", sheet != null && sheet.isShowing());
        com.belmelio.app.help.HelpJobsTest.tapAtMiddle(sheet.getWindow(), sheet.findViewById(R.id.imgCross));
        assertFalse(sheet.isShowing());
    }

    /** The review's Change links open their sheets on the purchase's recipient and message; each sheet's Save shows its edit on the review. */
    @Test
    public void theReviewsChangeLinksEditTheRecipientAndTheMessage() throws Exception {
        CreateGiftCardActivity create = atReview("dewi.gift@example.org", "For your trip");
        // The Change link is tapped through the activity's window here, and the latest dialog is
        // read straight after the tap.
        com.belmelio.app.help.HelpJobsTest.tapAtMiddle(create.getWindow(), current(create).requireView().findViewById(R.id.txt_change_recepient_details));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText name = sheet.findViewById(R.id.edt_enter_recepient_name);
        // The sheet opens prefilled with the recipient typed in detailsFilledIn.
        assertEquals("Intan", name.getText().toString());
        name.setText("Budi");
        com.belmelio.app.help.HelpJobsTest.tapAtMiddle(sheet.getWindow(), sheet.findViewById(R.id.txt_save));
        assertFalse(sheet.isShowing());
        // The new name must reach the review's own texts, not only the closed sheet.
        assertTrue(texts(create).toString(), texts(create).contains("Budi"));

        com.belmelio.app.help.HelpJobsTest.tapAtMiddle(create.getWindow(), current(create).requireView().findViewById(R.id.txt_change_message_details));
        android.app.Dialog messageSheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The message sheet's field and save button are found by the ids searchInput and
        // ratingText, as they stand in its layout.
        EditText message = messageSheet.findViewById(R.id.searchInput);
        // Prefilled with the message atReview was given.
        assertEquals("For your trip", message.getText().toString());
        message.setText("Have a good rest");
        com.belmelio.app.help.HelpJobsTest.tapAtMiddle(messageSheet.getWindow(), messageSheet.findViewById(R.id.ratingText));
        assertFalse(messageSheet.isShowing());
        assertTrue(texts(create).toString(), texts(create).contains("Have a good rest"));
    }

    @Test
    public void aPurchasedCardIsListedInTheHistoryAndOpensItsVoucher() throws Exception {
        Intent pay = orderPlaced("lina.history@example.org");
        // String.valueOf over the raw extra gives the order id as text whatever type the extra
        // holds, so it can be compared with the texts the screens show.
        String orderId = String.valueOf(pay.getExtras().get("extra_gift_card_order_id"));

        // The landing page's purchase history lists the unpaid order; tapping it opens its voucher.
        GiftCardLandingPageActivity landing = Robolectric.buildActivity(GiftCardLandingPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftCardLandingPageActivity.class)).setup().get();
        landing.findViewById(R.id.txtPurchaseHistory).performClick();
        Intent next = StartRun.nextStarted(10_000);
        // Comparing against null when nothing started makes a missing start fail as an assertion
        // instead of a NullPointerException.
        assertEquals(GcPurchaseHistoryActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // The history is built from the started intent so it gets the extras the landing put on
        // it.
        GcPurchaseHistoryActivity history = Robolectric.buildActivity(GcPurchaseHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The rows come from the server, so the test waits for at least one laid-out child before
        // reading them.
        waitUntil(() -> list.getChildCount() > 0, 20_000);
        List<String> listed = StartRun.texts(list);
        assertTrue(listed.toString(), listed.contains("Thank you") && listed.contains("Waiting for payment"));
        // The account was just signed up with its own email, so the first row is the order placed
        // above.
        list.getChildAt(0).performClick();
        next = StartRun.nextStarted(10_000);
        assertEquals(GcDetailsActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        GcDetailsActivity details = Robolectric.buildActivity(GcDetailsActivity.class, next).setup().get();
        // The voucher is waited on until it shows the order id; the amount then shown must be the
        // 250000 typed in detailsFilledIn.
        waitUntil(() -> texts(details).contains(orderId), 20_000);
        assertTrue(texts(details).toString(), texts(details).contains(orderId) && texts(details).contains("Rp 250000"));
        // Its payment window, about an hour, in minutes.
        String within = ((android.widget.TextView) details.findViewById(R.id.txtPayWithin)).getText().toString();
        // Both 59 and 60 are accepted because a minute boundary can pass between placing the order
        // and drawing the detail, leaving 59 whole minutes of the hour.
        assertTrue(within, within.matches("(59|60) min"));
    }

    /** The order paid by bank transfer on the pay-now page: the payment goes out for the order, which waits for it on its payment steps. */
    @Test
    public void anOrderPaidByBankTransferGoesOnToItsPaymentSteps() throws Exception {
        Intent payNow = orderPlaced("lina.pay@example.org");
        String orderId = String.valueOf(payNow.getExtras().get("extra_gift_card_order_id"));
        BookingPayNowActivity pay = Robolectric.buildActivity(BookingPayNowActivity.class, payNow).setup().get();
        // At least one bank transfer method must be loaded, since the first one (index 0) is
        // chosen below.
        waitUntil(() -> pay.sharedViewModel().bankTransferMethods.getValue() != null
                && pay.sharedViewModel().bankTransferMethods.getValue().getItemCount() > 0, 20_000);
        // What is paid for: payment_options' gift_cards_order, the order's design.
        waitUntil(() -> pay.viewBinding.hotelDetailGrp.isShown(), 10_000);
        // The title names the design bought, "Thank you", as the thing paid for.
        assertTrue(pay.viewBinding.titleText.getText().toString(), pay.viewBinding.titleText.getText().toString().startsWith("Thank you"));

        // Index 0 picks the first bank channel in the loaded list.
        PayMethodTest.payWithBankChannel(pay, 0);

        Intent steps = StartRun.nextStarted(20_000);
        assertEquals(PpStepsActivity.class.getName(), steps == null ? null : steps.getComponent().getClassName());
        // The payment steps receive the same gift card order id that the pay-now intent carried.
        assertEquals(orderId, steps.getStringExtra("extra_gift_card_order_id"));
        // As a booking's bank transfer: the number to pay to, and the chosen bank's steps.
        PpStepsActivity shown = Robolectric.buildActivity(PpStepsActivity.class, steps).setup().get();
        waitUntil(() -> texts(shown).contains("BCA Virtual Account"), 20_000);
        // For this order the number to pay to is the order id itself.
        assertEquals(orderId, shown.viewBinding.accNumberTv.getText().toString());
        assertTrue(texts(shown).toString(), texts(shown).stream().anyMatch(t -> t.startsWith("Transfer the exact amount to the virtual account number")));
        // A gift card order has no booking: no booking reference, no View booking.
        assertEquals(View.GONE, shown.viewBinding.bookingRefGroup.getVisibility());
        assertEquals(View.GONE, shown.viewBinding.btmBtnGrp.getVisibility());
    }

    /** The order paid by the bank transfer's ATM card: the payment SDK opens on the order. */
    @Test
    public void anOrderPaidByTheAtmCardOpensThePaymentSdk() throws Exception {
        Intent payNow = orderPlaced("lina.atm@example.org");
        BookingPayNowActivity pay = Robolectric.buildActivity(BookingPayNowActivity.class, payNow).setup().get();
        // More than two methods must be loaded, since the channel at index 2 is chosen below.
        waitUntil(() -> pay.sharedViewModel().bankTransferMethods.getValue() != null
                && pay.sharedViewModel().bankTransferMethods.getValue().getItemCount() > 2, 20_000);

        // payWithBankChannel returns the chosen channel's name, which must be the ATM card entry.
        assertEquals("Lotus Bank ATM card", PayMethodTest.payWithBankChannel(pay, 2));

        Intent sdk = StartRun.nextStarted(20_000);
        assertEquals(WellarenPaymentSdkActivity.class.getName(), sdk == null ? null : sdk.getComponent().getClassName());
        // The view model's order number equals the gift card order id, tying the opened SDK to
        // this order.
        assertEquals(String.valueOf(payNow.getExtras().get("extra_gift_card_order_id")), pay.sharedViewModel().getOrderNo());
    }

    @Test
    public void withoutOrdersTheHistoryOffersAFirstCard() throws Exception {
        // A fresh account, so its order list is empty.
        WishListTest.signUp(server, "Nina", "nina.nohistory@example.org");
        GcPurchaseHistoryActivity history = Robolectric.buildActivity(GcPurchaseHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GcPurchaseHistoryActivity.class)).setup().get();
        // Once the server's (empty) order list has come back.
        waitUntil(() -> history.getViewModel().getValue().getGcHistoryData().getValue() instanceof unnamed.Resource.Success, 20_000);
        assertTrue(history.getViewModel().getValue().getGcHistoryData().getValue() instanceof unnamed.Resource.Success);
        assertEquals(View.VISIBLE, history.findViewById(R.id.contentLayout).getVisibility());
        // The content stays visible with zero rows, holding the button to create a first card.
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.recyclerView)).getChildCount());
        history.findViewById(R.id.btnCreateGiftCard).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateGiftCardActivity.class.getName(), next.getComponent().getClassName());
        // Starting the purchase also finishes the history screen.
        assertTrue(history.isFinishing());
    }

    @Test
    public void aWrongRecipientEmailIsFlaggedAndHoldsTheDetailsStep() throws Exception {
        CreateGiftCardActivity create = detailsFilledIn("joni.gift@example.org");
        // The details start complete; replacing the recipient email with "intan@example" must make
        // the form invalid.
        type(create, R.id.edt_enter_recepient_email, "intan@example");
        waitUntil(() -> !create.findViewById(R.id.btnContinue).isEnabled(), 5_000);
        assertFalse(create.findViewById(R.id.btnContinue).isEnabled());
        // The warning is read from the shown step's view, where the email field sits.
        assertEquals(View.VISIBLE, current(create).requireView().findViewById(R.id.txt_recepient_email_warning_msg).getVisibility());
    }

    /** An amount typed only as far as its decimal separator is below the card's minimum: flagged, and the details step held. */
    @Test
    public void aPartlyTypedAmountIsFlaggedAndHoldsTheDetailsStep() throws Exception {
        CreateGiftCardActivity create = detailsFilledIn("tari.amount@example.org");
        // Only the decimal separator is typed, which the comment above treats as below the card's
        // minimum.
        type(create, R.id.edt_enter_amount, ".");
        // Another field changes after the amount, so the warning and the held button are checked
        // with the amount still reading ".".
        type(create, R.id.edt_enter_recepient_name, "Intan Sari");
        assertEquals(View.VISIBLE, current(create).requireView().findViewById(R.id.txt_amount_warning_msg).getVisibility());
        waitUntil(() -> !create.findViewById(R.id.btnContinue).isEnabled(), 5_000);
        assertFalse(create.findViewById(R.id.btnContinue).isEnabled());
    }

    @Test
    public void eachPurchaseStepShowsItsTitlesAndGreeting() throws Exception {
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        // The wait ends once getLabel stops returning the key itself, taken here as the sign that
        // the translations are stored.
        waitUntil(() -> !"lbl_gift_card".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_gift_card")), 10_000);
        CreateGiftCardActivity create = detailsFilledIn("rina.labels@example.org");
        List<String> details = texts(create);
        for (String text : new String[] {"Gift card details", "Number of gift cards", "Amount per card", "Sender details", "Sender name"}) {
            assertTrue(text + " in " + details, details.contains(text));
        }
        create.findViewById(R.id.btnContinue).performClick();
        // Continue on complete details moves the container to the message step.
        waitUntil(() -> current(create) instanceof GcWriteMessageFragment, 5_000);
        List<String> message = texts(create);
        // The preview greets the recipient and signs with the sender typed in detailsFilledIn.
        for (String text : new String[] {"Preview", "Message", "Dear Intan,", "From Hana"}) {
            assertTrue(text + " in " + message, message.contains(text));
        }
        type(create, R.id.edt_message, "See you soon");
        // Continue becomes enabled only once a message is typed.
        waitUntil(() -> create.findViewById(R.id.btnContinue).isEnabled(), 5_000);
        create.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> current(create) instanceof GiftCardReviewFragment, 5_000);
        List<String> review = texts(create);
        // The review repeats the greeting and signature under its own titles.
        for (String text : new String[] {"Recipient details", "Payment details", "Dear Intan,", "From Hana"}) {
            assertTrue(text + " in " + review, review.contains(text));
        }
    }

    @Test
    public void backFromTheReviewTheMessageStepGoesOnToTheReviewAgain() throws Exception {
        CreateGiftCardActivity create = atReview("sari.back@example.org", "Have a nice trip");
        // Back from the review returns to the message step, which keeps the message written, so
        // continue is offered at once.
        create.onBackPressed();
        waitUntil(() -> current(create) instanceof GcWriteMessageFragment, 5_000);
        assertTrue("continue offered for the message kept", create.findViewById(R.id.btnContinue).isEnabled());
        create.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> current(create) instanceof GiftCardReviewFragment, 5_000);
        assertTrue("the review shows again", current(create) instanceof GiftCardReviewFragment);
        // Going to the review again starts nothing: within one second no payment screen is
        // started.
        assertEquals("nothing is paid yet", null, StartRun.nextStarted(1_000));
    }

    /**
     * The More tab's gift card row shows on the stand-in's site and currency, which the labels
     * purchase_gift_card_for_domain and purchase_gift_card_for_currency name, and opens the landing.
     */
    @Test
    public void theMoreTabsGiftCardRowOpensTheLanding() throws Exception {
        WishListTest.signUp(server, "Maya", "maya.more@example.org");
        loadLabels();
        MoreFragment more = SettingsTest.openMore();
        // The row is hidden once the labels are read, if they don't name the user's site and currency.
        waitUntil(() -> more.giftCardLayout.getVisibility() != View.VISIBLE, 5_000);
        assertEquals(View.VISIBLE, more.giftCardLayout.getVisibility());
        more.giftCardLayout.performClick();
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(GiftCardLandingPageActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * The home's gift card widget (44) holds GiftCardBannerFragment: the first home shows the gift card
     * banner once its banner request has stored the banners, and its tap opens the landing.
     */
    @Test
    public void theHomesGiftCardBannerOpensTheLanding() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // As the splash does: the global settings (gift card purchase on), the labels, the home's widgets.
        new CommonController(RuntimeEnvironment.getApplication()).fetchGlobalSettings();
        // The banner needs gift card purchase on, so the test waits until the global settings
        // store that flag as true.
        waitUntil(() -> prefs.getPrefs().getBoolean("pref_gift_card_purchase_enabled", false), 20_000);
        WishListTest.signUp(server, "Dina", "dina.banner@example.org");
        loadLabels();
        new CommonController(RuntimeEnvironment.getApplication()).fetchHomeWidgets();
        // The home's widgets must be in the database before MainActivity is built, since the home
        // is drawn from them.
        waitUntil(() -> !DbHelper.getInstance(RuntimeEnvironment.getApplication()).getMainBrandHomeWidgets().isEmpty(), 20_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner is searched afresh on each check because its fragment may be added late and
        // nested inside other fragments.
        waitUntil(() -> banner(main.getSupportFragmentManager()) != null && banner(main.getSupportFragmentManager()).requireView().isShown(), 20_000);
        View banner = banner(main.getSupportFragmentManager()).requireView();
        assertTrue("the gift card banner shows", banner.isShown());
        banner.performClick();
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(GiftCardLandingPageActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The labels, as the splash screen loads them at start. */
    private static void loadLabels() throws Exception {
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        waitUntil(() -> !"lbl_gift_card".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_gift_card")), 10_000);
    }

    /** The gift card banner among the screen's fragments and theirs. */
    private static GiftCardBannerFragment banner(androidx.fragment.app.FragmentManager fm) {
        // Searches depth first through each fragment and its child fragments; a banner without a
        // view yet is passed over in favour of its children, and null comes back when none is
        // found.
        for (Fragment f : fm.getFragments()) {
            GiftCardBannerFragment found = f instanceof GiftCardBannerFragment && f.getView() != null
                    ? (GiftCardBannerFragment) f : banner(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fills in the details, writes the message and goes on to the review; returns the purchase screen. */
    private static CreateGiftCardActivity atReview(String email, String message) throws Exception {
        CreateGiftCardActivity create = detailsFilledIn(email);
        // Continue on the filled details opens the message step.
        create.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> current(create) instanceof GcWriteMessageFragment, 5_000);
        type(create, R.id.edt_message, message);
        // Waiting for the button covers the delay between typing and the form enabling continue.
        waitUntil(() -> create.findViewById(R.id.btnContinue).isEnabled(), 5_000);
        assertTrue("continue offered once a message is written", create.findViewById(R.id.btnContinue).isEnabled());
        // The same continue button now leads to the review.
        create.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> current(create) instanceof GiftCardReviewFragment, 5_000);
        return create;
    }

    /** A card bought through the purchase's steps: the review's buy button places the order and goes on to pay for it (the pay-now page's intent). */
    private static Intent orderPlaced(String email) throws Exception {
        CreateGiftCardActivity create = atReview(email, "For your trip");
        // On the review, continue is the buy button: it places the order and starts the pay-now
        // page.
        create.findViewById(R.id.btnContinue).performClick();
        Intent pay = StartRun.nextStarted(20_000);
        // The pay-now intent carries the order's extras, such as extra_gift_card_order_id, read by
        // the callers.
        assertEquals(BookingPayNowActivity.class.getName(), pay == null ? null : pay.getComponent().getClassName());
        return pay;
    }

    /** Opens the purchase, checks the server's designs are listed, picks "Thank you" and fills in its details. */
    private static CreateGiftCardActivity detailsFilledIn(String email) throws Exception {
        // Each caller passes its own email, so every test works on a fresh account.
        WishListTest.signUp(server, "Hana", email);
        CreateGiftCardActivity create = Robolectric.buildActivity(CreateGiftCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateGiftCardActivity.class)).setup().get();
        // "Happy holidays" is waited on as the sign that the design list has loaded; "Happy
        // birthday" and "Thank you" must also be listed.
        waitUntil(() -> texts(create).contains("Happy holidays"), 20_000);
        List<String> designs = texts(create);
        assertTrue(designs.toString(), designs.contains("Happy birthday") && designs.contains("Thank you"));

        RecyclerView all = create.findViewById(R.id.rcv_all_gc);
        // The child at index 1 is the second laid-out design row; the tests that follow expect it
        // to be "Thank you".
        all.getChildAt(1).performClick();
        waitUntil(() -> current(create) instanceof GiftCardDetailsFragment, 20_000);
        // Amount 250000 is the one the history's voucher later shows as "Rp 250000".
        type(create, R.id.edt_enter_amount, "250000");
        type(create, R.id.edt_enter_sender_name, "Hana");
        type(create, R.id.edt_enter_sender_email, email);
        type(create, R.id.edt_enter_contact_number, "81234567821");
        type(create, R.id.edt_enter_recepient_name, "Intan");
        type(create, R.id.edt_enter_recepient_email, "intan@example.org");
        type(create, R.id.edt_enter_recepient_phone, "81234567822");
        // Continue is enabled only once every field is valid, checked after the last field is
        // typed.
        waitUntil(() -> create.findViewById(R.id.btnContinue).isEnabled(), 5_000);
        assertTrue("continue offered once the details are complete", create.findViewById(R.id.btnContinue).isEnabled());
        return create;
    }

    private static Fragment current(CreateGiftCardActivity create) {
        // The purchase shows one step at a time in fragment_container; this is the step now shown.
        return create.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The field is looked up in the shown step's view, so it must belong to that step or the cast
     * result is null and setText fails.
     */
    private static void type(CreateGiftCardActivity create, int id, String text) {
        ((EditText) current(create).requireView().findViewById(id)).setText(text);
    }

    private static List<String> texts(android.app.Activity activity) {
        // Gathers texts from the activity's whole window, covering all its fragments but not a
        // dialog's separate window.
        return StartRun.texts(activity.getWindow().getDecorView());
    }
}
