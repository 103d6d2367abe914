/*
 * An ImageRequest subclass parameterised with its own type, adding no members.
 */
package unnamed;

public final class SelfTypedOptions extends ImageRequest<SelfTypedOptions> {
}
