/*
 * Writes the implementer's state into the given non-null bundle.
 */
package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface StateSaver {

  void saveState(@NotNull Bundle bundle);
}
