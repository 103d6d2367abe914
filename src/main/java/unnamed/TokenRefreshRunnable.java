/*
 * Refreshes the stored installation entry. It reads the persisted entry under a global lock, then
 * either registers the installation or generates an auth token, persists the new entry and reports
 * the outcome. Entries with status 5 or 3 are registered. Other entries get a token when forced or
 * when the validator accepts them. The outcome goes to handleException or onSuccess, and a new
 * entry with status 4 also hands its token to onAuthTokenReceived.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;

public final class TokenRefreshRunnable implements Runnable {
   public final InstallationsManager latestNlRoutingNick;
   public final boolean latestNlUserAgent;

   public TokenRefreshRunnable(InstallationsManager latestNlRoutingNick, boolean latestNlUserAgent) {
      this.latestNlRoutingNick = latestNlRoutingNick;
      this.latestNlUserAgent = latestNlUserAgent;
   }

   @Override
   public final void run() {
      InstallationsManager installations = this.latestNlRoutingNick;
      boolean forceRefresh = this.latestNlUserAgent;
      CacheEntry entry;
      synchronized(InstallationsManager.LOCK) {
         ComponentRegistry registry = installations.registry;
         registry.initialize();
         // The read happens under a wake lock that the finally block releases even when the read
         // throws. A null lock is allowed and skipped.
         WakeLock lock = WakeLock.create(registry.context);

         try {
            entry = installations.persistence.read();
         } finally {
            if (lock != null) {
               lock.release();
            }

         }
      }

      CacheEntry updated;
      try {
         if (entry.getStatus() != 5 && entry.getStatus() != 3) {
            // Without forceRefresh, an entry the validator does not accept is left unchanged and
            // nothing is reported.
            if (!forceRefresh && !installations.validator.isValid(entry)) {
               return;
            }

            updated = installations.generateAuthToken(entry);
         } else {
            updated = installations.registerInstallation(entry);
         }
      } catch (FirebaseInstallationsException e) {
         installations.handleException(e);
         return;
      }

      // The new entry is persisted and logged before any listener is told about it.
      installations.persist(updated);
      installations.logFetchResult(entry, updated);
      if (updated.getStatus() == 4) {
         installations.onAuthTokenReceived(updated.authToken);
      }

      // A status of 5 after the call is reported as an error. Response codes 1 and 2 fail with an
      // IOException that asks for a retry, and only the remaining cases reach onSuccess.
      if (updated.getStatus() == 5) {
         installations.handleException(new FirebaseInstallationsException());
      } else {
         int responseCode = updated.responseCode;
         if (responseCode == 2 || responseCode == 1) {
            installations.handleException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
         } else {
            installations.onSuccess(updated);
         }
      }
   }
}
