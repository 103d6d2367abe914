/*
 * Typed implementation that carries three ints, set once, and reports the same fixed type code
 * from every getType call.
 */
package unnamed;

public final class TypedRecord implements Typed {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public TypedRecord(int firstValue, int secondValue, int thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
    
    @Override
    public final int getType() {
        return 1751742049;
    }
}
