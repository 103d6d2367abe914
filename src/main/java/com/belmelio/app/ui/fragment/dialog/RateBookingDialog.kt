/*
 * Shows a non-cancelable bottom sheet for rating a booking, in one of two modes picked in
 * onViewCreated from the arguments bundle. When a RatingModel is passed under "extra-review", it
 * shows that review read-only: its stars, the matching smiley animation, its comment, the chosen
 * options and an optional child questionnaire fragment. Otherwise it builds five option adapters,
 * requests the rating questions for the user's locale, and wires the rating bar, submit button,
 * comment field and soft-keyboard listener. The adapters report "Other" selection back through
 * onSelectionChanged and onOtherSelected, which keep the comment field, keyboard and submit button
 * in step with ratingValue.
 */
package com.belmelio.app.ui.fragment.dialog

import unnamed.AppUtilities
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmelio.app.R
import com.belmelio.app.model.Questions
import com.belmelio.app.model.RatingFeedback
import com.belmelio.app.model.RatingModel
import com.belmelio.app.model.ReviewQuestionsModel
import com.belmelio.app.ui.activity.help.HelpCommonFeedbackFragment

import kotlinx.android.synthetic.main.layout_rate_booking.*
import kotlinx.android.synthetic.main.layout_rate_booking.view.*

import unnamed.ActivityObserver
import unnamed.AppPreferences
import unnamed.BookingRatingListener
import unnamed.SwitchClickListener
import unnamed.DbHelper
import unnamed.Logger3
import unnamed.RatingQuestionAdapter
import unnamed.RatingQuestionsCall
import unnamed.SoftInputListener
import unnamed.SoftInputResizer

import unnamed.AppUtil
/**
 * Acts as the listener for all five option adapters, so "Other" selection events from whichever
 * adapter is attached to rateOptionsRV arrive in this one instance.
 */
class RateBookingDialog : BottomSheetDialogFragment(), RatingQuestionAdapter.RatingSelectionListener {
    val userSession = AppPreferences.getInstance(activity)
    private val translator = DbHelper.getInstance(activity)

    //Options Adapter
    var firstOptionsAdapter: RatingQuestionAdapter? = null
    var secondOptionsAdapter: RatingQuestionAdapter? = null
    var thirdOptionsAdapter: RatingQuestionAdapter? = null
    var fourthOptionsAdapter: RatingQuestionAdapter? = null
    var fifthOptionsAdapter: RatingQuestionAdapter? = null

    /**
     * Backing lists handed to the five adapters below; each adapter is created empty from its own
     * list in rate mode.
     */
    private val firstOptions = ArrayList<RatingFeedback>()
    private val secondOptions = ArrayList<RatingFeedback>()
    private val thirdOptions = ArrayList<RatingFeedback>()
    private val fourthOptions = ArrayList<RatingFeedback>()
    private val fifthOptions = ArrayList<RatingFeedback>()

    // Local Data
    var questions: Questions? = null
    var selectedLabel: ReviewQuestionsModel.RatingLabel<String>? = null
    private var ratingModel: RatingModel? = null
    var otherLabel: ReviewQuestionsModel.RatingLabel<String>? = null
    var bookingId: String? = null
    private var questionId: Int? = null
    /**
     * Starts at INITIAL_VALUE (0, no stars); in read-only mode it takes the stored rating, and the
     * "Other" handlers treat the value 5 as a special case.
     */
    var ratingValue = INITIAL_VALUE

    /* --------------------------------------------------------
     * Handles selection ot the other field
     * --------------------------------------------------------*/
    override fun onSelectionChanged(selected: Boolean) {
        // Selecting "Other" enables the comment field and raises the keyboard. Deselecting clears
        // its text, hides the keyboard and drops focus, but disables the field only at rating 5,
        // so at lower ratings it stays editable.
        if (selected) {
            otherET?.isEnabled = true
            otherET?.let { showSoftKeyboard(it) }
        } else {
            if (ratingValue == 5) {
                otherET?.isEnabled = false
            }
            otherET?.setText("")
            otherET?.let { hideSoftKeyboard(it) }
            otherET?.let { it.clearFocus() }
        }
    }

