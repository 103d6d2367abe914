package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shares text through Gmail, with the image if PermissionUtils.imageUri is set. Otherwise it uses
 * the plain fallback share.
 */
@DebugMetadata(c = "com.belmelio.app.util.ShareUtil$shareItemGmail$1", f = "ShareUtil.kt", l = {}, m = "invokeSuspend")
public final class ShareItemGmailCoroutine extends SuspendLambda implements Function2 {
    public Object p$;
    public final Context $context;
    public final String $text;

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each invoke builds a fresh instance via create, so no state is shared between calls.
        return ((ShareItemGmailCoroutine) (Object) create((CoroutineScope) o, (Continuation3) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object o) {
        final PermissionUtils instance = PermissionUtils.instance;
        final Context $context = this.$context;
        AppUtils2.throwIfFailure(o);
        final CoroutineScope $this$launch = (CoroutineScope) this.p$;
        try {
            final Uri imageUri = PermissionUtils.imageUri;
            if (imageUri != null) {
                final BackgroundDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                // launch returns at once. Failures inside the child are handled by its own catch,
                // not by the one here.
                BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareGmailIntentCoroutine(this.$text, $context, imageUri, null));
            }
            else {
                instance.shareFallback($context, this.$text);
            }
        }
        catch (Exception t) {
            instance.shareFallback($context, this.$text);
            new ErrorLogger2();
            ErrorLogger2.logError(AppUtil.classTag($context), "exception", t);
        }
        return Unit.INSTANCE;
    }

    public ShareItemGmailCoroutine(final Context context, final String text, final Continuation3<? super ShareItemGmailCoroutine> continuation) {
        this.$context = context;
        this.$text = text;
        super(2, (Continuation3)continuation);
    }

    @Override
    @NotNull
    public final Continuation3<Unit> create(final Object o, @NotNull final Continuation3<?> continuation) {
        final ShareItemGmailCoroutine shareItemGmailCoroutine = new ShareItemGmailCoroutine(this.$context, this.$text, (Continuation3)continuation);
        final ShareItemGmailCoroutine shareItemGmailCoroutine2 = shareItemGmailCoroutine;
        // p$ keeps the CoroutineScope receiver. invokeSuspend launches the child coroutine in that
        // scope.
        shareItemGmailCoroutine.p$ = o;
        return (Continuation3<Unit>) (Continuation3) shareItemGmailCoroutine2;
    }
}
