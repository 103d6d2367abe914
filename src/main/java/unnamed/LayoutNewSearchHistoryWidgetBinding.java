/*
 * Wraps the search history widget's root, list and title as typed fields. inflate creates the
 * layout without attaching it and passes the view to bind. bind checks the list first and then the
 * title, throwing on the first one that is absent, and only then builds the binding around the
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the home search history widget (layout_new_search_history_widget): title and horizontal list.
 */
public final class LayoutNewSearchHistoryWidgetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView searchHistoryRv;
    @NonNull
    public final TextView searchHistoryTitle;

    public LayoutNewSearchHistoryWidgetBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView searchHistoryRv, @NonNull TextView searchHistoryTitle) {
        this.root = root;
        this.searchHistoryRv = searchHistoryRv;
        this.searchHistoryTitle = searchHistoryTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNewSearchHistoryWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false means the parent is used only to give the root layout params and the
        // caller still has to add the view. A null parent returns the root with no layout params
        // from a container.
        return bind(inflater.inflate(R.layout.layout_new_search_history_widget, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static LayoutNewSearchHistoryWidgetBinding bind(@NonNull View rootView) {
        // The lookup order decides the error: when both views are missing, the message names
        // searchHistoryRv.
        RecyclerView searchHistoryRv = ViewBindings.findChildViewById(rootView, R.id.searchHistoryRv);
        if (searchHistoryRv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.searchHistoryRv));
        }
        TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, R.id.searchHistoryTitle);
        if (searchHistoryTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.searchHistoryTitle));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
        // lookups have passed.
        return new LayoutNewSearchHistoryWidgetBinding((ConstraintLayout) rootView, searchHistoryRv, searchHistoryTitle);
    }
}
