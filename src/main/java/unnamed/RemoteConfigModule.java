/*
 * A native module named "internal.remoteConfig" that offers getValue through the config API;
 * calling the module itself returns undefined.
 */
package unnamed;

import java.util.List;

public final class RemoteConfigModule extends NativeFunction {

    public RemoteConfigModule(ConfigApi configApi) {
        super("internal.remoteConfig");
        functions.put("getValue", new RemoteConfigGetter(configApi));
    }

    @Override
    public final JsValue call(Environment2 environment, List list) {
        return JsValue.undefinedValue;
    }
}
