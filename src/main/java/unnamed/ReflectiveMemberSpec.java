/*
 * Describes a member by its owning Java class, name and signature. With the first constructor, the
 * last argument to the superclass is 1 when the owner is not a KClass and 0 when it is; the Class
 * constructor always passes 0.
 */
package unnamed;

public final class ReflectiveMemberSpec extends ReflectiveMember {
   public ReflectiveMemberSpec(DeclarationOwner owner, String name, String signature) {
      super(((ClassResolver) owner).getJavaClass(), name, signature, !(owner instanceof kotlin.reflect.KClass) ? 1 : 0);
   }

   public ReflectiveMemberSpec(Class owner, String name, String signature) {
      super(owner, name, signature, 0);
   }
}
