/*
 * Lists the questions and answers passed in the launching intent and offers a label for asking a
 * new one. onCreate reads the qus_ans list into a field, along with the slug, plan type, property
 * type, hotel, city and country extras and an optional room_details model. It then shows the list
 * in a vertical RecyclerView through QaAdapter, which also gets dbHelper. A click on the
 * ask-question label is handled by a ClickDispatcher built with this activity and the code 7.
 */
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

import unnamed.ClickDispatcher
import unnamed.QaAdapter

class AllQuestionAnswerActivity : BaseActivity() {
    var roomPriceModel: RoomPriceModel? = null
    /**
     * This is 0 when the slug_id extra is absent, and it is forwarded unchanged as the call-back
     * request's site_id.
     */
    var slugId = 0
    /**
     * Stays empty when the qus_ans extra is absent, so the list shows nothing.
     */
    var questionAnswers = arrayListOf<QaData>()
    /**
     * These fields start as empty strings. getStringExtra returns null for a missing extra, so
     * after onCreate they may be null.
     */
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
        setupToolbar(showLogo = false, showBackButton = true)
        dbHelper.setTextLabel(tvAskQuestion, "kk_ask_question")
        showTitle(dbHelper.getLabel("questions_and_answers"))
        // Inside run the intent is the receiver, so the this@ qualifier makes each assignment
        // target the activity's fields and not a member of Intent.
        intent?.run {
            if (hasExtra("qus_ans")) {
                this@AllQuestionAnswerActivity.questionAnswers =
                    getSerializableExtra("qus_ans") as ArrayList<QaData>
            }
            this@AllQuestionAnswerActivity.slugId = getIntExtra("slug_id", 0)
            // A missing extra overwrites the empty-string default with null.
            this@AllQuestionAnswerActivity.koolPlanType = getStringExtra("kool_plan_type")
            this@AllQuestionAnswerActivity.propertyType = getStringExtra("property_type")
            this@AllQuestionAnswerActivity.hotelName =getStringExtra("hotel_name")
            this@AllQuestionAnswerActivity.city = getStringExtra("city")
            this@AllQuestionAnswerActivity.searchCountry = getStringExtra("search_country")
            // roomPriceModel is set only when the extra exists and is non-null. A failing cast leaves
            // it null.
            if (hasExtra("room_details") && getSerializableExtra("room_details") != null) {
                try {
                    this@AllQuestionAnswerActivity.roomPriceModel =
                        getSerializableExtra("room_details") as RoomPriceModel
                } catch (_: Exception) {
                }
            }
        }
        rvQusAns.setHasFixedSize(true)
        rvQusAns.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The list is handed to the adapter after the intent has been read, so the adapter sees
        // the list from the extra rather than the initial empty one.
        val qaAdapter = QaAdapter(
            questionAnswers,
            dbHelper,
            false
        )
        rvQusAns.adapter = qaAdapter

        // Asking a question opens the call-back request screen in its ask-question mode.
        tvAskQuestion.setOnClickListener(ClickDispatcher(this, 7))
    }
}
