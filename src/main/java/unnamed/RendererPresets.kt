/*
 * Declares abstract rendering hooks for properties, constructors, values, classifiers and type
 * names, together with a strategy for writing parameter lists and a factory for renderers. The
 * factory builds an options object, lets a lambda configure it, locks it and wraps it in a
 * Renderer. The companion uses the factory to build a fixed set of presets, each from a different
 * combination of options.
 */
package unnamed

abstract class RendererPresets {

    abstract fun renderProperty(
        property: String,
        type: String,
        builtIns: KotlinBuiltIns
    ): String

    abstract fun renderConstructor(constructor: ConstructorDescriptor): String

    abstract fun renderValue(value: TypeBase): String

    abstract fun renderClassifier(projection: TypeProjection): String

    abstract fun renderType(name: Name, nullable: Boolean): String

    /**
     * Lets a caller write a parenthesised parameter list in steps: an opening bracket, then for
     * each parameter its text and a separator, then a closing bracket.
     */
    interface ParameterListHandler {
        object DefaultParameterListHandler : ParameterListHandler {
            override fun appendParameter(parameter: ValueParameterDescriptor, builder: StringBuilder) {
                // Do nothing
            }

            override fun appendOpeningParenthesis(builder: StringBuilder) {
                builder.append("(")
            }

            override fun appendParameterSeparator(
                parameter: ValueParameterDescriptor,
                index: Int,
                count: Int,
                builder: StringBuilder
            ) {
                // Writes the separator after every parameter except the last. With count 3, it is
                // written for indices 0 and 1 only.
                if (index != count - 1) {
                    builder.append(", ")
                }
            }

            override fun appendClosingParenthesis(builder: StringBuilder) {
                builder.append(")")
            }
        }

        fun appendParameter(parameter: ValueParameterDescriptor, builder: StringBuilder)
        fun appendOpeningParenthesis(builder: StringBuilder)
        fun appendParameterSeparator(
            parameter: ValueParameterDescriptor,
            index: Int,
            count: Int,
            builder: StringBuilder
        )

        fun appendClosingParenthesis(builder: StringBuilder)
    }

    object RendererFactory {
        /**
         * Creates a renderer with options described by the provided function.
         * The options are locked once configured.
         */
        fun create(changeOptions: (RenderOptionsBuilder) -> Unit): Renderer {
            // The options are locked only after changeOptions returns, so the lambda works on an
            // unlocked builder. The Renderer then receives that same instance.
            val rp = RenderOptionsImpl()
            changeOptions(rp)
            rp.isLocked = true
            return Renderer(rp)
        }
    }
    /**
     * Each preset is built once, when the companion is initialised.
     */
    companion object {

        /**
         * The smallest preset: it only selects modifier-name rendering.
         */
        private val SHORT_RENDERER: Renderer = RendererFactory.create {
            it.renderModifierNamesOnly()
        }

        private val LONG_RENDERER: Renderer = RendererFactory.create {
            it.renderModifierNamesOnly()
            it.renderClassifiers(FullClassifierQuality)
        }

        /**
         * The same options as LONG_RENDERER, with return types always rendered.
         */
        private val LONG_RENDERER_SMART: Renderer = RendererFactory.create {
            it.renderModifierNamesOnly()
            it.renderClassifiers(FullClassifierQuality)
            it.alwaysRenderReturnTypes()
        }

        private val NAME_IS_LONG_RENDERER_OPTION: Renderer = RendererFactory.create {
            it.renderClassifiers(FullClassifierQuality)
            it.renderModifiers(ModifierMode.All)
            it.renderProperties(RenderingMode.ONLY_NON_SYNTHESIZED)
        }

        /**
         * Combines the most options: all modifiers, full classifiers, default values, type
         * arguments, return types and visibility, and no properties.
         */
        private val TYPE_RENDERER: Renderer = RendererFactory.create {
            it.renderModifierNamesOnly()
            it.renderClassifiers(FullClassifierQuality)
            it.renderModifiers(ModifierMode.All)
            it.alwaysRenderDefaultValues()
            it.renderProperties(RenderingMode.NONE)
            it.alwaysRenderTypeArguments()
            it.renderFunctionKeywordsOnly()
            it.alwaysRenderReturnTypes()
            it.alwaysRenderVisibility()
        }

        /**
         * Together with ANNOTATIONS_AND_CONTRACT_DSL_RENDERER, one of only two public presets.
         */
        val ALWAYS_SHORT_VALUE_RENDERER: Renderer = RendererFactory.create {
            it.renderClassifiers(ClassifierQuality.SHORT)
        }

        private val LONG_RENDERER_OPTION: Renderer = RendererFactory.create {
            it.renderClassifiers(ClassifierQuality.NEAREST)
        }

        private val DEBUG_TEXT_RENDERER: Renderer = RendererFactory.create {
            it.renderModifiers(ModifierMode.All)
            it.renderProperties(RenderingMode.ONLY_NON_SYNTHESIZED)
        }

        val ANNOTATIONS_AND_CONTRACT_DSL_RENDERER: Renderer = RendererFactory.create {
            it.renderPropertyNamesOnly()
            it.renderModifiers(ModifierMode.None)
            it.renderClassifiers(ClassifierQuality.NEAREST)
        }

        private val DEBUG_TEXT_RENDERER_SMART: Renderer = RendererFactory.create {
            it.skipAnnotations()
            it.renderClassifiers(ClassifierQuality.NEAREST)
        }
    }
}
