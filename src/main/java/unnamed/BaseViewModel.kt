package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModelBase() {
    /**
     * Both helpers return at once; func runs later on the given dispatcher.
     */
    fun doOnUI(func: () -> Unit) {
        AppUtil.createDefaultScope(Dispatchers.Main).launch {
            func.invoke()
        }
    }

    fun doOnIO(func: () -> Unit) {
        AppUtil.createDefaultScope(Dispatchers.IO).launch {
            func.invoke()
        }
    }
}
