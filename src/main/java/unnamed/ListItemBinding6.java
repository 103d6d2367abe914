/*
 * Binding holder for a list item layout that keeps only the root ConstraintLayout and returns it
 * from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.belmelio.app.ui.widget.StrikeThroughTextView;
import com.belmelio.app.util.RoundRectCornerImageView;

public final class ListItemBinding6 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Seventeen child views are accepted and discarded; only the first argument is stored, so code
     * needing a child must find it from the root.
     */
    public ListItemBinding6(@NonNull ConstraintLayout root, @NonNull TextView unused1, @NonNull TextView unused2, @NonNull Group unused3, @NonNull AppCompatImageView unused4, @NonNull RoundRectCornerImageView unused5, @NonNull AppCompatImageView unused6, @NonNull TextView unused7, @NonNull TextView unused8, @NonNull TextView unused9, @NonNull TextView unused10, @NonNull TextView unused11, @NonNull TextView unused12, @NonNull TextView unused13, @NonNull TextView unused14, @NonNull StrikeThroughTextView unused15, @NonNull TextView unused16, @NonNull TextView unused17) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same root instance on each call.
        return root;
    }
}
