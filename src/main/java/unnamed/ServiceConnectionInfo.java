/*
 * An immutable pairing of a CustomTabsService with a ComponentName, both fixed at construction.
 */
package unnamed;

import android.content.ComponentName;

public class ServiceConnectionInfo {
    public final CustomTabsService service;
    public final ComponentName componentName;

    public ServiceConnectionInfo(CustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
