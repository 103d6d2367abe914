/*
 * Binds a card-list layout, holding a ConstraintLayout root, two CardViews, a RecyclerView and two
 * TextViews, into one object with typed fields. Callers either inflate the layout or pass an
 * existing root to bind. bind looks up each child by id in a fixed order and fails on the first
 * one it cannot find, so a returned binding always has every field set.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardListBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views exactly as given and does no lookup of its own; bind is the path that
     * checks the views exist.
     */
    public CardListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull CardView topCard,
            @NonNull CardView bottomCard, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  /**
   * Inflates with no parent and without attaching, so layout params from a parent are not applied.
   */
  @NonNull
  public static CardListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added with addView
    // afterwards, and in both cases bind runs on the new root.
    View root = inflater.inflate(com.belmelio.app.R.layout.layout_hd_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and builds the binding, or throws when one is
   * absent.
   */
  @NonNull
  public static CardListBinding2 bind(@NonNull View rootView) {
    int id;
    // Any missing view leaves the labelled block early, and id still holds that view's id, which
    // the code after the block reports.
    missingId: {
      id = com.belmelio.app.R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.topCard;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.bottomCard;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so bind only succeeds on a root of that type.
      return new CardListBinding2((ConstraintLayout) rootView, contentLayout, topCard, bottomCard, recyclerView, titleText, subtitleText);
    }
    // Turns the id into its full resource name for the message; if topCard is missing, the
    // NullPointerException reads "Missing required view with ID: " followed by the resource name
    // of topCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
