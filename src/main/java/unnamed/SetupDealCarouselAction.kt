/*
 * Sets up the activity's image carousel from a list of image strings. The carousel is a horizontal
 * RecyclerView with an ImageListAdapter, and a PagerSnapHelper makes it move one page at a time.
 * When there is more than one image, the page indicator is attached and a "1/N" counter is shown.
 * A null or empty list hides the carousel and shows the close image. Any exception is caught and
 * is logged only when Crashlytics is enabled.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import android.view.View

class SetupDealCarouselAction(
   private val activity: HdActivity,
   private val items: ArrayList<String>?
) : Function0<Unit> {
   override fun invoke() {
      try {
         if (this.items != null && !this.items.isEmpty()) {
            val size: Int = this.items.size
            this.activity.viewBinding.recyclerView.setHasFixedSize(true)
            this.activity.viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false))
            val imageAdapter: ImageListAdapter =
               ImageListAdapter(this.items, this.activity, this.activity, this.activity.hdSharedViewModel.isTopPick())
            this.activity.viewBinding.recyclerView.setAdapter(imageAdapter)
            // attachToRecyclerView throws IllegalStateException if a fling listener is already
            // set, so a snap helper from an earlier run must be detached first.
            this.activity.viewBinding.recyclerView.setOnFlingListener(null)
            // Listeners from an earlier run are dropped so only the ones added below stay attached.
            this.activity.viewBinding.recyclerView.clearOnScrollListeners()
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this.activity.viewBinding.recyclerView)
            this.activity.viewBinding.closeImage.setVisibility(View.INVISIBLE)
            // A single image needs no paging cue, so the dots and the counter are hidden and the
            // indicator is never attached.
            if (size == 1) {
               this.activity.viewBinding.dotsContainer.setVisibility(View.GONE)
               this.activity.viewBinding.titleText.setVisibility(View.GONE)
            } else {
               this.activity.viewBinding.pagerIndicator
                  .attachToPager(this.activity.viewBinding.recyclerView, RecyclerViewAttacher())
               val titleText = this.activity.viewBinding.titleText
               val counter: StringBuilder = StringBuilder()
                  .append("1")
                  .append("/")
               // With five images the counter starts at "1/5", the first page.
               titleText.setText(counter.append(size.toString()).toString())
               this.activity.viewBinding.titleText.setVisibility(View.VISIBLE)
               this.activity.viewBinding.dotsContainer.setVisibility(View.VISIBLE)
            }

            // Added after the clear above, so each run leaves exactly one such listener attached.
            this.activity.viewBinding.recyclerView.addOnScrollListener(HdImageScrollListener(this.activity, this.items))
         } else {
            // A null or empty list hides the carousel and shows the close
            // image instead.
            this.activity.viewBinding.recyclerView.setVisibility(View.INVISIBLE)
            this.activity.viewBinding.titleText.setVisibility(View.GONE)
            this.activity.viewBinding.dotsContainer.setVisibility(View.GONE)
            this.activity.viewBinding.closeImage.setVisibility(View.VISIBLE)
         }
      } catch (e: Exception) {
         // With Crashlytics disabled, failures are dropped silently.
         if (this.activity.pref.isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(this.activity), e.message, e)
         }
      }
   }
}
