/*
 * Holds final references to a fixed set of views: a ScrollView returned as the root, one Button,
 * one CardView, three ImageViews, a ProgressBar and sixteen TextViews. Each reference is set once
 * in the constructor, so a holder keeps pointing at the same view objects for its whole life.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ViewBindingHolder implements androidx.viewbinding.ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        // Under the ViewBinding contract this is the view a caller attaches or displays; the other
        // views are reached through the fields, not through this method.
        return this.scrollView;
    }

    @NonNull public final ScrollView scrollView;

    @NonNull public final Button button;

    @NonNull public final CardView cardView;

    @NonNull public final ImageView imageView1;

    @NonNull public final ImageView imageView2;

    @NonNull public final ImageView imageView3;

    @NonNull public final ProgressBar progressBar;

    @NonNull public final TextView textView1;

    @NonNull public final TextView textView10;

    @NonNull public final TextView textView11;

    @NonNull public final TextView textView12;

    @NonNull public final TextView textView13;

    @NonNull public final TextView textView14;

    @NonNull public final TextView textView15;

    @NonNull public final TextView textView16;

    @NonNull public final TextView textView2;

    @NonNull public final TextView textView3;

    @NonNull public final TextView textView4;

    @NonNull public final TextView textView5;

    @NonNull public final TextView textView6;

    @NonNull public final TextView textView7;

    @NonNull public final TextView textView8;

    @NonNull public final TextView textView9;

    /**
     * The TextView parameters run 1, then 10 through 16, then 2 through 9, not in numeric order.
     * Because they share one type, a call that passes them in numeric order still compiles but
     * binds the wrong views to the fields.
     */
    public ViewBindingHolder(
            @NonNull ScrollView scrollView, @NonNull Button button, @NonNull CardView cardView,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ProgressBar progressBar,
            @NonNull TextView textView1, @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
            @NonNull TextView textView9) {
        this.scrollView = scrollView;
        this.button = button;
        this.cardView = cardView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.progressBar = progressBar;
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

}
