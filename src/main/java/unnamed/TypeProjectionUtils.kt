/*
 * Builds Java type attributes for a type usage and picks a projection for a type parameter.
 * Default qualifiers become a one-element visited set, or null when there are none. Supertype
 * usage gets a captured projection of the parameter's default type; every other usage gets a star
 * projection.
 */
package unnamed

object TypeProjectionUtils {
   val JAVA_CLASS_ID = FqName("java.lang.Class")

   fun TypeUsage.createTypeAttributes(
      isForAnnotationParameter: Boolean = false,
      defaultQualifiers: JavaTypeQualifiers? = null
   ): JavaTypeAttributes {
      val visited: Set<JavaTypeQualifiers>?
      if (defaultQualifiers != null) {
         visited = setOf(defaultQualifiers)
      } else {
         visited = null
      }

      return JavaTypeAttributes(this, isForAnnotationParameter, visited, 18)
   }

   fun toTypeProjection(typeParameter: TypeParameterDescriptor, attr: JavaTypeAttributes): TypeProjectionBase {
      val projection: TypeProjectionBase
      if (attr.usage == TypeUsage.SUPERTYPE) {
         projection = CapturedTypeProjection(getDefaultType(typeParameter))
      } else {
         projection = StarTypeProjection(typeParameter)
      }

      return projection
   }
}
