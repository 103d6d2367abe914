/*
 * Gives typed access to the pay-now screen: the shimmer placeholder, the frame containers for each
 * payment method, the motion layout, the booking and hotel summary views, the timer texts and the
 * bank-offer list. The constructor resolves every field from the root in one pass. inflate builds
 * the view tree and hands it to bind, which wraps a root that is already inflated. The nested top
 * layout gets its own PayNowTopLayoutBinding, so its views are reached through llTopLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * Binding of activity_booking_pay_now_new.xml, written by hand as view binding generates it: the views by id.
 */
public final class ActivityBookingPayNowNewBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout pnShimmerView;
    @NonNull
    public final android.widget.FrameLayout recommendedPnFrag;
    @NonNull
    public final android.widget.FrameLayout bankPayFrag;
    @NonNull
    public final android.widget.FrameLayout bookNowPayLaterFrag;
    @NonNull
    public final android.widget.FrameLayout creditCardFrag;
    @NonNull
    public final android.widget.FrameLayout eWalletFrag;
    @NonNull
    public final android.widget.FrameLayout payAtStoreFrag;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout pnMotionLayout;
    @NonNull
    public final android.widget.TextView bookingPriceTv;
    @NonNull
    public final android.view.View amountTopGrp;
    @NonNull
    public final PayNowTopLayoutBinding llTopLayout;
    @NonNull
    public final android.widget.TextView paymentMethodTimeTv;
    @NonNull
    public final android.widget.TextView paymentTimerTv;
    @NonNull
    public final android.view.View rcGrp;
    @NonNull
    public final android.widget.ImageView loyaltyImage;
    @NonNull
    public final android.widget.TextView dateRangeText;
    @NonNull
    public final android.widget.TextView roomDetailText;
    @NonNull
    public final android.view.View hotelDetailGrp;
    @NonNull
    public final android.widget.ImageView hotelImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView amountTitle;

    @NonNull
    public final android.view.View bankOfferGrp;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bankOffersList;

    /**
     * Private, so instances come only from bind. Each lookup searches the whole tree under
     * rootView and takes the first view with that id.
     */
    private ActivityBookingPayNowNewBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.pnShimmerView = rootView.findViewById(R.id.pnShimmerView);
        this.recommendedPnFrag = rootView.findViewById(R.id.recommendedPnFrag);
        this.bankPayFrag = rootView.findViewById(R.id.bankPayFrag);
        this.bookNowPayLaterFrag = rootView.findViewById(R.id.bookNowPayLaterFrag);
        this.creditCardFrag = rootView.findViewById(R.id.creditCardFrag);
        this.eWalletFrag = rootView.findViewById(R.id.eWalletFrag);
        this.payAtStoreFrag = rootView.findViewById(R.id.payAtStoreFrag);
        this.pnMotionLayout = rootView.findViewById(R.id.pnMotionLayout);
        this.bookingPriceTv = rootView.findViewById(R.id.bookingPriceTv);
        this.amountTopGrp = rootView.findViewById(R.id.amountTopGrp);
        // The include's root is found by its id, ll_top_layout, and passed to
        // PayNowTopLayoutBinding.bind, so the top layout's own views are read through that nested
        // binding.
        this.llTopLayout = PayNowTopLayoutBinding.bind(rootView.findViewById(R.id.ll_top_layout));
        this.paymentMethodTimeTv = rootView.findViewById(R.id.paymentMethodTimeTv);
        this.paymentTimerTv = rootView.findViewById(R.id.paymentTimerTv);
        this.rcGrp = rootView.findViewById(R.id.rcGrp);
        this.loyaltyImage = rootView.findViewById(R.id.loyaltyImage);
        this.dateRangeText = rootView.findViewById(R.id.dateRangeText);
        this.roomDetailText = rootView.findViewById(R.id.roomDetailText);
        this.hotelDetailGrp = rootView.findViewById(R.id.hotelDetailGrp);
        this.hotelImage = rootView.findViewById(R.id.hotelImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
        this.amountTitle = rootView.findViewById(R.id.amountTitle);
        this.bankOfferGrp = rootView.findViewById(R.id.bankOfferGrp);
        this.bankOffersList = rootView.findViewById(R.id.bankOffersList);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent; the root then gets no layout params from a
     * container until someone adds it to one.
     */
    @NonNull
    public static ActivityBookingPayNowNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookingPayNowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater returns the new root itself rather
        // than the parent. The parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_booking_pay_now_new, parent, false);
        // Attaching is done by hand after inflation, so attachToParent true needs a non-null
        // parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere from this layout. The cast throws ClassCastException if
     * that root is not a LinearLayout.
     */
    @NonNull
    public static ActivityBookingPayNowNewBinding bind(@NonNull View rootView) {
        return new ActivityBookingPayNowNewBinding((android.widget.LinearLayout) rootView);
    }
}
