/*
 * Shows help answers for one query type: onCreate reads the query type and source from the intent,
 * logs an analytics event, requests that type's answers through the view model and observes the
 * view model's answers. Tapping a question opens the answer screen. A granted call permission goes
 * to permissionCallbackListener, and a denied one leads to a denial dialog.
 */
package com.belmelio.app.carlo.view.activity

import unnamed.ApiClient2
import unnamed.AnalyticsUtils3
import ai.haptik.android.wrapper.sdk.model.Response
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.R
import com.belmelio.app.model.help.Question
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.help.CarloAnswerActivity
import com.belmelio.app.ui.activity.help.HelpWebview
import unnamed.LongStayDetailsObserver
import unnamed.AppPreferences
import unnamed.CarloAnswerCallback
import unnamed.CarloQuestionViewModel
import unnamed.ClickDispatcher11
import unnamed.ClickDispatcher5
import unnamed.PermissionCallback
import unnamed.PermissionUtils
import unnamed.QuestionListAdapter
import unnamed.StringUtils
import unnamed.VolleyNetworkManager
import unnamed.applyClickableLink

import androidx.core.content.ContextCompat
/**
 * Also implements (Response) -> Unit, so the activity itself can be passed as a Response callback;
 * its invoke ignores the response.
 */
class CarloViewActivity : BaseActivity(), QuestionListAdapter.QuestionClickListener, (Response) -> Unit {

    companion object {
        const val defaultFlags = 0
    }

    lateinit var viewModel: CarloQuestionViewModel
    lateinit var helpCallback: QuestionListAdapter
    /** The popup that asked for the call permission (CarloHelpPopup); told when it is granted. */
    lateinit var permissionCallbackListener: PermissionCallback

    /**
     * Replaced by the "carlos_key" extra when that extra is present; sent both as the analytics
     * "Query Type" and as the "carlo_ques" request parameter.
     */
    var queryType = "new_booker_general_query"
    /**
     * Comes from the "carlos_coming_from" extra; when the extra is absent it stays empty and is
     * logged empty.
     */
    var comingFrom : String = ""

    /**
     * Makes the answer container visible, then starts CarloAnswerActivity with the tapped question
     * as a parcelable under "carlo_question".
     */
    override fun onQuestionSelected(question: Question) {
        findViewById<LinearLayout>(R.id.ll_CarloAnswerView).visibility=View.VISIBLE
        val intent = Intent(  this, CarloAnswerActivity::class.java)
        val bundle =  Bundle();
        bundle.putParcelable("carlo_question",question)


        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun invoke(response: Response) {
    }

    /**
     * The layout must be set before any findViewById. The view model must be created before the
     * request, which reads its context, answerCache and repository.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_carlo_view)

        setupToolbar(showLogo = false, showBackButton = true)
        showTitle(dbHelper.getLabel("acc_help"))

        viewModel = ViewModelProvider(this).get(CarloQuestionViewModel::class.java)

        dbHelper.setTextLabel(findViewById(R.id.bt_still_need_help), "still_need_help")
        dbHelper.setTextLabel(findViewById(R.id.tv_info1), "carlo_query_booking")
        dbHelper.setTextLabel(findViewById(R.id.tv_info2), "carlo_query_help_step")

        // The headset icon goes on the button's left side at its intrinsic size.
        val drawable = ContextCompat.getDrawable(findViewById<Button>(R.id.bt_still_need_help).context, R.drawable.ic_headset_red)
        findViewById<Button>(R.id.bt_still_need_help).setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
        )

        val infoMap: HashMap<String, String> = HashMap();

        intent?.let {
            it.getStringExtra("carlos_booking_id");
            it.getStringExtra("carlos_key")?.let { queryType = it }
            it.getStringExtra("carlos_booking_status");
            it.getStringExtra("carlos_status");
            it.getStringExtra("carlos_checkin");
            it.getStringExtra("carlos_checkout");
            it.getStringExtra("carlos_coming_from")?.let { comingFrom = it };
            it.getBooleanExtra("carlos_is_checkin", false);
        }

        infoMap.put("Source", comingFrom)
        infoMap.put("Query Type", queryType);
        AnalyticsUtils3.trackCleverTapEvent("Help Button Clicked", infoMap);

        // Request the answers for the query type, or report a missing network
        val key = queryType
        // Falls back to "1" when the preference is absent or null.
        val timeStamp: String = mPref.prefs.getString("pref_carlos_timestamp", "1") ?: "1"
        val appContext = viewModel.context
        if (VolleyNetworkManager.isNetworkConnected(appContext)) {
            // The parameters are the view model's answerCache map itself with both keys set, so
            // any entries already in it are sent too.
            val params = viewModel.answerCache
            params["carlo_ques"] = key
            params["timestamp"] = timeStamp
            // enqueue returns at once; the response is handled by a CarloAnswerCallback built on
            // the view model.
            ApiClient2.apiInstanceApiCo.getCarloQuestionsAnswerList(params).enqueue(CarloAnswerCallback(viewModel))
        } else {
            Toast.makeText(appContext, viewModel.repository.getLabel("ad_no_network"), Toast.LENGTH_SHORT).show()
        }

        // Observe question answer
        viewModel.questionAnswers.observe(this, LongStayDetailsObserver(this, 0))

        val moreHelpLbl: String = dbHelper.getLabel("lbl_for_more_information_click_here")
        // A help URL label that is null, empty or equal to its own key counts as unset and hides
        // the link line.
        if (dbHelper.getLabel("lbl_for_haptic_info_url").let { it.isNullOrEmpty() || it == "lbl_for_haptic_info_url" }) {
            findViewById<TextView>(R.id.tv_info3).visibility = View.GONE

        } else {
            findViewById<TextView>(R.id.tv_info3).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_info3).text = moreHelpLbl.applyClickableLink(
                    text = moreHelpLbl,
                    addedLinkPosition = 0,
                    applyLinkColor = true
            ) {
                findViewById<TextView>(R.id.tv_info3)
            }
        }

        findViewById<TextView>(R.id.tv_info3).setOnClickListener(ClickDispatcher11(this, 6))

        // Shown only when the help center is enabled; the click handler below is attached either
        // way.
        findViewById<FrameLayout>(R.id.fl_still_need_help).visibility = if(!mPref.isHelpCenterEnabled()) View.GONE else View.VISIBLE

        findViewById<FrameLayout>(R.id.fl_still_need_help).setOnClickListener(ClickDispatcher5(this, 4))
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was cancelled, and it counts as a denial; only
        // the first result is checked.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Because the listener is lateinit, it must be assigned before a grant arrives, or
            // this line throws.
            permissionCallbackListener.onPermissionGranted()
        } else {
            // A denial stores the phone permission state as false before showing the
            // denied-permission dialog.
            AppPreferences.getInstance(this).setPhonePermissionState(false)
            PermissionUtils.showPermissionDeniedDialog(this, "enable_call_permissions")
        }
    }

    /**
     * Starts HelpWebview with the URL under "helpUrl" and the source under "source"; the URL falls
     * back to R.string.help_url when the label is null or empty.
     */
    fun openHelpWebview(source: String) {
      var helpUrl = dbHelper.getLabel("lbl_for_haptic_info_url")

      if (helpUrl.isNullOrEmpty()) {

         helpUrl = resources.getString(R.string.help_url)
      }

      val intent = Intent(this, HelpWebview::class.java)
      val bundle = Bundle()
      bundle.putSerializable("helpUrl", helpUrl)
      bundle.putString("source", source)
      intent.putExtras(bundle)
      startActivity(intent)

   }

}
