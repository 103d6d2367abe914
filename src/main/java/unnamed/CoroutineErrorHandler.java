/*
 * Coroutine exception handler, registered under CoroutineExceptionHandler.Key, that hands uncaught
 * coroutine exceptions to ErrorLogger2 with the throwable's message and a fixed tag string. It
 * does so only when the app preferences enable crash reporting.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorHandler extends AbstractContextElement implements CoroutineExceptionHandler {
    public final AppPreferences appPreferences;

    public CoroutineErrorHandler(AppPreferences appPreferences) {
        super(CoroutineExceptionHandler.Key);
        this.appPreferences = appPreferences;
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
        // With reporting disabled the exception is dropped without any logging.
        if (appPreferences.isCrashlyticsEnabled()) {
            new ErrorLogger2();
            ErrorLogger2.logError("com.belmelio.app.app.BelmeLioApp", throwable.getMessage(), throwable);
        }
    }
}
