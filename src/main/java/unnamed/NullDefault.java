/*
 * A singleton JSON primitive for null whose content is the literal "null"; loading the class also
 * creates a lazy value that produces the null serializer.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NullDefault extends JsonPrimitive {
    @NotNull
    public final static NullDefault INSTANCE = new NullDefault();
    @NotNull
    public final static String NULL_STRING = "null";

    static {
        LazyFactoryKt.lazy(LazyMode.PUBLICATION, NullSafeLazyLambda.INSTANCE);
    }

    @Override
    @NotNull
    public final String getContent() {
        return NULL_STRING;
    }
}
