/*
 * Data-binding base for a membership plan view. It holds non-null references to the plan image,
 * the name, description, price and status texts, the action button and the progress bar, along
 * with the membership model. Subclasses implement bindMembership to take the membership those
 * views display.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.CheckInModel;

public abstract class RedClubMembershipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView planStatus;

  public CheckInModel.PlanRedClubMembership mMembership;

  public RedClubMembershipBinding(Object _bindingComponent, View _root,
      ImageView planImage, TextView planName, TextView planDescription, TextView planPrice,
      AppCompatButton actionButton, ProgressBar progressBar, TextView planStatus) {
    // The trailing 0 is the number of local observable fields this binding tracks.
    super(_bindingComponent, _root, 0);
    this.planImage = planImage;
    this.planName = planName;
    this.planDescription = planDescription;
    this.planPrice = planPrice;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.planStatus = planStatus;
  }

  public abstract void bindMembership(CheckInModel.PlanRedClubMembership membership);
}
