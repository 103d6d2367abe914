/*
 * Kotlin zero-argument lambda that sets the tier description text of the binding at one position
 * in a list. The text comes from a shared reference and is read only when the lambda runs, so
 * later changes to that reference are used.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetTextAction extends Lambda implements Function0 {
   public final ArrayList<TierCardBinding> items;
   public final int position;
   public final ObjectRef<String> text;

   @Override
   public final Object invoke() {
      // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
      items.get(position).tierDescription.setText(text.element);
      return Unit.INSTANCE;
   }

   public SetTextAction(ArrayList<TierCardBinding> items, int position, ObjectRef<String> text) {
      // The arity of 0 matches Function0.
      super(0);
      this.items = items;
      this.position = position;
      this.text = text;
   }
}
