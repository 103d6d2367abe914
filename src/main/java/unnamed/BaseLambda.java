package unnamed;

/**
 * The base of the hand-compiled Kotlin lambdas that name it (PnSharedBooleanSetter,
 * PayAtStoreEventCallback, ...): Kotlin's own lambda base with the function's arity.
 */
public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    protected BaseLambda(int arity) {
        super(arity);
    }
}
