/*
 * Holds the shared components that class deserialization needs and hands itself to every context
 * it creates. Most collaborators come in through the constructor, while configuration, local
 * classifier settings, lookup tracking and contract deserialization are fixed defaults. A single
 * ClassDeserializer is built over this object, deserializeClass forwards to it, and createContext
 * starts a top-level context from class metadata.
 */
package unnamed

class DeserializationContextFactory(
        val storageManager: SourceElement,
        val moduleDescriptor: ModuleDescriptor,
        val classDataFinder: ClassDataFinder,
        val annotationAndConstantLoader: AnnotationAndConstantLoader<Annotation2, ParamRequest<out Any>>,
        val packageFragmentProvider: PackageFragmentProvider,
        val errorReporter: ErrorReporter2,
        val flexibleTypeDeserializer: FlexibleTypeDeserializer,
        val fictitiousClassDescriptorFactories: Iterable<AdditionalClassDescriptorFactory>,
        val notFoundClasses: NotFoundClasses,
        val additionalClassPartsProvider: AdditionalClassPartsProvider = AdditionalClassPartsProvider.NONE,
        val platformDependentDeclarationFilter: PlatformDependentDeclarationFilter = PlatformDependentDeclarationFilter.NO_PLATFORM_DEPENDENT,
        val extensionRegistryLite: HandlerRegistry,
        kotlinTypeChecker: TypeSubtypeChecker = ProviderContract.DEFAULT,
        samConversionResolver: SamConversionResolver,
        val platformDependentTypeTransformer: TypeTransformer = TypeTransformer.NoOpTypeTransformer) {

    val configuration: DeserializationConfiguration = DeserializationConfiguration.Default

    val localClassifierTypeSettings: CompletionListener2 = CompletionListener2.NoOp

    val lookupTracker: LookupTracker = LookupTracker.DO_NOTHING

    val contractDeserializer: ContractDeserializer = ContractDeserializer.DEFAULT

    val kotlinTypeChecker: ProviderContract = kotlinTypeChecker

    /**
     * Built during construction with this, so any factory property it reads at that point must be
     * declared above this line, since later ones would still be null.
     */
    val classDeserializer = ClassDeserializer(this)

    fun deserializeClass(classId: ClassId): ClassDescriptor? {
        // Forwards to the shared deserializer with null as the second argument, and a null result
        // is returned unchanged.
        return classDeserializer.deserializeClass(classId, null)
    }

    fun createContext(
            descriptor: ClassProto,
            nameResolver: ItemLabelProvider,
            typeTable: ResolvedTypeList,
            versionRequirementTable: RequirementList,
            metadataVersion: BinaryVersion,
            containerSource: ContainerContext?): DeserializationContext {
        // The factory itself is passed as the shared components, with a null parent and an empty
        // type parameter list, so the context inherits nothing.
        return DeserializationContext(
                this,
                nameResolver,
                descriptor,
                typeTable,
                versionRequirementTable,
                metadataVersion,
                containerSource,
                parent = null,
                typeParameters = emptyList()
        )
    }
}
