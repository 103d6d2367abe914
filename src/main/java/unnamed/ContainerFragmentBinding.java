/*
 * Inflates a layout whose root must be a FragmentContainerView and exposes that root as both the
 * binding's only field and its view-binding root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentContainerView;

import com.belmelio.app.R;

public final class ContainerFragmentBinding implements ViewBinding {
   @NonNull
   public final FragmentContainerView container;

   public ContainerFragmentBinding(@NonNull FragmentContainerView container) {
      this.container = container;
   }

   @NonNull
   public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
      View rootView = inflater.inflate(R.layout.layout_container_red_club_tier, parent, false);
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ContainerFragmentBinding((FragmentContainerView)rootView);
      }
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.container;
   }
}
