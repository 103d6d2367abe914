/*
 * Adapter with exactly one item, a centred all-caps TextView showing headerText. itemHeight is
 * read only when the view is created, so it must be set before the RecyclerView creates the
 * holder. headerText is read on each bind, so a change shows only after a rebind.
 */
package unnamed

import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.config.StorylyConfig

class StoryHeaderAdapter(
    val config: StorylyConfig
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    var itemHeight: Int = 0
    var headerText: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HeaderViewHolder).titleView?.text = headerText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val titleView = TextView(parent.context).apply {
            // Text size is 35 percent of the row height in pixels, so an itemHeight of 100 gives
            // 35 px.
            setTextSize(COMPLEX_UNIT_PX, (itemHeight * 0.35).toFloat())
            gravity = Gravity.CENTER
            isAllCaps = true
            typeface = config.story.interactiveTypeface
            // Built through the (width, height) constructor found by reflection, so the width
            // wraps its content and the height is exactly itemHeight.
            layoutParams =
                ViewGroup.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java)
                    .newInstance(WRAP_CONTENT, itemHeight)
        }

        return HeaderViewHolder(titleView)
    }

    class HeaderViewHolder(
        view: TextView
    ) : RecyclerView.ViewHolder(view) {
        val titleView: TextView? = view
    }
}
