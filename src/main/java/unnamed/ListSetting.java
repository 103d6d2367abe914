/*
 * Abstract named setting with an enabled flag and a string list held through an unmodifiable view,
 * so changes made through the caller's original list still show.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListSetting implements ConfigEntry<ListSetting> {
    public final String name;
    public final List<String> items;
    public final boolean enabled;

    public ListSetting(String str, List<String> list, boolean z) {
        this.name = str;
        this.items = Collections.unmodifiableList(list);
        this.enabled = z;
    }
}
