/*
 * Wraps FlowCollector.emit as a three-argument function so it can be passed around as a value.
 */
package unnamed;

/**
 * Singleton function reference: emit a value to a FlowCollector.
 */
public final class EmitFunction extends FunctionReferenceBase implements TriFunction {

    public static final EmitFunction INSTANCE = new EmitFunction();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the arguments in order; wrong types throw ClassCastException.
        return ((FlowCollector) obj).emit(obj2, (Continuation) obj3);
    }

    public EmitFunction() {
        super(3, FlowCollector.class, "emit",
              "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
    }
}
