package unnamed

import android.view.View
import com.belmelio.app.model.Success
import com.belmelio.app.ui.fragment.MoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to the WhatsApp opt-in switch of the profile screen: the progress bar goes away;
 * when the server did not take the change, the switch goes back and its error is shown.
 */
class WhatsappStatusUpdateCallback(private val fragment: MoreFragment) : Callback<Success> {

    override fun onResponse(call: Call<Success>, response: Response<Success>) {
        fragment.progressBar.visibility = View.GONE
        val body = response.body()
        if (!response.isSuccessful || body == null || !body.success) {
            revert(body?.error)
        }
    }

    override fun onFailure(call: Call<Success>, t: Throwable) {
        fragment.progressBar.visibility = View.GONE
        revert(null)
    }

    private fun revert(message: String?) {
        fragment.whatsappSwitch.isChecked = !fragment.whatsappSwitch.isChecked
        UiUtils.showToast(fragment, message, false)
    }
}
