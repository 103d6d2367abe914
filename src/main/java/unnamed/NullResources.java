/*
 * Resources subclass that passes null to the single-argument super constructor; because the
 * constructor is protected, only subclasses can create it.
 */
package unnamed;

import android.content.res.Resources;

public class NullResources extends Resources {
    protected NullResources() {
        super(null);
    }
}
