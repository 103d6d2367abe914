/*
 * Keeps its own clone of an Android Bundle, so later changes to the caller's bundle object do not
 * show here.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWrapper {
	public static final DebugLogger logger = DebugLogger.getInstance();
	public final Bundle bundle;

	public BundleWrapper(Bundle bundle) {
		this.bundle = (Bundle)bundle.clone();
	}

	public BundleWrapper() {
		this(new Bundle());
	}
}
