/*
 * An abstract data-binding base for a layout holding a RecyclerView and a title TextView. It
 * declares four variable slots that subclasses fill through the abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding3 extends ViewDataBinding  {
    public FaqAdapter item;
    public LineDividerDecoration2 profile;
    public DbHelper viewState;
    public Boolean enabled;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public ListItemBinding3(Object component, View root, RecyclerView recyclerViewIn, TextView titleViewIn) {
        // 0 local observable fields are declared, so the base binding tracks no observables for
        // this layout.
        super(component, root, 0);

        recyclerView = recyclerViewIn;
        titleView = titleViewIn;
    }

    public abstract void setItem(FaqAdapter itemVal);


    public abstract void setViewState(DbHelper viewStateVal);

    public abstract void setProfile(LineDividerDecoration2 viewStateVal);



    public abstract void setEnabled(Boolean viewStateVal);

}
