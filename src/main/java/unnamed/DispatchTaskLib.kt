/*
 * Runs one of four tasks picked by caseIndex with up to three arguments. The tasks are: refreshing
 * a cart bottom sheet from a cart; saving fetched gatekeepers and running waiting callbacks;
 * passing the arguments to GaugeManager.DAXN0HBf7c; or building a request from a config entry and
 * submitting it to a session collector. Each case casts its arguments to the types it needs, and
 * any other index returns at once.
 */
package unnamed

import android.content.Context
import com.fentavio.storyly.data.managers.product.STRCart
import com.fentavio.storyly.data.managers.product.STRCartItem
import com.google.firebase.perf.session.gauges.GaugeManager
import kotlin.jvm.functions.Function0
import org.json.JSONObject

/*
 * The library cases of DispatchTask (Storyly cart sheet, Facebook gatekeepers, Firebase Perf
 * gauges and sessions), moved here verbatim; left out of the build: the served libraries hold
 * this code.
 */
class DispatchTaskLib(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : Runnable {

    override fun run() {
        when (this.caseIndex) {
            0 -> {
                val cart = this.firstArg as STRCart?
                val bottomSheetHolder = this.secondArg as BottomSheetHolder
                val onComplete = this.thirdArg as Function0<*>
                val items = cart?.items
                // Only a present, empty item list switches the sheet to page 1; a null cart or a
                // null list leaves the page unchanged.
                if (items != null && items.isEmpty()) {
                    bottomSheetHolder.showPage(1)
                }
                // The state is reset to Default and onComplete runs before the new cart reaches
                // the view model.
                BottomSheetHolder.getCartViewModel(bottomSheetHolder).state = CartState.Default
                onComplete.invoke()
                BottomSheetHolder.getCartViewModel(bottomSheetHolder).setCart(cart)
                val items2: List<STRCartItem>? = cart?.items
                // The follow-up task is posted whenever an item list exists, including an empty
                // one.
                if (items2 != null) {
                    bottomSheetHolder.postAction(HolderTask(0, bottomSheetHolder, items2))
                }
                return
            }
            1 -> {
                val sb = this.firstArg as String
                val context = this.secondArg as Context
                val str = this.thirdArg as String
                val gateKeepers: JSONObject = Callbacks.loadGateKeepers()
                // An empty gatekeeper object is neither parsed nor saved, yet the callbacks still
                // run and isFetching is still cleared afterwards.
                if (gateKeepers.length() != 0) {
                    Callbacks.parseGateKeepers(sb, gateKeepers)
                    // The JSON is stored under the key str; apply() writes it to disk
                    // asynchronously.
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                        .putString(str, gateKeepers.toString())
                        .apply()
                    Callbacks.uiReady = System.currentTimeMillis()
                }
                Callbacks.runCallbacks()
                Callbacks.isFetching.set(false)
                return
            }
            2 -> {
                GaugeManager.DAXN0HBf7c(this.firstArg as GaugeManager?, this.secondArg as String?, this.thirdArg as SessionCallback?)
                return
            }
            3 -> {
                val collector = this.firstArg as SessionCollector
                val configEntry = this.secondArg as ConfigEntry?
                val sessionCallback = this.thirdArg as SessionCallback?
                val builder: RequestBuilderFactory.Builder = RequestBuilderFactory.newBuilder()
                // copyOnWrite is called before the entry is applied to builder.request.
                builder.copyOnWrite()
                RequestBuilderFactory.applyEntry(builder.request, configEntry)
                collector.submit(builder, sessionCallback)
                return
            }
            else -> return
        }
    }
}
