package unnamed;

import android.os.Bundle;

public final class BundleActionRunnable implements Runnable {
    public final ServiceCallbackStub stub;
    public final String action;
    public final Bundle bundle;

    public BundleActionRunnable(ServiceCallbackStub stub, String s, Bundle bundle) {
        this.stub = stub;
        this.action = s;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // The logger is looked up on the stub when run, not when the runnable is built.
        Logger3 logger = this.stub.logger;
        String action = this.action;
        logger.log(this.bundle, action);
        // Always ends with a NullPointerException
        throw null;
    }
}
