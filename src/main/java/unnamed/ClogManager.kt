/*
 * Sets up a single-thread executor on a thread named "m-clog", a counter starting at zero, and
 * change-log parameters that are fixed once at construction and do not change with later updates
 * to the list params.
 */
package unnamed

import com.sendbird.android.CkKZSKuIxa
import com.sendbird.android.TTUtgHGbtj
import com.sendbird.android.hRswiB6Npj
import com.sendbird.android.u8DNSCV9wE
import java.util.concurrent.Executors

internal class ClogManager(private val client: u8DNSCV9wE, messageListParams: CkKZSKuIxa) {
    private val executor = hRswiB6Npj(
        Executors.newSingleThreadExecutor(
            NamedThreadFactory("m-clog")
        )
    )

    private var counter = 0

    /**
     * When TTUtgHGbtj.mqroZ5Ketj() is true, every payload filter flag is set and all reply types
     * are used; otherwise the list params' xgPBpldabL is cloned and its REBH49npUj is reused.
     */
    private val logConfig: MessageChangeLogsParams = if (TTUtgHGbtj.mqroZ5Ketj()) {
        MessageChangeLogsParams(PayloadFilter(true, true, true, true), ReplyTypeFilter.ALL)
    } else {
        MessageChangeLogsParams(
            messageListParams.xgPBpldabL.clone(),
            messageListParams.REBH49npUj
        )
    }
}
