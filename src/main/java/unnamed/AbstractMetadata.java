/*
 * Abstract accessors a subclass implements to supply an item's image, position, description,
 * subtitle and title.
 */
package unnamed;

public abstract class AbstractMetadata {
    public abstract TokenResultBase getImage();

    public abstract int getPosition();

    public abstract String getDescription();

    public abstract String getSubtitle();

    public abstract String getTitle();
}
