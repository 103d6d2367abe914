package com.belmelio.app.booking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.fragment.MoreFragment;
import com.belmelio.app.ui.pp.BookingPayNowActivity;
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity;
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.Resource;

import static com.belmelio.app.booking.BookingSummaryTest.await;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Saved payment settings: a wallet linked from the pay-now page (the wallet app
 * sends the user back with the channel) is listed under the More tab's linked accounts; its detail
 * shows the wallet, and an unlink confirmed there removes it from the list.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "h1600dp")
public class PaymentSettingsTest extends BackendTest {

    @Before
    public void clearPreferences() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void aLinkedWalletIsListedInPaymentSettingsAndUnlinkedFromItsDetail() throws Exception {
        RecyclerView list = linkedWalletSettings("ayu.settings@example.org");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("GoPay", StartRun.texts(list.getChildAt(0)).get(1));

        EWalletOptionDetailActivity detail = openDetail(list);
        assertEquals("GoPay", detail.binding.txtTitle.getText().toString());
        assertEquals("Linked to ayu.settings@example.org", detail.binding.txtDisplayText.getText().toString());
        // Linked today: the date as the app's other date lines show one.
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date()),
                detail.binding.txtLinkedDate.getText().toString());

        unlink(detail);
        // The unlinked status shows (its animation, which closes the detail, does not run on the
        // JVM host: the dialog window's drawables are never made visible there).
        await(() -> detail.getExchangeVm().getDataStateTwentyThree().getValue() instanceof Resource.Success
                && detail.getFullScreenDialog() != null && detail.getFullScreenDialog().isVisible(), 20_000);
        assertTrue(detail.getFullScreenDialog().isVisible());

        // Back on the settings, which ask again when shown: nothing is linked any more.
        ProfilePaymentSettingsActivity shown = openSettings();
        await(() -> !shown.binding.rcvPaymentOptions.isShown(), 20_000);
        assertFalse(shown.binding.rcvPaymentOptions.isShown());
        assertTrue(shown.binding.txtNoLinkedAcount.isShown());
    }

    /** A wallet unlinked meanwhile (from another screen of it) gets the app's generic error. */
    @Test
    public void aWalletNoLongerLinkedGetsTheGenericErrorOnUnlink() throws Exception {
        RecyclerView list = linkedWalletSettings("ayu.stale@example.org");
        EWalletOptionDetailActivity first = openDetail(list);
        EWalletOptionDetailActivity second = openDetail(list);
        unlink(first);
        await(() -> first.getExchangeVm().getDataStateTwentyThree().getValue() instanceof Resource.Success, 20_000);

        unlink(second);
        await(() -> second.getExchangeVm().getDataStateTwentyThree().getValue() instanceof Resource.Error, 20_000);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().length() > 0, 20_000);
        assertEquals("Oops, something went wrong. Please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        assertFalse(second.isFinishing());
    }

    /** A user whose GoPay wallet the pay-now page linked (the wallet app sent them back), on the payment settings. */
    private static RecyclerView linkedWalletSettings(String email) throws Exception {
        CorporatePaymentTest.startApp();
        WishListTest.signUp(server, "Ayu", email);
        ActivityController<BookingPayNowActivity> pay = PayMethodTest.payPageController(email);
        // The wallet app's link back: Android hands it to the page on top (singleTop), as its manifest entry says.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("staybookingapp://payment?action=link&payment_channel=go_pay"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0).activityInfo;
        assertEquals(BookingPayNowActivity.class.getName(), target.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, target.launchMode);
        pay.newIntent(back);
        await(() -> pay.get().sharedViewModel().getWalletLinkResponse().getValue() instanceof Resource.Success, 20_000);
        RecyclerView list = openSettings().binding.rcvPaymentOptions;
        await(() -> list.getChildCount() > 0, 20_000);
        return list;
    }

    private static EWalletOptionDetailActivity openDetail(RecyclerView list) throws Exception {
        list.getChildAt(0).performClick();
        return Robolectric.buildActivity(EWalletOptionDetailActivity.class, started(EWalletOptionDetailActivity.class)).setup().get();
    }

    /** Unlink, and yes on the confirmation. */
    private static void unlink(EWalletOptionDetailActivity detail) {
        detail.binding.txtUnlinkWallet.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The More tab of the home, its "linked accounts and saved cards" row. */
    static ProfilePaymentSettingsActivity openSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_help);
        MoreFragment more = Robolectric.buildActivity(MoreFragment.class, started(MoreFragment.class)).setup().get();
        assertTrue(more.userAccountLayout.isShown());
        more.userAccountLayout.performClick();
        return Robolectric.buildActivity(ProfilePaymentSettingsActivity.class,
                started(ProfilePaymentSettingsActivity.class)).setup().get();
    }
}
