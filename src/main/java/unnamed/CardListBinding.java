/*
 * Holds the root ConstraintLayout plus a CardView, RecyclerView and TextView of one layout, so
 * callers reach them as fields; getRoot returns the root for the ViewBinding contract.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final CardView cardView;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView textView;

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   /**
    * Stores the given views as they are; nothing here checks them or where they sit in the
    * hierarchy.
    */
   public CardListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.recyclerView = recyclerView;
      this.textView = textView;
   }
}
