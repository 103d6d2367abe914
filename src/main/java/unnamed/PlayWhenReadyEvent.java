/*
 * Listener-set callback that casts the given listener to the player listener type and reports a
 * play-when-ready change with the held player and the stored reason.
 */
package unnamed;

public final class PlayWhenReadyEvent implements ListenerSet.Callback2 {
   public final PlayerHolder holder;
   public final int reason;
   public PlayWhenReadyEvent(PlayerHolder holder, int reason) {
      this.holder = holder;
      this.reason = reason;
   }

   @Override
   public final void invoke(Object o) {
      ((com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj) o)
              .onPlayWhenReadyChanged(this.holder.player, this.reason);
   }
}
