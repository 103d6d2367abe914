/*
 * Holds a ConstraintLayout root and its icon, title and HtmlTextView description views so callers
 * reach them without lookups. It has no bind or inflate factory, so the caller must supply all
 * four views, and getRoot returns the root passed in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.ui.widget.HtmlTextView;

public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    public final HtmlTextView description;
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title;

    public ListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull HtmlTextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
