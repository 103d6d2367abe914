/*
 * Inflates the password row layout and keeps direct references to its root and three text views.
 * inflate looks up each required child in a fixed order. If one is absent, it throws
 * NullPointerException naming that child's resource id; otherwise it builds the binding from the
 * views it found. getRoot hands back the root so callers can place the row in a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The row_password_type binding.
 */
public final class PasswordTypeRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView editPasswordBtn;

    @NonNull
    public final TextView passwordEt;

    @NonNull
    public final TextView passwordTitle;


    public PasswordTypeRowBinding(@NonNull ConstraintLayout root, @NonNull TextView editPasswordBtn, @NonNull TextView passwordEt, @NonNull TextView passwordTitle) {
        this.root = root;
        this.editPasswordBtn = editPasswordBtn;
        this.passwordEt = passwordEt;
        this.passwordTitle = passwordTitle;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static PasswordTypeRowBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching; a given parent only supplies layout parameters, and null is
        // accepted.
        View view = layoutInflater.inflate(R.layout.row_password_type, viewGroup, false);

        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing one; for example, a missing passwordEt leaves id at R.id.passwordEt.
        int id = R.id.barrier1;


        // The barrier and passwordView must be present, but the binding does not store them.
        Barrier passwordTitleBarrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier1);
        if (passwordTitleBarrier != null) {
            id = R.id.editPasswordBtn;


            TextView editPasswordBtn = (TextView) ViewBindings.findChildViewById(view, R.id.editPasswordBtn);
            if (editPasswordBtn != null) {
                id = R.id.passwordEt;


                TextView passwordEt = (TextView) ViewBindings.findChildViewById(view, R.id.passwordEt);
                if (passwordEt != null) {
                    id = R.id.passwordTitle;

                    TextView passwordTitle = (TextView) ViewBindings.findChildViewById(view, R.id.passwordTitle);
                    if (passwordTitle != null) {
                        id = R.id.passwordView;

                        View passwordView = ViewBindings.findChildViewById(view, R.id.passwordView);
                        if (passwordView != null) {
                            // The inflated view is cast to ConstraintLayout, so the layout's
                            // top-level view must be one.
                            return new PasswordTypeRowBinding((ConstraintLayout) view, editPasswordBtn, passwordEt, passwordTitle);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
