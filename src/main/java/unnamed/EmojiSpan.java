/*
 * Sizes an emoji replacement span so its glyph matches the current text height. getSize reads the
 * paint's font metrics and derives a scale from the glyph height stored in the metadata table. It
 * returns the stored width times that scale. The scale is kept in the public scale field, and the
 * metrics object is reused across calls.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public abstract class EmojiSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt mFontMetrics = new Paint.FontMetricsInt();

    public float scale = 1.0F;

    public final EmojiMetadata metadata;

    public EmojiSpan(@NonNull EmojiMetadata metadata) {
        if (metadata == null) {
            throw new NullPointerException("metadata cannot be null");
        } else {
            this.metadata = metadata;
        }
    }

    @Override
    public final int getSize(@NonNull Paint mPaint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt mFontMetrics = this.mFontMetrics;
        mPaint.getFontMetricsInt(mFontMetrics);
        // For example, ascent -20 and descent 5 give a height of 25.
        float height = Math.abs(mFontMetrics.descent - mFontMetrics.ascent) * 1.0F;
        // Field 14 of the metadata table holds the glyph height, field 12 its width.
        MetadataTable table = this.metadata.getTable();
        int heightOffset = table.fieldOffset(14);
        // With a stored height of 50 and a text height of 25, the scale is 0.5. This is float
        // division, so a zero or missing height gives Infinity instead of throwing.
        this.scale = height / (heightOffset != 0 ? table.buffer.getShort(heightOffset + table.position) : (short) 0);
        MetadataTable heightTable = this.metadata.getTable();
        int unusedHeightOffset = heightTable.fieldOffset(14);
        if (unusedHeightOffset != 0) {
            heightTable.buffer.getShort(unusedHeightOffset + heightTable.position);
        }
        MetadataTable widthTable = this.metadata.getTable();
        int widthOffset = widthTable.fieldOffset(12);
        // A stored width of 40 at scale 0.5 gives 20; the product is truncated toward zero and
        // narrowed to a short.
        short width = (short) (int) ((widthOffset != 0 ? widthTable.buffer.getShort(widthOffset + widthTable.position) : (short) 0)
                * this.scale);
        // Copies the paint's metrics into fm so the line keeps the text's own vertical extent
        // rather than one based on the glyph.
        if (fm != null) {
            fm.ascent = mFontMetrics.ascent;
            fm.descent = mFontMetrics.descent;
            fm.top = mFontMetrics.top;
            fm.bottom = mFontMetrics.bottom;
        }
        return width;
    }
}
