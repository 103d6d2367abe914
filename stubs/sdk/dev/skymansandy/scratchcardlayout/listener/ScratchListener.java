/*
 * Stand-in for the listener of ScratchCardLayout (dev.skymansandy:scratchcardlayout, a JitPack
 * library, not served): the three callbacks the reward dialog implements.
 */
package dev.skymansandy.scratchcardlayout.listener;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public interface ScratchListener {
    /** The first touch on the card. */
    void onScratchStarted();

    /** The share of the card scratched so far, 0 to 100. */
    void onScratchProgress(ScratchCardLayout layout, int scratchPercentage);

    /** The card is fully revealed. */
    void onScratchFinished();
}
