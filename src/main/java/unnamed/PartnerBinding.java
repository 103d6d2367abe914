/*
 * Keeps typed references to the partner widget's heading, subheading, profit text and button, so
 * callers do not look them up again. inflate builds the view tree and passes it to bind. bind
 * finds each child by ID in a fixed order and only then creates the binding. getRoot hands back
 * the layout's top view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the home partner widget (partner_widget).
 */
public final class PartnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView subheadingText;
    @NonNull
    public final TextView profitDescText;
    @NonNull
    public final Button partnerButton;

    /**
     * Stores the views as given, with no null checks. Only instances made through bind are sure to
     * have all four views.
     */
    public PartnerBinding(@NonNull LinearLayout root, @NonNull TextView headingText, @NonNull TextView subheadingText, @NonNull TextView profitDescText, @NonNull Button partnerButton) {
        this.root = root;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.profitDescText = profitDescText;
        this.partnerButton = partnerButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params. The caller must still add
        // getRoot() to a parent itself.
        return bind(inflater.inflate(R.layout.partner_widget, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static PartnerBinding bind(@NonNull View rootView) {
        // The order of the checks only affects the error message. If headingText and partnerButton
        // are both absent, the exception names headingText and partnerButton is never searched.
        TextView headingText = ViewBindings.findChildViewById(rootView, R.id.headingText);
        if (headingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headingText));
        }
        TextView subheadingText = ViewBindings.findChildViewById(rootView, R.id.subheadingText);
        if (subheadingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subheadingText));
        }
        TextView profitDescText = ViewBindings.findChildViewById(rootView, R.id.profitDescText);
        if (profitDescText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profitDescText));
        }
        Button partnerButton = ViewBindings.findChildViewById(rootView, R.id.partnerButton);
        if (partnerButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.partnerButton));
        }
        // The cast needs the layout's top element to be a LinearLayout. Any other root type throws
        // ClassCastException here, and only after all four lookups have succeeded.
        return new PartnerBinding((LinearLayout) rootView, headingText, subheadingText, profitDescText, partnerButton);
    }
}
