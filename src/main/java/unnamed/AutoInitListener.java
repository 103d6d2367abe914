package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitListener implements EventListener {
    public final FirebaseMessaging.yUlEn2vg80 state;

    public AutoInitListener(FirebaseMessaging.yUlEn2vg80 autoInit) {
        this.state = autoInit;
    }

    @Override
    public final void onEvent(Event event) {
        FirebaseMessaging.yUlEn2vg80 autoInit = this.state;
        boolean isEnabled;
        synchronized (autoInit) {
            autoInit.yUlEn2vg80();
            Boolean enabledFlag = autoInit.F8qdfC7KDZ;
            // A non-null F8qdfC7KDZ value wins, and jlFRFHM5KJ on the outer instance is asked only
            // when it is null.
            isEnabled = enabledFlag != null ? enabledFlag.booleanValue() : autoInit.this$0.yUlEn2vg80_4.jlFRFHM5KJ();
        }
        if (isEnabled) {
            com.google.firebase.messaging.yUlEn2vg80 shared = FirebaseMessaging.aNgOu9YURb;
            autoInit.this$0.REBH49npUj();
        }
    }
}
