/*
 * Shows a hotel's rating summary and a five-row breakdown of review percentages, all read from the
 * fragment arguments. onViewCreated copies the arguments into fields and binds the summary views.
 * If a valid colour string is given, it also colours the rating background. If the breakdown has
 * exactly five entries, each row is filled through bindBreakupRow, which splits the row's width
 * between a dark bar and a light filler by weight.
 */
package com.belmelio.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.model.HotelDetailModel.ReviewsAndRatingsBreakupModel
import unnamed.ErrorLogger2
import unnamed.ViewIds2
import unnamed.ViewIds
import unnamed.AppUtil

class RatesReviewFragment: BaseFragment() {

    /**
     * These defaults are replaced in onViewCreated, and they become null when the arguments bundle
     * or its key is absent.
     */
    var ratingValue: String? = ""
    var ratingText: String? = ""
    var ratingCount: Int? = 0
    var reviewBreakup: ArrayList<ReviewsAndRatingsBreakupModel>? = arrayListOf()
    var ratingColor: String? = ""
    companion object {
        /**
         * Sets the row's count and label, then gives the dark and light views complementary
         * weights. For percent 40, the weights are 0.4 and 0.6, so the dark bar fills 40% of the
         * row.
         */
        fun bindBreakupRow(
            countTv: TextView,
            labelTv: TextView,
            darkView: View,
            lightView: View,
            item: ReviewsAndRatingsBreakupModel,
        ) {
            countTv.text = "${item.percent}%"
            labelTv.text = item.key

            // Dividing by 100f makes the ratio a Float, so an integer percent such as 40 gives 0.4
            // and not 0.
            val progressRatio = item.percent / 100f

            // Width 0 with a weight lets the LinearLayout share the row's space by weight; these
            // params only work when the parent is a LinearLayout laid out horizontally.
            darkView.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                progressRatio
            )

            lightView.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f - progressRatio
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rates_review, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString yields null when the key is missing, and the TextView then shows empty text.
        ratingValue = arguments?.getString("hotel_rating")
        ratingText = arguments?.getString("hotel_rating_text")
        // getInt yields 0 for a missing key, so only a null arguments bundle leaves ratingCount
        // null.
        ratingCount = arguments?.getInt("hotel_rating_count")
        reviewBreakup = arguments?.getParcelableArrayList("hotel_rate_review_breakup")
        // The default covers a missing key, and the elvis covers a null bundle, so ratingColor is
        // never null here.
        ratingColor = arguments?.getString("hotel_rating_color", "") ?: ""
        // Arguments are kept, so a later onViewCreated on the same instance binds the same values.

        view.apply {
            findViewById<TextView>(ViewIds.txt_avg_rating).text = ratingValue
            findViewById<TextView>(ViewIds.txt_avg_rating_label).text = ratingText
            findViewById<TextView>(ViewIds.tv_review_count).text = ratingCount.toString()
            dbHelper.setTextLabel(findViewById(ViewIds.tv_reviews), "rs_toolbar_title_text")

            if (!ratingColor.isNullOrBlank()) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot read; the
                // background then stays as the layout set it.
                try {
                    val color = Color.parseColor(ratingColor)
                    findViewById<LinearLayout>(ViewIds.ll_property_rating).setBackgroundColor(color)
                } catch (e: Exception) {
                    // The error is logged only when preferences exist and crash reporting is
                    // enabled; otherwise it is dropped.
                    preferences?.let { if (it.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this@RatesReviewFragment), "exception", e) }
                }
            }
            // Any size other than exactly five, including empty or null, leaves all breakdown rows
            // as inflated.
            if (reviewBreakup != null && reviewBreakup!!.size == 5) {
                reviewBreakup!!.forEachIndexed { index, item ->
                    when (index) {
                        // Entry index i fills row i + 1; the bar, count and label IDs come from
                        // ViewIds, and the filler ID comes from ViewIds2.
                        0 -> bindBreakupRow(
                            countTv = findViewById(ViewIds.tvReviewCount1),
                            labelTv = findViewById(ViewIds.tvReviewLabel1),
                            darkView = findViewById(ViewIds.rating_bar1),
                            lightView = findViewById(ViewIds2.blank_view1),
                            item = item
                        )

                        1 -> bindBreakupRow(
                            countTv = findViewById(ViewIds.tvReviewCount2),
                            labelTv = findViewById(ViewIds.tvReviewLabel2),
                            darkView = findViewById(ViewIds.rating_bar2),
                            lightView = findViewById(ViewIds2.blank_view2),
                            item = item
                        )

                        2 -> bindBreakupRow(
                            countTv = findViewById(ViewIds.tvReviewCount3),
                            labelTv = findViewById(ViewIds.tvReviewLabel3),
                            darkView = findViewById(ViewIds.rating_bar3),
                            lightView = findViewById(ViewIds2.blank_view3),
                            item = item
                        )

                        3 -> bindBreakupRow(
                            countTv = findViewById(ViewIds.tvReviewCount4),
                            labelTv = findViewById(ViewIds.tvReviewLabel4),
                            darkView = findViewById(ViewIds.rating_bar4),
                            lightView = findViewById(ViewIds2.blank_view4),
                            item = item
                        )

                        4 -> bindBreakupRow(
                            countTv = findViewById(ViewIds.tvReviewCount5),
                            labelTv = findViewById(ViewIds.tvReviewLabel5),
                            darkView = findViewById(ViewIds.rating_bar5),
                            lightView = findViewById(ViewIds2.blank_view5),
                            item = item
                        )
                    }
                }
            }
        }
    }
}
