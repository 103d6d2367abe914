/*
 * Converts between latitude/longitude and x/y positions on a square world worldSize units wide,
 * using spherical Mercator formulas in both directions.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class MercatorProjection {
    public final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    // Spherical Mercator: maps a coordinate onto a square world of side worldSize.
    public final PointD toPoint(LatLng latLng) {
        double lng = latLng.longitude;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        // At latitude 0, sin is 0 and the log is 0, so latitude 0 and longitude 0 map to
        // (0.5·worldSize, 0.5·worldSize). Northern latitudes give y below the middle, and ±90°
        // makes the log infinite.
        double log = Math.log((1.0d + sin) / (1.0d - sin));
        double worldSize2 = this.worldSize;
        return new PointD((lng / 360.0d + 0.5d) * worldSize2, (log * 0.5d / -6.283185307179586d + 0.5d) * worldSize2);
    }

    /**
     * Inverts toPoint. At y = 0.5·worldSize the exponent is 0, so exp gives 1, atan gives 45°,
     * doubled to 90, and the latitude is 90 − 90 = 0. At x = worldSize the longitude is 180.
     */
    public final LatLng toLatLng(DoublePoint point) {
        double xCoord = point.x;
        double worldSize2 = this.worldSize;
        return new LatLng(90.0d - Math.toDegrees(Math.atan(Math.exp(-(0.5d - point.y / worldSize2) * 2.0d * 3.141592653589793d)) * 2.0d), (xCoord / worldSize2 - 0.5d) * 360.0d);
    }
}
