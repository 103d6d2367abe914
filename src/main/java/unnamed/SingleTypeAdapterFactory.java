/*
 * Gson-style factory that hands out one fixed TypeAdapter2 for exactly two raw classes and
 * declines all other types.
 */
package unnamed;

/**
 * 单一类型适配器工厂
 */
public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter2 typeAdapter;

    @Override
    public final String toString() {
        var sb = new StringBuilder();
        sb.append("Factory[type=");
        ConfigUtils.appendClassName(exactType, sb, "+");
        ConfigUtils.appendClassName(hierarchyType, sb, ",adapter=");
        sb.append(typeAdapter);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final <T> TypeAdapter2<T> create(final Gson2 gson, final TypeToken2<T> type) {
        Class<? super T> rawType = type.rawType;
        // Matching is by raw-class identity, so a subclass of hierarchyType does not match.
        // Generic arguments in the TypeToken2 are ignored, and a null result tells the caller that
        // this factory does not cover the type.
        return rawType != hierarchyType && rawType != exactType ? null : typeAdapter;
    }

    public final Class hierarchyType;
    public final Class exactType;

    public SingleTypeAdapterFactory(Class hierarchyType, Class exactType, TypeAdapter2 typeAdapter) {
        this.hierarchyType = hierarchyType;
        this.exactType = exactType;
        this.typeAdapter = typeAdapter;
    }
}
