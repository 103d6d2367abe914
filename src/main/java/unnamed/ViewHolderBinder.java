package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface ViewHolderBinder {
   /**
    * A row of the adapter was tapped: its position, its item and the adapter it belongs to (the
    * help screens tell the question and category adapters apart by it); item and adapter are
    * non-null.
    */
   void bindViewHolder(int position, @NotNull Object item, @NotNull RecyclerView.Adapter<?> adapter);

}
