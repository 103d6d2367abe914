/*
 * Styles bottom navigation items by giving the base style class the design library's margin
 * dimension and item layout resources, resolved against the supplied context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class BottomNavigationItemStyle extends ItemStyleBase {
   public BottomNavigationItemStyle(@NonNull Context context) {
      super(context);
   }

   @Override
   public int getItemDefaultMarginResId() {
      return DesignDimens.design_bottom_navigation_margin;
   }

   @Override
   public int getItemLayoutResId() {
      return DesignLayouts.design_bottom_navigation_item;
   }
}
