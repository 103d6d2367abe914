package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.belmelio.app.R;

public final class ToolbarBinding2 implements RootViewHolder {
    @NonNull
    public static void bind(@NonNull View view) {
        int id = R.id.app_toolbar;
        if ((Toolbar) StringUtils2.findView(R.id.app_toolbar, view) != null) {
            id = R.id.btn_tool_bar_back;
            if ((ImageButton) StringUtils2.findView(R.id.btn_tool_bar_back, view) != null) {
                id = R.id.dummy_view;
                if (StringUtils2.findView(R.id.dummy_view, view) != null) {
                    id = R.id.txt_title;
                    if ((TextView) StringUtils2.findView(R.id.txt_title, view) != null) {
                        // Throws ClassCastException if the root view is not an AppBarLayout.
                        AppBarLayout layout = (AppBarLayout) view;
                        return;
                    }
                }
            }
        }

        // id is the lookup that failed. For example, it is txt_title when the first three views
        // were found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
