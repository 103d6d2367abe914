package unnamed

// Builder action that does nothing
object UnitLambda : Function1<SerialDescriptorBuilder, Unit> {

    /**
     * Single shared instance for descriptors that need no builder configuration.
     */
    override operator fun invoke(builder: SerialDescriptorBuilder): Unit {
    }
}
