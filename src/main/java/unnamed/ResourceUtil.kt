/*
 * Opens a classpath resource as a stream, returning null when the resource is not found. When a
 * class loader exists, the stream comes through a Firebase Performance-instrumented connection.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

fun openResource(path: String): InputStream? {
    val classLoader: ClassLoader? = (object {}).javaClass.classLoader
    return if (classLoader == null) {
        // Without a class loader, the system class loader looks up the path.
        ClassLoader.getSystemResourceAsStream(path)
    } else {
        val resource: URL? = classLoader.getResource(path)
        if (resource != null) {
            val instrument = FirebasePerfUrlConnection.instrument(resource.openConnection())
            val instrumentedConnection = instrument as URLConnection
            instrumentedConnection.useCaches = false
            instrumentedConnection.inputStream
        } else {
            null
        }
    }
}
