package unnamed

/**
 * A parsed response that hands on its payload: most models return themselves.
 */
interface ResponseDataHolder<T> {
    fun retrieveResponseData(): T
}
