/*
 * Adapts a creator registered for a raw class to the object-constructor interface, returning
 * whatever that creator produces, typed as T.
 */
package unnamed;

import java.lang.reflect.Type;

public final class SupertypeInstanceConstructor<T> implements ObjectConstructor<T> {
    public final InstanceCreator<? extends T> instanceCreator;


    public SupertypeInstanceConstructor(InstanceCreator<? extends T> instanceCreator, Type type) {
        this.instanceCreator = instanceCreator;

    }

    @Override
    public final T construct() {
        return instanceCreator.createInstance();
    }
}
