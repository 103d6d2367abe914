/*
 * Turns the create_gc_steps_vh layout into typed view references. Both inflate overloads inflate
 * the layout detached, optionally add it to the parent, then hand it to bind. bind finds five
 * child views by id and wraps them with the root. A binding exists only when every view is found,
 * because the private constructor is reached from bind alone and bind throws first.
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
 * View binding of create_gc_steps_vh.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class CreateGcStepsVhBinding implements ViewBinding {
    /**
     * bind casts the view it is given to RelativeLayout, so a layout whose root is another type
     * fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final androidx.cardview.widget.CardView cvStepIcon;

    @NonNull
    public final android.widget.ImageView imgStepIcon;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llStep;

    @NonNull
    public final android.widget.TextView txtCreateGcStepsTitle;

    @NonNull
    public final android.view.View viewDashedLine;

    private CreateGcStepsVhBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.cardview.widget.CardView cvStepIcon, @NonNull android.widget.ImageView imgStepIcon, @NonNull androidx.appcompat.widget.LinearLayoutCompat llStep, @NonNull android.widget.TextView txtCreateGcStepsTitle, @NonNull android.view.View viewDashedLine) {
        this.rootView = rootView;
        this.cvStepIcon = cvStepIcon;
        this.imgStepIcon = imgStepIcon;
        this.llStep = llStep;
        this.txtCreateGcStepsTitle = txtCreateGcStepsTitle;
        this.viewDashedLine = viewDashedLine;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateGcStepsVhBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against a parent, and the
        // returned view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateGcStepsVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root; with true it would
        // return the parent. The parent is still passed so the root gets layout params that suit
        // it.
        View root = inflater.inflate(R.layout.create_gc_steps_vh, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateGcStepsVhBinding bind(@NonNull View rootView) {
        // findViewById checks the root and then its descendants. These lookups run in a fixed
        // order, so the exception names only the first id that is missing.
        androidx.cardview.widget.CardView cvStepIcon = rootView.findViewById(R.id.cv_step_icon);
        if (cvStepIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_step_icon));
        }
        android.widget.ImageView imgStepIcon = rootView.findViewById(R.id.img_step_icon);
        if (imgStepIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_step_icon));
        }
        androidx.appcompat.widget.LinearLayoutCompat llStep = rootView.findViewById(R.id.ll_step);
        if (llStep == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_step));
        }
        android.widget.TextView txtCreateGcStepsTitle = rootView.findViewById(R.id.txt_create_gc_steps_title);
        if (txtCreateGcStepsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_create_gc_steps_title));
        }
        android.view.View viewDashedLine = rootView.findViewById(R.id.view_dashed_line);
        if (viewDashedLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_dashed_line));
        }
        // The constructor gets here only after all five lookups have returned non-null views.
        return new CreateGcStepsVhBinding((android.widget.RelativeLayout) rootView, cvStepIcon, imgStepIcon, llStep, txtCreateGcStepsTitle, viewDashedLine);
    }
}
