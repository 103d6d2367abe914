/*
 * Models a tree of typed nodes in which each type is a 32-bit code that prints as four characters.
 * Container nodes hold an id and two ordered lists, one of child containers and one of leaves, and
 * each leaf carries a byte payload. Lookups scan a single list by type and return the first match.
 * A container's toString prints its own type, then the toString of each of its leaves and
 * containers, so printing recurses through the whole subtree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class TreeNode {
    public final int type;

    public TreeNode(int type) {
        this.type = type;
    }

    // Unpacks the four bytes of the type into characters, highest byte first
    public static String typeName(int type) {
        // For example, 0x41424344 becomes "ABCD"; masking with 0xFF keeps the sign bits of a
        // negative type out of the first character.
        char[] arrayOfChar = new char[4];
        arrayOfChar[0] = (char)(type >> 24 & 0xFF);
        arrayOfChar[1] = (char)(type >> 16 & 0xFF);
        arrayOfChar[2] = (char)(type >> 8 & 0xFF);
        arrayOfChar[3] = (char)(type & 0xFF);
        return String.copyValueOf(arrayOfChar);
    }

    @Override
    public String toString() {
        return typeName(type);
    }

    public static final class ContainerNode extends TreeNode {
        public final long id;
        public final ArrayList containers;
        public final ArrayList leaves;

        public ContainerNode(int type, long id) {
            super(type);
            this.id = id;
            this.leaves = new ArrayList();
            this.containers = new ArrayList();
        }

        /**
         * Linear scan in insertion order. With duplicate types the earliest leaf wins, and null is
         * returned when no leaf matches or the list is empty.
         */
        public final TreeNode.LeafNode findLeaf(int leafType) {
            ArrayList list = this.leaves;
            int size = list.size();

            TreeNode.LeafNode leaf;
            for(int i = 0; i < size; ++i) {
                leaf = (TreeNode.LeafNode)list.get(i);
                if (leaf.type == leafType) {
                    return leaf;
                }
            }

            return null;
        }

        @Override
        public final String toString() {
            return TreeNode.typeName(super.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
        }

        /**
         * Same first-match scan as findLeaf, over direct child containers only; it does not
         * descend into them.
         */
        public final TreeNode.ContainerNode findContainer(int containerType) {
            ArrayList list = this.containers;
            int size = list.size();

            TreeNode.ContainerNode container;
            for(int i = 0; i < size; ++i) {
                container = (TreeNode.ContainerNode)list.get(i);
                if (container.type == containerType) {
                    return container;
                }
            }

            return null;
        }
    }

    public static final class LeafNode extends TreeNode {
        public final ParsableByteArray payload;

        public LeafNode(int type, ParsableByteArray payload) {
            super(type);
            this.payload = payload;
        }
    }
}
