/*
 * Builds a metadata list with one entry, the file's name under the key "filename".
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class FileMetadataList extends ArrayList<Metadata> {
    public FileMetadataList(final File file) {
        super();

        add(new KeyValueMetadata("filename", file.getName()));
    }
}
