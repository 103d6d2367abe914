/*
 * Renders a descriptor as its long-form text, then " | ", then its fully qualified name.
 */
package unnamed

object DescriptorRenderFunction : (RenderableDescriptor) -> String {
  override fun invoke(descriptor: RenderableDescriptor): String {
    return RendererPresets.LONG_RENDERER.render(descriptor) + " | " + descriptor.fqNameOf().asString()
  }
}
