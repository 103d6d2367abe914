package unnamed

// Library code that was merged into AppUtilities (Firebase Rpc, Glide transcoders, Gson/Sendbird
// JSON trees, kotlin-reflect descriptors, Material colour helpers, Poly1305): the served
// libraries hold it, so it is kept aside here and not compiled.

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.loopj.android.airbrake.AirbrakeNotifier
import com.belmelio.app.model.PnApiModel
import com.belmelio.app.util.exception.RootEmulatorException
import com.sendbird.android.shadow.com.google.gson.JsonIOException
import com.sendbird.android.shadow.com.google.gson.JsonParseException
import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException
import com.sendbird.android.shadow.com.google.gson.stream.MalformedJsonException
import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.TreeSet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

class AppUtilitiesLibrary : ResourceTranscoder<Any>, ObjectConstructor<TreeSet<Any?>>, FloatReader<Int>,
	Continuation<Any?, Any?>, Supplier {

	override fun then(task: Task<Any?>): Any? {
		return if (task.isSuccessful) {
			// A successful result that is not a Bundle fails with ClassCastException.
			task.result as Bundle?
		} else {
			if (Log.isLoggable("Rpc", Log.DEBUG)) {
				val valueOf = java.lang.String.valueOf(task.exception)
				StringBuilder(valueOf.length + 22)
			}
			// Every failed task surfaces as SERVICE_NOT_AVAILABLE, with the task's exception as
			// cause.
			throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
		}
	}

	override fun get(): Any {
		return FlagHolder.instance.get().readFlag()
	}

	override fun construct(): TreeSet<Any?> {
		return TreeSet()
	}

	@Throws(IOException::class)
	override fun parse(reader: JsonValueReader, scale: Float): Int {
		// Math.round rounds half up: 1.25 with scale 2 gives 2.5, returned as 3.
		return Math.round(ReaderValues.readFloat(reader) * scale)
	}

	// Passes the resource through unchanged
	override fun transcode(resource: DecodedResource<Any>, options: DecodeOptions): DecodedResource<Any> {
		return resource
	}

	companion object {
		@JvmField
		val primaryInstance: AppUtilities = AppUtilities()
		@JvmField
		val secondaryInstance: AppUtilities = AppUtilities()
		@JvmField
		val tertiaryInstance: AppUtilities = AppUtilities()
		@JvmField
		val quaternaryInstance: AppUtilities = AppUtilities()

		@JvmStatic
		fun addIfNonNull(jsonTreeWriter: JsonObject3, key: String, obj: Any?) {
			if (obj is Number) {
				jsonTreeWriter.add(key, obj as Number?)
			} else if (obj is String) {
				jsonTreeWriter.add(key, obj as String?)
			} else if (obj is Boolean) {
				jsonTreeWriter.add(key, obj as Boolean?)
			} else if (obj is Char) {
				jsonTreeWriter.add(key, JsonPrimitive(obj))
			} else if (obj is Collection<*>) {
				val elementArray = ElementArray()
				// Items of other types, including null and nested collections, are dropped.
				for (item in obj) {
					if (item is Char) {
						elementArray.elements.add(JsonPrimitive(item))
					} else if (item is String) {
						elementArray.addString(item as String?)
					} else if (item is Number) {
						elementArray.elements.add(JsonPrimitive(item))
					} else if (item is Boolean) {
						elementArray.elements.add(JsonPrimitive(item))
					} else if (item is JsonElement3) {
						elementArray.add(item as JsonElement3?)
					}
				}
				jsonTreeWriter.add(key, elementArray)
			} else if (obj is Map<*, *>) {
				val jsonObject3 = JsonObject3()
				for ((key2, value) in obj) {
					addIfNonNull(jsonObject3, key2.toString(), value)
				}
				jsonTreeWriter.add(key, jsonObject3)
			} else if (obj is JsonElement3) {
				jsonTreeWriter.add(key, obj)
			}
		}

		@JvmStatic
		fun JSONArray.wrapJsonArray(): Iterator<Any?> {
			// Elements are read lazily by index as the iterator advances.
			return (0 until this.length()).asSequence()
				.map(ArrayIndexMapper(this))
				.iterator()
		}

		@JvmStatic
		fun JavaResolverContext.withAnnotations(annotationsOwner: AnnotationOwner): AnnotationOwnerResolver {
			return AnnotationOwnerResolver(
				this,
				annotationsOwner,
				false
			)
		}


		@JvmStatic
		fun LookupTracker.recordLookup(
			from: LookupLocation,
			scopeOwner: ClassProto,
			name: Name
		) {
			val fqName: String = scopeOwner.fqName.asString()
			val nameString: String = name.asString()
		}

		@JvmStatic
		fun LookupTracker.recordLookup(
			from: LookupLocation,
			scopeOwner: ClassDescriptor,
			name: Name
		) {
		}

		@JvmStatic
		fun addIfNotEmpty(jsonTreeWriter: JsonObject3, key: String, collection: Collection<*>?) {
			// A null or empty collection leaves the key out entirely.
			if (!(collection == null || collection.isEmpty())) {
				addIfNonNull(jsonTreeWriter, key, collection as Any?)
			}
		}

		// Poly1305 one-time authenticator computed on 26-bit limbs
		@JvmStatic
		fun poly1305Mac(key: ByteArray, data: ByteArray): ByteArray {
			// Only a 32-byte key is accepted: the first 16 bytes give r, the last 16 give s.
			if (key.size != 32) {
				throw IllegalArgumentException("The key length in bytes must be 32.")
			}
			val r0 = load26(0, 0, key) and 0x3ffffffL
			// These masks clear the key bits that Poly1305 requires cleared in r before use.
			val r1 = load26(3, 2, key) and 0x3ffff03L
			val r2 = load26(6, 4, key) and 0x3ffc0ffL
			val r3 = load26(9, 6, key) and 0x3f03fffL
			val r4 = load26(12, 8, key) and 0xfffffL
			// Multiplying by 5 folds products above 2^130 back down, since 2^130 ≡ 5 modulo 2^130
			// - 5.
			val s1 = r1 * 5L
			val s2 = r2 * 5L
			val s3 = r3 * 5L
			val s4 = r4 * 5L
			val block = ByteArray(17)
			var h1: Long = 0
			var h2: Long = 0
			var h3: Long = 0
			var h4: Long = 0
			var h0: Long = 0
			var i: Int = 0
			// Empty data skips the loop entirely, so the tag is just s, the last 16 key bytes.
			while (i < data.size) {
				var min: Int = Math.min(16, data.size - i)
				System.arraycopy(data, i, block, 0, min)
				// A 1 byte follows the message bytes. A 3-byte final block leaves block[3] = 1 and
				// zeroes block[4..16]. A full block sets block[16] = 1.
				block[min] = 1
				if (min != 16) {
					min++
					Arrays.fill(block, min, 17, 0.toByte())
				}
				val t0 = load26(0, 0, block) + h0
				val t1 = load26(3, 2, block) + h1
				val t2 = load26(6, 4, block) + h2
				val t3 = load26(9, 6, block) + h3
				// block[16] shifted by 24 in the top limb puts the padding bit at 2^128 (104 +
				// 24).
				val t4 = h4 + (load26(12, 8, block) or (block[16].toInt() shl 24).toLong())
				val d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)))
				val d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 shr 26)
				val d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 shr 26)
				val d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 shr 26)
				val d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 shr 26)
				h4 = d4 and 0x3ffffffL
				val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
				i += 16
				h2 = d2 and 0x3ffffffL
				h3 = d3 and 0x3ffffffL
				h0 = carry and 0x3ffffffL
				// Only h0 and h1 take the folded carry, so h1 may exceed 26 bits until the carries
				// after the loop.
				h1 = (d1 and 0x3ffffffL) + (carry shr 26)
			}
			// Carries are fully propagated so every limb is below 2^26 before the final reduction.
			val c2 = h2 + (h1 shr 26)
			val f2 = c2 and 0x3ffffffL
			val c3 = h3 + (c2 shr 26)
			val f3 = c3 and 0x3ffffffL
			val c4 = h4 + (c3 shr 26)
			val f4 = c4 and 0x3ffffffL
			val c0 = (c4 shr 26) * 5L + h0
			val f0 = c0 and 0x3ffffffL
			val f1 = (h1 and 0x3ffffffL) + (c0 shr 26)
			// compute h + -p and pick it when it does not underflow
			val g0 = f0 + 5L
			val g1 = (g0 shr 26) + f1
			val g2 = f2 + (g1 shr 26)
			val g3 = f3 + (g2 shr 26)
			// 67108864 is 2^26, which is 2^130 in the top limb, so g = h + 5 - 2^130 = h - p.
			val g4 = f4 + (g3 shr 26) - 67108864L
			// The sign bit yields an all-ones mask when g is negative (h < p), keeping h.
			// Otherwise g is kept, without branching.
			val selectH = g4 shr 63
			val selectG = selectH.inv()
			val o1 = (f1 and selectH) or ((g1 and 0x3ffffffL) and selectG)
			val o2 = (f2 and selectH) or ((g2 and 0x3ffffffL) and selectG)
			val o3 = (f3 and selectH) or ((g3 and 0x3ffffffL) and selectG)
			// s is added word by word with carries; the carry out of w3 is dropped, reducing
			// modulo 2^128.
			val w0 = load32(16, key) +
					(((f0 and selectH) or ((g0 and 0x3ffffffL) and selectG) or (o1 shl 26)) and 0xffffffffL)
			val w1 = load32(20, key) + (((o1 shr 6) or (o2 shl 20)) and 0xffffffffL) + (w0 shr 32)
			val w2 = load32(24, key) + (((o2 shr 12) or (o3 shl 14)) and 0xffffffffL) + (w1 shr 32)
			val w3 = (load32(28, key) +
					(((o3 shr 18) or (((f4 and selectH) or (g4 and selectG)) shl 8)) and 0xffffffffL) +
					(w2 shr 32)) and 0xffffffffL
			val mac = ByteArray(16)
			store32(0, w0 and 0xffffffffL, mac)
			store32(4, w1 and 0xffffffffL, mac)
			store32(8, w2 and 0xffffffffL, mac)
			store32(12, w3, mac)
			return mac
		}

		@JvmStatic
		fun NameResolver.getNameAt(i: Int): Name {
			return Name.guessByFirstCharacter(
				getString(
					i
				)
			)
		}

		@JvmStatic
		fun isSpecialClassDescriptor(classDescriptor: ClassDescriptor): Boolean {
			if (ItemUtil.isSpecial(classDescriptor)) {
				val classId: ClassId? = DescriptorUtils.getClassId(classDescriptor)
				if (SpecialClassNames.names.contains(classId?.asSingleFqName())) {
					return true
				}
			}
			return false
		}

		@JvmStatic
		fun blendColorWithAlpha(
			backgroundColor: Int,
			alphaFactor: Float,
			color: Int
		): Int {
			// The color's own alpha is scaled, so alpha 200 with factor 0.5 becomes 100, and the
			// result is composited over the background.
			val withAlpha: Int =
				ColorMath.withAlpha(color, Math.round(Color.alpha(color) * alphaFactor))
			return ColorMath.compositeColors(withAlpha, backgroundColor)
		}

		@JvmStatic
		fun resolveViewAttr(attr: Int, view: View): Int {
			return ThemeAttrs.getThemeAttrData(attr, view.javaClass.canonicalName, view.context).let {
				// A nonzero resourceId means the attribute points to a resource; otherwise its raw
				// data is the value.
				if (it.resourceId != 0) ContextCompat.getColor(
					view.context,
					it.resourceId
				)
				else it.data
			}
		}

		@JvmStatic
		fun resolveAttrOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
			// An attribute that does not resolve falls back to defaultColor.
			return ThemeAttrs.resolveThemeAttr(attr, context)?.run {
				if (resourceId != 0) ContextCompat.getColor(context, resourceId)
				else data
			} ?: defaultColor
		}

		@JvmStatic
		fun areTypesEqual(a: TypeConstructor, b: TypeConstructor): Boolean {
			return a == b
		}

		@Throws(JsonParseException::class)
		@JvmStatic
		fun parseJsonElement(reader: JsonReader2): JsonElement3 {
			var isEmpty: Boolean = true
			try {
				// EOF here means the document had no token at all, so isEmpty separates an empty
				// document from a truncated one.
				reader.peek()
				isEmpty = false
				return JsonElementParser.ElementTypeAdapter.read(reader)
			} catch (e: EOFException) {
				// an empty document reads as a null element
				if (isEmpty) {
					return JsonNull.INSTANCE
				}
				throw JsonSyntaxException(
					e
				)
			} catch (e: MalformedJsonException) {
				// MalformedJsonException is an IOException, so it must be caught before the
				// general IOException branch.
				throw JsonSyntaxException(
					e
				)
			} catch (e2: IOException) {
				throw JsonIOException(
					e2
				)
			} catch (e3: NumberFormatException) {
				throw JsonSyntaxException(
					e3
				)
			}
		}

		@JvmStatic
		fun jvmErasure(classifier: KClassifier): KClass<*> {
			if (classifier is KClass<*>) {
				return classifier
			}
			if (classifier !is KTypeParameter) {
				throw InvalidStateError(
					"Cannot calculate JVM erasure for type: $classifier"
				)
			}
			val upperBounds: List<KType> = classifier.upperBounds
			// prefer the first bound that is a real class (not an interface or annotation)
			var classBound: KType? = null
			// A class bound is preferred over interface and annotation bounds; otherwise the first
			// bound is used, and no bounds at all erase to Any.
			for (bound in upperBounds) {
				val descriptor = (bound as KTypeImpl).type.constructor.declarationDescriptor
				val classDescriptor = descriptor as? ClassDescriptor
				if (classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE &&
					classDescriptor.kind != ClassKind.ANNOTATION_CLASS
				) {
					classBound = bound
					break
				}
			}
			val upperBound: KType? = classBound ?: upperBounds.firstOrNull()
			if (upperBound != null) {
				val boundClassifier: KClassifier? = upperBound.classifier
				if (boundClassifier != null) {
					// This recursion erases a bound that is itself a type parameter through that
					// parameter's own bounds.
					return jvmErasure(boundClassifier)
				}
				throw InvalidStateError(
					"Cannot calculate JVM erasure for type: $upperBound"
				)
			}
			return LambdaRenderer.fromJavaClass(Any::class.java)
		}

		@JvmStatic
		fun NameResolver.getClassIdAt(i: Int): ClassId {
			return ClassId.fromString(
				getQualifiedClassName(i),
				isLocalClassName(i)
			)
		}

		// reads four little-endian bytes as an unsigned 32-bit value
		@JvmStatic
		fun load32(offset: Int, bytes: ByteArray): Long {
			val low = (bytes[offset].toInt() and 0xff) or
					((bytes[offset + 1].toInt() and 0xff) shl 8) or
					((bytes[offset + 2].toInt() and 0xff) shl 16)
			// Bytes are masked to stop sign extension, and the result is masked because shl 24 can
			// go negative: bytes 01 00 00 80 give 0x80000001 = 2147483649.
			return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
		}

		@JvmStatic
		fun isAboveThreshold(color: Int): Boolean {
			return color != Color.TRANSPARENT && ColorMath.luminance(color) > 0.5
		}

		// reads a 26-bit limb starting at the given byte offset and bit shift
		@JvmStatic
		fun load26(offset: Int, shift: Int, bytes: ByteArray): Long {
			// Callers pair offsets 0, 3, 6, 9, 12 with shifts 0, 2, 4, 6, 8 so limbs start at bits
			// 0, 26, 52, 78, 104.
			return (load32(offset, bytes) shr shift) and 0x3ffffffL
		}

		// writes the low 32 bits of the value as four little-endian bytes
		@JvmStatic
		fun store32(offset: Int, value: Long, bytes: ByteArray) {
			var remaining = value
			var index = 0
			while (index < 4) {
				// Bits above the low 32 are ignored; four bytes from offset must fit in the array.
				bytes[offset + index] = (0xffL and remaining).toInt().toByte()
				index++
				remaining = remaining shr 8
			}
		}
	}

}
