/*
 * Shows refund progress as a vertical timeline with one row per refund step. setRefunds picks the
 * index of the current step from the step values and the shared status, and onBindViewHolder
 * compares each row's position with that index to draw it as completed, in progress, pending or
 * failed. getItemViewType tells each row whether it is the only, first, last or a middle row, and
 * the holder keeps that type for the timeline's line setup. Set status before calling setRefunds,
 * because both methods read it.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.amulyakhare.textdrawable.TextDrawable
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.TraceRefundResponse
import kotlinx.android.synthetic.main.layout_refund_status_timeline_row.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RefundTimelineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the rows; setRefunds clears it and refills it from the given list.
     */
    val refunds = ArrayList<TraceRefundResponse.Refund>()
    /**
     * Only a case-insensitive "failure" changes behaviour: it makes the last step the current one
     * and draws it as failed.
     */
    var status: String? = null
    /**
     * Index of the current step; rows before it are completed and rows after it are pending.
     */
    var selectedIndex = 11

    /**
     * Keeps the view type the holder was created with, and RecyclerView reuses a holder only for
     * rows of that same type.
     */
    class RefundViewHolder(val viewType: Int, itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setRefunds(refunds: List<TraceRefundResponse.Refund>) {
        this.refunds.clear()
        /**
         * On failure the last step is current, so every earlier row binds as completed and the
         * last row as failed.
         */
        if (status != null && "failure".equals(status, ignoreCase = true)) {
            selectedIndex = refunds.size - 1
        } else {

            // Scans in order: a step whose value is today's date becomes current, and the first
            // step with no value becomes current and ends the scan. For values [filled, today,
            // empty, empty], index 1 is chosen first, then index 2 replaces it and the loop stops,
            // so selectedIndex is 2.
            for (item in refunds) {
                // Builds today's date in English month names, such as the "dd MMM yyyy" form the
                // step values are compared against.
                if (!item.value.isNullOrEmpty() && item.value == SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date())) {
                    selectedIndex = refunds.indexOf(item)
                } else {
                    if (item.value.isNullOrEmpty()) {
                        selectedIndex = refunds.indexOf(item)
                        break
                    }
                }
            }
        }

        /**
         * The index is computed from the incoming list before it is stored, so the stored rows and
         * selectedIndex always come from the same call.
         */
        this.refunds.addAll(refunds)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_refund_status_timeline_row, container, false)
        return RefundViewHolder(viewType, itemView)
    }


    /**
     * Example with 4 rows and selectedIndex 2: rows 0 and 1 are completed, row 2 is in progress,
     * and row 3 is pending. With status "failure" and 4 rows, selectedIndex is 3, so rows 0 to 2
     * are completed and row 3 is failed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RefundViewHolder
        val item = refunds[position]
        // -1 -> completed, 0 -> in progress, 1 -> pending, 2 -> failed
        var flag = 1

        if (position <= selectedIndex) {
            flag = -1
            // The current row is in progress unless it is the last row, in which case it is
            // completed, or failed when status is "failure".
            if (selectedIndex == position && selectedIndex < itemCount - 1) {
                flag = 0
            } else if (selectedIndex == position && selectedIndex == itemCount - 1) {
                flag = if (status != null && "failure".equals(status, ignoreCase = true)) {
                    2
                } else {
                    -1
                }

            }
        }
        Logger3.debug("chk", "item.value -  ${item.value} flag- $flag")
        // Local copy that shadows the itemCount property for the end-of-list check below.
        val itemCount = itemCount

        with(holder) {
            // Passes the type code from getItemViewType, held by the holder, to the timeline view.
            itemView.timeLineView.initLine(viewType)
            itemView.titleTV.text = item.label ?: ""

            when (flag) {
                0 -> {
                    try {
                        itemView.timeLineView.setMarker(
                                ContextCompat.getDrawable(itemView.context, 
                                        R.drawable.yellow_circle_with_pulse
                                )
                        )
                    } catch (e: Exception) {
                    }

                    // An in-progress row shows today's date instead of its own value.
                    itemView.detailTV.text = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date())
                    itemView.timeLineView.apply {
                        setStartLineColor(
                                ContextCompat.getColor(itemView.context, R.color.green_light),
                                0)

                        setEndLineColor(
                                ContextCompat.getColor(itemView.context, R.color.grey_light),
                                0)
                    }
                }
                -1 -> {
                    itemView.detailTV.text = item.value ?: ""
                    try {
                        itemView.timeLineView.setMarker(
                                ContextCompat.getDrawable(itemView.context, 
                                        R.drawable.green_ring_with_tick
                                )
                        )
                    } catch (e: Exception) {
                    }

                    // The first row's start line is skipped here, because the white override below
                    // repaints it anyway.
                    if (position != 0) {
                        itemView.timeLineView.setStartLineColor(
                                ContextCompat.getColor(itemView.context, R.color.green_light),
                                0)
                    }
                    itemView.timeLineView.setEndLineColor(
                            ContextCompat.getColor(itemView.context, R.color.green_light),
                            0)
                }

                2 -> {
                    itemView.detailTV.text = item.value ?: ""
                    try {
                        itemView.timeLineView.setMarker(
                                ContextCompat.getDrawable(itemView.context, 
                                        R.drawable.ic_refund_failed
                                )
                        )
                    } catch (e: Exception) {
                    }
                    if (position != 0) {
                        itemView.timeLineView.setStartLineColor(
                                ContextCompat.getColor(itemView.context, R.color.green_light),
                                0)
                    }
                    itemView.timeLineView.setEndLineColor(
                            ContextCompat.getColor(itemView.context, R.color.green_light),
                            0)
                }

                else -> {

                    itemView.detailTV.text = item.value ?: ""

                    // Pending rows get a round grey marker numbered from 1, so the row at position
                    // 3 shows "4".
                    val typeFace: Typeface = Typeface.createFromAsset(itemView.context.assets, "Lato-Bold.ttf")

                    val drawable = TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.parseColor("#606060"))
                            .fontSize(AppUtils.dpToPx(18, itemView.context))
                            .useFont(typeFace)
                            .endConfig()
                            .buildRound((position + 1).toString(), ContextCompat.getColor(itemView.context, R.color.grey_light))

                    itemView.timeLineView.setMarker(drawable)
                    itemView.timeLineView.apply {
                        setStartLineColor(
                                ContextCompat.getColor(itemView.context, R.color.grey_light),
                                0)
                        setEndLineColor(
                                ContextCompat.getColor(itemView.context, R.color.grey_light),
                                0)
                    }
                }
            }

            // These overrides must run after the when block so they replace its colours: the first
            // row's top line and the last row's bottom line turn white. A single row gets both.
            if (position == 0) {
                itemView.timeLineView.apply {
                    setStartLineColor(
                            ContextCompat.getColor(itemView.context, R.color.white),
                            0
                    )
                }
            }
            if (position == itemCount - 1) {
                itemView.timeLineView.apply {
                    setEndLineColor(
                            ContextCompat.getColor(itemView.context, R.color.white),
                            0
                    )
                }
            }
        }


    }

    override fun getItemCount(): Int {
        return refunds.size
    }

    // Timeline line types: 3 = only item, 1 = start, 2 = end, 0 = middle
    override fun getItemViewType(position: Int): Int {
        // The single-row check comes first, so a one-row list gets 3 and never the start type 1.
        val itemCount = itemCount
        return when {
            itemCount == 1 -> {
                3
            }
            position == 0 -> {
                1
            }
            position == itemCount - 1 -> {
                2
            }
            else -> {
                0
            }
        }
    }
}
