/*
 * Downloads the content at a URL into a destination file on an AsyncTask background thread, then
 * reports through a callback. The download result travels from doInBackground as a Boolean to
 * onPostExecute, which calls the callback only on success, passing the same destFile.
 */
package unnamed

import android.os.AsyncTask
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

    class FileDownloadTask(private val uriStr: String, private val destFile: File, private val onSuccess: DownloadCallback) : AsyncTask<Any, Any, Any>() {

        /**
         * Callback to notify on complete
         */
        interface DownloadCallback {
            /**
             * on File Downloaded
             *
             * @param file downloaded file
             */
            fun onDownloaded(file: File)
        }

        override fun doInBackground(vararg params: Any): Any {
            // The params are cast and forwarded, but download reads only uriStr and destFile.
            return download(*(params as Array<String>))
        }

        override fun onPostExecute(`object`: Any) {
            // A false result ends silently, so the caller gets no failure notification.
            if ((`object` as Boolean?)!!) {
                onSuccess.onDownloaded(destFile)
            }
        }

        fun download(vararg args: String): Boolean {
            try {
                val u = URL(uriStr)
                // Both streams are closed by use even when copying throws.
                DataInputStream(u.openStream()).use { `is` ->
                    DataOutputStream(FileOutputStream(destFile)).use { dos ->
                        `is`.copyTo(dos)
                        dos.flush()
                    }
                }
                return true//set success flag
            } catch (e: Exception) {
                // Any exception, whether a malformed URL, a network error or a file error, becomes
                // false, and a partly written destFile may remain.
                return false
            }
        }
    }
