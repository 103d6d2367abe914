package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/**
 * The base of the view models that take the Application (ClaimRewardViewModel, PropTagViewModel,
 * HotelListViewModel2, ...): an AndroidViewModel, with the application as their context.
 */
abstract class BaseViewModel2(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()
}
