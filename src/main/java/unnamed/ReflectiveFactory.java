/*
 * Creates instances by invoking a stored method reflectively, after validateClass has checked the
 * requested class.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveFactory extends InstanceFactory {

    public final Method factoryMethod;

    public ReflectiveFactory(Method factoryMethod) {
        this.factoryMethod = factoryMethod;
    }


    @Override
    @SuppressWarnings("unchecked")
    public final <T> T create(Class<T> entryClass) throws Exception {
        validateClass(entryClass);
        // The null receiver requires factoryMethod to be static; the result is cast unchecked to
        // T.
        return (T) factoryMethod.invoke(null, entryClass, Object.class);
    }


}
