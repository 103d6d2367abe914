/*
 * Split iterator that keeps its Splitter in a field and hands the source and character sequence to
 * the base constructor.
 */
package unnamed;

public final class SplitterSequenceIterator extends SplitIteratorBase {
    public final Splitter splitter;

    public SplitterSequenceIterator(final Splitter splitter, final SplitSource source, final CharSequence charSequence) {
        this.splitter = splitter;
        super(source, charSequence);
    }
}
