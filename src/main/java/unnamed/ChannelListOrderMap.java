/*
 * Maps three constants of the SVmjJLIgzU.iQYRwilBue enum to switch case numbers 1 to 3, so a
 * switch over that enum can index this array by ordinal.
 */
package unnamed;

public final class ChannelListOrderMap {
    // Switch case index for each channel list order
    public static final int[] $SwitchMap$com$sendbird$android$SVmjJLIgzU$iQYRwilBue = new int[com.sendbird.android.SVmjJLIgzU.iQYRwilBue.values().length];

    static {
        // Any constant not listed here keeps 0, the array's default, which matches none of these
        // cases.
        $SwitchMap$com$sendbird$android$SVmjJLIgzU$iQYRwilBue[com.sendbird.android.SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE.ordinal()] = 1;
        $SwitchMap$com$sendbird$android$SVmjJLIgzU$iQYRwilBue[com.sendbird.android.SVmjJLIgzU.iQYRwilBue.CHRONOLOGICAL.ordinal()] = 2;
        $SwitchMap$com$sendbird$android$SVmjJLIgzU$iQYRwilBue[com.sendbird.android.SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL.ordinal()] = 3;
    }
}
