/*
 * A flexible type that keeps its origin and carries an enhancement type beside it. Bounds and
 * delegate come from origin. refine, replaceAnnotations and makeNullable rebuild the type by
 * changing origin; makeNullable also changes the enhancement's underlying type.
 */
package unnamed

class EnhancedType(
  override val origin: FlexibleType,

  override val enhancement: TypeBase,

  ) : FlexibleType(origin.lowerBound, origin.upperBound), EnhancedTypeMarker {
  override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) =
    EnhancedType(kotlinTypeRefiner.refineType(origin) as FlexibleType, kotlinTypeRefiner.refineType(enhancement))

  override fun replaceAnnotations(newAnnotations: Annotations) =
    wrapEnhancement(origin.replaceAnnotations(newAnnotations), enhancement)

  /**
   * The enhancement is rendered only when options.renderEnhancedTypes is set; otherwise origin
   * renders itself.
   */
  override fun renderTypeWith(renderer: RendererPresets, options: RenderOptions): String =
    if (options.renderEnhancedTypes) renderer.renderValue(enhancement) else origin.renderTypeWith(renderer, options)

  override fun makeNullable(nullable: Boolean) =
    wrapEnhancement(origin.makeNullable(nullable), enhancement.underlyingType.makeNullable(nullable))

  override val delegate: AbstractSimpleType
    get() = origin.delegate

  override fun toString(): String = "[@EnhancedForWarnings($enhancement)] $origin"
}
