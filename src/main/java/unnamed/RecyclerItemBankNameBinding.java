/*
 * Binds one bank row. inflate builds the row from recycler_item_bank_name without attaching it,
 * adds it to the parent only when asked, and then hands it to bind. bind finds tvBankName and
 * keeps the root as a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.R;

/**
 * The view binding of recycler_item_bank_name.xml (written: it was missing), one bank row of the
 * refund bank search (BankListAdapter): the bank's name.
 */
public final class RecyclerItemBankNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBankName;

  private RecyclerItemBankNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the returned view is the row itself
    // and not the parent. bind needs that row as its root.
    View root = inflater.inflate(R.layout.recycler_item_bank_name, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBankNameBinding bind(@NonNull View view) {
    TextView tvBankName = view.findViewById(R.id.tvBankName);
    if (tvBankName == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.tvBankName)));
    }
    // The cast expects the layout's root to be a LinearLayout. Any other root type throws
    // ClassCastException here.
    return new RecyclerItemBankNameBinding((LinearLayout) view, tvBankName);
  }
}
