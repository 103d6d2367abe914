/*
 * Sends TLS work to the first socket adapter that claims the socket or socket factory. Extension
 * setup and protocol reading go to the adapter matching the socket, and trust manager building
 * goes to the one matching the factory. Certificate chains are cleaned through the platform trust
 * manager extensions, with the parent's cleaner as the fallback.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/**
 * A Modern TLS Provider implementation using available TLS socket adapters.
 */
class ModernTlsProvider : ProtocolConverter() {

    /**
     * List order sets priority because each lookup takes the first match. The Android 10 adapter
     * is added only when the platform check passes, and adapters that report no support are
     * dropped once, at construction.
     */
    private val socketAdapters = listOfNotNull(
        if (isPlatformSupported) Android10SocketAdapter() else null,
        SocketAdapterFactory(ReflectionSocketAdapter.Companion.ADAPTER_FACTORY),
        SocketAdapterFactory(ConscryptSocketAdapter.Companion.ADAPTER_FACTORY),
        SocketAdapterFactory(ProviderSocketAdapter.Companion.ADAPTER_FACTORY)
    ).filter { it.isSupported() }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // When no adapter matches the socket, nothing is configured and no error is raised;
        // protocol selection then returns null.
        socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun buildTrustManager(sslSocketFactory: SslSocketFactory): X509TrustManager? {
        return socketAdapters.firstOrNull { it.isSocketFactorySupported(sslSocketFactory) }
            ?.buildTrustManager(sslSocketFactory)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): source {
        // X509TrustManagerExtensions rejects some trust managers with IllegalArgumentException,
        // and in that case the parent's cleaner is returned instead.
        val trustManagerExtensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val chainCleaner = if (trustManagerExtensions != null) {
            TrustManagerChainCleaner(trustManager, trustManagerExtensions)
        } else {
            null
        }
        return chainCleaner ?: super.buildCertificateChainCleaner(trustManager)
    }

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        val isPlatformSupported = ProtocolConverter.isAndroid() && Build.VERSION.SDK_INT >= 29
    }
}
