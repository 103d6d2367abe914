/*
 * A Kotlin Sequence backed by a stored block; every iterator() call asks SequenceBuilders for a
 * new iterator driven by that same block.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class FunctionSequence implements Sequence<Object> {
    public final Function2 function;

    public FunctionSequence(SequenceBlock sequenceBlock) {
        this.function = sequenceBlock;
    }

    @Override
    @NotNull
    public final Iterator<Object> iterator() {
        return SequenceBuilders.createIterator(this.function);
    }
}
