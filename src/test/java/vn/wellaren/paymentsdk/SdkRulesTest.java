/*
 * Checks the rules the payment jobs depend on, each test calling one piece of the SDK directly
 * rather than through its screens. Card numbers are matched to a bank parsed from gateway-style
 * JSON, card dates are checked, and method masks become a method list. Gateway answers are mapped
 * to the SDK's errors, and a failed connection becomes its network error. The answer-code test
 * installs a global SDK instance that stays in place afterwards, and SdkRun reuses any instance it
 * finds, so test order changes which instance later runs get.
 */
package vn.wellaren.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import unnamed.CardValidationTask;
import unnamed.DateValidator;
import unnamed.MethodMapper;
import unnamed.PaymentResponseMapper;
import unnamed.ValidationService;
import vn.wellaren.paymentsdk.data.exception.InvalidCardExpiryDateException;
import vn.wellaren.paymentsdk.data.exception.InvalidExpirationDateException;
import vn.wellaren.paymentsdk.data.exception.InvalidIssuanceDateException;
import vn.wellaren.paymentsdk.data.exception.MessageException;
import vn.wellaren.paymentsdk.data.exception.MonthOverTwelveException;
import vn.wellaren.paymentsdk.data.exception.NetworkUnavailableException;
import vn.wellaren.paymentsdk.data.exception.ResponseErrorException;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.data.model.response.Response;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.data.service.ApiTransformer;

