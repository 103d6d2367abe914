/*
 * Binder interface with one remote method that passes a Bundle and a callback object.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void deliverBundle(Bundle bundle, wt8 callback) throws RemoteException;
}
