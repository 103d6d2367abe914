/*
 * Child job that attaches to its parent at construction. It then records whether any job up its
 * chain of parent handles reports itself as a leaf. isLeaf returns that cached result, and
 * shouldNotifyParent always returns true.
 */
package unnamed;

public class LeafElement extends ChildJob {
   public final boolean leaf;

   public LeafElement(CoroutineJob parent) {
      super(true);
      this.attachParent(parent);
      // The chain is followed only through DisposeOnCancel handles. Any other handle type, or none
      // at all, ends the search with leaf set to false.
      Object current = this.getParentHandle();
      boolean isDisposeHandle = current instanceof DisposeOnCancel;
      boolean foundLeaf = false;
      if (isDisposeHandle) {
         current = (DisposeOnCancel)current;
      } else {
         current = null;
      }

      if (current == null) {
         this.leaf = false;
      } else {
         current = ((DisposeOnCancel)current).getJob();

         // Walk up the parent chain until a leaf job is found or the chain ends.
         while(true) {
            if (((ChildJob)current).isLeaf()) {
               foundLeaf = true;
               break;
            }

            current = ((ChildJob)current).getParentHandle();
            if (current instanceof DisposeOnCancel) {
               current = (DisposeOnCancel)current;
            } else {
               current = null;
            }

            if (current == null) {
               break;
            }

            current = ((DisposeOnCancel)current).getJob();
         }

         this.leaf = foundLeaf;
      }

   }

   @Override
   public final boolean isLeaf() {
      return this.leaf;
   }

   @Override
   public final boolean shouldNotifyParent() {
      return true;
   }
}
