/*
 * Collects the sixteen required views of layout_hotel_detail_red_club_price under its LinearLayout
 * root. One of them is an included layout, exposed as its own LayoutHdCrossInfoBinding. inflate
 * builds the tree, detached or attached, and passes its root to bind. bind looks up each id below
 * the root in a fixed order inside one labeled block. A null lookup breaks out to a single throw
 * naming that id, while a complete set goes to the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;
import com.belmelio.app.databinding.LayoutHdCrossInfoBinding;

/** View binding of res/layout/layout_hotel_detail_red_club_price.xml, written as the build tool generates it. */
public final class LayoutHotelDetailRedClubPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView distanceText;

  /**
   * Holds the nested binding built in bind from the view with id includedInfo, rather than that
   * view itself.
   */
  @NonNull
  public final LayoutHdCrossInfoBinding includedInfo;

  @NonNull
  public final LinearLayout llNonRedclubPrice;

  @NonNull
  public final LinearLayout llRedclubPrice;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView tvRcPrice1;

  @NonNull
  public final TextView tvRcPrice2;

  @NonNull
  public final TextView txtContinueWithoutRc;

  @NonNull
  public final TextView txtContinueWithRc;

  @NonNull
  public final TextView txtNonRedclubPrice;

  @NonNull
  public final TextView txtRedclubPrice;

  @NonNull
  public final TextView txtRedClubPriceOffer;

  /**
   * Private and reached only from bind, so every field, including the nested binding, has been
   * found before an instance exists.
   */
  private LayoutHotelDetailRedClubPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull LinearLayout detailsLayout, @NonNull TextView distanceText, @NonNull LayoutHdCrossInfoBinding includedInfo, @NonNull LinearLayout llNonRedclubPrice, @NonNull LinearLayout llRedclubPrice, @NonNull CardView photoCard, @NonNull LinearLayout priceLayout, @NonNull TextView ratingText, @NonNull TextView tvRcPrice1, @NonNull TextView tvRcPrice2, @NonNull TextView txtContinueWithoutRc, @NonNull TextView txtContinueWithRc, @NonNull TextView txtNonRedclubPrice, @NonNull TextView txtRedclubPrice, @NonNull TextView txtRedClubPriceOffer) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.detailsLayout = detailsLayout;
    this.distanceText = distanceText;
    this.includedInfo = includedInfo;
    this.llNonRedclubPrice = llNonRedclubPrice;
    this.llRedclubPrice = llRedclubPrice;
    this.photoCard = photoCard;
    this.priceLayout = priceLayout;
    this.ratingText = ratingText;
    this.tvRcPrice1 = tvRcPrice1;
    this.tvRcPrice2 = tvRcPrice2;
    this.txtContinueWithoutRc = txtContinueWithoutRc;
    this.txtContinueWithRc = txtContinueWithRc;
    this.txtNonRedclubPrice = txtNonRedclubPrice;
    this.txtRedclubPrice = txtRedclubPrice;
    this.txtRedClubPriceOffer = txtRedClubPriceOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelDetailRedClubPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is passed, so the inflated root gets no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelDetailRedClubPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's LinearLayout; inflate with true would return
    // the parent and the cast in bind would fail. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hotel_detail_red_club_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelDetailRedClubPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the lookup in progress and a break leaves it unchanged, so the throw
    // after the block names exactly the view that came back null.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.includedInfo;
      // Looked up as a plain View and wrapped only after the null check, so the nested bind always
      // receives a real view.
      View includedInfoView = ViewBindings.findChildViewById(rootView, id);
      if (includedInfoView == null) {
        break missingId;
      }
      // id is not reassigned for this call. Anything LayoutHdCrossInfoBinding.bind throws leaves
      // this method directly, without the message built after the block.
      LayoutHdCrossInfoBinding includedInfo = LayoutHdCrossInfoBinding.bind(includedInfoView);

      // From here the ids are snake case while the fields are camel case; for example,
      // R.id.ll_non_redclub_price is stored in llNonRedclubPrice.
      id = R.id.ll_non_redclub_price;
      LinearLayout llNonRedclubPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNonRedclubPrice == null) {
        break missingId;
      }

      id = R.id.ll_redclub_price;
      LinearLayout llRedclubPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRedclubPrice == null) {
        break missingId;
      }

      id = R.id.photoCard;
      CardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tv_rc_price1;
      TextView tvRcPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRcPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_rc_price2;
      TextView tvRcPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRcPrice2 == null) {
        break missingId;
      }

      id = R.id.txt_continue_without_rc;
      TextView txtContinueWithoutRc = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueWithoutRc == null) {
        break missingId;
      }

      id = R.id.txt_continue_with_rc;
      TextView txtContinueWithRc = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueWithRc == null) {
        break missingId;
      }

      id = R.id.txt_non_redclub_price;
      TextView txtNonRedclubPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNonRedclubPrice == null) {
        break missingId;
      }

      id = R.id.txt_redclub_price;
      TextView txtRedclubPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRedclubPrice == null) {
        break missingId;
      }

      id = R.id.txt_red_club_price_offer;
      TextView txtRedClubPriceOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtRedClubPriceOffer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Because the root cast comes last, a wrong root
      // type throws ClassCastException after all views were found.
      return new LayoutHotelDetailRedClubPriceBinding((LinearLayout) rootView, addressText, detailsLayout, distanceText, includedInfo, llNonRedclubPrice, llRedclubPrice, photoCard, priceLayout, ratingText, tvRcPrice1, tvRcPrice2, txtContinueWithoutRc, txtContinueWithRc, txtNonRedclubPrice, txtRedclubPrice, txtRedClubPriceOffer);
    }
    // Reached only by a break. For example, if everything up to ratingText was found but
    // tv_rc_price1 was not, id is R.id.tv_rc_price1 and getResourceName yields its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
