/*
 * Adapter over a raw list of ListItem, whose factory method returns a new ListItemHolder wrapping
 * the inherited items.
 */
package unnamed;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseListAdapter<ListItem, ListItem> {
    public ListItemAdapter(ArrayList list) {
        super(list);
    }

    @Override
    public final q5<ListItem, ListItem> createKeyframeAnimation() {
        return new ListItemHolder(items);
    }
}
