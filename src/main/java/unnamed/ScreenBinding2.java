/*
 * Holds typed references to one screen's views: the root, header, content and footer containers,
 * an icon, and title and message text. It also keeps a slot for a DbHelper view model, and
 * concrete subclasses implement setViewModel. The constructor hands the root view and binding
 * component to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout  footerLayout;

    @NonNull
    public final TextView messageView;

    public DbHelper viewModel;

    public ScreenBinding2(Object bindingComponent, View root, ImageView icon, RelativeLayout headerLayout, RelativeLayout contentLayout, RelativeLayout footerLayout, ConstraintLayout rootLayout, TextView titleView, TextView messageView) {
        // Zero tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(DbHelper viewModel);
}
