/*
 * Exposes a property's name, non-null type and whether it is required.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PropertyDescriptor2 extends AnnotationOwner {

    boolean isRequired();

    Name getName();

    @NotNull
    JavaType getType();
}
