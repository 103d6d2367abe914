/*
 * Key-value entry node for chained buckets, checked by StringUtils2.checkEntry on construction. A
 * plain MapNode is terminal and has no links, ChainedNode adds one link, and ValueChainedNode adds
 * a second.
 */
package unnamed;

public class MapNode<K, V> extends AbstractMapEntry<K, V> {
    public boolean isTerminal() {
        return true;
    }

    public MapNode<K, V> nextInValueBucket() {
        return null;
    }

    public MapNode<K, V> nextInKeyBucket() {
        return null;
    }

    public MapNode(K k, V v) {
        super(k, v);
        StringUtils2.checkEntry(k, v);
    }

    /**
     * The single stored link is what nextInValueBucket returns, and isTerminal reports false.
     */
    public static class ChainedNode<K, V> extends MapNode<K, V> {
        public final transient MapNode<K, V> keyBucketNext;

        @Override
        public final boolean isTerminal() {
            return false;
        }

        @Override
        public final MapNode<K, V> nextInValueBucket() {
            return this.keyBucketNext;
        }

        public ChainedNode(K k, V v, MapNode<K, V> mapNode) {
            super(k, v);
            this.keyBucketNext = mapNode;
        }
    }

    /**
     * The second link is what nextInKeyBucket returns, while nextInValueBucket still comes from
     * ChainedNode.
     */
    public static final class ValueChainedNode<K, V> extends ChainedNode<K, V> {
        public final transient MapNode<K, V> valueBucketNext;

        @Override
        public final MapNode<K, V> nextInKeyBucket() {
            return this.valueBucketNext;
        }

        public ValueChainedNode(K k, V v, MapNode<K, V> mapNode, MapNode<K, V> mapNode2) {
            super(k, v, mapNode);
            this.valueBucketNext = mapNode2;
        }
    }
}
