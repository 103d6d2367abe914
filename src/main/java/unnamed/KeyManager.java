/*
 * Turns a primitive set of B into a primitive P and reports both classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyManager<B, P> {
    P getPrimitive(PrimitiveSet<B> primitives) throws GeneralSecurityException;

    Class<P> getPrimitiveClass();

    Class<B> getKeyClass();
}
