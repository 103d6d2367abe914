/*
 * Coroutine body that sends a share intent to one fixed app package, carrying text, a subject
 * label and an image stream URI. create copies the captured text, context and uri into a fresh
 * instance bound to the given continuation. invoke runs that instance's invokeSuspend at once with
 * Unit. Any exception while building or starting the intent, such as the target app being absent,
 * drops back to a text-only share through fallbackShare.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.belmelio.app.util.ShareUtil$shareItemWhatsApp$1$1", f = "ShareUtil.kt", l = {}, m = "invokeSuspend")
public final class SendIntentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /* Captured closure variables. */
    public final java.lang.String text;
    public final android.content.Context context;
    public final android.net.Uri uri;


    public SendIntentContinuation(java.lang.String text,
                                  android.content.Context context,
                                  android.net.Uri uri,
                                  Continuation<? super SendIntentContinuation> continuation)
    {
        // The 2 is the lambda arity, matching Function2's receiver and continuation parameters.
        super(2, (Continuation) continuation);
        this.text = text;
        this.context = context;
        this.uri = uri;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Continuation<Unit> create(Object value,
                                                @org.jetbrains.annotations.NotNull
                                                       Continuation<?> continuation)
    {
        return (Continuation<Unit>) (Continuation) new SendIntentContinuation(text,
                context,
                uri,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation)
    {
        return ((SendIntentContinuation) (Object)
                create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {

        // Rethrows if the resumed result holds a failure, so the share never runs after an error.
        ResultKt.throwOnFailure(result);

        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setPackage("com.whatsapp");
            intent.putExtra("android.intent.extra.SUBJECT",
                    DbHelper.getInstance(context).getLabel("rae_referral_subject"));
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // This lets the receiving app read the
            // stream URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            context.startActivity(intent);
        } catch (Exception e) {
            // Catching here keeps failures inside the coroutine, and the user still gets a share
            // path with the text alone.
            PermissionUtils.INSTANCE.fallbackShare(context, text);
        }

        return Unit.INSTANCE;
    }
}
