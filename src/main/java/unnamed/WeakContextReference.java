/*
 * Wraps a Context through its superclass; yUlEn2vg80 returns a message once get() yields null, and
 * null while the Context is still present.
 */
package unnamed;

import android.content.Context;

public final class WeakContextReference extends c70.vZAIUmffYj<Context> {
    public WeakContextReference(Context ctx) {
        super(ctx);
    }

    @Override
    public final String yUlEn2vg80() {
        Context instance = this.get();
        if (instance == null) {
            return "Context reference null";
        }
        return null;
    }
}
