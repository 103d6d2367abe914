package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The business-profile registration (RFBProfileRegisterActivity): ClickActionHandler 12 sets a new
 * status live data for each request, BusinessProfileCallback posts the server's status or error
 * text into it, and ActivityStatusObserver 3 shows the outcome.
 */
class RegisterViewModel : ViewModel() {
    lateinit var businessProfileApiStatus: MutableLiveData<String>
}
