package unnamed

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * (written: the class was missing) The long-stay listing page's feedback dialog, as its cases show it:
 * the form's submit tap is DispatchingClickListener2 kind 5 (sends selectedFeedback through
 * SubmitFeedbackRequest), its result is DispatchingCallback kind 0 (progress, then the thank-you and,
 * without a known phone, the contact input with the done button). The done tap (onClick) sends the
 * contact for feedbackId the way LongStayDetailPageActivity's done does, through the long-stay view
 * model. Nothing opens it: the listing banner opens KKFeedbackActivity.
 */
class ListingFeedbackDialog(@JvmField val activity: FragmentActivity, vm: SearchSharedVm?) : View.OnClickListener {
    @JvmField val binding = ListingFeedbackBinding(LayoutInflater.from(activity).inflate(R.layout.dialog_listing_feedback, null))
    @JvmField val dialog = Dialog(activity)
    @JvmField val preferences: AppPreferences = AppPreferences.getInstance(activity)
    @JvmField val strings: DbHelper = DbHelper.getInstance(activity)
    @JvmField val localizer: DbHelper = strings
    @JvmField val repository: LongStayDetailViewModel = ViewModelProvider(activity).get(LongStayDetailViewModel::class.java)
    /** The checked feedback options, by question id (as LongStayDetailPageActivity.itemCache). */
    @JvmField val selectedFeedback = HashMap<Int, String>()
    @JvmField var feedbackId: Int = 0

    init {
        dialog.setContentView(binding.root)
        binding.submitButton.setOnClickListener(DispatchingClickListener2(5, this, vm))
    }

    /** The done tap: sends the contact given for the feedback just sent, then closes on success. */
    override fun onClick(v: View?) {
        val contact = binding.contactInputLayout.editText?.text?.toString() ?: ""
        val json = JsonObject()
        json.addProperty("feedback_id", feedbackId)
        if (contact.isNotEmpty()) json.addProperty("email", contact)
        binding.progressBar.visibility = View.VISIBLE
        repository.updateFeedbackData = MutableLiveData()
        val result = repository.updateFeedbackData
        result.observe(activity) { success ->
            binding.progressBar.visibility = View.GONE
            if (success == true) {
                dialog.dismiss()
            } else {
                Toast.makeText(activity, strings.getLabel("ad_error_occured"), Toast.LENGTH_SHORT).show()
            }
        }
        if (!VolleyNetworkManager.isNetworkConnected(activity)) {
            result.value = false
            return
        }
        val body = HashMap<String, Any>()
        body["data"] = AppUtil.encryptAndEncode(json.toString(), preferences.getTmpData()) ?: ""
        ApiClient2.apiInstanceBooking.updateFeedback(body).enqueue(FeedbackResponseCallback(repository))
    }
}
