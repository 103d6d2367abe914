/*
 * Shows a screen where the user picks descriptive tags for the hotel stay behind a booking, then
 * sends those picks back. onCreate builds the binding by hand, reads the booking id from the
 * intent and asks PropTagViewModel for the tags. onPropTagsLoaded fills the header and the tag
 * list, and onTagClicked toggles a tag and enables the submit button only while some tag is
 * selected. Submit, the cross icon and back all go through submitFeedback, which packs every tag's
 * id and selected flag into JSON. The isClosing flag, set by cross and back, makes the result
 * callbacks finish at once instead of showing a dialog.
 */
package com.belmelio.app.ui.activity

import androidx.core.content.ContextCompat
import unnamed.AnalyticsUtils3
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.proptagmodel.PropTagModel
import com.belmelio.app.model.proptagmodel.PropertyTag
import com.belmelio.app.ui.dialog.FullScreenDialog
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivityPropertyDescriptionBinding
import unnamed.AppUtil
import unnamed.FeedbackView
import unnamed.GlideImageLoader
import unnamed.PropTagViewModel
import unnamed.PropertyTagAdapter
import unnamed.UiUtils

import androidx.viewbinding.ViewBindings
import unnamed.Logger3
class PropertyDescriptionActivity : RdBaseActivity(), PropTagViewModel.PropTagListener, PropTagViewModel.TagUpdateListener,
    FeedbackView, View.OnClickListener, FullScreenDialog.Callback {

    /**
     * Created by hand in onCreate, so it is null until then; every use goes through safe calls.
     */
    var binding: ActivityPropertyDescriptionBinding? = null
    var presenter: PropTagViewModel? = null
    /**
     * Set from the loaded result; submitFeedback walks this list to build the request, while
     * hasSelectedTag reads the adapter's tagList instead.
     */
    var propertyTags: List<PropertyTag>? = null
    var tagAdapter: PropertyTagAdapter? = null
    var bookingId: String? = null
    var hotelName: String? = null
    var hotelCode: String? = null
    /**
     * Set to true by back and by the cross icon and never reset. After that, onSuccess and
     * onFailure finish without a dialog, onFinished skips the wait dialog and onFailure sends no
     * analytics.
     */
    var isClosing = false
    /**
     * Rebuilt on each submit as the selected names, each followed by a comma, for example
     * "Clean,Quiet,"; onFailure trims the final comma before tracking it.
     */
    var selectedTagNames: StringBuilder? = null
    var source: String? = null
    /**
     * Holds an {id, selected} object for every tag, not only for the selected ones.
     */
    var tagsJson: JSONArray? = null


    /**
     * A null result leaves the title empty and the adapter null, so the list is empty and
     * hasSelectedTag stays false.
     */
    override fun onPropTagsLoaded(result: PropTagModel?) {
        hotelName = result?.hotelName
        hotelCode = result?.hotelCode
        val title = result?.title
        val icon = result?.hotelLogo

        binding?.hotelInfoLayout?.visibility = View.VISIBLE
        binding?.describeTitle?.text = title ?: ""
        GlideImageLoader.loadImageWithError(
            this@PropertyDescriptionActivity,
            icon,
            binding?.hotelIcon,
            R.drawable.rd_sq
        )
        val properties: List<PropertyTag>? = result?.property_tags


        // A key is added only when its value is non-null, so the event can carry anywhere from
        // zero to four properties.
        val map: HashMap<String, String> = HashMap()
        if (bookingId != null) {
            map["Booking ID"] = bookingId!!
        }
        if (hotelName != null) {
            map["Hotel name"] = hotelName!!
        }
        if (hotelCode != null) {
            map["hotel code"] = hotelCode!!
        }
        if (source != null) {
            map["source"] = source!!
        }

        AnalyticsUtils3.trackCleverTapEvent("Property feedback opened", map)

        propertyTags = properties
        // No adapter is built when property_tags is null.
        tagAdapter = properties?.let { PropertyTagAdapter(this@PropertyDescriptionActivity, it) }
        binding?.tagRecyclerView?.adapter = tagAdapter
        dismissProgressDialog()

    }

    /**
     * The dialog's listener finishes the activity, so a tag load error always ends this
     * screen.
     */
    override fun onError(error: String?) {
        dismissProgressDialog()
        UiUtils.showHtmlDialogWithFlag(this,
            error,
            UiUtils.ConfirmCallback { finish() },
            false
        )
    }

    /**
     * Selecting a tag sends an analytics event and deselecting does not. The button state is then
     * recomputed over all tags, so deselecting the only selected tag disables submit.
     */
    override fun onTagClicked(position: Int, tag: PropertyTag) {
        if (tag.selected) {
            tag.selected = false
        } else {
            tag.selected = true
            val selectedtag = tag.name
            val hashMap = HashMap<String, String>()
            bookingId?.let {
                hashMap["Booking ID"] = it
            }
            hotelName?.let {
                hashMap["Hotel name"] = it
            }
            hotelCode?.let {
                hashMap["hotel code"] = it
            }
            if (selectedtag != null) {
                hashMap["selected_tag"] = selectedtag
            }
            AnalyticsUtils3.trackCleverTapEvent("Property feedback clicked", hashMap)
        }
        val selected = hasSelectedTag()
        if (selected) {
            binding?.submitButton?.isEnabled = true
            binding?.submitButton?.setBackgroundResource(R.drawable.widget_btn_bg)
            binding?.submitButton?.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        } else {
            binding?.submitButton?.isEnabled = false
            binding?.submitButton?.setBackgroundResource(R.drawable.widget_btn_disabled_bg)
            binding?.submitButton?.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.light_Gray_textColor
                )
            )
        }

        // Redraws only the tapped row so it shows its new selected state.
        tagAdapter?.notifyItemChanged(position)
    }

    /**
     * When closing, the screen finishes silently; otherwise the message dialog's confirm callback
     * finishes it.
     */
    override fun onSuccess(message: String?) {
        dismissProgressDialog()
        if (!isClosing) {
            UiUtils.showHtmlDialogWithFlag(this@PropertyDescriptionActivity,
                message,
                UiUtils.ConfirmCallback { finish() },
                false
            )
        } else {
            finish()
        }
    }

    /**
     * Sends the "Property feedback submitted" event and then shows the submitted dialog, unless
     * the screen is closing.
     */
    override fun onFailure() {

        if (!isClosing) {
            val hashMap = HashMap<String, String>()
            bookingId?.let {
                hashMap["Booking ID"] = it
            }
            hotelName?.let {
                hashMap["Hotel name"] = it
            }
            hotelCode?.let {
                hashMap["hotel code"] = it
            }
            try {
                selectedTagNames?.let {
                    // Turns "Clean,Quiet," into "Clean,Quiet".
                    if (it.endsWith(",")) {
                        val index: Int = it.lastIndex
                        it.deleteCharAt(index)
                    }
                }
                // If no submit has run yet, selectedTagNames is null and Kotlin's toString on a
                // null value gives the text "null".
                hashMap["selected_tag"] = selectedTagNames.toString()
            } catch (e: Exception) {

            }
            AnalyticsUtils3.trackCleverTapEvent("Property feedback submitted", hashMap)
        }
        dismissProgressDialog()
        Logger3.log(AppUtil.classTag(this@PropertyDescriptionActivity), "showFullScreenDialog: CrossClicked $isClosing")
        if (!isClosing) {
            // This activity is the dialog's callback, so closing the dialog reaches onComplete and
            // finishes the screen.
            val dialog = FullScreenDialog(dbHelper.getLabel("your_feedback_is_submitted_label"), "", "booking_success")
            dialog.setCallback(this@PropertyDescriptionActivity)
            // Only shows the dialog if it is not already visible.
            if (!dialog.isVisible)
                dialog.show(supportFragmentManager, "")
        } else {
            finish()
        }
    }

    /**
     * The wait dialog is skipped while closing, since the screen is about to finish.
     */
    override fun onFinished() {
        if (!isClosing)
            showWaitDialog(true)
    }

    /**
     * Counts the selected tags in the adapter's list. It returns false when there is no adapter or
     * no list, for example before tags load.
     */
    fun hasSelectedTag(): Boolean {
        var count = 0
        if (tagAdapter?.tagList != null) {
            for (tag in tagAdapter!!.tagList) {
                if (tag.selected)
                    ++count
            }
        }

        return count > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root view becomes the content view below.
        val view = layoutInflater.inflate(R.layout.activity_property_description, null, false)

        // Every required child view must be present in the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val crossIcon = ViewBindings.findChildViewById(view, R.id.crossIconIV) as ImageView?
            ?: throw missingView(R.id.crossIconIV)
        ViewBindings.findChildViewById<View>(view, R.id.dashedLineFirstVW)
            ?: throw missingView(R.id.dashedLineFirstVW)
        val describeTitle = ViewBindings.findChildViewById(view, R.id.describeYourStayTitleTV) as TextView?
            ?: throw missingView(R.id.describeYourStayTitleTV)
        val tagRecyclerView = ViewBindings.findChildViewById(view, R.id.descriptorTagRV) as RecyclerView?
            ?: throw missingView(R.id.descriptorTagRV)
        val hotelIcon = ViewBindings.findChildViewById(view, R.id.hotelIconIV) as ImageView?
            ?: throw missingView(R.id.hotelIconIV)
        val propFeedbackTitle = ViewBindings.findChildViewById(view, R.id.propFeedbackTitleTv) as TextView?
            ?: throw missingView(R.id.propFeedbackTitleTv)
        // The root must be a ConstraintLayout, because it fills two slots of the binding.
        val layout = view as ConstraintLayout
        val submitButton = ViewBindings.findChildViewById(view, R.id.submitBtn) as Button?
            ?: throw missingView(R.id.submitBtn)

        binding = ActivityPropertyDescriptionBinding(
            layout,
            crossIcon,
            describeTitle,
            tagRecyclerView,
            hotelIcon,
            propFeedbackTitle,
            layout,
            submitButton
        )
        setContentView(layout)


        presenter = ViewModelProvider(this)[PropTagViewModel::class.java]
        dbHelper.setTextLabel(binding?.propFeedbackTitle, "prop_feedback_label")
        dbHelper.setTextLabel(binding?.submitButton, "fe_submit")

        // A booking_id extra that is missing or empty finishes the screen without loading
        // anything.
        if (intent != null && intent.hasExtra("booking_id") && (intent?.getStringExtra("booking_id") ?: "").isNotEmpty()) {

            bookingId = intent?.getStringExtra("booking_id") ?: ""
            // Defaults to an empty string, so the "source" key is always non-null and always
            // reaches the open event.
            source = intent?.getStringExtra("source") ?: ""
            try {
                bookingId?.let {
                    val value = HashMap<String, Any?>()
                    value["booking_id"] = it
                    // The activity serves as both the tag listener and the feedback view for the
                    // load.
                    presenter?.loadPropTags(value, this@PropertyDescriptionActivity, this@PropertyDescriptionActivity)
                }
            } catch (e: Exception) {
                Logger3.log(AppUtil.classTag(this@PropertyDescriptionActivity), "${e}")
            }

        } else {
            finish()
        }


        binding?.submitButton?.setOnClickListener(this@PropertyDescriptionActivity)
        binding?.crossIcon?.setOnClickListener(this@PropertyDescriptionActivity)
    }


    /**
     * Builds {"booking_id": id, "tag": [{"id": ..., "selected": ...}, ...]} from propertyTags. It
     * sends the request only when some tag is selected and otherwise just finishes; any exception
     * is only logged.
     */
    fun submitFeedback() {
        try {
            selectedTagNames = StringBuilder()
            tagsJson = JSONArray()
            val submitFeedback = JSONObject()
            // With no loaded tags, the "tag" array is sent empty.
            if (propertyTags != null) {
                for (i in propertyTags!!.indices) {
                    val tag = JSONObject()
                    val propTag = propertyTags!![i]
                    tag.put("id", propTag.id)
                    tag.put("selected", propTag.selected)
                    if (propTag.selected) {
                        selectedTagNames?.append(propTag.name)
                        selectedTagNames?.append(",")
                    }
                    tagsJson?.put(tag)
                }
            }
            submitFeedback.put("booking_id", bookingId)
            submitFeedback.put("tag", tagsJson)

            // Selection is checked through the adapter's list, not through propertyTags.
            if (!hasSelectedTag()) {
                finish()
            } else {
                try {
                    presenter?.loadPropTagsFromJson(
                        submitFeedback,
                        this@PropertyDescriptionActivity,
                        this@PropertyDescriptionActivity
                    )
                } catch (e: Exception) {
                    Logger3.log(AppUtil.classTag(this@PropertyDescriptionActivity), "${e}")
                }
            }
        } catch (e: Exception) {
            Logger3.log(AppUtil.classTag(this@PropertyDescriptionActivity), "${e}")
        }

    }

    /**
     * With tags selected, back submits them instead of leaving; isClosing makes the result
     * callbacks finish the screen once the submit completes.
     */
    override fun onBackPressed() {
        isClosing = true
        if (hasSelectedTag()) {
            submitFeedback()
        } else {
            // With nothing selected, back leaves at once without sending anything.
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The cross submits any selections before closing; with none, submitFeedback simply
            // finishes.
            R.id.crossIconIV -> {
                isClosing = true
                Logger3.log(AppUtil.classTag(this@PropertyDescriptionActivity), "onClick: CrossClicked $isClosing")
                submitFeedback()
            }
            R.id.submitBtn -> {
                // The button is enabled only while a tag is selected, so this path normally
                // reaches the request.
                submitFeedback()
            }
        }
    }

    /** The "feedback submitted" dialog closed: the screen finishes. */
    override fun onComplete() {
        finish()
    }

    companion object {
        const val NO_VALUE = 0
    }
}
