package unnamed

import com.belmelio.app.ui.search.SearchBaseActivity

/**
 * The search screen's search without an A/B group (SearchAbTestAction): the chosen search is
 * submitted and opened (saving it as a recent search), as the screen's own search does.
 */
class DefaultSearchTask(private val activity: SearchBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.submitSearch(true)
    }
}
