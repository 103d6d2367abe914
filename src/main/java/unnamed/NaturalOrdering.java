package unnamed;

import java.io.Serializable;

/** An ordering that uses the natural order of the values and rejects null values. */
public final class NaturalOrdering extends BaseOrdering implements Serializable {
  public static final NaturalOrdering INSTANCE = new NaturalOrdering();

  @Override
  public final int compare(Object left, Object right) {
    Comparable leftValue = (Comparable) left;
    Comparable rightValue = (Comparable) right;
    // null checks
    leftValue.getClass();
    rightValue.getClass();
    return leftValue.compareTo(rightValue);
  }

  @Override
  public final BaseOrdering reverse() {
    return ReversedNaturalOrdering.INSTANCE;
  }

  @Override
  public final String toString() {
    return "Ordering.natural()";
  }

  private Object readResolve() {
    return INSTANCE;
  }

  private static final long serialVersionUID = 0;
}
