/*
 * Binds layout_fragment_storyly, holding its LinearLayout root and one required child view,
 * secondaryView, of the StorylyView type. inflate builds the tree and bind fetches that single id,
 * throwing if it is absent.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/layout_fragment_storyly.xml, written as the build tool generates it. */
public final class LayoutFragmentStorylyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.fentavio.storyly.StorylyView secondaryView;

  private LayoutFragmentStorylyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.fentavio.storyly.StorylyView secondaryView) {
    this.rootView = rootView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentStorylyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentStorylyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_fragment_storyly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentStorylyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.secondaryView;
      // findChildViewById returns null when the id is absent; the break then leaves the labeled
      // block with id still set to R.id.secondaryView, which the message below names.
      com.fentavio.storyly.StorylyView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      // Reached only when the view was found; the return skips the throw and casts the root to
      // LinearLayout.
      return new LayoutFragmentStorylyBinding((android.widget.LinearLayout) rootView, secondaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
