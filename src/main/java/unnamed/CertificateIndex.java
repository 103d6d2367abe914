/*
 * Indexes certificates by subject name so that an issuer can be found for a given certificate.
 * findIssuer looks up the candidates whose subject matches the certificate's issuer name. It
 * returns the first one whose public key verifies the certificate's signature, or null if none
 * does. Two indexes are equal when their maps hold the same names and certificate sets.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements IssuerIndex {
    public final LinkedHashMap certsByPrincipal;

    public CertificateIndex(X509Certificate... x509CertificateArr) {
        this.certsByPrincipal = new LinkedHashMap();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();

            Set set = (Set) certsByPrincipal.get(subjectX500Principal);
            if (set == null) {
                // Insertion-ordered, so candidates are tried in the order they were passed; an
                // equal certificate passed twice is kept once.
                set = new LinkedHashSet(1);
                certsByPrincipal.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            z = true;
        } else {
            z = obj instanceof CertificateIndex && ((CertificateIndex) obj).certsByPrincipal.equals(this.certsByPrincipal);
        }
        return z;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();

        Set set = (Set) certsByPrincipal.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        for (X509Certificate x509Certificate2 : (Set<X509Certificate>) set) {
            PublicKey publicKey = x509Certificate2.getPublicKey();

            try {
                // Any verification failure, including a wrong key, just moves on to the next
                // candidate.
                x509Certificate.verify(publicKey);
                return x509Certificate2;
            } catch (Exception unused) {
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return this.certsByPrincipal.hashCode();
    }
}
