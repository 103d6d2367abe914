/*
 * Exposes an on/off check together with a configuration message.
 */
package unnamed;

public interface ConfigEntryProvider {
    boolean isEnabled();


    ProtoMessage getConfig();

}
