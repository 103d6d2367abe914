/*
 * Formats a descriptor as its long-renderer label, a pipe, then its factory-built display string.
 */
package unnamed

object DescriptorLabelFormatter : (ReflectedDescriptor) -> String {
    override fun invoke(descriptor: ReflectedDescriptor): String {
        val label = RendererPresets.LONG_RENDERER.renderLabel(descriptor)
        val metadata = DescriptorFactory.forItem(descriptor).toDisplayString()
        return "$label | $metadata"
    }
}
