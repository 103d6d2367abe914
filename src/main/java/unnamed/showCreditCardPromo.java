/*
 * Holds a MessageChannelApi provider and an empty HashMap cache; the constructor's Context
 * argument is not stored.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class showCreditCardPromo {
    public final HashMap cache = new HashMap();
    public final DependencyProvider<MessageChannelApi> provider;

    public showCreditCardPromo(Context context, DependencyProvider<MessageChannelApi> provider) {
        this.provider = provider;
    }
}
