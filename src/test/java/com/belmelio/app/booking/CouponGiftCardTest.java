/*
 * Tests the discounts the booking summary can apply, a coupon from the promo list and a gift card
 * code, each checked against the server's recalculated totals. Both tests store the backend's
 * payload key in the preferences before booking. The coupon path starts the promo list, taps rows
 * through tapPromo and hands the list's result back to the summary by hand. The gift card path
 * first buys and pays for a card through paidGiftCard and send, then enters codes through
 * applyGiftCard. Removing either discount must bring back the undiscounted Rp715000.
 */
package com.belmelio.app.booking;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.promocode.view.PromosListActivity;
import com.belmelio.app.ui.activity.BookingSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import com.belmelio.app.ServerAccounts;
import com.belmelio.app.ui.dialog.GiftCardPinDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import stubs.server.PayloadCipher;
import unnamed.AppPreferences;
import unnamed.ViewIds;
import unnamed.ViewIds2;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking: on the booking summary a coupon picked from the promo list is applied
 * to the booking (one the stay does not qualify for shows why) and the price break-up shows its
 * discount; removing it gives the price back. A gift card's code takes the card's value off the
 * room; a wrong code shows the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CouponGiftCardTest extends BackendTest {
    @Test
    public void aCouponPickedFromThePromoListIsAppliedAndShownInThePriceBreakUp() throws Exception {
        // The payload key the start's global settings hand over (CommonController.setTmpData).
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        BookingSummaryActivity summary = bookFirstRoom();

        summary.findViewById(R.id.bs_promo_list).performClick();
        Intent promos = started(PromosListActivity.class);
        PromosListActivity list = Robolectric.buildActivity(PromosListActivity.class, promos).setup().get();
        RecyclerView rows = list.findViewById(ViewIds.promoListRv);
        // The list fills from the server after setup; more than three rows are awaited so that
        // both codes tapped below have had a chance to load.
        waitUntil(() -> rows.getAdapter().getItemCount() > 3, 10_000);
        // STAY3 is for stays of three nights or more: the list shows why and stays open.
        tapPromo(rows, "STAY3");
        TextView error = list.findViewById(ViewIds.tvPromoErrorMsg);
        // The reason comes from the server, so its text is polled for before the exact wording is
        // asserted. A code the stay does not qualify for must leave the list open.
        waitUntil(() -> error.getText().toString().contains("3 nights"), 10_000);
        assertEquals("This promo code needs a stay of at least 3 nights.", error.getText().toString());
        assertTrue(!list.isFinishing());

        tapPromo(rows, "WEEKEND5");
        // A qualifying code closes the list with a result.
        waitUntil(list::isFinishing, 10_000);
        // Robolectric does not pass a finished activity's result back to its caller on its own, so
        // the list's result code and intent are delivered to the summary here, as onActivityResult
        // would receive them.
        shadowOf(summary).receiveResult(promos, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        // WEEKEND5: 5 % off the room (650,000), taxes on the rest.
        assertEquals("WEEKEND5", summary.promoCodeInput.getText().toString());
        // 5 % of 650,000 is 32,500. The remaining 617,500 is taxed at the same 10 % that takes
        // 650,000 to 715,000, which adds 61,750 and gives 679,250.
        assertEquals("- Rp32500", summary.discountText.getText().toString());
        assertEquals("Rp679250", summary.totalText.getText().toString());
        // The info icon opens the price break-up dialog, whose message must repeat both figures.
        summary.findViewById(R.id.bs_info_icon).performClick();
        Dialog breakUp = ShadowDialog.getLatestDialog();
        String lines = ((TextView) breakUp.findViewById(R.id.txt_message)).getText().toString();
        assertTrue(lines, lines.contains("Rp32500") && lines.contains("Rp679250"));

        // Pressing apply while a code is applied removes it, so the total is awaited back at the
        // undiscounted 715,000.
        summary.applyPromoButton.performClick();
        waitUntil(() -> summary.totalText.getText().toString().equals("Rp715000"), 10_000);
        assertEquals("Rp715000", summary.totalText.getText().toString());
    }

    @Test
    public void aGiftCardTakesItsValueOffTheRoomAWrongCodeShowsWhyAndARemovedCardGivesThePriceBack() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // As in the first test, the payload key is stored before the summary is built.
        prefs.setTmpData(server.payloadKey());
        ServerAccounts.signUpAndLogIn(server, "tari.gift@example.org", "{\"email\":\"tari.gift@example.org\",\"first_name\":\"Tari\","
                + "\"last_name\":\"Wulan\",\"phone\":\"81234567811\",\"password\":\"Secret#123\"}");
        // The card is bought and paid for with the new account's token, so its code belongs to a
        // real paid card worth 100,000.
        String code = paidGiftCard(prefs.getOAuthToken(), 100000);
        BookingSummaryActivity summary = bookFirstRoom();

        // A made-up code is rejected by the server. Its reason lands in the applied label and
        // leaves the total untouched.
        applyGiftCard(summary, "GC0000000000");
        waitUntil(() -> summary.appliedLabel.getText().length() > 0, 10_000);
        assertEquals("This gift card code is not valid.", summary.appliedLabel.getText().toString());
        assertEquals("Rp715000", summary.totalText.getText().toString());

        // 100,000 off the room (650,000), taxes on the rest.
        applyGiftCard(summary, code);
        waitUntil(() -> !summary.totalText.getText().toString().equals("Rp715000"), 10_000);
        // 650,000 less the card's 100,000 leaves 550,000, and adding 10 % taxes gives 605,000.
        assertEquals("Rp605000", summary.totalText.getText().toString());
        TextView giftCard = summary.findViewById(R.id.bs_gift_card);
        assertTrue(giftCard.getText().toString(), giftCard.getText().toString().endsWith(code + ": - Rp100000"));

        // Tapping the gift card row while a card is applied removes the card.
        giftCard.performClick();
        waitUntil(() -> summary.totalText.getText().toString().equals("Rp715000"), 10_000);
        assertEquals("Rp715000", summary.totalText.getText().toString());
    }

    /** Taps "apply" on the promo list's row of that code. */
    private static void tapPromo(RecyclerView rows, String code) throws Exception {
        // The loop starts at 1, so position 0 is never checked; a code that sits only there ends
        // in the AssertionError below.
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each row is scrolled into view and given a short pause before its holder is read.
            rows.scrollToPosition(i);
            waitUntil(() -> false, 100);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(ViewIds.tvPromoCode)).getText().toString().equals(code)) {
                row.findViewById(ViewIds2.tvApplyCode).performClick();
                return;
            }
        }
        throw new AssertionError(code + " not in the list");
    }

    /** The gift card row opens the code dialog; the code typed in is applied. */
    static void applyGiftCard(BookingSummaryActivity summary, String code) throws Exception {
        summary.findViewById(R.id.bs_gift_card).performClick();
        // The dialog is added as a fragment after the click, so the fragment list is polled for up
        // to 5 seconds before the dialog is fetched.
        waitUntil(() -> summary.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftCardPinDialog), 5_000);
        GiftCardPinDialog dialog = (GiftCardPinDialog) summary.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftCardPinDialog).findFirst().get();
        dialog.binding.pinInput.setText(code);
        dialog.binding.applyButton.performClick();
    }

    /** A gift card the logged-in user bought (gift_cards_purchase) and the test's own call paid; its code. */
    static String paidGiftCard(String token, int amount) throws Exception {
        // The purchase answers with an order id. The second call, made outside the app, marks that
        // order paid and lists its codes; the first code is returned, since only one card is
        // ordered.
        String order = new JSONObject(send("/api/v17/gift_cards_purchase", token, "{\"gift_cards_template_id\":\"1\",\"currency\":\"IDR\","
                + "\"total_cards\":1,\"total_amount\":" + amount + ",\"recepient_details\":{\"email\":\"tari.gift@example.org\"}}"))
                .get("gift_cards_order_id").toString();
        return new JSONObject(send("/__stub/mark_gift_card_paid?gift_cards_order_id=" + order, null, "{}")).getJSONArray("codes").getString(0);
    }

    /**
     * Posts JSON to the test backend. A null token sends no Authorization header, which is how the
     * mark-paid call is made.
     */
    private static String send(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://msite.hotelbooking.example" + path).openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // setDoOutput must be called before getOutputStream, and it makes the POST carry the JSON
        // body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection's getInputStream throws on an error status, so a failed request fails
        // the test instead of handing back a body.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject(body);
        // An answer that wraps its payload in a data field is decrypted with the same payload key
        // the app was given; any other answer is returned exactly as read.
        return answer.has("data") ? PayloadCipher.decryptAndDecode(answer.getString("data"), server.payloadKey()) : body;
    }
}
