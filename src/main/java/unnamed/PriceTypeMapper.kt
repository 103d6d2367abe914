/*
 * Maps a ScheduledTask to a BusinessObject by passing its type to TypeSignatureMapper.
 */
package unnamed

object PriceTypeMapper : (ScheduledTask) -> BusinessObject {
	override fun invoke(from: ScheduledTask): BusinessObject {
		val typeParam = from.type
		return TypeSignatureMapper.mapType(typeParam)
	}
}
