/*
 * Abstract provider of a request policy, a path and a directory.
 */
package unnamed;

import java.io.File;

public abstract class StorageConfig {

    public abstract RequestTemplate getPolicy();

    public abstract String getPath();

    public abstract File getDirectory();

}
