/*
 * Keeps files in one directory as a size-bounded cache whose bookkeeping lives in an in-memory
 * EntryMap keyed by file name. The constructor creates the directory and calls loadEntries, which
 * registers the files already there, oldest-modified first. Each key maps to files named key.0,
 * key.1 and so on. get opens the first two and touches their modification time, while remove drops
 * their map entries and deletes the files. If entryRemoved gets no replacement value while no
 * rebuild is running, it deletes the matching file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class DiskCache {

    public final File directory;

    public final long maxSize;

    public static String digestAlgorithm = "MD5";

    /**
     * The digest is shared static state, so hash is synchronized on the class to keep the reset,
     * update and digest calls of different threads from interleaving.
     */
    public static MessageDigest messageDigest = null;

    public final EntryMap entries;

    public final Random random = new Random();

    public final long minEntrySize = 4096;

    public boolean rebuilding;

    static {
        // MD5 is tried first. If it is missing, every installed provider's services are scanned,
        // and the first algorithm name that MessageDigest.getInstance accepts replaces
        // digestAlgorithm; service names of other kinds throw and are skipped. Class loading fails
        // with a RuntimeException only if none works.
        try {
            messageDigest = MessageDigest.getInstance(digestAlgorithm);
        }
        catch (NoSuchAlgorithmException e) {
            if ("MD5".equals(digestAlgorithm)) {
                search:
                for (Provider provider : Security.getProviders()) {
                    for (java.security.Provider.Service service : provider.getServices()) {
                        digestAlgorithm = service.getAlgorithm();
                        try {
                            messageDigest = MessageDigest.getInstance(digestAlgorithm);
                            if (messageDigest != null)
                                break search;
                        }
                        catch (NoSuchAlgorithmException ignored) {
                        }
                    }
                }
            }
            if (messageDigest == null)
                throw new RuntimeException(e);
        }
        // The clone is used when the provider supports cloning; otherwise the instance from
        // getInstance stays in use.
        try {
            messageDigest = (MessageDigest) messageDigest.clone();
        }
        catch (CloneNotSupportedException e) {
            // left with the original
        }
    }

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.entries = new EntryMap();
        directory.mkdirs();
        loadEntries();
    }

    @SuppressWarnings("ConstantConditions")
    public static synchronized String hash(Object... keys) {
        // Keys are fed in with no separator, so hash("ab", "c") equals hash("a", "bc"). Their
        // bytes use the platform default charset, and a null key throws NullPointerException.
        messageDigest.reset();
        for (Object key : keys)
            messageDigest.update(key.toString().getBytes());
        byte[] bytes = messageDigest.digest();
        // Signum 1 keeps the number non-negative. Because toString(16) drops leading zeros, an MD5
        // digest whose first byte is below 16 gives 31 hex digits instead of 32.
        BigInteger integer = new BigInteger(1, bytes);
        String hash = integer.toString(16);
        return hash;
    }

    /**
     * The caller gets both streams or none. If key.0 or key.1 cannot be opened, every stream
     * already opened is closed, the whole key is removed and the IOException is rethrown.
     */
    public final FileInputStream[] get(String key) throws IOException {
        FileInputStream[] values = null;

        try {
            values = new FileInputStream[2];

            for (int i = 0; i < values.length; i++) {
                String file = fileName(i, key);
                File fullPath = new File(directory, file);

                String keys = fullPath.getName();
                entries.get(keys);

                // Touching the modification time makes files that were read recently sort last
                // when loadEntries runs in a later DiskCache.
                fullPath.setLastModified(System.currentTimeMillis());
                values[i] = new FileInputStream(fullPath);
            }
        }
        catch (IOException e) {
            // entry does not exist, or was deleted.
            if (values != null)
                for (int i = 0; i < values.length; i++)
                    StringUtils2.closeQuietly(values[i]);
            remove(key);
            throw e;
        }

        return values;
    }

    @SuppressWarnings("ConstantConditions")
    public final void remove(String key) {
        for (int i = 0; ; i++) {
            String file = fileName(i, key);

            if (file == null)
                throw new NullPointerException("key == null");

            FileInfo entry;
            // The map removal and the size subtraction happen together under the map's lock so the
            // tracked total matches the entries. entryRemoved is then called outside the lock.
            synchronized (entries) {
                entry = entries.map.remove(file);
                if (entry != null)
                    entries.size -= entries.entrySize(file, entry);
            }
            if (entry != null)
                entries.entryRemoved(false, file, entry, null);

            if (entry != null)
                continue;

            // The sweep deletes key.0, key.1 and onward until the first file that does not exist,
            // so a gap stops it early.
            for (int j = 0; ; j++) {
                File path = new File(directory, fileName(j, key));

                if (!path.exists())
                    break;

                path.delete();
            }
            break;
        }
    }

    /**
     * fileName(0, "ab") gives "ab.0"; a null key gives "null.0" rather than null.
     */
    public static String fileName(int i, String key) {
        return key + '.' + i;
    }

    public final void loadEntries() {
        SizeLimitedCache<String, FileInfo> entries = this.entries;
        // While rebuilding is set, entryRemoved leaves files on disk, so any drop triggered by put
        // during the load deletes nothing. The finally block resets the flag even on the early
        // return or an exception.
        rebuilding = true;

        try {

            File[] files = directory.listFiles();

            // listFiles returns null when the path is not a directory or cannot be read, and the
            // cache then starts empty.
            if (files == null)
                return;

            List<File> fileList = new ArrayList<>();

            Collections.addAll(fileList, files);

            // Sorting oldest first means the newest files are inserted last.
            Collections.sort(fileList, modifiedOrder);

            for (File file : fileList) {
                String name = file.getName();
                FileInfo info = new FileInfo(file);
                entries.put(name, info);
                entries.get(name);
            }
        } finally {
            rebuilding = false;
        }
    }

    public final class EntryMap extends SizeLimitedCache<String, FileInfo> {

        public EntryMap() {
            // The map's size limit is the cache's maxSize.
            super(DiskCache.this.maxSize);
        }

        @Override
        public final long sizeOf(String key, FileInfo value) {
            // Each file counts as at least 4096, so a 100-byte file uses 4096 of the budget and a
            // 10000-byte file uses 10000.
            return Math.max(minEntrySize, value.length);
        }

        @Override
        public final void entryRemoved(boolean evicted, String key, FileInfo oldValue, FileInfo newValue) {
            // A non-null newValue means a new value was put under the same name, so the file
            // stays.
            if (newValue != null || rebuilding)
                return;

            new File(directory, key).delete();
        }
    }

    public final class FileInfo {
        /**
         * The length is read once at construction and does not follow later changes to the file.
         */
        public final long length;

        public FileInfo(File file) {
            this.length = file.length();
        }

    }

    public final LastModifiedComparator modifiedOrder = new LastModifiedComparator();

}
