/*
 * Inflates a single testimonial row layout, stores its child views in nullable fields and fills
 * them from one database row. Loading lives in setUserVisibleHint, and onViewCreated replays the
 * current hint so that the load also happens once a view exists. The testimonial_id argument is
 * removed before the query, so each arguments bundle triggers at most one load. Every text field
 * is written only when its model value is non-empty; otherwise the layout's existing content
 * stays.
 */
package com.belmelio.app.ui.fragment

import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.belmelio.app.R
import com.belmelio.app.model.TestimonialModel
import com.belmelio.app.ui.widget.HtmlTextView
import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.Logger3
import unnamed.UiUtils

import androidx.core.content.ContextCompat
import unnamed.DrawableUtils
import unnamed.AppPreferences
/**
 * Shows one testimonial. The row is read from table_testimonial using the testimonial_id argument
 * once the page's view exists, either when the view is created or on a visibility hint.
 */
open class TestimonialDataFragment : BaseFragment() {
    /**
     * These view fields are null until onCreateView assigns them. setUserVisibleHint returns early
     * while view is null, so the !! uses there only run after assignment.
     */
    private var userImage: ImageView? = null

    private var testimonialText: HtmlTextView? = null

    private var userName: HtmlTextView? = null

    private var dateText: TextView? = null

    private var hotelName: HtmlTextView? = null

    private var ratingText: TextView? = null

    private var ratingCard: CardView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.layout_testimonial_row, container, false)
        userImage = rootView.findViewById(R.id.img_user)
        userName = rootView.findViewById(R.id.txt_user_name)
        dateText = rootView.findViewById(R.id.txt_date)
        hotelName = rootView.findViewById(R.id.txt_hotel_name)
        ratingText = rootView.findViewById(R.id.txt_rating)
        ratingCard = rootView.findViewById(R.id.cv_rating)
        testimonialText = rootView.findViewById(R.id.txt_testimonial_data)
        // Raises the image above its siblings in the parent's drawing order.
        userImage!!.bringToFront()
        UiUtils.setBoldTextFont(hotelName)
        UiUtils.setBoldTextFont(userName)
        UiUtils.setNavigationTextFont(testimonialText!!)
        UiUtils.setNavigationTextFont(dateText!!)
        UiUtils.setBoldTextFont(ratingText)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A hint that arrived before the view existed returned early at the view check. Replaying
        // the current value here runs the load now that the views are bound.
        setUserVisibleHint(userVisibleHint)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (view == null) return
        val args = arguments ?: return
        if (!args.containsKey("testimonial_id")) return
        val testimonialId = args.getString("testimonial_id")
        // The bundle is cleared before querying, so later hint changes stop at the containsKey
        // check. A failed query is therefore not retried.
        args.clear()
        var cursor: Cursor? = null
        var testimonialModel: TestimonialModel? = null
        val sqLiteDatabase = dbHelper.database
        try {
            // setTransactionSuccessful is reached only when the query and model creation do not
            // throw. The finally block ends the transaction either way. Any exception still
            // propagates, because there is no catch.
            sqLiteDatabase.beginTransaction()
            Logger3.d(
                "DbHelper",
                "Fetching testimonial data from db for id $testimonialId"
            )
            // A null projection selects every column. The selection matches rows whose cn_id
            // equals the argument value.
            cursor = sqLiteDatabase.query(
                "table_testimonial",
                null,
                "cn_id=?",
                arrayOf(testimonialId),
                null,
                null,
                null
            )
            // With zero matching rows the model stays null and the method returns below. With
            // several rows, only the first is used.
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                testimonialModel = TestimonialModel(cursor)
                // The cursor is closed early here. The isClosed check in finally prevents a second
                // close.
                cursor.close()
            }
            sqLiteDatabase.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            sqLiteDatabase.endTransaction()
        }
        if (testimonialModel == null) return
        // TextUtils.isEmpty treats null and "" alike, so each block below runs only for a
        // non-null, non-empty value. This also means the !! after each such check cannot throw on
        // that value.
        if (!TextUtils.isEmpty(testimonialModel.mUserImage)) {
            val imageView = userImage
            if (imageView != null) {
                val image = testimonialModel.mUserImage
                try {
                    val placeHolderDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.thumb_user_round)
                    var builder =
                        Glide.with(
                            requireContext()
                        )
                            .load(GlideImageLoader.getUpdatedUrl(requireContext(), image))
                            .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                            .dontAnimate()
                    // Wraps the request with rounded corners using the value 10, then adds a
                    // signature keyed on the image string before loading into the view.
                    builder = DrawableUtils.applyRoundedCorners(builder, imageView.context, 10)

                    (DrawableUtils.applySignature(builder, imageView.context, image ?: "")).into(
                        imageView
                    )
                } catch (exception: Exception) {
                    // A load failure is caught and logged only when the crash-reporting preference
                    // is on. The remaining fields are filled either way.
                    if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()
                    ) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(imageView.context),
                            exception.message,
                            exception
                        )
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(testimonialModel.mUserName)) {
            userName!!.setTextHtml(testimonialModel.mUserName!!)
        }
        if (!TextUtils.isEmpty(testimonialModel.mHotelName)) {
            hotelName!!.setTextHtml(testimonialModel.mHotelName!!)
        }
        if (!TextUtils.isEmpty(testimonialModel.mRating)) {
            ratingText!!.text = testimonialModel.mRating
        }
        if (!TextUtils.isEmpty(testimonialModel.ratingColorCode)) {
            AppUtil.setCardBackgroundColorSafe(
                ratingCard,
                testimonialModel.ratingColorCode
            )
        }
        if (!TextUtils.isEmpty(testimonialModel.mTestimonialData)) {
            testimonialText!!.setTextHtml(testimonialModel.mTestimonialData!!)
        }
        if (!TextUtils.isEmpty(testimonialModel.mCreatedAt)) {
            dateText!!.text = testimonialModel.mCreatedAt
        }
    }
}
