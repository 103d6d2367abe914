/*
 * Immutable model of one animation layer: its shapes, masks, transform, background, timing, text
 * and effects, plus the composition that owns it. The toString method builds a multi-line debug
 * dump. It resolves parent layers by looking up ids in the composition's layers map and follows
 * that chain upward until a lookup misses.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public final class Layer {
    public final List<ShapeModel> shapes;
    public final Composition composition;
    public final String name;
    /**
     * The id keys this layer in composition.layers, and parentId is looked up in the same map; a
     * failed lookup means there is no parent.
     */
    public final long id;
    public final int layerType;
    public final long parentId;
    public final String refId;
    public final List<Mask> masks;
    public final AnimatableTransform animatableTransform;
    public final int backgroundWidth;
    public final int backgroundHeight;
    public final int backgroundColor;
    public final float timeStretch;
    public final float startFrame;
    public final int preCompWidth;
    public final int preCompHeight;
    public final LayerText text;
    public final LayerTextProperties textProperties;
    public final List<Keyframe<Float>> inOutKeyframes;
    public final int matteType;
    public final TimeRemapping timeRemapping;
    public final boolean hidden;
    public final BlurEffect blurEffect;
    public final DropShadowEffect dropShadow;

    public Layer(List shapes, Composition composition, String name, long id, int layerType, long parentId, String refId,
            List masks, AnimatableTransform animatableTransform, int backgroundWidth, int backgroundHeight,
            int backgroundColor, float timeStretch, float startFrame, int preCompWidth, int preCompHeight,
            LayerText text, LayerTextProperties textProperties, List inOutKeyframes, int matteType,
            TimeRemapping timeRemapping, boolean hidden, BlurEffect blurEffect, DropShadowEffect dropShadow) {
        this.shapes = shapes;
        this.composition = composition;
        this.name = name;
        this.id = id;
        this.layerType = layerType;
        this.parentId = parentId;
        this.refId = refId;
        this.masks = masks;
        this.animatableTransform = animatableTransform;
        this.backgroundWidth = backgroundWidth;
        this.backgroundHeight = backgroundHeight;
        this.backgroundColor = backgroundColor;
        this.timeStretch = timeStretch;
        this.startFrame = startFrame;
        this.preCompWidth = preCompWidth;
        this.preCompHeight = preCompHeight;
        this.text = text;
        this.textProperties = textProperties;
        this.inOutKeyframes = inOutKeyframes;
        this.matteType = matteType;
        this.timeRemapping = timeRemapping;
        this.hidden = hidden;
        this.blurEffect = blurEffect;
        this.dropShadow = dropShadow;
    }

    @Override
    public final String toString() {
        // Delegates with an empty prefix, so no line gets extra indentation.
        return toString("");
    }

    /**
     * Example: with prefix "" and a layer named A whose parent is B and whose grandparent is C,
     * the output starts "A\n\t\tParents: B->C\n", followed by the mask, background and shape lines
     * that apply.
     */
    public final String toString(String prefix) {
        StringBuilder create = StringBuilderWrapper.create(prefix);
        create.append(this.name);
        create.append("\n");
        Composition composition = this.composition;
        Layer layer = (Layer) composition.layers.get(this.parentId, null);
        if (layer != null) {
            create.append("\t\tParents: ");
            create.append(layer.name);
            // The chain walk ends only when a lookup returns null, so parent ids must eventually
            // reach an id that is absent from the map.
            for (Layer layer2 = (Layer) composition.layers.get(layer.parentId, null); layer2 != null; layer2 = (Layer) composition.layers.get(layer2.parentId, null)) {
                create.append("->");
                create.append(layer2.name);
            }
            create.append(prefix);
            create.append("\n");
        }
        List<Mask> list = this.masks;
        // Only the number of masks is printed, not their contents.
        if (!list.isEmpty()) {
            create.append(prefix);
            create.append("\tMasks: ");
            create.append(list.size());
            create.append("\n");
        }
        int width = this.backgroundWidth;
        // The background line appears only when both width and height are nonzero. Locale.US keeps
        // the digits ASCII, and the colour prints as uppercase hex: width 100, height 50 and
        // colour 0xFF0000 give "100x50 FF0000".
        if (width != 0) {
            int height = this.backgroundHeight;
            if (height != 0) {
                create.append(prefix);
                create.append("\tBackground: ");
                create.append(String.format(Locale.US, "%dx%d %X\n", Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(this.backgroundColor)));
            }
        }
        List<ShapeModel> list2 = this.shapes;
        if (!list2.isEmpty()) {
            create.append(prefix);
            create.append("\tShapes:\n");
            // Each shape is written through its own toString, one per line, indented by the prefix
            // plus two tabs.
            for (Object next : list2) {
                create.append(prefix);
                create.append("\t\t");
                create.append(next);
                create.append("\n");
            }
        }
        return create.toString();
    }
}
