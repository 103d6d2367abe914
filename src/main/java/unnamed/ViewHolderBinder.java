package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface ViewHolderBinder {
   /**
    * Binds one item at the given position; item and holder must be non-null.
    */
   void bindViewHolder(int position, @NotNull Object item, @NotNull RecyclerView.jlFRFHM5KJ holder);
}
