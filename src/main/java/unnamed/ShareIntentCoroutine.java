/*
 * A coroutine body that opens a share chooser for text plus an image URI, with a subject taken
 * from a DbHelper label. If no activity can handle the intent, it falls back to
 * PermissionUtils.fallbackShare with the text alone. ShareItemAllCoroutine launches it on the main
 * dispatcher, and create and invoke follow the SuspendLambda pattern of building a fresh copy for
 * each run.
 */
package unnamed;

import android.content.ActivityNotFoundException;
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

@DebugMetadata(c = "com.belmelio.app.util.ShareUtil$shareItemAll$1$1", f = "ShareUtil.kt", l = {}, m = "invokeSuspend")
public final class ShareIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $shareText;
    public final Uri $imageUri;

    public ShareIntentCoroutine(String str, Context context, Uri uri, Continuation<? super ShareIntentCoroutine> continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.$shareText = str;
        this.$context = context;
        this.$imageUri = uri;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareIntentCoroutine(this.$shareText, this.$context, this.$imageUri, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareIntentCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        String str = this.$shareText;
        Context context = this.$context;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure($result);
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", str);
            intent.putExtra("android.intent.extra.SUBJECT", DbHelper.getInstance(context).getLabel("rae_referral_subject"));
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.STREAM", this.$imageUri);
            // This lets the chosen app read the
            // stream URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            context.startActivity(Intent.createChooser(intent, DbHelper.getInstance(context).getLabel("rae_referral_subject")));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here, so other exceptions propagate to the
            // launching scope.
            PermissionUtils.INSTANCE.fallbackShare(context, str);
        }
        return Unit.INSTANCE;
    }
}
