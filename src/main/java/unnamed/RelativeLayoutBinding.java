/*
 * Data-binding base for a RelativeLayout with title, amount, date and status texts. The
 * constructor assigns its four TextView arguments to the fields in that order and passes 0 to
 * ViewDataBinding as the count of observed local fields. The viewModel field is not set in this
 * class; subclasses implement setViewModel to receive the DbHelper.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    public DbHelper viewModel;
    @NonNull
    public final RelativeLayout rootLayout;

    public RelativeLayoutBinding(Object obj, View view, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.rootLayout = relativeLayout;
        this.titleText = textView;
        this.amountText = textView2;
        this.dateText = textView3;
        this.statusText = textView4;
    }

    public abstract void setViewModel(DbHelper viewModel);
}
