/*
 * Wraps the service-guarantee layout's root and finds its six icon-and-label pairs by id, keeping
 * each in a final field so callers need no lookups of their own. The inflate methods create the
 * layout, attach it to a parent if asked, and pass the root to bind. bind looks up the twelve
 * children in a fixed order and builds the binding only when it finds all of them. The first child
 * it cannot find ends the search and throws with that id's resource name. bind also casts the root
 * to LinearLayout, so the layout's top element must be one.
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

/** View binding of res/layout/layout_hd_service_guarantee.xml, written as the build tool generates it. */
public final class ServiceGuaranteeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as the LinearLayout the layout's root must be.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six icon-and-label pairs are declared in the same order in which bind looks them up.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final TextView labelSix;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ServiceGuaranteeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconOne, @NonNull TextView labelOne, @NonNull ImageView iconTwo, @NonNull TextView labelTwo, @NonNull ImageView iconThree, @NonNull TextView labelThree, @NonNull ImageView iconFour, @NonNull TextView labelFour, @NonNull ImageView iconFive, @NonNull TextView labelFive, @NonNull ImageView iconSix, @NonNull TextView labelSix) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.iconTwo = iconTwo;
    this.labelTwo = labelTwo;
    this.iconThree = iconThree;
    this.labelThree = labelThree;
    this.iconFour = iconFour;
    this.labelFour = labelFour;
    this.iconFive = iconFive;
    this.labelFive = labelFive;
    this.iconSix = iconSix;
    this.labelSix = labelSix;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ServiceGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs. The parent is still passed, so its layout params apply.
    View root = inflater.inflate(R.layout.layout_hd_service_guarantee, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceGuaranteeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it could
    // not find, so the code after the block can name it.
    missingId: {
      // The lookups stop at the first absent view. If several are absent, only the earliest in
      // this order is reported.
      id = R.id.iconOne;
      // Returns null when no view under rootView carries the id.
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.iconSix;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view passed to bind is not a LinearLayout, even when
      // all twelve children were found.
      return new ServiceGuaranteeBinding((LinearLayout) rootView, iconOne, labelOne, iconTwo, labelTwo, iconThree, labelThree, iconFour, labelFour, iconFive, labelFive, iconSix, labelSix);
    }
    // getResourceName turns the numeric id into its readable resource name. A layout lacking
    // labelThree, for example, is reported by that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
