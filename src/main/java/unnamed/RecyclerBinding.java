/*
 * A data-binding base class that exposes the root ConstraintLayout, a RecyclerView and a TextView
 * of a layout. Concrete binding subclasses are expected to pass the views in through the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textView;

  public RecyclerBinding(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
    // The trailing 0 tells ViewDataBinding that this binding observes no local fields.
    super(obj, view, 0);
    this.rootLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
