/*
 * Declares the operations a toolbar-like bar must offer: title and window title, icon and logo,
 * menu and overflow popups, action-view collapse, display options, custom view, saved state,
 * visibility, progress and a visibility change over a duration. Callers work only through this
 * interface, so any implementing class can be used in its place.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegateImpl;

public interface ToolbarWrapper {

    void setWindowTitle(CharSequence title);

    CharSequence getTitle();

    void setTitle(CharSequence title);

    void setIcon(int resId);

    void setIcon(Drawable icon);

    boolean hasIcon();

    void setLogo(Drawable logo);

    boolean hasLogo();

    void setMenu(androidx.appcompat.view.menu.u8DNSCV9wE menu, AppCompatDelegateImpl.DAXN0HBf7c callback);

    void collapseActionView();

    void setWindowCallback(Window.Callback callback);

    void setCollapsible(boolean collapsible);

    int getNavigationMode();

    void setDisplayOptions(int options);

    void setCustomView(int resId);

    Context getContext();

    boolean canShowOverflowButton();

    boolean isOverflowVisible();

    boolean hasExpandedView();

    void hideOverflow();

    void showOverflow();

    void saveState();

    void restoreState();

    void dismissMenu();

    void dismissPopups();

    void hideProgress();

    void setVisibility(int visibility);

    ViewState2 beginAnimation(int visibility, long duration);

    void setProgress(int progress);

    boolean isMenuPrepared();
}
