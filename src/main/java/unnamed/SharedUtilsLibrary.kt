/*
 * Converts between JVM type-descriptor strings and JvmDescriptorType values, decides whether two
 * Kotlin declarations stand for the same thing, encodes one Data Matrix segment with a length
 * prefix and position randomizing, and builds errors for missing serialized fields and failing
 * undelivered-element handlers. The descriptor helpers work as a pair: parseTypeDescriptor reads a
 * string into a type and toDescriptorString writes it back, recursing once per array level. The
 * equivalence checks call one another recursively: areEqualTypes picks a check by the kind of both
 * declarations, and the callable and type-parameter checks come back to it through their
 * containers. The class holds no fields of its own, and encode changes only the EncodingState it
 * is given.
 */
package unnamed

// Library code that was merged into SharedUtils (kotlin-reflect descriptors, zxing Data Matrix
// encoding, kotlinx-coroutines and -serialization internals, Firebase registrars): the served
// libraries hold it, so it is kept aside here and not compiled.

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.File
import java.net.UnknownHostException
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.serialization.MissingFieldException

/**
 * Several interface members do nothing or return a fixed value: putFile and onResponse are empty
 * and getFile always returns null.
 */
class SharedUtilsLibrary : InstanceFactory, Continuation<Any?, Any?>, SymbolEncoder, ResponseListener, ComponentCreator,
    FileCache, ValueSupplier {
    override fun onResponse(call: HttpCall, response: HttpResponse) {
    }

    override fun putFile(key: CacheKey, writer: CacheWriter) {
    }

    override fun getFile(key: CacheKey): File? {
        return null
    }

    /**
     * Returns null whether or not the task succeeded.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            task.exception
        }
        return null
    }

    fun describeType(value: Any?): String {
        val type: JvmDescriptorType = value as JvmDescriptorType
        return toDescriptorString(type)
    }

    fun getClassType(): JvmDescriptorType.ObjectType {
        return JvmDescriptorType.ObjectType("java/lang/Class")
    }

    fun createObjectType(internalName: String): JvmDescriptorType.ObjectType {
        return JvmDescriptorType.ObjectType(internalName)
    }

    /**
     * A primitive with a known kind becomes the object type of its wrapper class; a PrimitiveType
     * with a null kind and every array or object type come back unchanged.
     */
    fun mapPrimitiveToClassType(possiblyPrimitiveType: Any?): JvmDescriptorType {
        val primitiveType: JvmDescriptorType = possiblyPrimitiveType as JvmDescriptorType
        if (primitiveType is JvmDescriptorType.PrimitiveType) {
            val primitive: JvmPrimitiveKind? = primitiveType.primitive
            if (primitive != null) {
                val wrapper = InternalClassName.byFqNameWithoutInnerClasses(primitive.wrapperFqName).internalName
                return JvmDescriptorType.ObjectType(wrapper)
            }
        }
        return primitiveType
    }

    fun primitiveTypeToDescriptor(primitiveType: BuiltinPrimitive): JvmDescriptorType.PrimitiveType {
        // The mapping depends on the order of BuiltinPrimitive's constants: ordinals 0 to 7 must
        // run boolean, char, byte, short, int, float, long, double, and any other ordinal throws.
        return when (primitiveType.ordinal) {
            0 -> JvmDescriptorType.BOOLEAN
            1 -> JvmDescriptorType.CHAR
            2 -> JvmDescriptorType.BYTE
            3 -> JvmDescriptorType.SHORT
            4 -> JvmDescriptorType.INT
            5 -> JvmDescriptorType.FLOAT
            6 -> JvmDescriptorType.LONG
            7 -> JvmDescriptorType.DOUBLE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun get(): Any {
        val flags = FlagRegistry.FLAGS
        return FlagHolder.INSTANCE.get().value()
    }

    override fun construct(): Any {
        return GenericContainer<Any>()
    }

    override fun create(container: DependencyContainer): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun encode(context: EncodingState) {
        val builder = StringBuilder()
        builder.append('\u0000') // Length field placeholder
        // Characters are copied only while the lookahead still returns the mode passed in (5);
        // once it picks another, newEncoding is set to 0 and copying stops after the current
        // character.
        while (context.hasMoreCharacters()) {
            builder.append(context.currentChar())
            context.pos++
            if (EncodationLookahead.lookAheadTest(context.message, context.pos, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        val dataCount: Int = builder.length - 1 // the length field is not included
        val lengthCodewords: Int = context.codewordCount() + dataCount + 1
        context.updateSymbolInfo(lengthCodewords)
        val endOfSymbolReached: Boolean = context.symbolInfo.dataCapacity - lengthCodewords > 0
        // The length field is filled in only when more input remains or the symbol has room left;
        // otherwise the placeholder stays. For example, 100 data characters give the single value
        // 100, and 600 give two values, 600 / 250 + 249 = 251 and then 600 % 250 = 100.
        if (context.hasMoreCharacters() || endOfSymbolReached) {
            if (dataCount <= 249) {
                builder.setCharAt(0, dataCount.toChar())
            } else if (dataCount <= 1555) {
                builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                builder.insert(1, (dataCount % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: " + dataCount)
            }
        }
        // Each codeword is randomized by its position before it is written
        for (i in 0 until builder.length) {
            // With codewordCount 0 the offset is (149 * 1) % 255 + 1 = 150, so a value of 200
            // becomes 350, and 350 - 256 = 94 is written.
            var randomizedChar = builder[i].code + (149 * (context.codewordCount() + 1) % 255) + 1
            if (randomizedChar > 255) {
                randomizedChar -= 256
            }
            context.writeCodeword(randomizedChar.toChar())
        }
    }

    fun areCallablesEquivalent(
        a: TypeParameterDecl,
        b: TypeParameterDecl,
        allowCopies: Boolean,
        equivalentCallables: Function2<Any?, Any?, Boolean>
    ): Boolean {
        // Two different type parameters of the same declaration never match; ones from different
        // declarations match only when their containers are equivalent and their positions are
        // equal.
        if (a == b) return true
        if (a.containingDeclaration() == b.containingDeclaration()) return false
        if (!areContainersEquivalent(a, b, equivalentCallables, allowCopies)) return false

        return a.index() == b.index()
    }

    fun areContainersEquivalent(
        first: DeclarationNode,
        second: DeclarationNode,
        function: Function2<Any?, Any?, Boolean>,
        allowCopies: Boolean
    ): Boolean {
        val container = first.containingDeclaration()
        val container2 = second.containingDeclaration()
        // When either container is a callable, the caller's check decides; two classifiers,
        // packages or other containers go to areEqualTypes with expect/actual told apart.
        return if (container is CallableMemberDecl || container2 is CallableMemberDecl) {
            function.invoke(container, container2)
        } else {
            areEqualTypes(container, container2, allowCopies, true)
        }
    }

    fun areEqualTypes(a: DeclarationNode?, b: DeclarationNode?, allowCopies: Boolean, distinguishExpect: Boolean): Boolean {
        // Classifiers compare by type constructor and packages by fully qualified name; mixed
        // kinds, or kinds not listed here, fall back to plain equality.
        if ((a is ClassifierDecl) && (b is ClassifierDecl)) {
            return a.typeConstructor() == b.typeConstructor()
        } else if ((a is TypeParameterDecl) && (b is TypeParameterDecl)) {
            return areCallablesEquivalent(a, b, allowCopies, TypeParameterOwnerCheck.INSTANCE)
        } else if (a is CallableDecl && b is CallableDecl) {
            return areClassifiersEqual(a, b, allowCopies, distinguishExpect)
        } else if ((a is PackageDecl) && (b is PackageDecl)) {
            return a.fqName() == b.fqName()
        } else {
            return a == b
        }
    }

    private fun areClassifiersEqual(
        first: CallableDecl,
        second: CallableDecl,
        allowCopies: Boolean,
        distinguishExpect: Boolean
    ): Boolean {
        val kotlinTypeRefiner = TypeRefiner.Default.INSTANCE
        // Identical callables are equal at once. Otherwise they must share a name, agree on expect
        // when that is checked, not be local, and have equivalent containers. Two distinct
        // callables in the same container pass only when copies are allowed and both trace back to
        // the same source.
        if (first != second) {
            if (first.name != second.name ||
                distinguishExpect && first is MemberDecl && second is MemberDecl && first.isExpect() != second.isExpect() ||
                first.containingDeclaration() == second.containingDeclaration() &&
                (!allowCopies || originalSource(first) != originalSource(second)) ||
                DeclarationChecks.isLocal(first) || DeclarationChecks.isLocal(second) ||
                !areContainersEquivalent(first, second, CallableOwnerCheck.INSTANCE, allowCopies)
            ) {
                return false
            }
            val checker = OverridingChecker(
                PairEquivalence(first, second, allowCopies),
                kotlinTypeRefiner,
                TypePreparer.Default.INSTANCE
            )
            val overridable = OverridingChecker.OverrideInfo.Result.OVERRIDABLE
            // Both directions must be overridable for the callables to count as equal
            if (checker.isOverridableBy(first, second, null, true).result() != overridable ||
                checker.isOverridableBy(second, first, null, true).result() != overridable
            ) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = SharedUtils()

        @JvmField
        val SECOND_INSTANCE = SharedUtils()

        @JvmField
        val THIRD_INSTANCE = SharedUtils()

        @JvmField
        val FOURTH_INSTANCE = SharedUtils()

        @JvmStatic
        fun toDescriptorString(type: JvmDescriptorType): String {
            // For example, an array of String gives "[Ljava/lang/String;", and a PrimitiveType
            // with no kind gives "V".
            return when (type) {
                is JvmDescriptorType.ArrayType -> "[" + toDescriptorString(type.elementType)
                is JvmDescriptorType.PrimitiveType -> type.primitive?.desc() ?: "V"
                is JvmDescriptorType.ObjectType -> StringBuilders.appendAndBuild(StringBuilder("L"), type.internalName, ';')
            }
        }

        // Every bit set in requiredMask but not in seenMask names a missing field
        @JvmStatic
        fun throwMissingFields(seenMask: Int, requiredMask: Int, descriptor: GeneratedDescriptor) {
            val fields = mutableListOf<String>()
            // For example, seenMask 0b0101 and requiredMask 0b0111 leave missingBits 0b0010, so
            // only elementNames[1] is reported. The exception is thrown even when no bit is
            // missing, with an empty list.
            var missingBits = seenMask.inv() and requiredMask
            for (index in 0 until 32) {
                if (missingBits and 1 != 0) {
                    fields.add(descriptor.elementNames[index])
                }
                missingBits = missingBits ushr 1
            }
            throw MissingFieldException(fields, descriptor.serialName)
        }

        // Prepares the message text only; nothing is written out
        @JvmStatic
        fun logErrorWithStack(str: String?, exception: Throwable?) {
            val stack: String? = if (exception != null) {
                var inner: Throwable? = exception
                var networkException = false
                // The whole cause chain is searched, so an UnknownHostException wrapped at any
                // depth swaps the full stack trace for a short no-network text.
                while (inner != null) {
                    if (inner is UnknownHostException) {
                        networkException = true
                        break
                    }
                    inner = inner.cause
                }
                if (networkException) {
                    "UnknownHostException (no network)"
                } else {
                    // Tabs become four spaces, and each line break is indented by two more spaces
                    // below.
                    Log.getStackTraceString(exception).trim().replace("\t", "    ")
                }
            } else {
                null
            }
            if (!TextUtils.isEmpty(stack)) {
                val tag = str.toString()
                val capacity = StringBuilders.capacityFor(stack!!.replace("\n", "\n  "), tag.length + 4)
                StringBuilder(capacity)
            }
        }

        @JvmStatic
        fun callUndeliveredHandler(
            onUndeliveredElement: (element: Any?) -> Unit,
            element: Any?,
            suppressedException: UndeliveredElementException?
        ): UndeliveredElementException? {
            try {
                onUndeliveredElement.invoke(element)
            } catch (ex: Throwable) {
                // The first failure is wrapped in a new UndeliveredElementException, and so is a
                // failure that is the same throwable as the cause of the one passed in. A
                // different later failure is added as suppressed to the existing exception, which
                // is returned.
                if (suppressedException == null || suppressedException.cause === ex) {
                    return UndeliveredElementException(
                        "Exception in undelivered element handler for " + element, ex
                    )
                }
                Throwables.addSuppressed(suppressedException, ex)
            }
            return suppressedException
        }

        @JvmStatic
        fun isValueTypeDescriptor(type: KotlinType): Boolean {
            // Only one level of delegation is looked through: a delegating type whose delegate is
            // itself delegating does not count.
            val unwrapped = type.unwrap()
            return unwrapped is ValueTypeDescriptor ||
                    (unwrapped is DelegatingType && unwrapped.delegate() is ValueTypeDescriptor)
        }

        @JvmStatic
        fun parseTypeDescriptor(representation: String): JvmDescriptorType {
            // An empty string throws here. The first character is matched against every
            // primitive's descriptor first, so 'V', '[' and 'L' are reached only when no primitive
            // claims them.
            val firstChar = representation[0]
            val primitive = JvmPrimitiveKind.values().find { it.desc()[0] == firstChar }
            if (primitive != null) {
                return JvmDescriptorType.PrimitiveType(primitive)
            }
            return when (firstChar) {
                'V' -> JvmDescriptorType.PrimitiveType(null)

                '[' -> JvmDescriptorType.ArrayType(parseTypeDescriptor(representation.substring(1)))

                else -> {
                    if (firstChar == 'L') {
                        SuffixChecks.endsWith(representation, ';')
                    }
                    // Anything else is read as an object type by dropping its first and last
                    // character, so "Ljava/lang/String;" gives "java/lang/String".
                    JvmDescriptorType.ObjectType(representation.substring(1, representation.length - 1))
                }
            }
        }

        // Follows fake overrides back to their single origin
        @JvmStatic
        fun originalSource(descriptor: CallableDecl): DeclarationSource? {
            var current: CallableDecl = descriptor
            // Each step follows only the first overridden descriptor; a fake override that
            // overrides nothing gives null, not a source.
            while (current is CallableMemberDecl && current.kind() == CallableMemberDecl.Kind.FAKE_OVERRIDE) {
                current = current.overriddenDescriptors.firstOrNull() ?: return null
            }

            return current.source()
        }

    }

}
