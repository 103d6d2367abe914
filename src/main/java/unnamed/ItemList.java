/*
 * List that adds snapshot, unmodifiable-view, indexed and ProtoInputStream registration methods.
 */
package unnamed;

import java.util.List;

public abstract interface ItemList
  extends List
{
  public abstract ItemList snapshot();
  
  public abstract void register(ProtoInputStream value);
  
  public abstract Object itemAt(int index);
  
  public abstract List<?> unmodifiableView();
}
