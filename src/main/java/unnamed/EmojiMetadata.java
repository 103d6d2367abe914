/*
 * Reads one emoji entry, chosen by index, from the table reached through metadataRepo.yUlEn2vg80.
 * Each getter first calls getMetadataItem, which points a per-thread MetadataItem at this entry,
 * and then reads one field through the item's offset lookup. A getter returns 0 when that field is
 * absent. All EmojiMetadata objects on a thread share the same item object, so an item returned
 * earlier is only reliable until the next getMetadataItem call on that thread.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class EmojiMetadata {
  /**
   * One reusable MetadataItem per thread, so no item is allocated after the first lookup on that
   * thread.
   */
  public static final ThreadLocal<MetadataItem> THREAD_LOCAL_ITEM = new ThreadLocal<>();
  public volatile int cachedId = 0;
  @NonNull
  public final androidx.emoji2.text.xgPBpldabL metadataRepo;
  /**
   * Position of this entry in the list vector that getMetadataItem follows.
   */
  public final int index;

  public EmojiMetadata(@NonNull androidx.emoji2.text.xgPBpldabL metadataRepo, int i) {
    this.metadataRepo = metadataRepo;
    this.index = i;
  }

  public final MetadataItem getMetadataItem() {
    ThreadLocal<MetadataItem> threadLocal = THREAD_LOCAL_ITEM;
    MetadataItem metadataItem = threadLocal.get();
    if (metadataItem == null) {
      metadataItem = new MetadataItem();
      threadLocal.set(metadataItem);
    }
    FlatBufferTable table = this.metadataRepo.yUlEn2vg80;
    int offset = table.offset(6);
    // offset(6) is 0 when the table lacks the list field. In that case the item is returned
    // without being re-pointed.
    if (offset != 0) {
      // Follow the list vector to the entry at this index and point the item at it.
      int i = offset + table.bbPos;
      int i2 = i + 4;
      // The int at i is the vector's relative start, the +4 skips the vector's length word, and
      // index*4 selects the slot. For example, with i=108, a stored value of 20 and index 2, i3 =
      // 20+112+8 = 140. If the int at 140 is 12, the item points at 152.
      int i3 = (table.bb.getInt(i) + i2) + (this.index * 4);
      metadataItem.init(table.bb, table.bb.getInt(i3) + i3);
    }
    return metadataItem;
  }

  /**
   * Uses the same vector arithmetic on field 16 as getMetadataItem does. The element start is the
   * vector position plus 4, and codepoint i is read at that start plus i*4. No bounds check is
   * made against getCodepointCount.
   */
  public final int getCodepoint(int i) {
    MetadataItem metadataItem = getMetadataItem();
    int offset = metadataItem.offset(16);
    return offset != 0 ? metadataItem.bb.getInt(i * 4 + (metadataItem.bb.getInt(offset + metadataItem.bbPos) + offset + metadataItem.bbPos + 4)) : 0;
  }

  /**
   * Reads the length word at the start of the field 16 vector, which is the number of codepoints.
   * It gives 0 when the field is absent.
   */
  public final int getCodepointCount() {
    MetadataItem metadataItem = getMetadataItem();
    int offset = metadataItem.offset(16);
    return offset != 0 ? metadataItem.bb.getInt(metadataItem.bb.getInt(offset + metadataItem.bbPos) + offset + metadataItem.bbPos) : 0;
  }

  /**
   * Appends the id from field 4 in hex, then each codepoint in hex followed by a space, so the
   * output ends with a trailing space.
   */
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(super.toString());
    stringBuilder.append(", id:");
    MetadataItem metadataItem = getMetadataItem();
    int idOffset = metadataItem.offset(4);
    StringBuilder stringBuilder2 = new StringBuilder();
    stringBuilder2.append(Integer.toHexString(idOffset != 0 ? metadataItem.bb.getInt(idOffset + metadataItem.bbPos) : 0));
    stringBuilder2.append(", codepoints:");
    stringBuilder.append(stringBuilder2.toString());
    int codepointCount = getCodepointCount();
    for (int i = 0; i < codepointCount; i++) {
      StringBuilder stringBuilder3 = new StringBuilder();
      stringBuilder3.append(Integer.toHexString(getCodepoint(i)));
      stringBuilder3.append(" ");
      stringBuilder.append(stringBuilder3.toString());
    }
    return stringBuilder.toString();
  }
}
