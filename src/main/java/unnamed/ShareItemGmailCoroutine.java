/*
 * Decides how to share text through Gmail. It reads the image Uri held by PermissionUtils and, if
 * one exists, launches ShareGmailIntentCoroutine in the same scope to send the text and image.
 * Otherwise, or if an exception is thrown, it shares the text alone through fallbackShare and logs
 * the exception. create stores the scope in p$ and invokeSuspend reads it back, so create must run
 * first, which invoke does.
 */
package unnamed;

import android.content.Context;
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

@DebugMetadata(c = "com.belmelio.app.util.ShareUtil$shareItemGmail$1", f = "ShareUtil.kt", l = {}, m = "invokeSuspend")
public final class ShareItemGmailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object p$;
    public final Context $context;
    public final String $text;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareItemGmailCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object o) {
        final PermissionUtils instance = PermissionUtils.INSTANCE;
        final Context $context = this.$context;
        ResultKt.throwOnFailure(o);
        final CoroutineScope $this$launch = (CoroutineScope) this.p$;
        try {
            // The Uri is read once here and handed to the child, so later changes to
            // PermissionUtils.imageUri do not affect this share.
            final Uri imageUri = PermissionUtils.imageUri;
            if (imageUri != null) {
                final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // EmptyCoroutineContext adds nothing, so the child runs in the scope's own
                // context. launch returns at once, and the child catches its own failures.
                BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareGmailIntentCoroutine(this.$text, $context, imageUri, null));
            }
            else {
                instance.fallbackShare($context, this.$text);
            }
        }
        catch (Exception t) {
            // The text is still shared before the error is logged.
            instance.fallbackShare($context, this.$text);
            new ErrorLogger2();
            ErrorLogger2.logError(AppUtil.classTag($context), "exception", t);
        }
        return Unit.INSTANCE;
    }

    public ShareItemGmailCoroutine(final Context context, final String text, final Continuation<? super ShareItemGmailCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.$context = context;
        this.$text = text;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(final Object o, @NotNull final Continuation<?> continuation) {
        final ShareItemGmailCoroutine shareItemGmailCoroutine = new ShareItemGmailCoroutine(this.$context, this.$text, (Continuation)continuation);
        final ShareItemGmailCoroutine shareItemGmailCoroutine2 = shareItemGmailCoroutine;
        shareItemGmailCoroutine.p$ = o;
        return (Continuation<Unit>) (Continuation) shareItemGmailCoroutine2;
    }
}
