/*
 * Abstract base for binder-backed request objects, built with a null BinderStub argument.
 */
package unnamed;

public abstract class AbstractRequestBase extends BinderStub implements ServiceInterface2 {
    public static final int FLAG_NONE = 0;

    protected AbstractRequestBase() {
        super(null);
    }
}
