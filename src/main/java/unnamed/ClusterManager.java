/*
 * Groups hotel markers into map clusters for a given zoom. Each hotel is wrapped in a PointItem
 * projected onto the unit square and kept in two places: an insertion-ordered set and a quad tree
 * over that square. getClusters walks the set in order and searches the tree in a square around
 * each unvisited item. For each one it emits either the lone item or a new FixedCluster, moving
 * already placed items when the new centre is strictly closer. The tree's monitor guards the set
 * and the tree together in every method that touches them.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.belmelio.app.model.HotelModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ClusterManager<T extends HotelItem> extends BaseClusterAlgorithm {

    /**
     * Numerator of the search span in getClusters; the span halves with each whole zoom level.
     */
    public final int gridSize = 100;
    public final QuadTree<PointItem<T>> tree;
    public final LinkedHashSet<PointItem<T>> items;

    public ClusterManager() {
        super(1);
        this.items = new LinkedHashSet<>();
        // Root bounds cover 0 to 1 on both axes, the range PointItem projects into.
        this.tree = new QuadTree<>(new Bounds(0,1,0,1), 0);
    }

    @Override
    public final boolean addItem(HotelModel hotel) {
        PointItem<T> point = new PointItem<>(hotel);
        synchronized (this.tree) {
            boolean added;
            // Set membership uses PointItem.equals, which compares hotels, so re-adding the same
            // hotel changes neither structure and returns false.
            if (added = this.items.add(point)) {
                QuadTree<PointItem<T>> tree = this.tree;
                DoublePoint point2 = point.getPoint();
                double x = point2.x;
                double y = point2.y;
                Bounds bounds = tree.bounds;
                // Points outside the tree's bounds are kept in the item set only
                if (bounds.minX <= x && x <= bounds.maxX && bounds.minY <= y && y <= bounds.maxY) {
                    tree.insert(x, y, point);
                }
            }

            return added;
        }
    }

    @Override
    public final void clearItems() {
        synchronized (this.tree) {
            this.items.clear();
            // Dropping the children discards every subtree; the root's own item set is cleared
            // separately below.
            this.tree.children = null;
            Set set = (Set) this.tree.items;
            if (set != null) {
                set.clear();
            }
        }
    }

    @Override
    public final int getGridSize() {
        return this.gridSize;
    }

    @Override
    public final Set<? extends Cluster<T>> getClusters(float zoom) {
        // Fractional zoom is truncated, so 10.7 clusters like 10.
        int discreteZoom = (int) zoom;

        // At zoom 10 the span is 100 / 1024 / 256, about 0.00038 projected units, so the search
        // square reaches about 0.00019 on either side of the candidate.
        double zoomSpecificSpan = this.getGridSize() / Math.pow(2.0D, discreteZoom) / 256.0D;
        Set visitedCandidates = new HashSet();
        Set results = new HashSet();
        Map distanceToCluster = new HashMap();
        Map itemToCluster = new HashMap();

        synchronized (tree) {
            for (PointItem<T> candidate : items) {
                if (visitedCandidates.contains(candidate)) {
                    continue;
                }

                double searchRadius = zoomSpecificSpan / 2.0D;
                double x = candidate.getPoint().x;
                double y = candidate.getPoint().y;

                Bounds searchBounds = new Bounds(
                        x - searchRadius, x + searchRadius,
                        y - searchRadius, y + searchRadius);
                ArrayList<PointItem<T>> clusterList = new ArrayList<>();
                tree.search(searchBounds, clusterList);
                // Only the candidate itself was found, so it is emitted as its own one-item
                // cluster, and distance 0 records it as placed as close as possible.
                if (clusterList.size() == 1) {
                    results.add(candidate);
                    visitedCandidates.add(candidate);
                    distanceToCluster.put(candidate, 0.0);
                    continue;
                }

                FixedCluster<T> cluster = new FixedCluster<>(candidate.item.getPosition());
                results.add(cluster);
                for (PointItem<T> c : clusterList) {
                    Double distance = (Double) distanceToCluster.get(c);
                    double dx = c.getPoint().x - candidate.getPoint().x;
                    double dy = c.getPoint().y - candidate.getPoint().y;
                    double newDistance = dy * dy + dx * dx;
                    if (distance != null) {
                        // Keep the item in the closer cluster it already belongs to
                        if (distance < newDistance) {
                            continue;
                        }

                        // Ties go to the newer cluster: an equal distance falls through to here,
                        // and the item moves out of its old cluster.
                        FixedCluster oldCluster = (FixedCluster) itemToCluster.get(c);
                        oldCluster.items.remove(c.item);
                    }

                    distanceToCluster.put(c, newDistance);
                    cluster.items.add(c.item);
                    itemToCluster.put(c, cluster);
                }

                // Every item found is marked visited, including ones kept by an earlier, closer
                // cluster, so none of them starts a search later.
                visitedCandidates.addAll(clusterList);
            }
        }
        // The set mixes PointItem singletons and FixedClusters, both usable through the Cluster
        // interface.
        return results;
    }

    /**
     * Lets one hotel act as a quad tree entry and as a one-item cluster; equality and hash come
     * from the hotel.
     */
    public static final class PointItem<T extends HotelItem> implements QuadTree.Item, Cluster<T> {
        public final LatLng position;
        public final T item;
        public final ProjectedPoint point;
        public final Set<T> itemSet;

        @Override
        public final LatLng getPosition() {
            return this.position;
        }

        @Override
        public final Collection getItems() {
            return this.itemSet;
        }

        @Override
        public final int getSize() {
            return 1;
        }

        public PointItem(HotelModel hotel) {
            item = (T) hotel;
            position = hotel.getPosition();

            // Mercator projection onto the unit square
            double xCoords = position.longitude / 360.0 + 0.5;
            double sin = Math.sin(Math.toRadians(position.latitude));
            // Longitude 0 gives x 0.5 and latitude 0 gives y 0.5; northern latitudes give smaller
            // y, and at plus or minus 90 degrees y becomes infinite, which puts the point outside
            // the tree's bounds.
            double yCoords = 0.5 * Math.log((1 + sin) / (1 - sin)) / (-2 * Math.PI) + 0.5;

            point = new ProjectedPoint(xCoords * 1.0, yCoords * 1.0);
            itemSet = Collections.singleton(item);
        }

        public PointItem() {
            // Always throws NullPointerException, so instances come only from the hotel
            // constructor.
            throw null;
        }

        @Override
        public final boolean equals(Object other) {
            if (other instanceof PointItem) {
                return ((PointItem) other).item.equals(item);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return item.hashCode();
        }

        @Override
        public final ProjectedPoint getPoint() {
            return point;
        }
    }
}
