package unnamed;

/**
 * The result callback interface.
 */
public
interface ResultCallback5<T> {

    /**
     * Reports an outcome as an exception together with a value of type T.
     */
    void onResult(Exception exception, T t);
}
