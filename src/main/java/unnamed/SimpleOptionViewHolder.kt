package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/**
 * Row of a pay-now section's plain payment options (bank transfer, pay at store): a checkbox, the
 * option's image and name (written: the class was missing; PaymentMethodAdapter binds it and hands
 * the chosen option to [viewModel]).
 */
class SimpleOptionViewHolder(val binding: PaymentOptionItemBinding, val viewModel: PnSharedViewModel) :
    RecyclerView.ViewHolder(binding.root)
