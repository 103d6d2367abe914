/*
 * View-binding holder for a screen with a title and a RecyclerView inside a ConstraintLayout. It
 * only stores the three views it receives, and getRoot returns the ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView titleText;

   public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
