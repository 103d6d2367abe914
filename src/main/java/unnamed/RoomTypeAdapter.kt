/*
 * Builds the long-stay room list, one row per entry in the room price model's room list. The
 * constructor counts how many rooms are in the "other_room" group once, and that count is added to
 * the header of those rows. Binding a row fills a rate plan summary from the room's first rate
 * plan and shows a room type header only where the type changes from the row above. It also fills
 * the image, price and amenities. Every text and visibility is set on each bind, so recycled rows
 * keep nothing from earlier rooms. Button taps are passed to the listener with the row position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.RoomPriceModel
import unnamed.AppUtils.formatCurrencyForUser
import unnamed.AppUtils.urlDecode

/**
 * Binds each entry of roomPriceModel.mRoomList to one row. The listener is the long-stay detail
 * activity, which implements RoomTypeActionListener.
 */
class RoomTypeAdapter(roomPriceModel: RoomPriceModel, listener: RoomTypeActionListener, leadImage: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val roomPriceModel: RoomPriceModel
    val listener: RoomTypeActionListener
    val leadImage: String
    /**
     * Set once in init from the whole list and not recounted, so it goes stale if the list changes
     * later.
     */
    var otherRoomCount = 0
    var standardRoomCount = 0
    /**
     * Joins the currency symbol and the formatted amount with no space between them, e.g. "$" and
     * "1,200" give "$1,200".
     */
    val priceFormat = "%s%s"
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns RoomTypeViewHolder.
        val roomHolder = holder as RoomTypeViewHolder
        roomHolder.binding.setRoom(roomPriceModel.mRoomList!![position])
        roomHolder.binding.ratePlanText.let { t ->
            val dbHelper = DbHelper.getInstance(t.context)
            // Only the first rate plan is read. With no rate plans, the rate plan text and the room
            // type header are cleared.
            if (roomPriceModel.mRoomList?.get(position)!!.mRatePlans.size > 0) {
                val ratePlanBuilder = StringBuilder()
                ratePlanBuilder.setLength(0)
                val ratePlanModel = roomPriceModel.mRoomList?.get(position)!!.mRatePlans[0]
                // Each breakfast and pay-at-hotel label is followed by ", ", and a refund label
                // always ends the text, so the result reads like "breakfast, pah, refund" with no
                // trailing comma.
                if (ratePlanModel.breakfastCount > 0) {
                    ratePlanBuilder.append(dbHelper.getLabel("rp_breakfast_included")).append(", ")
                } else {
                    ratePlanBuilder.append(dbHelper.getLabel("rp_breakfast_not_included")).append(", ")
                }
                if (ratePlanModel.pah) {
                    ratePlanBuilder.append(dbHelper.getLabel("pah_available")).append(", ")
                }
                // Full refund is checked before non-refundable; a plan with neither flag gets the
                // plain refundable label.
                if (ratePlanModel.fullRefundable) {
                    ratePlanBuilder.append(dbHelper.getLabel("full_refundable"))
                } else if (ratePlanModel.nonRefundable) {
                    ratePlanBuilder.append(dbHelper.getLabel("non_refundable"))
                } else {
                    ratePlanBuilder.append(dbHelper.getLabel("refundable"))
                }
                t.text = ratePlanBuilder
                roomHolder.binding.roomTypeLabel.let { tv ->
                    if (roomPriceModel.mRoomList!![position].guestRoomType != null) {
                        // Rows in the other group show the group total, e.g. message "Other rooms"
                        // with 3 such rooms gives "Other rooms (3)".
                        if (roomPriceModel.mRoomList!![position].guestRoomType!!.contains("other_room")) {
                            if (otherRoomCount > 0) {
                                val temp = roomPriceModel.mRoomList!![position].guestRoomTypeMessage + " (" + otherRoomCount + ")"
                                tv.text = temp
                            } else {
                                tv.text = roomPriceModel.mRoomList!![position].guestRoomTypeMessage
                            }
                        } else {
                            tv.text = roomPriceModel.mRoomList!![position].guestRoomTypeMessage
                        }
                    } else {
                        tv.text = roomPriceModel.mRoomList!![position].guestRoomTypeMessage
                    }
                    // The room type header is shown only on the first row of each room type group
                    if (position == 0) {
                        tv.visibility = View.VISIBLE
                    } else if (roomPriceModel.mRoomList!![position].guestRoomType != null
                            && roomPriceModel.mRoomList!![position].guestRoomType != roomPriceModel.mRoomList!![position - 1].guestRoomType) {
                        tv.visibility = View.VISIBLE
                    } else {
                        tv.visibility = View.GONE
                    }
                }
            } else {
                // The texts are cleared here so a recycled row does not keep the previous room's
                // plan or header.
                t.text = ""
                roomHolder.binding.roomTypeLabel.text = ""
                roomHolder.binding.roomTypeLabel.visibility = View.GONE
            }
        }
        roomHolder.binding.bookroom.let {
            DbHelper.getInstance(it.context).setTextLabel(it, "kk_reserve_room")
        }
        roomHolder.binding.bookSiteVisitButton.let {
            DbHelper.getInstance(it.context).setTextLabel(it, "kk_book_site_visit")
        }
        val size = roomPriceModel.mRoomList!!.size
        roomHolder.binding.roomImage.let {
            // When the room has no photos, the lead image passed to the constructor is used
            // instead.
            if (size > 0 && roomPriceModel.mRoomList!![position].mPhotos.size > 0) {
                GlideImageLoader.loadCroppedImage(it.context, roomPriceModel.mRoomList!![position].mPhotos[0].mThumb, it, true)
            } else {
                GlideImageLoader.loadCroppedImage(it.context, leadImage, it, true)
            }
        }
        // The price and nights texts are filled when the room has a rate plan, else cleared.
        if (roomPriceModel.mRoomList!!.size > 0 && roomPriceModel.mRoomList!![position].mRatePlans.size > 0) {
            roomHolder.binding.priceText.let {
                val temp = String.format(priceFormat, urlDecode(roomPriceModel.mRoomList!![position].mRatePlans[0].currencySymbol), formatCurrencyForUser(it.context, roomPriceModel.mRoomList!![position].mRatePlans[0].totalTarrif))
                it.text = temp
            }
            roomHolder.binding.nightsText.let {
                // E.g. a nights text of "3 nights" shows as "/3 nights" after the price.
                val temp = "/" + roomPriceModel.mRoomNightsText
                it.text = temp
            }
        } else {
            roomHolder.binding.priceText.text = ""
            roomHolder.binding.nightsText.text = ""
        }
        // The listeners capture the position at bind time, and each callback gets that index into
        // mRoomList.
        roomHolder.binding.bookSiteVisitButton.setOnClickListener { listener.onBookSiteVisitClicked(position) }
        roomHolder.binding.bookroom.setOnSingleClickListener(1000L) { listener.onReserveRoomClicked(position) }
        roomHolder.binding.detailsArea.let {
            it.setOnClickListener { listener.onRoomDetailsClicked(position) }
            roomHolder.binding.amenitiesContainer.let { containerLayout ->
                // The details area scrolls on a touch and never clicks: a tap on its amenities opens the room.
                containerLayout.setOnClickListener { listener.onRoomDetailsClicked(position) }
                // Amenity views from the row's earlier binding are removed before the current
                // room's facilities are added.
                containerLayout.removeAllViews()
                val facilities = roomPriceModel.mRoomList!![position].mRoomTypeFacilities
                val amenitiesDivider: View = roomHolder.binding.amenitiesDivider
                // The container and its divider are hidden together when the room has no
                // facilities.
                if (facilities == null || roomPriceModel.mRoomList!![position].mRoomTypeFacilities.size <= 0) {
                    containerLayout.visibility = View.GONE
                    amenitiesDivider.visibility = View.GONE
                } else {
                    val vi = LayoutInflater.from(it.context)
                    for (facility in facilities) {
                        val v = vi.inflate(R.layout.view_room_type_amenities, null)
                        val textView = v.findViewById<View>(R.id.tvTitle) as TextView
                        textView.text = facility
                        containerLayout.addView(v)
                        containerLayout.visibility = View.VISIBLE
                        amenitiesDivider.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Only one view type exists, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutRoomTypeLongStayBinding.inflate(layoutInflater, parent, false)
        return RoomTypeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, though init already requires a non-null list.
        return roomPriceModel.mRoomList?.size ?: 0
    }

    /**
     * Every callback receives the row position, which indexes the adapter's mRoomList.
     */
    interface RoomTypeActionListener {
        fun onReserveRoomClicked(position: Int)
        fun onBookSiteVisitClicked(position: Int)
        fun onRoomDetailsClicked(position: Int)
    }

    class RoomTypeViewHolder(val binding: LayoutRoomTypeLongStayBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Construction throws on the `!!` below if mRoomList is null.
     */
    init {
        this.roomPriceModel = roomPriceModel
        this.listener = listener
        this.leadImage = leadImage
        // Count rooms of the "other" group separately from the remaining rooms
        for (room in roomPriceModel.mRoomList!!) {
            // Types ["other_room", "deluxe", null] give otherRoomCount 1 and standardRoomCount 2,
            // since a null type counts as standard.
            if (room.guestRoomType != null && room.guestRoomType!!.contains("other_room")) {
                otherRoomCount++
            } else {
                standardRoomCount++
            }
        }
    }
}
