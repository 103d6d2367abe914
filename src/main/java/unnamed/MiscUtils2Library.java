package unnamed;

// Library code that was merged into MiscUtils2 (ExoPlayer's ListenerSet.Event forwarding to a
// player listener, RecyclerView's internal exception label): the served libraries hold it, so it
// is kept aside here and not compiled. Nothing in the app builds MiscUtils2 or calls these.

import com.google.android.exoplayer2.util.ListenerSet;

import androidx.recyclerview.widget.RecyclerView;

public final class MiscUtils2Library implements ListenerSet.Event {
   public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
      return sb.append(rv.exceptionLabel()).toString();
   }

   @Override
   public void invoke(Object listener) {
      // The listener must be a PlayerEventListener or the cast throws ClassCastException.
      PlayerEventListener eventListener = (PlayerEventListener)listener;
      eventListener.onEvent();
   }

   /**
    * All arguments are ignored; the instance holds no state.
    */
   public MiscUtils2Library(PlayerEventListener.EventInfo eventInfo, int index, long first, long second) {
   }

}
