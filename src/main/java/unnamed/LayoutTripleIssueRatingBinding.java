/*
 * A view binding that holds a root ConstraintLayout and three nested IssueRatingBinding instances
 * named title, content and footer; getRoot returns the stored root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutTripleIssueRatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IssueRatingBinding titleBinding;
    @NonNull
    public final IssueRatingBinding contentBinding;
    @NonNull
    public final IssueRatingBinding footerBinding;

    /**
     * Stores the given references as they are; nothing is inflated or looked up here.
     */
    public LayoutTripleIssueRatingBinding(@NonNull ConstraintLayout root, @NonNull IssueRatingBinding titleBinding, @NonNull IssueRatingBinding contentBinding, @NonNull IssueRatingBinding footerBinding) {
        this.root = root;
        this.titleBinding = titleBinding;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
