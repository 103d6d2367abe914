package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ContinuationTypeLambda(private val continuation: y53<Any>) : () -> (Type) {
    override fun invoke(): Type {
        val descriptor = continuation.DAXN0HBf7c()
        // If the descriptor check fails or any step yields null, such as a raw type other than k70
        // or no lower bound, the result is continuation.vZAIUmffYj().iHpaCElOfe().
        return if (descriptor !is bq1 || !descriptor.fqWWw0bgql())
            null else {
            // For a suspend function, take the type from the lower bound of the continuation parameter's type argument
            (tx.ggQaKJjX11(continuation.vZAIUmffYj().vZAIUmffYj()) as? ParameterizedType)
                ?.takeIf { it.rawType == k70::class.java }
                ?.actualTypeArguments
                ?.let { uy8iB0Updv.uYAamOe9D4(it) }
                ?.let { it as? WildcardType }
                ?.lowerBounds
                ?.let { uy8iB0Updv.vLskkcEOI2(it) }
        } ?: continuation.vZAIUmffYj().iHpaCElOfe()
    }
}
