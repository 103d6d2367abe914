/*
 * Groups four read-only values, with generated equals, hashCode and copy.
 */
package unnamed

data class ClassData(
  val nameResolver: ItemLabelProvider,
  val classProto: ClassProto2,
  val metadataVersion: BinaryVersion,
  val sourceElement: SourceInfo
)
