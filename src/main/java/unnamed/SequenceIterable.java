/*
 * Lets a Kotlin Sequence be used wherever an Iterable is expected; each iterator call asks the
 * sequence for a new iterator, so repeat iteration works only if the sequence allows it.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class SequenceIterable implements Iterable<Object>, KMappedIterator {

  public final Sequence sequence;

  public SequenceIterable(Sequence sequence) {
    this.sequence = sequence;
  }

  @Override
  @NotNull
  public final Iterator<Object> iterator() {
    return sequence.iterator();
  }
}
