/*
 * Keeps one session shared across the process, built under a lock from the client given when the
 * service connects. On connect, it calls the client's service with 0L and stores the client. It
 * then tries to build the session. mayLaunchUrl makes sure a session exists and, if one does,
 * passes the uri to it; RemoteExceptions are ignored throughout.
 */
package unnamed

import android.content.ComponentName
import android.net.Uri
import android.os.RemoteException
import java.util.concurrent.locks.ReentrantLock

internal class SessionServiceConnection : nc0() {
    override fun yUlEn2vg80(name: ComponentName, client: nc0.yUlEn2vg80) {
        try {
            client.yUlEn2vg80.FVR7TvnO4i(0L)
        } catch (e: RemoteException) {
        }
        Companion.client = client
        SessionHelper.ensureSession()
    }

    override fun onServiceDisconnected(name: ComponentName) {}

    object SessionHelper {
        fun ensureSession() {
            lock.lock()
            // The session is built once, and if the client is unset or the call returns false it
            // stays null, so a later call tries again.
            if (session == null) {
                client?.also {
                    val customTabsService = it.yUlEn2vg80
                    val callback = jc0()
                    try {
                        if (customTabsService.veWSNLTgze(callback)) {
                            session = oc0(customTabsService, callback, it.vZAIUmffYj)
                        }
                    } catch (e: RemoteException) {
                        session = null
                    }
                }
            }
            lock.unlock()
        }

        fun mayLaunchUrl(uri: Uri) {
            ensureSession()
            lock.lock()
            session?.also {
                val customTabsService = it.vZAIUmffYj as on2
                try {
                    customTabsService.xKq1wqi3OK(it.F8qdfC7KDZ as nn2, uri, null, null)
                } catch (e: RemoteException) {
                }
            }
            lock.unlock()
        }
    }

    /**
     * These are shared by all instances: client is set only in the connect callback, and session
     * only in ensureSession.
     */
    companion object {
        private var client: mc0? = null
        private var session: oc0? = null
        private val lock = ReentrantLock()
    }
}