/** The rules the payment SDK's jobs rest on: card checks, the gateway's masks and answer codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkRulesTest {
    /**
     * A plain Gson is enough for Bank JSON; gateway answers go through the SDK's own Gson in parse
     * instead.
     */
    private static final Gson GSON = new Gson();

    private static Bank bank(String json) {
        return GSON.fromJson(json, Bank.class);
    }

    /**
     * RxJava 2's Completable.blockingGet returns the error that ended the check, or null when it
     * completed, so each assertion can compare the error directly.
     */
    private static Throwable error(Completable check) {
        return check.blockingGet();
    }

    @Test
    public void cardNumbersFindTheirBankAndLength() {
        // The card entry gives identification prefixes 51 to 55, lengths of 16 or 19 and a range
        // of prefixes from 5200 to 5201 for matchesBankPrefix.
        Bank master = bank("{\"BankCode\":\"MC\",\"Cards\":[{\"IdentificationNumber\":\"51-55\",\"CardNumberLength\":\"16,19\",\"BanNumber\":\"5200-5201\"}]}");
        List<Bank> banks = Collections.singletonList(master);
        // The spaced number starting 53 falls inside 51-55, so the one bank comes back; a number
        // starting 56 falls outside, and the list is empty.
        assertEquals(banks, ValidationService.findBankByCardNumber("5300 0000 0000", banks));
        assertTrue(ValidationService.findBankByCardNumber("5600000000", banks).isEmpty());
        // Fewer than six digits identify no bank.
        assertTrue(ValidationService.findBankByCardNumber("53000", banks).isEmpty());
        // 5201 lies inside 5200-5201, but 5300 does not.
        assertTrue(ValidationService.matchesBankPrefix("52010000", master));
        assertFalse(ValidationService.matchesBankPrefix("53000000", master));

        ValidationService service = new ValidationService(RuntimeEnvironment.getApplication());
        // Seventeen digits fit neither allowed length, so the task fails with a message built from
        // the card's length field; sixteen digits pass.
        Throwable length = error(Completable.defer(new CardValidationTask("53000000000000000", master, service)));
        assertTrue(length instanceof MessageException);
        assertEquals("The card number must have 16,19 digits", length.getMessage());
        assertEquals(null, error(Completable.defer(new CardValidationTask("5300000000000000", master, service))));
    }

    @Test
    public void cardDatesAreChecked() {
        InvalidExpirationDateException expired = new InvalidExpirationDateException();
        // A month of 13 is rejected with its own exception before the date is compared with the
        // current date.
        assertTrue(error(Completable.defer(new DateValidator("13/30", expired, true))) instanceof MonthOverTwelveException);
        // With the expiry flag set, a date already past fails with the exception instance passed
        // in, which is why assertEquals can compare it by identity.
        assertEquals(expired, error(Completable.defer(new DateValidator("01/20", expired, true))));
        InvalidIssuanceDateException issued = new InvalidIssuanceDateException();
        assertEquals(null, error(Completable.defer(new DateValidator("01/20", issued, false))));
        // An issue date cannot lie in the future.
        assertEquals(issued, error(Completable.defer(new DateValidator("12/99", issued, false))));
        // A date without the slash is also rejected with the given exception.
        assertEquals(expired, error(Completable.defer(new DateValidator("1230", expired, true))));
    }

    @Test
    public void gatewayMasksSetTheMethods() {
        // The first mask, 1|2|16 = 19, yields these three methods in enum order.
        List<PaymentMethod> methods = PaymentMethod.get(1 | 2 | 16, 2, 16);
        assertEquals(Arrays.asList(PaymentMethod.DOMESTIC_CARD, PaymentMethod.INTERNATIONAL_CARD, PaymentMethod.PAY_AT_STORE), methods);
        assertFalse(PaymentMethod.DOMESTIC_CARD.isInternal());
        assertTrue(PaymentMethod.INTERNATIONAL_CARD.isInternal());
        assertTrue(PaymentMethod.PAY_AT_STORE.shouldDisablePaymentResult());
        // The merchant's config keeps its own methods; an empty config keeps all.
        assertEquals(Collections.singletonList(PaymentMethod.INTERNATIONAL_CARD),
                new MethodMapper(null, Collections.singletonList(PaymentMethod.INTERNATIONAL_CARD)).apply(methods));
        // An empty merchant list keeps every method the gateway offered, which is why
        // SdkRun.config() with no methods shows the full list.
        assertEquals(methods, new MethodMapper(null, Collections.emptyList()).apply(methods));
    }

    @Test
    public void paymentAnswerCodesBecomeTheSdksErrors() throws Exception {
        // parse and the mapper read WellarenPaymentSDK.getInstance(), so an instance must be set
        // first; this one replaces any existing instance.
        WellarenPaymentSDK.setSdkInstance(new WellarenPaymentSDK(RuntimeEnvironment.getApplication(), WellarenMerchant.newBuilder()
                .merchantId(SdkRun.MERCHANT_ID).secretKey(SdkRun.SECRET).environment(PaymentEnvironment.SANDBOX)
                .converter(new SdkRun.BookingConverter()).build()));
        // The card has no issue date, which decides how code 10218 is mapped below.
        CardInfo.CardInfoBuilder builder = new CardInfo.CardInfoBuilder();
        builder.cardNumber = "4111111111111111";
        builder.expirationDate = "12/35";
        PaymentResponseMapper mapper = new PaymentResponseMapper(RuntimeEnvironment.getApplication().getResources(), new CardInfo(builder));

        // 10218 names the card's date: without an issue date it is the expiry date.
        Throwable date = Single.wrap(mapper.apply(parse("{\"Code\":10218,\"Data\":{\"CanRetry\":true}}"))).ignoreElement().blockingGet();
        assertTrue(date instanceof InvalidCardExpiryDateException);
        // A payment that cannot be tried again ends with its group type and the gateway's message.
        Throwable ended = Single.wrap(mapper.apply(parse("{\"Code\":9000,\"Message\":\"Refused\",\"Data\":{\"CanRetry\":false,\"GroupType\":1}}")))
                .ignoreElement().blockingGet();
        assertTrue(ended instanceof ResponseErrorException);
        assertEquals(1, ((ResponseErrorException) ended).statusCode);
        assertEquals("Refused", ((ResponseErrorException) ended).response.getMessage());
        // Code 0 is not an error: the response passes through with the gateway's message.
        PaymentResponse taken = Single.wrap(mapper.apply(parse("{\"Code\":0,\"Message\":\"Verify\",\"Data\":{\"CanRetry\":true}}"))).blockingGet();
        assertEquals("Verify", taken.getMessage());
    }

    /** Parses a gateway answer with the SDK's own Gson, as its Retrofit converter does. */
    private static Response<PaymentResponse> parse(String json) {
        // The anonymous TypeToken subclass keeps the generic type Response<PaymentResponse> at
        // runtime, so the nested Data object is parsed as a PaymentResponse.
        return WellarenPaymentSDK.getInstance().getGson().fromJson(json,
                new com.google.gson.reflect.TypeToken<Response<PaymentResponse>>() {
                }.getType());
    }

    @Test
    public void noConnectionBecomesTheNetworkError() {
        // ApiTransformer turns the IOException into NetworkUnavailableException, whose message is
        // read from the app's resources.
        Throwable error = Single.<String>error(new IOException("unreachable")).compose(new ApiTransformer<>())
                .ignoreElement().blockingGet();
        assertTrue(error instanceof NetworkUnavailableException);
        assertEquals("No network connection", ((NetworkUnavailableException) error).getMessage(RuntimeEnvironment.getApplication()));
    }
}
