/*
 * Resolves string resources, optionally through an overriding Configuration.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

class ResourceStringProvider(val context: Context) {
    var configuration: Configuration? = null
    var languageTag: String? = null

    /**
     * When configuration is set, a context created from it resolves the string, for example in a
     * different locale; otherwise the context's own resources are used.
     */
    fun getString(res: Int, vararg formatArgs: Any): String = configuration?.let {
        context.createConfigurationContext(it).resources.getString(res, *formatArgs)
    } ?: context.resources.getString(res, *formatArgs)

    companion object {
        // Resolves a string resource without format arguments
        @JvmStatic
        fun stringFor(provider: ResourceStringProvider, res: Int): String = provider.getString(res)
    }
}
