/*
 * Builds the typed holder of one loyalty FAQ entry. inflate turns the layout into views and passes
 * the root to bind. bind finds the question and answer text views by id and keeps them with the
 * root. bind throws if either view is absent, so a built binding always holds both.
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
 * View binding of view_holder_loyalty_faq.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ViewHolderLoyaltyFaqBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtFaqQuestion;

    @NonNull
    public final android.widget.TextView txtFaqAnswer;

    private ViewHolderLoyaltyFaqBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtFaqQuestion, @NonNull android.widget.TextView txtFaqAnswer) {
        this.rootView = rootView;
        this.txtFaqQuestion = txtFaqQuestion;
        this.txtFaqAnswer = txtFaqAnswer;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView below does it instead, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_holder_loyalty_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderLoyaltyFaqBinding bind(@NonNull View rootView) {
        // findViewById searches the root too. The question is checked first, so if both views are
        // absent, txtFaqQuestion is named.
        android.widget.TextView txtFaqQuestion = rootView.findViewById(R.id.txtFaqQuestion);
        if (txtFaqQuestion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtFaqQuestion));
        }
        android.widget.TextView txtFaqAnswer = rootView.findViewById(R.id.txtFaqAnswer);
        if (txtFaqAnswer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtFaqAnswer));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ViewHolderLoyaltyFaqBinding((android.widget.LinearLayout) rootView, txtFaqQuestion, txtFaqAnswer);
    }
}
