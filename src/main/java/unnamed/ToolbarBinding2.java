/*
 * Checks that a toolbar layout contains four required children and otherwise throws, naming the
 * first missing id. Nothing is returned or kept.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.belmelio.app.R;

public final class ToolbarBinding2 {
    @NonNull
    public static void bind(@NonNull View view) {
        // The id always holds the view currently being checked, so after a failed lookup it names
        // that view in the exception.
        int id = R.id.app_toolbar;
        if ((Toolbar) ViewBindings.findChildViewById(view, R.id.app_toolbar) != null) {
            id = R.id.btn_tool_bar_back;
            if ((ImageButton) ViewBindings.findChildViewById(view, R.id.btn_tool_bar_back) != null) {
                id = R.id.dummy_view;
                if (ViewBindings.findChildViewById(view, R.id.dummy_view) != null) {
                    id = R.id.txt_title;
                    // The children are checked in a fixed order: toolbar, back button, dummy view,
                    // then title.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_title) != null) {
                        // This cast throws a ClassCastException if the root view is not an
                        // AppBarLayout.
                        AppBarLayout layout = (AppBarLayout) view;
                        return;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
