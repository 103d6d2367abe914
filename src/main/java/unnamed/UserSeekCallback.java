/*
 * Kotlin function reference to PlaybackController.onUserSeek. invoke converts its Number argument
 * to a long position and passes it, with the bound controller, to dispatchUserSeek.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserSeekCallback extends FunctionReferenceBase implements Function1 {

  @Override
  public final Object invoke(Object value) {
     long position = ((Number) value).longValue();
     PlaybackController.dispatchUserSeek((PlaybackController) receiver, position);
     return Unit.INSTANCE;
  }

  public UserSeekCallback(PlaybackController controller) {
     super(1, controller, PlaybackController.class, "onUserSeek", "onUserSeek(J)V", 0);
  }
}
