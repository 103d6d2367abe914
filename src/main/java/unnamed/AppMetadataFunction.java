/*
 * Exposes a Callable to script code under the name internal.appMetadata, converting whatever it
 * returns into a JsValue.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends NativeFunction {
	public final Callable callable;
	public AppMetadataFunction(AppMetadataCallable callable)  {
		super("internal.appMetadata");
		this.callable = callable;
	}
	/**
	 * The argument list is ignored, and any exception thrown by call() yields undefined instead of
	 * reaching the script.
	 */
	@Override
	public final JsValue evaluate(Environment2 environment2, List list) {
		try {
			return JsValues.fromObject(this.callable.call());
		} catch (Exception e) {
			return JsValue.undefinedValue;
		}
	}
}
