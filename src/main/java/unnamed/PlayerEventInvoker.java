/*
 * Delivers one player event to a listener from a captured playback snapshot. Type 0 reports the
 * is-playing flag, and any other type reports play-when-ready together with the playback state.
 */
package unnamed;

public final class PlayerEventInvoker
  implements ListenerRegistry.Event
{
  public final int eventType;
  public final PlaybackSnapshot state;
  
  public PlayerEventInvoker(PlaybackSnapshot snapshot, int i)
  {
    eventType = i;
    state = snapshot;
  }
  
  @Override
  public final void invoke(Object obj)
  {
    switch (eventType)
    {
    case 0: 
      ((com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj)obj).onIsPlayingChanged(PlayerInternals.isPlaying(state));
      return;
    default: 
      ((com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj)obj).onPlayerStateChanged(state.playWhenReady, state.playbackState);
      return;
    }
  }
}
