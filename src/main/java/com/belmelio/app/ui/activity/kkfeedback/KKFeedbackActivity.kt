/*
 * Shows a list of feedback questions and turns the submit button and a banner on or off based on
 * events it receives. In onCreate, questions come from preferences when a non-empty list is stored
 * there. Otherwise a request is launched and its result is observed through a dispatcher. The
 * activity registers with the default EventBus in onCreate and unregisters in onDestroy. onEvent
 * reads posted lists to set the button and banner state, while setupQuestions reorders the
 * questions and fills the adapter.
 */
package com.belmelio.app.ui.activity.kkfeedback

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.AnalyticsUtils3
import unnamed.AppUtilities
import unnamed.ConsumeTouchListener
import unnamed.DbHelper
import unnamed.DebugConfigViewModel
import unnamed.DispatchingObserver
import org.greenrobot.eventbus.Subscribe
import unnamed.FeedbackBannerAdapter
import unnamed.FeedbackListRequest
import unnamed.KkBannerFeedbackLytBinding
import unnamed.TaggedClickListener
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import androidx.databinding.DataBindingUtil

class KKFeedbackActivity : BaseActivity() {
    lateinit var binding: KkBannerFeedbackLytBinding
    lateinit var feedbackQuestionAdapter: FeedbackBannerAdapter
    lateinit var viewModel: DebugConfigViewModel
    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.kk_banner_feedback_lyt)
        setupToolbar(false, true)
        // The analytics event is sent only when the intent carries a "source" extra. Otherwise
        // source keeps its empty default.
        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source") ?: ""
            val trackMap = HashMap<String, Any>()
            trackMap["source"] = source
            trackMap["Category"] = "KOOLKOST"
            AnalyticsUtils3.trackCleverTapEvent(
                "sharefeedback_clicked",
                trackMap
            )
        }
        binding.lifecycleOwner = this
        binding.dbHelper = DbHelper.getInstance(applicationContext)
        viewModel = ViewModelProvider(this).get(
            DebugConfigViewModel::class.java
        )

        // A stored list that is null or empty falls through to the network request, so an empty
        // cache never shows an empty screen by itself.
        if (preferences.getKkFeedbackQuestions() != null && preferences.getKkFeedbackQuestions()!!.size > 0) {
            setupQuestions(preferences.getKkFeedbackQuestions()!!.toMutableList())
        } else {
            val postQuery: MutableMap<String, String> = HashMap()
            // The locale is read from the view model, so the view model must be created above
            // before this branch runs.
            postQuery["locale"] = viewModel.debugConfig.value.locale
            postQuery["app_type"] = "android"
            postQuery["app_version"] = "2.1.1"
            postQuery["feedback_type"] = "longstay_list_feedback"
            val resource =
                AppUtilities.launchWithResult(FeedbackListRequest(postQuery))
            resource.observe(
                this,
                DispatchingObserver(this, 5)
            )
        }
        // This registration pairs with the unregister in onDestroy, which stops the bus from
        // holding on to a destroyed activity.
        EventBus.getDefault().register(this)
        showTitle(dbHelper?.getLabel("kk_share_feedback"))

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.bannerContainer?.setOnTouchListener(ConsumeTouchListener())
        binding.submitButton.setOnClickListener(TaggedClickListener(this, 17))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(list: ArrayList<Any>) {
        // Events that arrive while the activity is not resumed, or is finishing, are dropped
        // without changing the views.
        if (this.resumed && !this.isFinishing) {
            // The first element must be an Int. For example, [3, true] enables the orange button
            // and shows the banner. [0] disables the button, greys it and hides the banner.
            if (list.size > 0 && list[0] as Int > DEFAULT_INDEX) {
                binding.submitButton.setBackgroundResource(R.drawable.shape_orange_button)
                binding.submitButton.isEnabled = true
            } else {
                binding.submitButton.setBackgroundResource(R.drawable.round_rect_grey)
                binding.submitButton.isEnabled = false
            }
            // The banner is visible only when the list has exactly two elements and the second one
            // is true.
            if (list.size == 2 && list[1] as Boolean) {
                binding.bannerContainer.visibility = View.VISIBLE
            } else {
                binding.bannerContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The list must not be null, because the non-null asserts below throw on null. filter keeps
     * the original order, so [choice A, text B, choice C] becomes [A, C, B]. The "text" match
     * ignores case.
     */
    fun setupQuestions(response: MutableList<FeedBackQuestion>?) {
        val recyclerView: RecyclerView = findViewById(R.id.feedBackQuestionsRV)
        recyclerView.layoutManager = LinearLayoutManager(baseContext)
        feedbackQuestionAdapter = FeedbackBannerAdapter()
        // Text questions are moved to the end of the list
        val questionData: List<FeedBackQuestion>? = response?.filter {
            it.question_type.equals("text", true)
        }
        response?.removeAll(questionData!!)
        response?.addAll(questionData!!)
        recyclerView.adapter = feedbackQuestionAdapter
        // The adapter is attached first and its items are filled afterwards, so
        // notifyDataSetChanged is what makes the rows appear.
        feedbackQuestionAdapter.items.addAll(response!!)
        feedbackQuestionAdapter.showDescription = true
        feedbackQuestionAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Used as the threshold in onEvent: only a first element greater than 0 enables submit.
         */
        const val DEFAULT_INDEX = 0
    }

}