    /* --------------------------------------------------------
     * Focuses the given view and shows the soft keyboard
     * --------------------------------------------------------*/
    fun showSoftKeyboard(view: View) {
        // The keyboard is requested only if the view actually took focus; if the focus request
        // fails, nothing is shown.
        if (view.requestFocus()) {
            val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /* --------------------------------------------------------
     * Hides the soft keyboard shown for the comment field
     * --------------------------------------------------------*/
    fun hideSoftKeyboard(view: View?) {
        // Hides the keyboard through a window token; if there is no activity, the input manager is
        // null and the call does nothing.
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(view?.otherET?.windowToken, 0)
    }

    /* --------------------------------------------------------
     * Handles selection ot the other field
     * --------------------------------------------------------*/
    override fun onOtherSelected() {
        // At rating 5, submitting never needs an option, so the button is enabled at once. Below
        // 5, the keyboard is hidden and submit is enabled only while the attached adapter has at
        // least one selected feedback, e.g. 0 selected leaves it disabled.
        if (ratingValue == 5) {
            submitBtn?.isEnabled = true
        } else {
            hideSoftKeyboard(otherET)
            submitBtn?.isEnabled = (rateOptionsRV?.adapter as RatingQuestionAdapter).selectedFeedbacks.size > 0
        }
    }

    /* --------------------------------------------------------
     * Updates the interaction mode on configuration change
     * --------------------------------------------------------*/
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val hardKeyboardHidden = newConfig.hardKeyboardHidden
        // With a hardware keyboard attached, the option list scrolls to its end when a view
        // exists; when that keyboard is hidden, the comment field loses focus and is disabled.
        if (hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            view?.let {
                rateOptionsRV?.scrollToPosition(rateOptionsRV?.adapter?.itemCount!!)
            }
        } else {
            otherET?.clearFocus()
            otherET?.isEnabled = false
        }
    }

    /* --------------------------------------------------------
     * Handles initialisation of fragment
     * --------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the sheet; it closes only through
        // dismissImg or a dismiss call in code.
        setCancelable(false)
    }

    /* --------------------------------------------------------
     * Inflates the booking rating layout
     * --------------------------------------------------------*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_rate_booking, container, false)
    }

    /* --------------------------------------------------------
     * Handles disposal of view
     * --------------------------------------------------------*/
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /* --------------------------------------------------------
     * Handles initialisation of view
     * --------------------------------------------------------*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so questionId becomes 0 rather than null
        // whenever arguments exist; likewise getString with a default gives "" for a missing
        // booking id.
        arguments?.let {
            it.getString("extra_hotel_name", "")
            it.getString("source", "")
            bookingId = it.getString("EXTRA_BOOKING_ID", "")
            questionId = it.getInt("questionid")

            if (it.containsKey("extra-review")) {
                ratingModel = it.getParcelable("extra-review")
            }
            // The bundle is kept as is, so a recreated dialog reads the same values again.
        }

        // bookingId can only be null here when there is no arguments bundle at all.
        if (bookingId == null)
            dismiss()

        // Flexbox layout element
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        // Lays the option chips out in centered rows that wrap, with items stretched to the row
        // height.
        flexboxLayoutManager.apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.STRETCH
        }
        // Option recycler view layout manager
        rateOptionsRV.layoutManager = flexboxLayoutManager
        dismissImg.setOnClickListener {
            dismiss()
        }
        translator.setTextLabel(yourCommentTitleTV, "help_review_your_comment")
        // A passed review switches the sheet to read-only mode: the rating bar is disabled, and
        // the submit button and comment input are hidden.
        if (ratingModel != null) {
            if (ratingModel!!.rating != null) {
                ratingValue = ratingModel?.rating!!
                lottie_smiley?.visibility = View.VISIBLE
                // Maps the star count to a smiley animation, e.g. 3 loads "rating_bad.json"; 0
                // hides the animation, and any value outside 0..5 leaves it visible without a new
                // animation.
                when (ratingValue) {
                    0 -> lottie_smiley?.visibility = View.GONE
                    1 -> lottie_smiley?.setAnimation("rating_terrible.json")
                    2 -> lottie_smiley?.setAnimation("rating_very_bad.json")
                    3 -> lottie_smiley?.setAnimation("rating_bad.json")
                    4 -> lottie_smiley?.setAnimation("rating_ok.json")
                    5 -> lottie_smiley?.setAnimation("rating_loved_it.json")
                }

            }
            ratingBar.rating = ratingValue.toFloat()
            ratingBar.isEnabled = false
            submitBtn.visibility = View.GONE
            otherET.visibility = View.GONE
            // The stored comment and its title are shown only for a non-blank comment; null, empty
            // or whitespace-only text hides both.
            if (!ratingModel?.comments.isNullOrBlank()) {
                if (ratingModel?.comments?.length!! > 0) {
                    yourCommentTV.text = ratingModel?.comments
                    yourCommentTitleTV.visibility = View.VISIBLE
                    yourCommentTV.visibility = View.VISIBLE
                } else {
                    yourCommentTitleTV.visibility = View.GONE
                    yourCommentTV.visibility = View.GONE
                }
            } else {
                yourCommentTitleTV.visibility = View.GONE
                yourCommentTV.visibility = View.GONE
            }
            // The star label is shown only when starText is non-empty, so a null or empty value
            // hides it.
            if (TextUtils.isEmpty(ratingModel?.starText))
                txt_rating_name.visibility = View.GONE
            else {
                txt_rating_name.text = ratingModel?.starText
                txt_rating_name.visibility = View.VISIBLE
            }
            // Only review options whose value is the string "true" become chips; each one copies
            // its key and keyName into a new RatingFeedback.
            ratingModel?.reviewOption?.let {
                val ratingFeedbacks: MutableList<RatingFeedback> = ArrayList()
                it.forEach {
                    if (it?.value == "true") {
                        val ratingFeedback = RatingFeedback()
                        ratingFeedback.ratingQuestion = it.key
                        ratingFeedback.ratingQuestionValue = it.keyName
                        ratingFeedbacks.add(ratingFeedback)
                    }
                }
                rateOptionsRV.adapter = RatingQuestionAdapter(ArrayList(ratingFeedbacks), 0)
            }
            setTitleText("help_review_submitted")
            var questionnarieFragment: Fragment? = null
            pbLoading?.visibility = View.GONE
            // Since questionId is 0 rather than null whenever arguments were present, the
            // HelpCommonFeedbackFragment is added into llFrameLyt in practically every read-only
            // case, with that id passed as "questionid".
            if (questionId != null) {
                questionnarieFragment = HelpCommonFeedbackFragment()
                val argument = Bundle()
                argument.putInt("questionid", questionId!!)
                questionnarieFragment.arguments = argument
            }
            if (questionnarieFragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.llFrameLyt, questionnarieFragment)
                transaction.commit()
            }
        } else {
            // Rate mode: the title, submit label and comment hint come from translated labels
            // before any questions are loaded.
            setTitleText("help_rate_booking_title")
            translator.setTextLabel(submitBtn, "fe_submit")
            otherET.hint = translator.getLabel("rating_your_comment")

            //First Smiley Option Adapter
            firstOptionsAdapter = RatingQuestionAdapter(firstOptions)

            //Second Smiley Option Adapter
            secondOptionsAdapter = RatingQuestionAdapter(secondOptions)

            //Third Smiley Option Adapter
            thirdOptionsAdapter = RatingQuestionAdapter(thirdOptions)

            //Fourth Smiley Option Adapter
            fourthOptionsAdapter = RatingQuestionAdapter(fourthOptions)

            //Fifth Smiley Option Adapter
            fifthOptionsAdapter = RatingQuestionAdapter(fifthOptions)

            //Registering "Other" selection listener
            firstOptionsAdapter!!.listener = this
            secondOptionsAdapter!!.listener = this
            thirdOptionsAdapter!!.listener = this
            fourthOptionsAdapter!!.listener = this
            fifthOptionsAdapter!!.listener = this
            // Both controls start disabled; within this class, only onOtherSelected turns submit
            // back on.
            submitBtn.isEnabled = false
            ratingBar.isEnabled = false

            //Fetches rating questions from server
            val params = HashMap<String, String>()
            // The locale is sent only when the session has one, so the request may go out with an
            // empty parameter map.
            val accessLanguageCode = userSession.locale
            accessLanguageCode?.let {
                params["locale"] = it
            }

            val call = RatingQuestionsCall(params)

            // The result is observed with this fragment as the lifecycle owner, so delivery stops
            // once the fragment is destroyed.
            AppUtilities.launchWithResult(call).observe(this, ActivityObserver(this, 5))

            // Both listeners get the root view and this dialog, so they can reach its widgets and
            // call back into it, e.g. setTitleText or setRatingNameColor.
            ratingBar.onRatingBarChangeListener = BookingRatingListener(view, this)
            submitBtn.setOnClickListener(SwitchClickListener(8, this, view))
            //Handles "Other" definition input changed event
            otherET?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Any typed text marks the adapter's last item as selected, and clearing the text
                // unselects it. This assumes rateOptionsRV already holds a RatingQuestionAdapter
                // when typing starts.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val adapter = view.rateOptionsRV.adapter as RatingQuestionAdapter
                    adapter.updateLastItemSelection(!(s == null || s.isEmpty()))
                }
            })
            // Keyboard shown marks the last item selected. Keyboard hidden with empty text
            // unselects it and clears focus. Keyboard hidden with text keeps it selected, so a
            // written comment still counts as an "Other" answer.
            SoftInputResizer.installResizeListener(activity, object : SoftInputListener {
                override fun onCommentToggled(show: Boolean) {
                    if (show)
                        (view.rateOptionsRV.adapter as RatingQuestionAdapter).updateLastItemSelection(true)
                    else {
                        if (view.otherET.text.isNullOrEmpty()) {
                            (view.rateOptionsRV.adapter as RatingQuestionAdapter).updateLastItemSelection(false)
                            view.otherET.clearFocus()
                        } else
                            (view.rateOptionsRV.adapter as RatingQuestionAdapter).updateLastItemSelection(true)
                    }
                }

            })
        }
    }

    /**
     * Fills the "###" placeholder in a translated label with the user's first name, e.g. "Thanks
     * ###" with "Ana" becomes "Thanks Ana". If the user is logged out, has an empty first name, or
     * the label is missing, the title keeps its previous text; id must not be null.
     */
    fun setTitleText(id: String?) {
        if (userSession.isLoggedIn) {
            if (!userSession.loginUser?.firstName.isNullOrEmpty()) {
                val ratingStr = translator.getLabel(id!!)
                ratingStr?.let {
                    val titleStr = it.replace("###", userSession.loginUser?.firstName!!, false)
                    titleTV?.text = titleStr
                }
            }
        }
    }

    /**
     * Color.parseColor throws for strings it cannot parse, e.g. "#12". The error is logged only
     * when Crashlytics is enabled, and the text color stays unchanged.
     */
    fun setRatingNameColor(colorCode: String) {
        try {
            txt_rating_name?.setTextColor(Color.parseColor(colorCode))
        } catch (e: Exception) {
            if (userSession.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this), e.message, e)
        }
    }

    /**
     * Shows the sheet through a transaction placed on the back stack. An IllegalStateException is
     * swallowed, so the dialog simply does not appear; it is logged only when a context exists and
     * Crashlytics is enabled.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // The fragment is added without a parent view, as a dialog fragment is shown in its
            // own window; the back-stack id is kept so dismiss pops the entry.
            ft.addToBackStack(null)
            show(ft, tag)
        } catch (e: IllegalStateException) {

            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this), e.message, e)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        /**
         * Zero stars means no rating yet; in read-only mode a stored 0 also hides the smiley
         * animation.
         */
        const val INITIAL_VALUE = 0
    }
}
