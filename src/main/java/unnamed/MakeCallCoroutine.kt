package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun makeCallCoroutine(resultHolder: ResultHolder<Resource2<Any>>) {
    // Posts on the main dispatcher so resultHolder receivers run there; the caller resumes after
    // posting.
    withContext(Dispatchers.Main) {
        resultHolder.post(Resource2(91, null))
    }
}
