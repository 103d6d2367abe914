/*
 * Binds booking rows into RateStayViewHolder cards used to rate a stay. Callers fill the public
 * items list directly; each bind shows hotel, dates, arrival time, city, room and image, then
 * picks one of two rating inputs: a RatingBar when uiFlow is 0, or a row of eleven tappable cells
 * scored 0 to 10 separated by dividers. Both inputs pass the holder and booking to listener
 * classes that handle the chosen score.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.CheckInModel

class RateStayAdapter(activity: FragmentActivity,
private val ratingEnabled : Boolean?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; the adapter makes no notify calls itself, so callers must notify after
     * changing this list.
     */
    val items : ArrayList<CheckInModel.Booking> = arrayListOf()
    private val activity : Activity = activity



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        val view : View = LayoutInflater.from(parent.context).inflate(R.layout.layout_rate_stay, parent, false)
        // ratingEnabled must be non-null by the time the first row is created.
        return RateStayViewHolder(view, activity, ratingEnabled!!)
    }

    override fun getItemCount(): Int {

        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RateStayViewHolder
        val data = items[position]

        viewHolder.hotelName.text = data.mHotelName

        // Check-in uses "dd MMM" without a year while check-out uses "dd MMM yyyy", so the shared
        // year appears once at the end of the range.
        val formatCheckInDate = DateUtils.formatDate(data.mCheckInDate, "yyyy-MM-dd", "dd MMM")
        val formatCheckOutDate = DateUtils.formatDate(data.mCheckOutDate, "yyyy-MM-dd", "dd MMM yyyy")

        // If either date gives an empty result, only the raw check-in string is shown, without the
        // label or check-out.
        if (TextUtils.isEmpty(formatCheckInDate) || TextUtils.isEmpty(formatCheckOutDate)){
            viewHolder.checkInDate.text = data.mCheckInDate
        }else{
            val dateRange = String.format("%s : %s - %s",

                DbHelper.getInstance(viewHolder.checkInDate.context).getLabel("hm_stay_at"),
                formatCheckInDate, formatCheckOutDate)
            viewHolder.checkInDate.text = dateRange
        }
        viewHolder.checkInTime.text = data.mExpectedArrivalTime
        viewHolder.cityName.text = data.mCity

        if (data.roomName.isNullOrEmpty()){
            viewHolder.roomType.visibility = View.GONE
        }else{
            viewHolder.roomType.text = data.roomName
            viewHolder.roomType.visibility = View.VISIBLE
        }

        // uiFlow 0 selects the RatingBar; any other value builds the 0 to 10 cell row.
        if (data.uiFlow == 0){

            viewHolder.ratingBar.visibility = View.VISIBLE
            viewHolder.ratingsLayout.visibility = View.GONE
        }else{

            viewHolder.ratingBar.visibility = View.GONE
            viewHolder.ratingsLayout.visibility = View.VISIBLE
            // Recycled holders may still hold cells from an earlier item, so they are cleared
            // before rebuilding.
            viewHolder.ratingsLayout.removeAllViews()
            // The range is inclusive, giving 11 cells; cell 0 gets no left divider and cell 10 no
            // right one, so neighbouring cells are separated by two divider views.
            for (i in 0..10){
                try {
                    val lineft = DividerBinding.inflate(LayoutInflater
                        .from(viewHolder.ratingsLayout.context), viewHolder.ratingsLayout)
                    val lineright = DividerBinding.inflate(LayoutInflater
                        .from(viewHolder.ratingsLayout.context), viewHolder.ratingsLayout)
                    val fl = RateTextViewBinding.inflate(LayoutInflater
                        .from(viewHolder.ratingsLayout.context), viewHolder.ratingsLayout)

                    val container = fl.container
                    // Ids run 1 to 11 while the tag holds the score 0 to 10.
                    container.id = i+1
                    container.tag = i

                    fl.tvRate.text = i.toString()
                    container.setOnClickListener(RatingCellClickListener(0, viewHolder, fl, data))
                    if (i!=0){
                        viewHolder.ratingsLayout.addView(lineft.root)
                    }

                    viewHolder.ratingsLayout.addView(fl.root)
                    if (i!=10){
                        viewHolder.ratingsLayout.addView(lineright.root)
                    }

                }catch (ex: Exception){

                    // Errors are logged only when crashlytics reporting is enabled; the loop then
                    // stops, keeping any cells already added.
                    if(AppPreferences.getInstance(viewHolder.ratingsLayout.context).isCrashlyticsEnabled()){
                        Logger3()
                        Logger3.logError(AppUtil.classTag(viewHolder), ex.message, ex)
                    }

                    break
                }
            }
        }

        GlideImageLoader.loadCroppedImage(viewHolder.itemView.context,data.mImage, viewHolder.hotelImage, false)

        // Set on every bind, replacing the listener left by the holder's previous item, even when
        // the RatingBar is hidden.
        viewHolder.ratingBar.setOnRatingBarChangeListener(
            RatingChangeListener(viewHolder, data)
        )
    }
}
