/*
 * Base view model whose helpers run a lambda inside a newly created coroutine scope on either the
 * main or the IO dispatcher.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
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
