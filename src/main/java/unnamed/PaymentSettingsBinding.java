/*
 * Gives typed access to the payment settings screen's views. inflate builds the layout and hands
 * its root to bind, which wraps it. The constructor looks up each view by id once, so callers read
 * fields instead of searching the tree. getRoot returns that same LinearLayout.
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
 * Binding of payment_settings.xml, written by hand as view binding generates it: the views by id.
 */
public final class PaymentSettingsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.ImageView imgNoLinkedAcount;
    @NonNull
    public final android.widget.TextView txtNoLinkedAcountDesc;
    @NonNull
    public final android.widget.TextView txtNoLinkedAcount;
    @NonNull
    public final android.widget.Button btnGoHomePage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvPaymentOptions;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.widget.Button btnToolBarBack;
    @NonNull
    public final android.widget.ProgressBar progress;

    /**
     * Each field is found by id anywhere under the root, so the views may sit at any depth of the
     * layout.
     */
    private PaymentSettingsBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.imgNoLinkedAcount = rootView.findViewById(R.id.img_no_linked_acount);
        this.txtNoLinkedAcountDesc = rootView.findViewById(R.id.txt_no_linked_acount_desc);
        this.txtNoLinkedAcount = rootView.findViewById(R.id.txt_no_linked_acount);
        this.btnGoHomePage = rootView.findViewById(R.id.btnGoHomePage);
        this.rcvPaymentOptions = rootView.findViewById(R.id.rcv_payment_options);
        this.txtTitle = rootView.findViewById(R.id.txtTitle);
        this.btnToolBarBack = rootView.findViewById(R.id.btnToolBarBack);
        this.progress = rootView.findViewById(R.id.progress);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build the root's layout params. Attaching happens in the
        // next step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.payment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentSettingsBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, as the layout's top view is; any other view fails the
        // cast.
        return new PaymentSettingsBinding((android.widget.LinearLayout) rootView);
    }
}
