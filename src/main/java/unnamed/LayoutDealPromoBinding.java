/*
 * Collects the eight required child views of the layout_hd_deal_promo tree under a LinearLayout
 * root: a CardView, two ImageViews and five TextViews. The inflate overloads build the tree and
 * call bind. bind finds each view below the root with ViewBindings.findChildViewById inside one
 * labeled block, so every missing-view path leaves through the same throw at its end.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/layout_hd_deal_promo.xml, written as the build tool generates it. */
public final class LayoutDealPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewDealPromo;

  @NonNull
  public final TextView dealTitle;

  @NonNull
  public final ImageView facilityIconView;

  @NonNull
  public final ImageView ivPromoIcon;

  @NonNull
  public final TextView promoCodeText;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView tvDiscountMessage;

  @NonNull
  public final TextView tvPercent;

  private LayoutDealPromoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewDealPromo, @NonNull TextView dealTitle, @NonNull ImageView facilityIconView, @NonNull ImageView ivPromoIcon, @NonNull TextView promoCodeText, @NonNull TextView promoText, @NonNull TextView tvDiscountMessage, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.cardViewDealPromo = cardViewDealPromo;
    this.dealTitle = dealTitle;
    this.facilityIconView = facilityIconView;
    this.ivPromoIcon = ivPromoIcon;
    this.promoCodeText = promoCodeText;
    this.promoText = promoText;
    this.tvDiscountMessage = tvDiscountMessage;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form of inflate: with no parent, the root gets no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds afterwards, so root stays the layout's own LinearLayout.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_hd_deal_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealPromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup and left unchanged by break, so after leaving the block it
    // holds the id that came back null. For example, if cardViewDealPromo and dealTitle are found
    // but facilityIconView is not, id equals R.id.facilityIconView and the message names it.
    missingId: {
      id = R.id.cardViewDealPromo;
      CardView cardViewDealPromo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDealPromo == null) {
        break missingId;
      }

      id = R.id.dealTitle;
      TextView dealTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.facilityIconView;
      ImageView facilityIconView = ViewBindings.findChildViewById(rootView, id);
      if (facilityIconView == null) {
        break missingId;
      }

      id = R.id.ivPromoIcon;
      ImageView ivPromoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoIcon == null) {
        break missingId;
      }

      id = R.id.promoCodeText;
      TextView promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.tvDiscountMessage;
      TextView tvDiscountMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMessage == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; this return is the sole normal exit of
      // bind.
      return new LayoutDealPromoBinding((LinearLayout) rootView, cardViewDealPromo, dealTitle, facilityIconView, ivPromoIcon, promoCodeText, promoText, tvDiscountMessage, tvPercent);
    }
    // Runs only after a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
