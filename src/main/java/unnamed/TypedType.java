/*
 * A JavaType that can also report its corresponding KotlinType.
 */
package unnamed;

public interface TypedType  extends JavaType {
    KotlinType getType();
}
