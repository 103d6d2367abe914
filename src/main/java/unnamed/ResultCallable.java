/*
 * Callable that wraps the source's value, read at call time, in a new ResultWrapper on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable
{
    public final ResultSource source;
    
    public ResultCallable(ResultSource source) {
        this.source = source;
    }
    
    @Override
    public final Object call() {
        return new ResultWrapper(this.source.value);
    }
}
