/*
 * A Binder that is its own IInterface, so asBinder returns the object itself.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub3 extends Binder implements IInterface
{
    @Override
    public final IBinder asBinder()
    {
        return this;
    }
}
