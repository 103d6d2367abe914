/*
 * A document source backed by a local file, where the size comes from the file length and each
 * openStream call opens a new FileInputStream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FileDocument extends DocumentSource {
    public final File file;

    public FileDocument(File file) {
        super((int) file.length(), "doc", new FileMetadataList(file));
        this.file = file;
    }

    @Override
    public final InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public final String toString() {
        List<String> filename = (List) metadata.get("name");
        // Returns the first "name" entry from the metadata, or null when that entry is missing or
        // empty.
        return filename != null && filename.size() != 0 ? filename.get(0) : null;
    }
}
