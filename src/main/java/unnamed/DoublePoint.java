/*
 * Holds an immutable pair of double coordinates; toString prints, for example, Point{x=1.5,
 * y=2.0}.
 */
package unnamed;

public class DoublePoint {
    public final double xCoord;

    public final double yCoord;

    public DoublePoint(double xCoordParam, double yCoordParam) {
        xCoord = xCoordParam;
        yCoord = yCoordParam;
    }

    @Override
    public final String toString() {
        return "Point{x=" + xCoord + ", y=" + yCoord + "}";
    }
}
