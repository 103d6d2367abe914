/*
 * List adapter over integer values whose animation is an IntegerKeyframeAnimation built from the
 * list kept by the base class.
 */
package unnamed;

import java.util.ArrayList;

public final class IntegerDataSourceFactory extends BaseListAdapter<Integer, Integer> {
   @Override
   public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
      return new IntegerKeyframeAnimation(this.list);
   }

   public IntegerDataSourceFactory(ArrayList list) {
      super(list);
   }
}
