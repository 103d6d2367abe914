/*
 * A callable property reference with two receivers. invoke forwards to a function view obtained
 * from the reflected callable that resolveReflected returns. The constructor passes the built-in
 * receiver, the owner, name and signature, with flags 0, and reflect obtains its reflected form
 * through LambdaRenderer.
 */
package unnamed;

public abstract class ReflectiveBinaryFunction extends KPropertyBase implements GuestSearchFunction {
    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        // Subclasses must be ReflectiveBinaryFunctionImpl, or this cast throws ClassCastException.
        return ((ReflectiveBinaryFunctionImpl) this).asFunctionView().call(receiver1, receiver2);
    }

    @Override
    public final GuestSearchFunction.FunctionView asFunctionView() {
        KCallable reflected = resolveReflected();
        // If resolution yields this same object, delegating would call this method again, so an
        // error is thrown instead.
        if (reflected == this) throw new ReflectionUnsupportedError();
        return ((GuestSearchFunction) (ReflectedBinaryProperty) reflected).asFunctionView();
    }

    public ReflectiveBinaryFunction(Class owner, java.lang.String name, java.lang.String signature) {
        super(PropertyReference.Builtin.INSTANCE, owner, name, signature, 0);
    }

    @Override
    public final KCallable reflect() {
        return LambdaRenderer.INSTANCE.binaryProperty(this);
    }
}
