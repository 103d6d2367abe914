/*
 * Drives AppUtilities.launchWithResult with Retrofit responses that are already complete and
 * records each Resource2 its LiveData emits. The helper lastAfterLoading observes forever and
 * idles the main looper until an emission other than status 91 arrives or five seconds pass. The
 * test first stores two key parts with setTmpData, then checks a success and then an HTTP 422
 * whose body carries an encrypted "data" field.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.belmelio.app.model.DataModelResponse
import kotlinx.coroutines.CompletableDeferred
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import stubs.server.PayloadCipher

/**
 * A network action run by AppUtilities.launchWithResult: the answer reaches the LiveData as
 * status 90 with the model, and an HTTP error with an encrypted "data" body as status 92 with
 * the server's message opened under the exchanged key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkCallTest {

    /**
     * Status 91 counts as still loading. After 5000 ms the last value is returned even if it is
     * still 91, so the status assertion fails instead of hanging; if nothing was emitted,
     * seen.last() throws NoSuchElementException.
     */
    private fun lastAfterLoading(call: CompletableDeferred<Response<DataModelResponse>>): Resource2<Any?> {
        val seen = ArrayList<Resource2<Any?>>()
        AppUtilities.launchWithResult { request(call) }.observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && (seen.isEmpty() || seen.last().status == 91)) {
            // Idling the main looper delivers the values posted to the LiveData; the short sleep
            // between idles gives the launched call time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return seen.last()
    }

    @Test
    fun answerAndHttpErrorReachTheLiveData() {
        val context = RuntimeEnvironment.getApplication()
        // The error body below is encrypted with these two strings joined in order, so its message
        // reads as expected only when it is opened with that joined key.
        AppPreferences.getInstance(context).setTmpData("3f1c0a9b", "e27d4c55")

        val model = DataModelResponse()
        val ok = CompletableDeferred<Response<DataModelResponse>>()
        ok.complete(Response.success(model))
        val answer = lastAfterLoading(ok)
        assertEquals(90, answer.status)
        // assertSame checks that the very model instance from the Response reaches the LiveData.
        assertSame(model, answer.data)

        val body = "{\"data\":\"" +
            PayloadCipher.encryptAndEncode("{\"message\":\"Room sold out\"}", "3f1c0a9be27d4c55") + "\"}"
        val failed = CompletableDeferred<Response<DataModelResponse>>()
        failed.complete(Response.error(422, body.toResponseBody("application/json".toMediaType())))
        val error = lastAfterLoading(failed)
        assertEquals(92, error.status)
        // The Resource2 carries the HTTP code 422 alongside status 92.
        assertEquals(422, error.code)
        assertEquals("Room sold out", error.message)
    }
}
