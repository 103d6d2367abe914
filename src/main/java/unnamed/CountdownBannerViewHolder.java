/*
 * RecyclerView holder for a countdown sale banner. The constructor looks up the timer, the banner
 * image and card, the clock icon, the parent layout and a Group by id. It also stores the
 * first-timer flag and gets the DbHelper instance through the parent layout's context. As an
 * ActivityCallback, onTimeUp hides all views in the group when the timer reports it has finished.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.util.CountDownTimerView;

public final class CountdownBannerViewHolder extends RecyclerView.ViewHolder implements ActivityCallback {
   public final ConstraintLayout.LayoutParams clockLayoutParams;
   public final CountDownTimerView countdownView;
   public final ImageView clockImage;
   public final DbHelper dbHelper;
   public final Group group;
   public final ImageView bannerImage;
   public final CardView bannerCard;
   public final ConstraintLayout parentLayout;
   public final TextView remainingTimeText;
   public final boolean isFirstTimer;

   public CountdownBannerViewHolder(View view, boolean firstTimer) {
      super(view);
      // The item layout must contain these ids. parentLayout and clockImage are dereferenced
      // below, so a missing id for either throws in the constructor.
      this.countdownView = (CountDownTimerView)view.findViewById(R.id.count_first_view);
      this.group = (Group)view.findViewById(R.id.group);
      this.bannerImage = (ImageView)view.findViewById(R.id.ivSaleBanner2);
      this.bannerCard = (CardView)view.findViewById(R.id.llbanner2);
      this.parentLayout = (ConstraintLayout)view.findViewById(R.id.parent_constraint_lyt);
      this.remainingTimeText = (TextView)view.findViewById(R.id.txt_banner_first_timer_remaning);
      this.clockImage = (ImageView)view.findViewById(R.id.sale_first_clock);
      this.isFirstTimer = firstTimer;
      this.dbHelper = DbHelper.getInstance(this.parentLayout.getContext());
      // This is the clock image's own params object, not a copy, so later edits to it apply to
      // that view on its next layout pass.
      this.clockLayoutParams = (ConstraintLayout.LayoutParams)this.clockImage.getLayoutParams();
   }

   @Override
   public final void onTimeUp() {
      // The group's views keep their space in the layout, unlike GONE.
      this.group.setVisibility(View.INVISIBLE);
   }
}
