/*
 * Binds a toolbar layout rooted at an AppBarLayout. bind looks up each required child by id and
 * fails at the first one missing. Only the back button, logo and title are kept as fields; the
 * toolbar, action button, dummy view and red club history image are checked but not stored.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.belmelio.app.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppBarLayout root;
    @NonNull
    public final TextView titleText;

    /**
     * The constructor stores the references without any lookup; bind is the checked way to build
     * one.
     */
    public ToolbarBinding(@NonNull AppBarLayout appBarLayout, @NonNull ImageButton imageButton, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = appBarLayout;
        this.backButton = imageButton;
        this.logoImage = imageView;
        this.titleText = textView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // i always holds the id currently being checked, so the exception names the first view
        // that is missing.
        int i = R.id.app_toolbar;
        // The lookups run in this order and stop at the first absent id, so when several views are
        // missing only the earliest one is reported.
        if (((Toolbar) ViewBindings.findChildViewById(view, R.id.app_toolbar)) != null) {
            i = R.id.btn_tool_bar_action;
            if (((Button) ViewBindings.findChildViewById(view, R.id.btn_tool_bar_action)) != null) {
                i = R.id.btn_tool_bar_back;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_tool_bar_back);
                if (imageButton != null) {
                    i = R.id.dummy_view;
                    if (ViewBindings.findChildViewById(view, R.id.dummy_view) != null) {
                        i = R.id.img_logo;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_logo);
                        if (imageView != null) {
                            i = R.id.ivRedClubHistory;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivRedClubHistory)) != null) {
                                i = R.id.txt_title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title);
                                if (textView != null) {
                                    // The root cast requires the bound view to be an AppBarLayout;
                                    // any other view type throws ClassCastException.
                                    return new ToolbarBinding((AppBarLayout) view, imageButton, imageView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the missing id. For example, a layout
        // without txt_title reports that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // unnamed.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
