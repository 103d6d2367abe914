/*
 * Records the outcome of one websocket connection attempt as a WS_CONNECT stat.
 */
package unnamed

data class WebSocketConnectionStat(
    val hostUrl : String,
    val isSucceeded : Boolean,
    val latency : Long,
    val errorCode : Int?,
    val errorDescription : String?
) : BaseStat(StatType.WS_CONNECT) {
    /**
     * The fields go into their own k33 object, which is attached under "data" to the object from
     * BaseStat.toJsonObject(); error_code and error_description go through addIfNotNull.
     */
    override fun toJsonObject(): k33 {
        val data = k33()
        data.rFzCvy14g3("host_url", hostUrl)
        data.iHpaCElOfe("success", isSucceeded)
        data.hRswiB6Npj("latency", latency)
        data.addIfNotNull("error_code", errorCode)
        data.addIfNotNull("error_description", errorDescription)
        val json = super.toJsonObject()
        json.Z8vx41w3mY("data", data)
        return json
    }
    override fun toString(): String {
        return "WebSocketConnectionStat(hostUrl=$hostUrl, isSucceeded=$isSucceeded, latency=$latency, errorCode=$errorCode, errorDescription=$errorDescription)"
    }
}
