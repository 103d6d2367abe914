/*
 * Creates a real socket adapter from the factory lazily, on first use. Matching goes straight to
 * the factory. TLS setup and protocol lookup go through a delegate that is built once, from the
 * first matching socket, and reused for every later socket. It reports itself as supported but
 * never handles socket factories or trust managers.
 */
package unnamed

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

internal class DelegatingSocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) :
    SocketAdapter {

    private var delegate: SocketAdapter? = null

    @Synchronized
    private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // Creation is synchronized and happens at most once. A non-matching socket leaves delegate
        // null, so configuration is skipped and the protocol is null.
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.create(sslSocket)
        }

        return delegate
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.matchesSocket(sslSocket)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Platform>
    ) {
        getDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun isSupported(): Boolean = true

    override fun isSocketFactorySupported(sslSocketFactory: SslSocketFactory): Boolean = false

    override fun buildTrustManager(sslSocketFactory: SslSocketFactory): X509TrustManager? = null

    internal interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
