package unnamed;

// The chat SDK's background-state task that stood as unnamed.BackgroundTask; kept verbatim here,
// not compiled (left out): the served SDK holds it and nothing in the app runs it. The app's
// BackgroundTask is the base of its background jobs (RecentSearchSaver).

import java.util.HashSet;

public final class BackgroundTask implements Runnable {

    public static final BackgroundTask INSTANCE = new BackgroundTask();

    @Override
    public final void run() {
        // Acts only when the BACKGROUND check passes and the flag is set. It then needs the client
        // check to pass and a non-null connection and nested object.
        if (com.sendbird.android.TTUtgHGbtj.kErDvHR9sT(com.sendbird.android.TTUtgHGbtj.iQYRwilBue.BACKGROUND)
                && com.sendbird.android.TTUtgHGbtj.mlvrn4BMyU) {
            HashSet entries = com.sendbird.android.pF12dEfI7b.iHpaCElOfe;
            com.sendbird.android.pF12dEfI7b client = ((com.sendbird.android.pF12dEfI7b.xgPBpldabL) null).yUlEn2vg80;
            if (client.REBH49npUj()) {
                com.sendbird.android.NMyv9ke6EP connection = client.yUlEn2vg80_4;
                if (connection != null) {
                    com.sendbird.android.NMyv9ke6EP.F8qdfC7KDZ nested = connection.XX5xSd87NT;
                    if (nested != null) {
                        com.sendbird.android.NMyv9ke6EP.F8qdfC7KDZ.yUlEn2vg80(nested);
                    }
                }
            }
        }
    }
}
