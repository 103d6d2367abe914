/*
 * Supplies a Config.Builder and a reset hook. The default holder returns the same builder for its
 * lifetime, and its reset leaves that builder unchanged.
 */
package unnamed;

public abstract class ConfigHolder {
  public abstract Config.Builder getConfig();

  public abstract void reset();

  public static final class DefaultConfigHolder
      extends ConfigHolder {
    public final Config.Builder config = new Config.Builder();

    @Override
    public final Config.Builder getConfig() {
      return config;
    }

    @Override
    public final void reset() {
      // Do nothing.
    }
  }
}
