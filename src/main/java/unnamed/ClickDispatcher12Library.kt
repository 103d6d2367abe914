package unnamed

// Library code that was merged into ClickDispatcher12 (cases 0-2, storyly's chat sheet panel, story layer
// and product card; case 3, ExoPlayer's player control view track selection): the served libraries hold
// it, so it is kept aside here and not compiled.

import android.view.View
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class ClickDispatcher12Library(
    val target: Any,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val instance = target
                as BookingFormState.ChatSheetPanel
                instance.reset()
                instance.refreshViews()
                instance.setControlsEnabled(true)
                instance.setPanelVisible(true)
            }

            1 -> {
                val instance = target as StoryLayerView
                instance.onUserActionClick.invoke(instance.storylyLayerItem)
            }

            2 -> {
                val instance = target
                as ProductCardView
                instance.onUserReaction.report(
                    CartEventType.ProductCardClicked,
                    instance.storylyLayerItem,
                    null,
                    null,
                    null
                )
                instance.onUserActionClick.invoke(instance.storylyLayerItem)
            }

            3 -> {
                val instance = target
                as StyledPlayerControlView.REBH49npUj
                val playerView = instance.`this$0$`
                val trackSelector = playerView.fqWWw0bgql
                if (trackSelector != null) {
                    val trackSelectionParameters =
                        trackSelector.DAXN0HBf7c()
                    val parametersBuilder =
                        DefaultTrackSelector.F8qdfC7KDZ(
                            trackSelectionParameters
                        )
                    var i = 0
                    while (i < instance.eeCMkibgkg.size) {
                        val rendererIndex =
                            instance.eeCMkibgkg.get(i)
                        parametersBuilder.vZAIUmffYj(
                            rendererIndex
                        )
                        parametersBuilder.DAXN0HBf7c(
                            rendererIndex,
                            true
                        )
                        i += 1
                    }
                    playerView.fqWWw0bgql!!.REBH49npUj(
                        parametersBuilder
                    )
                    playerView.gAZDk72b8k.dismiss()
                }
            }
        }
    }
}
