/*
 * A base view that keeps a layout resource id, stored in both layoutId and layoutResId, and the
 * context's LayoutInflater for subclasses to use.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class InflaterView extends ContextBaseView {
    public final int layoutId;

    public final int layoutResId;

    public final LayoutInflater inflater;

    @Deprecated
    public InflaterView(Context context, int i) {
        super(context);
        this.layoutId = i;
        this.layoutResId = i;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
