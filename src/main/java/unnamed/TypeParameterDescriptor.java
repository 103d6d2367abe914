/*
 * Read-only description of a generic type parameter that is also a classifier and a marker;
 * getDefaultType narrows the inherited return type to SimpleType.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TypeParameterDescriptor extends ClassifierDescriptor, TypeParameterMarker {

    @NotNull
    TypeConstructor getContainingDeclaration();

    int getIndex();

    @NotNull
    List<TypeBase> getUpperBounds();

    @NotNull
    Variance getVariance();

    boolean isCapturedFromOuter();

    boolean isReified();

    @NotNull
    TypeParameterDescriptor getOriginal();

    @Override
    @NotNull
    SimpleType getDefaultType();
}
