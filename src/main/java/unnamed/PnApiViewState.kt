/*
 * Immutable view state holding an optional PnApiModel that defaults to null.
 */
package unnamed

import com.belmelio.app.model.PnApiModel

data class PnApiViewState(
    val pModel: PnApiModel? = null,
) : ViewState
