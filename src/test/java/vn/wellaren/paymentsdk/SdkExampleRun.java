package vn.wellaren.paymentsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.StartRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ResourceIds;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.CustomerInfoFragment;
import vn.wellaren.paymentsdk.ui.InstallmentCardInfoFragment;
import vn.wellaren.paymentsdk.ui.PayAtStoreFragment2;
import vn.wellaren.paymentsdk.ui.PaymentConfirmFragment;
import vn.wellaren.paymentsdk.ui.PaymentMethodFragment;
import vn.wellaren.paymentsdk.ui.PaymentResultFragment;
import vn.wellaren.paymentsdk.ui.PaymentTokenFragment;
import vn.wellaren.paymentsdk.ui.WellarenWebActivity;

/**
 * The payment SDK's example (README): a merchant's screen (PaymentHostActivity) sets the SDK up as
 * a merchant app does, against the gateway stand-in (stubs/paygate): its merchant and order
 * converter, a signed-in customer's user id and token, no preselected method. Each job runs from
 * that start to its result: the customer's saved cards, the method list, installment, e-wallet and
 * pay at store. Prints every SDK screen reached with its texts and the result the merchant's
 * listener gets; nothing is marked paid, so the card payments end unpaid. Run with
 * -Dtest=SdkExampleRun; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
// The gateway stand-in serves TLS from the JDK, which Conscrypt as first provider breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SdkExampleRun {
    private int orders;

    @Test
    public void run() throws Exception {
        SdkRun.gate();
        savedCard();
        installment();
        eWallet();
        payAtStore();
    }

    /** The customer's saved cards: the one that asks for no CVV, the customer's details, confirm, the bank's page. */
    private void savedCard() {
        System.out.println("job: saved cards");
        SdkRun run = start(300_000);
        PaymentTokenFragment tokens = run.awaitFragment(PaymentTokenFragment.class);
        SdkRun.await(() -> tokens.getTokenAdapter().items.size() > 1);
        show(tokens);
        SdkRun.clickRow(tokens.requireView().findViewById(ResourceIds.list), 1);
        CustomerInfoFragment customer = run.awaitFragment(CustomerInfoFragment.class);
        SdkRun.await(() -> customer.requireView().findViewById(ResourceIds.button_continue).isEnabled());
        show(customer);
        SdkRun.click(customer.requireView(), ResourceIds.button_continue);
        secureStep(run, run.awaitFragment(PaymentConfirmFragment.class));
        result(run);
    }

    /** Installment: the card, the bank's periods (the second one chosen), confirm with its fee, the bank's page. */
    private void installment() {
        System.out.println("job: method list, installment");
        SdkRun run = start(5_000_000);
        Fragment card = method(run, PaymentMethod.INSTALLMENT);
        View form = card.requireView();
        Spinner periods = form.findViewById(ResourceIds.spnPeriods);
        SdkRun.await(() -> periods.getAdapter() != null && periods.getAdapter().getCount() > 1);
        periods.setSelection(1);
        SdkRun.typeVisaCard(form, "123");
        show(card);
        SdkRun.click(form, ResourceIds.btn_next);
        secureStep(run, run.awaitFragment(PaymentConfirmFragment.class));
        result(run);
    }

    /** E-wallet: the gateway's payment page opens; back from it unpaid, the SDK asks, and closing gives the merchant its result. */
    private void eWallet() {
        System.out.println("job: method list, e-wallet");
        SdkRun run = start(250_000);
        method(run, PaymentMethod.E_WALLET);
        SdkRun.await(() -> shadowOf(run.sdk.get()).peekNextStartedActivity() != null);
        System.out.println("gateway page: " + shadowOf(run.sdk.get()).getNextStartedActivity().getDataString());
        run.sdk.pause().resume();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + StartRun.texts(leave.getWindow().getDecorView()));
        leave.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        merchant(run);
    }

    /** Pay at store: the payment code to show at the store goes to the merchant. */
    private void payAtStore() {
        System.out.println("job: method list, pay at store");
        SdkRun run = start(250_000);
        PayAtStoreFragment2 store = (PayAtStoreFragment2) method(run, PaymentMethod.PAY_AT_STORE);
        show(store);
        SdkRun.click(store.requireView(), ResourceIds.btn_continue);
        merchant(run);
    }

    /** The merchant's screen starts the SDK for a new order with the customer signed in and no method preset. */
    private SdkRun start(double amount) {
        SdkRun run = new SdkRun();
        run.start(new SdkRun.Booking("EX-" + (++orders), amount),
                SdkRun.config().withUserId("u-1001").withAuthToken("auth-1001"));
        return run;
    }

    /** From the saved cards, the other methods: the gateway's method list; the method picked, its screen. */
    private static Fragment method(SdkRun run, PaymentMethod method) {
        PaymentTokenFragment tokens = run.awaitFragment(PaymentTokenFragment.class);
        SdkRun.await(() -> tokens.getTokenAdapter().items.size() > 1);
        RecyclerView rows = tokens.requireView().findViewById(ResourceIds.list);
        SdkRun.clickRow(rows, tokens.getTokenAdapter().items.size());
        PaymentMethodFragment list = run.awaitFragment(PaymentMethodFragment.class);
        SdkRun.await(() -> list.recyclerView.getAdapter().getItemCount() == PaymentMethod.values().length);
        show(list);
        SdkRun.clickRow(list.recyclerView, method.ordinal());
        if (method == PaymentMethod.E_WALLET) {
            return list;
        }
        if (method == PaymentMethod.PAY_AT_STORE) {
            return run.awaitFragment(PayAtStoreFragment2.class);
        }
        // Installment: the method's banks load into its row, a second tap opens them, and the bank is picked.
        SdkRun.await(() -> !method.getBanks().isEmpty());
        RecyclerView banks = SdkRun.row(list.recyclerView, method.ordinal()).findViewById(ResourceIds.list);
        SdkRun.await(() -> banks.getAdapter().getItemCount() > 0);
        SdkRun.clickRow(list.recyclerView, method.ordinal());
        // Robolectric's Spinner reports setSelection(-1) (no period chosen yet) as a selection of
        // item -1, which Android does not, so the form starts with the first period chosen.
        run.sdk.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                if (fragment instanceof InstallmentCardInfoFragment) {
                    SdkRun.setField(fragment, "selectedPeriod", 3);
                }
            }
        }, false);
        SdkRun.clickRow(banks, 0);
        return run.awaitFragment(InstallmentCardInfoFragment.class);
    }

    /** The confirm screen's pay button, then the bank's 3-D Secure page, passed. */
    private static void secureStep(SdkRun run, PaymentConfirmFragment confirm) {
        show(confirm);
        SdkRun.click(confirm.requireView(), ResourceIds.btn_next);
        SdkRun.await(() -> shadowOf(run.sdk.get()).peekNextStartedActivity() != null);
        Intent secure = shadowOf(run.sdk.get()).getNextStartedActivity();
        WellarenWebActivity page = Robolectric.buildActivity(WellarenWebActivity.class, secure).setup().get();
        WebView web = page.findViewById(ResourceIds.web_view);
        System.out.println("3-D Secure page: " + shadowOf(web).getLastLoadedUrl());
        new WellarenWebActivity.PaymentWebViewClient(page, false).onPageFinished(web, "https://checkout.example/return?response_code=0");
        confirm.onActivityResult(100, Activity.RESULT_OK, shadowOf(page).getResultIntent());
    }

    /** The SDK's result screen; its continue button hands the result to the merchant. */
    private static void result(SdkRun run) {
        PaymentResultFragment result = run.awaitFragment(PaymentResultFragment.class);
        show(result);
        SdkRun.click(result.requireView(), ResourceIds.btn_continue);
        merchant(run);
    }

    private static void merchant(SdkRun run) {
        PaymentHostActivity host = run.host.get();
        SdkRun.await(() -> host.resultCode != null);
        System.out.println("merchant's result: " + host.resultCode + " " + (host.result == null ? null
                : host.result.getCode() + " " + host.result.getMessage() + " " + host.result.getData()));
    }

    private static void show(Fragment screen) {
        SdkRun.await(() -> true);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : StartRun.texts(screen.requireView())) {
            System.out.println("    " + text);
        }
    }
}
