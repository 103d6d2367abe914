/*
 * Starts two network requests and watches each result on the caller's lifecycle owner: one fetches
 * tags with a query map, and one posts a JSON payload encrypted with the stored temp data. Results
 * come back through the EventCallbacks.Listener methods. Those route on whether the action string
 * contains "get_tags", going to the PropTagListener if it does and to the TagUpdateListener if
 * not. Each load call replaces the stored listener for its path, so only the latest caller on that
 * path is notified, and onClosed tells both to finish.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.google.gson.GsonBuilder
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.proptagmodel.PropTagModel
import org.json.JSONObject

/**
 * Loads property tags and submits tag data, reporting results to the registered listeners.
 */
class PropTagViewModel(application: Application) : BaseViewModel2(application), EventCallbacks.Listener {
    /**
     * Used here only to look up localized text labels, such as the no-network message.
     */
    private val repository = DbHelper.getInstance(application)
    private val preferences: AppPreferences = AppPreferences.getInstance(application)

    /**
     * Both listeners are null until the matching load call sets them, so callbacks that arrive
     * before then are dropped by the safe calls.
     */
    private var propTagListener: PropTagListener? = null
    private var updateListener: TagUpdateListener? = null

    // ==================== Load from API ====================

    fun loadPropTags(queryParam: HashMap<String, Any?>, lifecycleOwner: LifecycleOwner, callback: PropTagListener) {
        propTagListener = callback
        val appContext: Application = getApplication<Application>()
        // Only the fetch path checks connectivity; the submit path goes straight to the request.
        if (!VolleyNetworkManager.isNetworkConnected(appContext)) {
            propTagListener?.onError(repository.getLabel("ad_no_network"))
            return
        }
        val tempData = preferences.getTmpData()
        // A missing or empty temp value is reported as action "get_tags", which onActionTriggered
        // sends to propTagListener.onError with "Data not found".
        if (tempData == null || tempData.isEmpty()) {
            onActionTriggered(0, "get_tags", "Data not found")
            return
        }

        // This is an unchecked cast: null values that are already in the map stay in it.
        val serviceLiveData = AppUtilities.launchWithResult(NetworkTagsRequest(queryParam as HashMap<String, Any>))
        val referralCallback = ReferralTagsCallback(this, preferences, queryParam)
        // The observer is tied to lifecycleOwner, so no result is delivered once that owner is
        // destroyed.
        serviceLiveData.observe(lifecycleOwner, ChangeObserver(referralCallback, 2))
    }

    // ==================== Submit to API ====================

    @Throws(Exception::class)
    fun loadPropTagsFromJson(param: JSONObject, lifecycleOwner: LifecycleOwner, callback: TagUpdateListener) {
        updateListener = callback

        val tempData = preferences.getTmpData()
        // The action "save_tags" does not contain "get_tags", so onActionTriggered routes this
        // case to updateListener.onSuccess.
        if (tempData == null || tempData.isEmpty()) {
            onActionTriggered(0, "save_tags", "Data not found")
            return
        }
        val dataModelResponse = DataModelResponse()
        val strPropToSend = param.toString()
        // The temp data serves as the key input, so this path needs it to be non-empty before it
        // starts.
        dataModelResponse.data = AppUtil.encryptAndEncode(strPropToSend, tempData)
        val propTagsRequest = PropTagsRequest(dataModelResponse)

        val serviceLiveData = AppUtilities.launchWithResult(propTagsRequest)
        val tagsSaveHandler = TagsSaveHandler(this, preferences)
        serviceLiveData.observe(lifecycleOwner, ForwardingObserver(tagsSaveHandler, 2))
    }

    // ==================== Network handlers ====================

    override fun onClosed() {
        // Notifies whichever listeners have been set, even if only one of the two paths was used.
        propTagListener?.onFinished()
        updateListener?.onFinished()
    }

    override fun onActionTriggered(requestCode: Int?, action: String?, message: String?) {
        Logger3.debug(AppUtil.classTag(this), message)
        // Route the message to the listener matching the action.
        if (action!!.contains("get_tags", ignoreCase = false)) {
            propTagListener?.onError(message)
        } else {
            updateListener?.onSuccess(message)
        }
    }

    override fun onMessage(message: String?, action: String?) {
        if (action!!.contains("get_tags", ignoreCase = false)) {
            // Gson parses the raw message as a PropTagModel, and the listener gets whatever it
            // produces, which may be null.
            val propTagModel = GsonBuilder().create().fromJson(message, PropTagModel::class.java)
            propTagListener?.onPropTagsLoaded(propTagModel)
        } else {
            updateListener?.onFailure()
            Logger3.debug(AppUtil.classTag(this), "`onPropTagApiSuccess`: $message")
        }
    }

    // ==================== Listener interfaces ====================

    interface PropTagListener {
        fun onPropTagsLoaded(model: PropTagModel?)
        fun onError(message: String?)
        fun onFinished()
    }

    /**
     * Listener for the submit path; it gets the same finishing call as PropTagListener from
     * onClosed.
     */
    interface TagUpdateListener {
        fun onSuccess(response: String?)
        fun onFailure()
        fun onFinished()
    }
}
