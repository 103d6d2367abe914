package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * An abstract data-binding holder with non-null references to the views of one layout. These
 * include a back image button, three floating action buttons and their menu, a card, containers, a
 * recycler view, a progress bar, text views, and three nested bindings for the card item, header
 * and toolbar. The constructor only stores each given view in the matching field and passes the
 * root view on to ViewDataBinding. The class has no behaviour of its own.
 */
public abstract class HotelCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final FloatingActionButton bookFab;
    @NonNull
    public final FloatingActionMenu actionMenu;
    @NonNull
    public final CardView priceCard;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final FloatingActionButton shareFab;
    /**
     * This is a nested binding rather than a view, so the views inside that card item are reached
     * through it.
     */
    @NonNull
    public final CardItemBinding3 cardItem;
    /**
     * It is typed only as the general ViewBinding interface, so callers must cast it before
     * reaching any of its views.
     */
    @NonNull
    public final androidx.viewbinding.ViewBinding header;
    @NonNull
    public final FloatingActionButton addFab;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView errorText;

    /**
     * The order of the arguments must match the assignments below. Because several parameters
     * share a type, such as the three FloatingActionButton arguments and the four TextView
     * arguments, swapping two of them still compiles but binds the wrong view.
     */
    public HotelCardBinding(Object obj, View view, ImageButton backButton,
                            FloatingActionButton bookFab, FloatingActionMenu actionMenu,
                            CardView priceCard, FrameLayout contentContainer, View divider,
                            FloatingActionButton shareFab, CardItemBinding3 cardItem, androidx.viewbinding.ViewBinding header,
                            FloatingActionButton addFab, FrameLayout loadingContainer, ToolbarBinding toolbar,
                            ProgressBar progressBar, ConstraintLayout footerLayout, RecyclerView recyclerView,
                            ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
                            TextView priceText, TextView errorText) {
        // The 0 is the local field count given to ViewDataBinding, so this binding observes no
        // local fields.
        super(obj, view, 0);

        this.backButton = backButton;
        this.bookFab = bookFab;
        this.actionMenu = actionMenu;
        this.priceCard = priceCard;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.shareFab = shareFab;
        this.cardItem = cardItem;
        this.header = header;
        this.addFab = addFab;
        this.loadingContainer = loadingContainer;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.errorText = errorText;
    }
}
