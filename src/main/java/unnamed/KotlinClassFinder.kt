/*
 * Looks up compiled Kotlin classes by class id or by Java class; a hit is a KotlinClass result
 * exposing the binary class, and a lookup may return null.
 */
package unnamed

interface KotlinClassFinder : ClassFinder {
    fun findKotlinClassOrContent(classId: ClassId): KotlinClassFinder.Result.KotlinClass?

    fun findKotlinClass(javaClass: JavaClass): KotlinClassFinder.Result.KotlinClass?

    abstract class Result {
        class KotlinClass(
            kotlinJvmBinaryClass: KotlinJvmBinaryClass
        ) : KotlinClassFinder.Result() {
            @JvmField
            val binaryClass: AnnotationVisitors = kotlinJvmBinaryClass
        }

        class FileContent : KotlinClassFinder.Result()
    }
}
