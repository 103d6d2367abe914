/*
 * Base for a stream stage that emits U values and keeps the T source it reads from.
 */
package unnamed;

public abstract class DelegatingTransform<T, U> 
extends StreamBase<U> 
{
    public final StreamSource<T> upstream;


    public DelegatingTransform(StreamSource<T> upstream) {
        this.upstream = upstream;
    }
}
