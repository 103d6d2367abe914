/*
 * Coroutine body that shares text and an image Uri through Gmail. It builds a send intent pinned
 * to the Gmail package, adds a subject label read from DbHelper, attaches the Uri and starts the
 * activity. If anything throws, such as when no activity can take the intent, it shares the text
 * alone through PermissionUtils. It has no suspension points, so one invokeSuspend call runs it to
 * the end.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.belmelio.app.util.ShareUtil$shareItemGmail$1$1", f = "ShareUtil.kt", l = {}, m = "invokeSuspend")
public final class ShareGmailIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final Context context;
    public final Uri uri;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs it at once, with Unit as
        // the resume value.
        return ((ShareGmailIntentCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object o) {
        final String text = this.text;
        final Context context = this.context;
        // Rethrows if the coroutine was resumed with a failure, before any intent is built.
        ResultKt.throwOnFailure(o);
        try {
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            // setPackage limits the intent to Gmail, so without Gmail startActivity throws and the
            // catch handles it.
            intent.setPackage("com.google.android.gm");
            intent.putExtra("android.intent.extra.SUBJECT", DbHelper.getInstance(context).getLabel("rae_referral_subject"));
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.STREAM", this.uri);
            // Lets Gmail read the attached image Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            context.startActivity(intent);
        }
        catch (Exception t) {
            PermissionUtils.INSTANCE.fallbackShare(context, text);
        }
        return Unit.INSTANCE;
    }

    public ShareGmailIntentCoroutine(final String text, final Context context, final Uri uri, final Continuation<? super ShareGmailIntentCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.text = text;
        this.context = context;
        this.uri = uri;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(final Object o, @NotNull final Continuation<?> continuation) {
        final Context context = this.context;
        final Uri uri = this.uri;
        // The scope argument is ignored; only the captured text, context and Uri carry over.
        return (Continuation<Unit>) (Continuation) new ShareGmailIntentCoroutine(this.text, context, uri, (Continuation)continuation);
    }
}
