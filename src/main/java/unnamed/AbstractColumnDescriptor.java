/*
 * Abstract property base whose constructor passes CallableRef.NoReceiver.INSTANCE to the
 * superclass, so instances carry no bound receiver.
 */
package unnamed;

public abstract class AbstractColumnDescriptor extends KPropertyBase {
    public AbstractColumnDescriptor(final Class clazz, final String name, final String signature, final int flags) {
        super(CallableRef.NoReceiver.INSTANCE, clazz, name, signature, flags);
    }

    public AbstractColumnDescriptor() {
    }
}
