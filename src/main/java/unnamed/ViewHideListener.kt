package unnamed

import android.view.View

/**
 * The click listener of a cover view laid over a tile that can't be used (kind 1: a KoolKost
 * early check-in / late checkout add-on tile with nothing left in stock, AddOnsResponseCallback):
 * it takes the tile's clicks and does nothing with them.
 */
class ViewHideListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
