/*
 * Registers the native module "internal.platform" with a single getVersion function. Calling the
 * module itself does nothing and returns JsValue.undefinedValue.
 */
package unnamed;

import java.util.List;

public final class PlatformModule extends NativeFunction {

    public PlatformModule() {
        super("internal.platform");
        this.functions.put("getVersion", new GetVersionFunction());
    }

    @Override
    public final JsValue call(CallContext callContext, List arguments) {
        return JsValue.undefinedValue;
    }
}
