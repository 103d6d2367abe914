/*
 * Returns the chain's entries cast to X509Certificate; a null holder or non-certificate entry
 * throws.
 */
package unnamed

import java.security.cert.X509Certificate

internal class CertificateListProvider(
    private val chain: j06
) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> =
        chain.DAXN0HBf7c!!.yUlEn2vg80().map { it as X509Certificate }
}
