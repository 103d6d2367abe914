/*
 * Abstract model base that adds a last-modified timestamp, a refresh hook and a typed change
 * observer.
 */
package unnamed;

public abstract class BaseModel extends BitFlags {

  public long lastModified;

  public interface Observer<S extends BaseModel> {

    void onChanged(S changed);
  }

  public abstract void refresh();
}
