/*
 * An Error subclass that carries only its message.
 */
package unnamed

public class InvalidStateError(message: String) : Error(message) {
}
