/*
 * Contract for a window decor container that takes the window callback, title, feature ids and a
 * menu with its presenter callback, reports icon and logo, and shows, tracks and dismisses
 * overflow menu popups.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.menu.MenuBuilder;

public interface DecorContentParent {
    boolean canShowOverflowMenu();

    void dismissPopups();

    boolean hasIcon();

    boolean hasLogo();

    void initFeature(int i);

    boolean isOverflowMenuShowPending();

    boolean isOverflowMenuShowing();

    void setMenu(MenuBuilder menuBuilder, AppCompatDelegateImpl.ActionMenuPresenterCallback callback);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    void showOverflowMenu();
}
