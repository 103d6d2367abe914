/*
 * A cache item that returns a new PairedTransform after substituting the given types, list and
 * pair.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface PairedTransform extends CacheItem {
  @NotNull
  PairedTransform substitute(TypeBase typeBase, @NotNull ArrayList arrayList, @NotNull TypeBase typeBase2, Pair pair);
}
