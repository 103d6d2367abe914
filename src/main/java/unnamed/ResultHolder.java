/*
 * A mutable pair of a ResultCode, which starts at SUCCESS, and an int code, which starts at 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ResultHolder {
  @NotNull
  public ResultCode result;
  public int code;

  public ResultHolder() {
    this.result = ResultCode.SUCCESS;
  }
}
