/*
 * Factory whose shared instance sits in a holder created on first access; each get returns a new
 * ProvidedInstance rather than a cached one.
 */
package unnamed;

public final class SingletonProvider2 implements ComponentFactory2
{
    public static final class Holder
    {
        public static final SingletonProvider2 INSTANCE;
        static
        {
            INSTANCE = new SingletonProvider2();
        }
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
