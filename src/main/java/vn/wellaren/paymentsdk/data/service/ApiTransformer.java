package vn.wellaren.paymentsdk.data.service;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

import vn.wellaren.paymentsdk.data.exception.InvalidChecksumException;
import vn.wellaren.paymentsdk.data.exception.NetworkUnavailableException;
import vn.wellaren.paymentsdk.data.exception.WellarenException;

/**
 * Put on every gateway call: the answer passes unchanged, and a failed call becomes a
 * WellarenException (no connection: NetworkUnavailableException; a forged answer: InvalidChecksumException as it is; an HTTP error: its status code),
 * so the screens show the SDK's own message. The call's mapper then reads the envelope.
 */
public final class ApiTransformer<T> implements SingleTransformer<T, T> {
    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.onErrorResumeNext(new Function<Throwable, SingleSource<T>>() {
            @Override
            public SingleSource<T> apply(Throwable error) {
                if (error instanceof HttpException) {
                    return Single.error(WellarenException.create(((HttpException) error).code()));
                }
                if (error instanceof IOException && !(error instanceof InvalidChecksumException)) {
                    return Single.error(new NetworkUnavailableException());
                }
                return Single.error(error);
            }
        });
    }
}
