/*
 * Pools allocation blocks for reuse. release returns blocks to the available array and grows it as
 * needed, while trim drops pooled blocks beyond what the target buffer size needs. Every method
 * synchronizes on the instance, and release wakes waiting threads.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultAllocator implements Marker4 {
    public final boolean trimOnReset = true;
    public final int individualAllocationSize = 65536;
    public int availableAllocationCount = 0;
    public AllocationBlock[] availableAllocations = new AllocationBlock[100];
    public final AllocationBlock[] singleAllocationReuse = new AllocationBlock[1];
    public int allocatedCount;

    public int targetBufferSize;

    public final synchronized void trim() {
        int defaultSize = AllocatorConstants.DEFAULT_SIZE;
        // The target pool size is the target buffer size in whole blocks, rounded up, minus the
        // blocks still handed out. For example, a target of 200000 bytes with 65536-byte blocks
        // needs 4 blocks, and with 1 allocated this leaves room for 3 pooled.
        int targetAvailableAllocationCount = Math.max(0, (targetBufferSize + individualAllocationSize - 1) / individualAllocationSize - allocatedCount);
        if (targetAvailableAllocationCount < availableAllocationCount) {
            // Nulling the dropped slots stops the pool from referencing the trimmed blocks.
            Arrays.fill(availableAllocations, targetAvailableAllocationCount, availableAllocationCount, null);
            availableAllocationCount = targetAvailableAllocationCount;
        }
    }

    public final synchronized void setTargetBufferSize(int targetBufferSize) {
        int previousTargetBufferSize = this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        // Only a shrinking target can leave surplus pooled blocks, so growth skips trimming.
        if (targetBufferSize < previousTargetBufferSize) {
            trim();
        }
    }

    public final synchronized void release(AllocationBlock[] allocationBlockArr) {
        // Grows to double the length, or to exactly the needed count if that is larger, so every
        // released block has a slot.
        if (this.availableAllocationCount + allocationBlockArr.length >= this.availableAllocations.length) {
            this.availableAllocations = Arrays.copyOf(this.availableAllocations, Math.max(this.availableAllocations.length * 2, this.availableAllocationCount + allocationBlockArr.length));
        }
        for (AllocationBlock allocation : allocationBlockArr) {
            this.availableAllocations[this.availableAllocationCount] = allocation;
            this.availableAllocationCount++;
        }
        this.allocatedCount -= allocationBlockArr.length;
        notifyAll();
    }
}
