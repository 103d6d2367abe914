/*
 * Sets the LiveData to Resource2(91, null) on the main dispatcher, since LiveData.value may only
 * be set on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun makeCallCoroutine(resultHolder: MutableLiveData<Resource2<Any?>>) {
    withContext(Dispatchers.Main) {
        resultHolder.value = Resource2(91, null as Any?)
    }
}
