package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public final class NetworkMeteredConstraintController extends ConstraintController {
    static {
        Logger4.createTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredConstraintController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkMeteredTracker);
    }

    /**
     * Returns true when there is no connection. Before API 26 that is the only case. From API 26
     * on, it is also true for a connected network that is not metered.
     */
    @Override // unnamed.ConstraintController
    public final boolean isConstraintMet(@NonNull Object obj) {
        boolean z;
        NetworkState networkState = (NetworkState) obj;
        if (Build.VERSION.SDK_INT < 26) {
            Logger4.get().debug();
            z = networkState.isConnected;
        } else {
            if (networkState.isConnected) {
                z = networkState.isMetered;
            } else {
                return true;
            }
        }
        return !z;
    }

    @Override // unnamed.ConstraintController
    public final boolean matchesWorkSpec(@NonNull WorkSpec workSpec) {
        // Applies only to work whose constraints ask for a METERED network.
        return workSpec.constraints.networkType == NetworkType.METERED;
    }
}
