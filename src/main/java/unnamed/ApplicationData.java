/*
 * Immutable value object holding an application's identifier, version, display version, install id
 * and development platform, exposed through the getters of Policy.Application.Base. equals accepts
 * any Policy.Application.Base and compares through its getters, so an instance can equal other
 * implementations of that type; hashCode mixes all seven fields.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ApplicationData extends Policy.Application.Base {
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final Policy.Application.Base.Organization organization;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public ApplicationData(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        // The constructor takes no organization, so this is always null here, and equals then
        // matches only objects whose getOrganization also returns null.
        this.organization = null;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // identifier and version are compared with equals directly. The other five fields are
        // compared null-safely, with two nulls counting as equal.
        if (o instanceof Policy.Application.Base) {
            Policy.Application.Base other = (Policy.Application.Base) o;
            if (this.identifier.equals(other.getIdentifier()) 
                    && this.version.equals(other.getVersion())
                    && (this.displayVersion == null ? other.getDisplayVersion() == null : this.displayVersion.equals(other.getDisplayVersion()))
                    && (this.organization == null ? other.getOrganization() == null : this.organization.equals(other.getOrganization())) 
                    && (this.installationUuid == null ? other.getInstallationUuid() == null : this.installationUuid.equals(other.getInstallationUuid()))
                    && (this.developmentPlatform == null ? other.getDevelopmentPlatform() == null : this.developmentPlatform.equals(other.getDevelopmentPlatform())) 
                    && (this.developmentPlatformVersion == null ? other.getDevelopmentPlatformVersion() == null : this.developmentPlatformVersion.equals(other.getDevelopmentPlatformVersion()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003 * (identifier hash ^ 1000003) and XORs in the version hash. For each
        // later field it multiplies by 1000003 and XORs that field's hash, using 0 for null. Int
        // overflow wraps.
        return (((((((((((1000003 * (identifier.hashCode() ^ 1000003)) ^ version.hashCode()) * 1000003) ^ (displayVersion == null ? 0 : displayVersion.hashCode())) * 1000003)
                ^ (organization == null ? 0 : organization.hashCode())) * 1000003) ^ (installationUuid == null ? 0 : installationUuid.hashCode())) * 1000003) ^ (developmentPlatform == null ? 0 : developmentPlatform.hashCode()))
                * 1000003) ^ (developmentPlatformVersion == null ? 0 : developmentPlatformVersion.hashCode());
    }

    @Override
    public final String toString() {
        // Values are appended as they are, so a null field prints as "null".
        StringBuilder sb = new StringBuilder("Application{identifier=").append(this.identifier).append(", version=").append(this.version).append(", displayVersion=").append(this.displayVersion).append(", organization=").append(this.organization).append(", installationUuid=").append(this.installationUuid).append(", developmentPlatform=").append(this.developmentPlatform).append(", developmentPlatformVersion=");
        // The builder already ends with "developmentPlatformVersion="; the last value and the
        // closing "}" go to StringConcat.concatTail to form the result.
        return StringConcat.concatTail(sb, this.developmentPlatformVersion, "}");
    }

    @Override
    @NonNull
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    public final String getInstallationUuid() {
        return this.installationUuid;
    }

    @Override
    @NonNull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final Policy.Application.Base.Organization getOrganization() {
        return this.organization;
    }

    @Override
    public final String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }

    @Override
    public final String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }
}
