/*
 * A Retrofit interface in which each method maps one POST endpoint to an RxJava Single of the
 * envelope, and Retrofit builds the implementation. Each call sends its request object as the JSON
 * body, so no method passes the merchant id or checksum itself. Most paths sit under v1/payment;
 * token calls use v1/token.
 */
package vn.wellaren.paymentsdk.data.service;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import unnamed.AuthCredentials;
import unnamed.AuthTokenRequest;
import unnamed.BankPaymentSupport;
import unnamed.EmptyRequest;
import unnamed.FeeRequest;
import unnamed.FinishPaymentRequest;
import unnamed.PayRequest;
import unnamed.PaymentRequest;
import unnamed.PaymentToken;
import unnamed.PreOrderRequest;
import unnamed.TransactionRequest;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.data.model.response.Response;

/**
 * The gateway's API. Every body is wrapped by AuthorizeInterceptor (merchant id and checksum) and
 * every answer is a Response envelope.
 */
public interface WellarenService {
    /**
     * Takes an empty request object rather than no body, because the signing interceptor passes a
     * bodiless request through unsigned.
     */
    @POST("v1/payment/methods")
    Single<Response<BankPaymentSupport>> getSupportedMethods(@Body EmptyRequest request);

    @POST("v1/payment/banks")
    Single<Response<List<Bank>>> getSupportedBanks(@Body PaymentRequest request);

    @POST("v1/payment/fee")
    Single<Response<List<BankFee>>> getPaymentFee(@Body FeeRequest request);

    /**
     * This overload always posts to the payment path; the other one below fills the URL's service
     * segment instead.
     */
    @POST("v1/payment/pre-order")
    Single<Response<CreatePreOrderResponse>> createPreOrder(@Body PreOrderRequest request);

    /** A pre-order for one of the merchant's services (paybill, topup, paycode). */
    @POST("v1/{service}/pre-order")
    Single<Response<CreatePreOrderResponse>> createPreOrder(@Path("service") String service, @Body PreOrderRequest request);

    @POST("v1/payment/pay")
    Single<Response<PaymentResponse>> pay(@Body PayRequest request);

    /**
     * Finishing a payment and looking up an order both answer PaymentResponse, so a payment's
     * state is read the same way in both cases.
     */
    @POST("v1/payment/finish")
    Single<Response<PaymentResponse>> finishPayment(@Body FinishPaymentRequest request);

    @POST("v1/payment/order")
    Single<Response<PaymentResponse>> getOrderInfo(@Body TransactionRequest request);

    @POST("v1/token/list")
    Single<Response<List<PaymentToken>>> getPaymentTokens(@Body AuthCredentials request);

    /**
     * Typed as Object, so Gson reads whatever Data holds into its generic maps, lists or
     * primitives; only the envelope's code and message are typed.
     */
    @POST("v1/token/remove")
    Single<Response<Object>> removePaymentToken(@Body AuthTokenRequest request);
}
