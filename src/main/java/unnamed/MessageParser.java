/*
 * Single-method contract that turns an hRswiB6Npj input into an Object.
 */
package unnamed;

public interface MessageParser {

  Object parse(com.google.crypto.tink.shaded.protobuf.hRswiB6Npj input);

}
