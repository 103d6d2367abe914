/*
 * Callback that, when invoked with a listener, casts it to the player listener type and passes it
 * the repeat mode captured at construction.
 */
package unnamed;

public final class RepeatModeSetter implements jm3.yUlEn2vg80 {
    public final PlayerHolder target;
    public final int repeatMode;
    public RepeatModeSetter(PlayerHolder target, int repeatMode) {
        this.target = target;
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invoke(Object listener) {
        // The cast throws ClassCastException if the listener is of any other type.
        com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj playerListener = (com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj)listener;
        com.fentavio.storyly.exoplayer2.common.aNgOu9YURb player = this.target.player;
        playerListener.veWSNLTgze(this.repeatMode);
    }
}
