package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.belmelio.app.util.initializer.FInitializer$create$1", f = "FInitializer.kt", l = {}, m = "invokeSuspend")
public final class InitializerCoroutine extends SuspendLambda implements Function2 {

    public InitializerCoroutine(Continuation2<? super InitializerCoroutine> continuation) {
        super(2, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance and runs it at once. The body has no suspension point,
        // so it always finishes synchronously.
        return new InitializerCoroutine((Continuation2) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(Object obj, @NotNull Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new InitializerCoroutine((Continuation2) continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwIfFailure(obj);
        // Skipped while CrashGuard flags UserSettings. Any throwable is passed to CrashGuard
        // instead of propagating. SdkConfig.autoInitEnabled becomes true on every path.
        if (!CrashGuard.isCrashing(UserSettings.class)) {
            try {
                // Turn auto-init on and either persist it or trigger initialization.
                UserSettings.Setting setting = UserSettings.autoInitSetting;
                setting.value = Boolean.TRUE;
                // Wall-clock milliseconds recorded alongside the new value.
                setting.lastTimestamp = System.currentTimeMillis();
                if (UserSettings.initialized.get()) {
                    UserSettings.INSTANCE.writeToCache(setting);
                } else {
                    UserSettings.INSTANCE.initializeIfNeeded();
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(UserSettings.class, e);
            }
        }
        SdkConfig.autoInitEnabled = true;
        SdkConfig.autoInitEnabled = true;
        return Unit.INSTANCE;
    }
}
