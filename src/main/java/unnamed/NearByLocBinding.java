/*
 * Binds the near-me row: bind looks up only the label, and the row view itself serves as both the
 * root and the button.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmelio.app.R;

/**
 * The near-me row of the search list header (row_search_header's viewNearByLoc): the whole row is
 * the button, txt_near_me its label.
 */
public final class NearByLocBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View nearMeButton;

  @NonNull
  public final TextView nearMeText;

  public NearByLocBinding(@NonNull LinearLayout rootView, @NonNull View nearMeButton,
      @NonNull TextView nearMeText) {
    this.rootView = rootView;
    this.nearMeButton = nearMeButton;
    this.nearMeText = nearMeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NearByLocBinding bind(@NonNull View view) {
    // findChildViewById searches only the row's children, not the row itself, so the label must
    // sit inside the row.
    TextView nearMeText = ViewBindings.findChildViewById(view, R.id.txt_near_me);
    if (nearMeText == null) {
      String missingId = view.getResources().getResourceName(R.id.txt_near_me);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout root = (LinearLayout) view;
    // root is passed twice, so nearMeButton and rootView are the same object. The cast above
    // throws unless the row is a LinearLayout.
    return new NearByLocBinding(root, root, nearMeText);
  }
}
