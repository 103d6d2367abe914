package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Forwards the first argument to a {@code Consumer} when {@code kind} is 0,
 * otherwise passes both arguments in swapped order to a {@code BiConsumer}.
 */
@SuppressWarnings("unchecked")
public final class BiConsumerAdapter implements BiConsumer {

    public final Object target;
    public final int kind;

    public BiConsumerAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object arg0,
            final Object arg1) {
        switch (kind) {
            case 0:
                ((Consumer) target).accept(arg0);
                break;
            default:
                ((BiConsumer) target).accept(arg1, arg0);
                break;
        }
    }

}
