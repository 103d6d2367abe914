/*
 * Outcome value. SUCCESS is one shared successful instance, and failure and failureMessage build
 * unsuccessful results with or without an exception.
 */
package unnamed;

import androidx.annotation.NonNull;

public class Result3 {
    public static final Result3 SUCCESS = new Result3(true, null, null);
    public final boolean success;
    public final Throwable exception;

    public Result3(boolean z, String str, Exception exc) {
        this.success = z;
        this.exception = exc;
    }

    public static Result3 failure(@NonNull String str, @NonNull Exception exc) {
        return new Result3(false, str, exc);
    }

    public static Result3 failureMessage(@NonNull String str) {
        return new Result3(false, str, null);
    }

    /**
     * Does nothing here, and subclasses may override it.
     */
    public void onSuccess() {
    }
}
