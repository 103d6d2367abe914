/*
 * Holds a showcase's display options (title text, root view group, enter and exit animations,
 * typeface) as one value, with equality, hash and text form written out over all five fields; only
 * the animations can be reassigned.
 */
package unnamed
// Copy of a fancyshowcase library internal (FancyShowcaseView stand-in in stubs/sdk replaces it); kept verbatim, not compiled.

import android.graphics.Typeface
import android.text.Spanned
import android.view.ViewGroup
import android.view.animation.Animation

data class AndroidProperties(
 val spannedTitle: Spanned? = null,
 val root: ViewGroup? = null,
 var enterAnimation: Animation? = DefaultEnterAnimation(),
 var exitAnimation: Animation? = DefaultExitAnimation(),
 val typeface: Typeface? = null
) {
  /**
   * Compares fields by their own equals, returning false at the first that differs; a null field
   * matches only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidProperties) return false

    if (spannedTitle != other.spannedTitle) return false
    if (root != other.root) return false
    if (enterAnimation != other.enterAnimation) return false
    if (exitAnimation != other.exitAnimation) return false
    if (typeface != other.typeface) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds fields with the 31 multiplier, a null counting as 0, so all-null fields hash to 0; it
    // uses the same fields as equals, so equal instances hash alike.
    var result = spannedTitle?.hashCode() ?: 0
    result = 31 * result + (root?.hashCode() ?: 0)
    result = 31 * result + (enterAnimation?.hashCode() ?: 0)
    result = 31 * result + (exitAnimation?.hashCode() ?: 0)
    result = 31 * result + (typeface?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AndroidProperties(spannedTitle=$spannedTitle, mRoot=$root, enterAnimation=$enterAnimation, exitAnimation=$exitAnimation, typeface=$typeface)"
  }
}
