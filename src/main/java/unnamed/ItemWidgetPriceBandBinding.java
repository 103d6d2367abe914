/*
 * Binds the price-band row's views to fields once, so the adapter reads them without repeated
 * lookups. inflate creates the row from item_widget_price_band and hands the new view to bind.
 * bind finds the container, the two texts and the nested list under the root, and builds the
 * binding only when all four exist; the first one not found ends binding with a
 * NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belmelio.app.R;

/**
 * View binding of res/layout/item_widget_price_band.xml (the hotel list's price-band row,
 * HotelListAdapter view type 8): written, the generated class was missing.
 */
public final class ItemWidgetPriceBandBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ConstraintLayout priceBandLayout;

  @NonNull public final TextView pbText;

  @NonNull public final TextView pbSummary;

  @NonNull public final RecyclerView rvPriceBandList;

  private ItemWidgetPriceBandBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout priceBandLayout, @NonNull TextView pbText,
      @NonNull TextView pbSummary, @NonNull RecyclerView rvPriceBandList) {
    this.rootView = rootView;
    this.priceBandLayout = priceBandLayout;
    this.pbText = pbText;
    this.pbSummary = pbSummary;
    this.rvPriceBandList = rvPriceBandList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflates the row for [parent] without attaching it (the adapter returns it as a holder). */
  @NonNull
  public static ItemWidgetPriceBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned view is the row itself; parent, when given, only
    // supplies its layout parameters, and the caller decides where the row goes.
    View root = inflater.inflate(R.layout.item_widget_price_band, parent, false);
    return bind(root);
  }

  @NonNull
  public static ItemWidgetPriceBandBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up, so when a lookup fails the message below names that
    // view: if pbText is missing, id is R.id.pbText and the error names it.
    int id = R.id.price_band_layout;
    ConstraintLayout priceBandLayout = ViewBindings.findChildViewById(rootView, id);
    if (priceBandLayout != null) {
      id = R.id.pbText;
      TextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText != null) {
        id = R.id.pbSummary;
        TextView pbSummary = ViewBindings.findChildViewById(rootView, id);
        if (pbSummary != null) {
          id = R.id.rv_price_band_list;
          RecyclerView rvPriceBandList = ViewBindings.findChildViewById(rootView, id);
          if (rvPriceBandList != null) {
            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // fails here with ClassCastException.
            return new ItemWidgetPriceBandBinding((RelativeLayout) rootView, priceBandLayout,
                pbText, pbSummary, rvPriceBandList);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
