/*
 * Base payment exception holding an int code, an optional literal message and an optional string
 * resource ID set by its constructors. getMessage(Resources) picks the text in order: a non-empty
 * literal message, then the resource, then message_error_default. The no-argument getMessage
 * returns only the literal, so it is null for resource-based errors.
 */
package vn.wellaren.paymentsdk.data.exception;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.StringIds;

@Keep
public class WellarenException extends Exception {

    private int code;
    private String message;
    private int messageResId;

    /**
     * Sets only the code, so the resolved text falls back to message_error_default.
     */
    public static WellarenException create(final int code) {
        final WellarenException wellarenException = new WellarenException();
        wellarenException.code = code;
        return wellarenException;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getMessage(@NonNull Context context) {
        return getMessage(context.getResources());
    }

    public String getMessage(@NonNull Resources resources) {
        if (!TextUtils.isEmpty(getMessage())) {
            return getMessage();
        }

        // Zero means no resource was given, as with the String and no-argument constructors.
        if (messageResId != 0) {
            return resources.getString(messageResId);
        }
        return resources.getString(StringIds.message_error_default);
    }

    public WellarenException() {
    }

    public WellarenException(int messageResId) {
        this.messageResId = messageResId;
    }

    public WellarenException(@NonNull String message) {
        this.message = message;
    }

    public WellarenException(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
