/*
 * Inflates the edit-text row layout and keeps typed references to its title, input and error
 * views, with the constraint layout as root. The static inflate method looks up each required
 * child by ID in a fixed order and builds the binding only if every lookup succeeds; otherwise it
 * throws, naming the ID that failed.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;

public final class EditTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final EditText sectionEditText;

  @NonNull
  public final TextView sectionTitle;

  public EditTextRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView errorView, @NonNull final EditText sectionEditText,
      @NonNull final TextView sectionTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.sectionEditText = sectionEditText;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextRowBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent) {
    // Inflated without attaching, so the caller decides where the root is added.
    final View root = inflater.inflate(R.layout.row_edit_text_type, parent, false);
    // id always holds the ID looked up last, so on failure the message names the first child that
    // was not found.
    int id;
    id = R.id.barrier1;
    // The barrier is never stored, but the layout must still contain it or inflation throws.
    Barrier barrier1 = ViewBindings.findChildViewById(root, id);
    if (barrier1 != null) {
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(root, id);
      if (errorView != null) {
        id = R.id.sectionEt;
        EditText sectionEt = ViewBindings.findChildViewById(root, id);
        if (sectionEt != null) {
          id = R.id.sectionTitle;
          TextView sectionTitle = ViewBindings.findChildViewById(root, id);
          if (sectionTitle != null) {
            return new EditTextRowBinding((ConstraintLayout) root, errorView, sectionEt,
                sectionTitle);
          }
        }
      }
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
