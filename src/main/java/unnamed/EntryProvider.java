/*
 * Builds a Host.Entry from a stored source and context; each invoke creates a new entry bound to
 * the stored Host.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EntryProvider implements Function0 {
    public final Host qualifiers;
    public final EntrySource sourceElement;
    public final EntryContext arg;

    public EntryProvider(Host host,
                         EntrySource sourceElement,
                         EntryContext arg) {
        this.qualifiers = host;
        this.sourceElement = sourceElement;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // The qualified new ties the inner entry to this Host instance.
        return this.qualifiers.new Entry(this.sourceElement, this.arg);
    }
}
