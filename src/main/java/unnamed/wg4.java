/*
 * Checks an eh4 state against a rule whose form depends on the SDK level, and limits itself to z88
 * specs whose required value is gh4.NOT_ROAMING. The state store it observes comes from
 * ServiceLocator2's cacheStore.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public final class wg4 extends w40 {
    static {
        Logger4.tag("NetworkNotRoamingCtrlr");
    }

    public wg4(Context context, kd7 taskExecutor) {
        super(ServiceLocator2.getInstance(context, taskExecutor).cacheStore);
    }

    @Override
    public final boolean F8qdfC7KDZ(@NonNull Object o) {
        eh4 networkState = (eh4)o;
        boolean constrained = false;
        // Below API 24 only yUlEn2vg80 is checked, and the result is true when it is false.
        if (Build.VERSION.SDK_INT < 24) {
            Logger4.get().debug();
            if (!networkState.yUlEn2vg80) {
                constrained = true;
            }
            return constrained;
        } else {
            // From API 24 the result is true when either flag is false. With yUlEn2vg80 true and
            // DAXN0HBf7c false, this returns true, while the older branch would return false.
            return !networkState.yUlEn2vg80 || !networkState.DAXN0HBf7c ? true : constrained;
        }
    }

    @Override
    public final boolean vZAIUmffYj(@NonNull z88 spec) {
        return spec.mlvrn4BMyU.yUlEn2vg80 == gh4.NOT_ROAMING;
    }

}
