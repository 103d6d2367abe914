/*
 * Immutable holder for one entry's display settings: a label, dimensions, start and end margins,
 * text size, padding, and integer input-type, maximum-length and gravity codes. The constructor
 * sets each value once, and callers read them through public final fields.
 */
package unnamed;

public final class CardLayout {
    public final String label;
    public final float width;
    public final float height;
    public final int inputType;
    public final int maxLength;
    public final float marginStart;
    public final float marginEnd;
    public final int gravity;
    public final float textSize;
    public final int padding;

    public CardLayout(String label, float width, float height, int inputType, int maxLength, float marginStart, float marginEnd, int gravity, float textSize, int padding) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.inputType = inputType;
        this.maxLength = maxLength;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.gravity = gravity;
        this.textSize = textSize;
        this.padding = padding;
    }
}
