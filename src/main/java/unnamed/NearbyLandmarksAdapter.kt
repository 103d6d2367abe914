/*
 * Lists landmark groups in a RecyclerView, one item per group. Each bind sets the group's type
 * name and icon, then rebuilds the group's landmark rows inside a LinearLayout from the group's
 * list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelDetailModel

/**
 * The hotel location screen's nearby landmarks (HotelLocationActivity): one row per landmark type
 * with its icon, listing "name - distance" for each landmark and "(good quality)" for those the
 * server marks as a good location (as the long-stay detail page lists them).
 */
class NearbyLandmarksAdapter(private val groups: ArrayList<HotelDetailModel.NearByLandmarks>) :
    RecyclerView.Adapter<NearbyLandmarksAdapter.GroupHolder>() {

    class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found once per holder and reused on every later bind of that holder.
         */
        val icon: ImageView = view.findViewById(R.id.ivLandmarkType)
        val type: TextView = view.findViewById(R.id.tvLandmarkType)
        val landmarks: LinearLayout = view.findViewById(R.id.llLandmarks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
        GroupHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_nearby_landmark_group, parent, false))

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        val context = holder.itemView.context
        holder.type.text = group.type
        GlideImageLoader.loadImageImmediate(context, group.icon, holder.icon)
        // Holders are recycled, so without this the rows of a previously bound group would stay
        // above the new ones.
        holder.landmarks.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // The label is read once per bind, not once per row.
        val goodQuality = DbHelper.getInstance(context).getLabel("good_quality")
        // A null landmark list gives a group header with no rows.
        for (landmark in group.landmarks.orEmpty()) {
            val row = inflater.inflate(R.layout.view_near_by_land_marks_row, holder.landmarks, false)
            // For a name "Airport" and a distance "5 km", the row reads "Airport - 5 km".
            row.findViewById<TextView>(R.id.tvTitle).text = landmark.name + " - " + landmark.distance
            val quality = row.findViewById<TextView>(R.id.tvQuality)
            if (landmark.good_location) {
                quality.visibility = View.VISIBLE
                quality.text = "($goodQuality)"
            } else {
                // Rows are inflated fresh on each bind, so this branch hides the label from the
                // layout's own visibility and takes up no space.
                quality.visibility = View.GONE
            }
            holder.landmarks.addView(row)
        }
    }

    override fun getItemCount(): Int = groups.size
}
