/*
 * Starts the cache save on a new IO scope and returns at once without waiting;
 * PermissionUtils.imageUri changes only when that job ends.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareBitmapCoroutine(val context: Context, val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
        CoroutineScope(Dispatchers.IO).launch(block = SaveBitmapToCacheCoroutine(context, bitmap))
    }
}
