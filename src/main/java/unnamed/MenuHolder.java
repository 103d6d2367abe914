/*
 * Adds nothing to Menu, so an implementer only has to provide Menu's own methods.
 */
package unnamed;

import android.view.Menu;

public interface MenuHolder extends Menu {
}
