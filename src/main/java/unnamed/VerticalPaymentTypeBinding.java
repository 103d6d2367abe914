/*
 * View binding for the vertical payment type layout. inflate inflates frag_vertical_payment_type,
 * optionally adds it to a parent, then looks up each required child in a fixed order. If all
 * children are present it returns a binding holding them and a nested
 * BlockedPaymentWarningBinding; otherwise it throws, naming the first missing view. getRoot
 * returns the inflated root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

public final class VerticalPaymentTypeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowImg;
    @NonNull
    public final RecyclerView paymentOptionRv;
    @NonNull
    public final ImageView paymentTypeImg;
    @NonNull
    public final TextView paymentTypeTv;
    /**
     * Same object as rootView: both come from the inflated root view.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final BlockedPaymentWarningBinding viewBlockedPayment;

    public VerticalPaymentTypeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView arrowImg,
                                       @NonNull RecyclerView paymentOptionRv,
                                       @NonNull ImageView paymentTypeImg, @NonNull TextView paymentTypeTv,
                                       @NonNull ConstraintLayout layout,
                                       @NonNull BlockedPaymentWarningBinding viewBlockedPayment) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.paymentOptionRv = paymentOptionRv;
        this.paymentTypeImg = paymentTypeImg;
        this.paymentTypeTv = paymentTypeTv;
        this.layout = layout;
        this.viewBlockedPayment = viewBlockedPayment;
    }

    @NonNull
    public static VerticalPaymentTypeBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                     ViewGroup viewGroup,
                                                     boolean z) {
        // Inflating with attachToRoot false returns the layout's own root, so it can be cast to
        // ConstraintLayout below; attaching is done separately through addView.
        View viewT = layoutInflater.inflate(R.layout.frag_vertical_payment_type, viewGroup, false);
        // When z is true, viewGroup must be non-null. The view is added before the children are
        // checked, so it stays attached even if a later lookup throws.
        if (z) {
            viewGroup.addView(viewT);
        }
        // id always holds the id looked up last, so the exception below names the view that was
        // missing.
        int id = R.id.arrowImg;
        ImageView arrowImg = (ImageView) ViewBindings.findChildViewById(viewT, id);
        if (arrowImg != null) {
            id = R.id.barrierH;
            // The barrier and the paymentOptionRl layout are required but not kept; they are only
            // checked for presence.
            if (((Barrier) ViewBindings.findChildViewById(viewT, id)) != null) {
                id = R.id.paymentOptionRl;
                if (((RelativeLayout) ViewBindings.findChildViewById(viewT, id)) != null) {
                    id = R.id.paymentOptionRv;
                    RecyclerView paymentOptionRv = (RecyclerView) ViewBindings.findChildViewById(viewT, id);
                    if (paymentOptionRv != null) {
                        id = R.id.paymentTypeImg;
                        ImageView paymentTypeImg = (ImageView) ViewBindings.findChildViewById(viewT, id);
                        if (paymentTypeImg != null) {
                            id = R.id.paymentTypeTv;
                            TextView paymentTypeTv = (TextView) ViewBindings.findChildViewById(viewT, id);
                            if (paymentTypeTv != null) {
                                ConstraintLayout layout = (ConstraintLayout) viewT;
                                id = R.id.viewBlockedPayment;
                                // The included warning layout is found as a plain View and then
                                // wrapped by BlockedPaymentWarningBinding.bind.
                                View viewBlockedPayment = ViewBindings.findChildViewById(viewT, id);
                                if (viewBlockedPayment != null) {
                                    return new VerticalPaymentTypeBinding((ConstraintLayout) viewT, arrowImg, paymentOptionRv,
                                            paymentTypeImg, paymentTypeTv,
                                            layout,
                                            BlockedPaymentWarningBinding.bind(viewBlockedPayment));
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if paymentTypeImg is absent, id equals R.id.paymentTypeImg here and the
        // message ends with that resource's full name.
        String resName = viewT.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
