/*
 * A KeyValueStore bound to the "stryly-seen-state" status key.
 */
package unnamed

import android.content.Context

class SeenStatePreferences(context: Context) : KeyValueStore(
    context = context,
    statusKey = "stryly-seen-state"
) {
}
