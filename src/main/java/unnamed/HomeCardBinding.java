/*
 * View binding for a card layout that holds direct, non-null references to the card root and its
 * child views, so callers reach them without further lookups, and getRoot returns the card. The
 * constructor only stores what it is given, so callers must pass views in its parameter order,
 * where search input and icon come before container and description.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class HomeCardBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HtmlTextView description;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView savingsText;

    @NonNull
    public final TextView daysLeftText;

    @NonNull
    public final ImageView icon;

    public HomeCardBinding(@NonNull CardView rootView, @NonNull EditText searchInput,
                            @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull HtmlTextView description,
                            @NonNull TextView savingsText, @NonNull TextView daysLeftText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.icon = icon;
        this.container = container;
        this.description = description;
        this.savingsText = savingsText;
        this.daysLeftText = daysLeftText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
