package unnamed

import com.belmelio.app.model.PmListModel

/** One section of the payment options (wallets, banks, cards, instalments): its title and methods. */
data class SectionUiModel(
    val title: String? = null,
    val methods: List<PmListModel>? = null
)
