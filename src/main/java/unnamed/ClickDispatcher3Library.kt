package unnamed

// Library code that was merged into ClickDispatcher3 (the stories SDK's product variant picker):
// the served library holds it, so it is kept aside here and not compiled.

import android.view.View

class ClickDispatcher3Library(val caseIndex: Int, val owner: Any?, val argument: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when(caseIndex) {
            0 -> { val store = owner as ProductVariantStore
                  val holder = argument as ProductVariantStore.VariantHolder
                  // Clicks are ignored while the store is disabled; the selection is stored before
                  // the optional callback runs, so the callback sees the new position.
                  if (store.enabled) {
            val bindingAdapterPosition = holder.getBindingAdapterPosition()
            store.selectedPosition = bindingAdapterPosition
            val function1 = store.callback
            if (function1 != null) {
                function1.invoke(holder.item.getVariantItem())
            }
        }

            }
        }
    }
}
