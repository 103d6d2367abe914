package unnamed

import com.belmelio.app.bl.framework.vm.CommonAppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The block CommonAppViewModel.launchCommonIntent launches on the view-model scope: runs the
 * intent's call and posts its results (the continuation argument of the compiled lambda is unused).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LaunchCommonIntentCoroutine(
    commonIntent: CommonIntent,
    viewModel: CommonAppViewModel,
    queryMap: HashMap<String, Any>,
    headers: HashMap<String, Any>,
    postData: String?,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = {
    viewModel.runCommonIntent(commonIntent, queryMap, headers, postData)
}
