package unnamed;

/**
 * Empty abstract subclass of TransformBase with no members of its own.
 */
public abstract class AbstractTransformBase extends TransformBase {
}
