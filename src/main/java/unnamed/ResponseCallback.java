/*
 * Receives either an I/O failure or a response for a call. onResponse may itself throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface ResponseCallback {
   void onFailure(@NotNull Call call, @NotNull IOException e);

   void onResponse(@NotNull Call call, @NotNull HttpResponse3 response) throws IOException;
}
