/*
 * Click handler that passes one menu item to the window callback with feature id 0. The item is
 * built once, from the toolbar's context and title at construction. It runs only when a callback
 * is set and the menu has been prepared.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public final class ToolbarMenuClickListener implements View.OnClickListener {
   public final NavMenuItem item;
   public final ToolbarWidgetWrapper owner;

   public ToolbarMenuClickListener(ToolbarWidgetWrapper wrapper) {
      this.owner = wrapper;
      this.item = new NavMenuItem(wrapper.mToolbar.getContext(), wrapper.mTitle);
   }

   @Override
   public final void onClick(View view) {
      ToolbarWidgetWrapper wrapper = this.owner;
      Window.Callback callback = wrapper.mWindowCallback;
      if (callback != null && wrapper.mMenuPrepared) {
         callback.onMenuItemSelected(0, this.item);
      }

   }
}
