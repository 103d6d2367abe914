/*
 * Holds the views of an item_gc_template row. inflate() inflates the layout unattached, adds it to
 * the parent if asked, then hands it to bind(). bind() looks up the image and title views by id
 * and builds the binding through the private constructor. bind() throws NullPointerException
 * naming the missing view's resource if either view is absent, and ClassCastException if the root
 * is not a LinearLayout.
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
 * View binding of item_gc_template.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ItemGcTemplateBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.belmelio.app.util.RoundRectCornerImageView imgGcTemplate;

    @NonNull
    public final android.widget.TextView txtGcTemplateTitle;

    private ItemGcTemplateBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.belmelio.app.util.RoundRectCornerImageView imgGcTemplate, @NonNull android.widget.TextView txtGcTemplateTitle) {
        this.rootView = rootView;
        this.imgGcTemplate = imgGcTemplate;
        this.txtGcTemplateTitle = txtGcTemplateTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGcTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGcTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the row itself rather than the parent, so
        // bind() receives the LinearLayout; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_gc_template, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGcTemplateBinding bind(@NonNull View rootView) {
        com.belmelio.app.util.RoundRectCornerImageView imgGcTemplate = rootView.findViewById(R.id.img_gc_template);
        if (imgGcTemplate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_gc_template));
        }
        android.widget.TextView txtGcTemplateTitle = rootView.findViewById(R.id.txt_gc_template_title);
        if (txtGcTemplateTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_gc_template_title));
        }
        // The cast comes after both checks, so a missing view is reported before a wrong root
        // type.
        return new ItemGcTemplateBinding((android.widget.LinearLayout) rootView, imgGcTemplate, txtGcTemplateTitle);
    }
}
