/*
 * Sends a story report request for the owner's current group item, then runs the completion
 * action.
 */
package unnamed

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request

class StoryReportAction(val owner: ChartViewModel, val onComplete: StoryMediaView?) : Function0<Unit> {
    override fun invoke() {
        val owner = owner
        val tracker = owner.tracker
        val item = owner.storylyGroupItem
        val range = ChartViewModel.getChartRange(owner)
        val completionCallback = ReportCompletedAction(owner, onComplete)
        // When the range is already done, no request is sent and the action only completes.
        if (range != null && range.isDone) {
            completionCallback.invoke()
            return
        }

        val storylyInit = tracker.storylyInit
        // A missing init or empty id returns without running completion.
        if (storylyInit == null || storylyInit.storylyId.isNullOrEmpty()) {
            return
        }

        val myStories = item?.url
        if (item == null || myStories == null) {
            return
        }

        val token = StorylyConfig.instance.token
        val params = EventParams()
        params.put("stories", StoriesPayload(item, range))
        val intent = params.build()
        val stringRequest: Request<String> = StoryRequest(
            myStories,
            intent,
            token,
            SwitchCallback(2), MultiModeHandler(1)
        )
        // A 10-second timeout with up to 3 retries; the backoff multiplier of 1 keeps each retry's
        // timeout at 10 seconds.
        stringRequest.setRetryPolicy(DefaultRetryPolicy(10000, 3, 1f))
        stringRequest.setShouldCache(false)
        tracker.requestQueue.add(stringRequest)
        // Completion runs right after the request is queued, not when a response arrives.
        completionCallback.invoke()
    }
}
