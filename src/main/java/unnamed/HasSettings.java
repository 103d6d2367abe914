/*
 * A Configurable type that also exposes its Settings through a single getter.
 */
package unnamed;

public interface HasSettings extends Configurable {
    Settings getSettings();
}
