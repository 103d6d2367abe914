/*
 * View-binding holder for a ConstraintLayout-rooted sheet with a search field, two icons and ten
 * text views. The static bind method looks each view up by id under the given root and passes them
 * positionally to the constructor; getRoot hands back the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchInput;

    /**
     * Arguments are matched by position: the EditText, then closeIcon and searchIcon, then ten
     * TextViews in the order title, subtitle, hint, empty, count, price, address, rating, status,
     * footer. Swapping two arguments of the same type compiles but binds the wrong view.
     */
    public SearchBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10) {
        this.root = constraintLayout;
        this.searchInput = editText;
        this.closeIcon = imageView;
        this.searchIcon = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.hintText = textView3;
        this.emptyText = textView4;
        this.countText = textView5;
        this.priceText = textView6;
        this.addressText = textView7;
        this.ratingText = textView8;
        this.statusText = textView9;
        this.footerText = textView10;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Binds layout_change_gc_message_sheet.xml, whose root is the ConstraintLayout. */
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // The cast requires rootView itself to be the ConstraintLayout, or a ClassCastException is
        // thrown. Each findViewById searches that root and its descendants and returns null for an
        // id it cannot find; this method passes the results on without checking them.
        return new SearchBarBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.belmelio.app.R.id.searchInput),
                rootView.findViewById(com.belmelio.app.R.id.closeIcon),
                rootView.findViewById(com.belmelio.app.R.id.searchIcon),
                rootView.findViewById(com.belmelio.app.R.id.titleText),
                rootView.findViewById(com.belmelio.app.R.id.subtitleText),
                rootView.findViewById(com.belmelio.app.R.id.hintText),
                rootView.findViewById(com.belmelio.app.R.id.emptyText),
                rootView.findViewById(com.belmelio.app.R.id.countText),
                rootView.findViewById(com.belmelio.app.R.id.priceText),
                rootView.findViewById(com.belmelio.app.R.id.addressText),
                rootView.findViewById(com.belmelio.app.R.id.ratingText),
                rootView.findViewById(com.belmelio.app.R.id.statusText),
                rootView.findViewById(com.belmelio.app.R.id.footerText));
    }
}
