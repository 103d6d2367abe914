/*
 * Base for coroutine context elements whose key is passed in through the constructor.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public abstract class AbstractContextElement(public override val key: CoroutineContext.Key<*>) :
    CoroutineContext.Element
