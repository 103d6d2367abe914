/*
 * Inflates the payment error dialog and finds its animation, button, title, summary and the view
 * with id visible; both inflate overloads lead to bind, which wraps the root in a new binding
 * whose constructor does the lookups.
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
 * Binding of dialog_payment_error.xml, written by hand as view binding generates it: the views by id.
 */
public final class DialogPaymentErrorBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView paymentErrorIv;
    @NonNull
    public final android.widget.Button dialogBtn;
    @NonNull
    public final android.widget.TextView dialogTitle;
    @NonNull
    public final android.view.View visible;
    @NonNull
    public final android.widget.TextView dialogSummary;

    /**
     * All five lookups happen here, so bind and both inflate overloads share one path.
     */
    private DialogPaymentErrorBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.paymentErrorIv = rootView.findViewById(R.id.paymentErrorIv);
        this.dialogBtn = rootView.findViewById(R.id.dialogBtn);
        this.dialogTitle = rootView.findViewById(R.id.dialogTitle);
        this.visible = rootView.findViewById(R.id.visible);
        this.dialogSummary = rootView.findViewById(R.id.dialogSummary);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent can still supply layout params, then added by hand
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_payment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentErrorBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; any other view type throws ClassCastException here.
        return new DialogPaymentErrorBinding((android.widget.LinearLayout) rootView);
    }
}
