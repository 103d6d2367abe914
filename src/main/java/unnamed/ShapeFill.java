/*
 * Immutable description of a shape fill (color, fill type, color and opacity animations, transform
 * and hidden flag) that becomes a ShapeFillContent bound to a given drawable context and layer.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ContentModel {
   public final String name;
   public final ShapeColor colorValue;
   public final ShapeTransform transform;
   public final Path.FillType fillType;
   public final AnimatableValue colorAnimation;
   public final AnimatableValue opacityAnimation;
   public final int color;
   public final boolean hidden;
   public ShapeFill(String name, int color, Path.FillType fillType, ShapeColor colorValue, ShapeTransform transform, AnimatableValue colorAnimation, AnimatableValue opacityAnimation, boolean hidden) {
      this.color = color;
      this.fillType = fillType;
      this.colorValue = colorValue;
      this.transform = transform;
      this.colorAnimation = colorAnimation;
      this.opacityAnimation = opacityAnimation;
      this.name = name;
      this.hidden = hidden;
   }

   @Override
   public final ShapeContent toContent(DrawableContext drawable, BaseLayer layer) {
      // Builds a new content object on each call and passes this model in, so the content reads
      // its fill settings from these fields.
      return new ShapeFillContent(drawable, layer, this);
   }
}
