/*
 * Binder interface exposing a single remote cancel call. Stub is its abstract base, and it uses
 * transaction code 0 for cancel.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCancellable extends IInterface {

    void cancel() throws RemoteException;

    public static abstract class Stub extends BinderBase implements RemoteCancellable {

        public static final int TRANSACTION_cancel = 0;

        protected Stub() {
            super(null);
        }
    }
}
