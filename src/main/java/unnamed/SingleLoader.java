/*
 * Factory that turns a FetchResult into a ResultFuture of type T.
 */
package unnamed;

public interface SingleLoader<T> {
    ResultFuture<T> createSingle(FetchResult fetchResult);
}
