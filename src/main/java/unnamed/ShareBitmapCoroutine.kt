package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class ShareBitmapCoroutine(val context: Context, val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
        // The save runs in its own coroutine rather than in the given scope.
        AppUtil.runInNewCoroutine(SaveBitmapToCacheCoroutine(context, bitmap))
    }
}
