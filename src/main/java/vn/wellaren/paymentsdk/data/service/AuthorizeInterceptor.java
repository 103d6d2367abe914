/*
 * An OkHttp interceptor that replaces the body of each outgoing request before it leaves the
 * client. It reads the original body into a buffer as UTF-8 text, signs that text, and uses Gson
 * to nest it with the signature and merchant id inside a new JSON envelope. Requests without a
 * body pass through untouched.
 */
package vn.wellaren.paymentsdk.data.service;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import unnamed.AuthorizeData;
import unnamed.WellarenCipher;

import vn.wellaren.paymentsdk.WellarenMerchant;
import vn.wellaren.paymentsdk.data.model.request.AuthorizeRequest;

/**
 * Signs every request: the JSON body goes out as RequestData of an AuthorizeRequest, with the
 * merchant id and the checksum (WellarenCipher.sign of that JSON, keyed with the merchant secret).
 */
public final class AuthorizeInterceptor implements Interceptor {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final WellarenCipher encryptionService;
    private final Gson gson;
    private final WellarenMerchant merchant;

    public AuthorizeInterceptor(WellarenCipher encryptionService, Gson gson, WellarenMerchant merchant) {
        this.encryptionService = encryptionService;
        this.gson = gson;
        this.merchant = merchant;
    }

    @NonNull
    @Override
    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // A bodiless request has nothing to sign, so it goes out unchanged and unsigned.
        if (request.body() == null) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        // Writing the body into a buffer yields the exact text that would have been sent, so the
        // checksum covers the same JSON that becomes RequestData.
        request.body().writeTo(buffer);
        String requestData = buffer.readUtf8();
        AuthorizeData authorize = new AuthorizeData(encryptionService.sign(requestData), merchant.merchantId());
        String body = gson.toJson(new AuthorizeRequest(authorize, requestData));
        // Rebuilding with the original method keeps the verb, URL and headers; only the body
        // changes, and it is always typed as UTF-8 JSON whatever its original content type.
        return chain.proceed(request.newBuilder()
                .method(request.method(), RequestBody.create(body, JSON))
                .build());
    }
}
