package vn.wellaren.paymentsdk.data.service;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;
import unnamed.WellarenCipher;

import vn.wellaren.paymentsdk.data.exception.InvalidChecksumException;

/**
 * Checks that an answer comes from the gateway: its CheckSum header must be WellarenCipher.sign of
 * the body. A successful answer without it, or with another value, fails the call with
 * InvalidChecksumException.
 */
public final class ResponseInterceptor implements Interceptor {
    private final Context context;
    private final WellarenCipher encryptionService;

    public ResponseInterceptor(Context context, WellarenCipher encryptionService) {
        this.context = context.getApplicationContext();
        this.encryptionService = encryptionService;
    }

    @NonNull
    @Override
    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        if (!response.isSuccessful() || response.body() == null) {
            return response;
        }
        ResponseBody body = response.body();
        String content = body.string();
        String checksum = response.header("CheckSum");
        if (checksum == null || !checksum.equals(encryptionService.sign(content))) {
            throw new InvalidChecksumException(context);
        }
        return response.newBuilder()
                .body(ResponseBody.create(content, body.contentType()))
                .build();
    }
}
