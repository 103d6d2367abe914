/*
 * Listens for telephony display-info changes and reports each one to a ConnectivityMonitor as one
 * of two values: 10 when the override network type is 3, 4 or 5, and 5 for every other override
 * type.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final ConnectivityMonitor owner;

    public DisplayInfoCallback(ConnectivityMonitor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Only the override network type is read; the rest of the display info does not affect the
        // reported value.
        int overrideType = telephonyDisplayInfo.getOverrideNetworkType();
        boolean isOverride;
        boolean highValue;
        switch(overrideType) {
            case 3:
            case 4:
            case 5:
                isOverride = true;
                break;
            default:
                isOverride = false;
        }

        if (isOverride) {
            highValue = true;
        } else {
            highValue = false;
        }

        ConnectivityMonitor.notifyNetworkType(owner, highValue ? 10 : 5);
    }
}
