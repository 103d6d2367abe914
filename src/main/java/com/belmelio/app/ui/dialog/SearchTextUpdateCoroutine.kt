/*
 * Fills tvSelectArea with the near-me text, read on the IO dispatcher and then set back on the
 * caller's context.
 */
package com.belmelio.app.ui.dialog

import com.belmelio.app.databinding.DialogSearchQueryBottomSheetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchQueryBottomSheetDialog.searchTextUpdate(binding: DialogSearchQueryBottomSheetBinding) {
    binding.tvSelectArea.text = withContext(Dispatchers.IO) {
        nearMeSearch()
    }
}
