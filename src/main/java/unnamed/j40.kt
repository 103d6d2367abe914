/*
 * Conscrypt-backed TLS adapter for t07 that sets session tickets and application protocols on
 * Conscrypt sockets and reads back the negotiated protocol. Any other socket is left unchanged and
 * yields null. The companion factory matches a socket only when h40.iQYRwilBue holds and the
 * socket is Conscrypt, and builds a new j40 for each match.
 */
package unnamed

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import org.conscrypt.Conscrypt

class j40 : t07 {
  override fun isSupported(): Boolean = h40.iQYRwilBue

  /**
   * Returns false for every factory, and the next member returns no trust manager.
   */
  override fun F8qdfC7KDZ(sslSocketFactory: lu8) = false

  override fun iQYRwilBue(sslSocketFactory: lu8): X509TrustManager? = null

  override fun yUlEn2vg80(sslSocket: SSLSocket): Boolean =
      Conscrypt.isConscrypt(sslSocket)

  override fun DAXN0HBf7c(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<ho5>
  ) {
    if (Conscrypt.isConscrypt(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      // The protocol list is passed through q45 and then converted to an array for Conscrypt.
      Conscrypt.setApplicationProtocols(sslSocket, q45.yUlEn2vg80.yUlEn2vg80(protocols).toTypedArray())
    }
  }

  override fun vZAIUmffYj(sslSocket: SSLSocket): String? {
    if (Conscrypt.isConscrypt(sslSocket)) {
      // Returns null when no application protocol was negotiated.
      return Conscrypt.getApplicationProtocol(sslSocket)
    }
    return null
  }

  companion object {
    @JvmField
    val yUlEn2vg80_4: sn0.yUlEn2vg80 = object : sn0.yUlEn2vg80 {
      override fun vZAIUmffYj(sslSocket: SSLSocket): t07 = j40()

      override fun yUlEn2vg80(sslSocket: SSLSocket): Boolean =
          h40.iQYRwilBue && Conscrypt.isConscrypt(sslSocket)
    }
  }
}
