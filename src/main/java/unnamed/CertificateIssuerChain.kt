/*
 * Groups the CA certificates into sets keyed by subject name when built, then looks up a
 * certificate's issuer name and tries each matching CA's public key until one verifies. Equality
 * and hashing depend only on that map, so two instances holding equal CA sets compare equal.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Issuer finder that indexes the given CA certificates by subject and returns
 * the one whose public key verifies a certificate's signature.
 */
class CertificateIssuerChain(vararg caCerts: X509Certificate) : IssuerFinder {
    val certsByPrincipal = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (caCert in caCerts) {
            val key = caCert.subjectX500Principal
            certsByPrincipal.getOrPut(key, { mutableSetOf() }).add(caCert)
        }
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val key = cert.issuerX500Principal
        val certs = certsByPrincipal[key]
            ?: return null

        return certs.firstOrNull {
            try {
                // Any exception from verify, such as a wrong key or an unsupported algorithm, just
                // rejects that candidate; null results when none verifies.
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this
                || (other is CertificateIssuerChain
                && other.certsByPrincipal == this.certsByPrincipal)
    }

    override fun hashCode(): Int {
        return certsByPrincipal.hashCode()
    }
}
