/*
 * Coroutine body that reads a whole OkHttp ResponseBody into a String and returns it. invoke
 * builds a fresh copy bound to the given continuation through create and then starts it with
 * invokeSuspend. The body has no suspension point, so it finishes in one step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.ResponseBody;

@DebugMetadata(c = "com.belmelio.app.util.extension.StringKt$stringSuspending$2", f = "String.kt", l = {}, m = "invokeSuspend")
public final class StringSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResponseBody $this_stringSuspending;

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
        // The value argument is ignored; only the response body and the new completion carry over.
        return (Continuation<Unit>) (Continuation) new StringSuspendLambda(this.$this_stringSuspending, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StringSuspendLambda) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StringSuspendLambda(ResponseBody responseBody, Continuation<? super StringSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$this_stringSuspending = responseBody;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        try {
            // The resume value goes to AppUtils3.throwIfFailure before the body is read.
            AppUtils3.throwIfFailure(obj);
            return this.$this_stringSuspending.string();
        } catch (Throwable thrown) {
            // Any Throwable, such as an IOException from string(), leaves unwrapped; this throw is
            // never reached because sneakyThrow throws by itself.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
