package unnamed;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageLambda extends LambdaBase implements Function0 {
    public final Throwable $error;

    public ErrorMessageLambda(Throwable th) {
        super(0);
        this.$error = th;
    }

    @Override
    public final Object invoke() {
        // Returns null when the throwable has no message.
        return this.$error.getMessage();
    }
}
