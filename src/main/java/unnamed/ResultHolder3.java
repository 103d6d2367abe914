/*
 * Serializable abstract result that exposes a validity flag and a value.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultHolder3 implements Serializable {

  public abstract boolean isValid();

  public abstract Object getValue();
}
