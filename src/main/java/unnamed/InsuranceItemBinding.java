package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The insurance row of the add-ons list (AddOnsAdapter.InsuranceViewHolder): termsInput is the line whose text
 * titles the insurance's terms sheet (InsuranceTermsAction).
 */
public final class InsuranceItemBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView termsInput;

    public InsuranceItemBinding(@NonNull View rootView, @NonNull TextView termsInput) {
        this.rootView = rootView;
        this.termsInput = termsInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
