package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.Hashtable

/**
 * What the chat needs to know of a picked file (GroupChatFragment.sendFileWithThumbnails /
 * sendImageWithThumbnails): its display name, local path, mime type and size.
 */
object FileUtils {

    /** "name", "path", "mime" and "size" (Long) of the file; entries that can't be read are left out. */
    @JvmStatic
    fun getFileInfo(context: Context?, uri: Uri?): Hashtable<String, Any> {
        val info = Hashtable<String, Any>()
        if (context == null || uri == null) return info
        getFileName(context, uri)?.let { info["name"] = it }
        context.contentResolver.getType(uri)?.let { info["mime"] = it }
        if (uri.scheme == "file") {
            uri.path?.let {
                info["path"] = it
                info["size"] = File(it).length()
            }
        } else {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE, "_data"), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) info["size"] = cursor.getLong(sizeIndex)
                    val dataIndex = cursor.getColumnIndex("_data")
                    if (dataIndex >= 0) cursor.getString(dataIndex)?.let { info["path"] = it }
                }
            }
        }
        return info
    }

    /** The file's display name, or the last segment of the uri. */
    @JvmStatic
    fun getFileName(context: Context?, uri: Uri): String? {
        if (context != null && uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) return cursor.getString(index)
                }
            }
        }
        return uri.lastPathSegment
    }
}
