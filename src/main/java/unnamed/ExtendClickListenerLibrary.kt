/*
 * A click listener that does one of two jobs, chosen by actionId, casting receiver and payload to
 * the types that job needs. Case 0 hides a chat sheet panel. Case 1 applies a track choice: it
 * builds parameters from the track selector, writes an override for the chosen renderer index,
 * hands the parameters back, passes payload.DAXN0HBf7c to the receiver and dismisses a popup.
 */
package unnamed

// Library code that was merged into ExtendClickListener (ExoPlayer's player control view track
// selection; case 0, storyly's chat sheet panel): the served library holds it, so it is kept aside here and not compiled.

import android.view.View

class ExtendClickListenerLibrary(
    @JvmField val actionId: Int,
    @JvmField val receiver: Any?, @JvmField val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
0 -> {
  val receiver = receiver as BookingFormState.ChatSheetPanel
  val payload = payload as BookingFormState
  receiver.setShowing(false)
  // The overlay is removed only when this parent is a RelativeLayout; with any other parent the
  // safe cast gives null and nothing is removed, but the animator still ends.
  val parent = payload.contentView.parent
  (parent as? RelativeLayout)?.removeView(receiver.overlayView)
  receiver.animator.end()
  receiver.setAttached(false)
}
1 -> {
  val receiver = receiver as StyledPlayerControlView.mqroZ5Ketj
  val payload = payload as StyledPlayerControlView.mlvrn4BMyU
  // The click does nothing while receiver.AIUCEZprXH is null.
  receiver.AIUCEZprXH ?: return
  val playerControlView = receiver.`this$0`
  playerControlView.fqWWw0bgql?.let { trackSelector ->
    val parameters = DefaultTrackSelector.F8qdfC7KDZ(trackSelector.DAXN0HBf7c())

    for (i in 0 until receiver.eeCMkibgkg.size) {
      val rendererIndex = receiver.eeCMkibgkg[i]
      // Only the entry equal to payload.yUlEn2vg80 takes the override branch; with eeCMkibgkg =
      // [1, 3] and yUlEn2vg80 = 3, index 1 goes to the else branch and index 3 gets the override.
      if (rendererIndex == payload.yUlEn2vg80) {
        val mappedTrackInfo = receiver.AIUCEZprXH!!
        val trackGroupArray = mappedTrackInfo.F8qdfC7KDZ[rendererIndex]
        val tracks = intArrayOf(payload.F8qdfC7KDZ)
        val selectionOverride = DefaultTrackSelector.SelectionOverride(payload.vZAIUmffYj, *tracks)
        val overridesByRenderer = parameters.IEIYunRczJ
        var overrides: MutableMap<TrackGroupArray, DefaultTrackSelector.SelectionOverride>? = overridesByRenderer.get(rendererIndex)
        // A map missing for this index is created and stored first, so the put below always has a
        // map to write into.
        if (overrides == null) {
          overrides = HashMap()
          overridesByRenderer.put(rendererIndex, overrides)
        }
        // The override is written only when none is stored for this group or the stored one
        // differs.
        if (!overrides.containsKey(trackGroupArray) || !ObjectUtils.areEqual(overrides[trackGroupArray], selectionOverride)) {
          overrides[trackGroupArray] = selectionOverride
        }
        parameters.DAXN0HBf7c(rendererIndex, false)
      } else {
        parameters.vZAIUmffYj(rendererIndex)
        parameters.DAXN0HBf7c(rendererIndex, true)
      }
    }

    playerControlView.fqWWw0bgql!!.REBH49npUj(parameters)
    receiver.gCVa3kcuVT(payload.DAXN0HBf7c)

    playerControlView.gAZDk72b8k.dismiss()
  }
}
        }
    }
}
