package unnamed

/**
 * The payment exchange repository (the graph's binding 30, over ExchangeSource); its flows are
 * written as extensions next to their callers (CheckPgTokenStatusContinuation, ...).
 */
class ExchangeRepository(val exchangeSource: ExchangeSource) : BaseRepository()
