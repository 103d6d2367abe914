/*
 * Sets the shared ChangeFlags.changed flag on every change notification, ignoring selfChange.
 */
package unnamed;

import android.database.ContentObserver;

public final class SettingChangeObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        ChangeFlags.changed.set(true);
    }
    public SettingChangeObserver() {
        super(null);
    }
}
