package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the help screens' toolbar include (vocToolbar in activity_voc_instructions.xml),
 * written by hand as view binding generates it: the toolbar and its back button
 * (HelpInstructionsBinding checks the logo and title are there too).
 */
public final class HelpToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;
    @NonNull
    public final ImageButton backButton;

    public HelpToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }
}
