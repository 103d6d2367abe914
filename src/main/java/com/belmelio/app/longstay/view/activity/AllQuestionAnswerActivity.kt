package com.belmelio.app.longstay.view.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.longstay.model.QaData
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BaseActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_all_question_answer.*

import unnamed.QaAdapter

class AllQuestionAnswerActivity : BaseActivity() {
    var roomDetails: RoomPriceModel? = null
    /**
     * This is 0 when the slug_id extra is absent, and it is forwarded unchanged to
     * AskQuestionActivity.
     */
    var slugId = 0
    var questionAnswers = arrayListOf<QaData>()
    var koolPlanType: String? = ""
    var propertyType: String? = ""
    var hotelName:String?=""
    var city:String?=""
    var searchCountry:String?=""

    companion object {
        val defaultCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_question_answer)
        setupToolbar(hasBackArrow = false, addBottomLine = true)
        mDbHelper.setTextLabel(tvAskQuestion, "kk_ask_question")
        showTitle(mDbHelper.getLabel("questions_and_answers"))
        // getStringExtra returns null for an absent key, so these fields become null instead of
        // keeping their empty-string defaults.
        intent?.run {
            if (hasExtra("qus_ans")) {
                this@AllQuestionAnswerActivity.questionAnswers =
                    getSerializableExtra("qus_ans") as ArrayList<QaData>
            }
            this@AllQuestionAnswerActivity.slugId = getIntExtra("slug_id", 0)
            this@AllQuestionAnswerActivity.koolPlanType = getStringExtra("kool_plan_type")
            this@AllQuestionAnswerActivity.propertyType = getStringExtra("property_type")
            this@AllQuestionAnswerActivity.hotelName =getStringExtra("hotel_name")
            this@AllQuestionAnswerActivity.city = getStringExtra("city")
            this@AllQuestionAnswerActivity.searchCountry = getStringExtra("search_country")
            // roomDetails is set only when the extra exists and is non-null. A failing cast leaves
            // it null.
            if (hasExtra("room_details") && getSerializableExtra("room_details") != null) {
                try {
                    this@AllQuestionAnswerActivity.roomDetails =
                        getSerializableExtra("room_details") as RoomPriceModel
                } catch (_: Exception) {
                }
            }
        }
        rvQusAns.setHasFixedSize(true)
        rvQusAns.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val qaAdapter = QaAdapter(
            questionAnswers,
            mDbHelper,
            false
        )
        rvQusAns.adapter = qaAdapter

        tvAskQuestion.setOnClickListener {
            // Only values read from this screen's own intent are forwarded. The question list
            // itself is not passed on.
            val intent = Intent(this, AskQuestionActivity::class.java)
            intent.putExtra("property_type", propertyType)
            // This is sent under plan_type even though it arrived as kool_plan_type. The receiver
            // reads the new key.
            intent.putExtra("plan_type", koolPlanType)
            intent.putExtra("slug_id", slugId)
            intent.putExtra("hotel_name", hotelName)
            intent.putExtra("city", city)
            intent.putExtra("search_country", searchCountry)

            startActivity(intent)
        }
    }
}
