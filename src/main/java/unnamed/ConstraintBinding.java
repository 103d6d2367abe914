package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding that exposes the root constraint layout and its title; getRoot returns that
 * root.
 */
public final class ConstraintBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;

    public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.root = rootView;
        this.title = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
