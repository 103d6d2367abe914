/*
 * Builds a deserialized package fragment for a package name from the resource stream that the
 * container's class data finder returns. It then initializes the fragment with the container's
 * components, and it returns null when no stream is found.
 */
package unnamed

import java.io.InputStream

class PackageFragmentFactory(private val container: ComponentContainer2) :
        (FqName) -> JvmDeserializedPackageFragment? {
    override fun invoke(fqName: FqName): JvmDeserializedPackageFragment? {
        // Throws ClassCastException unless container is a ResourceComponentContainer.
        val provider = container as ResourceComponentContainer
        var stream: InputStream? = provider.classDataFinder.getResourceStream(fqName)
        val fragment = if (stream != null) {
            JvmDeserializedPackageFragment.create(fqName, provider.storageManager,
                    provider.moduleDescriptor, stream, false)
        } else {
            null
        }
        if (fragment != null) {
            fragment.initialize(container.components)
            return fragment
        }
        return null
    }
}
