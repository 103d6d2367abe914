package unnamed

/**
 * Forwards the flag unchanged to binding.progressBar.setVisible.
 */
class ProgressVisibilitySetter(
    private val binding: FragmentHostBinding
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        binding.progressBar.setVisible(show)
    }
}
