package unnamed

import java.security.cert.X509Certificate

/**
 * Holds the pinned certificates and an optional certificate chain cleaner.
 */
class CertificatePinner(
    val pins: Set<Pin>,
    val certificateChainCleaner: CertificateChainCleaner?
) {

    fun check(hostname: String, cleanedPeerCertificatesFn: () -> List<X509Certificate>) {
        val iterator = pins.iterator()
        // With an empty pin set the check passes, as with DEFAULT.
        if (iterator.hasNext()) {
            iterator.next()
            // Pins carry no host pattern, so matching the hostname fails on it
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?) =
        other is CertificatePinner
                && other.pins == pins
                && other.certificateChainCleaner == certificateChainCleaner

    /**
     * Seed 37, multiplier 41. For an empty pin set (hash 0) and no cleaner: 41 × (41 × 37) =
     * 62197.
     */
    override fun hashCode(): Int {
        var result = 37
        result = 41 * result + pins.hashCode()
        result = 41 * result + (certificateChainCleaner?.hashCode() ?: 0)
        return result
    }

    /** A pinned certificate entry; it holds no data of its own. */
    class Pin {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pin) return false
            // Any two Pin instances compare equal.
            return true
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }

    companion object {
        @JvmField
        val DEFAULT = CertificatePinner(ArrayList<Pin>().toSet(), null)
    }
}
