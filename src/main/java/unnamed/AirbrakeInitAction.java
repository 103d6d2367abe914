package unnamed;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@kh0(c = "com.belmelio.app.util.initializer.AbInitializer$create$1", f = "AbInitializer.kt", l = {}, m = "invokeSuspend")
public final class AirbrakeInitAction extends pb7 implements Function2<o80, k70<? super Unit>, Object> {
    public final Context context;

    public AirbrakeInitAction(Context context, k70<? super AirbrakeInitAction> continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    @NotNull
    public final k70<Unit> create(Object obj, @NotNull k70<?> continuation) {
        return (k70<Unit>) (k70) new AirbrakeInitAction(context, (k70<? super AirbrakeInitAction>) continuation);
    }

    @Override
    public final Object invoke(o80 coroutineScope, k70<? super Unit> continuation) {
        // Each invocation runs on a fresh instance from create(), resumed with Unit.
        return ((AirbrakeInitAction) (Object) create((Object) coroutineScope, (k70<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        um.MFOf3lbUZd(obj);
        String previousEnvironment = ErrorLogger.environment;
        // Held weakly so the logger does not keep the context alive.
        ErrorLogger.contextRef = new WeakReference<>(context);
        ErrorLogger.environment = "production";
        // The previous default handler is passed into the new one, and the type check stops a
        // repeat run from wrapping the logger's handler in itself.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Install the crash handler only once.
        if (!(defaultHandler instanceof ErrorLogger.ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ErrorLogger.ExceptionHandler(defaultHandler));
        }
        try {
            ErrorLogger.version = String.valueOf(630);
        } catch (Exception e) {
            AppSettings.getInstance(context);
            if (AppSettings.getInstance(context).isLoggingEnabled()) {
                DebugLog.error(LogTags.of(context), e.getMessage(), e);
            }
        }
        // The path ends in a separator.
        ErrorLogger.exceptionPath = context.getFilesDir().getAbsolutePath() + "/unsent_airbrake_exceptions/";
        File file = new File(ErrorLogger.exceptionPath);
        file.mkdirs();
        // mkdirs() returns false when the directory already exists, so exists() decides whether
        // disk storage is usable.
        ErrorLogger.diskStorageEnabled = file.exists();
        Logger.log("AirbrakeNotifier", "Registered and ready to handle exceptions.");
        new BackgroundWarmupTask().execute(new Void[0]);
        return Unit.INSTANCE;
    }
}
