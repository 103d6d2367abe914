/*
 * Pairs a ClassId with the number of array levels that wrap it. It compares by both parts, hashes
 * both, and renders the type as nested kotlin/Array generics.
 */
package unnamed

public class ArrayClassId(public val classId: ClassId, public val arrayDepth: Int) {
   public override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is ArrayClassId) {
         return false
      } else {
         return this.classId == other.classId && this.arrayDepth == other.arrayDepth
      }
   }

   public override fun hashCode(): Int {
      // Mixes both fields, so objects that match on classId and arrayDepth get equal hashes.
      return this.classId.hashCode() * 31 + this.arrayDepth
   }

   public override fun toString(): String {
      val builder = StringBuilder()
      var i = 0

      // Depth 2 renders as kotlin/Array<kotlin/Array<X>>, while depth 0 or a negative depth prints
      // the bare classId.
      while (i < this.arrayDepth) {
         builder.append("kotlin/Array<")
         i++
      }

      builder.append(this.classId)
      i = 0

      while (i < this.arrayDepth) {
         builder.append(">")
         i++
      }

      return builder.toString()
   }
}
