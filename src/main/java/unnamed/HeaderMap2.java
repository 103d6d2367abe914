/*
 * Supplies SynchronizedValueList as the list type that holds each key's values.
 */
package unnamed;

import java.util.List;

public final class HeaderMap2 extends MultiValueMap
{
    @Override
    public final List<String> createList()
    {
        return new SynchronizedValueList<String>();
    }
}
