/*
 * When run, adds the layout's scratchCard view into the layout itself.
 */
package unnamed

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout

class AddScratchCardTask(val layout: ScratchCardLayout) : Runnable {
  override fun run() {
            var scratchCard = layout.scratchCard
		layout.addView(scratchCard)
                }
        }
