/*
 * Orders declaration descriptors by a kind rank, highest first, then by name. typeOrder assigns
 * ranks from 8 for packages down to 0 for unlisted kinds, and splits parent and leaf items by
 * whether they have a receiver type. compare uses these ranks and falls back to comparing name
 * strings, treating two packages as equal.
 */
package unnamed;

import java.util.Comparator;

public final class TypeOrderComparator implements Comparator {
    public static final TypeOrderComparator INSTANCE = new TypeOrderComparator();

    public static int typeOrder(DeclarationDescriptor d) {
        if (DescriptorUtils.isPackage(d)) {
            return 8;
        }
        if (d instanceof SpecialItem) {
            return 7;
        }
        if (d instanceof ParentItem) {
            // An item without a receiver type ranks one above an item with one.
            if (((ParentItem) d).receiverType() == null) {
                return 6;
            }
            return 5;
        }
        if (d instanceof LeafItem) {
            if (((LeafItem) d).receiverType() == null) {
                return 4;
            }
            return 3;
        }
        if (d instanceof ClassDescriptor) {
            return 2;
        }
        if (d instanceof LastRankedItem) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int compare(Object o, Object o1) {
        DeclarationDescriptor a = (DeclarationDescriptor) o;
        DeclarationDescriptor b = (DeclarationDescriptor) o1;
        // Subtracting a's rank from b's sorts higher ranks first: with a a package (8) and b a
        // class (2), 2 - 8 = -6, so a comes first.
        int typeOrderComparison = typeOrder(b) - typeOrder(a);
        if (typeOrderComparison != 0) {
            return typeOrderComparison;
        }
        if (DescriptorUtils.isPackage(a) && DescriptorUtils.isPackage(b)) {
            return 0;
        }
        Name nameA = a.getName();
        Name nameB = b.getName();
        // Within the same rank, names compare lexicographically by their string value.
        return nameA.value.compareTo(nameB.value);
    }
}
