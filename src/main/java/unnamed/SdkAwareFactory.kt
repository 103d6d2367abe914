package unnamed

/**
 * Selects the style implementation based on the running SDK version.
 */
open class SdkAwareFactory : FactoryBase() {

    object BuildSdkVersion {
        // Read reflectively; a missing or non-positive value is treated as unknown (null).
        @JvmField
        val sdkInt: Int? = try {
            val cls = Class.forName("android.os.Build\$VERSION")
            val field = cls.getField("SDK_INT")
            (field.get(null) as? Int)
        } catch (_: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }

    final override fun createStyle(): UiStyle {
        val sdk = BuildSdkVersion.sdkInt
        // An unknown SDK (null) takes the same branch as 34 and above. Only known versions below
        // 34 get ThreadLocalRandomProvider.
        return if (sdk != null && sdk < 34) {
            ThreadLocalRandomProvider()
        } else {
            ThreadLocalRandomSource()
        }
    }
}
