/*
 * Binds the home tagline layout to typed fields. inflate parses the layout without attaching it
 * and hands the root to bind. bind looks up the image and the two text views by id and builds the
 * binding around the root. A binding is made only when all three views exist; otherwise bind
 * throws before anything is built, so every field of a built binding refers to a view inside root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the home tagline section (view_bottom_section_home).
 */
public final class ViewBottomSectionHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView tagLineIv;
    @NonNull
    public final TextView tagLineTitleTv;
    @NonNull
    public final TextView tagLineSummaryTv;

    public ViewBottomSectionHomeBinding(@NonNull ConstraintLayout root, @NonNull ImageView tagLineIv, @NonNull TextView tagLineTitleTv, @NonNull TextView tagLineSummaryTv) {
        this.root = root;
        this.tagLineIv = tagLineIv;
        this.tagLineTitleTv = tagLineTitleTv;
        this.tagLineSummaryTv = tagLineSummaryTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewBottomSectionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent, when given, only supplies layout parameters for the root, and the root is
        // never attached to it, so the caller adds getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.view_bottom_section_home, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static ViewBottomSectionHomeBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's children and below, not the root itself. The
        // lookups run in field order, so if two ids are absent the exception names tagLineIv
        // first.
        ImageView tagLineIv = ViewBindings.findChildViewById(rootView, R.id.tagLineIv);
        if (tagLineIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagLineIv));
        }
        TextView tagLineTitleTv = ViewBindings.findChildViewById(rootView, R.id.tagLineTitleTv);
        if (tagLineTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagLineTitleTv));
        }
        TextView tagLineSummaryTv = ViewBindings.findChildViewById(rootView, R.id.tagLineSummaryTv);
        if (tagLineSummaryTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagLineSummaryTv));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ViewBottomSectionHomeBinding((ConstraintLayout) rootView, tagLineIv, tagLineTitleTv, tagLineSummaryTv);
    }
}
