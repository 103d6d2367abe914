/*
 * Binder proxy that hands the remote binder and the IObjectWrapper interface descriptor to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperImpl extends BinderProxyBase implements ObjectWrapperInterface {
    public ObjectWrapperImpl(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
