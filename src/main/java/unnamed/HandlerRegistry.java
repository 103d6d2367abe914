/*
 * Maps extension registrations by the pair of containing message and field number. The key
 * compares the containing message by identity, so two equal but distinct messages get separate
 * entries. The no-argument constructor gives a mutable HashMap, while the int constructor gives an
 * empty map on which register throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry {

    public static final int INITIAL_VALUE;
    public final Map<HandlerKey, AbstractMessage.ExtensionRegistration<?, ?>> handlers;

    static {
        INITIAL_VALUE = 0;
        new HandlerRegistry(0);
    }

    public static final class HandlerKey {

        public final int typeIndex;
        public final Object owner;
        public HandlerKey(ProtoMessage owner, int typeIndex) {
            this.owner = owner;
            this.typeIndex = typeIndex;
        }

        // Owners are compared by identity, not by equals().
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof HandlerKey)) {
                return false;
            }
            HandlerKey handlerKey = (HandlerKey) obj;
            if (this.owner != handlerKey.owner || this.typeIndex != handlerKey.typeIndex) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Overflow simply wraps; e.g. identity hash 2 with typeIndex 5 gives 2*65535+5 =
            // 131075. Equal keys hold the same owner object, so their hashes match.
            return (System.identityHashCode(this.owner) * 65535) + this.typeIndex;
        }
    }


    public HandlerRegistry() {
        this.handlers = new HashMap();
    }

    public final void register(AbstractMessage.ExtensionRegistration<?, ?> extensionRegistration) {
        // A second registration with the same containing object and number replaces the first.
        this.handlers.put(new HandlerKey(extensionRegistration.containingType, extensionRegistration.descriptor.number), extensionRegistration);
    }

    public HandlerRegistry(int i) {
        this.handlers = Collections.emptyMap();
    }
}
