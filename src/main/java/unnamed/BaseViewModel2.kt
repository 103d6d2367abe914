package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base of the view models that take the Application (ClaimRewardViewModel, PropTagViewModel,
 * HotelListViewModel2, ...): an AndroidViewModel, with the application as their context.
 */
abstract class BaseViewModel2(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()

    // As BaseViewModel's: both return at once; func runs later on the given dispatcher.
    fun doOnUI(func: () -> Unit) {
        AppUtil.createScope(Dispatchers.Main).launch {
            func.invoke()
        }
    }

    fun doOnIO(func: () -> Unit) {
        AppUtil.createScope(Dispatchers.IO).launch {
            func.invoke()
        }
    }
}
