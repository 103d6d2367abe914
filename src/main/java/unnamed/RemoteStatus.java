/*
 * Binder interface giving an id plus enabled and ready flags, where each call can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStatus extends IInterface {
    String getId() throws RemoteException;
    boolean isEnabled() throws RemoteException;
    boolean isReady() throws  RemoteException;
}
