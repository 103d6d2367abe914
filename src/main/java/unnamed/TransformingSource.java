/*
 * Base flowable of R that keeps an upstream of T. The constructor casts the given source
 * unchecked.
 */
package unnamed;

public abstract class TransformingSource<T, R> extends AbstractFlowable<R> {
    public final AbstractFlowable<T> upstream;

    public TransformingSource(FlowableSource flowable) {
        this.upstream = (AbstractFlowable<T>) flowable;
    }
}
