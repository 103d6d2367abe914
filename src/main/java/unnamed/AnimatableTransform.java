/*
 * Holds nine optional animatable transform parts: anchor point, position, scale, rotation, opacity
 * with start and end values, skew and skew angle. The constructor sets each one once into a public
 * final field. The model builds no drawable content of its own.
 */
package unnamed;

import android.graphics.PointF;

public final class AnimatableTransform implements ContentModel {

  public final AnchorPointValue anchorPoint;
  public final AnimatableValue<PointF, PointF> position;
  public final AnimatableScaleValue scale;
  public final FloatValue rotation;
  public final ShapeTransform opacity;
  public final FloatValue startOpacity;
  public final FloatValue endOpacity;
  public final FloatValue skew;
  public final FloatValue skewAngle;

  /**
   * The no-argument form leaves every part null, so code reading these fields must allow for null.
   */
  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public AnimatableTransform(
      AnchorPointValue anchorPoint,
      AnimatableValue<PointF, PointF> position,
      AnimatableScaleValue scale,
      FloatValue rotation,
      ShapeTransform opacity,
      FloatValue startOpacity,
      FloatValue endOpacity,
      FloatValue skew,
      FloatValue skewAngle) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
  }

  /**
   * Always returns null, so a transform never yields LayerContent for the layer passed in.
   */
  @Override public final LayerContent toContent(DrawableContext drawableContext, BaseLayer layer) {
    return null;
  }
}
