package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

/**
 * Callback interface receiving a menu item selection and a menu mode change, each paired with its
 * menu object.
 */
public interface MenuEventListener {
    void onMenuItemSelected(@NonNull androidx.appcompat.view.menu.u8DNSCV9wE menu, @NonNull MenuItem menuItem);
    void onMenuModeChanged(@NonNull androidx.appcompat.view.menu.u8DNSCV9wE menu,
            @NonNull androidx.appcompat.view.menu.xgPBpldabL item);
}
