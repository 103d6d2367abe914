/*
 * Adapts a creator registered for an exact type to the object-constructor interface; construct
 * returns whatever createInstance yields.
 */
package unnamed;

import java.lang.reflect.Type;

public final class MappedInstanceConstructor<T> implements ObjectConstructor<T> {
    public final InstanceCreator<T> instanceCreator;

    public MappedInstanceConstructor(InstanceCreator<T> instanceCreator, Type type) {
        this.instanceCreator = instanceCreator;
    }

    @Override
    public final T construct() {
        return instanceCreator.createInstance();
    }
}
