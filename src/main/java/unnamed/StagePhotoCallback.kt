/*
 * Handles the completion of one photo-staging Graph request in a batch. On success it stores the
 * returned "uri" in `results` at `index`; on failure it records the exception in `owner.errors` at
 * the same index. The latch is counted down in every case, so a thread waiting on it is released
 * once its count reaches zero.
 */
package unnamed

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.GraphRequest
import com.facebook.GraphResponse

import java.util.concurrent.CountDownLatch

class StagePhotoCallback(
    private val results: Array<String?>,
    private val index: Int,
    private val owner: PhotoStager.Batch,
    private val latch: CountDownLatch
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            val jsonObject = response.jsonObject
            val facebookRequestError = response.error
            // A Graph error takes precedence over any response body.
            if (facebookRequestError != null) {
                throw FacebookGraphResponseException(
                    response,
                    facebookRequestError.errorMessage ?: "Error staging photo."
                )
            }
            if (jsonObject == null) {
                throw FacebookException("Error staging photo.")
            }
            jsonObject?.optString("uri")?.let {
                results[index] = it
            } ?: run {
                throw FacebookException("Error staging photo.")
            }
        } catch (e: Exception) {
            // Each error is stored at its own index, so a failure can be matched to the photo that
            // caused it.
            owner.errors[index] = e
        }

        // The countdown sits outside the try, so failed requests still release the waiter.
        latch.countDown()
    }
}
