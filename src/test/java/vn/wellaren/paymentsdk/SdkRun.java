package vn.wellaren.paymentsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.paygate.PayGate;
import unnamed.PaymentData;
import unnamed.ResourceIds;
import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;

/**
 * Drives the payment SDK as the app does (PnSharedViewModel.startPooPayment): the merchant and its
 * config, the SDK instance made once, startPayment from the host screen; then waits for the
 * gateway stand-in's answers on the SDK's screens.
 */
final class SdkRun {
    /**
     * SdkRulesTest builds its own SDK instance with this same id and key.
     */
    static final String MERCHANT_ID = "BELMELIO-TEST";
    static final String SECRET = "paygate-stand-in-merchant-key";

    /** The merchant's order as the app's booking server hands it over. */
    static final class Booking implements PaymentData {
        final String orderNo;
        final double amount;

        Booking(String orderNo, double amount) {
            this.orderNo = orderNo;
            this.amount = amount;
        }
    }

    /** Converts the booking into the signed order, as the merchant's converter does. */
    static final class BookingConverter implements vn.wellaren.paymentsdk.data.converter.OrderConverter {
        @Override
        public Order convert(PaymentData data) {
            // Any PaymentData other than a Booking fails here with a ClassCastException.
            Booking booking = (Booking) data;
            String info;
            try {
                // The checksum below is computed over exactly this string, so the order info sent
                // and the signed text are the same.
                info = new JSONObject().put("OrderNo", booking.orderNo).put("Amount", booking.amount)
                        .put("Description", "Booking " + booking.orderNo).toString();
            } catch (org.json.JSONException e) {
                // JSONObject.put throws its checked exception only for values JSON cannot hold,
                // such as NaN.
                throw new IllegalStateException(e);
            }
            // This reads the global SDK instance, so the converter works only after start() or the
            // rules test has installed one.
            String checksum = WellarenPaymentSDK.getInstance().getEncryptionService().sign(info);
            return Order.newBuilder().orderInfo(info).checksum(checksum).cashAmount(booking.amount).build();
        }
    }

    static PayGate gate;

    static synchronized PayGate gate() throws Exception {
        if (gate == null) {
            gate = PayGate.start();
        }
        return gate;
    }

    /**
     * Each SdkRun gets a fresh host activity taken through create, start and resume.
     */
    final ActivityController<PaymentHostActivity> host = Robolectric.buildActivity(PaymentHostActivity.class).setup();
    /**
     * Null until start() runs, so awaitFragment needs start() first.
     */
    ActivityController<WellarenPaymentSdkActivity> sdk;

    /** The app's own sequence: merchant, instance, config, startPayment; then the SDK's screen. */
    WellarenPaymentSdkActivity start(Booking booking, PaymentConfig.Builder config) {
        WellarenMerchant merchant = WellarenMerchant.newBuilder()
                .merchantId(MERCHANT_ID)
                .secretKey(SECRET)
                .environment(PaymentEnvironment.PRODUCTION)
                .converter(new BookingConverter())
                .build();
        // Only the first run creates the instance, bound to that run's host; later runs keep it
        // and only replace its merchant below.
        if (WellarenPaymentSDK.getSdkInstance() == null) {
            WellarenPaymentSDK.setSdkInstance(new WellarenPaymentSDK(host.get(), merchant));
        }
        WellarenPaymentSDK.getSdkInstance().setWellarenMerchant(merchant);
        WellarenPaymentSDK.startPayment(host.get(), booking, config.build());
        // Robolectric records the started intent instead of launching it, and this pops it so the
        // next check sees only newer starts.
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        sdk = Robolectric.buildActivity(WellarenPaymentSdkActivity.class, started).setup();
        return sdk.get();
    }

    static PaymentConfig.Builder config(PaymentMethod... methods) {
        // Arrays.asList is fixed-size and backed by the array, so it is copied into an ArrayList
        // for the builder.
        List<PaymentMethod> list = Arrays.asList(methods);
        return PaymentConfig.newBuilder()
                .withLocale(Locale.US)
                .withCustomerEmail("an.nguyen@example.org")
                .withCustomerPhone("0901234567")
                .withSupportedPaymentMethods(new java.util.ArrayList<>(list));
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    static void await(BooleanSupplier condition) {
        // Gives up after 30 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs every task already queued on the main looper, including answers posted from
            // network threads, before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep leaves time for background threads to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The topmost fragment of the SDK's screen of this class, once shown. */
    <T extends Fragment> T awaitFragment(Class<T> type) {
        FragmentActivity activity = sdk.get();
        await(() -> top(activity, type) != null);
        return top(activity, type);
    }

    static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        return top(activity.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T top(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        List<Fragment> fragments = manager.getFragments();
        // Walking backwards returns the most recently added match; fragments whose view is not yet
        // created are skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i)) && fragments.get(i).getView() != null) {
                return type.cast(fragments.get(i));
            }
        }
        return null;
    }

    /** Lays the list out and gives the row at this position. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // RecyclerView binds no rows until it has been measured and laid out; at 1080 by 4000
        // pixels, rows below that height have no holder and fail below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position);
        }
        return row.itemView;
    }

    static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        row(list, position).performClick();
    }

    static void longClickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        row(list, position).performLongClick();
    }

    /**
     * The view must be an EditText; setText triggers the form's text listeners as typing would.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A card form's Visa card (number, holder, expiry, this CVV), once its next button takes it. */
    static void typeVisaCard(View form, String cvv) {
        type(form, ResourceIds.edit_card_number, "4111111111111111");
        type(form, ResourceIds.edit_card_holder_name, "AN NGUYEN");
        type(form, ResourceIds.edit_card_credit_expiration_date, "12/35");
        type(form, ResourceIds.edit_card_cvv, cvv);
        // Waits until the form's own checks enable the next button.
        await(() -> form.findViewById(ResourceIds.btn_next).isEnabled());
    }

    static void setField(Object owner, String name, int value) {
        try {
            // getDeclaredField looks only in the runtime class, not its superclasses, and setInt
            // needs an int field.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        // A click on a disabled button fails loudly instead of being silently ignored, so a form
        // left invalid shows up at once.
        if (!view.isEnabled()) {
            throw new AssertionError("button is disabled");
        }
        view.performClick();
    }
}
