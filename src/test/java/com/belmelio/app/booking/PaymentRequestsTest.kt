/*
 * Builds one ExchangeVm over a real ExchangeDataRepository whose PaymentApi is the in-memory
 * UnpaidServer, so no network is touched. Each test triggers one request through the view model,
 * then idles the main looper before reading the fake's counters and the view model's state
 * holders. JUnit makes a new instance for each test, so the server, booking and view model start
 * fresh every time.
 */
package com.belmelio.app.booking

import android.os.Looper
import com.belmelio.app.bl.framework.vm.ExchangeVm
import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences
import unnamed.ExchangeKeys
import unnamed.ExchangeDataRepository
import unnamed.PaymentApi
import unnamed.Resource

/**
 * The pay-now page's payment requests: after the gateway returns, its answer is recorded
 * with the booking and the booking's payment status comes back (unpaid stays pending); a gateway
 * without an endpoint sends nothing; the pay-now request is refused without a guest e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentRequestsTest {

    /** The server side of the payment requests: records what is sent, answers unpaid. */
    private class UnpaidServer : PaymentApi {
        /**
         * Each payload given to checkBookingPaymentStatus, in call order; the first test's
         * single() fails unless exactly one status check was made.
         */
        val statusRequests = ArrayList<HashMap<String, Any>>()
        /**
         * Counts calls to every other endpoint; the second test adds it to the status count and
         * expects 0.
         */
        var otherRequests = 0

        override suspend fun checkBookingPaymentStatus(payload: HashMap<String, Any>): PaymentStatusModel {
            statusRequests.add(payload)
            // The answer is always "pending", so a flow that reads this status treats the booking
            // as unpaid.
            return PaymentStatusModel().apply { mPaymentStatus = "pending" }
        }

        /**
         * The counter goes up before the throw, so a call is still counted if the view model
         * catches the AssertionError and turns it into an error state.
         */
        override suspend fun getBankOffers(payload: HashMap<String, Any>): BankOffersResponseModel = throw AssertionError(++otherRequests)
        override suspend fun checkPgTokenStatus(payload: HashMap<String, Any>): DataModelResponse = throw AssertionError(++otherRequests)
        override suspend fun sendPaymentRequest(baseUrl: String?, payload: HashMap<String, Any>): Any? = throw AssertionError(++otherRequests)
        override suspend fun getOvoErrorMessage(payload: HashMap<String, Any>): PaymentStatusModel = throw AssertionError(++otherRequests)
        override suspend fun getWalletBalance(payload: HashMap<String, Any>): DataModelResponse = throw AssertionError(++otherRequests)
        override suspend fun checkWellarenPaymentStatus(payload: JSONObject): WellarenPaymentStatusModel = throw AssertionError(++otherRequests)
        override suspend fun getLinkedPaymentOptions(): DataModelResponse = throw AssertionError(++otherRequests)
        override suspend fun linkUnlinkPaymentWallet(payload: HashMap<String, Any>): DataModelResponse = throw AssertionError(++otherRequests)
        override suspend fun getPaymentOptions(queryMap: HashMap<String, Any>): DataModelResponse = throw AssertionError(++otherRequests)
        override suspend fun sendOtpForDelayedPayments(payload: HashMap<String, Any>): DataModelResponse = throw AssertionError(++otherRequests)
        override suspend fun doOVOReversal(payload: HashMap<String, Any>): DataModelResponse = throw AssertionError(++otherRequests)
    }

    private val server = UnpaidServer()
    private val booking = BookingSessionModel()
    /**
     * The view model gets this same booking object, which is why the last test's change to its
     * guest e-mail reaches buildPayNowParams.
     */
    private val vm = ExchangeVm(ExchangeDataRepository(server), AppPreferences.getInstance(RuntimeEnvironment.getApplication()), booking, null)

    @Test
    fun theGatewayAnswerIsRecordedWithTheBookingAndAnUnpaidBookingStaysPending() {
        vm.postRequest(ExchangeKeys.PAYMENT_RECORDER_GUEST, hashMapOf<String, Any>("booking_salt" to "SALT1", "pg_response" to JSONObject()))
        // The assertions below expect the request and its state update to have finished once the
        // looper is idle; without this they can read an empty state.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("SALT1", server.statusRequests.single()["booking_salt"])
        // The cast throws if the state is not a Success, which fails the test with a
        // ClassCastException.
        val answer = vm.paymentStatusStateOne.value as Resource.Success
        assertEquals("pending", answer.data.mPaymentStatus)
    }

    @Test
    fun aGatewayWithoutAnEndpointSendsNothingAndAnswersAnError() {
        vm.setStateEvent(ExchangeKeys.GENERATE_ALIPAY, JSONObject())
        shadowOf(Looper.getMainLooper()).idle()

        // A sum of 0 means neither the status check nor any other endpoint was called.
        assertEquals(0, server.otherRequests + server.statusRequests.size)
        assertTrue(vm.dataStateOne.value is Resource.Error)
    }

    @Test
    fun theThreeDsSessionAnswerReachesItsState() {
        vm.setStateEvent(ExchangeKeys.GENERATE_3DS_SESSION, JSONObject())
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(vm.dataStateTwo.value is Resource.Error)
    }

    @Test
    fun withoutAGuestEmailThePayNowRequestIsRefused() {
        // An empty string, not null, is the value the refusal is checked with.
        booking.mGuestEmail = ""

        // A null result means no payload was built; the same call raises nationalityErrorState,
        // which is the state the refusal is reported through.
        assertNull(vm.buildPayNowParams(null, JSONObject()))
        assertTrue(vm.nationalityErrorState.value)
    }
}
