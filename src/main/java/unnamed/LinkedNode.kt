package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("LeakingThis")
public open class LinkedNode {
    private companion object {
        val _nextUpdater: AtomicReferenceFieldUpdater<LinkedNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_next")
        val _prevUpdater: AtomicReferenceFieldUpdater<LinkedNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_prev")
        val _removedRefUpdater: AtomicReferenceFieldUpdater<LinkedNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_removedRef")
    }

    // double-linked list
    @Volatile
    private var _next: Any = this
    @Volatile
    private var _prev: Any = this
    @Volatile
    private var _removedRef: Any? = null // lazily cached removed ref to this

    /**
     * lazySet only caches the marker, and a racing caller may build its own marker wrapping this
     * same node.
     */
    private fun removedRef(): RemovedRef {
        var removed = _removedRef as RemovedRef?
        if (removed != null) return removed
        removed = RemovedRef(this)
        _removedRefUpdater.lazySet(this, removed)
        return removed
    }

    @PublishedApi
    internal val next: Any get() {
        while (true) { // helps a pending operation until a plain value is read
            val next = _next
            if (next !is ow4) return next
            next.yUlEn2vg80(this)
        }
    }

    public override fun toString(): String = "${this::classSimpleName}@" + BoxingUtils.identityHex(this)

    /**
     * A node counts as removed once its next holds a RemovedRef marker.
     */
    public open fun isRemoved(): Boolean = next is RemovedRef

    /**
     * Returns the next node, looking through a removed marker.
     */
    @PublishedApi
    internal fun getNextNode(): LinkedNode {
        val next = this.next
        return (next as? RemovedRef)?.ref ?: next as LinkedNode
    }

    @PublishedApi
    internal fun addNext(node: LinkedNode, from: LinkedListHead): Boolean {
        // The new node's links are written before the CAS below makes it reachable.
        _prevUpdater.lazySet(node, this)
        _nextUpdater.lazySet(node, from)
        // Fails if this node's successor is no longer from.
        if (!_nextUpdater.compareAndSet(this, from, node)) return false
        node.finishAdd(from)
        return true
    }

    /**
     * Links [node] after this node through [condAdd] while [next] is still the successor.
     * Returns 0 if the successor changed meanwhile, otherwise 2 when running [condAdd]
     * gives a non-null result and 1 when it gives `null`.
     */
    public fun tryAddNextIf(node: LinkedNode, next: LinkedNode, condAdd: ConditionalAdd): Int {
        _prevUpdater.lazySet(node, this)
        _nextUpdater.lazySet(node, next)
        condAdd.oldNext = next
        // condAdd stays in next until its complete swaps in newNode on success or restores oldNext
        // on failure.
        if (!_nextUpdater.compareAndSet(this, next, condAdd)) return 0
        return if (condAdd.execute(this) != null) 2 else 1
    }

    // ------ remove ------

    /**
     * Removes this node from the list. Returns `true` if this call removed it.
     */
    public open fun remove(): Boolean = removeNode() == null

    public open fun dispose() {
        remove()
    }

    /**
     * Marks this node removed and returns `null`, or returns the next node if this node
     * was already removed or nothing follows it.
     */
    @PublishedApi
    internal fun removeNode(): LinkedNode? {
        while (true) { // lock-free loop on next
            val next = this.next
            if (next is RemovedRef) return next.ref // this node is already removed
            if (next === this) return next as LinkedNode // nothing follows this node
            // Wrapping the successor in its marker marks this node removed while keeping the
            // forward link.
            val removed = (next as LinkedNode).removedRef()
            if (_nextUpdater.compareAndSet(this, next, removed)) {
                // Once this node is marked removed, the successor's prev is repaired to skip it.
                next.repairPrev()
                return null
            }
        }
    }

    private fun finishAdd(next: LinkedNode) {
        while (true) { // retry until next's prev points here or next is no longer the successor
            val nextPrev = next._prev as LinkedNode
            // Nothing to set once next no longer follows this node.
            if (this.next !== next) return
            if (_prevUpdater.compareAndSet(next, nextPrev, this)) {
                // If this node was removed meanwhile, next's prev now points at a removed node and
                // needs repair.
                if (isRemoved()) next.repairPrev()
                return
            }
        }
    }

    public fun finishRemove() {
        // move past removed nodes, then repair the prev link of the first live one
        var node = this
        while (true) {
            val next = node.next
            if (next !is RemovedRef) break
            node = next.ref
        }
        node.repairPrev()
    }

    /**
     * When repairPrev returns null because this node is removed, walks _prev backward past removed
     * nodes.
     */
    public fun findLastAlivePrev(): LinkedNode {
        val prev = repairPrev()
        if (prev != null) return prev
        var node = _prev as LinkedNode
        while (node.isRemoved()) node = node._prev as LinkedNode
        return node
    }

    /**
     * Walks forward from the stored prev node to the node whose next is this one, unlinking
     * removed nodes on the way, and stores it as prev. Returns `null` if this node is removed.
     */
    public fun repairPrev(): LinkedNode? {
        retry@ while (true) {
            val oldPrev = _prev as LinkedNode
            var prev: LinkedNode = oldPrev
            var last: LinkedNode? = null // node whose next was prev
            while (true) {
                val prevNext = prev._next
                if (prevNext === this) {
                    if (oldPrev === prev) return prev
                    // Another thread changed _prev, so the walk restarts from its new value.
                    if (!_prevUpdater.compareAndSet(this, oldPrev, prev)) continue@retry
                    return prev
                }
                if (isRemoved()) return null
                if (prevNext == null) return prev
                // Helps the pending operation finish, then restarts the walk.
                if (prevNext is ow4) {
                    prevNext.yUlEn2vg80(prev)
                    continue@retry
                }
                if (prevNext is RemovedRef) {
                    if (last != null) {
                        // unlink the removed prev from the node before it
                        if (!_nextUpdater.compareAndSet(last, prev, prevNext.ref)) continue@retry
                        prev = last
                        last = null
                    } else {
                        // With no node seen before the removed one, steps back along its prev.
                        prev = prev._prev as LinkedNode
                    }
                    continue
                }
                last = prev
                prev = prevNext as LinkedNode
            }
        }
    }

    public abstract class ConditionalAdd(@JvmField val newNode: LinkedNode) : AtomicOperation() {
        @JvmField
        var oldNext: LinkedNode? = null

        final override fun complete(affected: Any?, failure: Any?) {
            val node = affected as LinkedNode
            val success = failure == null
            // The CAS succeeds only while this operation is still in next, so the result is
            // applied once.
            val update = if (success) newNode else oldNext
            if (update != null) {
                if (_nextUpdater.compareAndSet(node, this, update) && success) {
                    // oldNext was set by tryAddNextIf before this operation was installed.
                    newNode.finishAdd(oldNext!!)
                }
            }
        }
    }
}
