/*
 * Abstract base for message items that passes null to the BinderBase constructor.
 */
package unnamed;

public abstract class BaseMessageItem extends BinderBase implements MessageItemSpec {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseMessageItem() {
        super(null);
    }
}
