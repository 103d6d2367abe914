/*
 * Matches reward filters whose title is "redcash", ignoring case; a null title never matches.
 */
package unnamed

import com.belmelio.app.model.RewardFilterModel

object RedcashFilter: (RewardFilterModel) -> Boolean {
    override fun invoke(model: RewardFilterModel): Boolean {
        return "redcash".equals(model.title, true)
    }
}
