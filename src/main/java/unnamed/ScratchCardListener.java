package unnamed;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Interface to listen for ScratchCardLayout callbacks.
 */
public interface ScratchCardListener {
    /**
     * Called when the scratch process has started
     */
    void onScratchStarted();

    /**
     * Callback for scratch card progress
     *
     * @param layout              The layout which is being scratched
     * @param scratchPercentage   Percentage of the layout scratched
     */
    void onScratchProgress(
            @NotNull ScratchCardLayout layout,
            int scratchPercentage
    );

    /**
     * Called when the scratch process is finished
     */
    void onScratchFinished();
}
