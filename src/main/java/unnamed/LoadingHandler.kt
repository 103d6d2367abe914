package unnamed

import com.belmelio.app.ui.home.HomeFilterWidgetFragment

/**
 * (written: the class was missing) HomeFilterWidgetFragment's loading observer: while the category
 * filters load the widget's content is hidden; HomeFilterListCallback shows it again with the list.
 */
class LoadingHandler(private val fragment: HomeFilterWidgetFragment) : Function1<Boolean, Unit> {
    override operator fun invoke(loading: Boolean) {
        if (loading) fragment.setContentVisible(false)
    }
}
