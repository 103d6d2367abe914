package unnamed

import android.net.Uri

/**
 * Was missing. The two kinds of template search link that DeepLinkRouter tells apart (the
 * session then sends the slug as the list's template_slug): a slug with a location-type prefix
 * ("cit-jakarta", also after the "rd-" mark) and a landing-page slug marked "rd-" alone.
 */
object LifecycleScopes {
    private fun searchSlug(uri: Uri): String = StringUtils2.getSearchSlug(uri).removePrefix("rd-")

    /** The search slug is a landing page ("rd-" mark) of a place without a type prefix. */
    @JvmStatic
    fun isCityTemplateLink(uri: Uri): Boolean =
        CoroutineLauncher.hasRdPrefix(StringUtils2.getSearchSlug(uri)) && !CoroutineLauncher.hasSlugPrefix(searchSlug(uri))

    /** The search slug carries a location-type prefix (are-, cit-, dis-, pro-, sub-). */
    @JvmStatic
    fun isPrefixedTemplateLink(uri: Uri): Boolean = CoroutineLauncher.hasSlugPrefix(searchSlug(uri))

    /** Sets a filter chip's checked state (RatingCellClickListener kind 1); a null chip is left alone. */
    @JvmStatic
    fun applyChipState(chip: android.widget.CompoundButton?, checked: Boolean) {
        chip?.isChecked = checked
    }
}
