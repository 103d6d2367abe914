package unnamed

/**
 * @param rcSource the [RcSource] wrapped by this class.
 */
class RcSourceWrapper(val rcSource: RcSource) : ExchangeBaseViewModel()
