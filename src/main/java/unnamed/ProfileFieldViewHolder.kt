/*
 * Row view holder that checks the name field's text against a regex each time the field gains
 * focus. The pattern comes from profileSharedVm.profileCompletionMessage. On a match it clears the
 * field and shows profileSharedVm.specialCharacterError as a toast. Any exception is swallowed,
 * and it is logged only when error reporting is enabled.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.ProfileSharedVm
import java.util.regex.Pattern

class ProfileFieldViewHolder(val binding: NameItemBinding, val profileSharedVm:ProfileSharedVm) : RecyclerView.ViewHolder(
    binding.root), View.OnFocusChangeListener {
    val contextProvider = lazy { AppPreferences.getInstance(binding.root.context)}

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            try {
                // A null or empty pattern string returns from onFocusChange at once, and an
                // invalid regex throws into the catch below.
                val pattern = Pattern.compile(profileSharedVm.profileCompletionMessage?.takeIf { it.isNotEmpty() } ?: return)
                val matcher = pattern.matcher(binding.nameEt.text.toString())
                // find() accepts a match anywhere in the text, yet the whole field is cleared.
                if (matcher.find()) {
                    binding.nameEt.text.clear()
                    Toast.makeText(
                        binding.root.context,
                        profileSharedVm.specialCharacterError,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                // The preferences instance is created on first use here.
                if (contextProvider.value != null && contextProvider.value!!.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }
    }
}
