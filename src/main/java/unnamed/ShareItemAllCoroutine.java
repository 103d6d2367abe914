/*
 * A coroutine body that shares text with an image when PermissionUtils holds an image URI, and
 * text alone otherwise. With an image it launches ShareIntentCoroutine in its own scope, so the
 * chooser opens only after this body returns. Without an image, or on any exception, it calls
 * fallbackShare. create stores the scope in L$0 so that invokeSuspend can launch the child there.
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

@DebugMetadata(c = "com.belmelio.app.util.ShareUtil$shareItemAll$1", f = "ShareUtil.kt", l = {}, m = "invokeSuspend")
public final class ShareItemAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $shareText;
    public Object L$0;

    public ShareItemAllCoroutine(Context context2, String str, Continuation<? super ShareItemAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context2;
        this.$shareText = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        ShareItemAllCoroutine shareAll$lambda$1 = new ShareItemAllCoroutine(this.$context, this.$shareText, (Continuation) continuation);
        // The receiver scope passed to create becomes the parent of the child launch.
        shareAll$lambda$1.L$0 = obj;
        return (Continuation<Unit>) (Continuation) shareAll$lambda$1;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareItemAllCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        String str = this.$shareText;
        Context context = this.$context;
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        try {
            // The URI is read from a static field when the body runs, so it reflects whatever was
            // stored there last.
            Uri imageUri = PermissionUtils.imageUri;
            if (imageUri != null) {
                CoroutineDispatcher dispatcher = Dispatchers.getMain();
                // Share the image from the main dispatcher
                BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new ShareIntentCoroutine(str, context, imageUri, (Continuation<? super ShareIntentCoroutine>) null));
            } else {
                // With no image, only the text is shared.
                permissionUtils.fallbackShare(context, str);
            }
        } catch (Exception e) {
            // A failure while launching also falls back to a text share, but failures inside the
            // child are not caught here.
            permissionUtils.fallbackShare(context, str);
        }
        return Unit.INSTANCE;
    }
}
