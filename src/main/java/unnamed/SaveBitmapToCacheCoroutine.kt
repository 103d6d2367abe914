/*
 * Runs as a coroutine block that checks connectivity, compresses the bitmap at quality 90 into a
 * timestamp-named file, and turns that file into a content URI through the FileProvider authority.
 * The result is published through the shared PermissionUtils.imageUri field instead of being
 * returned, so readers must wait for this block to finish.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the bitmap as a JPEG into the cache directory and stores its content URI
 * in [PermissionUtils.imageUri] (null when it could not be written).
 */
class SaveBitmapToCacheCoroutine(val context: Context, val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var uri: Uri? = null

        // Without a connection nothing is written and imageUri is reset to null, which clears any
        // earlier value.
        if (VolleyNetworkManager.isNetworkConnected(context)) {
            try {
                val file = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }

                uri = FileProvider.getUriForFile(
                    context,
                    "com.belmelio.app.imageprovider",
                    file
                )

            } catch (e: Exception) {
                // A failure while writing the file or resolving its URI is logged only when
                // Crashlytics is enabled; uri stays null in either case.
                AppPreferences.getInstance(context)
                if (AppPreferences.getInstance(context)
                        .isCrashlyticsEnabled()
                ) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(PermissionUtils), e.message, e
                    )
                }
            }
        }
        PermissionUtils.imageUri = uri
    }
}
