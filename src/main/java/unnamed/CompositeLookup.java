/*
 * Resolves a URL by trying an array of lookups in order, then remembers the first one that returns
 * a result.
 */
package unnamed;

public final class CompositeLookup extends LookupBase {
    public final Lookup[] resolvers;
    public Lookup lastMatch = null;

    public CompositeLookup(Lookup[] lookups) {
        resolvers = lookups;
    }

    @Override
    public final LookupResult find(String url) {
        LookupResult ref;
        // After a lookup has matched, only that lookup is asked; a URL it cannot resolve returns
        // null without trying the others. An empty array always yields null.
        if (lastMatch != null) {
            ref = lastMatch.find(url);
            if (ref != null) {
                return ref;
            }
        } else {
            for (Lookup lookup : resolvers) {
                ref = lookup.find(url);
                if (ref != null) {
                    lastMatch = lookup;
                    return ref;
                }
            }
        }
        return null;
    }
}
