/*
 * Implements Api.Client and ServiceConnection without doing real work. The query methods return
 * fixed values: false, 0, null, an empty Feature array or an empty scope set. F8qdfC7KDZ and
 * mqroZ5Ketj are empty. Every other method, both connection callbacks included, ends in throw
 * null, which raises a NullPointerException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class StubServiceConnection implements Api.Client, ServiceConnection {
   @Override
   public final boolean gCVa3kcuVT() {
      return false;
   }

   @Override
   public final void jlFRFHM5KJ(@NonNull GmsClient.ConnectionCallbacks callbacks) {
      Thread.currentThread();
      throw null;
   }

   @Override
   public final boolean REBH49npUj() {
      Thread.currentThread();
      throw null;
   }

   @Override
   @NonNull
   public final String u8DNSCV9wE() {
      // Never returns, since the method ends in throw null.
      Preconditions.checkNotNull(null);
      throw null;
   }

   @Override
   public final void DAXN0HBf7c(@NonNull String message) {
      Thread.currentThread();
      throw null;
   }

   @Override
   public final boolean iQYRwilBue() {
      Thread.currentThread();
      throw null;
   }

   @Override
   public final int k1Spc8fWJz() {
      // Always reports zero.
      return 0;
   }

   @Override
   @NonNull
   public final Feature[] aNgOu9YURb() {
      // Builds a fresh empty array on each call, so callers see no features.
      return new Feature[0];
   }

   @Override
   public final boolean vLskkcEOI2() {
      return false;
   }

   @Override
   public final String YbxzrqQE3y() {
      return null;
   }

   @Override
   public final void xgPBpldabL() {
      throw null;
   }

   @Override
   @NonNull
   public final Set<Scope> vZAIUmffYj() {
      // Returns the shared immutable empty set, so callers cannot add scopes to it.
      return Collections.emptySet();
   }

   /**
    * Takes the accessor and scopes and ignores both.
    */
   @Override
   public final void F8qdfC7KDZ(com.google.android.gms.common.internal.vZAIUmffYj accessor, Set<Scope> scopes) {
   }

   @Override
   public final void onServiceConnected(@NonNull ComponentName name, @NonNull IBinder binder) {
      throw null;
   }

   @Override
   public final void onServiceDisconnected(@NonNull ComponentName name) {
      throw null;
   }

   @Override
   public final void mqroZ5Ketj(@NonNull ApiClientOwner owner) {
   }
}
