/*
 * View binding for a payment option row. inflate builds the row layout without attaching it, looks
 * up each required child by id in a fixed order, and returns a binding holding the root, check
 * box, image and name text. When a lookup fails the chain stops, and the id of the first missing
 * view is turned into its resource name for a NullPointerException.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;

public final class PaymentOptionItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox paymentOptionCb;

    @NonNull
    public final ImageView paymentOptionImg;

    @NonNull
    public final TextView paymentOptionNameTv;

    public PaymentOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox paymentOptionCb,
            @NonNull ImageView paymentOptionImg, @NonNull TextView paymentOptionNameTv) {
        this.root = rootView;
        this.paymentOptionCb = paymentOptionCb;
        this.paymentOptionImg = paymentOptionImg;
        this.paymentOptionNameTv = paymentOptionNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup group) {
        // Because attachToRoot is false, the parent only supplies layout params and the caller
        // adds the view.
        View view = inflater.inflate(R.layout.row_payment_horizontal_item, group, false);
        // id tracks the view being looked up, so after any failed check it names the one that was
        // missing.
        int id = R.id.paymentOptionCb;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.paymentOptionCb);
        if (checkBox != null) {
            id = R.id.paymentOptionImg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.paymentOptionImg);
            if (imageView != null) {
                id = R.id.paymentOptionNameTv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.paymentOptionNameTv);
                if (textView != null) {
                    id = R.id.view1;
                    // view1 must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.view1) != null) {
                        // The cast requires the layout's root view to be a ConstraintLayout.
                        return new PaymentOptionItemBinding((ConstraintLayout) view, checkBox, imageView, textView);
                    }
                }

            }
        }
        String resourceNotFound = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceNotFound));
    }
}
