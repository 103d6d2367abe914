/*
 * Builds the deserialization components for this package fragment: the constructor hands the
 * storage manager, finder and module descriptor to the base class, and init builds one dq0 from
 * all the constructor arguments and stores it in the inherited DAXN0HBf7c field.
 */
package unnamed

class JvmDeserializedPackageFragment(
    storageManager: sn3,
    finder: t66,
    moduleDescriptor: xa4,
    notFoundClasses: kl4,
    additionalClassPartsProvider: y43,
    platformDependentDeclarationFilter: y43,
    kotlinTypeChecker: ij4,
    samConversionResolver: kj6
) : veWSNLTgze(storageManager, finder, moduleDescriptor) {
    /**
     * Runs after the base constructor, so this can be passed twice, once wrapped in nq0 and once
     * directly. notFoundClasses also goes in twice, once inside pYpJMOkLP9 and once as a plain
     * argument.
     */
    init {
        // Deserialization components served by this provider
        DAXN0HBf7c = dq0(
            storageManager,
            moduleDescriptor,
            nq0(this),
            pYpJMOkLP9(
                moduleDescriptor,
                notFoundClasses,
                hi.k1Spc8fWJz
            ),
            this,
            s21.u8DNSCV9wE,
            kg1.yUlEn2vg80.eeCMkibgkg,
            ix.u8DNSCV9wE(
                gi(storageManager, moduleDescriptor),
                s43(storageManager, moduleDescriptor)
            ), notFoundClasses,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            hi.k1Spc8fWJz.yUlEn2vg80,
            kotlinTypeChecker,
            samConversionResolver
        )
    }
}
