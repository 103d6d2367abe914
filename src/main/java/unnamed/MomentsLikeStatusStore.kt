/*
 * Key-value store created from a Context, always bound to one fixed store name.
 */
package unnamed

import android.content.Context

class MomentsLikeStatusStore(context: Context) : KeyValueStore(context, "stryly-moments-like-status")
