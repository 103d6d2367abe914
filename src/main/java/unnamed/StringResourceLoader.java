/*
 * Background task that looks up a label for each key and returns a map from each key to its label.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StringResourceLoader extends AsyncTaskBase2
{
    public final Context context;
    
    public final List<String> keys;
    
    public StringResourceLoader(final WeakContextHandler weakContextHandler, final ArrayList keys, final Context context) {
        super(weakContextHandler);
        this.keys=keys;
        this.context=context;
    }
    
    @Override
    public final Object doInBackground() {
        final HashMap hashMap = new HashMap();
        // An empty key list yields an empty map.
        for (final String str : this.keys) {
            String label = DbHelper.getInstance(this.context).getLabel(str);
            // A missing label maps to an empty string, so every key appears in the result, and
            // duplicate keys share one entry.
            if (label == null) {
                label = "";
            }
            hashMap.put(str, label);
        }
        return hashMap;
    }
}
