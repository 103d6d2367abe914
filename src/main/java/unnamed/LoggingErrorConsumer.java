package unnamed;

import vn.wellaren.paymentsdk.util.Ln;

public final class LoggingErrorConsumer implements Consumer2 {
    @Override
    public final void accept(Object o) throws Exception {
        Ln.w((Throwable) o);
    }
}
