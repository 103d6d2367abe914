/*
 * Wraps the loyalty info layout so callers reach its logo image and tag text as fields. inflate
 * builds the view tree and hands it to bind, which looks up both children and only then creates
 * the binding, so every instance holds views already found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/layout_hd_loyalty_info.xml, written as the build tool generates it. */
public final class LoyaltyInfoWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView tagView;

  /**
   * Private, so instances come only from bind, after both lookups succeeded.
   */
  private LoyaltyInfoWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoView, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyInfoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params while attachToRoot stays false; the view is added
    // below only when asked, so it is attached once.
    View root = inflater.inflate(R.layout.layout_hd_loyalty_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyInfoWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the id being checked, so a failed lookup jumps out with the missing view's id and
    // the error names its resource.
    missingId: {
      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new LoyaltyInfoWidgetBinding((LinearLayout) rootView, logoView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
