/*
 * Abstract base that gives subclasses one public, mutable field named actionBar.
 */
package unnamed;

public abstract class ActionBarHolder
{
    public androidx.appcompat.app.vZAIUmffYj actionBar;

}
