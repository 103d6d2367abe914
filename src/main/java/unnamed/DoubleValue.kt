package unnamed

class DoubleValue(d: Double) : ParamRequest<Double>(d) {
    override fun typeFqName(module: ModuleContext): TypeBase {
        val mb = module.builtIns
        return mb.getPrimitiveType(KotlinType.DOUBLE)
    }

    override fun toString(): String {
        return "${this.value}.toDouble()"
    }
}
