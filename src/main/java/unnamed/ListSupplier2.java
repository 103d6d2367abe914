/*
 * Kotlin zero-argument function that returns the list it was built with on every call, as the same
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSupplier2 extends Lambda
    implements Function0 {

  public final List<UnwrappedType> list;

  public ListSupplier2(ArrayList list) {
    super(0);
    this.list = list;
  }

  @Override
  public final Object invoke() {
    return this.list;
  }
}
