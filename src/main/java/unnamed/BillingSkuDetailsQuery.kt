/*
 * Builds an in-app SKU details request object through reflection, chaining the static builder
 * factory, the type setter, the SKU list setter and the build call held as Method fields. A null
 * from any step or a thrown error yields null.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class BillingSkuDetailsQuery(
    val skuDetailsParamsClazz: Class<*>,
    val builderClazz: Class<*>,
    val newBuilderMethod: Method,
    val setTypeMethod: Method,
    val setSkusListMethod: Method,
    val buildMethod: Method
) {

    companion object {
        @JvmField
        var instance: BillingSkuDetailsQuery? = null
        @JvmField
        val reflectionWarned: AtomicBoolean = AtomicBoolean(false)
    }


    /**
     * Each setter call returns the builder, so its result replaces builder and a null at any step
     * aborts with null. The result is whatever buildMethod returns, untyped.
     */
    fun querySkuDetails(`in_app`: ArrayList<*>): Any? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            // Java reflection for:
            // SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            // builder.setType("inapp").setSkusList(in_app);
            // SkuDetailsParams paramsInApp = builder.build();
            var builder: Any = ReflectionUtils.invokeMethod(newBuilderMethod, skuDetailsParamsClazz, null)
                ?: return null
            // The type is fixed to "inapp", so this query never covers subscriptions.
            builder = ReflectionUtils.invokeMethod(
                setTypeMethod, builderClazz, builder, "inapp"
            ) ?: return null
            builder = ReflectionUtils.invokeMethod(
                setSkusListMethod, builderClazz, builder, `in_app`
            ) ?: return null
            return ReflectionUtils.invokeMethod(buildMethod, builderClazz, builder)
        } catch (error: Throwable) {
            // Any Throwable, including reflective failures, goes to the crash shield instead of
            // propagating, and the method then falls through to return null.
            CrashShieldHandler.handleThrowable(error, this)
        }
        return null
    }
}
