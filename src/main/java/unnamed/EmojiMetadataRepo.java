package unnamed;

import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * Repo loads the given {@link MetadataTable} and indexes the data
 * for later lookup of emoji metadata.
 */
public final class EmojiMetadataRepo {

    /**
     * Trie node keyed by codepoint; item is set on the node where an entry's full codepoint
     * sequence ends.
     */
    public static final class MetadataNode {
        public final SparseArray<MetadataNode> children;
        public EmojiEntry item;

        public MetadataNode() {
            this(1);
        }

        public MetadataNode(int initCapacity) {
            children = new SparseArray<>(initCapacity);
        }

        /**
         * @param item  entry whose codepoints form the path
         * @param index index of the codepoint for this node
         * @param end   the final index of the codepoints
         */
        public final void addPath(@NonNull final EmojiEntry item, int index, int end) {
            // Creates missing children down to end. Example: codepoints {A, B} with index 0 and
            // end 1 give root→A→B, with the entry on B. A later entry with an equal sequence
            // replaces it.
            final int point = item.getCodepoint(index);

            MetadataNode node = children == null ? null : children.get(point);
            if (node == null) {
                node = new MetadataNode();
                children.put(item.getCodepoint(index), node);
            }

            if (end > index) {
                node.addPath(item, index + 1, end);
            } else {
                node.item = item;
            }
        }

    }

    /**
     * Typeface the metadata belongs to.
     */

    public final Typeface typeface;
    public final MetadataTable metadataSource;
    public final MetadataNode rootNode;
    public final char[] emojiChars;

    /**
     * @param typeface from given font
     * @param mapTable the table that has metadata for every emoji
     */
    public EmojiMetadataRepo(@NonNull final Typeface typeface, @NonNull final MetadataTable mapTable) {
        this.typeface = typeface;
        this.metadataSource = mapTable;
        // Every entry's first codepoint hangs off the root, so the root starts with room for 1024
        // children.
        rootNode = new MetadataNode(1024);

        int randomCharsCount = 0;

        int offsetOfEmojiCmap = metadataSource.getOffset(6);
        if (offsetOfEmojiCmap != 0) {
            final int pos = offsetOfEmojiCmap + metadataSource.offset;
            // get the value of the offset
            final int vecpos = metadataSource.buffer.getInt(pos) + pos;
            // from offset, read int, which is the number of entries
            randomCharsCount = metadataSource.buffer.getInt(vecpos);
        }
        // Two chars per entry fit any codepoint, including one that needs a surrogate pair.
        emojiChars = new char[2 * randomCharsCount];

        // This is the same offset 6 vector as above, so the loop count equals randomCharsCount and
        // i * 2 stays in bounds.
        int offsetOfVectorEmojiExclusions = metadataSource.getOffset(6);
        int numberOfExclusions = 0;
        if (offsetOfVectorEmojiExclusions != 0) {
            // set up a new position, which is the offset of the vector
            int pos = offsetOfVectorEmojiExclusions + metadataSource.offset;
            // get the value of the offset
            int vecpos = metadataSource.buffer.getInt(pos) + pos;
            // from offset, read int, which is the number of entries
            numberOfExclusions = metadataSource.buffer.getInt(vecpos);
        }

        for (int i = 0; i < numberOfExclusions; i++) {
            final EmojiEntry entry = new EmojiEntry(this, i);
            EntryTable entryTable = entry.getTable();
            int offsets = entryTable.getOffset(0x04);
            int codepoint = offsets != 0
                    ? entryTable.buffer.getInt(offsets + entryTable.offset) : 0;
            Character
                    .toChars(codepoint, emojiChars, i * 2);
            // An entry with no codepoints is rejected, because the path needs at least one.
            Checks.check(
                    entry.getCodepointCount() > 0,
                    "invalid metadata codepoint length");
            rootNode.addPath(entry, 0, entry.getCodepointCount() - 1);
        }
    }

    /**
     * Load the EmojiMetadataRepo from the MappedByteBuffer
     *
     * @param typeface the typeface which requires processing
     * @param buffer   buffer with the content of the file
     * @return the loaded repo
     * @throws IOException if the metadata cannot be read
     */
    public static EmojiMetadataRepo load(@NonNull final Typeface typeface, @NonNull final MappedByteBuffer buffer) throws IOException {
        // The duplicate has its own position and byte order, starting big-endian, so the caller's
        // buffer is left as it was.
        final ByteBuffer duplicate = buffer.duplicate();
        final BigEndianBufferReader reader = new BigEndianBufferReader(duplicate);

        // skip version data
        reader.skipBytes(4);
        // get number of tables
        int numTables = duplicate.getShort() & 0xFFFF;
        if (numTables > 100) throw new IOException("Cannot read metadata.");

        // -1 means not found. Offsets are read unsigned into a long, so no real offset equals it.
        long offsetList = -1;

        // skip the rest of the table directory header
        reader.skipBytes(6);

        // look for the 'meta' table record
        for (int i = 0; i < numTables; i++) {
            // Each table record is 16 bytes: tag, 4 skipped bytes, offset from file start, 4
            // skipped bytes.
            int tag = reader.buffer.getInt();
            reader.skipBytes(4);
            long offset = reader.readUnsignedInt();
            reader.skipBytes(4);
            // 'meta' table tag
            if (1835365473 == tag) {
                offsetList = offset;
                break;
            }
        }
        // we found a match, so process it
        if (offsetList != -1) {
            // next position is our offset
            reader.skipBytes((int) (offsetList - duplicate.position()));
            // Table Headers
            reader.skipBytes(12);
            long numberMapTables = reader.readUnsignedInt();

            // Read Container Headers
            for (int i = 0; i < numberMapTables; i++) {
                // Each map record is 12 bytes: tag, offset from the 'meta' table start, and a
                // length that is ignored.
                final int mapTag = reader.buffer.getInt();
                long offset = reader.readUnsignedInt();
                reader.readUnsignedInt();

                // 'Emji' or 'emji' tag
                if (1164798569 == mapTag || 1701669481 == mapTag) {

                    // move to the start of the metadata table
                    duplicate.position((int) (offset + offsetList));

                    MetadataTable metadataSource = new MetadataTable();
                    duplicate.order(ByteOrder.LITTLE_ENDIAN);
                    // read the root table offset
                    final int listOfChildrenLocation = duplicate.getInt(duplicate.position());

                    metadataSource.offset = duplicate.position() + listOfChildrenLocation;
                    metadataSource.buffer = duplicate;
                    return new EmojiMetadataRepo(typeface, metadataSource);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
