/*
 * Declares twelve abstract getters for settings values, eleven returning String and one returning
 * Integer, with no fields or logic, so each subclass must supply every value.
 */
package unnamed;

public abstract class AbstractSettings
{

    public abstract String getUser();

    public abstract String getHost();

    public abstract String getPath();

    public abstract String getQuery();

    public abstract String getTitle();

    public abstract String getToken();

    public abstract String getType();

    public abstract String getName();

    public abstract String getDescription();

    public abstract Integer getVersion();

    public abstract String getId();

    public abstract String getLocale();

}
