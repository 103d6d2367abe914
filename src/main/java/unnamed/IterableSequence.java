/*
 * Kotlin Sequence view of an Iterable. Every iterator() call delegates to the iterable, so
 * repeated passes work when the iterable allows them.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class IterableSequence implements Sequence<Object> {

   public final Iterable iterable;

   public IterableSequence(Iterable iterable) {
      this.iterable = iterable;
   }

   @Override
   @NotNull
   public final Iterator<Object> iterator() {
      return this.iterable.iterator();
   }
}
