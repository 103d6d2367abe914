package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/**
 * Reflection helpers that return null instead of throwing. Every call returns null while
 * [ErrorReporter] has this class disabled, and unexpected errors are passed to [ErrorReporter].
 */
object ReflectionUtils {
    /**
     * Invokes [method] on [obj] cast to [clazz]. Returns null if the invocation fails.
     */
    @JvmStatic
    operator fun invoke(
        method: Method, clazz: Class<*>, obj: Any?,
        vararg args: Any?
    ): Any? {
        return try {
            // The check is inside try, so an error thrown by the check itself is also reported and
            // turned into null.
            if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
            // A null obj is passed through uncast, as static methods need. A wrong type makes
            // clazz.cast throw ClassCastException, which is reported below.
            val invokingObject = if (obj != null) clazz.cast(obj) else obj
            method.invoke(invokingObject, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    /**
     * Returns the requested public method if exists in given class.
     * No error reporting needed for `NoSuchMethodException`.
     */
    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        return try {
            if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
            // getMethod finds public methods, including inherited ones.
            clazz.getMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    /**
     * Returns the requested declared method if exists in given class.
     * No error reporting needed for `NoSuchMethodException`.
     */
    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        return try {
            if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
            // getDeclaredMethod finds methods of any visibility, but only those declared on clazz
            // itself, not inherited ones.
            clazz.getDeclaredMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }

    /**
     * Returns a Class object for a class with the given name. Returns null if class name not found.
     * No error reporting needed for `ClassNotFoundException`.
     */
    @JvmStatic
    fun findClass(className: String): Class<*>? {
        return try {
            if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
            // forName also initializes the class, so errors from static initializers land in the
            // Throwable branch and are reported.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ReflectionUtils::class.java)
            null
        }
    }
}
