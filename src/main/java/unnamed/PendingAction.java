/*
 * Plain mutable holder of an action, its integer priority and a pending flag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PendingAction {
    public int priority;
    public Function0 action;
    public boolean isPending;
}
