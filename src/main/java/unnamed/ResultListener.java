/*
 * Callback that receives one non-null result of a type that extends BaseTokenProvider.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener<R extends BaseTokenProvider> {
   void onResult(@NonNull R result);
}
