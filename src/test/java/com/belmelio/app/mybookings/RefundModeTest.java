package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.BankName;
import com.belmelio.app.ui.activity.BookingRefundDetailActivity;
import com.belmelio.app.ui.activity.BookingRefundStatusActivity;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.RefundModeActivity;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.dialog.DialogBankSearch;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DbHelper;

/**
 * Refund mode: after a paid booking is cancelled, the refund goes to a bank account, which
 * the bank checks first where the booking's country is the one the label names; an account kept for
 * later is offered on the next refund, where it can be chosen or removed.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RefundModeTest extends BackendTest {
    @Test
    public void afterACancellationTheRefundGoesToAValidatedBankAccount() throws Exception {
        Application app = startForLabels();
        signUpAndBook("bayu.refund@example.org", "81234567825");
        RefundModeActivity refund = Robolectric.buildActivity(RefundModeActivity.class, cancelFirstBooking()).setup().get();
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
        pickFirstBank(details);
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
        // Initiating the refund sends the account (booking_account); its saved message closes the form.
        details.findViewById(R.id.btnSaveRefundDetails).performClick();
        pressInDialog(DbHelper.getInstance(app).getLabel("ad_ok"));
        assertTrue(details.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(details).getResultCode());
    }

    @Test
    public void anAccountSavedForLaterIsListedChosenForTheNextRefundAndRemoved() throws Exception {
        Application app = startForLabels();
        signUpAndBook("sari.refund@example.org", "81234567826");
        // The first refund goes to a checked account, kept for later ("save for future").
        RefundModeActivity first = Robolectric.buildActivity(RefundModeActivity.class, cancelFirstBooking()).setup().get();
        first.binding.addBankButton.performClick();
        BookingRefundDetailActivity details = Robolectric.buildActivity(BookingRefundDetailActivity.class, StartRun.nextStarted(5_000)).setup().get();
        pickFirstBank(details);
        String bank = ((android.widget.TextView) details.findViewById(R.id.tvBankName)).getText().toString();
        ((android.widget.TextView) details.findViewById(R.id.etBankAccount)).setText("1234567890");
        details.findViewById(R.id.validateBankNumBtn).performClick();
        waitFor(() -> details.getBankVerified());
        ((android.widget.CheckBox) details.findViewById(R.id.cbSaveForFuture)).setChecked(true);
        details.findViewById(R.id.btnSaveRefundDetails).performClick();
        pressInDialog(DbHelper.getInstance(app).getLabel("ad_ok"));
        assertTrue(details.isFinishing());

        // The next cancelled booking's refund screen lists it: bank and account end, the holder.
        MyBookingsTest.book(28, true);
        Intent next = cancelFirstBooking();
        RefundModeActivity refund = Robolectric.buildActivity(RefundModeActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView list = refund.binding.refundList;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, refund.getRefundAdapter().getItemCount());
        unnamed.RefundBankAdapter.BankViewHolder row = (unnamed.RefundBankAdapter.BankViewHolder) list.findViewHolderForAdapterPosition(0);
        String shown = row.getBinding().bankNameText.getText().toString();
        assertTrue(shown, shown.startsWith(bank) && shown.endsWith("7890"));
        assertEquals("Rina Wati", row.getBinding().accountNumberText.getText().toString());
        // Choosing it sends this refund there (select_bdetail); the saved message closes the screen.
        int selects = count("/api/v16/select_bdetail");
        row.getBinding().secondaryButton.performClick();
        pressInDialog(DbHelper.getInstance(app).getLabel("ad_ok"));
        assertEquals(selects + 1, count("/api/v16/select_bdetail"));
        assertTrue(refund.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(refund).getResultCode());

        // Opened again, the screen still offers it; removing it (after the prompt) takes it off the list, and off the server's.
        RefundModeActivity again = Robolectric.buildActivity(RefundModeActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView list2 = again.binding.refundList;
        waitFor(() -> list2.findViewHolderForAdapterPosition(0) != null);
        ((unnamed.RefundBankAdapter.BankViewHolder) list2.findViewHolderForAdapterPosition(0)).getBinding().primaryButton.performClick();
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("BelmelioAlertDialogNew") != null
                && again.getSupportFragmentManager().findFragmentByTag("BelmelioAlertDialogNew").getView() != null);
        again.getSupportFragmentManager().findFragmentByTag("BelmelioAlertDialogNew").getView().findViewById(R.id.yesBtn).performClick();
        waitFor(() -> again.getRefundAdapter().getItemCount() == 0);
        int lists = count("/api/v16/user_blist");
        RefundModeActivity last = Robolectric.buildActivity(RefundModeActivity.class, next).setup().get();
        waitFor(() -> count("/api/v16/user_blist") > lists);
        waitUntil(() -> last.getRefundAdapter().getItemCount() > 0, 3_000);
        assertEquals(0, last.getRefundAdapter().getItemCount());
    }

    @Test
    public void aCancelledBookingsRefundIsTrackedFromItsDetail() throws Exception {
        startForLabels();
        signUpAndBook("dodi.refund@example.org", "81234567829");
        cancelFirstBooking();
        // The cancelled booking's detail offers to track its refund.
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        assertEquals(View.VISIBLE, detail.trackRefundButton.getVisibility());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.trackRefundButton.performClick();
        Intent intent = StartRun.nextStarted(5_000);
        assertEquals(BookingRefundStatusActivity.class.getName(), intent.getComponent().getClassName());
        // The refund waits for an account to go to: the screen says so and offers to add one.
        BookingRefundStatusActivity status = Robolectric.buildActivity(BookingRefundStatusActivity.class, intent).setup().get();
        android.widget.TextView said = status.findViewById(R.id.bookingStatusTV);
        waitFor(() -> said.getText().length() > 0);
        assertEquals("Tell us where to send your refund of Rp 357500.", said.getText().toString());
        assertEquals("lbl_add_bank_info", status.findViewById(R.id.btnAddSelectRefund).getTag());
        assertEquals(View.VISIBLE, status.findViewById(R.id.btnAddSelectRefund).getVisibility());
    }

    /** The bank search lists every bank it was handed again once its text is cleared. */
    @Test
    public void aClearedBankSearchListsEveryBankAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingRefundDetailActivity.class).putExtra("booking_salt", "SALT1");
        BookingRefundDetailActivity details = Robolectric.buildActivity(BookingRefundDetailActivity.class, intent).setup().get();
        DialogBankSearch search = new DialogBankSearch();
        Bundle args = new Bundle();
        args.putSerializable("extra_bank_list_name", (java.io.Serializable) Arrays.asList(new BankName("Bank Alpha", "A"), new BankName("Bank Beta", "B")));
        search.setArguments(args);
        search.show(details.getSupportFragmentManager(), "DialogBankSearch");
        waitFor(() -> search.getView() != null);
        android.widget.EditText text = search.getView().findViewById(R.id.et_search);
        androidx.recyclerview.widget.RecyclerView banks = search.getView().findViewById(R.id.rv_bank_name);

        text.setText("Beta");
        waitFor(() -> banks.getAdapter().getItemCount() == 1);
        text.setText("");
        waitFor(() -> banks.getAdapter().getItemCount() == 2);
    }

    /** Back on the bank form asks first: adding the bank info stays on the form, cancelling leaves it. */
    @Test
    public void backOnTheBankFormAsksBeforeLeaving() throws Exception {
        startForLabels();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingRefundDetailActivity.class);
        intent.putExtra("booking_salt", "refund-salt");
        BookingRefundDetailActivity details = Robolectric.buildActivity(BookingRefundDetailActivity.class, intent).setup().get();
        details.onBackPressed();
        waitFor(() -> exitPrompt(details) != null);
        exitPrompt(details).findViewById(R.id.yesBtn).performClick();
        assertTrue(!details.isFinishing());
        details.onBackPressed();
        waitFor(() -> exitPrompt(details) != null);
        exitPrompt(details).findViewById(R.id.noBtn).performClick();
        assertTrue(details.isFinishing());
    }

    /** A bank found by searching the bank list is the one chosen. */
    @Test
    public void aBankFoundBySearchIsTheOneChosen() throws Exception {
        startForLabels();
        com.belmelio.app.loyalty.WishListTest.signUp(server, "Tari", "tari.banksearch@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingRefundDetailActivity.class);
        intent.putExtra("booking_salt", "refund-salt");
        BookingRefundDetailActivity details = Robolectric.buildActivity(BookingRefundDetailActivity.class, intent).setup().get();
        waitFor(() -> details.getBankNames().size() > 1);
        details.findViewById(R.id.tvBankName).performClick();
        waitFor(() -> details.getBankSearchDialog() != null && details.getBankSearchDialog().getView() != null);
        View search = details.getBankSearchDialog().getView();
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("Mandiri");
        androidx.recyclerview.widget.RecyclerView banks = search.findViewById(R.id.rv_bank_name);
        waitFor(() -> {
            banks.measure(0, 0);
            banks.layout(0, 0, 1000, 2000);
            return banks.getAdapter().getItemCount() == 1 && banks.findViewHolderForAdapterPosition(0) != null;
        });
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Bank Mandiri", ((android.widget.TextView) details.findViewById(R.id.tvBankName)).getText().toString());
        assertEquals("MANDIRI", details.getSelectedBank().getCode());
    }

    /** The shown exit prompt's view, or null. */
    private static View exitPrompt(BookingRefundDetailActivity details) {
        androidx.fragment.app.Fragment f = details.getSupportFragmentManager().findFragmentByTag("BelmelioAlertDialogNew");
        return f == null || !f.isAdded() ? null : f.getView();
    }

    /** The app's start (the splash), which loads the labels the refund screens fill in. */
    private static Application startForLabels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        waitFor(() -> !"bank_refund_amount".equals(DbHelper.getInstance(app).getLabel("bank_refund_amount")));
        // The splash's own next screen, so that it is not taken for the screens this test opens.
        assertNotNull(StartRun.nextStarted(30_000));
        return app;
    }

    /** Picks the first bank of the form's bank list. */
    private static void pickFirstBank(BookingRefundDetailActivity details) throws Exception {
        waitFor(() -> !details.getBankNames().isEmpty());
        details.findViewById(R.id.tvBankName).performClick();
        waitFor(() -> details.getBankSearchDialog() != null && details.getBankSearchDialog().getView() != null);
        androidx.recyclerview.widget.RecyclerView banks = details.getBankSearchDialog().getView().findViewById(R.id.rv_bank_name);
        waitFor(() -> banks.findViewHolderForAdapterPosition(0) != null);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Opens the bookings tab's first booking and cancels it; returns the refund screen's intent that follows. */
    private static Intent cancelFirstBooking() throws Exception {
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        detail.findViewById(R.id.ll_cancel_booking).performClick();
        waitFor(() -> MyBookingsTest.sheet(detail) != null && MyBookingsTest.sheet(detail).getView() != null);
        MyBookingsTest.sheet(detail).getView().findViewById(R.id.cancelBtn).performClick();
        Intent intent = StartRun.nextStarted(20_000);
        assertEquals(RefundModeActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** How many requests the stand-in got for that path. */
    private static int count(String path) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.contains(path)) {
                n++;
            }
        }
        return n;
    }

    /** Waits for the shown dialog's button with that text and presses it. */
    private static void pressInDialog(String text) throws InterruptedException {
        waitFor(() -> button(text) != null);
        button(text).performClick();
    }

    private static android.widget.Button button(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || d.getWindow() == null ? null : find(d.getWindow().getDecorView(), text);
    }

    private static android.widget.Button find(View v, String text) {
        if (v instanceof android.widget.Button && text.equals(((android.widget.Button) v).getText().toString())) {
            return (android.widget.Button) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.Button b = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
