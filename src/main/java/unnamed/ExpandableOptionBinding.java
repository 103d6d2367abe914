/*
 * Gives typed access to the views of the expandable_option layout so callers avoid repeated
 * lookups. inflate builds the view tree without attaching it and passes it to bind. bind casts the
 * root to LinearLayout, and the private constructor then looks up each child by id once. getRoot
 * hands back that same root, which the caller places in its list or parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.R;

/**
 * Binding of expandable_option.xml (written by hand as view binding generates it; the class was
 * missing): one e-wallet / instant-payment row of a pay-now section, with its phone verification
 * views. PaymentMethodViewHolder and PaymentMethodAdapter use it.
 */
public final class ExpandableOptionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View phoneVerifyGrp;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final com.belmelio.app.ui.widget.HtmlTextView warningText;
    @NonNull
    public final LinearLayout optionView;
    @NonNull
    public final ImageView paymentOptionImg;
    @NonNull
    public final TextView paymentOptionNameTv;
    @NonNull
    public final TextView paymentOptionLink;
    @NonNull
    public final TextView countryCodeTv;
    @NonNull
    public final EditText phoneEt;
    @NonNull
    public final Button confirmBtn;
    @NonNull
    public final TextView paymentTncTv;

    private ExpandableOptionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each id is searched once in the root's subtree, and the final fields keep those views
        // for the life of this binding. Reading them later costs no further lookups, and each
        // binding is tied to exactly one inflated tree.
        this.phoneVerifyGrp = rootView.findViewById(R.id.phoneVerifyGrp);
        this.checkBox = rootView.findViewById(R.id.checkBox);
        this.warningText = rootView.findViewById(R.id.warningText);
        this.optionView = rootView.findViewById(R.id.optionView);
        this.paymentOptionImg = rootView.findViewById(R.id.paymentOptionImg);
        this.paymentOptionNameTv = rootView.findViewById(R.id.paymentOptionNameTv);
        this.paymentOptionLink = rootView.findViewById(R.id.paymentOptionLink);
        this.countryCodeTv = rootView.findViewById(R.id.countryCodeTv);
        this.phoneEt = rootView.findViewById(R.id.phoneEt);
        this.confirmBtn = rootView.findViewById(R.id.confirmBtn);
        this.paymentTncTv = rootView.findViewById(R.id.paymentTncTv);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the view given to bind; adding it to a parent or a view holder is left to the
        // caller.
        return rootView;
    }

    @NonNull
    public static ExpandableOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Not attached to parent here; parent only supplies the layout parameters.
        return bind(inflater.inflate(R.layout.expandable_option, parent, false));
    }

    @NonNull
    public static ExpandableOptionBinding bind(@NonNull View rootView) {
        // The cast is a precondition on the layout: its root element must be a LinearLayout, or
        // bind throws ClassCastException before any child is looked up.
        return new ExpandableOptionBinding((LinearLayout) rootView);
    }
}
