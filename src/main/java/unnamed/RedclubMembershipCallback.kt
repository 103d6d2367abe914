/*
 * Applies the result of the Red Club membership purchase request to the in-app dialog's binding.
 * Transport failures and non-200 codes both go to the activity's shared showRedClubFailure. A 200
 * whose body has status 1 records the purchase and switches the dialog to a green success message.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.model.RedclubMembershipModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedclubMembershipCallback(private val activity: KKInAppDialogActivity, private val binding: RedClubMembershipBinding) : Callback<RedclubMembershipModel> {

    override fun onFailure(call: Call<RedclubMembershipModel>, t: Throwable) {
        KKInAppDialogActivity.showRedClubFailure(activity, binding)
    }

    override fun onResponse(call: Call<RedclubMembershipModel>, response: Response<RedclubMembershipModel>) {
        // The progress bar is hidden before branching, so every HTTP response clears it; onFailure
        // leaves it to showRedClubFailure.
        binding.progressBar.isVisible = false

        if (response.code() == 200) {
            // A 200 with a null body, or with a status other than 1, changes nothing beyond the
            // hidden progress bar.
            response.body()?.let { responseModel ->
                if (responseModel.status == 1) {
                    activity.trackRedClubPurchase(true)
                    // Tax display is switched off in the stored preferences, not just in this
                    // dialog.
                    activity.preferences.isTaxVisible = false

                    binding.actionButton.isVisible = false
                    binding.planStatus.apply {
                        isVisible = true
                        setTextColor(ContextCompat.getColor(this@RedclubMembershipCallback.activity, R.color.green_light))
                        this@RedclubMembershipCallback.activity.dbHelper.setTextLabel(this, "redclub_popup_success_msg")
                    }
                }
            }
        } else {
            KKInAppDialogActivity.showRedClubFailure(activity, binding)
        }
    }
}
