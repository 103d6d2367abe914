/*
 * Kotlin one-argument callback that takes a string and passes the same value to two tasks on the
 * fragment: a text update scheduled through doOnUI and a submit action scheduled through doOnIO.
 */
package unnamed;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HdBottomStringObserver extends Lambda implements Function1 {
   public final HdBottomFragment fragment;

   public HdBottomStringObserver(HdBottomFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      String value = (String)it;
      HdBottomFragment fragment = this.fragment;
      fragment.doOnUI(new HdBottomTextUpdater(fragment, value));
      fragment.doOnIO(new SubmitTextAction(fragment, value));
      return Unit.INSTANCE;
   }
}
