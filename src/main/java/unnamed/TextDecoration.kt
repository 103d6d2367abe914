/*
 * Defines three decoration values and a deserializer that maps the decoded element index of the
 * descriptor (u, s, u+s) onto the enum constants.
 */
package unnamed

/**
 * Text decoration, serialized as "u", "s" or "u+s".
 *
 * Following values supported:
 * - [UNDERLINE]
 * - [STRIKE_THROUGH]
 * - [UNDERLINE_AND_STRIKE_THROUGH]
 *
 */
internal enum class TextDecoration {
	UNDERLINE,
	STRIKE_THROUGH,
	UNDERLINE_AND_STRIKE_THROUGH;

	internal object Serializer : KSerializer<TextDecoration> {
		override val descriptor: SerialDescriptor = TypeDescriptor("com.fentavio.storyly.config.styling.StorylyTextStyle").apply {
			parameters("u", false)
			parameters("s", false)
			parameters("u+s", false)
		}

		override fun deserialize(decoder: DataSource5): TextDecoration {
			// Depends on the descriptor's element order matching declaration order; an
			// out-of-range index throws.
			return values()[decoder.decodeEnumIndex(descriptor)]
		}

		override fun childSerializers(): Array<ElementSerializer<*>> {
			return arrayOf()
		}
	}
}
