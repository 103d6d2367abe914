/*
 * Outer coroutine body that picks how to share text. When PermissionUtils holds an image URI, it
 * launches a SendIntentContinuation in the receiver scope; otherwise it shares the text alone
 * through fallbackShare. create keeps the scope on the new instance, and invoke always goes
 * through create, so invokeSuspend can read it. Exceptions fall back to the text share and are
 * logged under the context's class tag.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.belmelio.app.util.ShareUtil$shareItemWhatsApp$1", f = "ShareUtil.kt", l = {}, m = "invokeSuspend")
public final class ShareItemWhatsAppContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /* Captured closure variables. */
    public final java.lang.String text;
    public final android.content.Context context;

    /* Receiver scope of the coroutine block, used to launch the share coroutine. */
    public Object scope;

    // Takes context before text, the reverse of SendIntentContinuation's constructor; the launch
    // call below passes them in that class's order.
    public ShareItemWhatsAppContinuation(android.content.Context context,
                                          java.lang.String text,
                                          Continuation<? super ShareItemWhatsAppContinuation> continuation)
    {
        super(2, (Continuation) continuation);
        this.text = text;
        this.context = context;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Continuation<Unit> create(Object scope,
                                                @org.jetbrains.annotations.NotNull
                                                       Continuation<?> continuation)
    {
        ShareItemWhatsAppContinuation co =
                new ShareItemWhatsAppContinuation(context, text, (Continuation) continuation);
        // invokeSuspend reads this field as the launch scope; an instance made only by the
        // constructor leaves it null.
        co.scope = scope;
        return (Continuation<Unit>) (Continuation) co;
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        return ((ShareItemWhatsAppContinuation) (Object)
                create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope) this.scope;

        try {
            // Read once into a local, so the null check and the launch use the same value even if
            // the static field changes meanwhile.
            Uri imageUri = PermissionUtils.imageUri;
            if (imageUri != null) {
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // EmptyCoroutineContext adds nothing, so the child runs with the scope's own
                // context and starts in the default mode. This call returns without waiting for
                // the share.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendIntentContinuation(text,
                                context,
                                imageUri,
                                null));
            } else {
                PermissionUtils.INSTANCE.fallbackShare(context, text);
            }
        } catch (java.lang.Exception e) {
            PermissionUtils.INSTANCE.fallbackShare(context, text);
            new ErrorLogger2();
            // Logging comes after the fallback share, so the text share is attempted first.
            ErrorLogger2.logError(AppUtil.classTag(context), "exception", e);
        }
        return Unit.INSTANCE;
    }
}
