/*
 * Adapts the TlsPlatform hooks to the Conscrypt provider. Each socket or factory hook first checks
 * that the object comes from Conscrypt, and otherwise does nothing or returns null, so sockets
 * from other providers pass through untouched. newSslContext builds its context from a fresh
 * Conscrypt provider that supplies its own trust manager.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform extends TlsPlatform {
   @Override
   public final String getApplicationProtocol(SSLSocket sslSocket) {
      // Returns the ALPN protocol agreed in the handshake, or null for a socket from any other
      // provider.
      return !Conscrypt.isConscrypt(sslSocket) ? null : Conscrypt.getApplicationProtocol(sslSocket);
   }

   @Override
   public final void enableEngineSocket(SSLSocketFactory sslSocketFactory) {
      boolean isConscrypt = Conscrypt.isConscrypt(sslSocketFactory);
      if (isConscrypt) {
         Conscrypt.setUseEngineSocket(sslSocketFactory, true);
      }

   }

   @Override
   public final void configureTlsSocket(SSLSocket sslSocket, String hostname, List<TlsProtocol> protocols) {
      if (Conscrypt.isConscrypt(sslSocket)) {
         // Session tickets and the SNI hostname are set only when a hostname is known. The ALPN
         // protocol list below is set either way.
         if (hostname != null) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Conscrypt.setHostname(sslSocket, hostname);
         }

         List names = protocolNames(protocols);
         String[] empty = new String[0];
         // Passing an empty array lets toArray allocate a String array of the right size.
         Object[] array = names.toArray(empty);
         String[] protocolArray = (String[])array;
         Conscrypt.setApplicationProtocols(sslSocket, protocolArray);
      }

   }

   @Override
   public final SSLContext newSslContext() {
      try {
         // Asks for TLSv1.3 first. If the provider lacks it, the code falls back to the generic
         // TLS protocol. If that also fails, it throws with the first failure as the cause.
         SSLContext context = SSLContext.getInstance("TLSv1.3", Conscrypt.newProviderBuilder().provideTrustManager().build());
         return context;
      } catch (NoSuchAlgorithmException e) {
         try {
            SSLContext fallbackContext = SSLContext.getInstance("TLS", Conscrypt.newProviderBuilder().provideTrustManager().build());
            return fallbackContext;
         } catch (NoSuchAlgorithmException fallbackError) {
            throw new IllegalStateException("No TLS provider", e);
         }
      }
   }
}
