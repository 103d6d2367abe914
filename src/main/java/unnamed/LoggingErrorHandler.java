/*
 * RxJava consumer that writes each throwable it receives to Ln.w and does nothing else.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.util.Ln;

public final class LoggingErrorHandler implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable o) throws Exception {
        Ln.w(o);
    }
}
