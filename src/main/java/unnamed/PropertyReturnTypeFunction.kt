/*
 * Resolves a property's return type by resolving the container's proto with its type table, then
 * loading the type for the receiver.
 */
package unnamed

class PropertyReturnTypeFunction(
    private val container: MemberContainer,
    private val receiver: ReceiverSource,
    private val property: PropertyModel
) :  () -> ParamRequest {

  override fun invoke(): ParamRequest {
    // Both !! operators throw NullPointerException when the proto or return type is null, and the
    // cast fails if the loader returns another type.
    val type = container.resolveProto(container.config.typeTableProvider)!!
    return container.config.components.loader.load(type, receiver, property.returnType()!!) as ParamRequest
  }
}
