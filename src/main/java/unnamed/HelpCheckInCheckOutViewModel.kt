/*
 * Builds the request parameters for help check-in and check-out details and launches the request,
 * returning the LiveData that carries its result.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import android.app.Application
import com.belmelio.app.model.help.HelpCheckInCheckOutModel
import java.util.HashMap

class HelpCheckInCheckOutViewModel (application: Application) : BaseViewModel2(application) {

    @JvmField
    val prefLazy = lazy{ AppPreferences.getInstance(application) }

    fun fetchCheckInCheckOutDetails(masterConfirmationCode:String):
            MutableLiveData<Resource2<Any?>>{

        val param :HashMap<String,String> = HashMap()
        param["master_confirmation_code"] = masterConfirmationCode
        param["app_type"] = "android"
        param["app_version"] = "2.1.1"
        // The non-null assertion throws if no domain name is stored in the preferences.
        param["domain_name"] = prefLazy.value.getDomainName()!!
        param["locale"] = prefLazy.value.locale

        return AppUtilities.launchWithResult(HelpDataRequest(param))
    }
}
