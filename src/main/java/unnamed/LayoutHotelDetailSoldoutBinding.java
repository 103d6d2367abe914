/*
 * Gives typed access to the sold-out card's button and two text views so callers need not look
 * them up one by one. Both inflate overloads end in the three-argument one, which inflates
 * detached, adds the root to the parent only when asked, and then hands the view to bind. bind
 * looks the children up in a fixed order and either builds the binding or throws naming the first
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/layout_hotel_detail_soldout.xml, written as the build tool generates it. */
public final class LayoutHotelDetailSoldoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind passes the inflated root for this field too, so cardSoldOut and getRoot() return the same
   * CardView.
   */
  @NonNull
  public final CardView cardSoldOut;

  @NonNull
  public final Button btnModifySearch;

  @NonNull
  public final TextView txtSoldOut1;

  @NonNull
  public final TextView txtSoldOut2;

  public LayoutHotelDetailSoldoutBinding(@NonNull CardView rootView, @NonNull CardView cardSoldOut, @NonNull Button btnModifySearch, @NonNull TextView txtSoldOut1, @NonNull TextView txtSoldOut2) {
    this.rootView = rootView;
    this.cardSoldOut = cardSoldOut;
    this.btnModifySearch = btnModifySearch;
    this.txtSoldOut1 = txtSoldOut1;
    this.txtSoldOut2 = txtSoldOut2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelDetailSoldoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelDetailSoldoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView by hand returns the layout's own root rather than
    // the parent. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_hotel_detail_soldout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelDetailSoldoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it tried, so the code
    // after the block reports that one. A full set of views returns from inside the block and
    // never reaches it.
    missingId: {
      id = R.id.btn_modify_search;
      Button btnModifySearch = ViewBindings.findChildViewById(rootView, id);
      if (btnModifySearch == null) {
        break missingId;
      }

      id = R.id.txt_sold_out1;
      TextView txtSoldOut1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSoldOut1 == null) {
        break missingId;
      }

      id = R.id.txt_sold_out2;
      TextView txtSoldOut2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSoldOut2 == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new LayoutHotelDetailSoldoutBinding((CardView) rootView, (CardView) rootView, btnModifySearch, txtSoldOut1, txtSoldOut2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
