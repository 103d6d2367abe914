/*
 * Pairs a remote binder with an interface descriptor string and returns that binder from asBinder,
 * as IInterface requires.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface{

  public final IBinder remote;
  public final String descriptor;

  public BinderProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

}
