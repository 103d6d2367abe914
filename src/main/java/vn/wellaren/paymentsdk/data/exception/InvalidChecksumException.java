package vn.wellaren.paymentsdk.data.exception;

import android.content.Context;

import java.io.IOException;

import unnamed.StringIds;

/**
 * An IOException, not a WellarenException, so it has no code. Its text is resolved immediately from
 * the given context.
 */
public class InvalidChecksumException extends IOException {
    public InvalidChecksumException(Context context) {
        super(context.getString(StringIds.message_error_invalid_checksum));
    }
}
