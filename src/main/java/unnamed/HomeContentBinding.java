/*
 * View binding for a home content layout that keeps the root ConstraintLayout and its
 * RecyclerView, and returns the root from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeContentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top-level view, handed out by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The list view inside the layout, kept from the constructor arguments.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public HomeContentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubscribe, @NonNull Button btnStart, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageButton hideIcon, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) this.rootView;
    }
}
