/*
 * Abstract decoder that resolves each value through a tag. Element-level calls compute the tag
 * from a descriptor and index via ElementTreeDecoder.elementTag, while no-argument calls pop it
 * from tagStack. Nested values are decoded by pushing the element's tag, running the inner
 * decoding, then popping the tag unless a pop already happened. Subclasses supply decodeTaggedX
 * per primitive and decodeNotNullMark, but int and enum read elements directly. The element, int,
 * enum and nested methods cast this to ElementTreeDecoder, so they throw ClassCastException on any
 * other subclass.
 */
package unnamed

abstract class TaggedDecoder<Tag> : DataSource5, Decoder {

	/**
	 * Element-level reads neither read nor change tagStack. The cast of the computed tag to Tag is
	 * unchecked.
	 */
	final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeTaggedBoolean((this as ElementTreeDecoder).elementTag(descriptor, index) as Tag)
	final override fun decodeByteElement(descriptor: ElementDescriptor, index: Int): Byte = decodeTaggedByte((this as ElementTreeDecoder).elementTag(descriptor, index) as Tag)
	final override fun decodeShortElement(descriptor: ElementDescriptor, index: Int): Short = decodeTaggedShort((this as ElementTreeDecoder).elementTag(descriptor, index) as Tag)
	final override fun decodeCharElement(descriptor: ElementDescriptor, index: Int): Char = decodeTaggedChar((this as ElementTreeDecoder).elementTag(descriptor, index) as Tag)
	final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeTaggedFloat((this as ElementTreeDecoder).elementTag(descriptor, index) as Tag)
	final override fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double = decodeTaggedDouble((this as ElementTreeDecoder).elementTag(descriptor, index) as Tag)

	final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeTaggedLong((this as ElementTreeDecoder).elementTag(descriptor, index) as Tag)
	abstract override fun decodeNotNullMark(): Boolean

	/**
	 * Each call pops exactly one tag, so one must have been pushed per value read.
	 */
	final override fun decodeBoolean(): Boolean = decodeTaggedBoolean(popTag())
	final override fun decodeByte(): Byte = decodeTaggedByte(popTag())
	final override fun decodeChar(): Char = decodeTaggedChar(popTag())
	final override fun decodeShort(): Short = decodeTaggedShort(popTag())
	final override fun decodeFloat(): Float = decodeTaggedFloat(popTag())
	final override fun decodeDouble(): Double = decodeTaggedDouble(popTag())


	final override fun decodeLong(): Long = decodeTaggedLong(popTag())
	final override fun decodeString(): String = decodeTaggedString(popTag())

	/**
	 * Reads the element for the popped tag itself, which needs the tag to be a String. A
	 * conversion IllegalArgumentException is reported through failPrimitive with the name int.
	 */
	final override fun decodeInt(): Int {
		val tag = popTag()
		val decoder = this as ElementTreeDecoder
		val element = decoder.elementFor(tag as String)
		try {
			return PrimitiveValues.toInt(element)
		} catch (e: IllegalArgumentException) {
			ElementTreeDecoder.failPrimitive(decoder, "int")
		}
	}

	/**
	 * Same conversion as decodeInt, but the tag comes from descriptor and index, leaving tagStack
	 * untouched.
	 */
	final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
		val decoder = this as ElementTreeDecoder
		val tag = decoder.elementTag(descriptor, index)
		val element = decoder.elementFor(tag)
		try {
			return PrimitiveValues.toInt(element)
		} catch (e: IllegalArgumentException) {
			ElementTreeDecoder.failPrimitive(decoder, "int")
		}
	}

	/**
	 * The popped element's content is matched to an index in enumDescriptor, using the decoder's
	 * format.
	 */
	final override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
		val tag = popTag()
		val decoder = this as ElementTreeDecoder
		val content = decoder.elementFor(tag as String).content
		return EnumNames.indexOf(enumDescriptor, decoder.format, content)
	}

	/**
	 * Ending a structure pops nothing, because tags are managed per element.
	 */
	final override fun endStructure() {
		// empty
	}

	final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeTaggedString((this as ElementTreeDecoder).elementTag(descriptor, index) as Tag)

	final override fun decodeUnit() {
		// empty
	}

	final override fun decodeSerializableElement(
		descriptor: NamedType,
		index: Int,
		deserializer: TypedCallback,
		previousValue: Any?
	): Any? {
		val tag = (this as ElementTreeDecoder).elementTag(descriptor, index)
		val block = { deserialize(deserializer, previousValue) }
		// Pushed so that the nested decoding's first no-argument read takes this tag.
		tagStack.add(tag as Tag)
		val result = block()
		// The tag is popped here only if the block did not consume it.
		if (!tagRemoved) popTag()
		// Reset so that the flag reflects only the next nested decode. Example: if the block reads
		// one string, that pop sets tagRemoved and no second pop happens.
		tagRemoved = false
		return result
	}

	final override fun <T> decodeNullableSerializableElement(
		descriptor: SerialDescriptor,
		index: Int,
		deserializer: DeserializationStrategy<T>,
		previousValue: T?
	): T? {
		val tag = (this as ElementTreeDecoder).elementTag(descriptor, index)
		// previousValue is not used here. Decoding goes through SerialDecoding.decodeValue with
		// this decoder.
		val block = { SerialDecoding.decodeValue(this as ElementTreeDecoder, deserializer) }
		tagStack.add(tag as Tag)
		val result = block()
		// The tag is popped here only if the block did not consume it.
		if (!tagRemoved) popTag()
		tagRemoved = false
		return result
	}



	abstract fun decodeTaggedBoolean(tag: Tag): Boolean

	abstract fun decodeTaggedByte(tag: Tag): Byte

	abstract fun decodeTaggedShort(tag: Tag): Short
	abstract fun decodeTaggedChar(tag: Tag): Char

	abstract fun decodeTaggedFloat(tag: Tag): Float

	abstract fun decodeTaggedDouble(tag: Tag): Double

	abstract fun decodeTaggedLong(tag: Tag): Long

	abstract fun decodeTaggedString(tag: Tag): String

	/**
	 * The last list element is the top of the stack. Pushes use add and pops remove the last
	 * index.
	 */
	val tagStack = ArrayList<Tag>()

	/**
	 * Set by every popTag and cleared only after a nested element decode. It tells those methods
	 * whether a pop occurred while their block ran.
	 */
	var tagRemoved = false

	fun popTag(): Tag {
		// On an empty stack lastIndex is -1, so removeAt throws IndexOutOfBoundsException.
		return tagStack.removeAt(tagStack.lastIndex).also { tagRemoved = true }
	}
}
